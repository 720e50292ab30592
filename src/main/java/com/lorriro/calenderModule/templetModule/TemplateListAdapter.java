/*
 * Shows event templates in a RecyclerView and reports a row tap, an edit choice or a confirmed
 * delete back through OnTemplateClick. Rows are drawn from filteredList, which CustomFilter
 * rebuilds in place from arrayList by a case-insensitive match on title or description. The filter
 * then refreshes the adapter and passes the match count to TemplateListingActivity.updateView.
 * Both lists are the caller's own instances, not copies, so changes on either side are shared.
 * Each row's overflow icon opens a popup offering edit and delete; whether the icon shows depends
 * on canEditDeleteTemplate and the row's owner.
 */
package com.lorriro.calenderModule.templetModule;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.TemplateList;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

import java.util.ArrayList;

public class TemplateListAdapter extends RecyclerView.Adapter<TemplateListAdapter.ViewHolder> implements Filterable {

  /**
   * A single popup shared by all rows; whether it is showing decides if the next overflow tap
   * opens a new one or only closes it.
   */
  private PopupWindow pWindow;
    private Context mContext;
    private OnTemplateClick callback;
    /**
     * These initial empty lists are replaced by the constructor's arguments: arrayList is the full
     * set the filter searches, and filteredList is what getItemCount and onBindViewHolder read.
     */
    private ArrayList<TemplateList.EventsBean> arrayList = new ArrayList<>();
    private ArrayList<TemplateList.EventsBean> filteredList = new ArrayList<>();
    private CustomFilter mFilter;
    /**
     * True shows the overflow icon on every row; false limits it to rows whose user id matches the
     * stored one.
     */
    private boolean canEditDeleteTemplate;

    /*
 * callback
 *
 * To notify selection, edit and delete of a template
 *
 * */
    public interface OnTemplateClick {
        void onSelectedTemplate(TemplateList.EventsBean eventsBean);

        void onEditTemplate(TemplateList.EventsBean eventsBean);
        void onDeleteTemplate(TemplateList.EventsBean eventsBean);

    }

    /*
     * Constructor
     * */
    public TemplateListAdapter(ArrayList<TemplateList.EventsBean> arrayList, ArrayList<TemplateList.EventsBean> filteredList, boolean canEditDeleteTemplate, Context context, OnTemplateClick callback) {
        this.arrayList = arrayList;
        this.filteredList = filteredList;
        mContext = context;
        this.callback = callback;
        this.canEditDeleteTemplate = canEditDeleteTemplate;

        // One filter per adapter, bound to this instance so its publishResults refreshes this
        // adapter.
        mFilter = new CustomFilter(TemplateListAdapter.this);


    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a search only the matches are shown.
        return filteredList.size();
    }



    /**
     * Toggles the popup: a tap while it is showing only dismisses it, any other tap builds a new
     * popup anchored under imgMore. The edit and delete listeners are bound to this row's
     * eventsBean.
     */
    public void popUpEditDeleteSpam(TemplateList.EventsBean eventsBean, ImageView imgMore) {



        // The menu is inflated through the application context with no parent, so its size comes
        // from the WRAP_CONTENT popup.
        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.element_discussion_list_edit, null,
                false);

