package com.lorriro.facultyLeaveManagementNew;
import static com.lorriro.facultyLeaveManagementNew.P4Session.*;
import android.content.Intent; import android.widget.*; import android.view.View;
import com.lorriro.facultyLeaveManagementNew.activity.*; import com.myclasscampus.lorriro.R;
import org.junit.*; import org.junit.runner.RunWith; import org.robolectric.RobolectricTestRunner; import org.robolectric.shadows.*;
@RunWith(RobolectricTestRunner.class)
public class DbgTest {
  P4Session session = new P4Session();
  @Test public void dbg() {
    P4Session.freshServer(); P4Session.signIn(102, 2);
    FacultyHrmsMyLeaveActivity myLeave = session.open(FacultyHrmsMyLeaveActivity.class, new Intent());
    click(view(myLeave, R.id.fabLeaveAdd));
    NewFacultyHrmsApplyLeaveActivity form = (NewFacultyHrmsApplyLeaveActivity) session.follow();
    try { java.lang.reflect.Field f = form.getClass().getDeclaredField("leaveGroups"); f.setAccessible(true); System.out.println("GROUPS " + f.get(form)); } catch (Exception e) { e.printStackTrace(); }
    androidx.recyclerview.widget.RecyclerView rv = view(form, R.id.rvSelectLeaveGroup);
    System.out.println("ADAPTER " + rv.getAdapter() + " " + (rv.getAdapter()==null?-1:rv.getAdapter().getItemCount()) + " toast=" + ShadowToast.getTextOfLatestToast());
    System.out.println("ROWS " + rows(rv).size());
    for (View row : rows(view(form, R.id.rvSelectleavereasontype))) { TextView l = row.findViewById(R.id.txtBankName); if (l.getText().toString().equals("Illness")) click(l); }
    for (View row : rows(rv)) { TextView l = row.findViewById(R.id.txtBankName); if (l.getText().toString().equals("Sick Leave")) click(l); }
    ((EditText) view(form, R.id.etLeaveApplyFromDate)).setText("2027-02-02");
    ((EditText) view(form, R.id.etLeaveApplyToDate)).setText("2027-02-03");
    settle();
    ((EditText) view(form, R.id.etLeaveReason)).setText("Fever and rest");
    settle();
    System.out.println("FORM\n" + Dump.of(form.getWindow().getDecorView()));
    click(view(form, R.id.btnApply));
    System.out.println("toast=" + ShadowToast.getTextOfLatestToast() + " dialog=" + ShadowDialog.getLatestDialog());
    android.app.Dialog d = ShadowDialog.getLatestDialog(); if (d != null) System.out.println("DIALOG\n" + Dump.of(d.getWindow().getDecorView()));
  }
}
