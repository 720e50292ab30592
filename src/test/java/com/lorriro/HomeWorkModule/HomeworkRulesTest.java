package com.lorriro.HomeWorkModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.HomeWorkModule.activities.AddHomeWorkActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import campus.server.CampusServer;

/**
 * The homework card's rules: a card with neither text nor files is not saved, nor one whose text
 * is only spaces; nothing reaches the server then. A card without homework offers no student
 * report.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkRulesTest {

    @Test
    public void emptyHomeworkIsRefusedOnTheCard() throws Exception {
        CampusServer server = P8Run.server();
        P8Run.signIn(102);
        int stored = server.store.table("p8_homework").size();
        AddHomeWorkActivity screen = P8Run.open(AddHomeWorkActivity.class, new Intent().putExtra("AddHomework", 1));
        screen.findViewById(R.id.etSelectDepartment).performClick();
        P8Run.pick("Primary");
        screen.findViewById(R.id.etClass).performClick();
        P8Run.pick("Class 5 A");
        View card = P8Run.rows((RecyclerView) screen.findViewById(R.id.rvSubjectList)).get(1);
        assertEquals(View.GONE, card.findViewById(R.id.imgReport).getVisibility());

        card.findViewById(R.id.txtHomeworkSave).performClick();
        assertEquals("Please add homework description or media files", ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.edtHWDescription)).setText("   ");
        card.findViewById(R.id.txtHomeworkSave).performClick();
        assertEquals("Please add homework description.", ShadowToast.getTextOfLatestToast());
        P8Run.settle();
        assertEquals(stored, server.store.table("p8_homework").size());
    }
}
