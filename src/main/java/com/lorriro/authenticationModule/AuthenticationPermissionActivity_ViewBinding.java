/*
 * Binds five views of the permission screen to the activity's fields by id, with no click or text
 * listeners, and clears them again in unbind. A missing id or a wrong view type makes the
 * constructor throw. unbind may run only once; because target is nulled, a repeat call throws.
 */
package com.lorriro.authenticationModule;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AuthenticationPermissionActivity_ViewBinding implements Unbinder {
    private AuthenticationPermissionActivity target;

    public AuthenticationPermissionActivity_ViewBinding(AuthenticationPermissionActivity target,
            View source) {
        this.target = target;

        // The field name rvPremission must match the activity's declared field exactly, since the
        // assignment is made by name.
        target.rvPremission = Utils.findRequiredViewAsType(source, R.id.rvPremission, "field 'rvPremission'", RecyclerView.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
        target.progressbarLogin = Utils.findRequiredViewAsType(source, R.id.progressbarLogin, "field 'progressbarLogin'", ProgressBar.class);
        target.txtNotNow = Utils.findRequiredViewAsType(source, R.id.txtNotNow, "field 'txtNotNow'", TextView.class);
        target.pageMessageSmall = Utils.findRequiredViewAsType(source, R.id.pageMessageSmall, "field 'pageMessageSmall'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthenticationPermissionActivity target = this.target;
        // The first unbind nulls target, so a second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPremission = null;
        target.btnContinue = null;
        target.progressbarLogin = null;
        target.txtNotNow = null;
        target.pageMessageSmall = null;
    }
}
