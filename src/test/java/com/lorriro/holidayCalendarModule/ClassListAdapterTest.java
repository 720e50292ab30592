package com.lorriro.holidayCalendarModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorriro.holidayCalendarModule.adapters.ClassListAdapter;
import com.lorriro.model.HolidayClassJobListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The planner's class picker as its screens use it: classes of the get_classrooms_and_jobtitles
 * answer grouped by department, a department box that hands the department to the screen, header
 * taps that fold a department, and the department box ticked only when all its classes are picked.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassListAdapterTest {

    private static List<HolidayClassJobListModel.DataBean.ClassroomsBean> classes() {
        String answer = "{\"status\":0,\"data\":{\"classrooms\":["
                + "{\"department_id\":1,\"id\":1,\"class_name\":\"Class 4 A\"},"
                + "{\"department_id\":1,\"id\":2,\"class_name\":\"Class 5 A\"},"
                + "{\"department_id\":2,\"id\":4,\"class_name\":\"Class 8 A\"}],\"jobtitles\":[]}}";
        return new ArrayList<>(new Gson().fromJson(answer, HolidayClassJobListModel.class).getData().getClassrooms());
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void groupsByDepartmentFoldsAndReportsTheDepartmentBox() {
        List<HolidayClassJobListModel.DataBean.ClassroomsBean> classes = classes();
        List<HolidayClassJobListModel.DataBean.ClassroomsBean> selected = new ArrayList<>();
        final int[] toggled = {-1, 0};
        final List<Integer> headerTaps = new ArrayList<>();
        final ClassListAdapter[] holder = new ClassListAdapter[1];
        ClassListAdapter adapter = new ClassListAdapter(RuntimeEnvironment.getApplication(), classes, selected,
                (position, isChecked, departmentId) -> {
                    toggled[0] = departmentId;
                    toggled[1] = isChecked ? 1 : 0;
                    for (HolidayClassJobListModel.DataBean.ClassroomsBean bean : classes) {
                        if (bean.getDepartment_id() == departmentId && isChecked && !selected.contains(bean)) selected.add(bean);
                    }
                }, position -> {
                    headerTaps.add(position);
                    int section = holder[0].getSectionForPosition(position);
                    if (holder[0].isSectionExpanded(section)) holder[0].collapseSection(section);
                    else holder[0].expandSection(section);
                }, (item, classroom, position) -> item.checkBox.setText(classroom.getClass_name()));
        holder[0] = adapter;

        // header 1, two classes, header 2, one class
        assertEquals(5, adapter.getItemCount());
        assertNull(adapter.getItemAt(0));
        assertEquals("Class 5 A", adapter.getItemAt(2).getClass_name());
        assertEquals(2, adapter.getSectionForPosition(4));

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        layout(list);
        RecyclerView.ViewHolder header = list.findViewHolderForAdapterPosition(0);
        CheckBox departmentBox = header.itemView.findViewById(com.myclasscampus.lorriro.R.id.cbDepartment);
        assertFalse(departmentBox.isChecked());
        departmentBox.setChecked(true);
        assertEquals(1, toggled[0]);
        assertEquals(1, toggled[1]);
        assertEquals(2, selected.size());
        adapter.notifyDataSetChanged();
        layout(list);
        header = list.findViewHolderForAdapterPosition(0);
        departmentBox = header.itemView.findViewById(com.myclasscampus.lorriro.R.id.cbDepartment);
        assertTrue(departmentBox.isChecked());

        // a tap on the first header folds department 1, a second tap opens it again
        header.itemView.performClick();
        assertEquals(3, adapter.getItemCount());
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(5, adapter.getItemCount());
        assertEquals(2, headerTaps.size());

        adapter.collapseAllSections();
        assertEquals(2, adapter.getItemCount());
        adapter.expandAllSections();
        assertEquals(5, adapter.getItemCount());
    }
}
