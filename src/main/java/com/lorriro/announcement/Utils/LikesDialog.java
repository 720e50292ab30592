/*
 * A dialog listing the users who liked or viewed an announcement, under a title; scrolling to the
 * end of the list asks the OnLoadMoreListener for the next page, which the caller appends to the
 * same users list before notifying the adapter.
 */
package com.lorriro.announcement.Utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.announcement.adapters.AdapterAnnouncementLikeViewList;
import com.lorriro.model.AnnouncementLikeViewModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

public class LikesDialog extends DialogFragment {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private List<AnnouncementLikeViewModel.DataBean.UsersListBean> users = new ArrayList<>();
    private AdapterAnnouncementLikeViewList adapter;
    private OnLoadMoreListener loadMoreListener;
    private String title = "";
    private int loadRequestedAtCount = -1;

    /**
     * Replaces the list and drops the cached adapter, so the next getAdapter call builds one over
     * the new list. It clears the load-more guard so the first end-of-list scroll asks again. If
     * the view already exists, the RecyclerView is rebound at once; before onCreateView the list
     * is only stored for it to use.
     */
    public void setUsers(List<AnnouncementLikeViewModel.DataBean.UsersListBean> users) {
        this.users = users;
        adapter = null;
        loadRequestedAtCount = -1;
        if (getView() != null) {
            ((RecyclerView) getView().findViewById(R.id.rvLikesDialogUsers)).setAdapter(getAdapter());
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Builds the adapter lazily over the current users list. onCreateView always builds a fresh
     * adapter into this field, so an adapter fetched before the view exists is not the one that is
     * shown.
     */
    public AdapterAnnouncementLikeViewList getAdapter() {
        if (adapter == null) {
            adapter = new AdapterAnnouncementLikeViewList(getContext(), users);
        }
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_announcement_likes, container, false);
        ((TextView) root.findViewById(R.id.txtLikesDialogTitle)).setText(title);
        final RecyclerView list = root.findViewById(R.id.rvLikesDialogUsers);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        adapter = new AdapterAnnouncementLikeViewList(getContext(), users);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int count = getAdapter().getItemCount();
                // Fires only on a downward scroll, with a listener set, when the last visible
                // position is the final item and no request was made at this count. Example: with
                // 20 users, position 19 visible gives count 20, which is not -1, so it fires and
                // stores 20. Later scrolls at 20 are ignored until the caller appends, say to 30.
                if (dy > 0 && loadMoreListener != null && count != loadRequestedAtCount
                        && layoutManager.findLastVisibleItemPosition() == count - 1) {
                    // The count is stored before the listener runs, so a scroll event raised
                    // during onLoadMore does not fire a second time.
                    loadRequestedAtCount = count;
                    loadMoreListener.onLoadMore();
                }
            }
        });
        return root;
    }
}
