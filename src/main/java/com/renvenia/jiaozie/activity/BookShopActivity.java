/*
 * A paged list of shop books, 15 per request. page holds the next page to request. A refresh
 * resets it to 1, load-more requests it as it stands, and a successful reply that reports more
 * pages increments it. Each reply is checked against the page it was sent for. A tap opens the
 * book's detail by id, and the cart button opens the shopping cart.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.OnLoadMoreListener;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ShopBookInfo;
import com.renvenia.jiaozie.info.base.BasePage;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

/**
 * 图书商城: the printed books of the current subject, paged; a book opens its detail, the cart
 * button the shopping cart.
 */
public class BookShopActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sent as the page size; whether more pages exist comes from the reply's hasNextPage, not from
     * the row count.
     */
    private static final int LIMIT = 15;
    private BaseRecycleLoadmoreAdapter<ShopBookInfo> adapter;
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_book_shop;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("图书商城");
        findViewById(R.id.shop_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the cart needs no login check here.
                Jump.to(activity, ShopCartActivity.class);
            }
        });
        swipe_refresh.setOnRefreshListener(this);
        adapter = new BaseRecycleLoadmoreAdapter<ShopBookInfo>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_book_shop;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new BookHolder(context, view);
            }
        };
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadList();
            }
        });
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<ShopBookInfo>() {
            @Override
            public void onItemClick(View view, ShopBookInfo info, int position, long itemId) {
                Jump.jumpBookShopDetailActivity(activity, info.getId());
            }
        });
        recycler.setAdapter(adapter);
        // Only the spinner is started here; the first page is requested from onRefresh.
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Suppose page is 3 with a request in flight when the user pulls to refresh. page becomes
        // 1, so the late page-3 reply finds 3 != 1 and is ignored.
        page = 1;
        loadList();
    }

    private void loadList() {
        // A response whose requested page no longer matches page when it arrives is dropped.
        final int reqPage = page;
        presenter.loadShopBookList(page, LIMIT, new DataCallBack<BasePage<ShopBookInfo>>() {
            @Override
            public void onSuccess(BasePage<ShopBookInfo> data) {
                if (reqPage != page) {
                    return;
                }
                swipe_refresh.setRefreshing(false);
                // Page 1 replaces the rows and switches the empty view. This relies on getDatas
                // returning a list, since its size is read.
                if (page == 1) {
                    adapter.setNewDatas(data.getDatas());
                    if (data.getDatas().size() == 0) {
                        empty.showNoData();
                    } else {
                        empty.hideNoData();
                    }
                } else {
                    adapter.addDatas(data.getDatas());
                }
                // page moves forward only when the server reports another page; a reply for page 1
                // with more pages sets it to 2.
                if (data.isHasNextPage()) {
                    page++;
                    adapter.setLoadSuccess();
                } else {
                    adapter.setDataDrain();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Stale errors are ignored as well.
                if (reqPage != page) {
                    return;
                }
                swipe_refresh.setRefreshing(false);
                // page is unchanged, so the next load-more retries the same page.
                adapter.setLoadFailed();
                toast(msg);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }

    class BookHolder extends BaseViewHolder<ShopBookInfo> {
        ImageView img;
        TextView name;
        TextView price;

        BookHolder(Context context, View itemView) {
            super(context, itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
        }

        @Override
        public void setContent(ShopBookInfo data, int position) {
            showImage(img, data.getLogoOne(), R.drawable.loading_small_icon);
            name.setText(data.getName());
            // Shows the discounted price as formatted by getDiscountPrice2Yuan.
            price.setText(data.getDiscountPrice2Yuan());
        }
    }
}
