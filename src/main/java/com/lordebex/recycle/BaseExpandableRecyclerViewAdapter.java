package com.lordebex.recycle;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Two-level list: each group row is followed by its child rows while it is expanded. Tapping an
 * expandable group row expands or folds it. Groups start folded.
 */
public abstract class BaseExpandableRecyclerViewAdapter<G extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<C>, C,
        GVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_GROUP = 1;
    public static final int TYPE_CHILD = 2;

    private final Set<G> expandGroups = Collections.newSetFromMap(new IdentityHashMap<G, Boolean>());

    public abstract int getGroupCount();

    public abstract G getGroupItem(int groupPosition);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, G groupItem, boolean expand);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(int groupPosition, CVH holder, G groupItem, C childItem);

    public boolean isExpand(G group) {
        return expandGroups.contains(group);
    }

    private int visibleChildCount(G group) {
        return group.isExpandable() && isExpand(group) ? group.getChildCount() : 0;
    }

    /**
     * {group position, child position or -1 for the group row itself}.
     */
    private int[] locate(int adapterPosition) {
        int p = adapterPosition;
        for (int g = 0; g < getGroupCount(); g++) {
            if (p == 0) return new int[]{g, -1};
            p--;
            int children = visibleChildCount(getGroupItem(g));
            if (p < children) return new int[]{g, p};
            p -= children;
        }
        throw new IndexOutOfBoundsException("position " + adapterPosition);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += 1 + visibleChildCount(getGroupItem(g));
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        final G group = getGroupItem(at[0]);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, group, isExpand(group));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (group.isExpandable()) {
                        toggle((GVH) holder, group);
                    }
                }
            });
        } else {
            onBindChildViewHolder(at[0], (CVH) holder, group, group.getChildAt(at[1]));
        }
    }

    private void toggle(GVH holder, G group) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        boolean expanding = !isExpand(group);
        if (expanding) {
            expandGroups.add(group);
            notifyItemRangeInserted(position + 1, group.getChildCount());
        } else {
            expandGroups.remove(group);
            notifyItemRangeRemoved(position + 1, group.getChildCount());
        }
        holder.onExpandStatusChanged(this, expanding);
    }

    public interface BaseGroupBean<C> {
        int getChildCount();

        boolean isExpandable();

        C getChildAt(int childIndex);
    }

    /**
     * Binds its ButterKnife fields itself.
     */
    public static abstract class BaseGroupViewHolder extends RecyclerView.ViewHolder {

        public BaseGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called when the user expands (true) or folds (false) this group.
         */
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
        }
    }
}
