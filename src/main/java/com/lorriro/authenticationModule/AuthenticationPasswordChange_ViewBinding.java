/*
 * Binds the password change screen's six views to its fields and sends clicks on the save button
 * to the screen's onViewClicked. Each lookup throws if the id is absent or the view has the wrong
 * type. unbind clears the fields and the click listener. A second unbind call throws, because
 * target is already null by then.
 */
package com.lorriro.authenticationModule;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.myclasscampus.lorriro.R;

public class AuthenticationPasswordChange_ViewBinding implements Unbinder {
    private AuthenticationPasswordChange target;

    /**
     * The save button is kept so that unbind can remove its click listener.
     */
    private View viewBtPasswordChangeSave;

    public AuthenticationPasswordChange_ViewBinding(final AuthenticationPasswordChange target,
            View source) {
        this.target = target;

        View view;
        target.pageMessage = Utils.findRequiredViewAsType(source, R.id.pageMessage, "field 'pageMessage'", TextView.class);
        target.pageMessageSmall = Utils.findRequiredViewAsType(source, R.id.pageMessageSmall, "field 'pageMessageSmall'", TextView.class);
        target.etPasswordChangeNew = Utils.findRequiredViewAsType(source, R.id.etPasswordChangeNew, "field 'etPasswordChangeNew'", TextInputLayout.class);
        target.etPasswordChangeConfirm = Utils.findRequiredViewAsType(source, R.id.etPasswordChangeConfirm, "field 'etPasswordChangeConfirm'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btPasswordChangeSave, "field 'btPasswordChangeSave' and method 'onViewClicked'");
        target.btPasswordChangeSave = Utils.castView(view, R.id.btPasswordChangeSave, "field 'btPasswordChangeSave'", Button.class);
        viewBtPasswordChangeSave = view;
        // Taps that follow too closely after a handled one are dropped. The handler takes no view
        // because only one clickable is bound here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.progressbarPasswordChange = Utils.findRequiredViewAsType(source, R.id.progressbarPasswordChange, "field 'progressbarPasswordChange'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AuthenticationPasswordChange target = this.target;
        // A repeat unbind throws here rather than touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageMessage = null;
        target.pageMessageSmall = null;
        target.etPasswordChangeNew = null;
        target.etPasswordChangeConfirm = null;
        target.btPasswordChangeSave = null;
        target.progressbarPasswordChange = null;

        // The listener is detached before the reference is dropped, so the button no longer calls
        // into the activity.
        viewBtPasswordChangeSave.setOnClickListener(null);
        viewBtPasswordChangeSave = null;
    }
}
