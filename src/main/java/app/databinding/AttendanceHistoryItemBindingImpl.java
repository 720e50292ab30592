/*
 * Binds one attendance history row. setInfo and setCallback store their values, set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes the flags under a lock, turns the
 * info's counts into strings, picks the status text and writes six text views. The card's listener
 * is a PositionClickListener wrapping this object; its onItemClick hands the current info to the
 * callback's onEditClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.myclasscampus.lorriro.R;

public class AttendanceHistoryItemBindingImpl extends AttendanceHistoryItemBinding implements app.listeners.PositionClickListener.ViewPositionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 6 are absent because those views are found by layout tags. They are exactly
        // the views the constructor clears with setTag(null).
        sViewsWithIds.put(R.id.startGuideline50, 7);
        sViewsWithIds.put(R.id.startGuideline33, 8);
        sViewsWithIds.put(R.id.startGuideline66, 9);
        // The layout id view5 is delivered to the base class as viewSpacer through slot 10.
        sViewsWithIds.put(R.id.view5, 10);
        sViewsWithIds.put(R.id.tvLblPresent, 11);
        sViewsWithIds.put(R.id.viewLine33, 12);
        sViewsWithIds.put(R.id.tvLblAbsent, 13);
        sViewsWithIds.put(R.id.viewLine66, 14);
        sViewsWithIds.put(R.id.tvLblLeave, 15);
        sViewsWithIds.put(R.id.viewBottomLine, 16);
        sViewsWithIds.put(R.id.viewCenterLine, 17);
    }
    // listeners
    private final android.view.View.OnClickListener cardClickListener;
    // 0x1: info changed, 0x2: callback changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public AttendanceHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover index 0 through 17, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private AttendanceHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, startGuideline33 comes from
        // slot 8 while startGuideline50 comes from slot 7.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[14]
        );
        this.cvAttendanceItem.setTag(null);
        this.tvClassName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        this.tvAbsentCount.setTag(null);
        this.tvLeaveCount.setTag(null);
        this.tvPresentCount.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener already exists when the first full rebind
        // (bit 0x4) attaches it to the card.
        cardClickListener = new app.listeners.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 falls inside the 0x5 text mask and also reattaches the
            // click listener, so one bit refreshes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 1 and 3 are not variables of this layout, so false is returned to tell
        // the caller the value was not taken.
        if (1 == variableId) {
            setInfo((com.lorriro.attendance.model.AttendanceHistoryModel.Info) variable);
        } else if (3 == variableId) {
            setCallback((com.lorriro.attendance.callbacks.AttendanceHistoryCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.lorriro.attendance.model.AttendanceHistoryModel.Info Info) {
        // The field is written before the flag is set, so the executeBindings pass triggered by
        // this flag reads the new info.
        this.mInfo = Info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable changed; the view update itself
        // comes from requestRebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable com.lorriro.attendance.callbacks.AttendanceHistoryCallback Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            // Only bit 0x2 is set. executeBindings writes nothing for this bit alone, because the
            // callback is read at click time in onItemClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under one lock, so a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works from a single info object, even if setInfo runs
        // meanwhile.
        com.lorriro.attendance.model.AttendanceHistoryModel.Info info = mInfo;
        boolean infoCreated_byEmpty = false;
        java.lang.String statusText = null;
        // 0x5 covers an info change and a full rebind. After construction the flags are 0x4, and
        // 0x4 & 0x5 = 0x4, which is non-zero, so every text is written.
        long infoDirty = dirtyFlags & 0x5L;
        java.lang.String infoTime;
        java.lang.String infoCreated_by;
        java.lang.String infoClass_name;
        java.lang.String absentCountText;
        java.lang.String leaveCountText;
        java.lang.String presentCountText;

        if (infoDirty != 0) {
            int infoTotal_a;
            int infoTotal_l;
            int infoTotal_p;
            if (info != null) {
                infoTotal_a = info.getTotal_a();
                infoTotal_l = info.getTotal_l();
                infoTotal_p = info.getTotal_p();
                infoTime = info.getTime();
                infoCreated_by = info.getCreated_by();
                infoClass_name = info.getClass_name();
            } else {
                // With no info, the three counts fall back to 0 and display "0", while the class
                // name, time and status stay null.
                infoClass_name = null;
                infoTime = null;
                infoCreated_by = null;
                infoTotal_a = 0;
                infoTotal_l = 0;
                infoTotal_p = 0;
            }

            // Counts become text with valueOf; for example, total_a of 3 becomes "3".
            absentCountText = java.lang.String.valueOf(infoTotal_a);
            leaveCountText = java.lang.String.valueOf(infoTotal_l);
            presentCountText = java.lang.String.valueOf(infoTotal_p);
            // A null creator leaves infoCreated_byEmpty false, so the status view receives null
            // rather than "-".
            if (infoCreated_by != null) {
                // Only a zero-length string counts as empty; a creator made of spaces is shown as
                // is.
                infoCreated_byEmpty = infoCreated_by.equalsIgnoreCase("");
            }

            if (infoDirty != 0) {
                if (infoCreated_byEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            infoClass_name = null;
            absentCountText = null;
            leaveCountText = null;
            presentCountText = null;
            infoTime = null;
            infoCreated_by = null;
        }
        // Uses the same mask as the text writes, so the status is chosen only when it will be
        // displayed.
        if ((dirtyFlags & 0x5L) != 0) {
            // an empty creator is shown as "-"
            statusText = infoCreated_byEmpty ? "-" : infoCreated_by;
        }
        // The listener is attached only on a full rebind; setInfo alone (0x1) leaves it untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cvAttendanceItem.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All six views are written together, so a row shown again for a different info never
            // keeps the old counts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassName, infoClass_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, statusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, infoTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAbsentCount, absentCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeaveCount, leaveCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPresentCount, presentCountText);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View clickedView) {
        boolean callbackJavaLangObjectNull = false;
        com.lorriro.attendance.callbacks.AttendanceHistoryCallback callback = mCallback;
        com.lorriro.attendance.model.AttendanceHistoryModel.Info info = mInfo;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onEditClick(info);
        }
    }
}
