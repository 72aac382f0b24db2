/*
 * Lets the user buy a live course either as one whole package or as a set of single lessons,
 * listed for one class type, and hands the choice to a buy callback. show loads both lists and
 * resets the selection. Item taps run setWhole or setSingle, which update the shared fields
 * isCombination, cId, tccIds, money and tcId plus the count and price labels; both adapters then
 * redraw so each holder colours itself from those fields. The buy button asks for confirmation in
 * a TitleDialog before calling the listener.
 */
package com.renvenia.jiaozie.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.base.BaseDialog;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.info.LiveClassSetMealInfo;
import com.renvenia.jiaozie.info.SingleSetMealInfo;
import com.renvenia.jiaozie.info.WholeSetMealInfo;

import java.util.ArrayList;

public class LiveSetMealDialog extends BaseDialog {

    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.whole_ll)
    View whole_ll;
    @BindView(R.id.whole)
    BaseRecyclerView whole;
    @BindView(R.id.single)
    BaseRecyclerView single;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.price)
    TextView price;

    /**
     * Both adapters use the same item layout; the two holder classes differ only in which field
     * marks an item as selected.
     */
    private BaseNormalAdapter<WholeSetMealInfo> wholeSetMealBeanBaseNormalAdapter;
    private BaseNormalAdapter<SingleSetMealInfo> singleSetMealBeanBaseNormalAdapter;

    private Activity activity;

    public LiveSetMealDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private String isCombination;// 是否是组合套餐（Y/U）

    private int cId;// 组合课程ID
    /**
     * Lesson group passed into show. While it is nonzero, single lessons whose tcId matches it
     * select themselves as they are bound; every setSingle or setWhole call resets it to 0.
     */
    private int tcId;
    private ArrayList<Integer> tccIds;// 单节课ID

    /**
     * Running total of the chosen single lessons' discount prices in hundredths, so 1250 prints as
     * 12.50. Whole packages show their own price string instead.
     */
    private long money = 0;

    @Override
    public void initView() {
        // show and the holders call methods on this list, so initView must have run before either
        // of them.
        tccIds = new ArrayList<>();

        wholeSetMealBeanBaseNormalAdapter = new BaseNormalAdapter<WholeSetMealInfo>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent,
                                                           int viewType, View view) {
                return new WholeHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_live_set_meal;
            }
        };
        wholeSetMealBeanBaseNormalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<WholeSetMealInfo>() {
            @Override
            public void onItemClick(View view, WholeSetMealInfo datas, int position, long id) {
                // Both lists redraw after the selection changes, so old lesson highlights clear
                // and the chosen package lights up.
                setWhole(datas);
                wholeSetMealBeanBaseNormalAdapter.notifyDataSetChanged();
                singleSetMealBeanBaseNormalAdapter.notifyDataSetChanged();
            }
        });
        whole.setAdapter(wholeSetMealBeanBaseNormalAdapter);
        whole.setDivider(30, 0);

        singleSetMealBeanBaseNormalAdapter = new BaseNormalAdapter<SingleSetMealInfo>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent,
                                                           int viewType, View view) {
                return new SingleHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_live_set_meal;
            }
        };
        singleSetMealBeanBaseNormalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<SingleSetMealInfo>() {
            @Override
            public void onItemClick(View view, SingleSetMealInfo datas, int position, long id) {
                setSingle(datas);
                wholeSetMealBeanBaseNormalAdapter.notifyDataSetChanged();
                singleSetMealBeanBaseNormalAdapter.notifyDataSetChanged();
            }
        });
        single.setAdapter(singleSetMealBeanBaseNormalAdapter);
        single.setDivider(30, 0);

        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no package ID and no lesson IDs, nothing is chosen, so the user gets a
                // toast instead of the confirmation dialog.
                if (cId == 0
                        && tccIds.size() == 0) {
                    ToastUtil.toast(activity, "请选择要购买的套餐");
                } else {
                    new TitleDialog(activity).setMessage("确定购买该课程").
                            setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Joins the lesson IDs in the order they were picked, with no
                                    // trailing comma: [12, 7] becomes "12,7". When a whole package
                                    // is chosen the list is empty and the result is "".
                                    StringBuilder sb = new StringBuilder();
                                    if (tccIds.size() > 0) {
                                        for (int i = 0; i < tccIds.size(); i++) {
                                            int id = tccIds.get(i);
                                            if (i == 0) {
                                                sb.append(id);
                                            } else {
                                                sb.append("," + id);
                                            }
                                        }
                                    }
                                    // If no listener is set, confirming does nothing. A whole
                                    // package arrives as ("Y", "", package ID) and lessons arrive
                                    // as ("U", IDs, 0).
                                    if (onClickLinstener != null) {
                                        onClickLinstener.buy(isCombination, sb.toString(), cId);
                                    }
                                }
                            }).
                            setNegativeButton("取消", null).show();
                }
            }
        });
    }

    /**
     * Toggles one lesson. It first switches to single-lesson mode by dropping any whole package,
     * then adds or subtracts the lesson's price and updates the labels. It does not redraw the
     * lists; the callers do that.
     */
    private void setSingle(SingleSetMealInfo data) {
        tcId = 0;
        isCombination = "U";
        cId = 0;
        // Removing by Integer.valueOf deletes the matching ID, whereas remove(int) would treat the
        // ID as an index.
        if (tccIds.contains(data.getId())) {
            money = money - data.getDiscountPrice();
            tccIds.remove(Integer.valueOf(data.getId()));
        } else {
            money = money + data.getDiscountPrice();
            tccIds.add(data.getId());
        }
        number.setText(String.valueOf(tccIds.size()));
        // Picking lessons priced 1250 and 899 gives money 2149, which is shown as "21.49" with no
        // currency sign.
        price.setText(String.format("%.02f", money / 100f));
    }

    /**
     * Clears the chosen lessons and their total, so the count always reads 1 and the price comes
     * from the package's own formatted string.
     */
    private void setWhole(WholeSetMealInfo data) {
        money = 0;
        tcId = 0;
        isCombination = "Y";
        tccIds.clear();
        cId = data.getId();
        number.setText(String.valueOf(1));
        price.setText("￥" + data.getDiscountPriceStr());
    }

    /**
     * Resets the selection, fills each list with only the entries of groups whose class type
     * equals classType, and shows the dialog. Groups of other types are skipped, and several
     * matching groups are joined in order. Both lists are iterated, so neither may be null.
     */
    public void show(int tcId, int classType, ArrayList<LiveClassSetMealInfo<SingleSetMealInfo>> singleList,
                     ArrayList<LiveClassSetMealInfo<WholeSetMealInfo>> wholeList) {
        this.tcId = tcId;
        cId = 0;
        tccIds.clear();
        money = 0;
        number.setText(String.valueOf(0));
        price.setText(String.valueOf(0));
        ArrayList<WholeSetMealInfo> whole = new ArrayList<>();
        for (int i = 0; i < wholeList.size(); i++) {
            if (wholeList.get(i).getClassType() == classType) {
                whole.addAll(wholeList.get(i).getDatas());
            }
        }
        ArrayList<SingleSetMealInfo> single = new ArrayList<>();
        for (int i = 0; i < singleList.size(); i++) {
            if (singleList.get(i).getClassType() == classType) {
                single.addAll(singleList.get(i).getDatas());
            }
        }
        wholeSetMealBeanBaseNormalAdapter.setNewDatas(whole);
        singleSetMealBeanBaseNormalAdapter.setNewDatas(single);
        // Hiding depends on the unfiltered wholeList. If it has entries but none of this class
        // type, the section stays visible with an empty list.
        if (wholeList == null || wholeList.size() == 0) {
            whole_ll.setVisibility(View.GONE);
        } else {
            whole_ll.setVisibility(View.VISIBLE);
        }
        show();
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_live_set_meal;
    }

    class WholeHolder extends BaseViewHolder<WholeSetMealInfo> {

        @BindView(R.id.title)
        TextView title;

        public WholeHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(WholeSetMealInfo data, int position) {
            title.setText(data.getShortName());
            if (cId == data.getId()) {
                title.setTextColor(LiveSetMealDialog.this.getContext().getResources().getColor(R.color.white));
                title.setSelected(true);
            } else {
                title.setTextColor(LiveSetMealDialog.this.getContext().getResources().getColor(R.color.black_3));
                title.setSelected(false);
            }
        }
    }

    class SingleHolder extends BaseViewHolder<SingleSetMealInfo> {

        @BindView(R.id.title)
        TextView title;

        public SingleHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(SingleSetMealInfo data, int position) {
            title.setText(data.getShortName());
            // Runs while the item is being bound. If show got a nonzero tcId equal to this
            // lesson's tcId, the lesson is toggled in. runOnUiThread runs the action at once on
            // the UI thread, where RecyclerView binds items, so the check below already sees it.
            // setSingle then resets tcId to 0, so later binds skip this step.
            if (tcId != 0
                    && tcId == data.getTcId()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LiveSetMealDialog.this.setSingle(data);
                    }
                });
            }

            if (tccIds.contains(data.getId())) {
                title.setTextColor(LiveSetMealDialog.this.getContext().getResources().getColor(R.color.white));
                title.setSelected(true);
            } else {
                title.setTextColor(LiveSetMealDialog.this.getContext().getResources().getColor(R.color.black_3));
                title.setSelected(false);
            }
        }
    }

    /**
     * May stay null, in which case confirming a purchase has no effect.
     */
    private OnClickLinstener onClickLinstener;

    public void setOnClickLinstener(OnClickLinstener onClickLinstener) {
        this.onClickLinstener = onClickLinstener;
    }

    /**
     * Receives the mode flag, the comma-joined lesson IDs and the whole-package ID, as built in
     * the buy handler.
     */
    public interface OnClickLinstener {
        void buy(String isCombination, String tccIds, int cid);
    }
}
