/*
 * Shows a dialog listing phone numbers taken from the comma-separated phone argument. onCreateView
 * inflates the layout, splits the argument into the number list, and hands that list to a vertical
 * RecyclerView through the call list adapter.
 */
package com.lorriro.instituteProfile.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.instituteProfile.adapter.InstituteCallListAdapter;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class InstituteCallDialog extends DialogFragment {
    private InstituteCallListAdapter adapter;
    private LinearLayoutManager layoutManager;
    TextView  mobileNumberText;
    RecyclerView recyclerView;

    ArrayList<String> phoneNumbers=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_call_dialogue, container, false);

        /*
         * Getting reference of layout views
         */
        mobileNumberText=(TextView) v.findViewById(R.id.txtMobileNumber);
        recyclerView=(RecyclerView) v.findViewById(R.id.rvPhoneNumList);

        getArguments().getString("phone");
        // The phone argument must be present. split keeps spaces, so 123, 456 gives 123 and a
        // second entry that starts with a space.
        String[] items = getArguments().getString("phone").split(",");
        phoneNumbers.clear();
        for (String phoneNumber : items) {
            // The field is cleared first, so a view created again does not repeat them.
            phoneNumbers.add(phoneNumber);
        }

        adapter=new InstituteCallListAdapter(phoneNumbers,getActivity());
        // The layout manager is set to vertical before it is attached, so the numbers appear one
        // per row in split order.
        layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return v;
    }
}
