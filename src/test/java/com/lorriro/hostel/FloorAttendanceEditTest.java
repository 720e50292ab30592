package com.lorriro.hostel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorriro.hostel.adapter.AttendanceHostelStudentAdapter;
import com.lorriro.hostel.model.HostelAttendanceHistoryModel;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Editing a floor's hostel attendance (TakeAttendanceInHostel): each resident of the
 * attendance_history answer shows its status, a tap moves it on present, absent, leave, present,
 * and the status code the edit sends (1, 2, 3) follows; the name search narrows the residents.
 */
@RunWith(RobolectricTestRunner.class)
public class FloorAttendanceEditTest {

    private static final String ANSWER = "{\"status\":1,\"message\":\"\",\"data\":["
            + "{\"name\":\"Arjun Patil\",\"institute_user_id\":104,\"phone\":\"9000000004\",\"status\":1},"
            + "{\"name\":\"Diya Shah\",\"institute_user_id\":105,\"phone\":\"9000000005\",\"status\":2}]}";

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    private static String shown(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvAttendanceStatus)).getText().toString();
    }

    @Test
    public void tapsCycleTheStatusAndTheSearchNarrowsByName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<HostelAttendanceHistoryModel.DataBean> residents = new Gson().fromJson(ANSWER, HostelAttendanceHistoryModel.class).getData();
        HashMap<Integer, String> statuses = new HashMap<>();
        statuses.put(104, "P");
        statuses.put(105, "A");
        final List<Object> called = new ArrayList<>();
        AttendanceHostelStudentAdapter adapter = new AttendanceHostelStudentAdapter(activity, 0, residents, called::add);
        adapter.setStatusMap(statuses);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layout(list);
        assertEquals("P", shown(list, 0));
        assertEquals("A", shown(list, 1));

        // present -> absent -> leave -> present
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout(list);
        assertEquals("A", statuses.get(104));
        assertEquals(2, residents.get(0).getStatus());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout(list);
        assertEquals("L", shown(list, 0));
        assertEquals(3, residents.get(0).getStatus());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout(list);
        assertEquals("P", statuses.get(104));
        assertEquals(1, residents.get(0).getStatus());

        // the call button hands the resident to the screen
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivCall).performClick();
        assertEquals(residents.get(1), called.get(0));

        adapter.getFilter().filter("diya");
        ShadowLooper.idleMainLooper();
        layout(list);
        assertEquals(1, adapter.getItemCount());
        assertEquals("A", shown(list, 0));
    }
}
