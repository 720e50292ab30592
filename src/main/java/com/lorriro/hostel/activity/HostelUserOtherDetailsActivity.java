/*
 * Shows a two-column grid of key/value entries that arrive as a JSON string inside the launching
 * intent's bundle. A caller opens it through launch, and onCreate then binds the layout, sets up
 * the action bar and calls initViews. initViews parses the bundle into keyValueList before handing
 * that list to the adapter. Pull-to-refresh is wired but switched off.
 */
package com.lorriro.hostel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.StaffListBaseBinding;
import com.lorriro.activity.BaseActivity;
import com.lorriro.hostel.adapter.UserOtherDetailsAdapter;
import com.lorriro.hostel.model.KeyValueData;
import com.myclasscampus.lorriro.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class HostelUserOtherDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    StaffListBaseBinding binding;

    private UserOtherDetailsAdapter adapter;

    private String dataJson = "";

    private ArrayList<KeyValueData> keyValueList = new ArrayList<>();

    /**
     * A request code of -1 starts the screen plainly; any other value is passed to
     * startActivityForResult as the request code.
     */
    public static void launch(Activity activity, Bundle bundle, int requestCodeNotRequired) {
        if (requestCodeNotRequired == -1) {
            Intent intent = new Intent(activity, HostelUserOtherDetailsActivity.class);
            intent.putExtra("data_bundle", bundle);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, HostelUserOtherDetailsActivity.class);
            intent.putExtra("data_bundle", bundle);
            activity.startActivityForResult(intent, requestCodeNotRequired);
        }
    }


    /**
     * If the extra, the bundle or the key is absent, keyValueList keeps its initial empty list.
     */
    private void loadDataFromIntent() {
        if (getIntent() != null && getIntent().hasExtra("data_bundle")) {
            Bundle bundle = getIntent().getBundleExtra("data_bundle");
            if (bundle != null) {
                if (bundle.containsKey("strCustomData")) {
                    dataJson = bundle.getString("strCustomData");
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds KeyValueData objects.
                    keyValueList = new Gson().fromJson(dataJson, new TypeToken<ArrayList<KeyValueData>>() {
                    }.getType());
                }
            }
        }
    }

    private void initViews() {
        // This must run before the adapter is built, because the adapter is given the list object
        // that exists at that moment.
        loadDataFromIntent();

        // The listener is registered, but the disabled layout does not start a refresh from a
        // swipe.
        binding.swipeRefreshLayout.setEnabled(false);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new UserOtherDetailsAdapter(mActivity, keyValueList);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews reads binding, so the layout must be bound first.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_hostel_staff_summary);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Other Details");
        getSupportActionBar().setElevation(0);

        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning false keeps the options menu from showing.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow enabled in onCreate closes the screen as a back press would.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is disabled on this screen.
    }
}
