package com.lorriro.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorriro.announcement.adapters.AdapterAnnouncementLikeViewList;
import com.lorriro.announcement.adapters.InstituteUserCountAdapter;
import com.lorriro.model.AnnouncementInstituteDataModel;
import com.lorriro.model.AnnouncementLikeViewModel;
import com.lorriro.model.AnnouncementUserCountModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules the announcement jobs rest on, read from the replies the app gets: the likers and viewers
 * list splits each date_time into its date and time, and the audience count of a new announcement
 * adds up its roles per institute beside that institute's SMS balance.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementRulesTest {

    private static final Gson GSON = new Gson();

    private static RecyclerView laidOut(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 4000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void likersListShowsDateAndTimeApartAndAnInitialWithoutPicture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        AnnouncementLikeViewModel reply = GSON.fromJson("{\"status\":0,\"data\":{\"users_list\":["
                + "{\"name\":\"Meera Joshi\",\"profile_pic\":\"\",\"role\":\"Faculty\",\"date_time\":\"2026-12-18 09:15:30\"}]}}",
                AnnouncementLikeViewModel.class);
        List<AnnouncementLikeViewModel.DataBean.UsersListBean> users = new ArrayList<>(reply.getData().getUsers_list());

        RecyclerView list = laidOut(activity, new AdapterAnnouncementLikeViewList(activity, users));

        View row = list.getChildAt(0);
        assertEquals("Meera Joshi", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertEquals("Faculty", ((TextView) row.findViewById(R.id.txtRole)).getText().toString());
        assertEquals("2026-12-18", ((TextView) row.findViewById(R.id.txtDate)).getText().toString());
        assertEquals("09:15:30", ((TextView) row.findViewById(R.id.txtTime)).getText().toString());
        assertEquals("M", ((TextView) row.findViewById(R.id.image_letter)).getText().toString());
    }

    @Test
    public void audienceHeaderAddsUpRolesAndShowsTheInstitutesSmsBalance() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnnouncementUserCountModel counts = GSON.fromJson("{\"success\":0,\"data\":{\"institute_details\":["
                + "{\"institute_id\":1,\"name\":\"Green Valley School\",\"roles\":[{\"name\":\"Student\",\"count\":2},{\"name\":\"Parent\",\"count\":1}]}]}}",
                AnnouncementUserCountModel.class);
        AnnouncementInstituteDataModel institutes = GSON.fromJson("{\"success\":0,\"data\":{\"institute_details\":["
                + "{\"institute_id\":1,\"name\":\"Green Valley School\",\"sms_count\":40},"
                + "{\"institute_id\":2,\"name\":\"Riverside Academy\",\"sms_count\":7}],\"department\":[],\"roles\":[]}}",
                AnnouncementInstituteDataModel.class);
        List<AnnouncementUserCountModel.DataBean.InstituteDetailsBean> perInstitute = new ArrayList<>(counts.getData().getInstitute_details());

        RecyclerView list = laidOut(activity, new InstituteUserCountAdapter(activity, perInstitute,
                institutes.getData().getInstitute_details(), position -> { }));

        String header = ((TextView) list.getChildAt(0).findViewById(R.id.subheaderText)).getText().toString();
        assertTrue(header, header.startsWith("Green Valley School - 3 "));
        assertTrue(header, header.contains("- 40 "));
        assertEquals(3, perInstitute.get(0).getTotalCount());
        String roles = ((TextView) list.getChildAt(1).findViewById(R.id.txtRoleCounts)).getText().toString();
        assertEquals("Student : 2, Parent : 1", roles);
    }
}
