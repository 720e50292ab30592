/*
 * Builds a dashboard screen from the current institute record that DatabaseHelper returns.
 * onViewCreated calls setupContext, which copies institute fields into PrefsHelper, builds up to
 * three sections of tiles from flag getters that equal 1, binds the profile header, and starts the
 * gallery slider and announcement loads. Network results arrive later through a Retrofit callback
 * (announcement) and a Volley request (slider images), and those callbacks update the bound views.
 * State shared across methods includes instituteData, dashboardSections, the slider handler and
 * runnable, and PrefsHelper keys that bindUserProfile and the child selector both read and write.
 * onResume registers a broadcast receiver that onPause unregisters, and the chat badge is
 * refreshed on resume and whenever that receiver reacts.
 */
package com.lorriro.fragment;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.balysv.materialripple.MaterialRippleLayout;
import com.lorriro.Dashboard.DashboardItem;
import com.lorriro.Dashboard.DashboardItemAdapter;
import com.lorriro.Dashboard.DashboardSection;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.Utils.FileDownloadHelper;
import com.lorriro.activityViews.DrawerActivity;
import com.lorriro.announcement.AnnouncementListActivity;
import com.lorriro.announcement.audio.AudioPlayer;
import com.lorriro.calenderModule.CalendarActivity;
import com.lorriro.calenderModule.ParentDashboardNew.ChildSelectAdapter;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.calenderModule.ParentDashboardNew.SliderAdapter;
import com.lorriro.classroom.NotificationActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.communicationModule.activity.ChatTopicListActivity;
import com.lorriro.galleryModule.GalleryListActivity;
import com.lorriro.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.lorriro.model.AnnouncementDashboardModel;
import com.lorriro.pocketstudydescription.PocketStudyLearningAppActivity;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.socket.roomDatabase.database.ChatDatabase;
import com.lorriro.userDirectoryModule.activity.UserProfileActivity;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.model.DepartmentRecord;
import app.model.RealmRecord;
import app.socket.ChatSocketManager;
import app.chat.model.RoomTopic;
import app.chat.repository.ChatRepository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that setupClickListeners can pass this fragment for four
 * views; onClick then dispatches on the clicked view's id.
 */
