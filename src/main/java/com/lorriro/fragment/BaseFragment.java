/*
 * Base for the app's fragments: onCreate stores the host activity in both activity and context,
 * and a single loading dialog is built on first use and shown or hidden by subclasses around their
 * requests.
 */
package com.lorriro.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    /**
     * Built on the first showProgress call and reused after that; hideProgress before any
     * showProgress does nothing.
     */
    private ProgressDialog progressDialog ;
    public Activity activity;
    public Context context;

    private void setupContext(){
        context = getActivity();
        activity = getActivity();
    }
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            // The user cannot dismiss the dialog, so each showProgress needs a matching
            // hideProgress.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupContext();
    }
}
