package com.lorriro.inquiryModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.inquiryModule.activityDialogue.InquiryListTypeDialogue;
import com.lorriro.inquiryModule.adapter.InquiryTypeSelectAdapter;
import com.lorriro.model.InquiryTypeListModel;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Choosing the inquiry types a bulk SMS goes to: the type dialog ticks the earlier choice, select
 * all takes all six, Cancel leaves the choice as it was, Done hands it back; a removed chip drops
 * its type.
 */
@RunWith(RobolectricTestRunner.class)
public class InquiryTypeChoiceTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private InquiryListTypeDialogue open(List<InquiryTypeListModel> earlier, List<List<InquiryTypeListModel>> handedBack) {
        InquiryListTypeDialogue dialog = new InquiryListTypeDialogue(activity, earlier, handedBack::add);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** A tap on a bound button, then the main looper runs (ButterKnife lets the next tap through). */
    private static void tap(InquiryListTypeDialogue dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CheckedTextView row(InquiryListTypeDialogue dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.lvInquiry);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cbType);
    }

    @Test
    public void theDialogTicksTheEarlierChoiceAndHandsBackTheNewOne() {
        List<List<InquiryTypeListModel>> handedBack = new ArrayList<>();
        List<InquiryTypeListModel> earlier = new ArrayList<>(Arrays.asList(new InquiryTypeListModel(2, "Interested")));
        InquiryListTypeDialogue dialog = open(earlier, handedBack);

        assertEquals("Interested", row(dialog, 1).getText().toString());
        assertTrue(row(dialog, 1).isChecked());
        assertFalse(row(dialog, 0).isChecked());

        row(dialog, 5).performClick();
        tap(dialog, R.id.btn_done);

        assertEquals(1, handedBack.size());
        assertEquals(Arrays.asList(new InquiryTypeListModel(2, "Interested"), new InquiryTypeListModel(6, "Admission")), handedBack.get(0));
        // the caller's own list is left alone until it takes the answer
        assertEquals(1, earlier.size());
    }

    @Test
    public void selectAllTakesEveryTypeAndCancelHandsNothingBack() {
        List<List<InquiryTypeListModel>> handedBack = new ArrayList<>();
        InquiryListTypeDialogue dialog = open(new ArrayList<>(), handedBack);

        CheckBox all = dialog.findViewById(R.id.cbSelectAll);
        all.performClick();
        tap(dialog, R.id.btn_done);
        assertEquals(6, handedBack.get(0).size());

        InquiryListTypeDialogue again = open(handedBack.get(0), handedBack);
        assertTrue(((CheckBox) again.findViewById(R.id.cbSelectAll)).isChecked());
        // unticking one type clears select all
        row(again, 0).performClick();
        assertFalse(((CheckBox) again.findViewById(R.id.cbSelectAll)).isChecked());
        tap(again, R.id.btn_cancel);
        assertEquals(1, handedBack.size());
    }

    @Test
    public void removingAChipDropsThatType() {
        List<String> types = new ArrayList<>(Arrays.asList("Inquiry", "Rejected", "Admission"));
        List<List<String>> reported = new ArrayList<>();
        InquiryTypeSelectAdapter chips = new InquiryTypeSelectAdapter(types, reported::add);
        RecyclerView.ViewHolder second = chips.onCreateViewHolder(new FrameLayout(activity), 0);
        chips.onBindViewHolder((InquiryTypeSelectAdapter.InquiryTypeViewHolder) second, 1);

        second.itemView.findViewById(R.id.imgCloseType).performClick();

        assertEquals(Arrays.asList("Inquiry", "Admission"), types);
        assertEquals(types, reported.get(0));
    }
}
