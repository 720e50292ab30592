/*
 * Screen that lists the children in the login data passed as the "data" extra and lets the user
 * pick one. On Continue, the first selected child's ids, name, picture and institute go to
 * preferences. Then the account's own login fields go to preferences and SessionManager, and the
 * login data is stored as institutes in the local database. After that the chat socket reconnects
 * and the dashboard opens, finishing this screen. With no child selected, a toast asks for one and
 * nothing is saved.
 */
package com.lorriro.authenticationModule.statusBarTransparantUtils;

import app.storage.prefs.PrefsHelper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.authenticationModule.adapters.ChildrenSelectionAdapter;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.common.SessionManager;
import com.lorriro.model.AuthenticationLoginDataModel;
import com.myclasscampus.lorriro.R;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChildrenSelectionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerViewChildren)
    RecyclerView recyclerViewChildren;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    private ChildrenSelectionAdapter adapter;
    /**
     * Filled only when the intent has a "data" extra; initialization dereferences it right
     * afterwards, so the launching screen must supply it.
     */
    private AuthenticationLoginDataModel loginData;

    /**
     * Scans the adapter's list in order and saves only the first child whose isSelected flag is
     * set, then returns true. It returns false and saves nothing when no child is selected or the
     * list is empty. Numeric ids become strings through + "".
     */
    private boolean saveSelectedChild() {
        ArrayList<AuthenticationLoginDataModel.ChildrenBean> childrenList = adapter.getChildren();
        int position = 0;
        for (; position < childrenList.size(); position++) {
            if (childrenList.get(position).isSelected()) {
                PrefsHelper.putString("userId1", childrenList.get(position).getUser_id() + "");
                PrefsHelper.putString("student_i_id", childrenList.get(position).getInstitute_user_id() + "");
                PrefsHelper.putString("userName1", childrenList.get(position).getName());
                PrefsHelper.putString("Student_profile_pic", childrenList.get(position).getProfile_image());
                // The classroom entry is always the fixed label "Parent Account", not a value
                // taken from the child.
                PrefsHelper.putString("student_classroom", "Parent Account");
                PrefsHelper.putString("institute_name", childrenList.get(position).getInstitute() + "");
                PrefsHelper.putString("institute_id", childrenList.get(position).getInstitute_id() + "");
                PrefsHelper.putString("institute_user_id", childrenList.get(position).getParent_institute_user_id() + "");
                PrefsHelper.save();
                return true;
            }
        }
        return false;
    }

    /**
     * Saves the account's own fields (id under both "user112" and "user_id", name, city, logo,
     * picture, country, token, role, subrole) and mirrors several into SessionManager. Then it
     * stores institutes, reconnects the socket and opens the dashboard. onClick calls it only
     * after saveSelectedChild has returned true.
     */
    private void continueToDashboard() {
        PrefsHelper.putString("user112", loginData.getID() + "");
        PrefsHelper.putBoolean("Show_admin_tooltip", true);
        PrefsHelper.putString("user_name", loginData.getName());
        PrefsHelper.putString("cityName1", loginData.getCityName());
        PrefsHelper.putString("user_id", loginData.getID() + "");
        PrefsHelper.putString("institute_logo", loginData.getInstitute_logo());
        PrefsHelper.putString("pic111", loginData.getUser_pic());
        PrefsHelper.putString("countryId", loginData.getCountrie_id() + "");
        PrefsHelper.putString("token", loginData.getToken());
        PrefsHelper.putString("role", loginData.getRole_id() + "");
        PrefsHelper.putString("subrole", loginData.getSubrole_id() + "");
        PrefsHelper.putString("institute_user_name", loginData.getName());
        PrefsHelper.save();

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        sessionManager.setUserNameAndId(loginData.getName(), loginData.getID() + "");
        sessionManager.setCity(loginData.getCityName());
        sessionManager.setUserName(loginData.getName());
        sessionManager.setUserPic(loginData.getUser_pic());
        sessionManager.setInstituteId(loginData.getInstitute_id() + "");
        sessionManager.setInstituteName(loginData.getInstitute_name());
        // The model is serialized with Gson and reparsed as a JSONObject because storeInstitutes
        // takes org.json input. A JSONException is only printed, and the dashboard still opens.
        try {
            Gson gson = new Gson();
            String loginRespData = gson.toJson(loginData);
            JSONObject jObjLogin = new JSONObject(loginRespData);
            new DatabaseHelper().storeInstitutes(jObjLogin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reconnection is requested after the new account data has been written.
        app.socket.ChatSocketManager.getInstance(mActivity).retryConnection();
        Intent intent = new Intent(mContext, DashboardActivity.class);
        // Sent as an int extra with value 1.
        intent.putExtra("IsOfflineDataCalled", 1);
        startActivity(intent);
        // finish removes this screen, so Back from the dashboard does not return to child
        // selection.
        finish();
    }

    private void eventListener() {
        btnContinue.setOnClickListener(this);
    }

    /**
     * Sets the title, reads the login data and fills the list with its children. The children list
     * is cast to ArrayList, so getChildren must return an ArrayList instance or a
     * ClassCastException is thrown.
     */
    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.selectChild));
        }

        if (getIntent().hasExtra("data")) {
            loginData = getIntent().getParcelableExtra("data");
        }
        recyclerViewChildren.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChildrenSelectionAdapter(mContext, (ArrayList<AuthenticationLoginDataModel.ChildrenBean>) loginData.getChildren());
        recyclerViewChildren.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The success path returns early; falling through means no child was selected.
        if (v.getId() == R.id.btnContinue) {
            if (saveSelectedChild()) {
                continueToDashboard();
                return;
            }
            Toast.makeText(mContext, "Please select at-least one children.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_children_selections);
        // bind must follow setContentView so the binding can find recyclerViewChildren and
        // btnContinue. initialization and eventListener then use those fields.
        ButterKnife.bind(this);
        initialization();
        eventListener();
    }
}
