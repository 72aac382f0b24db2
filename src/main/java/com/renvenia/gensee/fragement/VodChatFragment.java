/*
 * Fetches a replay's chat messages from a VodSite and shows them in a load-more list. A request
 * goes out only once a VodSite is set and the fragment is attached, so both play and
 * onActivityCreated try it. Each result comes back through onChatHistory on the UI thread. There
 * it is merged into msgs, position moves past the page received, and the adapter's footer state
 * follows the more flag. Load-more asks again for whatever position holds at that moment.
 */
package com.renvenia.gensee.fragement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gensee.entity.ChatMsg;
import com.gensee.vod.VodSite;
import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.tools.DateUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat history of a replay, fetched from a VodSite page by page; position holds the next page to
 * request, starting at 1. Twin of VodQaFragment.
 */
public class VodChatFragment extends BaseFragment {
    private VodSite vodSite;
    private String vodId;
    /**
     * The single list handed to the adapter on every result; page 1 clears it and later pages
     * append to it.
     */
    private final ArrayList<ChatMsg> msgs = new ArrayList<>();
    private BaseRecycleLoadmoreAdapter<ChatMsg> adapter;
    /**
     * Set to page + 1 by every result, so after page 2 arrives a load-more asks for page 3.
     */
    private int position = 1;

    public VodChatFragment() {
    }

    /**
     * May run before the fragment is attached; onActivityCreated then issues the request.
     */
    public void play(VodSite vodSite, String vodId) {
        this.vodSite = vodSite;
        this.vodId = vodId;
        // A new replay restarts at page 1, whose result clears the previous replay's messages.
        position = 1;
        getChatHistory();
    }

    @Override
    public int getContentView() {
        return R.layout.base_empty_recycler;
    }

    @Override
    public void onActivityCreated() {
        adapter = new BaseRecycleLoadmoreAdapter<ChatMsg>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.gensee_item_vodchat;
            }
        };
        // Load-more reuses the same request, so it asks for the page after the last one received.
        adapter.setOnLoadMoreListener(this::getChatHistory);
        recycler.setAdapter(adapter);
        // Covers play having run before attachment, when its own request was skipped.
        getChatHistory();
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    private void getChatHistory() {
        // Without a VodSite there is nothing to ask, and before attachment the call is skipped and
        // left to onActivityCreated.
        if (vodSite != null && isAdded()) {
            vodSite.getChatHistory(vodId, position);
        }
    }

    /**
     * Called off the main thread by the VodSite listener; page 1 replaces the list.
     */
    public void onChatHistory(String vodId, List<ChatMsg> list, int page, boolean more) {
        // A result arriving after the fragment is detached is dropped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (page == 1) msgs.clear();
            // The page counter moves even when no adapter exists yet.
            position = page + 1;
            if (list != null) msgs.addAll(list);
            // Before the adapter exists the messages stay in msgs, and the next result passes the
            // whole list on.
            if (adapter == null) return;
            adapter.setNewDatas(msgs);
            // More pages: the no-data view is hidden and load-more stays enabled. An empty first
            // page shows no-data. Any other last page marks the list drained.
            if (more) {
                empty.hideNoData();
                adapter.setLoadSuccess();
            } else if (page == 1 && msgs.size() == 0) {
                empty.showNoData();
            } else {
                adapter.setDataDrain();
            }
        });
    }

    class ViewHolder extends BaseViewHolder<ChatMsg> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(ChatMsg msg, int position) {
            // A message counts as the user's own only when someone is logged in and the stored
            // user's id equals the sender id; its name then shows as 我 and the content view is
            // marked selected.
            boolean mine = isLogin() && StorageUserHelper.getInstance().getUser().getId() == msg.getSenderId();
            tx(name, mine ? "我" : msg.getSender());
            content.setSelected(mine);
            tx(time, DateUtil.generateTime(msg.getTimeStamp()));
            tx(content, msg.getContent());
        }
    }
}
