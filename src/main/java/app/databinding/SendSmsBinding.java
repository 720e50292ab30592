/*
 * Maps the send-SMS layout into a 44-slot array and hands each slot, cast to its view type, to the
 * SendSmsBaseBinding constructor in that class's parameter order. There are no variables or
 * observed fields, so the dirty flag only records that a pass is due. executeBindings clears it
 * and updates no views, and callers work with the inherited final fields directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myclasscampus.lorriro.R;

public class SendSmsBinding extends SendSmsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No included layouts are mapped. The id table assigns slots 1 to 43, leaving slot 0 for
        // the root. Each number must match the index the constructor casts: for example,
        // cbSelectAllFloor is slot 20, cast to CheckBox and passed as selectAllFloorCheck.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinateTakeAttendance, 1);
        sViewsWithIds.put(R.id.constraintMainlayout, 2);
        sViewsWithIds.put(R.id.cardTextMessage, 3);
        sViewsWithIds.put(R.id.edtMessageEdit, 4);
        sViewsWithIds.put(R.id.txtWordCount, 5);
        sViewsWithIds.put(R.id.txtWing, 6);
        sViewsWithIds.put(R.id.nsvWingList, 7);
        sViewsWithIds.put(R.id.cardViewWingList, 8);
        sViewsWithIds.put(R.id.txtWingList, 9);
        sViewsWithIds.put(R.id.btToggleWingList, 10);
        sViewsWithIds.put(R.id.lytExpandWingList, 11);
        sViewsWithIds.put(R.id.cbSelectAllWing, 12);
        sViewsWithIds.put(R.id.rvSelectWingList, 13);
        sViewsWithIds.put(R.id.txtFloor, 14);
        sViewsWithIds.put(R.id.nsvFloorList, 15);
        sViewsWithIds.put(R.id.cardViewFloorList, 16);
        sViewsWithIds.put(R.id.txtFloorList, 17);
        sViewsWithIds.put(R.id.btToggleFloorList, 18);
        sViewsWithIds.put(R.id.lytExpandFloorList, 19);
        sViewsWithIds.put(R.id.cbSelectAllFloor, 20);
        sViewsWithIds.put(R.id.rvSelectFloorList, 21);
        sViewsWithIds.put(R.id.txtRoom, 22);
        sViewsWithIds.put(R.id.nsvRoomList, 23);
        sViewsWithIds.put(R.id.cardViewRoomList, 24);
        sViewsWithIds.put(R.id.txtRoomList, 25);
        sViewsWithIds.put(R.id.btToggleRoomList, 26);
        sViewsWithIds.put(R.id.lytExpandRoomList, 27);
        sViewsWithIds.put(R.id.cbSelectAllRoom, 28);
        sViewsWithIds.put(R.id.rvSelectRoomList, 29);
        sViewsWithIds.put(R.id.txtSendSms, 30);
        sViewsWithIds.put(R.id.cardSendSms, 31);
        sViewsWithIds.put(R.id.llShowUserCount, 32);
        sViewsWithIds.put(R.id.rlUserCount, 33);
        sViewsWithIds.put(R.id.cbElementSendStudent, 34);
        sViewsWithIds.put(R.id.cbElementSendParent, 35);
        sViewsWithIds.put(R.id.cbElementSendParent2, 36);
        sViewsWithIds.put(R.id.tvBalance, 37);
        sViewsWithIds.put(R.id.tvSmsUserCount, 38);
        sViewsWithIds.put(R.id.llSmsBalance, 39);
        sViewsWithIds.put(R.id.txtUserSms, 40);
        sViewsWithIds.put(R.id.txtUserSmsBalance, 41);
        sViewsWithIds.put(R.id.llSubmitSMS, 42);
        sViewsWithIds.put(R.id.btnSubmitSMS, 43);
    }

    public SendSmsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is one more than the highest slot, 43, so every index the constructor reads lies
        // inside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private SendSmsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slot numbers: slot 18 goes first as
        // floorToggle, and slot 0, the root, is passed twenty-fifth as scrollRoot. If a view in
        // the layout changes type, its cast here throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.Button) bindings[43]
                , (androidx.cardview.widget.CardView) bindings[31]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[24]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[35]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[36]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[34]
                , (android.widget.CheckBox) bindings[20]
                , (android.widget.CheckBox) bindings[28]
                , (android.widget.CheckBox) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[15]
                , (androidx.core.widget.NestedScrollView) bindings[23]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (android.widget.RelativeLayout) bindings[33]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[29]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the root's tag; setRootTag then links this binding to the root view.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Any nonzero value makes hasPendingBindings return true; 0x1 is the only bit
                    // this class uses.
                    mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        // Zeroing without writing anything means a pass only turns hasPendingBindings back to
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no observed object can report a change here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
