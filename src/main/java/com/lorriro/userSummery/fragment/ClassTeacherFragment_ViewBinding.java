/*
 * Connects the fragment's six view fields to the views with matching ids in the inflated layout,
 * and releases them again. The constructor looks up each id in source and casts the view to the
 * field's type; a view that is absent or of another type stops the binding with an error naming
 * the field. unbind sets the same fields back to null and may run only once for each binding.
 */
package com.lorriro.userSummery.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ClassTeacherFragment_ViewBinding implements Unbinder {
  private ClassTeacherFragment target;

  public ClassTeacherFragment_ViewBinding(ClassTeacherFragment target, View source) {
    this.target = target;

    target.recycleViewClassTeacher = Utils.findRequiredViewAsType(source, R.id.recycleViewClassTeacher, "field 'recycleViewClassTeacher'", RecyclerView.class);
    target.recycleViewSubjectTeacher = Utils.findRequiredViewAsType(source, R.id.recycleViewSubjectTeacher, "field 'recycleViewSubjectTeacher'", RecyclerView.class);
    target.txtNoClassTeacherFound = Utils.findRequiredViewAsType(source, R.id.txtNoClassTeacherFound, "field 'txtNoClassTeacherFound'", TextView.class);
    target.txtNoSubTeacherFound = Utils.findRequiredViewAsType(source, R.id.txtNoSubTeacherFound, "field 'txtNoSubTeacherFound'", TextView.class);
    target.llnoClassTeacher = Utils.findRequiredViewAsType(source, R.id.llnoClassTeacher, "field 'llnoClassTeacher'", LinearLayout.class);
    target.llnoSubjectTeacher = Utils.findRequiredViewAsType(source, R.id.llnoSubjectTeacher, "field 'llnoSubjectTeacher'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassTeacherFragment target = this.target;
    // target is cleared before the fields are, so a second unbind finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewClassTeacher = null;
    target.recycleViewSubjectTeacher = null;
    target.txtNoClassTeacherFound = null;
    target.txtNoSubTeacherFound = null;
    target.llnoClassTeacher = null;
    target.llnoSubjectTeacher = null;
  }
}
