/*
 * Connects the row views of a NewQuizListAdapter.ViewHolder to its fields and releases them later.
 * The constructor resolves fourteen ids under the row's root view and stores each one in the
 * holder. unbind nulls the same fourteen fields once, after which this instance cannot be unbound
 * again.
 */
package com.lorriro.testAndPaperModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class NewQuizListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means unbind has already run.
   */
  private NewQuizListAdapter.ViewHolder target;

  /**
   * source is the inflated row; every id must exist there with the stated class, or the required
   * lookup throws and the quoted field name identifies which binding failed.
   */
  public NewQuizListAdapter$ViewHolder_ViewBinding(NewQuizListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvExamNameTestDesh = Utils.findRequiredViewAsType(source, R.id.tvExamNameTestDesh, "field 'tvExamNameTestDesh'", TextView.class);
    target.tvTimeRemaingTestDesh = Utils.findRequiredViewAsType(source, R.id.tvTimeRemaingTestDesh, "field 'tvTimeRemaingTestDesh'", TextView.class);
    target.tvDateTestDesh = Utils.findRequiredViewAsType(source, R.id.tvDateTestDesh, "field 'tvDateTestDesh'", TextView.class);
    target.tvTimeTestDesh = Utils.findRequiredViewAsType(source, R.id.tvTimeTestDesh, "field 'tvTimeTestDesh'", TextView.class);
    target.tvMinTestDesh = Utils.findRequiredViewAsType(source, R.id.tvMinTestDesh, "field 'tvMinTestDesh'", TextView.class);
    target.tvQueTestDesh = Utils.findRequiredViewAsType(source, R.id.tvQueTestDesh, "field 'tvQueTestDesh'", TextView.class);
    target.tvAppearTestDesh = Utils.findRequiredViewAsType(source, R.id.tvAppearTestDesh, "field 'tvAppearTestDesh'", TextView.class);
    target.tvAppearingTestDesh = Utils.findRequiredViewAsType(source, R.id.tvAppearingTestDesh, "field 'tvAppearingTestDesh'", TextView.class);
    target.ivInviteTestDesh = Utils.findRequiredViewAsType(source, R.id.ivInviteTestDesh, "field 'ivInviteTestDesh'", ImageView.class);
    target.tvInviteTestDesh = Utils.findRequiredViewAsType(source, R.id.tvInviteTestDesh, "field 'tvInviteTestDesh'", TextView.class);
    // Both bt fields are bound as LinearLayout, so these clickable areas are layouts rather than
    // Button widgets; changing the element type in the layout means changing the class here too.
    target.btInviteTestDesh = Utils.findRequiredViewAsType(source, R.id.btInviteTestDesh, "field 'btInviteTestDesh'", LinearLayout.class);
    target.ivStartTestDesh = Utils.findRequiredViewAsType(source, R.id.ivStartTestDesh, "field 'ivStartTestDesh'", ImageView.class);
    target.tvStartTestDesh = Utils.findRequiredViewAsType(source, R.id.tvStartTestDesh, "field 'tvStartTestDesh'", TextView.class);
    target.btStartTestDesh = Utils.findRequiredViewAsType(source, R.id.btStartTestDesh, "field 'btStartTestDesh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewQuizListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: the first call sets this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's view fields lets the row views be collected independently of the
    // holder object.
    target.tvExamNameTestDesh = null;
    target.tvTimeRemaingTestDesh = null;
    target.tvDateTestDesh = null;
    target.tvTimeTestDesh = null;
    target.tvMinTestDesh = null;
    target.tvQueTestDesh = null;
    target.tvAppearTestDesh = null;
    target.tvAppearingTestDesh = null;
    target.ivInviteTestDesh = null;
    target.tvInviteTestDesh = null;
    target.btInviteTestDesh = null;
    target.ivStartTestDesh = null;
    target.tvStartTestDesh = null;
    target.btStartTestDesh = null;
  }
}
