/*
 * Lets the user pick how many wrong questions to practise, then opens the practice screen with
 * that count. The tag given at construction selects the data source in show (0: error book, 1:
 * highly missed questions) and the activity the go button opens. show puts the views into a
 * waiting state and starts the request. CallBack turns the returned question count into a list of
 * choices, and row taps store the chosen one in num, which go passes on as the "num" extra.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseDialog;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.ErrorTopicRecordActivity;
import com.renvenia.jiaozie.activity.HighErrorTopicActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.QuestionScantronInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import java.util.ArrayList;

public class ErrorNumberDialog extends BaseDialog {

    /**
     * Choices are plain Integers, where 0 stands for all questions.
     */
    private BaseNormalAdapter<Integer> normalAdapter;

    MainPresenter presenter;

    @BindView(R.id.recycler)
    BaseRecyclerView recycler;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * 0 or 1; selects both the data source and the screen opened.
     */
    private int tag;
    /**
     * Chosen count; starts at 0, the all option, until a row is tapped, and is not reset between
     * showings.
     */
    private int num;

    public ErrorNumberDialog(Context context, MainPresenter presenter, int tag) {
        super(context);
        this.presenter = presenter;
        this.tag = tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_error_number;
    }

    @Override
    public void initView() {
        // Rows use dialog_item_error_number and the inner ViewHolder, which reads num to mark the
        // selected row.
        normalAdapter = new BaseNormalAdapter<Integer>(context) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.dialog_item_error_number;
            }
        };
        normalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, Integer data, int position, long id) {
                // Records the tapped choice in num.
                num = data;
            }
        });
        recycler.setAdapter(normalAdapter);
    }

    @OnClick(R.id.go)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go:
                // With no choices loaded, go only closes the dialog.
                if (normalAdapter.getData() == null || normalAdapter.getData().size() == 0) {
                    dismiss();
                } else {
                    Intent intent = new Intent();
                    switch (tag) {
                        case 0:
                            intent.setClass(context, ErrorTopicRecordActivity.class);
                            break;
                        case 1:
                            intent.setClass(context, HighErrorTopicActivity.class);
                            break;
                    }
                    // Passes the chosen count; 0 means all.
                    intent.putExtra("num", num);
                    context.startActivity(intent);
                    dismiss();
                }
                break;
        }
    }


    /**
     * Each opening reloads the data: the views switch to a waiting state first, and CallBack
     * reveals the list when the answer arrives.
     */
    @Override
    public void show() {
        title.setText("请稍等");
        progressBar.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.GONE);
        switch (tag) {
            case 0:
                loadErrBook();
                break;
            case 1:
                loadHighlyError();
                break;
        }
        // Shows the dialog straight after sending the request, without waiting for the answer.
        super.show();
    }

    private void loadErrBook() {
        presenter.loadErrBook(0, new ErrorNumberDialog.CallBack());
    }

    private void loadHighlyError() {
        presenter.startHighlyError(Constant.SUBJECT_CHILD_CODE, 0, new ErrorNumberDialog.CallBack());
    }

    /**
     * Handles both presenter requests: success builds the choices, while an error toasts the
     * message and closes the dialog.
     */
    class CallBack implements DataCallBack<QuestionScantronInfo> {

        @Override
        public void onSuccess(QuestionScantronInfo info) {
            if (info.getVirtScantron().size() == 0) {
                title.setText("暂无错题");
                progressBar.setVisibility(View.GONE);
                recycler.setVisibility(View.GONE);
            } else {
                // Offers 0 (all) plus each of 10, 20, 50 and 100 that is below the count. For
                // example, 35 questions gives [0, 10, 20], and exactly 20 gives [0, 10], since a
                // choice equal to the count is left out.
                int size = info.getVirtScantron().size();
                title.setText(String.format("请选择做题数量( %1$d 道)", size));
                ArrayList<Integer> list = new ArrayList<>();
                if (size > 0) {
                    list.add(0);
                }
                if (size > 10) {
                    list.add(10);
                }
                if (size > 20) {
                    list.add(20);
                }
                if (size > 50) {
                    list.add(50);
                }
                if (size > 100) {
                    list.add(100);
                }
                // Replaces any earlier choices, so reopening does not add rows twice.
                normalAdapter.setNewDatas(list);
                recycler.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(String msgId, String msg) {
            progressBar.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
            ToastUtil.toast(getContext(), msg);
            dismiss();
        }
    }

    class ViewHolder extends BaseViewHolder<Integer> {

        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.squareView)
        View squareView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(Integer data, int position) {
            // Marks the row whose value equals num; the Integer is unboxed for the comparison.
            if (num == data) {
                squareView.setSelected(true);
            } else {
                squareView.setSelected(false);
            }
            // Shows 0 with the all label and other values as their number.
            number.setText(String.valueOf(data == 0 ? "所有" : data));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the choice and redraws every row, so only the new one stays selected.
                    num = data;
                    normalAdapter.notifyDataSetChanged();
                }
            });

        }
    }
}
