/*
 * Describes the Pocket Study app and offers a button to open it. On creation the activity inflates
 * its layout, binds the views, and fills the institute name from the current institute record. The
 * button's listener is the only behaviour: it starts the app through its launch intent when the
 * package manager returns one, and otherwise opens a store page in whatever app handles the link.
 */
package com.lorriro.pocketstudydescription;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

import app.model.RealmRecord;

public class PocketStudyLearningAppActivity extends BaseActivity {

	@BindView(R.id.txtInstituteName)
	TextView txtInstituteName;
	@BindView(R.id.txtwelcome)
	TextView txtwelcome;
	@BindView(R.id.txtdigitalAcademy)
	TextView txtdigitalAcademy;
	@BindView(R.id.txtPocketStudylaunchingtext)
	TextView txtPocketStudylaunchingtext;
	@BindView(R.id.imgPocketStudy)
	ImageView imgPocketStudy;
	@BindView(R.id.btnClickToDownloadApp)
	Button btnClickToDownloadApp;
	@BindView(R.id.llProfileContainer)
	LinearLayout llProfileContainer;
	@BindView(R.id.coordinatorLayout)
	CoordinatorLayout coordinatorLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Setting viewgroup
		setContentView(R.layout.activity_pocket_study_learning_app);

		// Binding Views
		ButterKnife.bind(this);

		// A current institute record must exist when this screen opens, because its content type
		// is read straight away for the name label.
		DatabaseHelper databaseHelper = new DatabaseHelper();
		RealmRecord realmRecord = databaseHelper.getCurrentInstitute();
		txtInstituteName.setText(realmRecord.getContentType());

		// OnClick of Pocket Study launch Button: open the installed app, or its Play Store page

		btnClickToDownloadApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The package manager returns a launch intent only when a package with this name
				// is installed and declares a launcher activity.
				Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.lorriro.pocketstudy");

				if (launchIntent != null) {
					startActivity(launchIntent);//null pointer check in case package name was not found
				} else {
					// This fallback runs only when no launch intent was found, so the store page
					// opens instead of the app.
					Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.myclasscampus.pocketstudy"));
					startActivity(marketIntent);
				}
			}
		});

	}
}
