package app.main.ui.base;

import androidx.appcompat.widget.Toolbar;

import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

/**
 * Base of the QR scanner screens: the app's base activity (context, progress dialog) with the
 * scanner layout's own toolbar as the action bar.
 */
public class BaseScanActivity extends BaseActivity {

    /**
     * Makes the layout's toolbar the action bar, with an up button; call after setContentView.
     */
    protected void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
