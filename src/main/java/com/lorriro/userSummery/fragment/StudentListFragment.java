/*
 * Shows the members from the user-summary request in one list, with name search and a menu that
 * sorts by name or roll number. onCreateView binds the views, builds an adapter over allMembers
 * and fetches. The answer refills allMembers in place, sorted by name, and notifies the adapter.
 * onResult filters allMembers into a new list for the adapter. The sort menu records a mode in
 * sortMode, shows a progress row and posts a delayed ProgressHideRunnable. MemberSortTask sorts
 * allMembers in place by that mode and hands it back to the adapter.
 */
package com.lorriro.userSummery.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorriro.Utils.AppUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.fragment.BaseFragment;
import com.lorriro.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.lorriro.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.lorriro.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.lorriro.model.UserSummeryDetailsScreen;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.userSummery.activity.UserSummeryDetailsActivity;
import com.lorriro.userSummery.adapter.CustomUserDetailsInUserSummerAdapter;
import com.myclasscampus.lorriro.R;

import app.leave.listener.StringResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentListFragment extends BaseFragment implements StringResultListener {

    Unbinder unbinder;
    @BindView(R.id.recycleViewContentListing)
    RecyclerView recycleViewContentListing;
    @BindView(R.id.llRecyclerViewlisting)
    LinearLayout llRecyclerViewlisting;
    @BindView(R.id.llNoUserFound)
    LinearLayout llNoUserFound;
    @BindView(R.id.linearProgressDialog)
    LinearLayout linearProgressDialog;
    @BindView(R.id.txtSortByButton)
    TextView txtSortByButton;
    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;
    private LinearLayoutManager layoutManager;
    private CustomUserDetailsInUserSummerAdapter adapter;
    /**
     * Full member list that the adapter is built over. It is cleared and refilled in place on each
     * usable response and sorted in place by MemberSortTask.
     */
    private ArrayList<UserSummeryDetailsScreen.DataBean.MemberBean> allMembers = new ArrayList<>();
    /**
     * Rebuilt on every click of the sort control; the item listener dismisses it after a choice.
     */
    PowerMenu powerMenu;
    /**
     * Latest search text, read by MemberFilterTask when it runs.
     */
    private String searchQuery = "";
    private int sortMode = 0; // 0 = Name, 1 = Roll No

    ProgressDialog progressDialog4 = null;

    /**
     * Returns without requesting when there is no network, so the list stays as it was. Otherwise
     * it sends the same summary request as ClassTeacherFragment and reads the member list from the
     * answer.
     */
    private void fetchMembers() {
        if (!CommonUtils.checkNetworkConnected(context))
            return;

        {
            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.Fetching_data_from_server));
            progressDialog.setCancelable(false);
            progressDialog.show();

            ApiClient.getApiInterface().getUserSummerDetails(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getSelectedYearId(),
                    AppUtils.SessionPrefs.getInstituteUserId(), ((UserSummeryDetailsActivity) getActivity()).getSummaryId(),
                    AppUtils.SessionPrefs.getUserId(), ((UserSummeryDetailsActivity) getActivity()).getListType())
                    .enqueue(new Callback<UserSummeryDetailsScreen>() {
                        @Override
                        public void onFailure(Call<UserSummeryDetailsScreen> call, Throwable t) {
                            progressDialog.dismiss();
                            AppUtils.handleError(t);
                        }

                        @Override
                        public void onResponse(Call<UserSummeryDetailsScreen> call, Response<UserSummeryDetailsScreen>
                                response) {
                            // The screen was left before the answer came: its views are unbound.
                            if (getView() == null) return;
                            if (response == null) {
                                progressDialog.dismiss();
                                return;
                            }
                            UserSummeryDetailsScreen bean = response.body();
                            if (bean == null) {
                                progressDialog.dismiss();
                                return;
                            }
                            if (bean.getStatus() == 0) {
                                // On status 0 the list is emptied first, so a response with no
                                // members shows the "no user" view. Any other status only shows
                                // the server message.
                                allMembers.clear();
                                if (bean.getData().getMember().size() > 0) {

                                    allMembers.addAll(bean.getData().getMember());

                                    // The label is set to name to match the sort done just below.
                                    txtSortByButton.setText(getResources().getString(R.string.Sort_By_)
                                            + " "
                                            + getResources().getString(R.string.name)
                                            + " ▼");
                                    // Names are compared ignoring case, so "apple" sorts before
                                    // "Banana".
                                    Collections.sort(allMembers, (member1, member2) -> member1.getUser()
                                            .compareToIgnoreCase(member2.getUser())
                                    );

                                    adapter.notifyDataSetChanged();
                                    llNoUserFound.setVisibility(View.GONE);
                                    llRecyclerViewlisting.setVisibility(View.VISIBLE);
                                } else {
                                    adapter.notifyDataSetChanged();
                                    llNoUserFound.setVisibility(View.VISIBLE);
                                    llRecyclerViewlisting.setVisibility(View.GONE);
                                }
                            } else {
                                AppUtils.showToast(bean.getMsg());
                            }
                            progressDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * The adapter is created over allMembers before fetchMembers runs, because the answer notifies
     * it.
     */
    private void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);

        layoutManager = new LinearLayoutManager(context);
        adapter = new CustomUserDetailsInUserSummerAdapter(getContext(), allMembers);

        recycleViewContentListing.setLayoutManager(layoutManager);
        recycleViewContentListing.setAdapter(adapter);


        progressDialog4 = new ProgressDialog(getActivity());
        progressDialog4.setMessage(getString(R.string.Fetching_data_from_server));
        progressDialog4.setCancelable(false);

        fetchMembers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_summary_list_recyclerview, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a new two-item menu on each click. Position 0 selects name, position 1 selects roll
     * number, and any other position falls back to name.
     */
    @OnClick(R.id.txtSortBy)
    public void onViewClicked() {
        PowerMenu.Builder builder = new PowerMenu.Builder(context);
        builder.addItem(new PowerMenuItem(context.getResources().getString(R.string.name)));
        builder.addItem(new PowerMenuItem(context.getResources().getString(R.string.roll_no)));

        builder.setAnimation(MenuAnimation.FADE);
        builder.setMenuRadius(10f);
        builder.setMenuShadow(10f);
        builder.setTextColor(context.getResources().getColor(R.color.black));
        builder.setMenuColor(Color.WHITE);

        builder.setOnMenuItemClickListener((position, item) -> {

            switch (position) {
                case 0:
                    sortMode = 0;
                    break;
                case 1:

                    sortMode = 1;
                    break;
                default:

                    sortMode = 0;

                    break;
            }
            // The progress row is shown at once, and ProgressHideRunnable is posted to run 500 ms
            // later on the main thread's queue.
            linearProgressDialog.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new ProgressHideRunnable(this),
                    500);
            // The label shows the title of the chosen item.
            txtSortByButton.setText(getResources().getString(R.string.Sort_By_) + " " + item.getTitle() + " ▼");
            powerMenu.dismiss();
        });

        powerMenu = builder.build();
        if (powerMenu.isShowing()) {
            powerMenu.dismiss();
        } else {
            powerMenu.showAsDropDown(txtSortByButton, -370, 0);
        }
    }
    /**
     * Sorts allMembers in place on a background thread according to sortMode, then gives the list
     * to the adapter. onPreExecute shows the progress row and hides the list; onPostExecute shows
     * the list again and hides the progress row one second later.
     */
    class MemberSortTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            if (sortMode == 0) {

                Collections.sort(allMembers, (member1, member2) ->
                        member1.getUser().compareToIgnoreCase(member2.getUser()));
            } else if (sortMode == 1) {
                // Roll numbers are compared as integers, with an empty one counting as 0. For
                // example, rolls "10", "" and "9" are ordered "", "9", "10". A roll number that is
                // not an integer makes Integer.valueOf throw a NumberFormatException.
                Collections.sort(allMembers, (member1, member2) ->
                        Integer.valueOf(member1.getRoll_no().equals("")
                                ? "0" : member1.getRoll_no())
                                .compareTo(Integer.valueOf(!member2.getRoll_no().equals("")
                                        ? member2.getRoll_no() : "0")));
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The adapter gets allMembers back, which also replaces any filtered list it was
            // showing.
            adapter.setMemberList(allMembers);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    linearProgressDialog.setVisibility(View.GONE);
                }
            }, 1000);

            recycleViewContentListing.setVisibility(View.VISIBLE);
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            linearProgressDialog.setVisibility(View.VISIBLE);
            recycleViewContentListing.setVisibility(View.GONE);
            super.onPreExecute();
        }
    }

    @Override
    public void onResult(String query) {
        this.searchQuery = query;
        // An empty query restores allMembers at once. The filter task still runs afterwards and
        // replaces it with its own result list.
        if (query.isEmpty()) {
            adapter.setMemberList(allMembers);
        }
        // The default AsyncTask.execute runs the tasks of two quick queries one after the other,
        // each on its own result list, so the later query's result is shown last.
        new MemberFilterTask().execute();
    }

    private class MemberFilterTask extends AsyncTask<Void, Void, List<UserSummeryDetailsScreen.DataBean.MemberBean>> {

        @Override
        protected List<UserSummeryDetailsScreen.DataBean.MemberBean> doInBackground(Void... voids) {
            // Filters the full list into a new list, so the list the adapter holds is left
            // untouched. The result replaces the adapter contents, so a later empty query restores
            // allMembers through onResult.
            List<UserSummeryDetailsScreen.DataBean.MemberBean> matches = new ArrayList<>();

            for (UserSummeryDetailsScreen.DataBean.MemberBean member : allMembers) {
                // The match ignores case on both sides: the query "ab" matches "Abc" and "cab".
                if (member.getUser().toLowerCase().contains(searchQuery.toLowerCase())) {
                    matches.add(member);
                }
            }
            return matches;
        }

        @Override
        protected void onPostExecute(List<UserSummeryDetailsScreen.DataBean.MemberBean> members) {
            super.onPostExecute(members);

            adapter.setMemberList(members);

            if (members.isEmpty()) {
                llNoUserFound.setVisibility(View.VISIBLE);
                llRecyclerViewlisting.setVisibility(View.GONE);
            } else {
                llNoUserFound.setVisibility(View.GONE);
                llRecyclerViewlisting.setVisibility(View.VISIBLE);
            }
        }
    }
}