public class StandardDashboardFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = StandardDashboardFragment.class.getSimpleName();
    //binding id
    @BindView(R.id.txtDashboardUserName)
    TextView txtDashboardUserName;
    @BindView(R.id.txtDashboardUserClassName)
    TextView txtDashboardUserClassName;
    @BindView(R.id.imgDashboardProfilePicture)
    CircleImageView imgDashboardProfilePicture;
    @BindView(R.id.viewPagerParentDashboard)
    ViewPager viewPagerParentDashboard;
    @BindView(R.id.llPagerIndicator)
    LinearLayout llPagerIndicator;
    @BindView(R.id.imgSliderEdit)
    AppCompatImageView imgSliderEdit;
    @BindView(R.id.relativeGuestUser)
    RelativeLayout relativeGuestUser;
    @BindView(R.id.linearGuestUser)
    LinearLayout linearGuestUser;
    @BindView(R.id.txtGuestPromotionalName)
    TextView txtGuestPromotionalName;
    @BindView(R.id.linearViewProfileContainer)
    LinearLayout linearViewProfileContainer;
    @BindView(R.id.cltbToolbar)
    LinearLayout cltbToolbar;
    @BindView(R.id.coordinateStart)
    CoordinatorLayout coordinateStart;
    @BindView(R.id.linearPocketStudyContainer)
    LinearLayout linearPocketStudyContainer;
    @BindView(R.id.linearAnnouncementContainer)
    LinearLayout linearAnnouncementContainer;

    //announcement
    @BindView(R.id.linearAnnouncementCountContainer)
    LinearLayout linearAnnouncementCountContainer;
    @BindView(R.id.txtAnnouncementCount)
    TextView txtAnnouncementCount;
    @BindView(R.id.txtAnnouncementDescription)
    TextView txtAnnouncementDescription;
    @BindView(R.id.linearAnnouncementDataContainer)
    LinearLayout linearAnnouncementDataContainer;
    @BindView(R.id.linearAnnouncementAudioContainer)
    LinearLayout linearAnnouncementAudioContainer;
    @BindView(R.id.linearAnnouncementProgressBarContainer)
    LinearLayout linearAnnouncementProgressBarContainer;
    @BindView(R.id.txtAudioInstruction)
    TextView txtAudioInstruction;
    @BindView(R.id.imgActionPlay)
    ImageView imgActionPlay;
    @BindView(R.id.imgActionPause)
    ImageView imgActionPause;
    @BindView(R.id.txtTotalTime)
    TextView txtTotalTime;
    @BindView(R.id.txtRunTime)
    TextView txtRunTime;
    @BindView(R.id.seekBarMedia)
    SeekBar seekBarMedia;
    /**
     * A single player instance owned by the fragment: loadAnnouncement hands it to
     * setupAudioPlayer when a cached audio file exists, and onDestroyView resets it.
     */
    AudioPlayer audioPlayer = new AudioPlayer();
    /**
     * Created with the looper of the thread that constructs the fragment; it schedules
     * sliderRunnable for the automatic slider advance.
     */
    private Handler sliderHandler = new Handler();
    /**
     * Replaced on every setupViewPager call; holding it in a field lets removeCallbacks cancel the
     * pending post before a new one is scheduled.
     */
    private Runnable sliderRunnable;
    /**
     * The page index that sliderRunnable moves to next; it keeps its value across setupViewPager
     * calls.
     */
    private int sliderPosition = 0;
    /**
     * Indicator dot views, one per entry of dotCount, created by setupPagerDots and recoloured by
     * the page-change listener.
     */
    private ImageView[] pagerDots;
    private int dotCount;
    @BindView(R.id.linearPocketstudyContainer)
    LinearLayout llPocketstudyContainer;
    @BindView(R.id.pocketStudyCard)
    CardView pocketStudyCard;
    @BindView(R.id.rippleAcadmicPlanner)
    MaterialRippleLayout rippleAcadmicPlanner;
    @BindView(R.id.rippleNotification)
    MaterialRippleLayout rippleNotification;
    @BindView(R.id.rippleCalendar)
    MaterialRippleLayout rippleCalendar;
    @BindView(R.id.rippleCommunication)
    MaterialRippleLayout rippleCommunication;
    @BindView(R.id.downloadAudioContainer)
    LinearLayout downloadAudioContainer;
    @BindView(R.id.imgDownloadButton)
    ImageView imgDownloadButton;
    @BindView(R.id.txtNotificationCount)
    TextView txtNotificationCount;
    @BindView(R.id.txtChatCount)
    TextView txtChatCount;
    @BindView(R.id.nsvDashboard)
    NestedScrollView nsvDashboard;
    @BindView(R.id.viewPagerIndicator)
    RelativeLayout viewPagerIndicator;
    @BindView(R.id.announcementCard)
    CardView announcementCard;
    @BindView(R.id.lytDailyCalender)
    LinearLayout lytDailyCalender;
    @BindView(R.id.lytCommunication)
    LinearLayout lytCommunication;
    @BindView(R.id.lytAcadmicPlanner)
    LinearLayout lytAcadmicPlanner;
    @BindView(R.id.lytNotification)
    LinearLayout lytNotification;
    @BindView(R.id.txtViewProfile)
    TextView txtViewProfile;
    @BindView(R.id.rvDashboard)
    RecyclerView rvDashboard;
    private View rootView;
    private uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt audioController;
    private Unbinder unbinder;
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder audioHelper;
    /**
     * Created in showChildSelector; the item click lambda reads this field to dismiss it, which
     * works because the dialog is assigned before it is shown and clicked.
     */
    private Dialog childSelectDialog;
    private ProgressDialog progressDialog2;


    /**
     * Set in onAttach only when the host is a DashboardActivity; the dashboard adapter forwards
     * tile selections to it, so a different host leaves it null.
     */
    private DashboardActivity dashboardActivity;
    /**
     * Read once in setupContext; when it is null, section building, module clicks, profile binding
     * and gallery loading are skipped and a not-found toast is shown instead.
     */
    private RealmRecord instituteData;


    private void setupContext() {

        progressDialog2 = new ProgressDialog(activity);
        // getCurrentInstitute may return null, so every later use is guarded; when present, its
        // fields are written under these PrefsHelper keys and saved before the dashboard and
        // announcement loads start.
        instituteData = new DatabaseHelper().getCurrentInstitute();
        if (instituteData != null) {
            PrefsHelper.putString("institute_id", instituteData.getGuid());
            PrefsHelper.putString("institute_user_id", instituteData.getKind());
            PrefsHelper.putString("institute_user_name", instituteData.getLanguage());
            PrefsHelper.putString("role", instituteData.getTokenKey());
            PrefsHelper.putString("pic111", instituteData.getTag());
            PrefsHelper.save();
        }
        // Disabling nested scrolling makes the list scroll together with its parent instead of on
        // its own.
        rvDashboard.setLayoutManager(new LinearLayoutManager(context));
        rvDashboard.setNestedScrollingEnabled(false);
        //make sure to render guest view on the top of the content layout irrespective of the layout nesting rule
        relativeGuestUser.bringToFront();
        linearGuestUser.bringToFront();
        //empty slider adapter until the gallery images are loaded
        setupSliderAdapter();
        //load dashboard
        if (instituteData != null) {
            // Builds the sections, requests the slider images and binds the profile header, all
            // from instituteData.
            loadDashboard();
        } else {
            AppUtils.showToast(getString(R.string.institute_data_not_found));
        }
        // A capacity value of exactly 1 shows the edit icon, whose click opens gallery editing
        // through onClick; any other value or a missing record hides it.
        if (instituteData != null && instituteData.getCapacity() == 1) {
            imgSliderEdit.setVisibility(View.VISIBLE);
        } else {
            imgSliderEdit.setVisibility(View.GONE);
        }
        // A length value of exactly 1 shows the pocket study container; any other value or a
        // missing record removes it from the layout.
        if (instituteData != null && instituteData.getLength() == 1) {
            llPocketstudyContainer.setVisibility(View.VISIBLE);
        } else {
            llPocketstudyContainer.setVisibility(View.GONE);
        }
        //load announcement
        loadAnnouncement();


        // Shows a toast with the new value whenever "IsCountChange" changes
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.OnSharedPreferenceChangeListener spChanged = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                                  String key) {
                if (key.equalsIgnoreCase("IsCountChange")) {
                    // getInt falls back to -1 when the key has been removed, so a removal shows
                    // "Count : -1".
                    Toast.makeText(context, "Count : " + sharedPreferences.getInt("IsCountChange", -1), Toast.LENGTH_LONG).show();
                }
            }
        };
        SP.registerOnSharedPreferenceChangeListener(spChanged);

        //setup module click listeners
        if (instituteData != null) {
            // setupModuleClicks dereferences instituteData without its own check, so it is only
            // called inside this non-null guard.
            setupModuleClicks();
        }
    }


    /**
     * For the calendar, communication and academic planner links, a flag equal to 1 attaches a
     * click that opens the matching activity, and any other value hides the ripple wrapper around
     * that link. The notification link gets its click unconditionally.
     */
    private void setupModuleClicks() {

        if (instituteData.getRun() == 1) {
            lytDailyCalender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, CalendarActivity.class));
                }
            });
        } else {
            rippleCalendar.setVisibility(View.GONE);
        }

        //communication
        if (instituteData.getSpan() == 1) {
            lytCommunication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, ChatTopicListActivity.class));
                }
            });
        } else {
            rippleCommunication.setVisibility(View.GONE);
        }

        // notification
        lytNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, NotificationActivity.class));

            }
        });
        //academic planner
        if (instituteData.getStep() == 1) {
            lytAcadmicPlanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, HolidayCalenderActivity.class));
                }
            });
        } else {
            rippleAcadmicPlanner.setVisibility(View.GONE);
        }

    }

    /**
     * Installs an adapter over an empty JSON array so the ViewPager has an adapter before
     * handleSliderImages replaces it. The cast requires the host activity to be a
     * DashboardActivity; any other host throws ClassCastException here.
     */
    private void setupSliderAdapter() {
        JSONArray mJsonArray = new JSONArray();
        sliderAdapter = new SliderAdapter((DashboardActivity) activity, mJsonArray);
        viewPagerParentDashboard.setAdapter(sliderAdapter);
    }

    /**
     * Replaced with a new adapter by handleSliderImages whenever a non-empty image array arrives.
     */
    private SliderAdapter sliderAdapter;

    /**
     * Returns silently when there is no network, so the announcement area keeps its layout
     * defaults. Otherwise it shows the progress container and asks for the announcement summary by
     * institute id and institute user id from the session prefs.
     */
    private void loadAnnouncement() {
        if (!CommonUtils.checkNetworkConnected(context)) {
            return;
        }
        linearAnnouncementProgressBarContainer.setVisibility(View.VISIBLE);
        ApiClient.getApiInterface().getAnnouncementDashboardModelCall(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getInstituteUserId()).enqueue(new Callback<AnnouncementDashboardModel>() {
            @Override
            public void onResponse(Call<AnnouncementDashboardModel> call, Response<AnnouncementDashboardModel> response) {
                try {
                    // The response can arrive after onDestroyView has unbound the views, at which
                    // point ButterKnife has set the fields to null; these checks avoid touching a
                    // released view.
                    if (linearAnnouncementProgressBarContainer != null) {
                        linearAnnouncementProgressBarContainer.setVisibility(View.GONE);
                    }
                    // A missing response or empty body hides the announcement data and leaves the
                    // count container unchanged.
                    if (response == null || response.body() == null) {
                        if (linearAnnouncementProgressBarContainer != null) {
                            linearAnnouncementDataContainer.setVisibility(View.GONE);
                        }
                        return;
                    }
                    AnnouncementDashboardModel mAnnouncementModel = response.body();
                    // Status 0 is the success case; only the first data element is displayed, and
                    // an empty list hides both the data and count containers.
                    if (mAnnouncementModel.getStatus() == 0) {
                        if (!mAnnouncementModel.getData().isEmpty()) {
                            linearAnnouncementCountContainer.setVisibility(View.VISIBLE);
                            txtAnnouncementDescription.setText(mAnnouncementModel.getData().get(0).getDescription());
                            // The count is shown with a suffix, so a count of 3 becomes "3 New".
                            txtAnnouncementCount.setText(mAnnouncementModel.getData().get(0).getNew_announcement_count() + " New");
                            linearAnnouncementDataContainer.setVisibility(View.VISIBLE);

                            String audio_name = mAnnouncementModel.getData().get(0).getAudio_name();
                            // Derives a local file name from the audio URL, so a URL whose path
                            // ends in clip.mp3 yields clip.mp3, which is then appended to the
                            // download path.
                            String fileName = URLUtil.guessFileName(audio_name, null, null);
                            // Makes sure a hidden directory exists under the external storage
                            // root; the media path itself is built from
                            // CommonUtil.getDownloadPath.
                            File fluent_directory = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                            if (!fluent_directory.exists()) {
                                fluent_directory.mkdirs();
                            }
                            String mediaPath = CommonUtil.getDownloadPath(context) + fileName;
                            File file = new File(mediaPath);
                            // Three cases: no audio name hides both the player and the download
                            // button, an already downloaded file shows the player, and a missing
                            // file shows the download button.
                            if (audio_name.isEmpty()) {
                                linearAnnouncementAudioContainer.setVisibility(View.GONE);
                                downloadAudioContainer.setVisibility(View.GONE);
                            } else if (file.exists()) {
                                downloadAudioContainer.setVisibility(View.GONE);
                                linearAnnouncementAudioContainer.setVisibility(View.VISIBLE);
                                Uri uri;
                                // From API 23 on, the file is exposed through FileProvider using
                                // the package name plus ".provider" as authority; older versions
                                // use a plain file URI.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                                } else {
                                    uri = Uri.fromFile(file);
                                }
                                setupAudioPlayer(audioPlayer, activity, uri, imgActionPlay, imgActionPause, seekBarMedia, txtRunTime, txtAudioInstruction);
                            } else {
                                downloadAudioContainer.setVisibility(View.VISIBLE);
                                linearAnnouncementAudioContainer.setVisibility(View.GONE);
                            }

                            // The click listener is attached in all three cases. downloadAndOpen
                            // hands over the existing file at once when present, and otherwise
                            // downloads it to mediaPath first.
                            downloadAudioContainer.setOnClickListener(v ->
                                    downloadAndOpen(audio_name, mediaPath, new AudioDownloadCallback(StandardDashboardFragment.this)));

                        } else {
                            linearAnnouncementDataContainer.setVisibility(View.GONE);
                            linearAnnouncementCountContainer.setVisibility(View.GONE);
                        }

                    } else {
                        linearAnnouncementDataContainer.setVisibility(View.GONE);
                        AppUtils.showToast(getResources().getString(R.string.announcementNotFound));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AnnouncementDashboardModel> call, Throwable t) {
                // On failure the progress container is hidden.
                if (linearAnnouncementProgressBarContainer != null) {
                    // Hides the spinner even when the request fails, then passes the error to
                    // AppUtils.handleError.
                    linearAnnouncementProgressBarContainer.setVisibility(View.GONE);
                }
                AppUtils.handleError(t);
            }
        });

    }

    /**
     * These four views share the fragment as listener; onClick tells them apart by view id.
     */
    private void setupClickListeners() {
        imgSliderEdit.setOnClickListener(this);
        relativeGuestUser.setOnClickListener(this);
        linearAnnouncementContainer.setOnClickListener(this);
        linearPocketStudyContainer.setOnClickListener(this);
    }

    /**
     * Index of a tile inside the first section that receives the chat unread badge; -1 makes
     * updateChatBadge skip the tile and update only the quick-link counter.
     */
    public int selectedSectionItem = -1;


    private void updateChatBadge() {
        // Reads the unread topic count for the current institute user straight from the chat
        // database on the calling thread.
        final int badgeCount = ChatDatabase.getInstance().getTopicDao().getUnreadCount(AppUtils.SessionPrefs.getInstituteUserId());

        // The count goes to the tile at selectedSectionItem in section 0, whichever section was
        // built first; the whole list is then redrawn through notifyDataSetChanged.
        if (dashboardSections.size() > 0 && selectedSectionItem != -1) {
            dashboardSections.get(0).getItems().get(selectedSectionItem).setBadgeCount(badgeCount);
            rvDashboard.getAdapter().notifyDataSetChanged();
        }

        // Caps the label at two digits: 150 shows "99+", 7 shows "7", and 0 or less hides the
        // counter.
        if (badgeCount > 0) {
            txtChatCount.setVisibility(View.VISIBLE);
            if (badgeCount > 99) {
                txtChatCount.setText("99+");
            } else {
                txtChatCount.setText("" + badgeCount);
            }
        } else {
            txtChatCount.setVisibility(View.GONE);
        }

    }

    // builds the items of the Modules, Activities and Analysis sections
    private List<DashboardItem> buildModuleItems() {
        // Each flag getter that returns exactly 1 appends one tile with a title and icon; the
        // order of these checks fixes the tile order, and a null institute record gives an empty
        // list.
        List<DashboardItem> items = new ArrayList<>();
        if (instituteData != null) {
            if (instituteData.getVoiceCall() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.voice_call));
                mModuleItem.setIconRes(R.drawable.ic_voice_message);
                items.add(mModuleItem);
            }
            if (instituteData.getOrder() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.lessonPlanner));
                mModuleItem.setIconRes(R.drawable.ic_lesson_planner);
                items.add(mModuleItem);
            }
            if (instituteData.getTier() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.gallery));
                mModuleItem.setIconRes(R.drawable.ic_gallery);
                items.add(mModuleItem);
            }
            if (instituteData.getTurn() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.my_canteen));
                mModuleItem.setIconRes(R.drawable.ic_mycanteen);
                items.add(mModuleItem);
            }
            if (instituteData.getMode() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.inquiry));
                mModuleItem.setIconRes(R.drawable.ic_inquiry_svg);
                items.add(mModuleItem);
            }
            if (instituteData.getGroup() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.add_homework));
                mModuleItem.setIconRes(R.drawable.ic_homework);
                items.add(mModuleItem);
            }
            if (instituteData.getAttempts() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.timetable));
                mModuleItem.setIconRes(R.drawable.ic_timetable);
                items.add(mModuleItem);
            }
            if (instituteData.getViewCount() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.transport_GPS));
                mModuleItem.setIconRes(R.drawable.ic_transport);
                items.add(mModuleItem);
            }
            if (instituteData.getFlags() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.exam_scheduler));
                mModuleItem.setIconRes(R.drawable.ic_exams_results);
                items.add(mModuleItem);
            }
            if (instituteData.getLibrary() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.library_books));
                mModuleItem.setIconRes(R.drawable.ic_library);
                items.add(mModuleItem);
            }
            if (instituteData.getSector() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.exam_result_report_card));
                mModuleItem.setIconRes(R.drawable.ic_result_report);
                items.add(mModuleItem);
            }
            if (instituteData.getDuration() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.insti_Achievements));
                mModuleItem.setIconRes(R.drawable.ic_remark_achivement);
                items.add(mModuleItem);
            }
            if (instituteData.getStatus() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.expense_management));
                mModuleItem.setIconRes(R.drawable.ic_expense);
                items.add(mModuleItem);
            }
            if (instituteData.getBatch() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.material_store));
                mModuleItem.setIconRes(R.drawable.ic_material_store);
                items.add(mModuleItem);
            }
            if (instituteData.getIndex() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.student_attendance));
                mModuleItem.setIconRes(R.drawable.ic_student_attendance);
                items.add(mModuleItem);
            }
            if (instituteData.getRevision() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.hostel));
                mModuleItem.setIconRes(R.drawable.ic_hostel_building);
                items.add(mModuleItem);
            }
            if (instituteData.getCount() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.online_test));
                mModuleItem.setIconRes(R.drawable.ic_stopwatch_tool);
                items.add(mModuleItem);
            }
        }
        return items;
    }


    /**
     * Creates the fragment with no arguments bundle; all data comes from DatabaseHelper and
     * preferences once the view exists.
     */
    public static StandardDashboardFragment newInstance() {
        StandardDashboardFragment standardDashboardFragment = new StandardDashboardFragment();
        return standardDashboardFragment;
    }

    private List<DashboardItem> buildActivityItems() {
        // Works like buildModuleItems, but some tiles also depend on the session role checks, so
        // the same institute record can give different lists for different roles.
        List<DashboardItem> items = new ArrayList<>();
        if (instituteData != null) {
            if (instituteData.getTotalCount() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.send_sms_note));
                mModuleItem.setIconRes(R.drawable.ic_send_sms);
                items.add(mModuleItem);
            }

            if (instituteData.getWidth() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.add_users));
                mModuleItem.setIconRes(R.drawable.ic_add_users);
                items.add(mModuleItem);
            }

            // getIndex also adds a tile in buildModuleItems and buildAnalysisItems, so one flag
            // turns on attendance tiles in up to three sections.
            if (instituteData.getIndex() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.take_attendance));
                mModuleItem.setIconRes(R.drawable.ic_take_attendance);
                items.add(mModuleItem);
            }
            if (instituteData.getOffset() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.send_exam_marks));
                mModuleItem.setIconRes(R.mipmap.ic_grid_send_exam_marks);
                items.add(mModuleItem);
            }
            if (instituteData.getBlock() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.create_event));
                mModuleItem.setIconRes(R.drawable.ic_create_event);
                items.add(mModuleItem);
            }
            if (instituteData.getTakeFees() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.take_fees));
                mModuleItem.setIconRes(R.drawable.ic_collect_fees);
                items.add(mModuleItem);
            }
            if (instituteData.getLevel() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.student_fee));
                mModuleItem.setIconRes(R.drawable.ic_student_fee);
                items.add(mModuleItem);
            }
            if (instituteData.getRating() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.create_target));
                mModuleItem.setIconRes(R.drawable.ic_target_svg);
                items.add(mModuleItem);
            }
            // The quota tile needs both the flag and role 4 or role 3; role 4 gets the
            // my_child_leave title, and role 3 gets my_leave, sharing one icon.
            if (instituteData.getQuota() == 1) {
                if (AppUtils.SessionPrefs.isRole4() || AppUtils.SessionPrefs.isRole3()) {
                    DashboardItem mModuleItem = new DashboardItem();
                    if (AppUtils.SessionPrefs.isRole4()) {
                        mModuleItem.setTitle(getString(R.string.my_child_leave));
                    } else
                        mModuleItem.setTitle(getString(R.string.my_leave));
                    mModuleItem.setIconRes(R.drawable.ic_my_leave);
                    items.add(mModuleItem);
                }

            }
            // A second leave tile with a different icon, shown only for role 2, so the my_leave
            // title never appears twice for one user.
            if (instituteData.getWeight() == 1) {
                if (AppUtils.SessionPrefs.isRole2()) {
                    DashboardItem mModuleItem = new DashboardItem();
                    mModuleItem.setTitle(getString(R.string.my_leave));
                    mModuleItem.setIconRes(R.drawable.ic_my_leave_faculty);
                    items.add(mModuleItem);
                }
            }
            if (instituteData.getTimeout() == 1) {
                // This condition is false when the user is role 4 or role 3.
                if (!AppUtils.SessionPrefs.isRole4() && !AppUtils.SessionPrefs.isRole3()) {
                    DashboardItem mModuleItem = new DashboardItem();
                    mModuleItem.setTitle(getString(R.string.Student_Leave));
                    mModuleItem.setIconRes(R.drawable.ic_student_leave_management);
                    items.add(mModuleItem);
                }
            }
            if (instituteData.getScore() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.staffleave));
                mModuleItem.setIconRes(R.drawable.ic_faculty_leave_management);
                items.add(mModuleItem);
            }
            if (instituteData.getStride() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.add_complaint));
                mModuleItem.setIconRes(R.drawable.ic_complaint);
                items.add(mModuleItem);
            }
            if (instituteData.getPosition() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.UserRemarks));
                mModuleItem.setIconRes(R.drawable.ic_user_remark_list_admin_faculty);
                items.add(mModuleItem);
            }
            // The timeline tile is shown for every role except role 1.
            if (instituteData.getVersion() == 1) {
                if (!AppUtils.SessionPrefs.isRole1()) {
                    DashboardItem mModuleItem = new DashboardItem();
                    mModuleItem.setTitle(getString(R.string.RemarksTimeLine));
                    mModuleItem.setIconRes(R.drawable.ic_remark_timeline);
                    items.add(mModuleItem);
                }
            }
            if (instituteData.getTotal() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.UserAttendance));
                mModuleItem.setIconRes(R.drawable.ic_qr_code);
                items.add(mModuleItem);
            }
        }
        return items;
    }

    private List<DashboardItem> buildAnalysisItems() {
        // Builds the third section with the same pattern; an empty result makes
        // buildDashboardSections skip the section.
        List<DashboardItem> items = new ArrayList<>();
        if (instituteData != null) {
            if (instituteData.getIndex() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.attendance_history));
                mModuleItem.setIconRes(R.drawable.ic_attendance_history);
                items.add(mModuleItem);
            }

            if (instituteData.getSize() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.attendance_analysis));
                mModuleItem.setIconRes(R.drawable.ic_attendance_analysis);
                items.add(mModuleItem);
            }
            if (instituteData.getWidthValue() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.result_analysis));
                mModuleItem.setIconRes(R.drawable.ic_result_analysis);
                items.add(mModuleItem);
            }
            if (instituteData.getPriorityValue() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.student_progress_report));
                mModuleItem.setIconRes(R.mipmap.ic_grid_progress_report);
                items.add(mModuleItem);
            }
            if (instituteData.getShade() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.fees_report));
                mModuleItem.setIconRes(R.drawable.ic_fees_report);
                items.add(mModuleItem);
            }
            if (instituteData.getPriority() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.attendance_machin_history));
                mModuleItem.setIconRes(R.drawable.ic_attendance_machine_report);
                items.add(mModuleItem);
            }
            if (instituteData.getRegion() == 1) {
                DashboardItem mModuleItem = new DashboardItem();
                mModuleItem.setTitle(getString(R.string.user_profile_detail));
                mModuleItem.setIconRes(R.drawable.ic_search_user);
                items.add(mModuleItem);
            }
        }
        return items;
    }


    /**
     * Configures the given player for one media URI: play requests audio focus and shows the pause
     * hint, while pause and playback completion abandon focus and show the play hint again.
     */
    final void setupAudioPlayer(AudioPlayer mAudioPlayer, Activity activity, Uri media, ImageView imgActionPlay, ImageView imgActionPause, SeekBar seekBarMedia, TextView txtRunTime, TextView txtAudioInstruction) {
        System.gc();
        // A null argument gets a fresh player that only this call holds; a non-null one is reset
        // before its source, buttons, seek bar and time view are replaced.
        if (mAudioPlayer == null) {
            mAudioPlayer = new AudioPlayer();
        } else {
            mAudioPlayer.reset();
        }
        mAudioPlayer.setSource(activity, media);
        mAudioPlayer.setPlayButton(imgActionPlay);
        mAudioPlayer.setPauseButton(imgActionPause);
        mAudioPlayer.setSeekBar(seekBarMedia);
        mAudioPlayer.setRunTimeView(txtRunTime);
        mAudioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The listeners use the fragment's context field for audio focus and the activity
                // parameter for strings.
                abandonAudioFocus4(context);
                txtAudioInstruction.setText(activity.getResources().getString(R.string.play_audio));
            }
        });
        mAudioPlayer.setOnPlayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAudioFocus4(context);
                txtAudioInstruction.setText(activity.getResources().getString(R.string.pause_audio));
            }
        });
        mAudioPlayer.setOnPauseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abandonAudioFocus4(context);
                txtAudioInstruction.setText(activity.getResources().getString(R.string.play_audio));

            }
        });
    }

    /**
     * Shows a bottom sheet listing the records; picking one rewrites the selection preferences,
     * updates the header, and restarts DashboardActivity so the whole screen reloads for that
     * selection.
     */
    private void showChildSelector(List<DepartmentRecord> mls) {
        View dialogView = activity.getLayoutInflater().inflate(R.layout.parent_bottom_popup_list, null);
        ListView listView = dialogView.findViewById(R.id.lvChildList);
        // Set list items
        listView.setAdapter(new ChildSelectAdapter(activity, mls));
        //Set list item click event
        listView.setOnItemClickListener((parent, view, position, id) ->
        {

            String classRoom = mls.get(position).getCode();
            String studentName = mls.get(position).getName();
            String profileUrl = mls.get(position).getStatus();
            String studentId = mls.get(position).getAddress();
            String departmentId = mls.get(position).getDepartment_id();
            String className = mls.get(position).getTitle();

            // Integer fields are turned into strings by concatenation, so a floor value of 42 is
            // stored as "42" under institute_user_id, and the capacity value becomes institute_id.
            int instituteMainId = mls.get(position).getCapacity();
            String classID = "" + mls.get(position).getFloor();
            PrefsHelper.putString("institute_user_id", classID);
            PrefsHelper.putString("institute_id", "" + instituteMainId);
            PrefsHelper.putString("userId1", studentName);
            PrefsHelper.putString("userName1", classRoom);
            PrefsHelper.putString("Student_profile_pic", profileUrl);
            PrefsHelper.putString("student_i_id", studentId);
            PrefsHelper.putString("student_dept_id", departmentId);
            PrefsHelper.putString("student_classroom", className);
            PrefsHelper.putInt("selected_year_id", mls.get(position).getYear());
            PrefsHelper.putString("selected_year_name", mls.get(position).getNote());

            // Preferences are saved before the restart so the new DashboardActivity reads the
            // chosen record.
            PrefsHelper.save();

            txtDashboardUserName.setText(PrefsHelper.getString("userName1", ""));
            txtDashboardUserClassName.setText(PrefsHelper.getString("student_classroom", ""));
            if (profileUrl != null && !profileUrl.equalsIgnoreCase("")) {
                Picasso.with(activity).load(profileUrl).error(R.drawable.user).into(imgDashboardProfilePicture);
            }
            childSelectDialog.dismiss();
            childSelectDialog.cancel();

            // The extra IsOfflineDataCalled=1, together with NEW_TASK and CLEAR_TOP, starts a
            // fresh dashboard, and finish() removes the current one.
            Intent dashboardIntent = new Intent(activity, DashboardActivity.class).putExtra("IsOfflineDataCalled", 1);
            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(dashboardIntent);
            activity.finish();
        });
        // Display the dialog
        childSelectDialog = new Dialog(activity, R.style.MaterialDialogSheet);
        childSelectDialog.setContentView(dialogView);
        childSelectDialog.setCancelable(true);
        childSelectDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        childSelectDialog.getWindow().setGravity(Gravity.BOTTOM);
        childSelectDialog.show();

    }

    /**
     * Asks for permanent music-stream focus and returns true only when the request is granted.
     */
    private boolean requestAudioFocus4(Context c) {
        AudioManager am = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
        return am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * The same listener instance is passed to requestAudioFocus4 and abandonAudioFocus4, which is
     * what ties the release to the earlier request.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    /**
     * Rebuilt from scratch by buildDashboardSections; updateChatBadge indexes its first element.
     */
    List<DashboardSection> dashboardSections = new ArrayList<>();

    private void buildDashboardSections() {
        // Clearing first makes repeated builds replace the sections rather than append duplicates.
        dashboardSections.clear();
        if (instituteData != null) {
            List<DashboardItem> moduleItems = buildModuleItems();
            List<DashboardItem> activityItems = buildActivityItems();
            List<DashboardItem> analysisItems = buildAnalysisItems();
            // Sections are added in the order Modules (type 0), Activities (type 1), Analysis
            // (type 2), skipping empty ones, so the list index of a section can differ from its
            // type.
            if (moduleItems.size() > 0) {
                DashboardSection mModuleMadel = new DashboardSection();
                mModuleMadel.setTitle(getString(R.string.Modules));
                mModuleMadel.setItems(moduleItems);
                mModuleMadel.setSectionType(0);
                dashboardSections.add(mModuleMadel);
            }
            if (activityItems.size() > 0) {
                DashboardSection mActivityMadel = new DashboardSection();
                mActivityMadel.setTitle(getString(R.string.activities));
                mActivityMadel.setItems(activityItems);
                mActivityMadel.setSectionType(1);
                dashboardSections.add(mActivityMadel);
            }
            if (analysisItems.size() > 0) {
                DashboardSection mAnalysisMadel = new DashboardSection();
                mAnalysisMadel.setTitle(getString(R.string.analysis));
                mAnalysisMadel.setSectionType(2);
                mAnalysisMadel.setItems(analysisItems);
                dashboardSections.add(mAnalysisMadel);
            }
            if (dashboardSections.size() > 0) {
                // The adapter's onOptionSelected forwards the selected position to the host
                // activity through dashboardActivity.
                DashboardItemAdapter itemAdapter = new DashboardItemAdapter(activity, dashboardSections) {
                    @Override
                    public void onOptionSelected(int position) {
                        dashboardActivity.dashboardOptionSelection(position);
                    }
                };
                rvDashboard.setAdapter(itemAdapter);
            } else {
                // All three sections empty means the record carried no enabled flags, so a toast
                // is shown and the previous adapter is left in place.
                AppUtils.showToast(getString(R.string.data_not_found_dueto_internet));
            }
        } else {
            AppUtils.showToast(getString(R.string.institute_data_not_found_turn_on_internet));
        }

    }

    /**
     * Sets up the dots and auto-advance for a new image array and cancels any pending advance from
     * a previous call, so timers do not stack.
     */
    private void setupViewPager(final JSONArray myJsonArray) {
        try {
            if (sliderHandler != null) {
                sliderHandler.removeCallbacks(sliderRunnable);
            }
            // At least one dot is created: an empty array gives 1 dot, and an array of 4 images
            // gives 4.
            if (myJsonArray.length() == 0) {
                dotCount = myJsonArray.length() + 1;
            } else {
                dotCount = myJsonArray.length();
            }
            setupPagerDots();
            viewPagerParentDashboard.setCurrentItem(0);
            viewPagerParentDashboard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
                    // Every scroll event resets all dots and highlights the one at the current
                    // page; a page index at or past dotCount throws, and that exception is caught
                    // and printed.
                    for (int i = 0; i < dotCount; i++) {
                        pagerDots[i].setImageResource(R.drawable.non_selected_dots);
                    }

                    try {
                        pagerDots[pos].setImageResource(R.drawable.selected_item_dot);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageSelected(int pos) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // moves the slider to the next image every 5 seconds
            sliderRunnable = () -> {
                // With 3 images the index runs 1, 2, 3, 0, 1 and so on; ViewPager treats an index
                // past the last page as the last page, which it then shows.
                if (sliderPosition >= myJsonArray.length()) {
                    sliderPosition = 0;
                } else {
                    sliderPosition++;
                }
                if (viewPagerParentDashboard != null) {
                    viewPagerParentDashboard.setCurrentItem(sliderPosition, true);
                }
                // The runnable reposts itself every 5000 ms until onDestroyView or the next
                // setupViewPager removes it.
                sliderHandler.postDelayed(sliderRunnable, 5000);
            };
            if (sliderHandler != null) {
                sliderHandler.postDelayed(sliderRunnable, 5000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the indicator's children with dotCount new dot views and marks the first one
     * selected; the 4-pixel side margins are raw pixels, not dp.
     */
    private void setupPagerDots() {
        try {
            llPagerIndicator.removeAllViews();
            pagerDots = new ImageView[dotCount];
            for (int i = 0; i < pagerDots.length; i++) {
                pagerDots[i] = new ImageView(activity);
                pagerDots[i].setImageResource(R.drawable.non_selected_dots);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(4, 0, 4, 0);
                llPagerIndicator.addView(pagerDots[i], params);
            }
            // Index 0 exists whenever dotCount is at least 1, which setupViewPager guarantees; a
            // zero count would throw here and be caught below.
            pagerDots[0].setImageResource(R.drawable.selected_item_dot);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header. When the token key is "4", it uses the records from getLabels() and the
     * selection stored in preferences; otherwise it greets the session user by name and hides the
     * class line and profile link.
     */
    private void bindUserProfile() {
        if (instituteData != null) {
            if (instituteData.getTokenKey().equalsIgnoreCase("4")) {
                List<DepartmentRecord> mls = instituteData.getLabels();
                if (mls != null && mls.size() > 0) {
                    // Records the first entry only when no selection has been stored yet, so a
                    // choice made in showChildSelector survives later rebuilds.
                    if (PrefsHelper.getString("userId1", "").isEmpty()) {
                        String classRoom = mls.get(0).getCode();
                        String studentName = mls.get(0).getName();
                        String profileUrl = mls.get(0).getStatus();
                        String studentId = mls.get(0).getAddress();
                        String departmentId = mls.get(0).getDepartment_id();
                        String className = mls.get(0).getTitle();
                        PrefsHelper.putString("userId1", studentName);
                        PrefsHelper.putString("userName1", classRoom);
                        PrefsHelper.putString("Student_profile_pic", profileUrl);
                        PrefsHelper.putString("student_i_id", studentId);
                        PrefsHelper.putString("student_dept_id", departmentId);
                        PrefsHelper.putString("student_classroom", className);
                        PrefsHelper.save();
                    }
                    String profilePic = PrefsHelper.getString("Student_profile_pic", "");
                    if (!profilePic.isEmpty()) {
                        // The same picture is loaded twice: into the dashboard header with a user
                        // fallback, and into the drawer's static image view with dummy placeholder
                        // and fallback images.
                        RequestCreator loadImage = Picasso.with(activity).load(profilePic);
                        loadImage.error(R.drawable.user);
                        loadImage.into(imgDashboardProfilePicture);
                        RequestCreator loadImage2 = Picasso.with(context).load(profilePic);
                        loadImage2.error(R.drawable.pic_dummy);
                        loadImage2.placeholder(R.drawable.pic_dummy);
                        loadImage2.into(DrawerActivity.getImgDrawerProfilePicture());
                    }
                    txtDashboardUserName.setText(PrefsHelper.getString("userName1", ""));
                    // Role 4 always shows the class line, even when it is empty; other roles turn
                    // it invisible when the stored class is empty, which keeps its layout space.
                    if (AppUtils.SessionPrefs.isRole4()) {
                        txtDashboardUserClassName.setText(PrefsHelper.getString("student_classroom", ""));
                        txtDashboardUserClassName.setVisibility(View.VISIBLE);
                    } else {
                        if (PrefsHelper.getString("student_classroom", "").isEmpty()) {
                            txtDashboardUserClassName.setVisibility(View.INVISIBLE);
                        } else {
                            txtDashboardUserClassName.setText(PrefsHelper.getString("student_classroom", ""));
                            txtDashboardUserClassName.setVisibility(View.VISIBLE);
                        }

                    }
                    linearViewProfileContainer.setVisibility(View.VISIBLE);
                    linearViewProfileContainer.setOnClickListener(v -> {
                        Intent iIntent = new Intent(activity, UserProfileActivity.class);
                        iIntent.putExtra("STUDENT_NAME", PrefsHelper.getString("userName1", ""));
                        iIntent.putExtra("STUDENT_ID", PrefsHelper.getString("userId1", ""));
                        iIntent.putExtra("OPEN_AS_A_PARENT", "1");
                        activity.startActivity(iIntent);
                    });
                }
                // Only with more than one record does the header get a dropdown icon and clicks
                // that open the selector; with one record the icon is cleared.
                if (mls != null && mls.size() > 1) {
                    txtDashboardUserClassName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_svg, 0);
                    txtDashboardUserName.setOnClickListener(v -> {
                        showChildSelector(mls);
                    });
                    txtDashboardUserClassName.setOnClickListener(v -> {
                        showChildSelector(mls);
                    });
                } else {
                    txtDashboardUserClassName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

            } else {
                if (!AppUtils.SessionPrefs.getProfilePicture().isEmpty()) {
                    RequestCreator loadImage = Picasso.with(activity).load(AppUtils.SessionPrefs.getProfilePicture());
                    loadImage.error(R.drawable.user);
                    loadImage.into(imgDashboardProfilePicture);
                    RequestCreator loadImage2 = Picasso.with(context).load(AppUtils.SessionPrefs.getProfilePicture());
                    loadImage2.error(R.drawable.pic_dummy);
                    loadImage2.placeholder(R.drawable.pic_dummy);
                    loadImage2.into(DrawerActivity.getImgDrawerProfilePicture());
                } else {
                    Picasso.with(activity).load(R.drawable.user).into(imgDashboardProfilePicture);
                }

                // Formats as the greeting string, a space and the session user name.
                txtDashboardUserName.setText(String.format("%s %s", getString(R.string.hello_message), AppUtils.SessionPrefs.getInstituteUserName()));
                linearViewProfileContainer.setVisibility(View.GONE);
                txtDashboardUserClassName.setVisibility(View.GONE);
            }
        } else {
            AppUtils.showToast(getString(R.string.institute_data_not_found));
        }
    }


    /**
     * Expects status 0, then images[0].imageDetails.images. Only a non-empty inner array replaces
     * the slider adapter and restarts the auto-advance; anything else leaves the current slider
     * unchanged.
     */
    private void handleSliderImages(JSONObject response) {
        if (response != null && response.optInt("status") == 0) {
            JSONArray dataArray = response.optJSONArray("images");
            if (dataArray != null && dataArray.length() > 0) {
                JSONObject sliderRecord = dataArray.optJSONObject(0);
                if (sliderRecord != null) {
                    JSONObject imageDetails = sliderRecord.optJSONObject("imageDetails");
                    JSONArray sliderarray = imageDetails.optJSONArray("images");
                    if (sliderarray != null && sliderarray.length() > 0) {
                        sliderAdapter = new SliderAdapter((DashboardActivity) activity, sliderarray);
                        if (viewPagerParentDashboard != null) {
                            viewPagerParentDashboard.setAdapter(sliderAdapter);
                        }
                        setupViewPager(sliderarray);
                    }
                }
            }
        }
    }

    /**
     * Builds sections, starts the gallery request and binds the profile, in that order, then
     * cancels progressDialog2 if it exists.
     */
    private void loadDashboard() {
        buildDashboardSections();
        loadGalleryImages();
        bindUserProfile();
        if (progressDialog2 != null) {
            progressDialog2.cancel();
        }
    }


    /**
     * Hands the caller a content or file URI for filePath. An existing file is returned at once;
     * an http or https URL, checked in lower and upper case, is downloaded while the network is
     * up; any other URL only shows a toast.
     */
    public void downloadAndOpen(String url, final String filePath, DownloadCallback callback) {
        final Context appContext = MyApplication.getAppContext();
        final File file = new File(filePath);

        if (file.exists()) {
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fileUri = FileProvider.getUriForFile(appContext,
                        appContext.getPackageName() + ".provider",
                        file);
            } else {
                fileUri = Uri.fromFile(file);
            }
            callback.onDownloadSuccess(fileUri);
        } else if (url.contains("http://") || url.contains("https://") || url.contains("HTTP://") ||
                url.contains("HTTPS://")) {
            // Without a network nothing further happens and neither callback method is called.
            if (NetworkUtils.isNetworkAvailable(appContext)) {

                // The download id is the current time in milliseconds cast to int, which truncates
                // it to 32 bits.
                FileDownloadHelper.downloadFile((int) System.currentTimeMillis(),
                        url, file.getAbsolutePath(),
                        new FileDownloadHelper.DownloadCallback() {
                            @Override
                            public void onSuccess(File downloadedFile) {
                                Toast.makeText(MyApplication.getAppContext(),
                                        R.string.downloaded, Toast.LENGTH_SHORT).show();
                                Uri fileUri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // The URI is built from the requested path rather than from
                                    // downloadedFile, with the same API 23 FileProvider split as
                                    // the cached case.
                                    fileUri = FileProvider.getUriForFile(appContext,
                                            appContext.getPackageName() + ".provider",
                                            file);
                                } else {
                                    fileUri = Uri.fromFile(file);
                                }
                                callback.onDownloadSuccess(fileUri);
                            }

                            @Override
                            public void onFailure(Exception exception) {
                                exception.printStackTrace();
                                Toast.makeText(MyApplication.getAppContext(),
                                        R.string.download_failed, Toast.LENGTH_SHORT).show();
                                // Failure prints the exception and shows a toast before telling
                                // the caller.
                                callback.onDownloadFailure();
                            }
                        });
            }
        } else {
            Toast.makeText(appContext, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Online, it posts user_id and albumId and caches the whole JSON response under galleryAlbum;
     * offline, it replays that cached response through handleSliderImages. Both paths end in
     * handleSliderImages.
     */
    public void loadGalleryImages() {
        if (instituteData != null) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", AppUtils.SessionPrefs.getUserId());
                // Reads the album id from a fresh DatabaseHelper lookup rather than from the
                // instituteData field.
                params.put("albumId", new DatabaseHelper().getCurrentInstitute().getOwnerId());
                String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/list_images");
                Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST,
                        url, params, response -> {
                    handleSliderImages(response);
                    // Caching happens after handleSliderImages, so a non-zero status is still
                    // stored and will be replayed when offline.
                    PrefsHelper.putString("galleryAlbum", response.toString());
                    PrefsHelper.save();
                }, error -> {
                    error.printStackTrace();
                });

                // A 20-second timeout, no retries, and a backoff multiplier of 1.0.
                request.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        0,
                        1.0F));

                // Adding request to request queue
                MyApplication.getInstance().addToRequestQueue(request, "Get gallery images");
            } else {
                try {
                    if (PrefsHelper.contains("galleryAlbum")) {
                        // Parsing failures of the cached JSON are caught and printed, leaving the
                        // empty slider.
                        handleSliderImages(new JSONObject(PrefsHelper.getString("galleryAlbum", "")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            AppUtils.showToast(getString(R.string.institute_data_not_found));
        }
    }

    /**
     * Releases the focus taken by requestAudioFocus4 using the same listener instance.
     */
    void abandonAudioFocus4(Context c) {
        AudioManager am = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(audioFocusListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept only for a DashboardActivity host; the tile adapter callback relies on it.
        if (context instanceof DashboardActivity) {
            dashboardActivity = (DashboardActivity) context;
        }
    }

    /** Dims the notifications quick link while the dashboard fetches the unread count. */
    public void showNotificationProgress(boolean isVisible) {
        // Checks for null because this can be called while the view is unbound; 0.5 alpha dims the
        // link and 1 restores it.
        if (lytNotification != null) {
            lytNotification.setAlpha(isVisible ? 0.5f : 1f);
        }
    }

    /**
     * Receives the outcome of downloadAndOpen; at most one method is called per attempt, and none
     * when offline or when the URL has no http scheme.
     */
    public interface DownloadCallback {
        void onDownloadSuccess(Uri uri);

        void onDownloadFailure();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 103 matches the gallery editor started in onClick; any result code reloads
        // the slider images.
        if (requestCode == 103) {
            loadGalleryImages();
        }
    }

    @Override
    public void onClick(View mView) {
        // Dispatches on the clicked view id; ids without a case do nothing.
        switch (mView.getId()) {
            case R.id.linearPocketStudyContainer:
                startActivity(new Intent(activity, PocketStudyLearningAppActivity.class));
                break;
            case R.id.linearAnnouncementContainer:
                startActivity(new Intent(activity, AnnouncementListActivity.class));
                break;
            case R.id.imgSliderEdit:
                // The editor gets the album id, a flag and the pager's current size in pixels,
                // which is 0 if the pager has not been laid out.
                if (instituteData != null) {
                    Intent intent = new Intent(activity, GalleryListActivity.class);
                    intent.putExtra("albumId", instituteData.getOwnerId());
                    intent.putExtra("Check", true);
                    intent.putExtra("Width", viewPagerParentDashboard.getWidth());
                    intent.putExtra("Height", viewPagerParentDashboard.getHeight());
                    startActivityForResult(intent, 103);
                }
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment manager attaches the returned
        // view.
        rootView = inflater.inflate(R.layout.fragment_normal_user_dashboard, container, false);

        // Binding here fills every @BindView field, and the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(StandardDashboardFragment.this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending slider advance before unbinding so the runnable does not run against
        // a released pager.
        sliderHandler.removeCallbacks(sliderRunnable);
        // The announcement audio's player goes with the view; a new view sets it up again.
        audioPlayer.reset();
        // Unbinding sets the bound view fields to null, which is why the asynchronous callbacks
        // check them.
        unbinder.unbind();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (audioController != null) {
            audioController.dismiss();
            audioController.finish();
            audioController = null;
        }
        if (audioHelper != null) {
            audioHelper = null;
        }

        // Pairs with the registration in onResume, so the receiver is active only while the
        // fragment is resumed.
        context.unregisterReceiver(messageReceiver);

    }


    @Override
    public void onResume() {
        super.onResume();

        // Add filters/actions to listen to chat events
        IntentFilter filters = new IntentFilter();
        // Listens for one custom action; the receiver then decides by the event code inside the
        // packet.
        filters.addAction("broadcastAction_DTCLR");

        // Register broadcast to start receiving unread count updates
        context.registerReceiver(messageReceiver, filters);


        // Refreshes the badge on every resume, which covers unread counts that changed while the
        // receiver was unregistered.
        updateChatBadge();
    }

    /**
     * Parses the messagePacket extra as JSON and switches on its "en" value: DTCLR refreshes the
     * chat badge, and TCR collects the ids of the stored room topics and asks the socket manager
     * to fetch those topics. Malformed JSON or a missing key is caught and printed.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("messagePacket")) {
                try {
                    JSONObject obj = new JSONObject(intent.getStringExtra("messagePacket"));
                    final String statusCode = obj.getString("en");

                    if (statusCode.equalsIgnoreCase("DTCLR")) {
                        updateChatBadge();
                    } else if (statusCode.equalsIgnoreCase("TCR")) {
                        ArrayList<String> topicIds = new ArrayList<>();
                        // Reads the topics for the current institute user on the receiver's thread
                        // before the socket fetch.
                        List<RoomTopic> roomTopics = ChatRepository.getInstance().getRoomTopics(AppUtils.SessionPrefs.getInstituteUserId());
                        for (int i = 0; i < roomTopics.size(); i++) {
                            topicIds.add(roomTopics.get(i).getTopicId());
                        }
                        ChatSocketManager.getInstance(activity).fetchTopicsByIds(topicIds);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound by now, so setupContext can touch them; click wiring follows it.
        setupContext();
        setupClickListeners();
    }

    /**
     * 0 hides the counter, 120 shows "99+", and 5 shows "5"; a negative value is shown as its
     * number.
     */
    public void setNotificationCount(int count) {
        if (count == 0) {
            txtNotificationCount.setVisibility(View.GONE);
        } else {
            txtNotificationCount.setVisibility(View.VISIBLE);
            if (count > 99) {
                txtNotificationCount.setText("99+");
            } else {
                txtNotificationCount.setText(count + "");
            }
        }
    }

    /**
     * The flag hides the counter when true and shows it when false; exceptions, such as a null
     * view after unbinding, are caught and printed.
     */
    public void setNotificationVisibility(boolean visibility) {
        try {
            if (visibility) {
                txtNotificationCount.setVisibility(View.GONE);
            } else {
                txtNotificationCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
