/*
 * Declares typed, final handles for the views of one attendance history item, plus the two values
 * the item is bound to: an info record and a click callback. A subclass such as
 * AttendanceHistoryItemBindingImpl passes every view through the protected constructor. It also
 * implements the setters, which store mInfo and mCallback and then request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lorriro.attendance.callbacks.AttendanceHistoryCallback;
import com.lorriro.attendance.model.AttendanceHistoryModel;

public abstract class AttendanceHistoryItemBinding extends ViewDataBinding {
  /**
   * Row data read by the subclass on each rebind. When it is null, the Impl shows "0" for every
   * count and no text.
   */
  protected AttendanceHistoryModel.Info mInfo;

  /**
   * Receives card clicks. It may be null, in which case a click does nothing.
   */
  protected AttendanceHistoryCallback mCallback;

  @NonNull
  public final CardView cvAttendanceItem;

  @NonNull
  public final Guideline startGuideline33;

  @NonNull
  public final Guideline startGuideline50;

  @NonNull
  public final Guideline startGuideline66;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvLblAbsent;

  @NonNull
  public final TextView tvLblLeave;

  @NonNull
  public final TextView tvLblPresent;

  @NonNull
  public final TextView tvAbsentCount;

  @NonNull
  public final TextView tvLeaveCount;

  @NonNull
  public final TextView tvPresentCount;

  @NonNull
  public final View viewSpacer;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewCenterLine;

  @NonNull
  public final View viewLine33;

  @NonNull
  public final View viewLine66;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
   * The views arrive already cast and are stored as given, so the order of the arguments decides
   * which view each field holds.
   */
  protected AttendanceHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAttendanceItem, Guideline startGuideline33, Guideline startGuideline50,
      Guideline startGuideline66, TextView tvClassName, TextView tvStatus, TextView tvTime,
      TextView tvLblAbsent, TextView tvLblLeave, TextView tvLblPresent, TextView tvAbsentCount,
      TextView tvLeaveCount, TextView tvPresentCount, View viewSpacer, View viewBottomLine,
      View viewCenterLine, View viewLine33, View viewLine66) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAttendanceItem = cvAttendanceItem;
    this.startGuideline33 = startGuideline33;
    this.startGuideline50 = startGuideline50;
    this.startGuideline66 = startGuideline66;
    this.tvClassName = tvClassName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvLblAbsent = tvLblAbsent;
    this.tvLblLeave = tvLblLeave;
    this.tvLblPresent = tvLblPresent;
    this.tvAbsentCount = tvAbsentCount;
    this.tvLeaveCount = tvLeaveCount;
    this.tvPresentCount = tvPresentCount;
    this.viewSpacer = viewSpacer;
    this.viewBottomLine = viewBottomLine;
    this.viewCenterLine = viewCenterLine;
    this.viewLine33 = viewLine33;
    this.viewLine66 = viewLine66;
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind; null is accepted.
   */
  public abstract void setInfo(@Nullable AttendanceHistoryModel.Info info);

  /**
   * Implementations store the callback for use at click time and request a rebind; null is
   * accepted.
   */
  public abstract void setCallback(@Nullable AttendanceHistoryCallback callback);
}
