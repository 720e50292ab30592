/*
 * Binds SyllabusLessonActivity's list and no-data text by id when it is constructed, and sets both
 * fields to null on unbind. The target reference is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.lorriro.lessonPlanner.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class SyllabusLessonActivity_ViewBinding implements Unbinder {
    private SyllabusLessonActivity target;

    public SyllabusLessonActivity_ViewBinding(SyllabusLessonActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has a different
        // type, so binding fails early.
        target.rvLesson = Utils.findRequiredViewAsType(source, R.id.rvLesson, "field 'rvLesson'", RecyclerView.class);
        target.txtDataNotAvailable = Utils.findRequiredViewAsType(source, R.id.txtDataNotAvailable, "field 'txtDataNotAvailable'", TextView.class);
    }

    @Override
    public void unbind() {
        SyllabusLessonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLesson = null;
        target.txtDataNotAvailable = null;
    }
}
