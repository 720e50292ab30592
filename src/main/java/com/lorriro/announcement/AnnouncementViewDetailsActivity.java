/*
 * Shows the details of one announcement passed in through the launching Intent: its description
 * with a read-more toggle, the user and SMS counts, likes and views, role chips, the institute
 * list and an edit note. initialization binds the views, builds the read-more helper and reads the
 * extras, then fills the screen in a fixed order, because setupRolesList uses the roles list that
 * bindDetails builds. Toggling the like button posts to the like endpoint, and the count shown is
 * the one the server sends back. Tapping the likes or views count calls loadLikeUsers. Its replies
 * are handled by LikeUsersResponseListener and LoadMoreListener, which read and write this
 * activity's package-private fields likeUsers, offset, loadingMore and likeUsersDialog.
 */
package com.lorriro.announcement;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.Utils.LikesDialog;
import com.lorriro.announcement.Utils.ReadMoreText;
import com.lorriro.announcement.UtilsLikeAnimation.LikeButton;
import com.lorriro.announcement.UtilsLikeAnimation.OnLikeListener;
import com.lorriro.announcement.adapters.AdapterAnnouncementViewDetailsInstitutes;
import com.lorriro.announcement.adapters.RoleNameAdapter;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.model.AnnouncementLikeViewModel;
import com.lorriro.model.AnnouncementListModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AnnouncementViewDetailsActivity extends BaseActivity {

    @BindView(R.id.imgActionInfo)
    ImageView imgActionInfo;
    @BindView(R.id.txtMessageNew)
    TextView txtMessageNew;
    @BindView(R.id.txtUserSelected)
    TextView txtUserSelected;
    @BindView(R.id.txtSMSStatus)
    TextView txtSMSStatus;
    @BindView(R.id.dummyLine)
    LinearLayout dummyLine;
    @BindView(R.id.thumb_button)
    LikeButton thumbButton;
    @BindView(R.id.txtCountLikes)
    TextView txtCountLikes;
    @BindView(R.id.txtWatchListViews)
    TextView txtWatchListViews;
    @BindView(R.id.card_bg)
    LinearLayout cardBg;
    @BindView(R.id.likeViewContainer)
    LinearLayout likeViewContainer;
    @BindView(R.id.cardContainer)
    CardView cardContainer;
    @BindView(R.id.txtAddAllAttechment)
    TextView txtAddAllAttechment;
    @BindView(R.id.txtRoles)
    TextView txtRoles;
    @BindView(R.id.rvRoles)
    RecyclerView rvRoles;
    @BindView(R.id.cardRoleContainer)
    CardView cardRoleContainer;
    @BindView(R.id.rvInstitute)
    RecyclerView rvInstitute;
    /**
     * One dialog instance serves both the likes list and the views list; LikeUsersResponseListener
     * fills it with users and a title.
     */
    LikesDialog likeUsersDialog = new LikesDialog();
    /**
     * Replaced in bindDetails; it must hold the role names before setupRolesList passes it to the
     * adapter.
     */
    List<String> roles = new ArrayList<>();
    @BindView(R.id.txtEditedBy)
    TextView txtEditedBy;
    @BindView(R.id.txtEditedAt)
    TextView txtEditedAt;
    @BindView(R.id.editByContainer)
    LinearLayout editByContainer;
    /**
     * Users gathered across pages: cleared when a first page arrives, appended to on load-more,
     * and handed to the dialog itself, so adding to this list adds rows to the dialog.
     */
    List<AnnouncementLikeViewModel.DataBean.UsersListBean> likeUsers = new ArrayList<>();
    private ReadMoreText readMoreHelper;
    AnnouncementListModel.DataBean.InstituteDetailsBean details;
    private int likeValue = 0;
    private int itemPosition = 0;
    private boolean liked = false;
    /**
     * Set to 1 while a follow-up page is requested and 0 on a fresh tap; a reply uses it to decide
     * whether to clear likeUsers and whether an empty result shows a toast.
     */
    int loadingMore = 0;
    /**
     * Paging offset sent to the server; 0 marks the first page, which is the only page that hands
     * users and a title to the dialog.
     */
    int offset = 0;
    AnnouncementLikeViewModel likeViewModel;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_view_details);
        initialization();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initialization() {
        ButterKnife.bind(this);
        ReadMoreText.Builder builder = new ReadMoreText.Builder(mContext);
        builder.setMoreLabel(mContext.getResources().getString(R.string.read_more));
        builder.setLessLabel(mContext.getResources().getString(R.string.read_less));
        builder.setMoreLabelColor(mContext.getResources().getColor(R.color.deep_blue_new));
        builder.setLessLabelColor(mContext.getResources().getColor(R.color.deep_blue_new));
        builder.setLabelUnderline(false);
        builder.setMoreLabelSize(40f);
        builder.setLessLabelSize(40f);
        readMoreHelper = builder.build();
        setupActionBar();
        // Without the VIEW_DETAILS extra only a toast appears: no views are filled and the like
        // button gets no listener.
        if (getIntent().hasExtra("VIEW_DETAILS")) {
            details = getIntent().getExtras().getParcelable("VIEW_DETAILS");
            liked = getIntent().getBooleanExtra("LIKED_STATUS", false);
            itemPosition = getIntent().getIntExtra("ITEM_POSITION", 0);
            // details must be set before these calls, and bindDetails must run before
            // setupRolesList because it fills roles.
            bindDetails();
            setupRolesList();
            setupInstituteList();
            thumbButton.setLiked(liked);
            thumbButton.setSoundEffectsEnabled(false);

            thumbButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void onLike(LikeButton likeButton) {
                    MediaPlayer mp = MediaPlayer.create(mContext, R.raw.like_main);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    // A like sends 1 and an unlike sends 0; the displayed count is not changed
                    // here but replaced by the server's reply in likeAnnouncement.
                    likeValue = 1;
                    likeAnnouncement(details.getAnnouncement_id(), likeValue);
                }

                @Override
                public void onUnlike(LikeButton likeButton) {
                    likeValue = 0;
                    likeAnnouncement(details.getAnnouncement_id(), likeValue);
                }
            });
            // Announcements with del_flag 1 keep their listener, but the button is disabled so it
            // cannot be toggled.
            if (details.getDel_flag() == 1) {
                thumbButton.setEnabled(false);

            }
            int views = details.getViews();
            int count = details.getLikes();

            // The note appears only when both fields are non-empty; for example, an editor name
            // with an empty edited_at hides the whole container.
            if (details.getEdited_by().equalsIgnoreCase("") || details.getEdited_at().equalsIgnoreCase("")) {
                editByContainer.setVisibility(View.GONE);
            } else {
                editByContainer.setVisibility(View.VISIBLE);
                // Html.fromHtml makes only the label bold, giving for example "<b>label</b> name
                // at time".
                String html = "<b>" + getResources().getString(R.string.edited_by) + "</b>" + " " + details.getEdited_by() + " at " + details.getEdited_at();
                txtEditedBy.setText(Html.fromHtml(html));
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
        }

    }

    private void setupActionBar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.announcement_status));
    }

    private void bindDetails() {
        // The description goes through the read-more helper configured in initialization rather
        // than straight into setText.
        readMoreHelper.addReadMoreTo(txtMessageNew, details.getDescription());
        txtUserSelected.setText(getResources().getString(R.string.user_selected) + " " + details.getUser_count());
        //SMS Status
        if (details.getSend_sms() == 1) {
            txtSMSStatus.setVisibility(View.VISIBLE);
            txtSMSStatus.setText(getResources().getString(R.string.sms_status) + " " + details.getSms_count() + " " + getResources().getString(R.string.sent));
        } else {
            txtSMSStatus.setVisibility(View.GONE);
        }

        txtCountLikes.setText(details.getLikes() + "  " + getResources().getString(R.string.likes));
        txtWatchListViews.setText(details.getViews() + "  " + getResources().getString(R.string.views));

        //Getting Role Names
        List<AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean.RolesBean> roleData = details.getInstitute_list().get(0).getRoles();
        List<String> roleNamesList = new ArrayList<>();
        for (AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean.RolesBean role : roleData) {
            roleNamesList.add(role.getName());
        }
        // Joins the names and splits them again on commas with any surrounding spaces:
        // ["Teacher","Parent"] becomes "[Teacher, Parent]", then "Teacher, Parent", then
        // ["Teacher","Parent"]. An empty role list yields a single empty string.
        roles = Arrays.asList(roleNamesList.toString().replace("[", "").replace("]", "").split("\\s*,\\s*"));

        // The card colour follows the position passed in ITEM_POSITION, which is 0 when that extra
        // is missing.
        cardContainer.setBackgroundColor(AppUtils.getThemeColor(mContext, itemPosition, false));

        // A tap resets paging, so the reply is treated as a new first page and not appended to an
        // earlier list.
        txtCountLikes.setOnClickListener(v -> {
            offset = 0;
            loadingMore = 0;
            loadLikeUsers(details.getAnnouncement_id(), "like", "Likes");
        });

        txtWatchListViews.setOnClickListener(v -> {
            offset = 0;
            loadingMore = 0;
            loadLikeUsers(details.getAnnouncement_id(), "view", "Views");
        });


    }

    /**
     * Package-private and final because LoadMoreListener calls it to fetch further pages with the
     * current offset.
     */
    final void loadLikeUsers(int id, String type, String title) {
        String url = "https://portal.example/api/announcement/get_like_users";
        Map<String, String> params = new HashMap<>();
        params.put("announcement_id", String.valueOf(id));
        params.put("type", type);
        params.put("offset", String.valueOf(offset));
        // Each request asks for 10 users starting at the offset field.
        params.put("limit", String.valueOf(10));
        // The progress dialog shown here is hidden by both the success listener and the error
        // listener.
        showProgressDialog();
        AppUtils.logRequest("callWebserviceAnnouncemetnLikeView", url, params);

        // The success listener keeps title, id and type, so a later load-more can send the same
        // query again.
        Request<JSONObject> jsObjRequest = new ReportingJsonRequest(Request.Method.POST, url, params, new LikeUsersResponseListener(this, title, id, type), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mContext, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                hideProgressDialog();
                error.printStackTrace();
            }
        });
        // 300000 ms timeout per attempt, with 2 retries and Volley's default backoff multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebserviceAnnouncemetnLikeView");
    }

    private void likeAnnouncement(int announcementId, int likeValue) {
        String url = "https://portal.example/api/announcement/like_announcement";
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        params.put("announcement_id", String.valueOf(announcementId));
        params.put("like", String.valueOf(likeValue));
        AppUtils.logRequest("callWebserviceAnnouncemetnLiked", url, params);

        Request<JSONObject> jsObjRequest = new ReportingJsonRequest(Request.Method.POST, url, params, response -> {
            String message = "callWebserviceAnnouncemetnList : onResponse: >> " + response.toString();
            hideProgressDialog();

            // Status 0 is success; the likes text is then replaced by the server's count,
            // otherwise the server's msg is shown as a toast.
            if (response.optInt("status") == 0) {
                txtCountLikes.setText(String.valueOf(response.optInt("likes")) + " " + mContext.getResources().getString(R.string.likes));
            } else {
                Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            hideProgressDialog();
            thumbButton.setLiked(likeValue != 1);
            Toast.makeText(mContext, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            error.printStackTrace();
        });
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebserviceAnnouncemetnLiked");
    }

    private void setupRolesList() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);

        rvRoles.setLayoutManager(flexboxLayoutManager);
        RoleNameAdapter roleAdapter = new RoleNameAdapter(mContext, roles);
        rvRoles.setAdapter(roleAdapter);

    }

    /**
     * The institute adapter gets the whole institute list, whereas the role chips use only the
     * first institute.
     */
    private void setupInstituteList() {
        rvInstitute.setLayoutManager(new LinearLayoutManager(mContext));
        AdapterAnnouncementViewDetailsInstitutes instituteAdapter = new AdapterAnnouncementViewDetailsInstitutes(mContext, this.details.getInstitute_list());
        rvInstitute.setAdapter(instituteAdapter);
    }

}
