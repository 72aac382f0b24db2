/*
 * Shows a four-column grid whose first cell is an add button and whose later cells show image
 * paths from a list of strings. Call create with the hosting activity or fragment first: it builds
 * the preview dialog and the chooser dialog, and the chooser's gallery and camera taps go to the
 * OnClickiListener. The host passes its activity results to getResult, which appends each selected
 * path, and a cell's delete icon removes its path. The list lives in the outer datas field, which
 * the inner adapter reads and writes directly.
 */
package com.renvenia.jiaozie.customview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordebex.tools.GlideTools;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.dialog.ImageChooseDialog;
import com.renvenia.jiaozie.dialog.PreviewDialog;
import com.renvenia.jiaozie.tools.PictureSelectorUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 带图片编辑的布局
 */

public class PhotoGridView extends RecyclerView {

    private PhotoAdapter adapter;
    /**
     * When false, the add button ignores taps and delete icons are hidden, but image preview still
     * works.
     */
    private boolean isClick = true;

    // 第一个位置是添加图片的按钮，图片从第二个位置开始
    private ArrayList<String> datas;

    private OnClickiListener listener;

    private ImageChooseDialog imgChooseDialog;

    private PreviewDialog previewDialog;

    public PhotoGridView(Context context) {
        this(context, null);
    }

    public PhotoGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The add cell does nothing until this runs, and image cells use previewDialog without a null
     * check, so this must run before any cell is tapped.
     */
    public void create(BaseActivity baseActivity) {
        previewDialog = new PreviewDialog(baseActivity);

        imgChooseDialog = new ImageChooseDialog(baseActivity);
        imgChooseDialog.setOnClickiListener(new ImageChooseDialog.OnClickiListener() {
            @Override
            public void onGallaryClick() {
                if (listener != null) {
                    listener.onGallaryClick();
                }
            }

            @Override
            public void onCameraClick() {
                if (listener != null) {
                    listener.onCameraClick();
                }
            }
        });
    }

    public void create(BaseFragment baseFragment) {
        previewDialog = new PreviewDialog(baseFragment.getActivity());

        imgChooseDialog = new ImageChooseDialog(baseFragment);
        imgChooseDialog.setOnClickiListener(new ImageChooseDialog.OnClickiListener() {
            @Override
            public void onGallaryClick() {
                if (listener != null) {
                    listener.onGallaryClick();
                }
            }

            @Override
            public void onCameraClick() {
                if (listener != null) {
                    listener.onCameraClick();
                }
            }
        });
    }

    // 调用onActivityResult
    public void getResult(int requestCode, Intent data) {
        // Only the two request codes below are handled; any other code is ignored, and a null
        // media list adds nothing.
        switch (requestCode) {
            case 10020:
            case 10021:
                List<LocalMedia> medias = PictureSelectorUtils.getResult(data);
                if (medias != null) {
                    for (int i = 0; i < medias.size(); i++) {
                        // Each path is appended with its own insert notification, so picking three
                        // images adds three cells at the end.
                        notifyItemInserted(medias.get(i).getPath());
                    }
                }
                break;
        }
    }

    private void init() {
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        datas = new ArrayList<>();
        adapter = new PhotoAdapter();
        setAdapter(adapter);
    }

    public void notifyItemInserted(String uri) {
        getDatas().add(uri);
        // Adapter position is list index plus one because of the add cell. After adding to a list
        // of two, the new path sits at index 2 and position 3, which equals the new size.
        adapter.notifyItemInserted(datas.size());
    }

    public void notifyDataSetChanged(ArrayList<String> datas) {
        // The caller's list is kept by reference, so its later changes show here after a refresh.
        this.datas = datas;
        adapter.notifyDataSetChanged();
    }

    /**
     * Goes through the adapter so that a null list is replaced with an empty one first; the live
     * list is returned.
     */
    public ArrayList<String> getDatas() {
        return adapter.getDatas();
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
        // Rebinds every cell so the delete icons pick up the new visibility.
        adapter.notifyDataSetChanged();
    }

    public void setOnClickiListener(OnClickiListener listener) {
        this.listener = listener;
    }

    private class PhotoAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.photo_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;


                // Position 0 is always the add button, even when the list is empty.
                if (i == 0) {
                    viewHolder.img.setImageResource(R.drawable.photo);
                    viewHolder.delete.setVisibility(View.INVISIBLE);
                    viewHolder.img.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isClick) return;
                            if (imgChooseDialog != null) {
                                imgChooseDialog.show();
                            }
                        }
                    });
                } else {
                    // Shift back by one for the add cell: position 3 reads datas index 2.
                    final int index = i - 1;
                    final String img = datas.get(index);
                    GlideTools.downloadImage(getContext(), img, viewHolder.img);
                    viewHolder.img.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            previewDialog.setImgUrl(img).show();
                        }
                    });
                    if (isClick) {
                        viewHolder.delete.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.delete.setVisibility(View.INVISIBLE);
                    }
                    viewHolder.delete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // index and i were captured when this cell was bound. The
                            // range-changed call rebinds the cells from i onward, so their
                            // captured positions match the shortened list.
                            datas.remove(index);
                            PhotoAdapter.this.notifyItemRemoved(i);
                            PhotoAdapter.this.notifyItemRangeChanged(i, datas.size());
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // One extra cell for the add button: a null or empty list gives 1, and three paths
            // give 4.
            return (datas == null || datas.size() == 0) ? 1 : datas.size() + 1;
        }

        public ArrayList<String> getDatas() {
            // Creates the outer list on first use, so callers such as notifyItemInserted never get
            // null.
            if (datas == null) datas = new ArrayList<>();
            return datas;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.delete)
        ImageView delete;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives the chooser dialog's gallery and camera taps, which are relayed only once a
     * listener has been set.
     */
    public interface OnClickiListener {
        void onGallaryClick();

        void onCameraClick();
    }

}
