/*
 * Inflates the faculty profile layout and binds its views and click handlers through ButterKnife.
 * It extends AppCompatActivity directly rather than the BaseActivity used by the other screens
 * here, so members those screens rely on, such as showProgressDialog and mContext, are not
 * inherited. onCreate does nothing after binding: no intent extras are read, no data is loaded and
 * the toolbar is not installed as the action bar. Clicks on ten bound views all route to one
 * onClick method, and each branch of its switch ends at break with no other statement.
 */
package com.lorriro.hrmsModule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FacultyProfileActivity extends AppCompatActivity {

  /**
   * These fields are null until ButterKnife.bind runs in onCreate, which fills them from the
   * layout inflated just before it.
   */
  @BindView(R.id.progressbar)
  ProgressBar progressbar;
  @BindView(R.id.civFacultyProfilePic)
  CircleImageView civFacultyProfilePic;
  @BindView(R.id.txtChangeProfilePicture)
  TextView txtChangeProfilePicture;
  @BindView(R.id.relativeLayoutFacultyImage)
  RelativeLayout relativeLayoutFacultyImage;
  @BindView(R.id.txtFacultyName)
  TextView txtFacultyName;
  @BindView(R.id.txtFacultyRoleName)
  TextView txtFacultyRoleName;
  @BindView(R.id.parent_1_call)
  ImageView parent1Call;
  @BindView(R.id.txtFacultyNumber)
  TextView txtFacultyNumber;
  @BindView(R.id.value_container_1)
  LinearLayout valueContainer1;
  @BindView(R.id.contact_liner_card)
  LinearLayout contactLinerCard;
  @BindView(R.id.txtResultAnalysis)
  TextView txtResultAnalysis;
  @BindView(R.id.linear_faculty_container)
  LinearLayout linearFacultyContainer;
  @BindView(R.id.constraint_card1)
  CardView constraintCard1;
  @BindView(R.id.txtWalletTransaction)
  TextView txtWalletTransaction;
  @BindView(R.id.constraint_card2)
  CardView constraintCard2;
  @BindView(R.id.txtUserDetails)
  TextView txtUserDetails;
  @BindView(R.id.cardViewUserDetails)
  CardView cardViewUserDetails;
  @BindView(R.id.rvClassDetails)
  RecyclerView rvClassDetails;
  @BindView(R.id.txtClassDetails)
  TextView txtClassDetails;
  @BindView(R.id.cardViewExamDetails)
  CardView cardViewExamDetails;
  @BindView(R.id.txtExamDetails)
  TextView txtExamDetails;
  @BindView(R.id.cardFacultyLeaveDetails)
  CardView cardFacultyLeaveDetails;
  @BindView(R.id.cardFacultyAttendanceDetail)
  CardView cardFacultyAttendanceDetail;
  @BindView(R.id.cardFacultySalaryDetails)
  CardView cardFacultySalaryDetails;
  @BindView(R.id.txtOtherDetails)
  TextView txtOtherDetails;
  @BindView(R.id.cardViewHostelProfile)
  CardView cardViewHostelProfile;
  @BindView(R.id.constraint_card6)
  CardView constraintCard6;
  @BindView(R.id.collapsingToolbarLayout)
  CollapsingToolbarLayout collapsingToolbarLayout;
  @BindView(R.id.appBar)
  AppBarLayout appBar;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.facultyProfileContainer)
  CoordinatorLayout facultyProfileContainer;
  @BindView(R.id.include)
  NestedScrollView include;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_faculty_profile);
    // Binding has to follow setContentView because it searches the inflated layout; it also
    // attaches onClick to the ten ids listed below.
    ButterKnife.bind(this);
  }

  /**
   * ButterKnife registers this method on each listed view during bind; those ids are required, so
   * a layout missing one fails at bind time.
   */
  @OnClick({ R.id.parent_1_call, R.id.constraint_card1, R.id.constraint_card2, R.id.cardViewUserDetails, R.id.cardViewExamDetails, R.id.cardFacultyLeaveDetails, R.id.cardFacultyAttendanceDetail, R.id.cardFacultySalaryDetails, R.id.cardViewHostelProfile, R.id.constraint_card6 })
  public void onClick(View view) {
    // The clicked view's id picks the branch; an id not listed matches no case and falls through
    // the switch with no effect.
    switch (view.getId()) {
      case R.id.parent_1_call:
        break;
      case R.id.constraint_card1:
        break;
      case R.id.constraint_card2:
        break;
      case R.id.cardViewUserDetails:
        break;
      case R.id.cardViewExamDetails:
        break;
      case R.id.cardFacultyLeaveDetails:
        break;
      case R.id.cardFacultyAttendanceDetail:
        break;
      case R.id.cardFacultySalaryDetails:
        break;
      case R.id.cardViewHostelProfile:
        break;
      case R.id.constraint_card6:
        break;
    }
  }
}
