/*
 * Hosts FilterDataFragment in a container above a hidden bottom sheet that the floating button
 * opens. onCreate binds the views before initialization, because initialization builds the
 * BottomSheetBehavior from the bound card view and hides it. The button's click listener later
 * expands that same behavior object.
 */
package com.lorriro.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorriro.fragment.FilterDataFragment;
import com.myclasscampus.lorriro.R;

public class TempActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.frameContainer)
    FrameLayout frameContainer;
    @BindView(R.id.cardViewBottomSheet)
    CardView cardViewBottomSheet;


    private BottomSheetBehavior bottomSheetBehavior;


    // put the given fragment into the container
    private void showFragment(Fragment fragment){
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // Uses add, not replace, so calling this twice would stack two fragments in the container.
        fm.add(R.id.frameContainer, fragment);
        fm.commit();
    }


    private void initialization(){
        bottomSheetBehavior = BottomSheetBehavior.from(cardViewBottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // After recreation the fragment manager already holds the earlier fragment, so a new one
        // is added only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.frameContainer) == null) {
            showFragment(new FilterDataFragment());
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
        ButterKnife.bind(this);

        initialization();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        FloatingActionButton fab = findViewById(R.id.fab);
        // The listener uses bottomSheetBehavior, which initialization set earlier in onCreate.
        fab.setOnClickListener(view -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

}
