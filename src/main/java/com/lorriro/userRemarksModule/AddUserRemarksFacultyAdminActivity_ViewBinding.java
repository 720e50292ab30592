/*
 * Fills the view fields of an AddUserRemarksFacultyAdminActivity from an already inflated view
 * tree, and later empties them again under Butter Knife's Unbinder contract. The constructor looks
 * up each id under source, checks its type and assigns it to the matching field of target. For
 * five buttons it also installs a debouncing listener that forwards the click to
 * target.onViewClicked. Those five buttons are kept in this object's own fields as well, because
 * unbind nulls the activity's fields before it detaches the listeners. The constructor must run
 * before any of the activity's view fields are used, and unbind can succeed only once per binding.
 */
package com.lorriro.userRemarksModule;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriro.announcement.Utils.LockableScrollView;
import com.myclasscampus.lorriro.R;

/**
 * The binder keeps a reference to the activity from construction until unbind, and the click
 * listeners capture it too; unbind releases both.
 */
public class AddUserRemarksFacultyAdminActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; a null value here is how a second
     * unbind call is detected.
     */
    private AddUserRemarksFacultyAdminActivity target;

    /**
     * Each of these holds the same View object as one of the activity's button fields. They are
     * kept separately so unbind can still reach each button to remove its listener after the
     * activity's fields are set to null.
     */
    private View viewBtnAddEventAttachmentAudio;
    private View viewBtnAdd;
    private View viewBtnAddEventAttachmentImage;
    private View viewBtnAddEventAttachmentDocument;
    private View viewBtnAddEventAttachmentVideo;

    /**
     * source must be the root that contains every id below. A lookup fails if the id is absent or
     * the view found is not of the requested class, and Butter Knife then throws an
     * IllegalStateException whose message uses the quoted field description. So a layout change
     * that drops or retypes one of these views fails here rather than later as a null field.
     */
    public AddUserRemarksFacultyAdminActivity_ViewBinding(final AddUserRemarksFacultyAdminActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the type check together; for example, if the
        // view at imgFilterList were a plain ImageView rather than an ImageButton, the cast fails
        // and the constructor stops with imgFilterList named in the message.
        target.imgFilterList = Utils.findRequiredViewAsType(source, R.id.imgFilterList, "field 'imgFilterList'", ImageButton.class);
        target.txtUser = Utils.findRequiredViewAsType(source, R.id.txtUser, "field 'txtUser'", TextView.class);
        target.txtSelectedFilterType = Utils.findRequiredViewAsType(source, R.id.txtSelectedFilterType, "field 'txtSelectedFilterType'", TextView.class);
        target.edtSearchUser = Utils.findRequiredViewAsType(source, R.id.edtSearchUser, "field 'edtSearchUser'", EditText.class);
        target.btToggleSelectedUserList = Utils.findRequiredViewAsType(source, R.id.btToggleSelectedUserList, "field 'btToggleSelectedUserList'", ImageView.class);
        target.rvSelectedUser = Utils.findRequiredViewAsType(source, R.id.rvSelectedUser, "field 'rvSelectedUser'", RecyclerView.class);
        target.lytExpandListSelectedUser = Utils.findRequiredViewAsType(source, R.id.lytExpandListSelectedUser, "field 'lytExpandListSelectedUser'", LinearLayout.class);
        target.llPopupRef = Utils.findRequiredViewAsType(source, R.id.llPopupRef, "field 'llPopupRef'", LinearLayout.class);
        target.cardSearchUser = Utils.findRequiredViewAsType(source, R.id.cardSearchUser, "field 'cardSearchUser'", CardView.class);
        target.nestedScrollViewSearchUser = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewSearchUser, "field 'nestedScrollViewSearchUser'", NestedScrollView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", AppCompatEditText.class);
        target.cardTitle = Utils.findRequiredViewAsType(source, R.id.cardTitle, "field 'cardTitle'", CardView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
        target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", AppCompatEditText.class);
        target.cardDescription = Utils.findRequiredViewAsType(source, R.id.cardDescription, "field 'cardDescription'", CardView.class);
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
        target.btToggleTypeList = Utils.findRequiredViewAsType(source, R.id.btToggleTypeList, "field 'btToggleTypeList'", ImageView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
        target.lytExpandTypeList = Utils.findRequiredViewAsType(source, R.id.lytExpandTypeList, "field 'lytExpandTypeList'", LinearLayout.class);
        target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", CardView.class);
        target.nsvType = Utils.findRequiredViewAsType(source, R.id.nsvType, "field 'nsvType'", NestedScrollView.class);
        target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
        target.txtWordCount = Utils.findRequiredViewAsType(source, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);
        target.btToggleCategoryList = Utils.findRequiredViewAsType(source, R.id.btToggleCategoryList, "field 'btToggleCategoryList'", ImageView.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        target.lytExpandCategoryList = Utils.findRequiredViewAsType(source, R.id.lytExpandCategoryList, "field 'lytExpandCategoryList'", LinearLayout.class);
        target.cardCategory = Utils.findRequiredViewAsType(source, R.id.cardCategory, "field 'cardCategory'", CardView.class);
        target.nsvCategory = Utils.findRequiredViewAsType(source, R.id.nsvCategory, "field 'nsvCategory'", NestedScrollView.class);
        // Clickable views are found with findRequiredView and cast separately, because the untyped
        // View is needed both for the binder's field and for attaching the listener. The
        // description mentions onViewClicked, so a failure message names the method as well.
        View view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage' and method 'onViewClicked'");
        target.btnAddEventAttachmentImage = Utils.castView(view, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage'", ImageView.class);
        viewBtnAddEventAttachmentImage = view;
        // The anonymous listener captures target, so this view keeps the activity reachable until
        // unbind clears its listener. DebouncingOnClickListener drops a click that arrives while
        // an earlier click from any debounced view is still pending on the main thread, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound button sends its click to this one method along with the clicked
                // view, so onViewClicked can only tell the buttons apart from v itself, such as
                // its id.
                target.onViewClicked(v);
            }
        });
        // The local view is reused for each clickable button, so each one is stored in its binder
        // field before the next lookup overwrites the variable.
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
        // These views get no listener from this binder; only the four attachment buttons and
        // btnAdd are wired to onViewClicked.
        target.imgFromDateCalIcon = Utils.findRequiredViewAsType(source, R.id.imgFromDateCalIcon, "field 'imgFromDateCalIcon'", ImageView.class);
        target.llAddEventAttachmentMaterial = Utils.findRequiredViewAsType(source, R.id.llAddEventAttachmentMaterial, "field 'llAddEventAttachmentMaterial'", LinearLayout.class);
        target.lvAddEventList = Utils.findRequiredViewAsType(source, R.id.lvAddEventList, "field 'lvAddEventList'", RecyclerView.class);
        target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rbPublic, "field 'rbPublic'", AppCompatRadioButton.class);
        target.rbPrivate = Utils.findRequiredViewAsType(source, R.id.rbPrivate, "field 'rbPrivate'", AppCompatRadioButton.class);
        target.rgRemarkPublishType = Utils.findRequiredViewAsType(source, R.id.rgRemarkPublishType, "field 'rgRemarkPublishType'", RadioGroup.class);
        target.cbSendNotification = Utils.findRequiredViewAsType(source, R.id.cbSendNotification, "field 'cbSendNotification'", CheckBox.class);
        // btnAdd follows the same pattern as the attachment buttons and uses the same
        // onViewClicked entry point, so onViewClicked handles both kinds of click.
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // scrollview is cast to LockableScrollView, so the layout must declare that class or a
        // subclass at this id, or the constructor throws.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", LockableScrollView.class);
        target.progressbarAdd = Utils.findRequiredViewAsType(source, R.id.progressbarAdd, "field 'progressbarAdd'", ProgressBar.class);
        target.cbAddAsInstituteAchivment = Utils.findRequiredViewAsType(source, R.id.cbAddAsInstituteAchivment, "field 'cbAddAsInstituteAchivment'", CheckBox.class);
        target.edtRemarkDate = Utils.findRequiredViewAsType(source, R.id.edtRemarkDate, "field 'edtRemarkDate'", AppCompatEditText.class);
        target.remarkDateCard = Utils.findRequiredViewAsType(source, R.id.remarkDateCard, "field 'remarkDateCard'", CardView.class);
        target.ivRemarkOption = Utils.findRequiredViewAsType(source, R.id.ivRemarkOption, "field 'ivRemarkOption'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
        target.remarkToolbar = Utils.findRequiredViewAsType(source, R.id.remarkToolbar, "field 'remarkToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the rest of the method can still
        // reach the activity while the binder already counts as unbound.
        AddUserRemarksFacultyAdminActivity target = this.target;
        // A second call to unbind finds the field null here and throws instead of running the
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling every field stops the activity from holding views after the layout is discarded.
        // Any activity code that runs afterwards and reads one of these fields without a check
        // gets a NullPointerException.
        target.imgFilterList = null;
        target.txtUser = null;
        target.txtSelectedFilterType = null;
        target.edtSearchUser = null;
        target.btToggleSelectedUserList = null;
        target.rvSelectedUser = null;
        target.lytExpandListSelectedUser = null;
        target.llPopupRef = null;
        target.cardSearchUser = null;
        target.nestedScrollViewSearchUser = null;
        target.progressBar = null;
        target.txtTitle = null;
        target.edtTitle = null;
        target.cardTitle = null;
        target.txtDescription = null;
        target.edtDescription = null;
        target.cardDescription = null;
        target.txtType = null;
        target.btToggleTypeList = null;
        target.rvType = null;
        target.lytExpandTypeList = null;
        target.cardType = null;
        target.nsvType = null;
        target.txtCategory = null;
        target.txtWordCount = null;
        target.btToggleCategoryList = null;
        target.rvCategory = null;
        target.lytExpandCategoryList = null;
        target.cardCategory = null;
        target.nsvCategory = null;
        target.btnAddEventAttachmentImage = null;
        target.btnAddEventAttachmentVideo = null;
        target.btnAddEventAttachmentDocument = null;
        target.btnAddEventAttachmentAudio = null;
        target.imgFromDateCalIcon = null;
        target.llAddEventAttachmentMaterial = null;
        target.lvAddEventList = null;
        target.rbPublic = null;
        target.rbPrivate = null;
        target.rgRemarkPublishType = null;
        target.cbSendNotification = null;
        target.btnAdd = null;
        target.scrollview = null;
        target.progressbarAdd = null;
        target.cbAddAsInstituteAchivment = null;
        target.edtRemarkDate = null;
        target.remarkDateCard = null;
        target.ivRemarkOption = null;
        target.ivBack = null;
        target.tvToolBarTitle = null;
        target.remarkToolbar = null;

        // Listeners are removed through the binder's own view fields, since the activity's button
        // fields were already set to null above. Removing them drops the reference to target that
        // each anonymous listener captured.
        viewBtnAddEventAttachmentImage.setOnClickListener(null);
        viewBtnAddEventAttachmentImage = null;
        viewBtnAddEventAttachmentVideo.setOnClickListener(null);
        viewBtnAddEventAttachmentVideo = null;
        viewBtnAddEventAttachmentDocument.setOnClickListener(null);
        viewBtnAddEventAttachmentDocument = null;
        viewBtnAddEventAttachmentAudio.setOnClickListener(null);
        viewBtnAddEventAttachmentAudio = null;
        // The binder's view references are dropped last, so after unbind the binder holds neither
        // the activity nor any view.
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
