/*
 * Shows an exam's answer card as a grid of numbered cells, one per question id, and lets the user
 * jump back to a question. init reads the launch extras and, depending on the source code, either
 * asks the presenter for the card or uses the id list passed in. Each successful load rebuilds the
 * ordered id list and the id-to-details map together. The view holder reads that map when it draws
 * each cell and posts the tapped id on the event bus before closing.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.LoginIntercept;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.KnowledgeScantronInfo;
import com.renvenia.jiaozie.info.PaperScantronInfo;
import com.renvenia.jiaozie.info.QuestionScantronInfo;
import com.renvenia.jiaozie.info.ScantronDataInfo;
import com.renvenia.jiaozie.info.ScantronDetailsInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the answer card for an exam, chooses the data source and fills the card's grid adapter.
 */
@LoginIntercept
public class AnswerCardActivity extends BaseActivity {
    private BaseNormalAdapter<Integer> baseNormalAdapter;
    /**
     * Details keyed by question id. It is filled together with stIdList so every listed id can be
     * looked up when a cell is drawn. On the default path it stays empty.
     */
    private HashMap<Integer, ScantronDetailsInfo> hashMap;
    /**
     * Id of the question currently open. Its cell is drawn with the current background.
     */
    private int stId;
    private ArrayList<Integer> stIdList;

    @Override
    public void init() {
        // When the extra is absent the source is 2, so the paper card is loaded with csId, which
        // itself falls back to 0.
        int soure = getIntent().getIntExtra("soure", 2);
        int csId = getIntent().getIntExtra("csId",0);
        stId = getIntent().getIntExtra("stId",0);
        stIdList = getIntent().getIntegerArrayListExtra("stIdList");
        // Without this fallback the default path would hand the adapter a null list.
        if (stIdList == null){
            stIdList = new ArrayList<>();
        }
        hashMap = new HashMap<>();
        baseNormalAdapter = new BaseNormalAdapter<Integer>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(context,itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.answer_card_item;
            }

        };
        recycler.setAdapter(baseNormalAdapter);

        // The "soure" extra selects where the card's question ids come from
        switch (soure){
            case 0:
                String code = getIntent().getStringExtra("code");
                // Answered ids come from the virtual scantron. Clearing both collections first
                // keeps them in step if this callback runs more than once.
                presenter.knowledgeStartExam(code, new DataCallBack<KnowledgeScantronInfo>() {
                    @Override
                    public void onSuccess(KnowledgeScantronInfo result) {
                        if (result != null){
                            hashMap.clear();
                            stIdList.clear();
                            for (int i = 0; i < result.getVirtScantron().size(); i++) {
                                ScantronDetailsInfo detailsInfo = result.getVirtScantron().get(i);
                                stIdList.add(detailsInfo.getStId());
                                // A duplicate id adds a second cell to the list, but its map entry
                                // is replaced by the later details, so both cells show the same
                                // state.
                                hashMap.put(detailsInfo.getStId(),detailsInfo);
                            }
                            baseNormalAdapter.setNewDatas(stIdList);
                        }
                        // This runs even for a null result. The adapter is then redrawn with
                        // whatever stIdList already held.
                        baseNormalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String resultMsg, String tag) {
                        toast(tag);
                    }
                });

                break;
            case 2:
                presenter.loadScantron(csId, new DataCallBack<PaperScantronInfo>() {
                    @Override
                    public void onSuccess(PaperScantronInfo result) {
                        if (result != null){
                            hashMap.clear();
                            stIdList.clear();
                            // The paper card is grouped into sections. Each section's log list is
                            // flattened in order, so cell numbers run across all sections; for
                            // example, sections of 3 and 2 questions give cells 1 to 5.
                            for (int i = 0; i < result.getData().size(); i++) {
                                ScantronDataInfo scantronDataInfo = result.getData().get(i);
                                ArrayList<ScantronDetailsInfo> scantronDetailsList = scantronDataInfo.getShitiLogList();
                                for (int j = 0; j < scantronDetailsList.size(); j++) {
                                    ScantronDetailsInfo detailsInfo = scantronDetailsList.get(j);
                                    stIdList.add(detailsInfo.getStId());
                                    hashMap.put(detailsInfo.getStId(),detailsInfo);
                                }
                            }
                            baseNormalAdapter.setNewDatas(stIdList);
                        }
                    }

                    @Override
                    public void onError(String resultMsg, String tag) {
                        toast(tag);
                        
                    }
                });
                break;
            case 3:
                presenter.loadQuestionScantron(csId, new DataCallBack<QuestionScantronInfo>() {
                    @Override
                    public void onSuccess(QuestionScantronInfo result) {
                        if (result != null){
                            hashMap.clear();
                            stIdList.clear();
                            for (int i = 0; i < result.getVirtScantron().size(); i++) {
                                ScantronDetailsInfo detailsInfo = result.getVirtScantron().get(i);
                                stIdList.add(detailsInfo.getStId());
                                hashMap.put(detailsInfo.getStId(),detailsInfo);
                            }

                            baseNormalAdapter.setNewDatas(stIdList);
                        }
                        baseNormalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String resultMsg, String tag) {
                        toast(tag);
                    }
                });
                break;
            default:
                // This also covers source 1 and any unknown value. The card shows the ids from the
                // intent, and since hashMap is empty, every cell is drawn unanswered and unmarked.
                baseNormalAdapter.setNewDatas(stIdList);
                break;
        }

    }


    @Override
    public int getContentView() {
        return R.layout.activity_answer_card;
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }

    /**
     * One numbered card per question id; a tap sends the practice screen to that question.
     */
    class ViewHolder extends BaseViewHolder<Integer> {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.mark)
        View mark;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(Integer id, int position) {
            // The label is the cell's position counted from 1, not the question id.
            tv.setText(String.valueOf(position + 1));
            ScantronDetailsInfo info = hashMap.get(id);
            // A missing entry counts as unanswered, which guards the isRight call below.
            boolean worked = info != null && info.isWorked();
            // id is unboxed for this comparison with the int field, so values are compared; a null
            // id would throw.
            if (id == stId) {
                tv.setBackgroundResource(R.drawable.scantron_current_bg);
            } else {
                tv.setBackgroundResource(worked ? R.drawable.scantron_do_bg : R.drawable.scantron_nodo_bg);
            }
            // A wrong answer is red even on the current cell. Otherwise the text is white only for
            // answered cells that are not current. For example, a correctly answered current
            // question gets the current background with black_3 text.
            if (worked && !info.isRight()) {
                tv.setTextColor(getResources().getColor(R.color.red_1c));
            } else {
                tv.setTextColor(getResources().getColor(worked && id != stId ? R.color.white : R.color.black_3));
            }
            mark.setVisibility(info != null && info.isMarked() ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped question id goes out under the practice_answer key, then the card
                    // closes.
                    busPost("practice_answer", id);
                    finish();
                }
            });
        }
    }
}
