/*
 * Binds and unbinds the view fields of AnnouncementListActivity for ButterKnife. The constructor
 * looks up each view by id in the given root view and writes it into the activity's fields; the
 * lookup is the required kind, which throws if a view is missing or has another type. unbind
 * clears the same fields again.
 */
package com.lorriro.announcement;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.myclasscampus.lorriro.R;

public class AnnouncementListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as already cleared.
     */
    private AnnouncementListActivity target;

    public AnnouncementListActivity_ViewBinding(AnnouncementListActivity announcementListActivity, View view) {
        this.target = announcementListActivity;
        announcementListActivity.rvAnnouncementList = Utils.findRequiredViewAsType(view, R.id.rvAnnouncementList, "field 'rvAnnouncementList'", RecyclerView.class);
        announcementListActivity.txtAnnouncemntNotFound = Utils.findRequiredViewAsType(view, R.id.txtAnnouncemntNotFound, "field 'txtAnnouncemntNotFound'", TextView.class);
        announcementListActivity.include = Utils.findRequiredViewAsType(view, R.id.include, "field 'include'", NestedScrollView.class);
        announcementListActivity.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        announcementListActivity.floatingCreateAnnouncement = Utils.findRequiredViewAsType(view, R.id.floatingCreateAnnouncement, "field 'floatingCreateAnnouncement'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        AnnouncementListActivity announcementListActivity = this.target;
        // A second unbind throws IllegalStateException instead of quietly doing nothing.
        if (announcementListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated call hits the check above.
        this.target = null;
        announcementListActivity.rvAnnouncementList = null;
        announcementListActivity.txtAnnouncemntNotFound = null;
        announcementListActivity.include = null;
        announcementListActivity.swipeRefresh = null;
        announcementListActivity.floatingCreateAnnouncement = null;
    }
}
