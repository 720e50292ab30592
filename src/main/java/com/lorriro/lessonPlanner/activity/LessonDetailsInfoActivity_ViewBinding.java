/*
 * Connects LessonDetailsInfoActivity's view fields to the views of its layout and later releases
 * them. The constructor looks up each id in the given source view and stores the typed result
 * directly into the activity's fields, so the activity can use those fields only after this object
 * is built. unbind reverses that: it sets every one of the same fields back to null and marks this
 * object as spent, so the only valid order is construct, then unbind once. Both methods cover the
 * same thirty-four fields in the same order, so a field added to one must be added to the other.
 */
package com.lorriro.lessonPlanner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class LessonDetailsInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It also serves as the bound flag: non-null from
   * construction until unbind, and null afterwards.
   */
  private LessonDetailsInfoActivity target;

  /**
   * Every lookup below is required: Utils.findRequiredViewAsType fails if the id is missing or the view is not of the
   * given class, and the quoted field name is what the failure message reports.
   */
  public LessonDetailsInfoActivity_ViewBinding(LessonDetailsInfoActivity target, View source) {
    // Stored first so that unbind can reach the same activity. The lookups below then write into
    // it one by one, so a failing lookup stops the constructor with the earlier fields already
    // assigned.
    this.target = target;

    target.txtSelectLesson = Utils.findRequiredViewAsType(source, R.id.txtSelectLesson, "field 'txtSelectLesson'", TextView.class);
    target.imgToggleLessonSelection = Utils.findRequiredViewAsType(source, R.id.imgToggleLessonSelection, "field 'imgToggleLessonSelection'", ImageView.class);
    // Here the field name and the layout id differ: this field reads rvSelectInstitute, so that is
    // the id the layout must keep for the lookup to succeed.
    target.recyclerViewSelectLesson = Utils.findRequiredViewAsType(source, R.id.rvSelectInstitute, "field 'recyclerViewSelectLesson'", RecyclerView.class);
    target.lytExpandTextInstitute = Utils.findRequiredViewAsType(source, R.id.lyt_expand_text_Institute, "field 'lytExpandTextInstitute'", LinearLayout.class);
    target.rvLessonName = Utils.findRequiredViewAsType(source, R.id.rvLessonName, "field 'rvLessonName'", RecyclerView.class);
    target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
    target.cardSelectInstitute = Utils.findRequiredViewAsType(source, R.id.cardSelectInstitute, "field 'cardSelectInstitute'", CardView.class);
    target.linearTopicStatusContainer = Utils.findRequiredViewAsType(source, R.id.linearTopicStatusContainer, "field 'linearTopicStatusContainer'", LinearLayout.class);
    target.lytLessonStatusInfo = Utils.findRequiredViewAsType(source, R.id.lytLessonStatusInfo, "field 'lytLessonStatusInfo'", LinearLayout.class);
    // Classwork and homework each bind the same trio in the same order: an edit text, an
    // add-attachment image and a list of attachments.
    target.etClassWork = Utils.findRequiredViewAsType(source, R.id.etClassWork, "field 'etClassWork'", EditText.class);
    target.imgClassworkAddAttachments = Utils.findRequiredViewAsType(source, R.id.imgClassworkAddAttachments, "field 'imgClassworkAddAttachments'", ImageView.class);
    target.recyclerViewClassworkAttachments = Utils.findRequiredViewAsType(source, R.id.recyclerViewClassworkAttachments, "field 'recyclerViewClassworkAttachments'", RecyclerView.class);
    target.etHomeworkData = Utils.findRequiredViewAsType(source, R.id.etHomeworkData, "field 'etHomeworkData'", EditText.class);
    target.imgHomeworkAddAttachments = Utils.findRequiredViewAsType(source, R.id.imgHomeworkAddAttachments, "field 'imgHomeworkAddAttachments'", ImageView.class);
    target.recyclerViewHomeworkAttachments = Utils.findRequiredViewAsType(source, R.id.recyclerViewHomeworkAttachments, "field 'recyclerViewHomeworkAttachments'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // The camera, gallery and document rows, the close image and the bottomMemberAttachment card
    // all have to exist in the layout whether shown or not, because a required lookup does not
    // skip invisible views.
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    target.linearAttachmentCamera = Utils.findRequiredViewAsType(source, R.id.linearAttachmentCamera, "field 'linearAttachmentCamera'", LinearLayout.class);
    target.linearAttachmentGallery = Utils.findRequiredViewAsType(source, R.id.linearAttachmentGallery, "field 'linearAttachmentGallery'", LinearLayout.class);
    target.linearAttachmentDocument = Utils.findRequiredViewAsType(source, R.id.linearAttachmentDocument, "field 'linearAttachmentDocument'", LinearLayout.class);
    target.bottomMemberAttachment = Utils.findRequiredViewAsType(source, R.id.bottomMemberAttachment, "field 'bottomMemberAttachment'", CardView.class);
    target.imgCloseBottomSheet = Utils.findRequiredViewAsType(source, R.id.imgCloseBottomSheet, "field 'imgCloseBottomSheet'", ImageView.class);
    target.cvLessonHeader = Utils.findRequiredViewAsType(source, R.id.cvLessonHeader, "field 'cvLessonHeader'", CardView.class);
    target.cvLessonTips = Utils.findRequiredViewAsType(source, R.id.cvLessonTips, "field 'cvLessonTips'", CardView.class);
    target.lytSelectLesson = Utils.findRequiredViewAsType(source, R.id.lytSelectLesson, "field 'lytSelectLesson'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.cvLessonContainer = Utils.findRequiredViewAsType(source, R.id.cvLessonContainer, "field 'cvLessonContainer'", CardView.class);
    target.txtTimeTableSubjectName = Utils.findRequiredViewAsType(source, R.id.txtTimeTableSubjectName, "field 'txtTimeTableSubjectName'", TextView.class);
    target.recyclerViewTopicData = Utils.findRequiredViewAsType(source, R.id.recyclerViewTopicData, "field 'recyclerViewTopicData'", RecyclerView.class);
    target.cardViewClassworkContainer = Utils.findRequiredViewAsType(source, R.id.cardViewClassworkContainer, "field 'cardViewClassworkContainer'", CardView.class);
    target.cardViewHomeworkContainer = Utils.findRequiredViewAsType(source, R.id.cardViewHomeworkContainer, "field 'cardViewHomeworkContainer'", CardView.class);
    target.txtTimeTableTiming = Utils.findRequiredViewAsType(source, R.id.txtTimeTableTiming, "field 'txtTimeTableTiming'", TextView.class);
    target.txtClassRoom = Utils.findRequiredViewAsType(source, R.id.txtClassRoom, "field 'txtClassRoom'", TextView.class);
    // The type check applies to the root layout too: if the bgLayout id sits on anything other
    // than a CoordinatorLayout, binding fails here.
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the activity can still be reached for the
    // nulling below.
    LessonDetailsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a second unbind hits the check above instead of repeating the
    // work.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any use of these fields
    // after this point gets null.
    target.txtSelectLesson = null;
    target.imgToggleLessonSelection = null;
    target.recyclerViewSelectLesson = null;
    target.lytExpandTextInstitute = null;
    target.rvLessonName = null;
    target.cbSelectAllClass = null;
    target.cardSelectInstitute = null;
    target.linearTopicStatusContainer = null;
    target.lytLessonStatusInfo = null;
    target.etClassWork = null;
    target.imgClassworkAddAttachments = null;
    target.recyclerViewClassworkAttachments = null;
    target.etHomeworkData = null;
    target.imgHomeworkAddAttachments = null;
    target.recyclerViewHomeworkAttachments = null;
    target.scrollview = null;
    target.imgCamera = null;
    target.linearAttachmentCamera = null;
    target.linearAttachmentGallery = null;
    target.linearAttachmentDocument = null;
    target.bottomMemberAttachment = null;
    target.imgCloseBottomSheet = null;
    target.cvLessonHeader = null;
    target.cvLessonTips = null;
    target.lytSelectLesson = null;
    target.btnSubmit = null;
    target.cvLessonContainer = null;
    target.txtTimeTableSubjectName = null;
    target.recyclerViewTopicData = null;
    target.cardViewClassworkContainer = null;
    target.cardViewHomeworkContainer = null;
    target.txtTimeTableTiming = null;
    target.txtClassRoom = null;
    target.bgLayout = null;
  }
}
