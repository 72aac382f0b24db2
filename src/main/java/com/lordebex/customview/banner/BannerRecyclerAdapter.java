/*
 * Banner adapter that inflates one configured layout per page and fills its ImageView through
 * GlideTools with the item's image URL and defImg. Every page sends its click and each touch event
 * to the single listener set by setOnItemClickListener. Both handlers call that listener without a
 * null check, so it must be set before any page is touched or clicked.
 */
package com.lordebex.customview.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordebex.R;
import com.lordebex.tools.GlideTools;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerRecyclerAdapter extends BannerAdapter<BannerInterface, BannerRecyclerAdapter.ViewHolder> {

    private Context context;
    int layout,defImg;

    public BannerRecyclerAdapter(Context context,int defImg,int layout,List<BannerInterface> datas) {
        super(datas);
        this.context = context;
        this.defImg=defImg;
        this.layout=layout;
    }

    public BannerRecyclerAdapter(Context context,int defImg,int layout) {
        // Starts with no data list; items reach the base adapter some other way.
        super(null);
        this.context = context;
        this.defImg=defImg;
        this.layout=layout;
    }
    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(layout, parent, false);
        // -1 is MATCH_PARENT, so each page fills the banner whatever layout params the inflated
        // root had.
        item.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new ViewHolder(item);
    }

    @Override
    public void onBindView(final ViewHolder holder, final BannerInterface data, final int position, final int size) {
        // The layout must contain an ImageView with id img, or holder.img is null here.
        GlideTools.downloadImage(context,data.getImgUrl(),holder.img,defImg);
        // The bound item is kept as the view's tag so code holding only the view can read it.
        holder.itemView.setTag(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(data, position, size);
            }
        });
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mOnItemClickListener.onTouch(v, event);
                // Returning false leaves the event unconsumed, so the click listener above still
                // fires.
                return false;
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
        }
    }

    private OnItemClickListener<BannerInterface> mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<BannerInterface> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<E extends BannerInterface> {
        void onItemClick(BannerInterface data, int position, int size);

        void onTouch(View v, MotionEvent motionEvent);
    }
}
