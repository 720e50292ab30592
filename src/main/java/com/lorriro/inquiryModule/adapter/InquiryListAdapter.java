/*
 * Shows inquiries in a RecyclerView, binding each row from filteredList and sending taps on its
 * action icons to an ItemClickListener with the row position, a text label and a numeric code.
 * inquiryList holds the full set, and InquiryFilter rebuilds filteredList from it when the parent
 * name, student name or inquiry type name starts with the query. The caller passes in both lists,
 * and the adapter keeps and uses those same list objects. For rows of inquiry type 5, tapping the
 * confirm-admission area requests class and subject data from the server. When the reply has a
 * non-zero status, it opens a ConfirmAdmissionDialogue filled from that inquiry.
 */
package com.lorriro.inquiryModule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.inquiry.listener.ItemClickListener;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.ColorPalette;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.inquiryModule.activityDialogue.ConfirmAdmissionDialogue;
import com.lorriro.inquiryModule.fragment.InquiryListFragment.ReloadListener;
import com.lorriro.model.InquiryClassSubjectListModel;
import com.lorriro.model.InquiryListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryListAdapter extends RecyclerView.Adapter<InquiryListAdapter.InquiryViewHolder> implements Filterable {

    /**
     * Created once in the constructor and returned by getFilter, so every filter request runs
     * through the same instance bound to this adapter.
     */
    private InquiryFilter filter;
    private Context context;
    /**
     * Unfiltered source that the filter reads from; the constructor replaces this empty initial
     * list with the caller's list.
     */
    private ArrayList<InquiryListModel.InquiryBean> inquiryList = new ArrayList<>();
    /**
     * Rows currently on screen; getItemCount and every bind read positions from here, and
     * publishResults rewrites its contents in place rather than replacing the reference.
     */
    private ArrayList<InquiryListModel.InquiryBean> filteredList = new ArrayList<>();
    private ItemClickListener itemClickListener;
    ConfirmAdmissionDialogue admissionDialog;
    /**
     * Cleared on every non-null class/subject response, before the status is checked.
     */
    private ArrayList<InquiryClassSubjectListModel> classSubjectModels = new ArrayList<>();
    /**
     * Holds the latest non-null class/subject response body and is overwritten by each one.
     */
    private InquiryClassSubjectListModel classSubjectInfo;
    /**
     * Reassigned on every bind; whichever instance is held when a response arrives is handed to
     * the admission dialog.
     */
    ButtonActionListener buttonListener;
    /**
     * Reload callback supplied by the list fragment and passed straight through to the admission
     * dialog.
     */
    ReloadListener fragmentListener;

    /**
     * Requests the class and subject list for the inquiry at the given filtered position, keyed by
     * institute, selected department and institute user from the session plus the inquiry's year
     * and standard. With no network it returns before any request, so the tap opens nothing. The
     * call is asynchronous, so the dialog appears later from the callback.
     */
    private void fetchClassSubjects(int position) {
        if (!CommonUtils.checkNetworkConnected(context))
            return;
        final InquiryListModel.InquiryBean inquiry = filteredList.get(position);
        // Year and standard are read from the same filtered row right away, so the request matches
        // the inquiry captured above.
        Call<InquiryClassSubjectListModel> classSubjectListCall = ApiClient.getApiInterface().
                getInquiryClassSubjectList(AppUtils.SessionPrefs.getInstituteId(),
                        AppUtils.SessionPrefs.getSelectedDeptId(),
                        filteredList.get(position).getYear_id(),
                        filteredList.get(position).getStandard_id(),
                        AppUtils.SessionPrefs.getInstituteUserId());

        classSubjectListCall.enqueue(new Callback<InquiryClassSubjectListModel>() {
            @Override
            public void onFailure(Call<InquiryClassSubjectListModel> call, Throwable t) {
                // Network or parsing failures go to the shared error handler and no dialog is
                // shown.
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<InquiryClassSubjectListModel> call, Response<InquiryClassSubjectListModel> response) {

                // A null body, which Retrofit returns for a non-success HTTP status, ends handling
                // silently and leaves the previous classSubjectInfo in place.
                if (response.body() == null)
                    return;
                classSubjectInfo = response.body();
                classSubjectModels.clear();

                // A status of 0 shows the server's message as a toast instead of the dialog; any
                // other value, not only 1, opens it.
                if (classSubjectInfo.getStatus() == 0)
                    AppUtils.showToast(classSubjectInfo.getMsg());
                else {

                    // The dialog is built from the inquiry captured at the click, so filtering
                    // the list before the response arrives does not change it.
                    admissionDialog = new ConfirmAdmissionDialogue(context, buttonListener, fragmentListener);
                    admissionDialog.setInquiryData(inquiry.getStudent_name(),
                            inquiry.getStudent_mobile_no(),
                            inquiry.getStandard_id(),
                            inquiry.getRandom_number(),
                            inquiry.getYear_id());
                    // A transparent window background removes the default dialog window
                    // background, so only the dialog's own layout is drawn.
                    admissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    admissionDialog.show();
                }
            }
        });
    }

    /**
     * Button-press callback handed to the admission dialog.
     */
    public interface ButtonActionListener {
        void onButtonClicked(Button button);
    }

    /**
     * Both lists are stored by reference, not copied, so filtering changes the caller's
     * filteredList. If the caller changes either list itself, it still has to notify the adapter.
     */
    public InquiryListAdapter(Context context, ArrayList<InquiryListModel.InquiryBean> inquiryList,
                              ArrayList<InquiryListModel.InquiryBean> filteredList,
                              ItemClickListener itemClickListener, ReloadListener listFragmentListener) {
        this.context = context;
        this.inquiryList = inquiryList;
        this.filteredList = filteredList;
        this.itemClickListener = itemClickListener;
        this.fragmentListener = listFragmentListener;
        filter = new InquiryFilter(this);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        // A null filteredList counts as zero rows, so no bind is attempted.
        return (filteredList != null) ? filteredList.size() : 0;
    }

    /**
     * Returns the live list, so a caller can turn a reported position into the bean that is on
     * screen now.
     */
    public ArrayList<InquiryListModel.InquiryBean> getFilteredList() {
        return filteredList;
    }

    /**
     * Fills one row and registers its click listeners again, because a recycled holder still
     * carries the listeners of its previous row. Each visibility check below sets both branches
     * for the same reason: otherwise a recycled view would keep the state of the last row it
     * showed.
     */
    @Override
    public void onBindViewHolder(@NonNull final InquiryViewHolder holder, final int position) {

        holder.studentNameView.setText(filteredList.get(position).getStudent_name());
        holder.studentNumberView.setText(filteredList.get(position).getStudent_mobile_no());
        holder.createdByView.setText(filteredList.get(position).getCreated_by_name());
        holder.dateCreatedView.setText(filteredList.get(position).getCreated_at());
        // Numbering is 1-based within the filtered list, so position 0 shows 1, and the numbers
        // restart after every filter.
        holder.inquiryCountView.setText(String.valueOf(position + 1));
        // The can-delete flag is stored as the row's tag, so code holding only the view can read
        // it without the bean.
        holder.parentLayout.setTag(filteredList.get(position).getCan_delete());

        // Each icon passes UiUtils.disableTemporarily itself and the row, then reports a label and
        // a code: 1 schedule, 2 call, 3 SMS, 4 transfer, 5 row press, 6 extra action.
        holder.addToScheduleView.setOnClickListener(v -> {
            UiUtils.disableTemporarily(holder.addToScheduleView);
            UiUtils.disableTemporarily(holder.parentLayout);
            itemClickListener.ItemClick(position, "Add To Schedule", holder.addToScheduleView, 1);
        });

        holder.callView.setOnClickListener(v -> {
            UiUtils.disableTemporarily(holder.callView);
            UiUtils.disableTemporarily(holder.parentLayout);
            itemClickListener.ItemClick(position, "Call", holder.callView, 2);
        });

        holder.sendSmsView.setOnClickListener(v -> {
            UiUtils.disableTemporarily(holder.sendSmsView);
            UiUtils.disableTemporarily(holder.parentLayout);
            itemClickListener.ItemClick(position, "Send SMS", holder.sendSmsView, 3);
        });

        holder.transferToView.setOnClickListener(v -> {
            UiUtils.disableTemporarily(holder.transferToView);
            UiUtils.disableTemporarily(holder.parentLayout);
            itemClickListener.ItemClick(position, "Transfer To", holder.transferToView, 4);
        });

        // The row press uses code 5 and passes only the row itself to disableTemporarily.
        holder.parentLayout.setOnClickListener(v -> {
            UiUtils.disableTemporarily(holder.parentLayout);
            itemClickListener.ItemClick(position, "Single Press", holder.parentLayout, 5);
        });

        // The extra-action icon shows only when at least one of the assign, edit or delete flags
        // is non-zero and the inquiry is not type 6. For example, can_edit 1 with type 6 still
        // hides it.
        if (filteredList.get(position).getCan_assign() == 0 &&
                filteredList.get(position).getCan_edit() == 0 &&
                filteredList.get(position).getCan_delete() == 0) {
            holder.extraActionView.setVisibility(View.GONE);
        } else {

            if (filteredList.get(position).getInquiry_type() == 6) {
                holder.extraActionView.setVisibility(View.GONE);
            } else
                holder.extraActionView.setVisibility(View.VISIBLE);
        }


        // Unlike the other icons, this one is not passed to disableTemporarily before it reports
        // code 6.
        holder.extraActionView.setOnClickListener(v -> {
            itemClickListener.ItemClick(position, "Extra Action", holder.extraActionView, 6);
        });

        // Type 6 shows the confirm-admission container and hides the transfer icon; every other
        // type shows transfer and hides the container.
        if (filteredList.get(position).getInquiry_type() == 6) {
            holder.confirmAdmissionContainer.setVisibility(View.VISIBLE);
            holder.transferToView.setVisibility(View.GONE);
        } else {
            holder.confirmAdmissionContainer.setVisibility(View.GONE);
            holder.transferToView.setVisibility(View.VISIBLE);
        }

        // Only type 5 makes the tappable confirm-admission layout visible, and tapping it starts
        // the class/subject request for this row.
        if (filteredList.get(position).getInquiry_type() == 5) {
            holder.confirmAdmissionLayout.setVisibility(View.VISIBLE);

        } else {
            holder.confirmAdmissionLayout.setVisibility(View.GONE);

        }

        holder.confirmAdmissionLayout.setOnClickListener(v -> {

            fetchClassSubjects(position);
        });

        // Payment status 1 shows "Payment Initiated" and 2 shows "Paid"; 0 and any other value
        // hide the label.
        if (filteredList.get(position).getPayment_status_id() == 0) {

            holder.paymentTypeView.setVisibility(View.GONE);

        } else if (filteredList.get(position).getPayment_status_id() == 1) {

            holder.paymentTypeView.setVisibility(View.VISIBLE);
            holder.paymentTypeView.setText("Payment Initiated");

        } else if (filteredList.get(position).getPayment_status_id() == 2) {

            holder.paymentTypeView.setVisibility(View.VISIBLE);
            holder.paymentTypeView.setText("Paid");

        } else {

            holder.paymentTypeView.setVisibility(View.GONE);

        }

        // A new listener is created on every bind and stored in the shared field, so the dialog
        // gets whichever instance the latest bind left there.
        buttonListener = new ButtonActionListener() {
            @Override
            public void onButtonClicked(Button button) {

            }
        };
        // The palette is given the filtered position, not the inquiry, when it picks the accent
        // line colour.
        ColorPalette colorPalette = new ColorPalette();
        int color = colorPalette.pickColor(context, position, true);
        holder.bgLineView.setBackgroundColor(color);
    }

    @NonNull
    @Override
    public InquiryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.inquiry_list_row_holder, parent, false);
        return new InquiryViewHolder(view);
    }

    /**
     * Narrows inquiryList into filteredList. It keeps its own reference to the adapter only so it
     * can notify it after publishing.
     */
    public class InquiryFilter extends Filter {

        private InquiryListAdapter adapter;

        private InquiryFilter(InquiryListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matches are collected in a local list on the filter's worker thread, and
            // publishResults copies them into the shared filteredList on the UI thread.
            final ArrayList<InquiryListModel.InquiryBean> matches = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // An empty query restores every inquiry, so clearing the search shows the full list
            // again.
            if (constraint.length() == 0)
                matches.addAll(inquiryList);
            else {

                // Only the query is trimmed; each field is just lowercased. For example, "  Ra "
                // becomes "ra", which matches a student named "Rahul" but not "Kiran", since
                // matching is by prefix.
                final String filterPattern = constraint.toString().toLowerCase().trim();

                for (InquiryListModel.InquiryBean category : inquiryList) {

                    // A match on any of the three fields selects the inquiry, and each inquiry is
                    // added at most once, in source order.
                    if (category.getParent_name().toLowerCase().startsWith(filterPattern)
                            || category.getStudent_name().toLowerCase().startsWith(filterPattern)
                            || category.getInquiry_type_name().toLowerCase().startsWith(filterPattern)) {
                        matches.add(category);
                    }
                }
            }

            System.out.println("Count Number " + matches.size());
            // count mirrors the list size; publishResults reads only values.
            results.values = matches;
            results.count = matches.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The matches replace the contents of the shared filteredList here, on the UI thread.
            filteredList.clear();
            // The unchecked cast holds because performFiltering always stores an ArrayList of
            // beans in values. Any row may have changed, so the whole adapter is refreshed.
            filteredList.addAll((ArrayList<InquiryListModel.InquiryBean>) filterResults.values);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets data.
     */
    public class InquiryViewHolder extends RecyclerView.ViewHolder {

        private TextView studentNameView, studentNumberView, createdByView, dateCreatedView, inquiryCountView;
        private ImageView extraActionView, addToScheduleView, sendSmsView, transferToView, callView;
        private CardView cardView;
        private LinearLayout parentLayout, confirmAdmissionContainer, confirmAdmissionLayout;
        private View bgLineView;
        private TextView paymentTypeView;

        public InquiryViewHolder(@NonNull View itemView) {
            super(itemView);

            studentNameView = itemView.findViewById(R.id.txtStudentName);
            studentNumberView = itemView.findViewById(R.id.txtStudentNumber);
            createdByView = itemView.findViewById(R.id.txtCreatedBy);
            inquiryCountView = itemView.findViewById(R.id.txtInquiryCount);
            dateCreatedView = itemView.findViewById(R.id.txtDateCreated);
            addToScheduleView = itemView.findViewById(R.id.imgAddToSchedule);
            sendSmsView = itemView.findViewById(R.id.imgSendSMS);
            extraActionView = itemView.findViewById(R.id.imgExtraAction);
            callView = itemView.findViewById(R.id.imgCall);
            transferToView = itemView.findViewById(R.id.imgTransferTo);
            cardView = itemView.findViewById(R.id.cardInquiryList);
            parentLayout = itemView.findViewById(R.id.linearParent);
            confirmAdmissionContainer = itemView.findViewById(R.id.linearConfirmAdmissionContainer);
            confirmAdmissionLayout = itemView.findViewById(R.id.llForConfirmAdmission);
            bgLineView = itemView.findViewById(R.id.lyBgLine);
            paymentTypeView = itemView.findViewById(R.id.txtPaymentTypeOfForm);
        }
    }
}
