/*
 * Connects a StandardDashboardFragment's view fields to views found under a root view, and later
 * releases them. The constructor looks up each view by resource id under source, checks its class
 * and stores it on the fragment, so it must run after the dashboard layout is in place and before
 * the fragment reads any of these fields. unbind sets the same fields back to null and drops the
 * fragment reference, so it may run only once per binding. The fields set in the constructor and
 * the fields cleared in unbind are the same set, and any field added to one must be added to the
 * other.
 */
package com.lorriro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A pair of steps: build one instance per view hierarchy, call unbind when that hierarchy is gone.
 */
public class StandardDashboardFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled; null after unbind, which is what the guard checks.
     */
    private StandardDashboardFragment target;

    /**
     * Every lookup is required: if any single id is missing from the layout, or has another class,
     * Utils.findRequiredViewAsType throws IllegalStateException and the quoted field text names
     * the failing field.
     */
    public StandardDashboardFragment_ViewBinding(StandardDashboardFragment target, View source) {
        this.target = target;
        // The field name differs from its id, viewPagerStartScreen; renaming that id in the layout
        // means changing it here too.
        target.viewPagerParentDashboard = Utils.findRequiredViewAsType(source, R.id.viewPagerStartScreen, "field 'viewPagerParentDashboard'", ViewPager.class);
        target.imgSliderEdit = Utils.findRequiredViewAsType(source, R.id.imgSliderEdit, "field 'imgSliderEdit'", AppCompatImageView.class);
        // llPagerIndicator is bound to the id viewPagerCountDots, while viewPagerIndicator is a
        // separate RelativeLayout with its own id.
        target.llPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'llPagerIndicator'", LinearLayout.class);
        target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", RelativeLayout.class);
        // cltb_toolbar is bound as a LinearLayout, so the layout must give that id a LinearLayout
        // or a subclass of it.
        target.cltbToolbar = Utils.findRequiredViewAsType(source, R.id.cltb_toolbar, "field 'cltbToolbar'", LinearLayout.class);
        // The layout must use CircleImageView from the hdodenhof library here, or the class check
        // fails.
        target.imgDashboardProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgDashboardProfilePicture, "field 'imgDashboardProfilePicture'", CircleImageView.class);
        target.txtDashboardUserName = Utils.findRequiredViewAsType(source, R.id.txtDashboardUserName, "field 'txtDashboardUserName'", TextView.class);
        target.txtDashboardUserClassName = Utils.findRequiredViewAsType(source, R.id.txtDashboardUserClassName, "field 'txtDashboardUserClassName'", TextView.class);
        target.txtViewProfile = Utils.findRequiredViewAsType(source, R.id.txtViewProfile, "field 'txtViewProfile'", TextView.class);
        target.linearViewProfileContainer = Utils.findRequiredViewAsType(source, R.id.linearViewProfileContainer, "field 'linearViewProfileContainer'", LinearLayout.class);
        target.txtNotificationCount = Utils.findRequiredViewAsType(source, R.id.txtNotificationCount, "field 'txtNotificationCount'", TextView.class);
        // Bound by the id tv_chat_count, which does not match the field's name.
        target.txtChatCount = Utils.findRequiredViewAsType(source, R.id.tv_chat_count, "field 'txtChatCount'", TextView.class);
        // The id is spelled txtAnnoucementCount, unlike the field; use the id exactly as written.
        target.txtAnnouncementCount = Utils.findRequiredViewAsType(source, R.id.txtAnnoucementCount, "field 'txtAnnouncementCount'", TextView.class);
        target.linearAnnouncementContainer = Utils.findRequiredViewAsType(source, R.id.linearAnnouncementContainer, "field 'linearAnnouncementContainer'", LinearLayout.class);
        target.rvDashboard = Utils.findRequiredViewAsType(source, R.id.rvDashboard, "field 'rvDashboard'", RecyclerView.class);
        target.nsvDashboard = Utils.findRequiredViewAsType(source, R.id.nsvDashboard, "field 'nsvDashboard'", NestedScrollView.class);
        target.txtGuestPromotionalName = Utils.findRequiredViewAsType(source, R.id.txtGuestPromotionalName, "field 'txtGuestPromotionalName'", TextView.class);
        target.linearGuestUser = Utils.findRequiredViewAsType(source, R.id.linearGuestUser, "field 'linearGuestUser'", LinearLayout.class);
        target.relativeGuestUser = Utils.findRequiredViewAsType(source, R.id.relativeGuestUser, "field 'relativeGuestUser'", RelativeLayout.class);
        target.coordinateStart = Utils.findRequiredViewAsType(source, R.id.coordinateStart, "field 'coordinateStart'", CoordinatorLayout.class);
        // The announcement area is built from several separate containers (progress, count, audio,
        // data), each bound on its own.
        target.linearAnnouncementProgressBarContainer = Utils.findRequiredViewAsType(source, R.id.linearAnnouncementProgressBarContainer, "field 'linearAnnouncementProgressBarContainer'", LinearLayout.class);
        target.linearAnnouncementCountContainer = Utils.findRequiredViewAsType(source, R.id.linearAnnouncementCountContainer, "field 'linearAnnouncementCountContainer'", LinearLayout.class);
        target.txtAnnouncementDescription = Utils.findRequiredViewAsType(source, R.id.txtAnnouncementDescription, "field 'txtAnnouncementDescription'", TextView.class);
        // Play and pause are two separate ImageViews, together with the run time, total time and
        // seek bar that follow.
        target.imgActionPlay = Utils.findRequiredViewAsType(source, R.id.imgActionPlay, "field 'imgActionPlay'", ImageView.class);
        target.imgActionPause = Utils.findRequiredViewAsType(source, R.id.imgActionPause, "field 'imgActionPause'", ImageView.class);
        target.txtRunTime = Utils.findRequiredViewAsType(source, R.id.txtRunTime, "field 'txtRunTime'", TextView.class);
        target.txtTotalTime = Utils.findRequiredViewAsType(source, R.id.txtTotalTime, "field 'txtTotalTime'", TextView.class);
        target.seekBarMedia = Utils.findRequiredViewAsType(source, R.id.seekBarMedia, "field 'seekBarMedia'", SeekBar.class);
        target.linearAnnouncementAudioContainer = Utils.findRequiredViewAsType(source, R.id.linearAnnouncementAudioContainer, "field 'linearAnnouncementAudioContainer'", LinearLayout.class);
        target.linearAnnouncementDataContainer = Utils.findRequiredViewAsType(source, R.id.linearAnnouncementDataContainer, "field 'linearAnnouncementDataContainer'", LinearLayout.class);
        target.imgDownloadButton = Utils.findRequiredViewAsType(source, R.id.imgDownloadButton, "field 'imgDownloadButton'", ImageView.class);
        // Bound by the id download_audio_container, in a different style from the field name.
        target.downloadAudioContainer = Utils.findRequiredViewAsType(source, R.id.download_audio_container, "field 'downloadAudioContainer'", LinearLayout.class);
        target.txtAudioInstruction = Utils.findRequiredViewAsType(source, R.id.txtAudioInstruction, "field 'txtAudioInstruction'", TextView.class);
        target.announcementCard = Utils.findRequiredViewAsType(source, R.id.announcementCard, "field 'announcementCard'", CardView.class);
        target.lytDailyCalender = Utils.findRequiredViewAsType(source, R.id.lytDailyCalender, "field 'lytDailyCalender'", LinearLayout.class);
        target.lytCommunication = Utils.findRequiredViewAsType(source, R.id.lytCommunication, "field 'lytCommunication'", LinearLayout.class);
        target.lytNotification = Utils.findRequiredViewAsType(source, R.id.lytNotification, "field 'lytNotification'", LinearLayout.class);
        target.lytAcadmicPlanner = Utils.findRequiredViewAsType(source, R.id.lytAcadmicPlanner, "field 'lytAcadmicPlanner'", LinearLayout.class);
        // The four ripple wrappers must be MaterialRippleLayout views in the layout, not just any
        // ViewGroup, or the class check fails.
        target.rippleCommunication = Utils.findRequiredViewAsType(source, R.id.rippleCommunication, "field 'rippleCommunication'", MaterialRippleLayout.class);
        target.rippleNotification = Utils.findRequiredViewAsType(source, R.id.rippleNotification, "field 'rippleNotification'", MaterialRippleLayout.class);
        target.rippleCalendar = Utils.findRequiredViewAsType(source, R.id.rippleCalendar, "field 'rippleCalendar'", MaterialRippleLayout.class);
        target.rippleAcadmicPlanner = Utils.findRequiredViewAsType(source, R.id.rippleAcadmicPlanner, "field 'rippleAcadmicPlanner'", MaterialRippleLayout.class);
        // The last three bindings cover the pocket study card and its two containers, whose ids
        // differ only in case and prefix.
        target.pocketStudyCard = Utils.findRequiredViewAsType(source, R.id.pocketStudyCard, "field 'pocketStudyCard'", CardView.class);
        target.linearPocketStudyContainer = Utils.findRequiredViewAsType(source, R.id.linearPocketStudyContainer, "field 'linearPocketStudyContainer'", LinearLayout.class);
        target.llPocketstudyContainer = Utils.findRequiredViewAsType(source, R.id.llPocketstudyContainer, "field 'llPocketstudyContainer'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        StandardDashboardFragment standardDashboardFragment = this.target;
        // Guards against a second unbind; the binding cannot be reused after it.
        if (standardDashboardFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a repeat call always reaches the check above,
        // even though the fields are already null.
        this.target = null;
        // Each field set in the constructor is nulled here; a field left out would keep its view
        // reachable from the fragment after unbind.
        standardDashboardFragment.viewPagerParentDashboard = null;
        standardDashboardFragment.imgSliderEdit = null;
        standardDashboardFragment.llPagerIndicator = null;
        standardDashboardFragment.viewPagerIndicator = null;
        standardDashboardFragment.cltbToolbar = null;
        standardDashboardFragment.imgDashboardProfilePicture = null;
        standardDashboardFragment.txtDashboardUserName = null;
        standardDashboardFragment.txtDashboardUserClassName = null;
        standardDashboardFragment.txtViewProfile = null;
        standardDashboardFragment.linearViewProfileContainer = null;
        standardDashboardFragment.txtNotificationCount = null;
        standardDashboardFragment.txtChatCount = null;
        standardDashboardFragment.txtAnnouncementCount = null;
        standardDashboardFragment.linearAnnouncementContainer = null;
        standardDashboardFragment.rvDashboard = null;
        standardDashboardFragment.nsvDashboard = null;
        standardDashboardFragment.txtGuestPromotionalName = null;
        standardDashboardFragment.linearGuestUser = null;
        standardDashboardFragment.relativeGuestUser = null;
        standardDashboardFragment.coordinateStart = null;
        standardDashboardFragment.linearAnnouncementProgressBarContainer = null;
        standardDashboardFragment.linearAnnouncementCountContainer = null;
        standardDashboardFragment.txtAnnouncementDescription = null;
        standardDashboardFragment.imgActionPlay = null;
        standardDashboardFragment.imgActionPause = null;
        standardDashboardFragment.txtRunTime = null;
        standardDashboardFragment.txtTotalTime = null;
        standardDashboardFragment.seekBarMedia = null;
        standardDashboardFragment.linearAnnouncementAudioContainer = null;
        standardDashboardFragment.linearAnnouncementDataContainer = null;
        standardDashboardFragment.imgDownloadButton = null;
        standardDashboardFragment.downloadAudioContainer = null;
        standardDashboardFragment.txtAudioInstruction = null;
        standardDashboardFragment.announcementCard = null;
        standardDashboardFragment.lytDailyCalender = null;
        standardDashboardFragment.lytCommunication = null;
        standardDashboardFragment.lytNotification = null;
        standardDashboardFragment.lytAcadmicPlanner = null;
        standardDashboardFragment.rippleCommunication = null;
        standardDashboardFragment.rippleNotification = null;
        standardDashboardFragment.rippleCalendar = null;
        standardDashboardFragment.rippleAcadmicPlanner = null;
        standardDashboardFragment.pocketStudyCard = null;
        standardDashboardFragment.linearPocketStudyContainer = null;
        // Last of the cleared fields, matching the last binding in the constructor.
        standardDashboardFragment.llPocketstudyContainer = null;
    }
}
