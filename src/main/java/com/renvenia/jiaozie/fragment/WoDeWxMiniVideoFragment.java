/*
 * Shows a paged list of the user's mini videos with pull-to-refresh and load-more. A refresh
 * resets page to 1 and calls loadVideos, and the adapter's load-more listener calls the same
 * method. loadVideos asks the presenter for 15 items of the current page. On success, page 1
 * replaces the list and later pages are appended, and page moves forward only when the server
 * reports another page. Tapping a row opens the course for that item's id.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.MiniVideoInfo;
import com.renvenia.jiaozie.info.base.BasePage;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;

import java.util.ArrayList;

public class WoDeWxMiniVideoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    DataAdapter adapter;
    /**
     * Next page to request. onRefresh sets it to 1, and it goes up only after a page loads and
     * more pages remain.
     */
    int page;

    public void onActivityCreated() {
        swipe_refresh.setOnRefreshListener(this);
        adapter = new DataAdapter();
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadVideos();
            }
        });
        recycler.setAdapter(adapter);
    }

    /**
     * Only turns the spinner on; it does not call loadVideos itself.
     */
    public void lazyLoad() {
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        loadVideos();
    }

    void loadVideos() {
        presenter.getMyWxMiniVideos(page, 15, new DataCallBack<BasePage<MiniVideoInfo>>() {
            @Override
            public void onSuccess(BasePage<MiniVideoInfo> data) {
                ArrayList<MiniVideoInfo> list = data.getDatas();

                // Page 1 replaces the data. For example, an empty first page ends load-more and
                // shows the empty layout, while 15 items with a next page move page to 2, so the
                // next load-more requests page 2.
                if (page == 1) {
                    // The result is copied into a new list, and that list is handed to the
                    // adapter.
                    adapter.setNewInstance(new ArrayList<>(list));

                    if (list.size() == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                        adapter.setEmptyView(R.layout.view_empty);
                    } else {
                        adapter.setUseEmpty(false);
                        if (data.isHasNextPage()) {
                            page++;
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                } else {
                    // Later pages are appended to the current rows. An empty later page adds
                    // nothing but still follows hasNextPage.
                    adapter.addData(list);
                    adapter.setUseEmpty(false);
                    if (data.isHasNextPage()) {
                        page++;
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
                swipe_refresh.setRefreshing(false);
            }

            @Override
            public void onError(String code, String error) {
                swipe_refresh.setRefreshing(false);
                adapter.setUseEmpty(false);
                // page is left unchanged, so a retry asks for the same page again. A failed first
                // load marks load-more complete, while a failed later page marks it failed.
                if (page == 1) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                toast(error);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.frag_wode_wxmini_video;
    }

    class DataAdapter extends BaseQuickAdapter<MiniVideoInfo, BaseViewHolder> implements LoadMoreModule {
        public DataAdapter() {
            super(R.layout.item_wode_wxmini_video);
        }

        @Override
        protected void convert(BaseViewHolder holder, MiniVideoInfo data) {
            TextView shortcut = holder.getView(R.id.shortcut);
            WordImgTextView title = holder.getView(R.id.title);
            TextView study = holder.getView(R.id.study);
            // The study view is hidden in every row of this list.
            study.setVisibility(View.INVISIBLE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TorlevoParameterUtils.courseTo(getContext(), data.getId());
                }
            });

            shortcut.setText(data.getSubjectName());
            title.setTitleFromHtml(data.getName());
        }
    }
}
