/*
 * Binds LessonPlannerAttachmentActivity's five view fields from its layout and clears them again.
 * The constructor writes each typed view directly into the activity, so those fields are usable
 * only after it runs. unbind nulls the same five fields and then refuses a second call.
 */
package com.lorriro.lessonPlanner.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myclasscampus.lorriro.R;

public class LessonPlannerAttachmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a repeat call.
   */
  private LessonPlannerAttachmentActivity target;

  public LessonPlannerAttachmentActivity_ViewBinding(LessonPlannerAttachmentActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails if its id is absent or the view is of another type, so the layout
    // set in onCreate must contain all five.
    target.viewPagerChatImages = Utils.findRequiredViewAsType(source, R.id.viewPagerChatImages, "field 'viewPagerChatImages'", ViewPager.class);
    target.fabSendAttachment = Utils.findRequiredViewAsType(source, R.id.fabSendAttachment, "field 'fabSendAttachment'", FloatingActionButton.class);
    target.guildLineChatImageInfo = Utils.findRequiredViewAsType(source, R.id.guildLineChatImageInfo, "field 'guildLineChatImageInfo'", Guideline.class);
    target.recyclerViewChatImages = Utils.findRequiredViewAsType(source, R.id.recyclerViewChatImages, "field 'recyclerViewChatImages'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    LessonPlannerAttachmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerChatImages = null;
    target.fabSendAttachment = null;
    target.guildLineChatImageInfo = null;
    target.recyclerViewChatImages = null;
    target.imgBack = null;
  }
}
