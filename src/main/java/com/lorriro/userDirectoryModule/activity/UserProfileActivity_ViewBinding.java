/*
 * Connects a UserProfileActivity to the views of a layout that is already in place, and later
 * disconnects it. The constructor looks up each view by resource id under the given root, casts it
 * to the field's declared type and stores it straight into the activity's fields. Twenty of those
 * views also get a click listener that forwards to the activity's single onViewClicked(View)
 * method, and the binding keeps its own reference to each of them. unbind() reverses both steps
 * and may run only once per binding: it nulls the activity's fields, then detaches and drops each
 * listener.
 */
package com.lorriro.userDirectoryModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing butterknife.Unbinder lets a caller that holds only the Unbinder release the
 * activity's views through unbind() without knowing this concrete type.
 */
public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null here is how unbind() tells that the
   * bindings were already cleared.
   */
  private UserProfileActivity target;

  /**
   * This field and the nineteen below each hold one view that was given a click listener. They are
   * read only by unbind(), to remove that listener; views bound without a listener are not kept
   * here.
   */
  private View studentPhoneNumberView;

  private View constraintCard2View;

  private View userDetailsCardView;

  private View examDetailsCardView;

  private View attendanceAnalysisDetailsView;

  private View changeProfilePictureView;

  private View walletTransactionCardView;

  private View resultAnalysisCardView;

  private View gpsInfoCardView;

  private View punchInPunchOutCardView;

  private View feeManagerDetailsView;

  private View parent1ChatView;

  private View parent2ChatView;

  private View studentChatButtonView;

  private View parent1CallView;

  private View parent2CallView;

  private View hostelProfileCardView;

  private View facultyLeaveCardView;

  private View facultySalaryCardView;

  private View facultyAttendanceCardView;

  /**
   * Every lookup searches the hierarchy under source and is required. A missing id makes Utils
   * throw an IllegalStateException whose message includes the quoted description, so the
   * constructor never returns and fields assigned before the failure stay set on the activity. For
   * example, with no R.id.constraintCard2 in the layout, the lookup for it fails after progressbar
   * through constraintCard1 were assigned and txtStudentPhoneNumber already had its listener.
   */
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call. If the view under this id
    // is not a ProgressBar, it fails here with an exception that carries the field's description,
    // instead of a ClassCastException later in the activity.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    // Views that also need a click listener are fetched untyped first, because the same View
    // reference is used three times: cast into the activity field, kept in a binding field and
    // given the listener. The description names both the field and the method, so a failure
    // message points to either use.
    View view = Utils.findRequiredView(source, R.id.txtStudentPhoneNumber, "field 'txtStudentPhoneNumber' and method 'onViewClicked'");
    // castView applies the type check on its own. The activity field receives the view as a
    // TextView, while the listener below works on the plain View.
    target.txtStudentPhoneNumber = Utils.castView(view, R.id.txtStudentPhoneNumber, "field 'txtStudentPhoneNumber'", TextView.class);
    // Kept so unbind() can call setOnClickListener(null) on exactly this instance, even after the
    // activity's own field has been nulled.
    this.studentPhoneNumberView = view;
    // DebouncingOnClickListener routes the click to doClick and drops clicks that arrive too soon
    // after one it has just passed on, so a quick double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The call goes through the captured constructor parameter, not this.target. It therefore
        // still reaches the activity after unbind() sets this.target to null, and only removing
        // the listener cuts that link. Every listener here calls the same method with the clicked
        // view, so the activity has to tell the sources apart from the view it receives, such as
        // by its id.
        target.onViewClicked(p0);
      }
    });
    target.txtParentDetails = Utils.findRequiredViewAsType(source, R.id.txtParentDetails, "field 'txtParentDetails'", TextView.class);
    target.civProfilePic = Utils.findRequiredViewAsType(source, R.id.civProfilePic, "field 'civProfilePic'", CircleImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.profileContainer = Utils.findRequiredViewAsType(source, R.id.profileContainer, "field 'profileContainer'", CoordinatorLayout.class);
    // The field named include is typed NestedScrollView; the cast fails if the view with this id
    // is of any other class.
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
    // The local view is reassigned for each clickable view. Earlier listeners capture target, not
    // view, so reusing the variable does not change what they call.
    view = Utils.findRequiredView(source, R.id.constraintCard2, "field 'constraintCard2' and method 'onViewClicked'");
    target.constraintCard2 = Utils.castView(view, R.id.constraintCard2, "field 'constraintCard2'", CardView.class);
    this.constraintCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constraintCard3 = Utils.findRequiredViewAsType(source, R.id.constraintCard3, "field 'constraintCard3'", CardView.class);
    target.constraintCard4 = Utils.findRequiredViewAsType(source, R.id.constraintCard4, "field 'constraintCard4'", CardView.class);
    target.constraintCard5 = Utils.findRequiredViewAsType(source, R.id.constraintCard5, "field 'constraintCard5'", CardView.class);
    target.constraintCard6 = Utils.findRequiredViewAsType(source, R.id.constraintCard6, "field 'constraintCard6'", CardView.class);
    target.txtParent1Name = Utils.findRequiredViewAsType(source, R.id.txtParent1Name, "field 'txtParent1Name'", TextView.class);
    target.txtParent1Contact = Utils.findRequiredViewAsType(source, R.id.txtParent1Contact, "field 'txtParent1Contact'", TextView.class);
    target.txtParent2Name = Utils.findRequiredViewAsType(source, R.id.txtParent2Name, "field 'txtParent2Name'", TextView.class);
    target.txtParent2Contact = Utils.findRequiredViewAsType(source, R.id.txtParent2Contact, "field 'txtParent2Contact'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtGrNumber = Utils.findRequiredViewAsType(source, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
    // Plain required lookups like these get no listener and no binding field; unbind() only nulls
    // them on the activity.
    target.parent1ContectCard = Utils.findRequiredViewAsType(source, R.id.parent1ContectCard, "field 'parent1ContectCard'", CardView.class);
    target.parent2ContectCard = Utils.findRequiredViewAsType(source, R.id.parent2ContectCard, "field 'parent2ContectCard'", CardView.class);
    // RecyclerViews bound here and further down are only located and cast; this class sets no
    // adapter or layout manager on them.
    target.rvAttendanceAnalysis = Utils.findRequiredViewAsType(source, R.id.rvAttendanceAnalysis, "field 'rvAttendanceAnalysis'", RecyclerView.class);
    target.rvExamAnalysis = Utils.findRequiredViewAsType(source, R.id.rvExamAnalysis, "field 'rvExamAnalysis'", RecyclerView.class);
    target.rvClassDetails = Utils.findRequiredViewAsType(source, R.id.rvClassDetails, "field 'rvClassDetails'", RecyclerView.class);
    target.txtUserDetails = Utils.findRequiredViewAsType(source, R.id.txtUserDetails, "field 'txtUserDetails'", TextView.class);
    // Cards as well as text views and images can be click sources. The layout must hold a
    // CardView, or a subclass of it, under this id, or castView throws.
    view = Utils.findRequiredView(source, R.id.cardViewUserDetails, "field 'cardViewUserDetails' and method 'onViewClicked'");
    target.cardViewUserDetails = Utils.castView(view, R.id.cardViewUserDetails, "field 'cardViewUserDetails'", CardView.class);
    this.userDetailsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewExamDetails, "field 'cardViewExamDetails' and method 'onViewClicked'");
    target.cardViewExamDetails = Utils.castView(view, R.id.cardViewExamDetails, "field 'cardViewExamDetails'", CardView.class);
    this.examDetailsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These call icons are bound as AppCompatImageView without listeners. The clickable
    // parent1Call and parent2Call further down are typed as ImageView, and each field's type must
    // match the class the layout creates, or one of its superclasses.
    target.imgCallDoubleContact = Utils.findRequiredViewAsType(source, R.id.imgCallDoubleContact, "field 'imgCallDoubleContact'", AppCompatImageView.class);
    target.imgCallSingleContact = Utils.findRequiredViewAsType(source, R.id.imgCallSingleContact, "field 'imgCallSingleContact'", AppCompatImageView.class);
    target.contactLinerCard = Utils.findRequiredViewAsType(source, R.id.contactLinerCard, "field 'contactLinerCard'", LinearLayout.class);
    target.rvFeeManager = Utils.findRequiredViewAsType(source, R.id.rvFeeManager, "field 'rvFeeManager'", RecyclerView.class);
    target.contactCard = Utils.findRequiredViewAsType(source, R.id.contactCard, "field 'contactCard'", ConstraintLayout.class);
    // Being a TextView does not change how the click is handled: it reaches the same onViewClicked
    // as the cards.
    view = Utils.findRequiredView(source, R.id.txtAttendanceAnalysisDetails, "field 'txtAttendanceAnalysisDetails' and method 'onViewClicked'");
    target.txtAttendanceAnalysisDetails = Utils.castView(view, R.id.txtAttendanceAnalysisDetails, "field 'txtAttendanceAnalysisDetails'", TextView.class);
    this.attendanceAnalysisDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.txtExamAnalysis = Utils.findRequiredViewAsType(source, R.id.txtExamAnalysis, "field 'txtExamAnalysis'", TextView.class);
    target.txtFeeManager = Utils.findRequiredViewAsType(source, R.id.txtFeeManager, "field 'txtFeeManager'", TextView.class);
    target.txtOtherDetails = Utils.findRequiredViewAsType(source, R.id.txtOtherDetails, "field 'txtOtherDetails'", TextView.class);
    // imgQRCode and imgBarCode are only located here; this class puts no image into them.
    target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.imgQRCode, "field 'imgQRCode'", ImageView.class);
    target.cardViewQRCode = Utils.findRequiredViewAsType(source, R.id.cardViewQRCode, "field 'cardViewQRCode'", CardView.class);
    target.imgBarCode = Utils.findRequiredViewAsType(source, R.id.imgBarCode, "field 'imgBarCode'", ImageView.class);
    target.recyclerViewClassTeacherDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewClassTeacherDetails, "field 'recyclerViewClassTeacherDetails'", RecyclerView.class);
    target.linearFacultyClassTeacherContainer = Utils.findRequiredViewAsType(source, R.id.linearFacultyClassTeacherContainer, "field 'linearFacultyClassTeacherContainer'", LinearLayout.class);
    target.recyclerViewSubjectTeacherDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewSubjectTeacherDetails, "field 'recyclerViewSubjectTeacherDetails'", RecyclerView.class);
    target.linearFacultySubjectTeacherContainer = Utils.findRequiredViewAsType(source, R.id.linearFacultySubjectTeacherContainer, "field 'linearFacultySubjectTeacherContainer'", LinearLayout.class);
    target.cardViewFacultyDetails = Utils.findRequiredViewAsType(source, R.id.cardViewFacultyDetails, "field 'cardViewFacultyDetails'", CardView.class);
    // Each clickable view takes the same four steps: find, cast, keep, attach. A new clickable
    // view needs its own binding field above and its own setOnClickListener(null) block in
    // unbind(). Otherwise that view keeps its listener, and through it the activity, after
    // unbind().
    view = Utils.findRequiredView(source, R.id.txtChangeProfilePicture, "field 'txtChangeProfilePicture' and method 'onViewClicked'");
    target.txtChangeProfilePicture = Utils.castView(view, R.id.txtChangeProfilePicture, "field 'txtChangeProfilePicture'", TextView.class);
    this.changeProfilePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views are bound in the order of this constructor, not of the layout. The first missing or
    // mistyped view in this sequence is the one that gets reported.
    target.remarkCount = Utils.findRequiredViewAsType(source, R.id.remarkCount, "field 'remarkCount'", TextView.class);
    target.txtStudentUniqueNumber = Utils.findRequiredViewAsType(source, R.id.txtStudentUniqueNumber, "field 'txtStudentUniqueNumber'", TextView.class);
    target.linearGRNumberContainer = Utils.findRequiredViewAsType(source, R.id.linearGRNumberContainer, "field 'linearGRNumberContainer'", LinearLayout.class);
    target.cardRemark = Utils.findRequiredViewAsType(source, R.id.cardRemark, "field 'cardRemark'", CardView.class);
    target.txtWalletTransaction = Utils.findRequiredViewAsType(source, R.id.txtWalletTransaction, "field 'txtWalletTransaction'", TextView.class);
    // The quoted name in each description only serves error messages; the lookup itself uses the
    // R.id constant alone.
    view = Utils.findRequiredView(source, R.id.cardViewWalletTransaction, "field 'cardViewWalletTransaction' and method 'onViewClicked'");
    target.cardViewWalletTransaction = Utils.castView(view, R.id.cardViewWalletTransaction, "field 'cardViewWalletTransaction'", CardView.class);
    this.walletTransactionCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtResultAnalysis = Utils.findRequiredViewAsType(source, R.id.txtResultAnalysis, "field 'txtResultAnalysis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardViewResultAnalysis, "field 'cardViewResultAnalysis' and method 'onViewClicked'");
    target.cardViewResultAnalysis = Utils.castView(view, R.id.cardViewResultAnalysis, "field 'cardViewResultAnalysis'", CardView.class);
    this.resultAnalysisCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtGPSInfo = Utils.findRequiredViewAsType(source, R.id.txtGPSInfo, "field 'txtGPSInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardViewGPSInfo, "field 'cardViewGPSInfo' and method 'onViewClicked'");
    target.cardViewGPSInfo = Utils.castView(view, R.id.cardViewGPSInfo, "field 'cardViewGPSInfo'", CardView.class);
    this.gpsInfoCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtLeaveAnalysis = Utils.findRequiredViewAsType(source, R.id.txtLeaveAnalysis, "field 'txtLeaveAnalysis'", TextView.class);
    target.cardViewLeaveAnalysis = Utils.findRequiredViewAsType(source, R.id.cardViewLeaveAnalysis, "field 'cardViewLeaveAnalysis'", CardView.class);
    target.txtAttendanceAnalysisPunchInPunchOutWebView = Utils.findRequiredViewAsType(source, R.id.txtAttendanceAnalysisPunchInPunchOutWebView, "field 'txtAttendanceAnalysisPunchInPunchOutWebView'", TextView.class);
    // The resource id and the activity field share the long name, while the kept reference is
    // punchInPunchOutCardView. unbind() removes the listener through that shorter-named field.
    view = Utils.findRequiredView(source, R.id.cardViewAttendanceAnalysisPunchInPunchOutWebView, "field 'cardViewAttendanceAnalysisPunchInPunchOutWebView' and method 'onViewClicked'");
    target.cardViewAttendanceAnalysisPunchInPunchOutWebView = Utils.castView(view, R.id.cardViewAttendanceAnalysisPunchInPunchOutWebView, "field 'cardViewAttendanceAnalysisPunchInPunchOutWebView'", CardView.class);
    this.punchInPunchOutCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtFeesWebView = Utils.findRequiredViewAsType(source, R.id.txtFeesWebView, "field 'txtFeesWebView'", TextView.class);
    target.cardViewFeesWebView = Utils.findRequiredViewAsType(source, R.id.cardViewFeesWebView, "field 'cardViewFeesWebView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.txtFeeManagerDetails, "field 'txtFeeManagerDetails' and method 'onViewClicked'");
    target.txtFeeManagerDetails = Utils.castView(view, R.id.txtFeeManagerDetails, "field 'txtFeeManagerDetails'", TextView.class);
    this.feeManagerDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The parent chat and call icons and imgStudentChatButton are all clickable ImageViews. Each
    // gets its own listener instance, even though every instance does the same forwarding.
    view = Utils.findRequiredView(source, R.id.parent1Chat, "field 'parent1Chat' and method 'onViewClicked'");
    target.parent1Chat = Utils.castView(view, R.id.parent1Chat, "field 'parent1Chat'", ImageView.class);
    this.parent1ChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent2Chat, "field 'parent2Chat' and method 'onViewClicked'");
    target.parent2Chat = Utils.castView(view, R.id.parent2Chat, "field 'parent2Chat'", ImageView.class);
    this.parent2ChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgStudentChatButton, "field 'imgStudentChatButton' and method 'onViewClicked'");
    target.imgStudentChatButton = Utils.castView(view, R.id.imgStudentChatButton, "field 'imgStudentChatButton'", ImageView.class);
    this.studentChatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent1Call, "field 'parent1Call' and method 'onViewClicked'");
    target.parent1Call = Utils.castView(view, R.id.parent1Call, "field 'parent1Call'", ImageView.class);
    this.parent1CallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent2Call, "field 'parent2Call' and method 'onViewClicked'");
    target.parent2Call = Utils.castView(view, R.id.parent2Call, "field 'parent2Call'", ImageView.class);
    this.parent2CallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewHostelProfile, "field 'cardViewHostelProfile' and method 'onViewClicked'");
    target.cardViewHostelProfile = Utils.castView(view, R.id.cardViewHostelProfile, "field 'cardViewHostelProfile'", CardView.class);
    this.hostelProfileCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtExamDetails = Utils.findRequiredViewAsType(source, R.id.txtExamDetails, "field 'txtExamDetails'", TextView.class);
    target.txtFacultyLeave = Utils.findRequiredViewAsType(source, R.id.txtFacultyLeave, "field 'txtFacultyLeave'", TextView.class);
    // The faculty cards from here down follow the same pattern, and the text views next to them
    // are bound without listeners.
    view = Utils.findRequiredView(source, R.id.cardFacultyLeaveDetails, "field 'cardFacultyLeaveDetails' and method 'onViewClicked'");
    target.cardFacultyLeaveDetails = Utils.castView(view, R.id.cardFacultyLeaveDetails, "field 'cardFacultyLeaveDetails'", CardView.class);
    this.facultyLeaveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtFacultySalary = Utils.findRequiredViewAsType(source, R.id.txtFacultySalary, "field 'txtFacultySalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardFacultySalaryDetails, "field 'cardFacultySalaryDetails' and method 'onViewClicked'");
    target.cardFacultySalaryDetails = Utils.castView(view, R.id.cardFacultySalaryDetails, "field 'cardFacultySalaryDetails'", CardView.class);
    this.facultySalaryCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtFacultyAttendance = Utils.findRequiredViewAsType(source, R.id.txtFacultyAttendance, "field 'txtFacultyAttendance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardFacultyAttendanceDetail, "field 'cardFacultyAttendanceDetail' and method 'onViewClicked'");
    target.cardFacultyAttendanceDetail = Utils.castView(view, R.id.cardFacultyAttendanceDetail, "field 'cardFacultyAttendanceDetail'", CardView.class);
    this.facultyAttendanceCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. Once it succeeds, every activity field cleared in unbind() has been
    // assigned, and all twenty listeners are attached.
    target.llFacultyDetail = Utils.findRequiredViewAsType(source, R.id.llFacultyDetail, "field 'llFacultyDetail'", LinearLayout.class);
  }

  /**
   * Allowed once per binding. A second call throws because the first one set this.target to null,
   * and the binding cannot be reused afterwards.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled at once while the activity's fields are still
    // cleared through the local.
    UserProfileActivity target = this.target;
    // Guards against a repeated call, which would otherwise fail with a NullPointerException on
    // the local in the next steps.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else is cleared. If a later step throws, the binding is already
    // marked cleared, and another call is rejected rather than run a second time.
    this.target = null;

    // Clearing each field drops the activity's references to the views of this layout. Activity
    // code that reads these fields after unbind() gets null.
    target.progressbar = null;
    target.txtName = null;
    target.txtStudentPhoneNumber = null;
    target.txtParentDetails = null;
    target.civProfilePic = null;
    target.mAppBarLayout = null;
    target.profileContainer = null;
    target.include = null;
    target.constraintCard1 = null;
    target.constraintCard2 = null;
    target.constraintCard3 = null;
    target.constraintCard4 = null;
    target.constraintCard5 = null;
    target.constraintCard6 = null;
    target.txtParent1Name = null;
    target.txtParent1Contact = null;
    target.txtParent2Name = null;
    target.txtParent2Contact = null;
    target.txtEmail = null;
    target.txtGrNumber = null;
    target.parent1ContectCard = null;
    target.parent2ContectCard = null;
    target.rvAttendanceAnalysis = null;
    target.rvExamAnalysis = null;
    target.rvClassDetails = null;
    target.txtUserDetails = null;
    target.cardViewUserDetails = null;
    target.cardViewExamDetails = null;
    target.imgCallDoubleContact = null;
    target.imgCallSingleContact = null;
    target.contactLinerCard = null;
    target.rvFeeManager = null;
    target.contactCard = null;
    target.txtAttendanceAnalysisDetails = null;
    target.txtRoleName = null;
    target.txtExamAnalysis = null;
    target.txtFeeManager = null;
    target.txtOtherDetails = null;
    target.imgQRCode = null;
    target.cardViewQRCode = null;
    target.imgBarCode = null;
    target.recyclerViewClassTeacherDetails = null;
    target.linearFacultyClassTeacherContainer = null;
    target.recyclerViewSubjectTeacherDetails = null;
    target.linearFacultySubjectTeacherContainer = null;
    target.cardViewFacultyDetails = null;
    target.txtChangeProfilePicture = null;
    target.remarkCount = null;
    target.txtStudentUniqueNumber = null;
    target.linearGRNumberContainer = null;
    target.cardRemark = null;
    target.txtWalletTransaction = null;
    target.cardViewWalletTransaction = null;
    target.txtResultAnalysis = null;
    target.cardViewResultAnalysis = null;
    target.txtGPSInfo = null;
    target.cardViewGPSInfo = null;
    target.txtLeaveAnalysis = null;
    target.cardViewLeaveAnalysis = null;
    target.txtAttendanceAnalysisPunchInPunchOutWebView = null;
    target.cardViewAttendanceAnalysisPunchInPunchOutWebView = null;
    target.txtFeesWebView = null;
    target.cardViewFeesWebView = null;
    target.txtFeeManagerDetails = null;
    target.parent1Chat = null;
    target.parent2Chat = null;
    target.imgStudentChatButton = null;
    target.parent1Call = null;
    target.parent2Call = null;
    target.cardViewHostelProfile = null;
    target.txtExamDetails = null;
    target.txtFacultyLeave = null;
    target.cardFacultyLeaveDetails = null;
    target.txtFacultySalary = null;
    target.cardFacultySalaryDetails = null;
    target.txtFacultyAttendance = null;
    target.cardFacultyAttendanceDetail = null;
    // After the activity's fields, the binding's own references are cleared. They are handled
    // separately because they also carry listeners.
    target.llFacultyDetail = null;

    // Removing the listener breaks the chain from view to listener to activity. Each listener
    // holds the activity through its captured constructor parameter, which nulling this.target
    // does not affect.
    studentPhoneNumberView.setOnClickListener(null);
    // Then the binding drops its own reference, so this object no longer holds on to the view.
    studentPhoneNumberView = null;
    constraintCard2View.setOnClickListener(null);
    constraintCard2View = null;
    userDetailsCardView.setOnClickListener(null);
    userDetailsCardView = null;
    examDetailsCardView.setOnClickListener(null);
    examDetailsCardView = null;
    attendanceAnalysisDetailsView.setOnClickListener(null);
    attendanceAnalysisDetailsView = null;
    changeProfilePictureView.setOnClickListener(null);
    changeProfilePictureView = null;
    walletTransactionCardView.setOnClickListener(null);
    walletTransactionCardView = null;
    resultAnalysisCardView.setOnClickListener(null);
    resultAnalysisCardView = null;
    gpsInfoCardView.setOnClickListener(null);
    gpsInfoCardView = null;
    punchInPunchOutCardView.setOnClickListener(null);
    punchInPunchOutCardView = null;
    feeManagerDetailsView.setOnClickListener(null);
    feeManagerDetailsView = null;
    parent1ChatView.setOnClickListener(null);
    parent1ChatView = null;
    parent2ChatView.setOnClickListener(null);
    parent2ChatView = null;
    studentChatButtonView.setOnClickListener(null);
    studentChatButtonView = null;
    parent1CallView.setOnClickListener(null);
    parent1CallView = null;
    parent2CallView.setOnClickListener(null);
    parent2CallView = null;
    hostelProfileCardView.setOnClickListener(null);
    hostelProfileCardView = null;
    facultyLeaveCardView.setOnClickListener(null);
    facultyLeaveCardView = null;
    facultySalaryCardView.setOnClickListener(null);
    facultySalaryCardView = null;
    facultyAttendanceCardView.setOnClickListener(null);
    // From here on the binding holds neither views nor the activity. It cannot be bound again, and
    // any further unbind() call throws IllegalStateException.
    facultyAttendanceCardView = null;
  }
}
