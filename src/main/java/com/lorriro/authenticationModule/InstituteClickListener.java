/*
 * Handles a tap on one institute row of AuthenticationLoginActivity. It either refuses an expired
 * institute with a toast, or records the choice in the activity's fields and refreshes the
 * adapter.
 */
package com.lorriro.authenticationModule;

import android.view.View;
import android.widget.Toast;

import com.lorriro.activity.BaseActivity;
import com.lorriro.model.AuthenticationLoginDataModel;
import com.myclasscampus.lorriro.R;

class InstituteClickListener implements View.OnClickListener {
    final AuthenticationLoginActivity activity;
    final int position;
    final AuthenticationLoginDataModel.InstitutesBean institute;

    InstituteClickListener(AuthenticationLoginActivity activity, int position, AuthenticationLoginDataModel.InstitutesBean institute) {
        this.activity = activity;
        this.position = position;
        this.institute = institute;
    }

    @Override
    public void onClick(View v) {
        // The expiry check and the name read activity.institutes at the stored position, while the
        // id comes from the institute object given to the constructor.
        if (activity.institutes.get(position).getIs_expired() == 1) {
            Toast.makeText(((BaseActivity) activity).mContext, activity.institutes.get(position).getInstitute_name() + " " + activity.getString(R.string.instituteDisableMessage), Toast.LENGTH_LONG).show();
        } else {
            activity.selectedInstituteId = String.valueOf(institute.getInstitute_id());
            activity.selectedInstituteName = activity.institutes.get(position).getInstitute_name();
            // Redraws the whole list so the rows can show the new selection.
            activity.instituteAdapter.notifyDataSetChanged();
        }


    }
}
