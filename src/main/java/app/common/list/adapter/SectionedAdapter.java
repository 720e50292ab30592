package app.common.list.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A RecyclerView adapter over a flat list of items split into sections: a header row comes before
 * the first item and after every item for which isLastInSection is true. A section can be
 * collapsed (its items hidden) and expanded again; sections start expanded.
 */
public abstract class SectionedAdapter<SH extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /** First item position of each section. */
    private final List<Integer> sectionStarts = new ArrayList<>();
    /** Item count of each section. */
    private final List<Integer> sectionSizes = new ArrayList<>();
    private final Set<Integer> collapsedSections = new HashSet<>();
    /** For each adapter position: the section index for a header, else -1. */
    private final List<Integer> rowSections = new ArrayList<>();
    /** For each adapter position: the item position (for a header, the section's first item). */
    private final List<Integer> rowItems = new ArrayList<>();
    private boolean built;

    protected SectionedAdapter() {
        // any change of the items (also a caller's notifyDataSetChanged) rebuilds the sections
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                built = false;
            }
        });
    }

    public abstract SH onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderViewHolder(SH holder, int itemPosition);

    public abstract void onBindItemViewHolder(VH holder, int itemPosition);

    public abstract int getContentItemCount();

    /** Whether the item at this position ends its section; not asked for the last item. */
    public abstract boolean isLastInSection(int itemPosition);

    private void buildSections() {
        sectionStarts.clear();
        sectionSizes.clear();
        int count = getContentItemCount();
        int start = 0;
        for (int i = 0; i < count; i++) {
            if (i == count - 1 || isLastInSection(i)) {
                sectionStarts.add(start);
                sectionSizes.add(i - start + 1);
                start = i + 1;
            }
        }
        buildRows();
        built = true;
    }

    private void buildRows() {
        rowSections.clear();
        rowItems.clear();
        for (int s = 0; s < sectionStarts.size(); s++) {
            rowSections.add(s);
            rowItems.add(sectionStarts.get(s));
            if (!collapsedSections.contains(s)) {
                for (int i = 0; i < sectionSizes.get(s); i++) {
                    rowSections.add(-1);
                    rowItems.add(sectionStarts.get(s) + i);
                }
            }
        }
    }

    private void ensureSections() {
        if (!built) {
            buildSections();
        }
    }

    /** Rebuilds the sections from the items and redraws the list. */
    public void refreshSections() {
        notifyDataSetChanged();
    }

    /** Expands every section again and rebuilds the sections from the items. */
    public void resetSections() {
        collapsedSections.clear();
        notifyDataSetChanged();
    }

    /** The index of the section that the row at this adapter position belongs to. */
    public int getSectionIndex(int adapterPosition) {
        ensureSections();
        for (int p = adapterPosition; p >= 0; p--) {
            if (rowSections.get(p) >= 0) {
                return rowSections.get(p);
            }
        }
        return 0;
    }

    public boolean isSectionExpanded(int sectionIndex) {
        return !collapsedSections.contains(sectionIndex);
    }

    public void expandSection(int sectionIndex) {
        collapsedSections.remove(sectionIndex);
        notifyDataSetChanged();
    }

    public void collapseSection(int sectionIndex) {
        collapsedSections.add(sectionIndex);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        ensureSections();
        return rowItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        ensureSections();
        return rowSections.get(position) >= 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, viewType) : onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ensureSections();
        if (rowSections.get(position) >= 0) {
            onBindHeaderViewHolder((SH) holder, rowItems.get(position));
        } else {
            onBindItemViewHolder((VH) holder, rowItems.get(position));
        }
    }
}
