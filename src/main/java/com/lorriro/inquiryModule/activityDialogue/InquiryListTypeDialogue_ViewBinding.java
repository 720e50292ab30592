/*
 * Attaches the views of the inquiry type dialog layout to the fields of an
 * InquiryListTypeDialogue. It also sends taps on the Done and Cancel buttons to that dialog's
 * shared onViewClicked handler, which tells them apart by view id. The constructor makes all the
 * lookups and attaches the listeners, and unbind reverses them once.
 */
package com.lorriro.inquiryModule.activityDialogue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class InquiryListTypeDialogue_ViewBinding implements Unbinder {
    private InquiryListTypeDialogue target;

    /**
     * Held so unbind can remove the listeners from the same button views after the target's fields
     * are nulled.
     */
    private View viewBtnDone;
    private View viewBtnCancel;

    /**
     * Each button gets its own debouncing listener, and each passes the tapped view on, so
     * onViewClicked receives the real button and can switch on its id. Any id missing from the
     * layout makes its lookup throw with the field's name.
     */
    public InquiryListTypeDialogue_ViewBinding(final InquiryListTypeDialogue target, View source) {
        this.target = target;

        View view;
        target.lvInquiry = Utils.findRequiredViewAsType(source, R.id.lvInquiry, "field 'lvInquiry'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", AppCompatButton.class);
        viewBtnDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", AppCompatButton.class);
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cbSelectAll, "field 'cbSelectAll'", CheckBox.class);
        target.txtSelectAllInquiry = Utils.findRequiredViewAsType(source, R.id.txtSelectAllInquiry, "field 'txtSelectAllInquiry'", TextView.class);
    }

    @Override
    public void unbind() {
        InquiryListTypeDialogue target = this.target;
        // Throws on a second call, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvInquiry = null;
        target.btnDone = null;
        target.btnCancel = null;
        target.cbSelectAll = null;
        target.txtSelectAllInquiry = null;

        // The listeners still reference the dialog, so removing them keeps a late tap from
        // reaching a target whose fields are now null.
        viewBtnDone.setOnClickListener(null);
        viewBtnDone = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
