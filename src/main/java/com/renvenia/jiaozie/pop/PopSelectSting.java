/*
 * Shows a bottom popup that lists strings. Picking one writes it into the view passed to show and
 * hides the popup. show records that view in textView and replaces the list. The item listener set
 * in initView reads textView on every tap, so text always goes to the view from the latest show
 * call. close hides the popup without changing any view.
 */
package com.renvenia.jiaozie.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;

import java.util.ArrayList;
import java.util.List;

public class PopSelectSting extends BasePopupWindow {

    BaseNormalAdapter<String> adapter;


    @BindView(R.id.recycler)
    BaseRecyclerView recycler;

    /**
     * Target of the picked string, replaced on each show call. A target that is not a TextView
     * receives no text, but the popup still hides.
     */
    View textView;


    public PopSelectSting(Fragment fragment) {
        super(fragment, Gravity.BOTTOM);
    }

    @Override
    public void initView() {
        // Every option row uses the item_pop_string layout and a ViewHolder.
        adapter = new BaseNormalAdapter<String>(activity) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int customViewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_pop_string;
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<String>() {

            @Override
            public void onItemClick(View view, String s, int i, long l) {
                // Text is written only when the target is a TextView. The popup then hides
                // whatever the target was.
                if (textView instanceof TextView) {
                    ((TextView) textView).setText(s);
                } else if (textView instanceof EditText) {
                    ((EditText) textView).setText(s);
                }
                hide();
            }
        });
        recycler.setDivider(1, activity.getResources().getColor(R.color.white_f4));
        recycler.setAdapter(adapter);
    }

    /**
     * Two overloads with the same behaviour. An ArrayList argument picks this one, and any other
     * List picks the next.
     */
    public void show(View textView, ArrayList<String> list) {
        this.textView = textView;
        adapter.setNewDatas(list);
        // super.show() is called directly, so the popup opens without any logic that this class
        // might add to show.
        super.show();
    }

    public void show(View textView, List<String> list) {
        this.textView = textView;
        adapter.setNewDatas(list);
        super.show();
    }

    @OnClick(R.id.close)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                hide();
                break;
        }
    }


    /**
     * Binds one option row. Its title is filled through the tx helper with the row's string.
     */
    class ViewHolder extends BaseViewHolder<String> {
        public ViewHolder(Context context, View v) {
            super(context, v);
        }

        @BindView(R.id.title)
        TextView title;

        @Override
        public void setContent(String data, int position) {
            tx(title, data);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.pop_select_str;
    }
}
