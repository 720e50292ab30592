/*
 * Shows one page of inquiry follow-ups for a single follow-up type, which newInstance stores in
 * the arguments and onCreate reads back. After the view is bound, onViewCreated calls
 * setupContext, which attaches an InquiryFollowupAdapter and sends one asynchronous request. A
 * successful response fills the adapter's lists and switches between the list and the empty-state
 * text. The pending request is kept so onDestroyView can cancel it before the views are unbound.
 */
package com.lorriro.inquiryModule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorriro.Utils.AppUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.fragment.BaseFragment;
import com.lorriro.inquiryModule.adapter.InquiryFollowupAdapter;
import com.lorriro.model.InquiryFollowList;
import com.lorriro.model.InquiryFollowList.FollowupListBean;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowUpListFragment extends BaseFragment {

    @BindView(R.id.txtNoFollowupFound)
    TextView txtNoFollowupFound;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Unbinder unbinder;
    /**
     * Holds the most recent request so onDestroyView can cancel it; it is replaced on each fetch.
     */
    private Call<InquiryFollowList> followUpCall;

    private InquiryFollowupAdapter adapter;
    private int followupType = 0;
    private int currentPage = 1;
    /**
     * These two list objects go to the adapter in setupContext and are only cleared and refilled,
     * never reassigned; after a successful load both hold the same items.
     */
    private ArrayList<FollowupListBean> followupItems = new ArrayList<>();
    private ArrayList<FollowupListBean> allFollowupItems = new ArrayList<>();

    /**
     * Needs the bound recyclerView, so it must run after onCreateView, which is why onViewCreated
     * calls it.
     */
    private void setupContext() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InquiryFollowupAdapter(context, followupItems, allFollowupItems);
        recyclerView.setAdapter(adapter);

        fetchFollowUps();
    }

    private void fetchFollowUps() {
        // Without a connection it returns before showProgress, so no spinner appears and the list
        // and empty text stay as they are.
        if (!CommonUtils.checkNetworkConnected(context)) {
            return;
        }
        showProgress();
        // Requests one page of 20 follow-ups of the selected type
        Call<InquiryFollowList> call = ApiClient.getApiInterface()
                .getFollowUpList(AppUtils.SessionPrefs.getEffectiveUserId(), AppUtils.SessionPrefs.getInstituteOrStudentId(), AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getSelectedDeptId(),
                        AppUtils.SessionPrefs.getSelectedYearId(), String.valueOf(followupType), AppUtils.getCurrentDate(), "20", String.valueOf(currentPage));
        // The progress indicator is hidden in both callbacks, so each showProgress above is paired
        // with one hideProgress.
        followUpCall = call;
        call.enqueue(new Callback<InquiryFollowList>() {
            @Override
            public void onResponse(Call<InquiryFollowList> call, Response<InquiryFollowList> response) {
                hideProgress();
                if (response == null) return;
                InquiryFollowList inquiryFollowList = response.body();
                // A null body or a status other than 1 leaves the lists and view visibility
                // unchanged; only the spinner is hidden.
                if (inquiryFollowList != null && inquiryFollowList.getStatus() == 1) {
                    // Both lists are cleared first, so a reload replaces the old rows instead of
                    // appending to them.
                    followupItems.clear();
                    allFollowupItems.clear();
                    followupItems.addAll(inquiryFollowList.getFollowup_list());
                    allFollowupItems.addAll(followupItems);
                    adapter.notifyDataSetChanged();
                    // An empty follow-up list shows txtNoFollowupFound in place of the
                    // RecyclerView.
                    if (inquiryFollowList.getFollowup_list().size() > 0) {
                        txtNoFollowupFound.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        txtNoFollowupFound.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<InquiryFollowList> call, Throwable t) {
                hideProgress();
                // Canceling in onDestroyView ends up here, and returning early avoids reporting
                // that as an error after the views are gone.
                if (call.isCanceled()) return;
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * The type goes into the arguments Bundle rather than a field, so it survives when the system
     * recreates the fragment.
     */
    public static FollowUpListFragment newInstance(int type) {
        FollowUpListFragment fragment = new FollowUpListFragment();
        Bundle args = new Bundle();
        args.putInt("followupType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments followupType keeps its default of 0, which is then sent as the type in
        // the request.
        if (getArguments() != null) {
            followupType = getArguments().getInt("followupType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View root = inflater.inflate(R.layout.fragment_follow_up_list, container, false);
        // The Unbinder must be kept because onDestroyView releases these bindings.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel before unbinding, so a late reply does not reach views whose fields are about to
        // be set to null.
        if (followUpCall != null) {
            followUpCall.cancel();
        }
        // A second unbind on the same binding throws IllegalStateException, so this should run
        // once per onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);
        setupContext();
    }
}
