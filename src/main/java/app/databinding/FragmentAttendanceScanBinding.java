/*
 * Declares typed, final handles for the views of an attendance scan fragment: a content frame, an
 * in/out radio group with two buttons, camera switch and flash areas, sync and report cards, a
 * toolbar and two sync labels. It declares no bound variables. A subclass passes every view,
 * already cast, through the protected constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAttendanceScanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CardView cvSync;

  @NonNull
  public final CardView cvViewReport;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final LinearLayout llInOut;

  @NonNull
  public final RadioButton rbIn;

  @NonNull
  public final RadioButton rbOut;

  @NonNull
  public final RadioGroup rgInOut;

  @NonNull
  public final RelativeLayout rlFlash;

  @NonNull
  public final RelativeLayout rlSwitchCamera;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSyncCountLbl;

  @NonNull
  public final TextView tvSyncLbl;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentAttendanceScanBindingImpl passes 0. Arguments are stored as given, so the subclass
   * must pass them in exactly this order, or a view of the same type lands in the wrong field.
   */
  protected FragmentAttendanceScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFrame, CardView cvSync, CardView cvViewReport,
      ImageView ivFlash, LinearLayout llInOut, RadioButton rbIn, RadioButton rbOut,
      RadioGroup rgInOut, RelativeLayout rlFlash, RelativeLayout rlSwitchCamera, Toolbar toolbar,
      TextView tvSyncCountLbl, TextView tvSyncLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.cvSync = cvSync;
    this.cvViewReport = cvViewReport;
    this.ivFlash = ivFlash;
    this.llInOut = llInOut;
    this.rbIn = rbIn;
    this.rbOut = rbOut;
    this.rgInOut = rgInOut;
    this.rlFlash = rlFlash;
    this.rlSwitchCamera = rlSwitchCamera;
    this.toolbar = toolbar;
    this.tvSyncCountLbl = tvSyncCountLbl;
    this.tvSyncLbl = tvSyncLbl;
  }
}
