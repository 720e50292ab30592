package com.lorriro.classroom.materialstore;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CustomProgressDialog;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

/**
 * Base of the material-store fragments: the host activity and context, the app's request queue,
 * the signed-in user (sharedHelper.getUserId()) and the progress dialog they show (utils), set
 * when the fragment is attached.
 */
public class BaseMaterialFragment extends Fragment {
    protected Activity activity;
    protected Context context;
    protected RequestQueue requestQueue;
    protected UserSession sharedHelper;
    protected CustomProgressDialog utils;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
        this.requestQueue = MyApplication.getInstance().getRequestQueue();
        this.sharedHelper = new UserSession(context);
        this.utils = new CustomProgressDialog(context, context.getString(R.string.please_wait));
    }
}
