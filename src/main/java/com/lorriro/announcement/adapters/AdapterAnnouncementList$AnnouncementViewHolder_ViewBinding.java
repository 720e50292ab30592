/*
 * Connects one announcement row's view fields to its inflated layout and later disconnects them.
 * The constructor looks up each child view by resource id under the row's root view and stores it
 * directly into the holder's package-visible fields. unbind nulls those same fields and drops the
 * holder reference. The constructor must run before the holder's fields are read, and unbind works
 * once per binding: a second call throws IllegalStateException.
 */
package com.lorriro.announcement.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.announcement.UtilsLikeAnimation.LikeButton;
import com.myclasscampus.lorriro.R;

public class AdapterAnnouncementList$AnnouncementViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it is set in the constructor and cleared by unbind, so a null value
     * marks the binding as already released.
     */
    private AdapterAnnouncementList.AnnouncementViewHolder target;

    /**
     * Every lookup is a required one. If the id is not found under view, or the view found is not
     * of the given class, Butterknife's Utils throws an exception whose message names the field
     * given in the quoted string.
     */
    public AdapterAnnouncementList$AnnouncementViewHolder_ViewBinding(AdapterAnnouncementList.AnnouncementViewHolder announcementViewHolder, View view) {
        this.target = announcementViewHolder;
        announcementViewHolder.imgActionInfo = Utils.findRequiredViewAsType(view, R.id.imgActionInfo, "field 'imgActionInfo'", ImageView.class);
        announcementViewHolder.imgActionPlay = Utils.findRequiredViewAsType(view, R.id.imgActionPlay, "field 'imgActionPlay'", ImageView.class);
        announcementViewHolder.imgActionPause = Utils.findRequiredViewAsType(view, R.id.imgActionPause, "field 'imgActionPause'", ImageView.class);
        announcementViewHolder.txtMessageNew = Utils.findRequiredViewAsType(view, R.id.txtMessageNew, "field 'txtMessageNew'", TextView.class);
        announcementViewHolder.txtSenderName = Utils.findRequiredViewAsType(view, R.id.txtSenderName, "field 'txtSenderName'", TextView.class);
        announcementViewHolder.txtAnnoucementTime = Utils.findRequiredViewAsType(view, R.id.txtAnnoucementTime, "field 'txtAnnoucementTime'", TextView.class);
        // Resource ids and field names need not match: the id media_seekbar fills mediaSeekbar,
        // and player_layout_container and download_audio_container below follow the same pattern.
        // A rename in the layout must therefore change the id here, not the field.
        announcementViewHolder.mediaSeekbar = Utils.findRequiredViewAsType(view, R.id.media_seekbar, "field 'mediaSeekbar'", SeekBar.class);
        announcementViewHolder.playerLayoutContainer = Utils.findRequiredViewAsType(view, R.id.player_layout_container, "field 'playerLayoutContainer'", LinearLayout.class);
        announcementViewHolder.card_bg = Utils.findRequiredViewAsType(view, R.id.card_bg, "field 'card_bg'", LinearLayout.class);
        announcementViewHolder.dummyLine = Utils.findRequiredViewAsType(view, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
        announcementViewHolder.likeViewContainer = Utils.findRequiredViewAsType(view, R.id.likeViewContainer, "field 'likeViewContainer'", LinearLayout.class);
        announcementViewHolder.rvPeoples = Utils.findRequiredViewAsType(view, R.id.rvPeoples, "field 'rvPeoples'", RecyclerView.class);
        announcementViewHolder.rvAttachment = Utils.findRequiredViewAsType(view, R.id.rvAttachment, "field 'rvAttachment'", RecyclerView.class);
        announcementViewHolder.cardContainer = Utils.findRequiredViewAsType(view, R.id.cardContainer, "field 'cardContainer'", CardView.class);
        announcementViewHolder.txtAudioInstruction = Utils.findRequiredViewAsType(view, R.id.txtAudioInstruction, "field 'txtAudioInstruction'", TextView.class);
        announcementViewHolder.txtDescription = Utils.findRequiredViewAsType(view, R.id.txtDescription, "field 'txtDescription'", TextView.class);
        // The like control is the app's own LikeButton type, so the layout's thumb_button view
        // must be that class or the typed lookup fails.
        announcementViewHolder.thumbButton = Utils.findRequiredViewAsType(view, R.id.thumb_button, "field 'thumbButton'", LikeButton.class);
        announcementViewHolder.txtCountLikes = Utils.findRequiredViewAsType(view, R.id.txtCountLikes, "field 'txtCountLikes'", TextView.class);
        announcementViewHolder.txtWatchListViews = Utils.findRequiredViewAsType(view, R.id.txtWatchListViews, "field 'txtWatchListViews'", TextView.class);
        announcementViewHolder.txtViewDetails = Utils.findRequiredViewAsType(view, R.id.txtViewDetails, "field 'txtViewDetails'", TextView.class);
        announcementViewHolder.txtRunTime = Utils.findRequiredViewAsType(view, R.id.txtRunTime, "field 'txtRunTime'", TextView.class);
        announcementViewHolder.txtSlash = Utils.findRequiredViewAsType(view, R.id.txtSlash, "field 'txtSlash'", TextView.class);
        announcementViewHolder.txtPublishLaterTag = Utils.findRequiredViewAsType(view, R.id.txtPublishLaterTag, "field 'txtPublishLaterTag'", TextView.class);
        announcementViewHolder.txtTotalTime = Utils.findRequiredViewAsType(view, R.id.txtTotalTime, "field 'txtTotalTime'", TextView.class);
        announcementViewHolder.moreOption = Utils.findRequiredViewAsType(view, R.id.moreOption, "field 'moreOption'", ImageButton.class);
        announcementViewHolder.imgDownloadButton = Utils.findRequiredViewAsType(view, R.id.imgDownloadButton, "field 'imgDownloadButton'", ImageView.class);
        announcementViewHolder.downloadAudioContainer = Utils.findRequiredViewAsType(view, R.id.download_audio_container, "field 'downloadAudioContainer'", LinearLayout.class);
        announcementViewHolder.cardContainerMain = Utils.findRequiredViewAsType(view, R.id.cardContainerMain, "field 'cardContainerMain'", ConstraintLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Reading target into a local first lets the null check and the clearing act on one value.
        AdapterAnnouncementList.AnnouncementViewHolder announcementViewHolder = this.target;
        if (announcementViewHolder != null) {
            // Clearing target before the fields is what sends a repeated unbind to the throw below
            // instead of nulling again.
            this.target = null;
            // Each field set in the constructor is nulled here, so a field added to one list must
            // also be added to the other.
            announcementViewHolder.imgActionInfo = null;
            announcementViewHolder.imgActionPlay = null;
            announcementViewHolder.imgActionPause = null;
            announcementViewHolder.txtMessageNew = null;
            announcementViewHolder.txtSenderName = null;
            announcementViewHolder.txtAnnoucementTime = null;
            announcementViewHolder.mediaSeekbar = null;
            announcementViewHolder.playerLayoutContainer = null;
            announcementViewHolder.card_bg = null;
            announcementViewHolder.dummyLine = null;
            announcementViewHolder.likeViewContainer = null;
            announcementViewHolder.rvPeoples = null;
            announcementViewHolder.rvAttachment = null;
            announcementViewHolder.cardContainer = null;
            announcementViewHolder.txtAudioInstruction = null;
            announcementViewHolder.txtDescription = null;
            announcementViewHolder.thumbButton = null;
            announcementViewHolder.txtCountLikes = null;
            announcementViewHolder.txtWatchListViews = null;
            announcementViewHolder.txtViewDetails = null;
            announcementViewHolder.txtRunTime = null;
            announcementViewHolder.txtSlash = null;
            announcementViewHolder.txtPublishLaterTag = null;
            announcementViewHolder.txtTotalTime = null;
            announcementViewHolder.moreOption = null;
            announcementViewHolder.imgDownloadButton = null;
            announcementViewHolder.downloadAudioContainer = null;
            announcementViewHolder.cardContainerMain = null;
            return;
        }
        // Reached only when target is already null, which after a completed constructor means
        // unbind has been called before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
