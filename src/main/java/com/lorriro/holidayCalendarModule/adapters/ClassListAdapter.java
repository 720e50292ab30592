package com.lorriro.holidayCalendarModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.HolidayClassJobListModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The planner's class picker: classes grouped in one section per department, each section headed
 * by a row whose box selects or clears all of that department's classes (DepartmentToggle) and whose
 * tap expands or collapses it (ItemClickListener gets the header's position). Class rows are filled
 * by the screen's ClassItemBinder. The selection list is the screen's own, shared with this adapter.
 */
public class ClassListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SECTION = 0;
    private static final int TYPE_CLASS = 1;

    public interface DepartmentToggle {
        void onToggle(int position, boolean isChecked, int departmentId);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface ClassItemBinder {
        void bind(ClassViewHolder holder, HolidayClassJobListModel.DataBean.ClassroomsBean classroom, int position);
    }

    private final Context context;
    private final List<HolidayClassJobListModel.DataBean.ClassroomsBean> classes;
    private final List<HolidayClassJobListModel.DataBean.ClassroomsBean> selected;
    private final DepartmentToggle departmentToggle;
    private final ItemClickListener itemClickListener;
    private final ClassItemBinder binder;
    private final List<Integer> collapsed = new ArrayList<>();
    /** Each row: a department id (Integer) for a header, or a class. */
    private final List<Object> rows = new ArrayList<>();

    public ClassListAdapter(Context context, List<HolidayClassJobListModel.DataBean.ClassroomsBean> classes,
                            List<HolidayClassJobListModel.DataBean.ClassroomsBean> selected,
                            DepartmentToggle departmentToggle, ItemClickListener itemClickListener, ClassItemBinder binder) {
        this.context = context;
        this.classes = classes;
        this.selected = selected;
        this.departmentToggle = departmentToggle;
        this.itemClickListener = itemClickListener;
        this.binder = binder;
        buildRows();
        // the screen fills the class list it handed over and then calls notifyDataSetChanged
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildRows();
            }
        });
    }

    private void buildRows() {
        rows.clear();
        Map<Integer, List<HolidayClassJobListModel.DataBean.ClassroomsBean>> sections = new LinkedHashMap<>();
        for (HolidayClassJobListModel.DataBean.ClassroomsBean bean : classes) {
            Integer department = bean.getDepartment_id();
            if (!sections.containsKey(department)) sections.put(department, new ArrayList<>());
            sections.get(department).add(bean);
        }
        for (Map.Entry<Integer, List<HolidayClassJobListModel.DataBean.ClassroomsBean>> section : sections.entrySet()) {
            rows.add(section.getKey());
            if (!collapsed.contains(section.getKey())) rows.addAll(section.getValue());
        }
    }

    // ---- sections ----
    public int getSectionForPosition(int position) {
        for (int i = position; i >= 0; i--) {
            if (rows.get(i) instanceof Integer) return (Integer) rows.get(i);
        }
        return -1;
    }

    public boolean isSectionExpanded(int section) {
        return !collapsed.contains(section);
    }

    public void expandSection(int section) {
        collapsed.remove(Integer.valueOf(section));
        refreshItems();
    }

    public void collapseSection(int section) {
        if (!collapsed.contains(section)) collapsed.add(section);
        refreshItems();
    }

    public void expandAllSections() {
        collapsed.clear();
        refreshItems();
    }

    public void collapseAllSections() {
        collapsed.clear();
        for (Object row : rows) if (row instanceof Integer) collapsed.add((Integer) row);
        refreshItems();
    }

    // ---- items and selection ----
    public HolidayClassJobListModel.DataBean.ClassroomsBean getItem(int position) {
        Object row = rows.get(position);
        return row instanceof HolidayClassJobListModel.DataBean.ClassroomsBean ? (HolidayClassJobListModel.DataBean.ClassroomsBean) row : null;
    }

    public HolidayClassJobListModel.DataBean.ClassroomsBean getItemAt(int position) {
        return getItem(position);
    }

    public boolean isSelected(HolidayClassJobListModel.DataBean.ClassroomsBean item) {
        return item != null && selected.contains(item);
    }

    public boolean isItemSelected(HolidayClassJobListModel.DataBean.ClassroomsBean item) {
        return isSelected(item);
    }

    public void selectItem(HolidayClassJobListModel.DataBean.ClassroomsBean item) {
        if (item != null && !selected.contains(item)) selected.add(item);
        notifyDataSetChanged();
    }

    public void deselectItem(HolidayClassJobListModel.DataBean.ClassroomsBean item) {
        selected.remove(item);
        notifyDataSetChanged();
    }

    public void resetSelection() {
        selected.clear();
        notifyDataSetChanged();
    }

    /** Redraws the rows from the current classes, sections and selection. */
    public void refreshItems() {
        buildRows();
        notifyDataSetChanged();
    }

    public void refresh() {
        refreshItems();
    }

    public void notifyItems() {
        refreshItems();
    }

    public void refreshSelection() {
        notifyDataSetChanged();
    }

    public void updateSelectAllState() {
        notifyDataSetChanged();
    }

    private boolean isDepartmentSelected(int department) {
        boolean any = false;
        for (HolidayClassJobListModel.DataBean.ClassroomsBean bean : classes) {
            if (bean.getDepartment_id() == department) {
                any = true;
                if (!selected.contains(bean)) return false;
            }
        }
        return any;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof Integer ? TYPE_SECTION : TYPE_CLASS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_SECTION) {
            return new SectionViewHolder(inflater.inflate(R.layout.item_class_section, parent, false));
        }
        return new ClassViewHolder(inflater.inflate(R.layout.item_class_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SectionViewHolder) {
            final int department = (Integer) rows.get(position);
            SectionViewHolder section = (SectionViewHolder) holder;
            int count = 0;
            String name = "";
            for (HolidayClassJobListModel.DataBean.ClassroomsBean bean : classes) {
                if (bean.getDepartment_id() == department) {
                    count++;
                    name = bean.getDepartment_name();
                }
            }
            section.title.setText(name + " (" + count + ")");
            section.checkBox.setOnCheckedChangeListener(null);
            section.checkBox.setChecked(isDepartmentSelected(department));
            section.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
                if (departmentToggle != null) departmentToggle.onToggle(holder.getAdapterPosition(), isChecked, department);
            });
            section.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(holder.getAdapterPosition());
            });
        } else {
            binder.bind((ClassViewHolder) holder, getItem(position), position);
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(holder.getAdapterPosition());
            });
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class ClassViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public ClassViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView title;

        SectionViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cbDepartment);
            title = itemView.findViewById(R.id.tvDepartment);
        }
    }
}
