/*
 * Connects the seven view fields of InboxSelectUserActivity to views found by id under a root
 * view, and releases them on unbind. The target reference is kept between the two calls, and it
 * also records whether the bindings are still live.
 */
package com.lorriro.communicationModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class InboxSelectUserActivity_ViewBinding implements Unbinder {
    private InboxSelectUserActivity target;

    /**
     * Every field is required. A missing id, or a view of another type, throws at bind time with
     * the field name in the message instead of leaving a null field for later code such as
     * setupViews.
     */
    public InboxSelectUserActivity_ViewBinding(InboxSelectUserActivity target, View source) {
        this.target = target;

        target.searchView = Utils.findRequiredViewAsType(source, R.id.userSearch, "field 'searchView'", SearchView.class);
        target.inboxSelectToolbar = Utils.findRequiredViewAsType(source, R.id.inboxSelectToolbar, "field 'inboxSelectToolbar'", Toolbar.class);
        target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rvUserList, "field 'rvUserList'", RecyclerView.class);
        target.rvSelectedUserList = Utils.findRequiredViewAsType(source, R.id.rvSelectedUserList, "field 'rvSelectedUserList'", RecyclerView.class);
        target.cvNext = Utils.findRequiredViewAsType(source, R.id.cvNext, "field 'cvNext'", CardView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.llEmptyPlaceHolder = Utils.findRequiredViewAsType(source, R.id.llEmptyPlaceHolder, "field 'llEmptyPlaceHolder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InboxSelectUserActivity target = this.target;
        // Calling unbind again after the bindings were cleared throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views, including the search
        // view and both lists, once the binding is released.
        target.searchView = null;
        target.inboxSelectToolbar = null;
        target.rvUserList = null;
        target.rvSelectedUserList = null;
        target.cvNext = null;
        target.ivBack = null;
        target.llEmptyPlaceHolder = null;
    }
}
