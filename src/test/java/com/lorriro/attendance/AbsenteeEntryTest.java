package com.lorriro.attendance;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.lorriro.attendance.adapter.TakeAttendanceByAbsentNoAdapter;
import com.lorriro.attendance.callbacks.AttendanceItemListener;
import com.lorriro.attendance.model.AttendanceHistoryModel;
import com.lorriro.attendance.model.ClasswiseAttendanceModel;
import com.lorriro.attendance.viewUi.RoundProgressBar;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Marking only the absentees, class by class (TakeAttendanceByAbsent): the classwise_attendance
 * answer lists each class, a class already taken shows who filled it and its present count, an
 * open class takes roll numbers typed into its box (a comma or space closes one), each roll
 * number once, sending them asks first, and the class search narrows the list by class name.
 */
@RunWith(RobolectricTestRunner.class)
public class AbsenteeEntryTest {

    private static final String ANSWER = "{\"status\":1,\"msg\":\"\",\"data\":["
            + "{\"status\":0,\"classId\":1,\"standard_id\":1,\"className\":\"Class 4 A\"},"
            + "{\"status\":1,\"classId\":2,\"standard_id\":2,\"className\":\"Class 5 A\","
            + "\"sub_data\":{\"attendanceTime\":\"09:15:00\",\"takenBy\":\"Ravi Deshmukh\",\"totalPresent\":28,\"totalAbsent\":2,\"totalLeave\":1},"
            + "\"info\":{\"class_id\":2,\"timestamp_key\":\"1766041200\"}}]}";

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    private static void type(EditText box, String text) {
        box.setText(text);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rollNumbersBecomeChipsOncePerClassAndTakenClassesShowTheirCount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClasswiseAttendanceModel answer = new Gson().fromJson(ANSWER, ClasswiseAttendanceModel.class);
        List<ClasswiseAttendanceModel.ClassWiseDataModel> classes = answer.getData();
        TakeAttendanceByAbsentNoAdapter adapter = new TakeAttendanceByAbsentNoAdapter(activity, new ArrayList<>(classes));
        final List<Object> reported = new ArrayList<>();
        adapter.setListener(new AttendanceItemListener() {
            @Override
            public void onHistoryClick(AttendanceHistoryModel.Info info) {
                reported.add(info);
            }

            @Override
            public void onAbsentSelected(ClasswiseAttendanceModel.ClassWiseDataModel model, List<String> absentees) {
                reported.add(absentees);
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layout(list);

        // the taken class: who filled it, at what time, present of all
        View taken = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Class 5 A", ((TextView) taken.findViewById(R.id.tvQrAttendance)).getText().toString());
        assertEquals("Filled by: Ravi Deshmukh", ((TextView) taken.findViewById(R.id.tvFilledBy)).getText().toString());
        assertEquals("28/31", ((TextView) taken.findViewById(R.id.tvTotalAbsentPresent)).getText().toString());
        RoundProgressBar progress = taken.findViewById(R.id.roundProgressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // tapping it opens that record
        taken.performClick();
        assertEquals(2, ((AttendanceHistoryModel.Info) reported.get(0)).getClass_id());

        // the open class: roll numbers typed into its box
        View open = list.findViewHolderForAdapterPosition(0).itemView;
        EditText box = open.findViewById(R.id.tagEditTextAbsentNo);
        type(box, "12,");
        layout(list);
        assertEquals(1, classes.get(0).getTagList().size());
        assertEquals("12", classes.get(0).getTagList().get(0));
        type(box, "7 ");
        layout(list);
        assertEquals(2, classes.get(0).getTagList().size());
        // the same roll number again is refused, and so is a leading separator
        type(box, "12 ");
        type(box, ",5,");
        layout(list);
        assertEquals(2, classes.get(0).getTagList().size());
        open = list.findViewHolderForAdapterPosition(0).itemView;
        ChipGroup chips = open.findViewById(R.id.tag_group);
        assertEquals(2, chips.getChildCount());

        // sending asks first; OK hands the class and its roll numbers to the screen
        open.findViewById(R.id.ivUpload).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("12", "7"), reported.get(1));

        // the class search
        adapter.getFilter().filter("5 a");
        ShadowLooper.idleMainLooper();
        assertEquals(1, adapter.getItemCount());
        adapter.getFilter().filter("");
        ShadowLooper.idleMainLooper();
        assertEquals(2, adapter.getItemCount());
    }
}
