package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ExamPaperDataChildInfo;
import com.renvenia.jiaozie.info.ExamPaperInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.renvenia.jiaozie.tools.TopicTool;

import java.util.ArrayList;

/** 直播测试 */
public class LivePracticeFragment extends BaseFragment {


    private BaseNormalAdapter<ExamPaperInfo> adapter;

    @Override
    public int getContentView() {
        return R.layout.base_empty_recycler;
    }

    @Override
    public void onEventBusMain(EvenBusInfo msg) {

    }

    class ViewHolder extends BaseViewHolder<ExamPaperInfo> {

        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.doQ)
        TextView doQ;
        @BindView(R.id.testLog)
        TextView testLog;


        public ViewHolder(Context mContext, View view) {
            super(mContext, view);
        }

        @Override
        public void setContent(ExamPaperInfo data, int position) {
            tx(title,data.getName());
            // Worked count comes first, then the total. For example, 3 and 20 give
            // "已做题数/总题数：3/20".
            tx(number, String.format("已做题数/总题数：%1$s/%2$s",data.getWorkedShitiNum(),data.getShitiNum()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The expand state is kept on the paper object, so it follows the data rather
                    // than the reused holder.
                    if (data.isExpand){
                        data.isExpand=false;
                    }else {
                        data.isExpand=true;
                    }
                }
            });
            // Holders are reused, so testLog is hidden first; otherwise a row last bound to a "Y"
            // paper would keep showing it.
            testLog.setVisibility(View.GONE);
            // "U" offers to continue, "Y" also shows the test log and offers a redo, and any other
            // value offers a fresh start. getWorked() must not be null here.
            if(data.getWorked().equals("U")){
                doQ.setText("继续做题");
            } else if (data.getWorked().equals("Y")){
                testLog.setVisibility(View.VISIBLE);
                doQ.setText("重新做题");
            } else {
                doQ.setText("开始做题");
            }
            // Opens the exam activity on this paper's testPaperLogId, only after the listener
            // passed to startExam gets yes(). no() does nothing, so the row stays as it is.
            testLog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startExam(data, new PermissionUtil.OnIsListener() {
                        @Override
                        public void yes() {
                            TopicTool.getInstance().startExamActivity(getActivity(),false,true,data.isOpenAnalysis(),data.getId(),data.getTestPaperLogId(),data.getPaperType().getNameDescp());
                        }

                        @Override
                        public void no() {

                        }
                    });
                }
            });
            // Unlike testLog, this starts the paper through TopicTool.startExam with the
            // fragment's presenter, not a log id.
            doQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startExam(data, new PermissionUtil.OnIsListener() {
                        @Override
                        public void yes() {
                            TopicTool.getInstance().startExam(mContext,presenter,data.getId(),data.isOpenAnalysis(),data.getPaperType().getNameDescp());
                        }

                        @Override
                        public void no() {

                        }
                    });
                }
            });


        }

    }

    class ChildHolder extends BaseViewHolder<ExamPaperDataChildInfo> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.desc)
        TextView desc;

        public ChildHolder(Context mContext, View view) {
            super(mContext, view);
        }

        @Override
        public void setContent(ExamPaperDataChildInfo data, int position) {
            title.setText(data.getStTypeName());
            desc.setText(data.getDescp());
        }

    }
    private class ObserverCall implements DataCallBack<ArrayList<ExamPaperInfo>> {

        @Override
        public void onSuccess(ArrayList<ExamPaperInfo> value) {
            // A null or empty list shows the no-data view and leaves the adapter's current rows
            // untouched.
            if(value==null||value.size()==0){
                empty.showNoData();
            } else {
                for (int i = 0; i < value.size(); i++) {
                    String test = String.valueOf(value.get(i).getId());
                }
                adapter.setNewDatas(value);
                empty.hideNoData();
            }
        }

        @Override
        public void onError(String code, String value) {

        }
    }
}
