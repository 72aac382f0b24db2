/*
 * Fills one order row's views and opens the matching detail screen, both chosen by the order's
 * train type. getOrderState sets the validity label, the badge background and the name text.
 * getOrderLink navigates to a detail page or, for papers, loads the paper details before starting
 * the exam. Some types have no link, and tapping them does nothing.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.info.ExamPaperInfo;
import com.renvenia.jiaozie.info.OrderChildInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.constant.Constant;

public class OrderStateTools {

    /**
     * The validity label follows a precedence. A xueli order hides it; experience lesson types
     * show the time limit in days; type 203977 shows only the expiry date; any other type prefers
     * the expiry, then the time limit string, and hides the label when both are empty. For
     * example, an empty expiry with time limit string "1年" shows "有效期：1年". INVISIBLE keeps the
     * label's space, so the row layout does not shift.
     */
    public static void getOrderState(OrderChildInfo orderChild, TextView order_state, TextView order_subject_code_name) {
        // 设置有效期
        if (orderChild.isXueliOrder()) {
            order_state.setVisibility(View.INVISIBLE);
        } else if (orderChild.getTrainType() == Constant.EXPERIENCE_LESSON_TYPE || orderChild.getTrainType() == Constant.FINE_EXPERIENCE_LESSON_TYPE) {
            if (TextUtils.isEmpty(orderChild.getTimeLimit())) {
                order_state.setVisibility(View.INVISIBLE);
            } else {
                order_state.setVisibility(View.VISIBLE);
                order_state.setText(String.format("有效期：%1$s 天", orderChild.getTimeLimit()));
            }
        } else if (orderChild.getTrainType() == 203977) {
            if (TextUtils.isEmpty(orderChild.getExpireTimeStr())) {
                order_state.setVisibility(View.INVISIBLE);
            } else {
                order_state.setVisibility(View.VISIBLE);
                order_state.setText(String.format("有效期至：%s", orderChild.getExpireTimeStr()));
            }
        } else {
            if (TextUtils.isEmpty(orderChild.getExpireTimeStr())) {
                if (TextUtils.isEmpty(orderChild.getTimeLimitStr())) {
                    order_state.setVisibility(View.INVISIBLE);
                } else {
                    order_state.setVisibility(View.VISIBLE);
                    order_state.setText(String.format("有效期：%s", orderChild.getTimeLimitStr()));
                }
            } else {
                order_state.setVisibility(View.VISIBLE);
                order_state.setText(String.format("有效期至：%s", orderChild.getExpireTimeStr()));
            }
        }
        // Type 200 and any unlisted type share the video badge. Types 3, 40 and 41 share the
        // learning badge, and the experience lesson types use the live badge like 2 and 13.
        switch (orderChild.getTrainType()) {
            case 1:
                order_subject_code_name.setBackgroundResource(R.drawable.face_img_shape);
                break;
            case 2:
            case 13:
            case Constant.EXPERIENCE_LESSON_TYPE:
            case Constant.FINE_EXPERIENCE_LESSON_TYPE:
                order_subject_code_name.setBackgroundResource(R.drawable.live_img_shape);
                break;
            case 3:
                order_subject_code_name.setBackgroundResource(R.drawable.learning_img_shape);
                break;
            case 39:
                order_subject_code_name.setBackgroundResource(R.drawable.video_img_shape);
                break;
            case 40:
            case 41:
                order_subject_code_name.setBackgroundResource(R.drawable.learning_img_shape);
                break;
            case 44:
                order_subject_code_name.setBackgroundResource(R.drawable.library_img_shape);
                break;
            case 43:
                order_subject_code_name.setBackgroundResource(R.drawable.paper_img_shape);
                break;
            case 203977:
                order_subject_code_name.setBackgroundResource(R.drawable.huodong_img_shape);
                break;
            case 204054:
            case 204103:
                order_subject_code_name.setBackgroundResource(R.drawable.book_shop_img_color);
                break;
            case 200:
            default:
                order_subject_code_name.setBackgroundResource(R.drawable.video_img_shape);
                break;

        }

        // 设置课程名称
        if (TextUtils.isEmpty(orderChild.getSubjectCodeName().trim())) {
            order_subject_code_name.setText(orderChild.getTrainTypeName());
        } else {
            order_subject_code_name.setText(orderChild.getSubjectCodeName());
        }
    }

    /**
     * Types 1, 3, 40 and 41, and any unlisted type, fall through without any navigation.
     */
    public static void getOrderLink(Context context, MainPresenter presenter, OrderChildInfo data) {
        switch (data.getTrainType()) {
            case 1:
            case 3:
                break;
            case 2:
            case 13:
            case Constant.EXPERIENCE_LESSON_TYPE:
            case Constant.FINE_EXPERIENCE_LESSON_TYPE:
                Jump.jumpLiveDetailsActivity(context, data.getTcId(), data.getTrainType());
                break;
            case 39:
                TorlevoParameterUtils.courseTo(context, data.getTcId());
                break;
            case 40:
                break;
            case 41:
                break;
            case 43:
                // The paper is loaded first because starting the exam needs its open-analysis flag
                // and its paper type name. On error only a toast is shown and no exam starts.
                presenter.loadPaperDetails(data.getTcId(), new DataCallBack<ExamPaperInfo>() {
                    @Override
                    public void onSuccess(ExamPaperInfo info) {
                        TopicTool.getInstance()
                                 .startExam(context, presenter, data.getTcId(), info.isOpenAnalysis(), info.getPaperType()
                                                                                                           .getNameDescp());
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        ToastUtil.toast(context, message);
                    }
                });
                break;
            case 44:
                Jump.jumpReadDetailActivity(context, data.getSubjectCode(), data.getTcId());
                break;
            case 200:
                // tcId is passed for both arguments here, while type 39 calls the two-argument
                // form.
                TorlevoParameterUtils.courseTo(context, data.getTcId(), data.getTcId());
                break;
            case 204054:
            case 204103:
                Jump.jumpBookShopDetailActivity(context, data.getTcId());
                break;
        }
    }
}
