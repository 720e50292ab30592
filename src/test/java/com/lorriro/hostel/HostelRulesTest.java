package com.lorriro.hostel;

import static com.lorriro.facultyLeaveManagementNew.P4Session.click;
import static com.lorriro.facultyLeaveManagementNew.P4Session.rows;
import static com.lorriro.facultyLeaveManagementNew.P4Session.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.lorriro.hostel.activity.ChooseHostelActivity;
import com.lorriro.hostel.activity.HostelAddWalletMoneyActivity;
import com.lorriro.hostel.activity.HostelModuleMainActivity;
import com.lorriro.Utils.LookupValues;
import com.myclasscampus.lorriro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What the hostel screens refuse: a wallet amount that is not above 0, and a menu without a hostel. */
@RunWith(RobolectricTestRunner.class)
public class HostelRulesTest {

    private final P4Session session = new P4Session();

    @Before
    public void setUp() {
        P4Session.freshServer();
        P4Session.signIn(101, 1);
    }

    @Test
    public void theWalletTakesOnlyAmountsAboveZeroAndBelowACrore() {
        // the wallet screen's add button: type, userId and studentName
        HostelAddWalletMoneyActivity add = session.open(HostelAddWalletMoneyActivity.class, new Intent()
                .putExtra("type", LookupValues.LookupState.selectedIndex).putExtra("userId", "105").putExtra("studentName", "Diya Shah"));
        ((EditText) view(add, R.id.etDescription)).setText("Mess advance");
        ((EditText) view(add, R.id.etAmount)).setText("0");
        click(view(add, R.id.btnSubmitPayment));
        assertEquals("Payment amount should be greater than 0", ShadowToast.getTextOfLatestToast());
        ((EditText) view(add, R.id.etAmount)).setText("100000001");
        click(view(add, R.id.btnSubmitPayment));
        assertEquals("Payment amount should be less than 1 Cr.", ShadowToast.getTextOfLatestToast());
        ((EditText) view(add, R.id.etDescription)).setText("");
        ((EditText) view(add, R.id.etAmount)).setText("50");
        click(view(add, R.id.btnSubmitPayment));
        assertEquals("Please add payment description", ShadowToast.getTextOfLatestToast());
        assertTrue(P4Session.server().store.table("hostel_wallet").isEmpty());
    }

    @Test
    public void theMenuClosesWhenNoHostelIsPicked() {
        HostelModuleMainActivity menu = session.open(HostelModuleMainActivity.class, new Intent().putExtra("data", new Bundle()));
        Intent ask = shadowOf(menu).getNextStartedActivityForResult().intent;
        ChooseHostelActivity choose = session.open(ChooseHostelActivity.class, ask);
        assertEquals(1, rows(view(choose, R.id.rvHostel)).size());
        // apply with nothing picked is refused; closing returns no hostel
        click(view(choose, R.id.txtBottomSheetApply));
        assertEquals("Please Select Hostel", ShadowToast.getTextOfLatestToast());
        click(view(choose, R.id.ivClose));
        shadowOf(menu).receiveResult(ask, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        P4Session.settle();
        assertTrue(menu.isFinishing());
    }
}
