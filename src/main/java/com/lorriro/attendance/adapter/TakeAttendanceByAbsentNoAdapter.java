/*
 * Shows one row per class for taking attendance by absent roll numbers, driven throughout by
 * filteredItems. A class with status 1 gets a read-only summary of submitted attendance. Any other
 * class gets an input where a roll number ended with a space or comma becomes a removable chip in
 * the model's tag list, plus an upload icon that asks for confirmation before handing model and
 * tags to the listener. getFilter narrows rows by class name, and since both lists hold the same
 * model objects, typed tags survive a change of filter.
 */
package com.lorriro.attendance.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lorriro.attendance.callbacks.AttendanceItemListener;
import com.lorriro.attendance.model.ClasswiseAttendanceModel;
import com.lorriro.attendance.viewUi.RoundProgressBar;
import com.myclasscampus.lorriro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TakeAttendanceByAbsentNoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private static final String TAG = TakeAttendanceByAbsentNoAdapter.class.getSimpleName();
    /**
     * Rows actually shown; count, view types, binding and the submit and tag handlers all index
     * into this list. The filter replaces it, and on an empty query it becomes the very same list
     * object as items.
     */
    ArrayList<ClasswiseAttendanceModel.ClassWiseDataModel> filteredItems = new ArrayList<>();
    /**
     * Full set kept for filtering; the constructor copies the given list into it and into
     * filteredItems, so neither is the caller's list, though the model objects inside are shared.
     */
    private ArrayList<ClasswiseAttendanceModel.ClassWiseDataModel> items;
    /**
     * Package-visible so the submit dialog can use it as its context.
     */
    Activity activity;
    /**
     * View type codes: a class whose status is 1 uses the read-only summary layout, any other the
     * entry layout.
     */
    private int viewTypeItem = 0;
    private int viewTypeDisplay = 1;
    /**
     * Optional; both the submit confirmation and the summary row's click check it for null before
     * use.
     */
    AttendanceItemListener listener;

    public TakeAttendanceByAbsentNoAdapter(Activity activity, ArrayList<ClasswiseAttendanceModel.ClassWiseDataModel> items) {
        this.items = new ArrayList<>();
        this.activity = activity;
        this.items.clear();
        this.items.addAll(items);
        filteredItems.clear();
        filteredItems.addAll(items);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter. An item matches when its lowercased class name contains
        // the lowercased query, e.g. query "b" keeps "Class 8-B"; an empty query keeps every item.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<ClasswiseAttendanceModel.ClassWiseDataModel> filterList = new ArrayList<>();
                if (charString.equalsIgnoreCase("")) {
                    filterList = items;
                } else {
                    for (ClasswiseAttendanceModel.ClassWiseDataModel item : items) {
                        if (item.getClassName().toLowerCase().contains(charString.toLowerCase())) {
                            filterList.add(item);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because both branches above produce an ArrayList.
                filteredItems = (ArrayList<ClasswiseAttendanceModel.ClassWiseDataModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Status 1 selects the summary view; this must agree with onCreateViewHolder, which picks
        // the layout from the returned type.
        if (filteredItems.get(position).getStatus() == 1)
            return viewTypeDisplay;
        return viewTypeItem;
    }

    public void setListener(AttendanceItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than view type, which gives the same split since each
        // type creates one holder class.
        if (holder instanceof TakeAttendanceDisplayViewHolder)
            ((TakeAttendanceDisplayViewHolder) holder).bind(position);
        else if (holder instanceof TakeAttendanceViewHolder)
            ((TakeAttendanceViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == viewTypeDisplay) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_show_take_by_absent, parent, false);
            holder = new TakeAttendanceDisplayViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.classwise_take_attendance_by_absent_item, parent, false);
            holder = new TakeAttendanceViewHolder(view);
        }
        return holder;
    }

    public class TakeAttendanceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvQrAttendance)
        TextView tvQrAttendance;

        @BindView(R.id.tagEditTextAbsentNo)
        AppCompatEditText tagEditTextAbsentNo;

        @BindView(R.id.tag_group)
        ChipGroup tagGroup;

        @BindView(R.id.ivUpload)
        ImageView ivUpload;

        public TakeAttendanceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Exact, case-sensitive match; a null list contains nothing.
         */
        public boolean containsTag(List<String> list, final String name) {
            if (list != null)
                for (String item : list) {
                    if (item.equals(name)) {
                        return true;
                    }
                }
            return false;
        }

        /**
         * Rebuilds the chip group from scratch, so a recycled holder drops the chips of the row it
         * showed before.
         */
        private void renderTags(ChipGroup chipGroup, final List<String> tags) {
            if (tags == null)
                return;
            String logMessage = "setTag: " + tags.toString();
            chipGroup.removeAllViews();
            for (int i = 0; i < tags.size(); i++) {
                final String text = tags.get(i);
                // The wrapper applies ChipStyle as the chip's theme.
                final Chip chip = new Chip(new ContextThemeWrapper(itemView.getContext(), R.style.ChipStyle));
                // 5 dp converted to pixels for this screen, e.g. 10 px at density 2.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                        itemView.getContext().getResources().getDisplayMetrics());
                chip.setPadding(padding, padding, padding, padding);
                chip.setText(text);
                chip.setCloseIconResource(R.drawable.ic_action_navigation_close);
                chip.setCloseIconEnabled(true);
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list passed in is the model's own, so closing a chip removes the
                        // roll number from what will be submitted without a re-bind.
                        tags.remove(text);
                        chipGroup.removeView(chip);
                    }
                });
                chipGroup.addView(chip);
            }
        }

        /**
         * Either character ends a roll number while typing.
         */
        private String spaceSeparator = " ";
        private String commaSeparator = ",";
        private TextWatcher textWatcher;

        @SuppressLint("ClickableViewAccessibility")
        public void bind(final int position) {
            final ClasswiseAttendanceModel.ClassWiseDataModel model = filteredItems.get(position);
            String logMessage = "bindView: [" + position + "]" + filteredItems.get(position).toString();
            tvQrAttendance.setText(model.getClassName());

            // Storing the position on the field's tag lets the watcher index filteredItems; the
            // tag is overwritten on every bind.
            tagEditTextAbsentNo.setTag(position);
            if (filteredItems.get(position).getTagList() != null)
                renderTags(tagGroup, filteredItems.get(position).getTagList());
            else
                {
                    // A missing tag list is replaced with an empty one on the model, so chip
                    // removal and the watcher have a list to change.
                    getAdapter().filteredItems.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).setTagList(new ArrayList<>());
                    renderTags(tagGroup, filteredItems.get(position).getTagList());
                }

            // The watcher from the previous bind is removed before a new one is added, and the
            // watcher reads the current tag.
            if (textWatcher != null)
                tagEditTextAbsentNo.removeTextChangedListener(textWatcher);
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // A trailing space or comma completes one roll number and turns it into a tag.
                @Override
                public void afterTextChanged(Editable s) {
                    // Also covers the re-entry caused by setText(""), which fires this method
                    // again with empty text and so does nothing.
                    if (tagEditTextAbsentNo.getText().toString().length() > 0) {
                        String logMessage = "afterTextChanged: " + tagEditTextAbsentNo.getTag().toString();
                        String tags = String.valueOf(s);
                        if (tags.endsWith(spaceSeparator) || tags.endsWith(commaSeparator)) {
                            // A leading space or comma clears the field and adds nothing; e.g.
                            // typing just "," or " 12 " is rejected.
                            if (tags.startsWith(spaceSeparator) || tags.startsWith(commaSeparator)) {
                                tagEditTextAbsentNo.setText("");
                                Toast.makeText(itemView.getContext(), "Start with space and comma not valid.", Toast.LENGTH_LONG).show();
                            } else if (tags.endsWith(commaSeparator)) {
                                // Comma case: the comma is cut first, e.g. "12," becomes "12",
                                // which is then checked for duplicates and added.
                                tags = tags.substring(0, tags.length() - 1);
                                // A still-null tag list is created here with the number as its
                                // first entry, so no duplicate check is needed.
                                if (getAdapter().filteredItems.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).getTagList() == null) {
                                    getAdapter().filteredItems.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).setTagList(new ArrayList<>());
                                    getAdapter().filteredItems.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).getTagList().add(tags.replaceAll(",", "").trim());
                                    tagEditTextAbsentNo.setText("");
                                    // Re-binding the row rebuilds the chips, so the new number
                                    // appears as a chip.
                                    getAdapter().notifyItemChanged(Integer.parseInt(tagEditTextAbsentNo.getTag().toString()));
                                } else {
                                    if (!containsTag(getAdapter().filteredItems.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).getTagList(), tags.trim())) {
                                        getAdapter().filteredItems.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).getTagList().add(tags.replaceAll(",", "").trim());
                                        tagEditTextAbsentNo.setText("");
                                        getAdapter().notifyItemChanged(Integer.parseInt(tagEditTextAbsentNo.getTag().toString()));
                                    } else {
                                        // A duplicate is dropped and only the field is cleared.
                                        tagEditTextAbsentNo.setText("");
                                        Toast.makeText(itemView.getContext(), "This roll number already added.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } else {
                                // Space case: nothing is cut before adding, because trim removes
                                // the trailing space, e.g. "12 " is checked and added as "12".
                                if (getAdapter().filteredItems.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).getTagList() == null) {
                                    getAdapter().filteredItems.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).setTagList(new ArrayList<>());
                                    getAdapter().filteredItems.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).getTagList().add(tags.replaceAll(",", "").trim());
                                    tagEditTextAbsentNo.setText("");
                                    getAdapter().notifyItemChanged(Integer.parseInt(tagEditTextAbsentNo.getTag().toString()));
                                } else {
                                    if (!containsTag(getAdapter().filteredItems.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).getTagList(), tags.trim())) {
                                        getAdapter().filteredItems.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).getTagList().add(tags.replaceAll(",", "").trim());
                                        tagEditTextAbsentNo.setText("");
                                        getAdapter().notifyItemChanged(Integer.parseInt(tagEditTextAbsentNo.getTag().toString()));
                                    } else {
                                        tagEditTextAbsentNo.setText("");
                                        Toast.makeText(itemView.getContext(), "This roll number already added.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    }
                }
            };
            tagEditTextAbsentNo.addTextChangedListener(textWatcher);

            // A new submit listener on each bind carries the current model and position to the
            // dialog.
            ivUpload.setOnClickListener(new SubmitClickListener(TakeAttendanceViewHolder.this, model, position));
        }

        /**
         * Gives the outer adapter to the submit listeners, which hold only this holder.
         */
        final TakeAttendanceByAbsentNoAdapter getAdapter() {
            return TakeAttendanceByAbsentNoAdapter.this;
        }
    }

    public class TakeAttendanceDisplayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvQrAttendance)
        TextView tvQrAttendance;

        @BindView(R.id.tvTotalAbsentPresent)
        TextView tvTotalAbsentPresent;

        @BindView(R.id.tvFilledBy)
        TextView tvFilledBy;

        @BindView(R.id.tvFilledTime)
        TextView tvFilledTime;

        @BindView(R.id.roundProgressBar)
        RoundProgressBar roundProgressBar;

        public TakeAttendanceDisplayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills the summary row for an already submitted class from its sub data: name, filled
         * time, progress ring, filler name and a present/total count.
         */
        public void bind(int position) {
            ClasswiseAttendanceModel.ClassWiseDataModel item = filteredItems.get(position);
            tvQrAttendance.setText(item.getClassName());

            // Converts the 24-hour time into 12-hour form, e.g. "14:05:30" becomes "02:05:PM" in
            // an English locale; an unparsable time shows a dash, like a missing one.
            if (item.getSub_data().getAttendanceTime() != null && !item.getSub_data().getAttendanceTime().equalsIgnoreCase("")) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                SimpleDateFormat df = new SimpleDateFormat("hh:mm:a");

                Date dateInput = null;
                try {
                    dateInput = sdf.parse(item.getSub_data().getAttendanceTime());
                    tvFilledTime.setText("Filled Time: " + df.format(dateInput));
                } catch (ParseException e) {
                    e.printStackTrace();
                    tvFilledTime.setText("Filled Time: -");
                }
            } else {
                tvFilledTime.setText("Filled Time: -");
            }

            // The ring is hidden when nobody is present; otherwise its maximum is present plus
            // absent, e.g. 18 present and 2 absent gives progress 18 of 20.
            if (item.getSub_data().getTotalPresent() != 0) {
                roundProgressBar.setVisibility(View.VISIBLE);
                roundProgressBar.setMax(item.getSub_data().getTotalPresent() + item.getSub_data().getTotalAbsent());
                roundProgressBar.setProgress(item.getSub_data().getTotalPresent());
            } else {
                roundProgressBar.setVisibility(View.GONE);
            }
            tvFilledBy.setText("Filled by: " + item.getSub_data().getTakenBy());
            // This total also counts leave, e.g. 18 present, 2 absent and 1 on leave reads
            // "18/21", so it can differ from the ring's maximum.
            tvTotalAbsentPresent.setText(item.getSub_data().getTotalPresent() + "/" + (item.getSub_data().getTotalPresent() + item.getSub_data().getTotalAbsent() + item.getSub_data().getTotalLeave()));
            // Tapping the row hands the item's info to the listener, if one is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onHistoryClick(item.getInfo());
                }
            });
        }
    }
}
