/*
 * Reads the book id from the intent and loads the detail once in init. From the reply it fills the
 * cover, name, price, the HTML introduction and catalog, one inflated row per author, and the
 * same-subject books, whose taps open another detail screen. The cart button works without login.
 * Add-to-cart and buy both require login, and both add one copy to the cart. Buy then opens the
 * cart, while add only shows a toast.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.lordebex.tools.GlideTools;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.BookShopAuthorInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ShopBookDetailInfo;
import com.renvenia.jiaozie.info.ShopBookInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

/**
 * 图书详情 ("id"): cover, price, introduction, catalog, authors and books of the same subject.
 * Books are bought through the shopping cart, which holds the delivery address.
 */
public class BookShopDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Defaults to 0 when the intent has no "id"; used both for the detail request and for adding
     * to the cart.
     */
    private int id;
    /**
     * Same-subject books, shown without paging.
     */
    private BaseNormalAdapter<ShopBookInfo> related;

    @Override
    public int getContentView() {
        return R.layout.activity_book_shop_detail;
    }

    @Override
    public void init() {
        id = getIntent().getIntExtra("id", 0);
        getBaseToolBar().setTitle("图书详情");
        findViewById(R.id.shop_cart).setOnClickListener(this);
        findViewById(R.id.cart_add).setOnClickListener(this);
        findViewById(R.id.buy).setOnClickListener(this);
        related = new BaseNormalAdapter<ShopBookInfo>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_book_shop;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new BookHolder(context, view);
            }
        };
        related.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<ShopBookInfo>() {
            @Override
            public void onItemClick(View view, ShopBookInfo info, int position, long itemId) {
                Jump.jumpBookShopDetailActivity(activity, info.getId());
            }
        });
        ((BaseRecyclerView) findViewById(R.id.related)).setAdapter(related);
        // Loaded once, with no refresh; a failure only toasts and leaves the views as laid out.
        presenter.loadShopBookDetail(id, new DataCallBack<ShopBookDetailInfo>() {
            @Override
            public void onSuccess(ShopBookDetailInfo data) {
                // The reply's book is used without a null check, so the detail must include it.
                ShopBookInfo book = data.getBook();
                GlideTools.downloadImage(activity, book.getLogoOne(), (ImageView) findViewById(R.id.img), R.drawable.loading_small_icon);
                ((TextView) findViewById(R.id.name)).setText(book.getName());
                ((TextView) findViewById(R.id.price)).setText(book.getDiscountPrice2Yuan());
                // The introduction and catalog are filled only when the reply includes book
                // details.
                if (data.getBookDetail() != null) {
                    ((WordImgTextView) findViewById(R.id.content)).setTitleFromHtml(data.getBookDetail().getContent());
                    ((WordImgTextView) findViewById(R.id.catalog)).setTitleFromHtml(data.getBookDetail().getCatalog());
                }
                LinearLayout authors = findViewById(R.id.authors);
                // Cleared first so filling the section again does not stack the authors twice.
                authors.removeAllViews();
                if (data.getAuthor() != null) {
                    for (BookShopAuthorInfo author : data.getAuthor()) {
                        // The parent is passed so the row gets LinearLayout parameters, with
                        // attach false because addView adds it next.
                        View row = LayoutInflater.from(activity).inflate(R.layout.item_act2_title, authors, false);
                        ((TextView) row.findViewById(R.id.title)).setText(author.getName());
                        ((TextView) row.findViewById(R.id.desc)).setText(author.getDescp());
                        authors.addView(row);
                    }
                }
                related.setNewDatas(data.getSubjectBook());
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The cart check comes before the login check, so the cart opens for visitors too.
        if (v.getId() == R.id.shop_cart) {
            Jump.to(this, ShopCartActivity.class);
            return;
        }
        // A user who is not logged in is sent to login and nothing is added.
        if (!isLogin()) {
            toLogin();
            return;
        }
        // Captured before the asynchronous call so the callback knows which button started it.
        boolean buy = v.getId() == R.id.buy;
        // Both buttons add one copy of this book; they differ only in what happens after success.
        presenter.shopCartAdd(id, 1, new DataCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (buy) {
                    Jump.to(activity, ShopCartActivity.class);
                } else {
                    toast("已加入购物车");
                }
            }

            @Override
            public void onError(String code, String msg) {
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
