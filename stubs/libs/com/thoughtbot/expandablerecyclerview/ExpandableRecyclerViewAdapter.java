// Stand-in for expandablerecyclerview (com.thoughtbot:expandablerecyclerview 1.0 is built on the support library's RecyclerView and can't be used with AndroidX): groups and, under each expanded group, its items, as one flat list.
package com.thoughtbot.expandablerecyclerview;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupViewHolder.OnGroupClickListener {

    private static final String EXPAND_STATE_MAP = "expandable_recyclerview_adapter_expand_state_map";
    private static final int CHILD = 1;
    private static final int GROUP = 2;

    protected List<? extends ExpandableGroup> groups;
    private boolean[] expanded;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    /** {group index, child index or -1 for the group row} of a flat position. */
    private int[] unflatten(int flatPos) {
        int pos = 0;
        for (int g = 0; g < groups.size(); g++) {
            if (pos == flatPos) {
                return new int[]{g, -1};
            }
            pos++;
            if (g < expanded.length && expanded[g]) {
                int count = groups.get(g).getItemCount();
                if (flatPos < pos + count) {
                    return new int[]{g, flatPos - pos};
                }
                pos += count;
            }
        }
        throw new IndexOutOfBoundsException("position " + flatPos);
    }

    @Override
    public int getItemCount() {
        int count = groups.size();
        for (int g = 0; g < groups.size() && g < expanded.length; g++) {
            if (expanded[g]) {
                count += groups.get(g).getItemCount();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = unflatten(position);
        ExpandableGroup group = groups.get(at[0]);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
            if (expanded[at[0]]) {
                ((GVH) holder).expand();
            } else {
                ((GVH) holder).collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
        }
    }

    @Override
    public boolean onGroupClick(int flatPos) {
        int g = unflatten(flatPos)[0];
        expanded[g] = !expanded[g];
        // Redraws the whole list, where the library notifies only the toggled group row and the
        // inserted or removed child rows, so no expand or collapse animation runs here.
        notifyDataSetChanged();
        return expanded[g];
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        int g = groups.indexOf(group);
        return g >= 0 && expanded[g];
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBooleanArray(EXPAND_STATE_MAP, expanded);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(EXPAND_STATE_MAP)) {
            boolean[] saved = savedInstanceState.getBooleanArray(EXPAND_STATE_MAP);
            if (saved != null && saved.length == groups.size()) {
                expanded = saved;
                notifyDataSetChanged();
            }
        }
    }
}
