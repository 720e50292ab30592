/*
 * Holds final references to the forty-four views of the send-SMS layout, grouped by type: image
 * toggles, a button, cards, check boxes, layouts, scroll views, recyclers and text views. A
 * subclass maps the layout and passes each view to the protected constructor, which assigns every
 * field once. This class declares no bindable data, and callers reach the views directly through
 * the public fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SendSmsBaseBinding extends ViewDataBinding {

    /**
     * In SendSmsBinding the three image toggles come from slot 18 (btToggleFloorList), slot 26
     * (btToggleRoomList) and slot 10 (btToggleWingList). Like every field here they are public and
     * final, so they never change after construction.
     */
    @NonNull
    public final android.widget.ImageView floorToggle;
    @NonNull
    public final android.widget.ImageView roomToggle;
    @NonNull
    public final android.widget.ImageView wingToggle;
    /**
     * Filled from slot 43, btnSubmitSMS.
     */
    @NonNull
    public final android.widget.Button submitButton;
    /**
     * The five cards come from slots 31, 3, 16, 24 and 8, in declaration order.
     */
    @NonNull
    public final androidx.cardview.widget.CardView sendSmsCard;
    @NonNull
    public final androidx.cardview.widget.CardView textMessageCard;
    @NonNull
    public final androidx.cardview.widget.CardView floorListCard;
    @NonNull
    public final androidx.cardview.widget.CardView roomListCard;
    @NonNull
    public final androidx.cardview.widget.CardView wingListCard;
    /**
     * The three AppCompatCheckBox fields come from slots 35, 36 and 34. The student box is
     * declared last but has the lowest slot.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox elementSendParentCheck;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox elementSendParent2Check;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox elementSendStudentCheck;
    /**
     * The three plain CheckBox fields come from slots 20, 28 and 12, for floor, room and wing.
     */
    @NonNull
    public final android.widget.CheckBox selectAllFloorCheck;
    @NonNull
    public final android.widget.CheckBox selectAllRoomCheck;
    @NonNull
    public final android.widget.CheckBox selectAllWingCheck;
    /**
     * mainLayout is slot 2 (constraintMainlayout), and coordinatorLayout is slot 1, whose layout
     * id is coordinateTakeAttendance.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Slot 4, edtMessageEdit.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText messageEdit;
    /**
     * The six LinearLayouts come from slots 32, 39, 42, 19, 27 and 11, in declaration order.
     */
    @NonNull
    public final android.widget.LinearLayout userCountLayout;
    @NonNull
    public final android.widget.LinearLayout smsBalanceLayout;
    @NonNull
    public final android.widget.LinearLayout submitSmsLayout;
    @NonNull
    public final android.widget.LinearLayout floorExpandLayout;
    @NonNull
    public final android.widget.LinearLayout roomExpandLayout;
    @NonNull
    public final android.widget.LinearLayout wingExpandLayout;
    /**
     * scrollRoot is slot 0, the layout root itself, which is why SendSmsBinding clears its tag.
     * The other three scroll views are slots 15, 23 and 7.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollRoot;
    @NonNull
    public final androidx.core.widget.NestedScrollView floorScrollView;
    @NonNull
    public final androidx.core.widget.NestedScrollView roomScrollView;
    @NonNull
    public final androidx.core.widget.NestedScrollView wingScrollView;
    /**
     * Slot 33, rlUserCount.
     */
    @NonNull
    public final android.widget.RelativeLayout userCountRelativeLayout;
    /**
     * The recyclers are slots 21, 29 and 13. Nothing in these classes sets their adapters.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView floorRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView roomRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView wingRecycler;
    /**
     * The twelve TextViews come from slots 37, 38, 14, 17, 22, 25, 30, 40, 41, 6, 9 and 5, in
     * declaration order, and none of them is bound to data.
     */
    @NonNull
    public final android.widget.TextView balanceText;
    @NonNull
    public final android.widget.TextView smsUserCountText;
    @NonNull
    public final android.widget.TextView floorText;
    @NonNull
    public final android.widget.TextView floorListText;
    @NonNull
    public final android.widget.TextView roomText;
    @NonNull
    public final android.widget.TextView roomListText;
    @NonNull
    public final android.widget.TextView sendSmsText;
    @NonNull
    public final android.widget.TextView userSmsText;
    @NonNull
    public final android.widget.TextView userSmsBalanceText;
    @NonNull
    public final android.widget.TextView wingText;
    @NonNull
    public final android.widget.TextView wingListText;
    @NonNull
    public final android.widget.TextView wordCountText;

    /**
     * Arguments must arrive in exactly this order. Many parameters share a type, among them twelve
     * TextViews and six LinearLayouts, so a swapped argument still compiles and leaves a field
     * pointing at the wrong view.
     */
    protected SendSmsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView floorToggle
            , android.widget.ImageView roomToggle
            , android.widget.ImageView wingToggle
            , android.widget.Button submitButton
            , androidx.cardview.widget.CardView sendSmsCard
            , androidx.cardview.widget.CardView textMessageCard
            , androidx.cardview.widget.CardView floorListCard
            , androidx.cardview.widget.CardView roomListCard
            , androidx.cardview.widget.CardView wingListCard
            , androidx.appcompat.widget.AppCompatCheckBox elementSendParentCheck
            , androidx.appcompat.widget.AppCompatCheckBox elementSendParent2Check
            , androidx.appcompat.widget.AppCompatCheckBox elementSendStudentCheck
            , android.widget.CheckBox selectAllFloorCheck
            , android.widget.CheckBox selectAllRoomCheck
            , android.widget.CheckBox selectAllWingCheck
            , androidx.constraintlayout.widget.ConstraintLayout mainLayout
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
            , androidx.appcompat.widget.AppCompatEditText messageEdit
            , android.widget.LinearLayout userCountLayout
            , android.widget.LinearLayout smsBalanceLayout
            , android.widget.LinearLayout submitSmsLayout
            , android.widget.LinearLayout floorExpandLayout
            , android.widget.LinearLayout roomExpandLayout
            , android.widget.LinearLayout wingExpandLayout
            , androidx.core.widget.NestedScrollView scrollRoot
            , androidx.core.widget.NestedScrollView floorScrollView
            , androidx.core.widget.NestedScrollView roomScrollView
            , androidx.core.widget.NestedScrollView wingScrollView
            , android.widget.RelativeLayout userCountRelativeLayout
            , androidx.recyclerview.widget.RecyclerView floorRecycler
            , androidx.recyclerview.widget.RecyclerView roomRecycler
            , androidx.recyclerview.widget.RecyclerView wingRecycler
            , android.widget.TextView balanceText
            , android.widget.TextView smsUserCountText
            , android.widget.TextView floorText
            , android.widget.TextView floorListText
            , android.widget.TextView roomText
            , android.widget.TextView roomListText
            , android.widget.TextView sendSmsText
            , android.widget.TextView userSmsText
            , android.widget.TextView userSmsBalanceText
            , android.widget.TextView wingText
            , android.widget.TextView wingListText
            , android.widget.TextView wordCountText
    ) {
        // The local field count goes to ViewDataBinding before any view is stored. SendSmsBinding
        // passes 0, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.floorToggle = floorToggle;
        this.roomToggle = roomToggle;
        this.wingToggle = wingToggle;
        this.submitButton = submitButton;
        this.sendSmsCard = sendSmsCard;
        this.textMessageCard = textMessageCard;
        this.floorListCard = floorListCard;
        this.roomListCard = roomListCard;
        this.wingListCard = wingListCard;
        this.elementSendParentCheck = elementSendParentCheck;
        this.elementSendParent2Check = elementSendParent2Check;
        this.elementSendStudentCheck = elementSendStudentCheck;
        this.selectAllFloorCheck = selectAllFloorCheck;
        this.selectAllRoomCheck = selectAllRoomCheck;
        this.selectAllWingCheck = selectAllWingCheck;
        this.mainLayout = mainLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.messageEdit = messageEdit;
        this.userCountLayout = userCountLayout;
        this.smsBalanceLayout = smsBalanceLayout;
        this.submitSmsLayout = submitSmsLayout;
        this.floorExpandLayout = floorExpandLayout;
        this.roomExpandLayout = roomExpandLayout;
        this.wingExpandLayout = wingExpandLayout;
        this.scrollRoot = scrollRoot;
        this.floorScrollView = floorScrollView;
        this.roomScrollView = roomScrollView;
        this.wingScrollView = wingScrollView;
        this.userCountRelativeLayout = userCountRelativeLayout;
        this.floorRecycler = floorRecycler;
        this.roomRecycler = roomRecycler;
        this.wingRecycler = wingRecycler;
        this.balanceText = balanceText;
        this.smsUserCountText = smsUserCountText;
        this.floorText = floorText;
        this.floorListText = floorListText;
        this.roomText = roomText;
        this.roomListText = roomListText;
        this.sendSmsText = sendSmsText;
        this.userSmsText = userSmsText;
        this.userSmsBalanceText = userSmsBalanceText;
        this.wingText = wingText;
        this.wingListText = wingListText;
        this.wordCountText = wordCountText;
    }
}
