/*
 * Binds the views of an AddAnnouncementActivity layout to the activity's fields and wires eight of
 * them to the activity's onViewClicked handler, then undoes all of it in unbind. The constructor
 * looks up each view by resource id in the given source view, casts it to the field's type and
 * stores it on the target. For clickable views it also keeps the raw View in a private field so
 * unbind can detach the listener later. unbind may run only once, after which the activity's bound
 * fields are null and the clickable views hold no listener.
 */
package com.lorriro.announcement;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriro.announcement.Utils.LockableScrollView;
import com.lorriro.announcement.UtilsHoldAndRecord.HoldingButtonLayout;
import com.lorriro.calenderModule.utill.NonScrollListView;
import com.myclasscampus.lorriro.R;

/**
 * Implements ButterKnife's Unbinder, so callers release everything through unbind() without
 * knowing the individual fields.
 */
public class AddAnnouncementActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set in the constructor and set to null by unbind, which relies on
     * that null to detect a second call.
     */
    private AddAnnouncementActivity target;

    /**
     * One raw View per clickable view, held here rather than read back from the target because
     * unbind nulls the target's typed fields before it detaches the listeners.
     */
    private View viewEdtSelectDateTime;

    private View viewBtnPublish;

    private View viewBtnAddEventAttachmentImage;

    private View viewBtnAddEventAttachmentVideo;

    private View viewBtnAddEventAttachmentDocument;

    private View viewBtnAddEventAttachmentAudio;

    private View viewBtnPublishLater;

    private View viewImgCancelAudioRecord;

    /**
     * source is the root searched for every id; each lookup is the required variant, which throws
     * IllegalStateException naming the field when an id is missing or has the wrong type, so one
     * bad view aborts binding part-way with the earlier fields already assigned.
     */
    public AddAnnouncementActivity_ViewBinding(final AddAnnouncementActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view: fetched untyped, cast for the target's
        // field, then kept in its own view field.
        View view;
        // The quoted description only feeds the error message when the view is missing or of the
        // wrong type; the class argument is the type the found view is cast to.
        target.edtAnnouncementText = Utils.findRequiredViewAsType(source, R.id.edtAnnouncementText, "field 'edtAnnouncementText'", AppCompatEditText.class);
        target.cardTextAnnouncement = Utils.findRequiredViewAsType(source, R.id.cardTextAnnouncement, "field 'cardTextAnnouncement'", CardView.class);
        target.txtOR = Utils.findRequiredViewAsType(source, R.id.txtOR, "field 'txtOR'", TextView.class);
        // Lookup goes by resource id, not by field name, so the two can differ, as slide_to_cancel
        // does here and input_holder does for mHoldingButtonLayout.
        target.mSlideToCancel = Utils.findRequiredViewAsType(source, R.id.slide_to_cancel, "field 'mSlideToCancel'", LinearLayout.class);
        target.lytExpandText = Utils.findRequiredViewAsType(source, R.id.lyt_expand_text, "field 'lytExpandText'", LinearLayout.class);
        target.startRecord = Utils.findRequiredViewAsType(source, R.id.start_record, "field 'startRecord'", ImageView.class);
        // The cast only succeeds if the layout declares this id with a HoldingButtonLayout element
        // or a subclass of it; any other view type fails binding.
        target.mHoldingButtonLayout = Utils.findRequiredViewAsType(source, R.id.input_holder, "field 'mHoldingButtonLayout'", HoldingButtonLayout.class);
        target.cardAudio = Utils.findRequiredViewAsType(source, R.id.cardAudio, "field 'cardAudio'", CardView.class);
        target.txtRoles = Utils.findRequiredViewAsType(source, R.id.txtRoles, "field 'txtRoles'", TextView.class);
        target.txtSelectRole = Utils.findRequiredViewAsType(source, R.id.txtSelectRole, "field 'txtSelectRole'", TextView.class);
        target.btToggleText = Utils.findRequiredViewAsType(source, R.id.bt_toggle_text, "field 'btToggleText'", ImageView.class);
        target.rvSelectRole = Utils.findRequiredViewAsType(source, R.id.rvSelectRole, "field 'rvSelectRole'", RecyclerView.class);
        target.cardSelectRole = Utils.findRequiredViewAsType(source, R.id.cardSelectRole, "field 'cardSelectRole'", CardView.class);
        target.txtPublishDateTime = Utils.findRequiredViewAsType(source, R.id.txtPublishDateTime, "field 'txtPublishDateTime'", TextView.class);
        target.imgCalender = Utils.findRequiredViewAsType(source, R.id.imgCalender, "field 'imgCalender'", ImageView.class);
        // The description names both the field and the method, since this view serves as the
        // edtSelectDateTime field and as a click source for onViewClicked.
        view = Utils.findRequiredView(source, R.id.edtSelectDateTime, "field 'edtSelectDateTime' and method 'onViewClicked'");
        // castView applies the same type check as findRequiredViewAsType, here against EditText,
        // to the view already found.
        target.edtSelectDateTime = Utils.castView(view, R.id.edtSelectDateTime, "field 'edtSelectDateTime'", EditText.class);
        viewEdtSelectDateTime = view;
        // ButterKnife's DebouncingOnClickListener hands a click to doClick only when it is not
        // swallowed as a near-simultaneous repeat of an earlier click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final target parameter, so the view keeps
                // the activity reachable until unbind removes the listener; the clicked view is
                // passed on as is and is the only thing that tells the eight click sources apart.
                target.onViewClicked(v);
            }
        });
        target.cardPublishDateTime = Utils.findRequiredViewAsType(source, R.id.cardPublishDateTime, "field 'cardPublishDateTime'", CardView.class);
        target.txtAddAttechment = Utils.findRequiredViewAsType(source, R.id.txtAddAttechment, "field 'txtAddAttechment'", TextView.class);
        target.imgAttachment = Utils.findRequiredViewAsType(source, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);
        target.rvAttechament = Utils.findRequiredViewAsType(source, R.id.rvAttechament, "field 'rvAttechament'", RecyclerView.class);
        target.cardAddAttechment = Utils.findRequiredViewAsType(source, R.id.cardAddAttechment, "field 'cardAddAttechment'", CardView.class);
        target.cbSendSms = Utils.findRequiredViewAsType(source, R.id.cb_send_sms, "field 'cbSendSms'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btnPublish, "field 'btnPublish' and method 'onViewClicked'");
        target.btnPublish = Utils.castView(view, R.id.btnPublish, "field 'btnPublish'", Button.class);
        viewBtnPublish = view;
        // Each clickable view gets its own listener instance, all forwarding to the same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cardPublish = Utils.findRequiredViewAsType(source, R.id.cardPublish, "field 'cardPublish'", CardView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.txtSelectDepartments = Utils.findRequiredViewAsType(source, R.id.txtSelectDepartments, "field 'txtSelectDepartments'", TextView.class);
        target.btToggleTextDepartment = Utils.findRequiredViewAsType(source, R.id.bt_toggle_text_department, "field 'btToggleTextDepartment'", ImageView.class);
        target.rvSelectDepartment = Utils.findRequiredViewAsType(source, R.id.rvSelectDepartment, "field 'rvSelectDepartment'", RecyclerView.class);
        target.lytExpandTextDepartment = Utils.findRequiredViewAsType(source, R.id.lyt_expand_text_department, "field 'lytExpandTextDepartment'", LinearLayout.class);
        target.cardSelectDepartments = Utils.findRequiredViewAsType(source, R.id.cardSelectDepartments, "field 'cardSelectDepartments'", CardView.class);
        target.txtSelectInstitute = Utils.findRequiredViewAsType(source, R.id.txtSelectInstitute, "field 'txtSelectInstitute'", TextView.class);
        target.btToggleTextInstitute = Utils.findRequiredViewAsType(source, R.id.bt_toggle_text_institute, "field 'btToggleTextInstitute'", ImageView.class);
        target.rvSelectInstitute = Utils.findRequiredViewAsType(source, R.id.rvSelectInstitute, "field 'rvSelectInstitute'", RecyclerView.class);
        target.lytExpandTextInstitute = Utils.findRequiredViewAsType(source, R.id.lyt_expand_text_Institute, "field 'lytExpandTextInstitute'", LinearLayout.class);
        // player_layout_container and, further down, mPlayerContainer are bound from two different
        // ids, player_layout_container and player_layout.
        target.player_layout_container = Utils.findRequiredViewAsType(source, R.id.player_layout_container, "field 'player_layout_container'", LinearLayout.class);
        target.cardSelectInstitute = Utils.findRequiredViewAsType(source, R.id.cardSelectInstitute, "field 'cardSelectInstitute'", CardView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", Chronometer.class);
        // The four attachment buttons for image, video, document and audio are ImageViews bound
        // like the publish button, each with its own view field for unbind.
        view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage' and method 'onViewClicked'");
        target.btnAddEventAttachmentImage = Utils.castView(view, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage'", ImageView.class);
        viewBtnAddEventAttachmentImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentVideo, "field 'btnAddEventAttachmentVideo' and method 'onViewClicked'");
        target.btnAddEventAttachmentVideo = Utils.castView(view, R.id.btnAddEventAttachmentVideo, "field 'btnAddEventAttachmentVideo'", ImageView.class);
        viewBtnAddEventAttachmentVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument' and method 'onViewClicked'");
        target.btnAddEventAttachmentDocument = Utils.castView(view, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument'", ImageView.class);
        viewBtnAddEventAttachmentDocument = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentAudio, "field 'btnAddEventAttachmentAudio' and method 'onViewClicked'");
        target.btnAddEventAttachmentAudio = Utils.castView(view, R.id.btnAddEventAttachmentAudio, "field 'btnAddEventAttachmentAudio'", ImageView.class);
        viewBtnAddEventAttachmentAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain field binding resumes here; only views that get a listener need the untyped first
        // step.
        target.llAddEventAttachmentMaterial = Utils.findRequiredViewAsType(source, R.id.llAddEventAttachmentMaterial, "field 'llAddEventAttachmentMaterial'", LinearLayout.class);
        target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'mPlayerContainer'", LinearLayout.class);
        // Publish-later is bound like btnPublish, as a Button, and goes to the same handler.
        view = Utils.findRequiredView(source, R.id.btnPublishLater, "field 'btnPublishLater' and method 'onViewClicked'");
        target.btnPublishLater = Utils.castView(view, R.id.btnPublishLater, "field 'btnPublishLater'", Button.class);
        viewBtnPublishLater = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cardPublishLater = Utils.findRequiredViewAsType(source, R.id.cardPublishLater, "field 'cardPublishLater'", CardView.class);
        target.cardRoleCount = Utils.findRequiredViewAsType(source, R.id.cardRoleCount, "field 'cardRoleCount'", CardView.class);
        // scrollview is a LockableScrollView while nestedScrollView above is a NestedScrollView;
        // they are distinct fields bound from distinct ids.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", LockableScrollView.class);
        target.txtWordCount = Utils.findRequiredViewAsType(source, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);
        target.txtRoleSelectMessage = Utils.findRequiredViewAsType(source, R.id.txtRoleSelectMessage, "field 'txtRoleSelectMessage'", TextView.class);
        // The last clickable view; once the constructor returns without throwing, all eight view
        // fields are set.
        view = Utils.findRequiredView(source, R.id.imgCancelAudioRecord, "field 'imgCancelAudioRecord' and method 'onViewClicked'");
        target.imgCancelAudioRecord = Utils.castView(view, R.id.imgCancelAudioRecord, "field 'imgCancelAudioRecord'", ImageView.class);
        viewImgCancelAudioRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // lvAddEventList is a NonScrollListView from the calendar module's package, bound like any
        // framework view.
        target.lvAddEventList = Utils.findRequiredViewAsType(source, R.id.lvAddEventList, "field 'lvAddEventList'", NonScrollListView.class);
        target.rvRoleCount = Utils.findRequiredViewAsType(source, R.id.rvRoleCount, "field 'rvRoleCount'", RecyclerView.class);
        target.cbShowAudience = Utils.findRequiredViewAsType(source, R.id.cb_show_audience, "field 'cbShowAudience'", CheckBox.class);
        target.cbRoleSelectAll = Utils.findRequiredViewAsType(source, R.id.cbRoleSelectAll, "field 'cbRoleSelectAll'", CheckBox.class);
    }

    /**
     * After this call the activity object still exists but every bound field reads null, so code
     * that runs later must not touch them.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the activity's fields.
        AddAnnouncementActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so even if a later step throws, the binding already
        // counts as unbound.
        this.target = null;

        // Nulling the fields drops the activity's references into the view hierarchy, in the order
        // the constructor assigned them; all 54 bound fields are cleared, the eight clickable ones
        // included.
        target.edtAnnouncementText = null;
        target.cardTextAnnouncement = null;
        target.txtOR = null;
        target.mSlideToCancel = null;
        target.lytExpandText = null;
        target.startRecord = null;
        target.mHoldingButtonLayout = null;
        target.cardAudio = null;
        target.txtRoles = null;
        target.txtSelectRole = null;
        target.btToggleText = null;
        target.rvSelectRole = null;
        target.cardSelectRole = null;
        target.txtPublishDateTime = null;
        target.imgCalender = null;
        target.edtSelectDateTime = null;
        target.cardPublishDateTime = null;
        target.txtAddAttechment = null;
        target.imgAttachment = null;
        target.rvAttechament = null;
        target.cardAddAttechment = null;
        target.cbSendSms = null;
        target.btnPublish = null;
        target.cardPublish = null;
        target.nestedScrollView = null;
        target.txtSelectDepartments = null;
        target.btToggleTextDepartment = null;
        target.rvSelectDepartment = null;
        target.lytExpandTextDepartment = null;
        target.cardSelectDepartments = null;
        target.txtSelectInstitute = null;
        target.btToggleTextInstitute = null;
        target.rvSelectInstitute = null;
        target.lytExpandTextInstitute = null;
        target.player_layout_container = null;
        target.cardSelectInstitute = null;
        target.mTime = null;
        target.btnAddEventAttachmentImage = null;
        target.btnAddEventAttachmentVideo = null;
        target.btnAddEventAttachmentDocument = null;
        target.btnAddEventAttachmentAudio = null;
        target.llAddEventAttachmentMaterial = null;
        target.mPlayerContainer = null;
        target.btnPublishLater = null;
        target.cardPublishLater = null;
        target.cardRoleCount = null;
        target.scrollview = null;
        target.txtWordCount = null;
        target.txtRoleSelectMessage = null;
        target.imgCancelAudioRecord = null;
        target.lvAddEventList = null;
        target.rvRoleCount = null;
        target.cbShowAudience = null;
        target.cbRoleSelectAll = null;

        // Detaching the listeners removes the anonymous objects that captured the activity, so a
        // view that outlives the activity no longer keeps it alive; the raw references are then
        // dropped too.
        viewEdtSelectDateTime.setOnClickListener(null);
        viewEdtSelectDateTime = null;
        viewBtnPublish.setOnClickListener(null);
        viewBtnPublish = null;
        viewBtnAddEventAttachmentImage.setOnClickListener(null);
        viewBtnAddEventAttachmentImage = null;
        viewBtnAddEventAttachmentVideo.setOnClickListener(null);
        viewBtnAddEventAttachmentVideo = null;
        viewBtnAddEventAttachmentDocument.setOnClickListener(null);
        viewBtnAddEventAttachmentDocument = null;
        viewBtnAddEventAttachmentAudio.setOnClickListener(null);
        viewBtnAddEventAttachmentAudio = null;
        viewBtnPublishLater.setOnClickListener(null);
        viewBtnPublishLater = null;
        viewImgCancelAudioRecord.setOnClickListener(null);
        viewImgCancelAudioRecord = null;
    }
}
