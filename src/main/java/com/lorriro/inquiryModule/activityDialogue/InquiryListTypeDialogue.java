/*
 * Shows a dialog that lists six fixed inquiry types as checkable rows, lets the user pick any
 * subset or all of them, and reports the picked set to an InquiryTypeListener when Done is tapped.
 * The constructor copies the caller's current selection into selectedInquiryTypes. onCreate then
 * sets the layout, binds the views and builds the list. Row clicks and the select-all box both
 * edit that one selection list, and each keeps the select-all box and the rows in step with it.
 * Cancel closes without calling the listener.
 */
package com.lorriro.inquiryModule.activityDialogue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.inquiry.listener.InquiryTypeListener;
import com.lorriro.inquiryModule.adapter.CheckboxTypeAdapter;
import com.lorriro.model.InquiryTypeListModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

public class InquiryListTypeDialogue extends AppCompatDialog {

    @BindView(R.id.lvInquiry)
    RecyclerView lvInquiry;

    @BindView(R.id.btn_done)
    AppCompatButton btnDone;

    @BindView(R.id.btn_cancel)
    AppCompatButton btnCancel;

    @BindView(R.id.cbSelectAll)
    CheckBox cbSelectAll;

    @BindView(R.id.txtSelectAllInquiry)
    TextView txtSelectAllInquiry;

    private Activity activity;
    private CheckboxTypeAdapter inquiryAdapter;
    private List<InquiryTypeListModel> inquiryTypes = new ArrayList<>();
    /**
     * Working selection shared by row clicks, the select-all box and the Done handler. It starts
     * as a copy, so edits do not reach the caller's list until Done passes this list on.
     */
    private List<InquiryTypeListModel> selectedInquiryTypes = new ArrayList<>();
    private InquiryTypeListener selectionListener;

    /**
     * Copies selectedInquiryList rather than keeping a reference to it; a null list makes addAll
     * throw a NullPointerException.
     */
    public InquiryListTypeDialogue(Activity activity, List<InquiryTypeListModel> selectedInquiryList,
                                   InquiryTypeListener selectionListener) {
        super(activity);
        this.activity = activity;
        this.selectionListener = selectionListener;
        this.selectedInquiryTypes.clear();
        this.selectedInquiryTypes.addAll(selectedInquiryList);
    }

    /**
     * Clears first so a repeated call does not double the entries; the ids and names set here are
     * the only types the dialog can offer.
     */
    private void populateInquiryTypes() {
        inquiryTypes.clear();
        inquiryTypes.add(new InquiryTypeListModel(1, "Inquiry"));
        inquiryTypes.add(new InquiryTypeListModel(2, "Interested"));
        inquiryTypes.add(new InquiryTypeListModel(3, "Confirmation"));
        inquiryTypes.add(new InquiryTypeListModel(4, "Rejected"));
        inquiryTypes.add(new InquiryTypeListModel(5, "ShortListed"));
        inquiryTypes.add(new InquiryTypeListModel(6, "Admission"));
    }

    private void setupInquiryList() {
        populateInquiryTypes(); // Generate Inquiry types
        // The callback runs for each row as it is bound, so it both sets the row's label and
        // checked state from the selection and installs the row's click handler.
        inquiryAdapter = new CheckboxTypeAdapter<>(activity, inquiryTypes, new CheckboxTypeAdapter.ItemCheckListener<InquiryTypeListModel>() {
            @Override
            public void onItemChecked(CheckboxTypeAdapter.CheckboxViewHolder<InquiryTypeListModel> holder, final InquiryTypeListModel item, int position) {
                holder.checkBox.setText(item.getInquiryTypeName());
                // The items are new objects built in populateInquiryTypes, so a preselected entry
                // shows as checked only if InquiryTypeListModel's equality matches it.
                holder.checkBox.setChecked(selectedInquiryTypes.contains(item));

                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CheckedTextView checkedTextView = (CheckedTextView) view;
                        //Toggle CheckedTextView
                        ((CheckedTextView) view).toggle();

                        // After the toggle, the selection follows the row's checked state, and the
                        // contains check keeps an item from being added twice.
                        if (checkedTextView.isChecked()) {
                            if (!selectedInquiryTypes.contains(item)) {
                                selectedInquiryTypes.add(item);
                            }
                        } else {
                            selectedInquiryTypes.remove(item);
                        }

                        // Keeps the select-all box in step: with all six types selected the sizes
                        // match and the box becomes checked, and with five selected it clears.
                        cbSelectAll.setChecked(selectedInquiryTypes.size() == inquiryTypes.size());
                    }
                });
            }

        });
        lvInquiry.setAdapter(inquiryAdapter);
        lvInquiry.setItemAnimator(new DefaultItemAnimator());

        //Check and uncheck all checkbox of the list based on the state of the checkbox
        cbSelectAll.setChecked(selectedInquiryTypes.size() == inquiryTypes.size());
        // By the time this runs the box has already changed its own state, so clearing first and
        // then adding all six when checked always yields either a full or an empty selection.
        cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedInquiryTypes.clear();
                if (cbSelectAll.isChecked()) {
                    //Select all
                    selectedInquiryTypes.addAll(inquiryTypes);  //Add all Inquiry types to the list of selected ones
                }
                // Rebinding every row reruns the row callback, which reads each row's checked
                // state back from the new selection.
                inquiryAdapter.notifyDataSetChanged();   //Update the view
            }
        });
    }

    private void bindViews() {
        // Binds through the dialog's window, so it needs the content view set in onCreate before
        // it runs.
        ButterKnife.bind(this);
        setupInquiryList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, hence this order; the window is
        // then sized to full width and content height.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.inquiry_sms_recyclerview_dialoague);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bindViews();
    }

    /**
     * Cancel leaves the caller's data untouched. Done hands over the live selection list itself
     * and then closes. Any other id falls through with no effect.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_done:
                selectionListener.onInquiryTypesLoaded(selectedInquiryTypes);
                dismiss();
                break;
        }
    }
}