        if (pWindow != null && pWindow.isShowing()) {
            pWindow.dismiss();
        } else {
            pWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    false);
            pWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);

            pWindow.showAsDropDown(imgMore);
        }


        final TextView edit = layout.findViewById(R.id.tvElementDiscussionListEdit);
        final TextView delete = layout.findViewById(R.id.tvElementDiscussionListDelete);
        final TextView watchList = layout.findViewById(R.id.tvElementDiscussionWatchList);

        // The shared menu layout also holds a watch-list entry, hidden here so only edit and
        // delete appear.
        watchList.setVisibility(View.GONE);
        edit.setVisibility(View.VISIBLE);
        delete.setVisibility(View.VISIBLE);


        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each choice dismisses the popup before acting; edit goes straight to the
                // callback with no confirmation.
                pWindow.dismiss();

                callback.onEditTemplate(eventsBean);

            }
        });

        delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                pWindow.dismiss();

                // Delete needs confirmation: onDeleteTemplate is called only from the positive
                // button, and the negative button just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(mContext.getString(R.string.deleteTemplateTitle));
                builder.setMessage(mContext.getString(R.string.deleteTemplateMessage));
                builder.setPositiveButton(mContext.getString(R.string.historyAttendanceDelete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        callback.onDeleteTemplate(eventsBean);

                    }
                });
                builder.setNegativeButton(mContext.getString(R.string.historyAttendanceCancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });

                builder.show();

            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.txtDescription.setText(filteredList.get(position).getDescription());
        viewHolder.txtTitle.setText(filteredList.get(position).getTitle());

        // Both listeners read filteredList at the bound position when tapped, so they get whatever
        // item sits at that index at tap time.
        viewHolder.linearTemplateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSelectedTemplate(filteredList.get(position));
            }
        });

        viewHolder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popUpEditDeleteSpam(filteredList.get(position), viewHolder.imgMore);
            }
        });

        // Without the permission, only the template's own creator gets the edit/delete menu
        if (canEditDeleteTemplate) {

            viewHolder.imgMore.setVisibility(View.VISIBLE);
        } else {

            // The stored "user112" string is parsed to an int and compared with the template's
            // getUser_id.
            if (filteredList.get(position).getUser_id() == Integer.parseInt(PrefsHelper.getString("user112", ""))) {

                viewHolder.imgMore.setVisibility(View.VISIBLE);
            } else {

                viewHolder.imgMore.setVisibility(View.GONE);
            }
        }



    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.single_template_item_row, parent, false);

        return new ViewHolder(itemLayoutView);
    }

    /*
     * Class for the controls inorder to fasten up the list.
     * */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtDescription;
ImageView imgMore;
        LinearLayout linearTemplateContainer;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            txtTitle = (TextView) itemLayoutView.findViewById(R.id.txtExampleTitle);
            txtDescription = (TextView) itemLayoutView.findViewById(R.id.txtExampleDescription);
            imgMore = (ImageView) itemLayoutView.findViewById(R.id.imgMore);
            linearTemplateContainer = (LinearLayout) itemLayoutView.findViewById(R.id.linearTemplateContainer);
        }
    }


    /**
     * filter Class Search
     **/
    /*
     * Class to filter the list on search
     * */
    public class CustomFilter extends Filter {
        private TemplateListAdapter mAdapter;

        private CustomFilter(TemplateListAdapter mAdapter) {
            super();
            this.mAdapter = mAdapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The matches are gathered into a separate list here, and publishResults copies them
            // into filteredList, the very list the adapter already reads.
            final ArrayList<TemplateList.EventsBean> matches = new ArrayList<>();
            final FilterResults results = new FilterResults();

            if (constraint.length() == 0) {
                matches.addAll(arrayList);
            } else {

                // Example: a constraint of "  Exam" becomes "exam" and keeps a template titled
                // "Mid Exam" or one whose description contains "exam". A constraint of only spaces
                // trims to an empty pattern, which every title contains, so every item stays.
                final String filterPattern = constraint.toString().toLowerCase().trim();

                for (final TemplateList.EventsBean mWords : arrayList) {
                    if (mWords.getTitle().toLowerCase().contains(filterPattern) || mWords.getDescription().toLowerCase().contains(filterPattern)) {
                        matches.add(mWords);

                    }
                }

            }
            System.out.println("Count Number " + matches.size());

            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // filteredList is refilled in place with the matches, so the whole list is refreshed,
            // then the number of matching templates is reported.
            filteredList.clear();
            filteredList.addAll((ArrayList<TemplateList.EventsBean>) results.values);
            mAdapter.notifyDataSetChanged();


            TemplateListingActivity.updateView(results.count);

        }
    }



}
