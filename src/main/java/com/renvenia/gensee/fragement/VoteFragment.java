/*
 * Shows live vote groups pushed by the player as tabs, renders the selected group's questions in a
 * list, and sends the user's answers back. Vote callbacks append or replace groups in
 * playerGroups, whose order matches the tabs, and initAdapter rebuilds the question list for one
 * group and records it in playerGroup. Question rows use ViewHolder for answering or
 * ViewHolderResult once results are published, each with a nested list of ChoiceHolder or
 * ChoiceHolderResult rows. hashMap records which groups were submitted and gates the submit
 * button, text edits and choice clicks, and OnClicke validates every question before calling
 * voteSubmit.
 */
package com.renvenia.gensee.fragement;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.customview.ChoiceView;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.gensee.player.Player;
import com.gensee.view.VoteProgressBar;
import com.gensee.vote.OnVoteListener;
import com.gensee.vote.VotePlayerAnswer;
import com.gensee.vote.VotePlayerGroup;
import com.gensee.vote.VotePlayerQuestion;

import java.util.ArrayList;
import java.util.HashMap;

public class VoteFragment extends BaseFragment {

    /**
     * Tab strip whose first child is treated as the LinearLayout holding one view per tab; tab
     * index i corresponds to playerGroups.get(i).
     */
    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;

    /**
     * Source of vote events and target of voteSubmit; stays null until setmPlayer is called.
     */
    private Player mPlayer;

    /**
     * Can run before or after onActivityCreated: initVote registers only when the fragment is
     * added and a player is set, so the listener is registered by whichever of these two calls
     * finds both conditions met.
     */
    public void setmPlayer(Player mPlayer, OnVisibilityListener listener) {
        this.mPlayer = mPlayer;
        this.listener = listener;
        initVote();
    }

    @BindView(R.id.title)
    TextView title;

    /**
     * Shown only while the current group is forced and its results are unpublished, and hidden
     * again after a submit.
     */
    @BindView(R.id.qiangzhi)
    TextView qiangzhi;

    /**
     * Made unclickable while a forced, unpublished group is shown, so the panel cannot be closed
     * before submitting.
     */
    @BindView(R.id.close)
    TextView close;

    @BindView(R.id.submit)
    TextView submit;


    @Override
    public int getContentView() {
        return R.layout.gensee_imvote;
    }

    @Override
    public void onActivityCreated() {
        // Both collections must exist before initVote registers callbacks, since the callbacks
        // append to playerGroups and initAdapter reads hashMap.
        playerGroups = new ArrayList<>();
        hashMap = new HashMap<>();
        tablayout.setOnSimpleListener(new BaseTabLayout.OnSimpleListener() {
            @Override
            public void onTabSelected(Object tabData, int position) {
                // Stores the selected index so a later result callback for this group can tell
                // whether it must redraw the list.
                VoteFragment.this.position = position;
                initAdapter(playerGroups.get(position));
            }
        });
        initVote();
    }

    // vote group id -> whether the answers have already been submitted
    private HashMap<String, Boolean> hashMap;
    /**
     * Vote groups in arrival order; each add here is paired with addCustomTab, which keeps list
     * indexes aligned with tab positions.
     */
    private ArrayList<VotePlayerGroup> playerGroups;
    /**
     * Index of the selected tab; it starts at 0, so results for the first group redraw the list
     * before any tab is tapped.
     */
    private int position = 0;

