/*
 * Builds the tab pager for one classroom. It reads the class id, name and options from the
 * fragment arguments, then looks the class up in the institute's stored section records, falling
 * back to its class records, to set the discussion and quiz flags. Those flags, plus the institute
 * tagline, decide which tab icons are collected, and the same flags go to TabPagerAdapter so that
 * pages and icons line up. When it is opened with "from" 1 it can show a welcome dialog, and it
 * also forwards activity results to its child fragments.
 */
package com.lorriro.classroom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.classroom.adapter.TabPagerAdapter;
import com.myclasscampus.lorriro.R;

import app.model.LessonPlan;
import app.model.OfflineClassInfo;

import app.storage.prefs.PrefsHelper;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailFragment extends Fragment implements ViewPager.OnPageChangeListener
{
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private TabPagerAdapter pagerAdapter;
	private TextView messageLabel;
	private Context hostActivity;
	public String classId;
	public String className;
	private int classType;
	/**
	 * All three flags start false, so a class with no matching stored record gets neither a
	 * discussion nor a quiz tab.
	 */
	private boolean canDisplayDiscussion=false,canDisplayMaterial=false,canDisplayQuiz=false;
	private String canCreateTopic = "";

	@Override
	public void onPageScrolled(int i, float v, int i2) {

	}


	@Override
	public void onPageSelected(int i) {
		// The strip's first child is the LinearLayout that holds the tab views, so marking only
		// child i as selected lets selector drawables highlight the active tab.
		LinearLayout tabStripLayout = (LinearLayout) tabStrip.getChildAt(0);
		for(int j=0;j<tabStripLayout.getChildCount();j++)
			if(j==i)
				tabStripLayout.getChildAt(j).setSelected(true);
			else tabStripLayout.getChildAt(j).setSelected(false);

	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each child fragment receives every result, so each page must check requestCode itself
		// before acting on one.
		List<Fragment> fragments = getChildFragmentManager().getFragments();
		if (fragments != null) {
			for (Fragment fragment : fragments) {
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;
	/**
	 * True means the user ticked the skip box, and the welcome dialog is then not shown.
	 */
	boolean showWelcome;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		View view = inflater.inflate(R.layout.class_room_detail_main,container,false);

		hostActivity = getActivity();
		tabStrip = view.findViewById(R.id.tabs_classroom_detail);
		viewPager = view.findViewById(R.id.pager_class_detail);
		int defaultPageIndex = 0;
        ActionBar actionBar = ((ClassRoomDetaiilActivity)getActivity()).getSupportActionBar();

		preferences = PreferenceManager.getDefaultSharedPreferences(hostActivity);
		// The dialog check below reads this flag again from a separate named preferences file, and
		// that value replaces this one.
		showWelcome = preferences.getBoolean("PREF_FIRST_TIME_SHOW",false);

		messageLabel = view.findViewById(R.id.lblTemp);

		if(actionBar!=null)
		actionBar.setTitle("");

		Bundle bundle = getArguments();

		// The "from" argument chooses the start page: 1 means the user has just joined (welcome
		// dialog, page 0) and 5 opens page index 3; any other value keeps page 0.
		int redirectToPost = 0;
		if(bundle!=null)
		{
			classId = bundle.getString("class_id");

			className = bundle.getString("class_name");
			canCreateTopic = bundle.getString("canCreateTopic");

			canDisplayMaterial = bundle.getBoolean("canDisplayMaterial");
			classType = bundle.getInt("type");
			messageLabel.setText("Click on " + bundle.getString("class_name")+"  to view members.");
			redirectToPost = bundle.getInt("from",0);
		}else classId= "";



		if(redirectToPost==1) {

			// The skip choice is written to and read from the file named "PREF_FIRST_TIME_SHOW",
			// so the read here and the write in the OK handler must use the same file.
			preferences = hostActivity.getSharedPreferences("PREF_FIRST_TIME_SHOW", Context.MODE_PRIVATE);
			showWelcome = preferences.getBoolean("PREF_FIRST_TIME_SHOW",false);
			if(!showWelcome) {

				LayoutInflater li = LayoutInflater.from(hostActivity);
				View promptsView = li.inflate(R.layout.dialog_checkbox, null);

				final CheckBox checkBox = promptsView.findViewById(R.id.skip);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(hostActivity);

				alertDialogBuilder.setView(promptsView);
				alertDialogBuilder.setTitle("Welcome to " + className +" Classroom");
				alertDialogBuilder.setMessage("Congrats! You have Joined!\n\nHere You can participate in Tests,Share Materials, Join Class discussions and also apply for Job/Internships!");
				alertDialogBuilder
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id)
							{
								// A ticked box stores true, which hides the dialog next time; an
								// unticked box stores false, so the dialog appears again on the
								// next join redirect.
								if(checkBox.isChecked()){
									showWelcome = true;
								}else showWelcome = false;

								preferences = hostActivity.getSharedPreferences("PREF_FIRST_TIME_SHOW", Context.MODE_PRIVATE);
								preferencesEditor = preferences.edit();
								preferencesEditor.putBoolean("PREF_FIRST_TIME_SHOW", showWelcome);
								preferencesEditor.apply();

								dialog.dismiss();
							}
						});
				alertDialogBuilder.show();
			}
			defaultPageIndex = 0;
		}else if(redirectToPost==5) {
			// ViewPager clamps setCurrentItem to the adapter's range, so with fewer than four
			// pages this lands on the last page.
			defaultPageIndex = 3;
		}

		// Tab icons are added in order, discussion, test and then practice, and that order must match
		// the pages TabPagerAdapter builds from the same flags.
		List<Integer> icons = new ArrayList<>();

        DatabaseHelper databaseHelper = new DatabaseHelper();

        String instituteId = PrefsHelper.getString("institute_id","");

        LessonPlan applicationDetail;
        // Section records come first and are matched on the numeric class_id, so classId must
        // parse as an integer here.
        RealmQuery<LessonPlan> result = databaseHelper.getInstituteSections(instituteId).where();

        result.equalTo("class_id", Integer.valueOf(classId));

        applicationDetail = result.findFirst();

        if (applicationDetail != null) {
            // For example, a record with synced true and published false gives only the discussion
            // icon, and the adapter gets the same two flags.
            canDisplayDiscussion = applicationDetail.isSynced();
            canDisplayQuiz = applicationDetail.isPublished();
        }
        else {
            // Nothing matched in the first table, so look the class up in the second one
            OfflineClassInfo classDetail;
            // In this fallback path the two flags come from the class record's own fields.
            RealmQuery<OfflineClassInfo> classResult = databaseHelper.getInstituteClasses(instituteId).where();

            classResult.equalTo("class_id", Integer.valueOf(classId));

            classDetail = classResult.findFirst();
            if (classDetail != null) {
                canDisplayDiscussion = classDetail.isDeleted();
                canDisplayQuiz = classDetail.isPublished();
            }
        }

        if (canDisplayDiscussion) {
            icons.add(R.drawable.classroom_detail_discuss_tab);
        }

        if (canDisplayQuiz) {
            icons.add(R.drawable.classroom_detail_test_tab);
        }

        // the practice page, which TabPagerAdapter adds when the institute's tagline is "1", has its icon too
        app.model.RealmRecord institute = databaseHelper.getCurrentInstitute();
        // The tagline is compared with "1" ignoring case, and a missing institute adds no practice
        // icon.
        if (institute != null && institute.getTagline().equalsIgnoreCase("1")) {
            icons.add(R.drawable.classroom_detail_practice_tab);
        }

		// These arguments repeat the flags used for the icons, so the adapter builds the same set
		// of pages, in the same order, as the icon list.
		Bundle arguments = new Bundle();

		arguments.putString("class_name", bundle.getString("class_name"));
		arguments.putString("class_id", classId);
		arguments.putString("canCreateTopic", canCreateTopic);
		arguments.putBoolean("canDisplayDiscussion", canDisplayDiscussion);
		arguments.putBoolean("canDisplayQuiz", canDisplayQuiz);
		arguments.putBoolean("canDisplayMaterial", canDisplayMaterial);

		arguments.putInt("type",classType);
		pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), arguments, icons);
		viewPager.setAdapter(pagerAdapter);
		// This keeps up to four pages on each side of the current one alive, so switching tabs
		// does not rebuild them.
		viewPager.setOffscreenPageLimit(4);
		tabStrip.setShouldExpand(true);
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeListener(this);
		// A true "flag" argument overrides the page chosen from "from" and opens page index 1.
		boolean bDefault = bundle.getBoolean("flag",false);
		int n_position = defaultPageIndex;
		if(bDefault)
			n_position = 1;
		if(pagerAdapter!=null)
			viewPager.setCurrentItem(n_position);
		return view;
	}

	/**
	 * pagerAdapter is only assigned in onCreateView, so this must not be called before the view
	 * has been created.
	 */
	public void updateQuery(String query)
	{
		pagerAdapter.setTitle(query);
	}
}
