/*
 * Builds the user list of one inbox-search group. newInstance stores the caller's Bundle as the
 * fragment arguments, and onCreateView reads the InboxUserGroups parcel back from them and passes
 * its users to AdapterInboxSearchFacultyAdminUserItem for a vertical list.
 */
package com.lorriro.communicationModule.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.communicationModule.adapters.AdapterInboxSearchFacultyAdminUserItem;
import com.myclasscampus.lorriro.R;

import app.model2.InboxUserGroups;

/**
 * One tab of the faculty/admin inbox search: the users of the group handed in under "data".
 */
public class InboxSearchFacultyAdminFragment extends Fragment {

    /**
     * The bundle has to carry the group under "data"; without that entry the tab shows an empty
     * list.
     */
    public static InboxSearchFacultyAdminFragment newInstance(Bundle bundle) {
        InboxSearchFacultyAdminFragment fragment = new InboxSearchFacultyAdminFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inbox_search_faculty_admin, container, false);
        RecyclerView rvUserList = view.findViewById(R.id.rvUserList);
        rvUserList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Null arguments and a missing "data" entry both leave group null, so no adapter is set
        // and the RecyclerView stays empty instead of failing.
        InboxUserGroups group = getArguments() == null ? null : getArguments().getParcelable("data");
        if (group != null) {
            rvUserList.setAdapter(new AdapterInboxSearchFacultyAdminUserItem(getContext(), group.getUsers()));
        }
        return view;
    }
}
