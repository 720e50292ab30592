/*
 * Connects AddFilesForStoreActivity's view fields to views found by id in source, and sends clicks
 * on five attachment buttons to target.onViewClicked. The constructor looks up each required view
 * and casts it to its field type. The button views are also kept in fields here, so that unbind
 * can remove their listeners. unbind clears the activity fields and listeners once; a second call
 * throws.
 */
package com.lorriro.materialStoreModule.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AddFilesForStoreActivity_ViewBinding implements Unbinder {
  private AddFilesForStoreActivity target;

  /**
   * Kept only so unbind can remove the click listener from this button; the four fields below
   * serve the same purpose.
   */
  private View imageButtonView;

  private View documentButtonView;

  private View videoButtonView;

  private View audioButtonView;

  private View youtubeButtonView;

  public AddFilesForStoreActivity_ViewBinding(final AddFilesForStoreActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once with the quoted field description if the id is missing from
    // source or the view has the wrong type.
    target.txtSecurePdfDescription = Utils.findRequiredViewAsType(source, R.id.txtSecurePdfDescription, "field 'txtSecurePdfDescription'", TextView.class);
    target.lvMaterialStoreAttachmentList = Utils.findRequiredViewAsType(source, R.id.lvMaterialStoreAttachmentList, "field 'lvMaterialStoreAttachmentList'", GridView.class);
    target.llAddMaterialFileList = Utils.findRequiredViewAsType(source, R.id.llAddMaterialFileList, "field 'llAddMaterialFileList'", LinearLayout.class);
    target.txtMaterialAddAttachment = Utils.findRequiredViewAsType(source, R.id.txtMaterialAddAttachment, "field 'txtMaterialAddAttachment'", TextView.class);
    // The view is looked up and cast in two steps because the same view also gets a click listener
    // and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btDiscussionAttachmentImage, "field 'btDiscussionAttachmentImage' and method 'onViewClicked'");
    target.btDiscussionAttachmentImage = Utils.castView(view, R.id.btDiscussionAttachmentImage, "field 'btDiscussionAttachmentImage'", ImageView.class);
    imageButtonView = view;
    // The debouncing listener ignores a repeat click that arrives while the previous one is still
    // being handled, so onViewClicked does not fire twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as the image button; every button sends its clicks to the same onViewClicked,
    // which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.btDiscussionAttachmentVideo, "field 'btDiscussionAttachmentVideo' and method 'onViewClicked'");
    target.btDiscussionAttachmentVideo = Utils.castView(view, R.id.btDiscussionAttachmentVideo, "field 'btDiscussionAttachmentVideo'", ImageView.class);
    videoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDiscussionAttachmentDocument, "field 'btDiscussionAttachmentDocument' and method 'onViewClicked'");
    target.btDiscussionAttachmentDocument = Utils.castView(view, R.id.btDiscussionAttachmentDocument, "field 'btDiscussionAttachmentDocument'", ImageView.class);
    documentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDiscussionAttachmentAudio, "field 'btDiscussionAttachmentAudio' and method 'onViewClicked'");
    target.btDiscussionAttachmentAudio = Utils.castView(view, R.id.btDiscussionAttachmentAudio, "field 'btDiscussionAttachmentAudio'", ImageView.class);
    audioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDiscussionAttachmentYoutube, "field 'btDiscussionAttachmentYoutube' and method 'onViewClicked'");
    target.btDiscussionAttachmentYoutube = Utils.castView(view, R.id.btDiscussionAttachmentYoutube, "field 'btDiscussionAttachmentYoutube'", ImageView.class);
    youtubeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A plain field with no listener, so it needs no view reference of its own.
    target.llDiscussionAttachmentMaterial = Utils.findRequiredViewAsType(source, R.id.llDiscussionAttachmentMaterial, "field 'llDiscussionAttachmentMaterial'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddFilesForStoreActivity target = this.target;
    // target being null means unbind already ran, so a second call fails here instead of clearing
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.txtSecurePdfDescription = null;
    target.lvMaterialStoreAttachmentList = null;
    target.llAddMaterialFileList = null;
    target.txtMaterialAddAttachment = null;
    target.btDiscussionAttachmentImage = null;
    target.btDiscussionAttachmentVideo = null;
    target.btDiscussionAttachmentDocument = null;
    target.btDiscussionAttachmentAudio = null;
    target.btDiscussionAttachmentYoutube = null;
    target.llDiscussionAttachmentMaterial = null;

    // Removing each listener drops the view's reference to the listener, which holds the target;
    // the saved references are then cleared.
    imageButtonView.setOnClickListener(null);
    imageButtonView = null;
    videoButtonView.setOnClickListener(null);
    videoButtonView = null;
    documentButtonView.setOnClickListener(null);
    documentButtonView = null;
    audioButtonView.setOnClickListener(null);
    audioButtonView = null;
    youtubeButtonView.setOnClickListener(null);
    youtubeButtonView = null;
  }
}