    private void initVote() {
        // Does nothing until the fragment is attached and a player exists.
        if (isAdded() && mPlayer != null) {
            mPlayer.setOnVoteListener(new OnVoteListener() {
                @Override
                public void onVotePublishResult(final VotePlayerGroup votePlayerGroup) {
                    // The callback body is posted to the UI thread because it touches views and
                    // the shared lists.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Matches by group id: a known group is replaced in place and redrawn
                            // only if its tab is selected, while an unknown one is appended as a
                            // new tab. Example: results for the group at index 2 while tab 0 is
                            // selected replace entry 2 without touching the visible list.
                            for (int i = 0; i < playerGroups.size(); i++) {
                                if (playerGroups.get(i).getM_strId().equals(votePlayerGroup.getM_strId())) {
                                    playerGroups.set(i, votePlayerGroup);
                                    if (i == position) {
                                        initAdapter(votePlayerGroup);
                                    }
                                    listener.visibility(true);
                                    return;
                                }
                            }
                            playerGroups.add(votePlayerGroup);
                            tablayout.addCustomTab(votePlayerGroup.getM_strText());
                            listener.visibility(true);
                        }
                    });
                }

                @Override
                public void onVotePostUrl(String url, long replayId) {

                }

                @Override
                public void onVoteSubmitRet(int i) {

                }

                @Override
                public void onVotePublish(final VotePlayerGroup votePlayerGroup) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            playerGroups.add(votePlayerGroup);
                            tablayout.addCustomTab(votePlayerGroup.getM_strText());
                            if (playerGroup == null || playerGroup.getM_strId().equals(votePlayerGroup.getM_strId()))
                                initAdapter(votePlayerGroup);
                            listener.visibility(true);
                        }
                    });
                }
            });
        }
    }

    /**
     * Group whose questions are currently listed; inner adapters and holders read it at bind time,
     * not the group they were created for.
     */
    private VotePlayerGroup playerGroup;
    /**
     * Set only through setmPlayer, together with the player; it is told true when a vote arrives
     * and false when close is clicked.
     */
    private OnVisibilityListener listener;

    /**
     * Rebuilds the title, lock state, submit button and question list for one group, creating a
     * new adapter over its questions on every call.
     */
    private void initAdapter(final VotePlayerGroup votePlayerGroup) {
        playerGroup = votePlayerGroup;
        title.setText(votePlayerGroup.getM_strText());
        // A forced group without published results locks the panel: close and every tab view
        // become unclickable. Only a submit in OnClicke makes the tabs clickable again; the else
        // branch here re-enables close alone.
        if (votePlayerGroup.isM_bForce() && !votePlayerGroup.isM_bPublishResult()) {
            qiangzhi.setVisibility(View.VISIBLE);
            close.setClickable(false);
            LinearLayout parent = (LinearLayout) tablayout.getChildAt(0);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                if (view != null) {
                    view.setClickable(false);
                }
            }

        } else {
            close.setClickable(true);
            qiangzhi.setVisibility(View.GONE);
        }
        // Seeds the submitted flag with false so that unboxing it below, in ViewHolder and in its
        // click listener never meets a null.
        if (hashMap.get(votePlayerGroup.getM_strId()) == null) {
            hashMap.put(votePlayerGroup.getM_strId(), false);
        }
        // Submit shows only for an open, unanswered group: published results, a passed deadline or
        // an earlier submit all hide it.
        if (votePlayerGroup.isM_bPublishResult() || votePlayerGroup.isM_bDeadline()) {
            submit.setVisibility(View.GONE);
        } else {
            if (hashMap.get(votePlayerGroup.getM_strId())) {
                submit.setVisibility(View.GONE);
            } else {
                submit.setVisibility(View.VISIBLE);
            }
        }
        // Row layout and holder both follow the group's published-result flag, so ViewHolderResult
        // is used after results are out and ViewHolder otherwise.
        BaseNormalAdapter baseNormalAdapter = new BaseNormalAdapter<VotePlayerQuestion>(getContext(), votePlayerGroup.getM_questions()) {
            @Override
            public int getCustomView(int i) {
                if (votePlayerGroup.isM_bPublishResult()) {
                    return R.layout.gensee_imvote_question_result;
                } else {
                    return R.layout.gensee_imvote_question;
                }
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                if (votePlayerGroup.isM_bPublishResult()) {
                    return new ViewHolderResult(context, view);
                } else {
                    return new ViewHolder(context, view);
                }
            }
        };
        recycler.setAdapter(baseNormalAdapter);
    }

    /**
     * Question row for published results: shows the participant total and, for choice questions, a
     * nested list of per-answer percentages.
     */
    class ViewHolderResult extends BaseViewHolder<VotePlayerQuestion> {
        private BaseNormalAdapter<VotePlayerAnswer> answerBaseNormalAdapter;
        private VotePlayerQuestion boundQuestion;
        @BindView(R.id.question_content)
        TextView question_content;

        @BindView(R.id.question_recycler)
        BaseRecyclerView recycler;
        @BindView(R.id.total)
        TextView total;

        public ViewHolderResult(Context context, View itemView) {
            super(context, itemView);
        }


        @Override
        public void setContent(final VotePlayerQuestion question, int position) {
            // The total label is set for every type, including text questions, whose answer list
            // is hidden.
            total.setText(String.format("参与总人数: %1$s", question.getTotal()));
            // The type tag follows the string: "text" and "single" get their own tags, and any
            // other value is labelled as multiple choice. Example: position 3, type "single" and
            // text "Q" give "3、【单选】 Q".
            if (question.getM_strType().equals("text")) {
                question_content.setText(String.format("%1$s、【%2$s】 %3$s", position, "问答", question.getM_strText()));
                recycler.setVisibility(View.GONE);
            } else {
                if (question.getM_strType().equals("single")) {
                    question_content.setText(String.format("%1$s、【%2$s】 %3$s", position, "单选", question.getM_strText()));
                } else {
                    question_content.setText(String.format("%1$s、【%2$s】 %3$s", position, "多选", question.getM_strText()));
                }
                recycler.setVisibility(View.VISIBLE);
                // The inner adapter is built once per question bound to this holder. Rebinding the
                // same question only receives the new answer list.
                if (recycler.getAdapter() == null || boundQuestion != question) {
                    boundQuestion = question;
                    answerBaseNormalAdapter = new BaseNormalAdapter<VotePlayerAnswer>(mContext, question.getM_answers()) {
                        @Override
                        public int getCustomView(int i) {
                            // Reads playerGroup when rows are created, so the layout follows the
                            // group shown at that moment.
                            if (playerGroup.isM_bPublishResult()) {
                                return R.layout.gensee_imvote_choice_result;
                            } else {
                                return R.layout.gensee_imvote_choice;
                            }
                        }

                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                            if (playerGroup.isM_bPublishResult()) {
                                // Passes the question total captured now; each ChoiceHolderResult
                                // divides by it when binding.
                                return new ChoiceHolderResult(context, view, question.getTotal());
                            } else {
                                return new ChoiceHolder(context, view);
                            }
                        }
                    };
                    answerBaseNormalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<VotePlayerAnswer>() {
                        @Override
                        public void onItemClick(View view, VotePlayerAnswer answer, int i, long l) {

                            // Tapping a chosen answer clears it. Choosing in a "single" question
                            // first clears all its answers, so at most one stays chosen there,
                            // while other types allow several.
                            if (answer.isM_bChoose()) {
                                answer.setM_bChoose(false);
                            } else {
                                if (question.getM_strType().equals("single")) {
                                    for (VotePlayerAnswer object : answerBaseNormalAdapter.getData()) {
                                        object.setM_bChoose(false);
                                    }
                                }
                                answer.setM_bChoose(true);
                            }

                            answerBaseNormalAdapter.notifyDataSetChanged();
                        }
                    });

                    recycler.setAdapter(answerBaseNormalAdapter);
                    recycler.setFocusable(false);
                    recycler.setFocusableInTouchMode(false);
                } else {
                    ((BaseNormalAdapter) recycler.getAdapter()).setNewDatas(question.getM_answers());
                }


            }
        }
    }

    /**
     * Told true whenever a vote group arrives or is updated, and false when close is clicked.
     */
    public interface OnVisibilityListener {
        void visibility(boolean bol);
    }

    /**
     * Question row for answering: a text question writes into edit_content, and a choice question
     * writes into its nested list of ChoiceHolder rows.
     */
    class ViewHolder extends BaseViewHolder<VotePlayerQuestion> {
        private BaseNormalAdapter<VotePlayerAnswer> answerBaseNormalAdapter;
        /**
         * Watcher added on the last bind, kept so the next bind can remove it.
         */
        private TextWatcher textWatcher;
        /**
         * Question bound now. The click listener is built once per holder, so it reads the type
         * from here rather than from the question it first saw.
         */
        private VotePlayerQuestion currentQuestion;
        @BindView(R.id.question_content)
        TextView question_content;

        @BindView(R.id.question_recycler)
        BaseRecyclerView recycler;
        @BindView(R.id.edit_content)
        EditText edit_content;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }


        @Override
        public void setContent(final VotePlayerQuestion question, int position) {
            currentQuestion = question;
            // Removing the old watcher first keeps text set while rebinding, or typed later, from
            // being written into a question this holder no longer shows.
            if (textWatcher != null) {
                edit_content.removeTextChangedListener(textWatcher);
            }
            // After submit the field is locked and shows the stored answer. setText runs before
            // the new watcher is added, so it does not write back into the question.
            if (hashMap.get(playerGroup.getM_strId())) {
                edit_content.setEnabled(false);
                edit_content.setText(question.getM_strAnwser());
            } else {
                edit_content.setEnabled(true);
            }
            if (question.getM_strType().equals("text")) {
                edit_content.setVisibility(View.VISIBLE);
                edit_content.addTextChangedListener(textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Every keystroke updates the question's answer, which OnClicke later
                        // checks for non-blank text.
                        question.setM_strAnwser(editable.toString());
                    }
                });
                question_content.setText(String.format("%1$s、【%2$s】 %3$s", position, "问答", question.getM_strText()));
                recycler.setVisibility(View.GONE);
            } else {
                if (question.getM_strType().equals("single")) {
                    question_content.setText(String.format("%1$s、【%2$s】 %3$s", position, "单选", question.getM_strText()));
                } else {
                    question_content.setText(String.format("%1$s、【%2$s】 %3$s", position, "多选", question.getM_strText()));
                }
                edit_content.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                // The nested adapter is built only once per holder; later binds hand the new
                // question's answers to setNewDatas.
                if (recycler.getAdapter() == null) {
                    answerBaseNormalAdapter = new BaseNormalAdapter<VotePlayerAnswer>(mContext, question.getM_answers()) {
                        @Override
                        public int getCustomView(int i) {
                            return R.layout.gensee_imvote_choice;
                        }

                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                            return new ChoiceHolder(context, view);
                        }
                    };
                    answerBaseNormalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<VotePlayerAnswer>() {
                        @Override
                        public void onItemClick(View view, VotePlayerAnswer answer, int i, long l) {
                            // Choices are frozen once this group has been submitted.
                            if (hashMap.get(playerGroup.getM_strId())) {
                                return;
                            }
                            if (answer.isM_bChoose()) {
                                answer.setM_bChoose(false);
                            } else {
                                // As in ViewHolderResult, a "single" question clears all its
                                // answers before choosing one, and tapping a chosen answer
                                // unchooses it.
                                if (currentQuestion.getM_strType().equals("single")) {
                                    for (VotePlayerAnswer object : answerBaseNormalAdapter.getData()) {
                                        object.setM_bChoose(false);
                                    }
                                }
                                answer.setM_bChoose(true);
                            }

                            answerBaseNormalAdapter.notifyDataSetChanged();
                        }
                    });

                    recycler.setAdapter(answerBaseNormalAdapter);
                    recycler.setFocusable(false);
                    recycler.setFocusableInTouchMode(false);
                } else {
                    ((BaseNormalAdapter) recycler.getAdapter()).setNewDatas(question.getM_answers());
                }


            }
        }
    }

    /**
     * Result-mode answer row: shows the row position and the answer's share of the question total
     * as a whole percent.
     */
    class ChoiceHolderResult extends BaseViewHolder<VotePlayerAnswer> {
        @BindView(R.id.question_choice)
        TextView choice;
        @BindView(R.id.question_progress)
        VoteProgressBar progress;
        @BindView(R.id.question_choice_result)
        TextView question_choice_result;
        /**
         * Question total given at construction, used as the divisor for every answer bound to this
         * holder.
         */
        private int total;

        public ChoiceHolderResult(Context context, View itemView, int total) {
            super(context, itemView);
            this.total = total;
        }

        @Override
        public void setContent(VotePlayerAnswer votePlayerAnswer, int position) {
            choice.setText(String.valueOf(position));
            int progress;
            // A zero total shows 0% instead of dividing by zero.
            if (total == 0) {
                progress = 0;
            } else {
                // Integer math truncates: 1 of 3 votes gives 100 / 3 = 33, and 2 of 3 gives 200 /
                // 3 = 66.
                progress = votePlayerAnswer.getTotal() * 100 / total;
            }
            this.progress.setProgress(progress);
            question_choice_result.setText(" " + progress + " %");
        }
    }


    /**
     * Answer row for answering, whose look follows the answer's chosen flag.
     */
    class ChoiceHolder extends BaseViewHolder<VotePlayerAnswer> {
        @BindView(R.id.question_choice)
        ChoiceView question_choice;
        @BindView(R.id.question_answer)
        TextView answer;

        public ChoiceHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(VotePlayerAnswer votePlayerAnswer, int position) {
            // Chosen answers get the highlighted drawable and green text, the rest the plain
            // drawable and black_3 text. The click listeners call notifyDataSetChanged, so this
            // runs again after each toggle.
            if (votePlayerAnswer.isM_bChoose()) {
                question_choice.setBackgroundResource(R.drawable.choice_question_work);
                answer.setTextColor(VoteFragment.this.getResources().getColor(R.color.green));
            } else {
                question_choice.setBackgroundResource(R.drawable.choice_question_unwork);
                answer.setTextColor(VoteFragment.this.getResources().getColor(R.color.black_3));
            }
            question_choice.setText(String.valueOf(position));

            answer.setText(votePlayerAnswer.getM_strText());
        }
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Close only reports false to the listener. Submit checks every question of the shown group,
     * then unlocks a forced group, marks it submitted and sends it.
     */
    @OnClick({R.id.close, R.id.submit})
    public void OnClicke(View view) {
        int i = view.getId();
        if (i == R.id.close) {
            listener.visibility(false);
        } else if (i == R.id.submit) {
            showLoading();
            BaseNormalAdapter baseNormalAdapter = (BaseNormalAdapter) recycler.getAdapter();
            // Stops at the first unanswered question: a choice question needs at least one chosen
            // answer and a text question a non-blank trimmed answer. The loading indicator is
            // hidden before each early return.
            for (int i1 = 0; i1 < baseNormalAdapter.getData().size(); i1++) {
                VotePlayerQuestion playerQuestion = (VotePlayerQuestion) baseNormalAdapter.getData().get(i1);
                if (!playerQuestion.getM_strType().equals("text")) {
                    boolean isChoice = false;
                    for (int i2 = 0; i2 < playerQuestion.getM_answers().size(); i2++) {
                        if (playerQuestion.getM_answers().get(i2).isM_bChoose()) {
                            isChoice = true;
                            break;
                        }
                    }
                    if (!isChoice) {
                        toast("请认真填写答案");
                        hideLoading();
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(playerQuestion.getM_strAnwser().trim())) {
                        toast("请认真填写答案");
                        hideLoading();
                        return;
                    }
                }
            }
            // Clearing the force flag keeps later initAdapter calls for this group from locking
            // close and the tabs again.
            if (playerGroup.isM_bForce()) {
                LinearLayout parent = (LinearLayout) tablayout.getChildAt(0);
                for (int i1 = 0; i1 < parent.getChildCount(); i1++) {
                    View layout = parent.getChildAt(i1);
                    if (layout != null) {
                        layout.setClickable(true);
                    }
                }
                playerGroup.setM_bForce(false);
            }
            close.setClickable(true);
            qiangzhi.setVisibility(View.GONE);
            // Marked before notifyDataSetChanged, so the rebound ViewHolder rows see the group as
            // submitted and lock their inputs.
            hashMap.put(playerGroup.getM_strId(), true);
            mPlayer.voteSubmit(playerGroup);
            baseNormalAdapter.notifyDataSetChanged();
            submit.setVisibility(View.GONE);
            hideLoading();
        }

    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {

    }
}
