/*
 * Fills and clears the eleven view fields of QuizDataListAdapter$ViewHolder. The constructor looks
 * up each id under the row view and assigns it; unbind nulls the same eleven fields and marks the
 * binding spent, so each instance binds once and unbinds once.
 */
package com.lorriro.testAndPaperModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class QuizDataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards signals that the bindings were
   * cleared.
   */
  private QuizDataListAdapter$ViewHolder target;

  /**
   * Each lookup is required and typed, so a missing id or a view of another class makes the
   * constructor throw, with the quoted field name in the error.
   */
  public QuizDataListAdapter$ViewHolder_ViewBinding(QuizDataListAdapter$ViewHolder target,
      View source) {
    this.target = target;

    target.txtQuizName = Utils.findRequiredViewAsType(source, R.id.txtQuizName, "field 'txtQuizName'", TextView.class);
    target.txtTimeRemaining = Utils.findRequiredViewAsType(source, R.id.txtTimeRemaining, "field 'txtTimeRemaining'", TextView.class);
    target.txtQuizDate = Utils.findRequiredViewAsType(source, R.id.txtQuizDate, "field 'txtQuizDate'", TextView.class);
    target.txtQuizTime = Utils.findRequiredViewAsType(source, R.id.txtQuizTime, "field 'txtQuizTime'", TextView.class);
    target.txtMinuteOfQuiz = Utils.findRequiredViewAsType(source, R.id.txtMinuteOfQuiz, "field 'txtMinuteOfQuiz'", TextView.class);
    target.txtNoOfQuestion = Utils.findRequiredViewAsType(source, R.id.txtNoOfQuestion, "field 'txtNoOfQuestion'", TextView.class);
    target.txtWillYouAppear = Utils.findRequiredViewAsType(source, R.id.txtWillYouAppear, "field 'txtWillYouAppear'", TextView.class);
    target.txtAreAppearing = Utils.findRequiredViewAsType(source, R.id.txtAreAppearing, "field 'txtAreAppearing'", TextView.class);
    target.imageViewStartTest = Utils.findRequiredViewAsType(source, R.id.imageViewStartTest, "field 'imageViewStartTest'", ImageView.class);
    target.txtStartTest = Utils.findRequiredViewAsType(source, R.id.txtStartTest, "field 'txtStartTest'", TextView.class);
    // btnStartTest is a LinearLayout rather than a Button, matching its declared field type.
    target.btnStartTest = Utils.findRequiredViewAsType(source, R.id.btnStartTest, "field 'btnStartTest'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuizDataListAdapter$ViewHolder target = this.target;
    // The local copy lets this.target be nulled first, so a repeated unbind throws rather than
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQuizName = null;
    target.txtTimeRemaining = null;
    target.txtQuizDate = null;
    target.txtQuizTime = null;
    target.txtMinuteOfQuiz = null;
    target.txtNoOfQuestion = null;
    target.txtWillYouAppear = null;
    target.txtAreAppearing = null;
    target.imageViewStartTest = null;
    target.txtStartTest = null;
    target.btnStartTest = null;
  }
}
