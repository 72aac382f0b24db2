/*
 * Shows one book's details and its chapter catalog for the book id passed in the intent, and opens
 * the reading screen from either view. init reads the intent extras and sets up two tabs that
 * switch between the intro panel and the catalog list. It then loads the details, and only after
 * they succeed loads the catalog into the adapter. Tapping a catalog row opens a popup whose
 * choice starts reading that entry. The read button starts a chapter chosen from the intent id,
 * the saved progress or the first sub-chapter. onResume swaps an id of -1 for progress saved in
 * preferences.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.BookCatalogInfo;
import com.renvenia.jiaozie.info.BookDetailsInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopReadDetail;

import java.util.ArrayList;

/**
 * 图书详情
 */
public class ReadDetailActivity extends BaseActivity {

    private BaseNormalAdapter<BookCatalogInfo> adapter;
    @BindView(R.id.author)
    TextView author;
    /**
     * Defaults to -1 when the extra is absent; onResume may replace it with a saved chapter id,
     * and onClick branches on whether it is still -1.
     */
    private int id; //如果是指定的id，则直接进入阅读页，否则获取缓存中上次看到的章节，如果没有缓存，进去第一章
    @BindView(R.id.img)
    TextView img;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.intro_ll)
    View intro_ll;
    /**
     * Set only when the details load succeeds, so it stays null if the read button is pressed
     * before then or after a failed load.
     */
    private String name;
    private PopReadDetail pop;
    @BindView(R.id.read)
    TextView read;
    @BindView(R.id.recycler_ll)
    View recycler_ll;
    @BindView(R.id.subject)
    TextView subject;
    private String subjectCode;
    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    /**
     * Book id from the intent, defaulting to 0; it keys both network loads and the saved-progress
     * preference.
     */
    private int tcId;
    @BindView(R.id.title)
    TextView title;

    @Override
    public void init() {
        tcId = getIntent().getIntExtra("tcId", 0);
        id = getIntent().getIntExtra("id", -1);
        subjectCode=getIntent().getStringExtra("subjectCode");
        tablayout.setOnSimpleListener(new BaseTabLayout.OnSimpleListener() {
            @Override
            public void onTabSelected(Object tab, int position) {
                // Position 0 shows the intro and hides the list, position 1 does the reverse; any
                // other position leaves both panels unchanged.
                switch (position){
                    case 0:
                        intro_ll.setVisibility(View.VISIBLE);
                        recycler_ll.setVisibility(View.GONE);
                        break;
                    case 1:
                        intro_ll.setVisibility(View.GONE);
                        recycler_ll.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        tablayout.addCustomTab("详情",true);
        tablayout.addCustomTab("目录",false);
        adapter=  new BaseNormalAdapter<BookCatalogInfo>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_read_details;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<BookCatalogInfo>() {
            @Override
            public void onItemClick(View view, BookCatalogInfo o, int position, long itemId) {
                    // pop is assigned later in init, but this only runs on a user tap, by which
                    // time init has finished.
                    pop.show(o);
            }
        });
        recycler.setAdapter(adapter);
        pop = new PopReadDetail(this, new PopReadDetail.OnPopClickListener() {
            @Override
            public void onItemClick(int position, BookCatalogInfo info) {
                // Uses the chosen entry's own name and ids rather than the book's, so the reader
                // opens that exact entry.
                start(info.getName(), info.getSubjectCode(), info.getTcId(), info.getId());
            }
        });
        presenter.loadBookDetail(tcId, new DataCallBack<BookDetailsInfo>() {
            @Override
            public void onSuccess(BookDetailsInfo info) {
                img.setText(info.getSubjectName());
                title.setText(info.getName());
                subject.setText(info.getSubjectName());
                author.setText(info.getAuthor());
                intro.setText(info.getRemark());
                name = info.getName();
                // Nested in the details success, so a failed details load shows one toast and
                // never requests the catalog.
                presenter.loadBookCatalog(tcId, new DataCallBack<ArrayList<BookCatalogInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<BookCatalogInfo> list) {
                        adapter.setNewDatas(list);
                    }

                    @Override
                    public void onError(String code, String message) {
                        toast(message);
                    }
                });
            }

            @Override
            public void onError(String code, String message) {
                toast(message);
            }
        });
    }

    @OnClick({R.id.read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.read:
                //处理继续阅读
                if (id == -1) {
                   // With no chapter id the first sub-chapter of the first catalog entry is used.
                   // For example, an entry whose children are [c1, c2] starts c1 with its
                   // subjectCode, tcId and id. An empty catalog or childless first entry falls
                   // back to the intent values with id -1.
                   if(adapter.getData().size()>0){
                     if(adapter.getData().get(0).getChildren().size()>0){
                          BookCatalogInfo catalog=adapter.getData().get(0).getChildren().get(0);
                         start(name, catalog.getSubjectCode(), catalog.getTcId(), catalog.getId());
                        }else {
                         start(name, subjectCode, tcId, id);
                     }
                   }else {
                         start(name, subjectCode, tcId, id);
                   }
                } else {
                    start(name, subjectCode, tcId, id);
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (id == -1) {
            // The key joins "library:" and the book id, e.g. tcId 12 gives "library:12". Once id
            // holds a chapter the lookup is skipped on later resumes.
            int temp = (int) PreferenceUtils.getInstance().get("library:" + tcId, -1);
            if (temp == -1) {
                return;
            } else {
                id = temp;
            }
        }
        // Reached when an id came from the intent or from preferences; with neither, the early
        // return keeps the layout's button text.
        read.setText("继续阅读");
    }

    /**
     * Every path to the reading screen goes through here with the book name, subject code, book id
     * and chapter id.
     */
    private void start(String name, String subjectCode, int tcId, int id) {
       Jump.jumpReadContentActivity(this,name,subjectCode,tcId,id);
    }

    class ViewHolder extends BaseViewHolder<BookCatalogInfo> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.catalog)
        TextView catalog;
        @BindView(R.id.read)
        TextView read;
        @BindView(R.id.more)
        ImageView more;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(BookCatalogInfo o, int position) {
            // %1$02d zero-pads the order number to two digits, so ordNum 3 with name "Intro" shows
            // "第03章    Intro".
            title.setText(String.format("第%1$02d章    %2$s",o.getOrdNum(),o.getName()));
            // The second line shows the name of the first sub-chapter and is cleared when no
            // sub-chapters exist.
            if(o.getChildren().size()>0){     //取子目录
                catalog.setText(o.getChildren().get(0).getName());
            }else {
                catalog.setText("");
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_read_detail;
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }
}
