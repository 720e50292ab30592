/*
 * Opens a screen with a toolbar whose home button closes it, and shows MaterialStoreFragment in
 * R.id.container. When the launching intent has "data" equal to "forGuestUser" (in any case) and a
 * non-empty "guestId", both values are forwarded to the fragment as arguments; otherwise the
 * fragment gets an empty bundle.
 */
package com.lorriro.guestModule;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.materialstore.MaterialStoreFragment;
import com.myclasscampus.lorriro.R;

public class GuestUserMaterialStoreActivity extends BaseActivity {

    private Toolbar toolbar;
    private String guestId;

    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * The toolbar is installed as the action bar before getSupportActionBar is used, so that call
     * refers to it.
     */
    private void initialization() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_user_material_store);
        initialization();

        // guestId is read only under this flag, so a guestId extra without the flag is ignored.
        if (getIntent().getStringExtra("data") != null && getIntent().getStringExtra("data").equalsIgnoreCase("forGuestUser")) {
            guestId = getIntent().getStringExtra("guestId");
        }

        Bundle bundle = new Bundle();
        // An empty guestId is treated like a missing one, so no guest arguments are passed.
        if (guestId != null && !guestId.isEmpty()) {
            bundle.putString("data", "forGuestUser");
            bundle.putString("guestId", guestId);
        }
        Fragment fragment = new MaterialStoreFragment();
        fragment.setArguments(bundle);
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showFragment(fragment);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button ends the activity instead of navigating up.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
