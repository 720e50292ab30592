/*
 * Runs a form that creates a new exam schedule or edits an existing one, with marks, date and time
 * for each subject. Departments, standards, classes and subjects come from local Realm records
 * loaded in initialization. Each choice is made in a dialog backed by SelectionAdapter and
 * cascades downward, so a new department resets standards, then classes, then subjects. The shared
 * subjects list holds one SubjectData per chosen subject, and refreshSubjectEntries draws one
 * editable row for each. The create button runs isDataValidate and then submitExam, which posts
 * every field and the subject entries as form parameters. When an exam_id extra is present,
 * fetchExamDetails loads the exam and populateExamData fills the same fields and lists before the
 * user edits them.
 */
package com.lorriro.examSchedulerRevised.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.ClassObjects;
import com.lorriro.model.ExamSchedulerDataFromExamIdModel;
import com.lorriro.model.StandardObject;
import com.lorriro.model.SubjectData;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import app.model.OfflineClassroomResponse;
import app.model.OfflineDepartmentResponse;
import app.model.OfflineAudienceResponse;
import app.model.StandardResponse;
import app.model.SubjectResponse;
import app.model.YearMapping;
import app.dialogs.SmsConfirmDialog;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateExamSchedulerRevisedActivity extends BaseActivity implements View.OnClickListener
{
	private static final String TAG = CreateExamSchedulerRevisedActivity.class.getSimpleName ();
	@BindView(R.id.etSelectDepartment)
	EditText etSelectDepartment;
	@BindView(R.id.etExamName)
	EditText etExamName;
	@BindView(R.id.etDescription)
	EditText etDescription;
	@BindView(R.id.etClass)
	EditText etClass;
	@BindView(R.id.etSubject)
	EditText etSubject;
	@BindView(R.id.btnCreateExam)
	Button btnCreateExam;
	@BindView(R.id.linearEntryList)
	LinearLayout linearEntryList;
	@BindView(R.id.etStandards)
	EditText etStandards;
	/**
	 * Sent as the departmentid parameter; set when a department is loaded in updateDepartmentList
	 * or tapped in the department dialog.
	 */
	private int departmentId;
	/**
	 * One reference shared by every selection dialog; each open replaces it, and the adapter rows
	 * and OK/Cancel handlers dismiss whichever dialog was created last.
	 */
	private AlertDialog dialog;
	private String departmentName;
	private String examName;
	private String description;
	/**
	 * Taken from the OPEN_FROM_EXAM_SCHEDULER_LIST extra; 1 makes a successful submit finish
	 * without a result, and any other value sets RESULT_OK first.
	 */
	private int openedFromList;
	/**
	 * Stays empty when creating; it is still sent as exam_id on both the add and the edit call.
	 */
	private String examId = "";
	/**
	 * Non-null marks edit mode: submitExam switches to the edit endpoint, refreshSubjectEntries
	 * prefills the row fields, and the create button picks a confirmation or SMS dialog from its
	 * status.
	 */
	private ExamSchedulerDataFromExamIdModel.DataBean examData;
	/**
	 * The four SMS flags start at 0 and change only through the SmsConfirmDialog callback;
	 * submitExam sends each as its decimal text.
	 */
	private int sendSms = 0;
	private int sendSmsParent1 = 0;
	private int sendSmsParent2 = 0;
	private int dontSmsToAppUser = 0;
	/**
	 * Read from the loaded exam data and handed to SmsConfirmDialog.
	 */
	private int smsBalance = 0;
	/**
	 * Formats picked exam dates as yyyy-MM-dd; Locale.US keeps the digits ASCII whatever the
	 * device language, since the text is sent to the server as is.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd", Locale.US);
	private OfflineDepartmentResponse currentDepartment;
	private SelectionAdapter standardAdapter;
	private SelectionAdapter classAdapter = null;
	private SelectionAdapter subjectAdapter;
	private SmsConfirmDialog smsDialog;
	private RealmResults <YearMapping> branches = null;
	/**
	 * Flattened from the items of every branch record, so the department dialog lists all
	 * departments of the institute in one list.
	 */
	private List <OfflineDepartmentResponse> departments = new ArrayList <> ();
	/**
	 * Standard ids as strings; submitExam joins them with commas into standardid and
	 * updateClassList queries classrooms for each one.
	 */
	private ArrayList<String> standardIds = new ArrayList <> ();
	/**
	 * Replaced by the class adapter's own list when the class dialog is confirmed, so it may be
	 * the same object the adapter edits.
	 */
	private List<String> selectedClassIds = new ArrayList <> ();
	private List<String> selectedSubjectIds = new ArrayList <> ();
	/**
	 * The entries being edited; each row's listeners write into the element at the row's index, so
	 * the rows must be rebuilt whenever this list changes.
	 */
	private List <SubjectData> subjects = new ArrayList <> ();
	/**
	 * Subject values loaded from the server; refreshSubjectEntries copies them back, by id, onto
	 * any reselected subject.
	 */
	private List <SubjectData> originalSubjects = new ArrayList <> ();
	/**
	 * Deduplicated classes of the chosen standards, shown by the class dialog and used to build
	 * the class label.
	 */
	private List <OfflineClassroomResponse> classRooms = new ArrayList <> ();

	private void initialization ()
	{
		// Views are null until bound, so binding must come before any listener is attached below.
		ButterKnife.bind (this);
		getSupportActionBar ().setDisplayHomeAsUpEnabled (true);
		getSupportActionBar ().setDisplayShowHomeEnabled (true);
		getSupportActionBar ().setTitle (getString (R.string.createExam));

		etSelectDepartment.setOnClickListener (this);
		etClass.setOnClickListener (this);
		etStandards.setOnClickListener (this);
		etSubject.setOnClickListener (this);

		btnCreateExam.setOnClickListener (this);

		// Integer.parseInt throws NumberFormatException if the stored institute id is not numeric.
		branches = new DatabaseHelper ().getInstituteExams (Integer.parseInt (AppUtils.SessionPrefs.getInstituteId ()));
		for (int i = 0; i < branches.size (); i++)
		{
			departments.addAll (branches.get (i).getItems ());
		}

		if (departments != null && departments.size () > 0)
		{
			for (int i = 0; i < departments.size (); i++)
			{
				// The department whose id equals the saved selected department becomes current and
				// cascades through updateDepartmentList; if none matches, currentDepartment stays
				// null.
				if (departments.get (i).getId () == Integer.parseInt (AppUtils.SessionPrefs.getSelectedDeptId ()))
				{
					currentDepartment = departments.get (i);
					updateDepartmentList (currentDepartment);
				}
			}
		}
	}

	private boolean isDataValidate ()
	{
		// Cached in fields because submitExam reads examName and description rather than the
		// views.
		examName = etExamName.getEditableText ().toString ();
		description = etDescription.getEditableText ().toString ();
		if (examName.isEmpty () || description.isEmpty ())
		{
			Toast.makeText (mContext, R.string.please_fill_all_data, Toast.LENGTH_SHORT).show ();
			return false;
		}
		else if (subjects.size () == 0)
		{
			// At least one subject entry is required before any per-subject check.
			Toast.makeText (mContext, R.string.please_add_least_one_entry, Toast.LENGTH_SHORT).show ();
			return false;
		}
		else
		{
			// Subjects are checked in list order and the first failure returns, so only one toast
			// is shown per press.
			for (int i = 0; i < subjects.size (); i++)
			{
				Double totalMarks = subjects.get (i).getTotalMarks ();
				Double passingMarks = subjects.get (i).getPassingMarks ();
				String examDate = subjects.get (i).getExamDate ();
				String examTime = subjects.get (i).getExamTime ();
				String subjectName = subjects.get (i).getSubjectName ();

				if (totalMarks == 0)
				{
					// A blank total field also reaches this branch, because its watcher stores 0.0
					// when the text is emptied.
					Toast.makeText (mContext, mContext.getResources ().getString (R.string.please_enter_total_marks) + " of " + subjectName, Toast.LENGTH_SHORT).show ();
					return false;
				}
				else if (passingMarks < 0)
				{
					// Only a negative value stops here; a blank passing field is stored as 0.0 and
					// is accepted.
					Toast.makeText (mContext, mContext.getResources ().getString (R.string.please_enter_passing_marks) + " of " + subjectName, Toast.LENGTH_SHORT).show ();
					return false;
				}
				else if (passingMarks > totalMarks)
				{
					// For example total 50 with passing 60 fails here, while passing 50 with total
					// 50 is allowed.
					Toast.makeText (mContext, mContext.getResources ().getString (R.string.passingMarksValidation), Toast.LENGTH_SHORT).show ();
					return false;
				}
				else if (!(examDate.isEmpty () || examDate == null || examDate.equalsIgnoreCase ("")))
				{
					// A subject with a date but no time fails here; one with no date at all falls
					// to the else branch below.
					if (examTime.isEmpty () || examTime == null || examTime.equalsIgnoreCase (""))
					{
						Toast.makeText (mContext, mContext.getResources ().getString (R.string.enterExamTime) + " " + subjectName, Toast.LENGTH_SHORT).show ();
						return false;
					}
				}
				else
				{
					// Reached when the subject has no exam date.
					Toast.makeText (mContext, mContext.getResources ().getString (R.string.enterExamDate) + " " + subjectName, Toast.LENGTH_SHORT).show ();
					return false;
				}

			}
			return true;
		}
	}

	private void submitExam ()
	{
		// Builds one object per subject with subjectid, total_marks, required_marks, examdate and
		// examtime, all sent as a single JSON string in the exams parameter.
		JSONArray jsonArray = new JSONArray ();
		try
		{
			for (int i = 0; i < subjects.size (); i++)
			{
				final JSONObject jsonObject = new JSONObject ();
				jsonObject.put ("subjectid", subjects.get (i).getId ());
				jsonObject.put ("total_marks", subjects.get (i).getTotalMarks ());
				jsonObject.put ("required_marks", subjects.get (i).getPassingMarks ());
				jsonObject.put ("examdate", subjects.get (i).getExamDate ());
				jsonObject.put ("examtime", subjects.get (i).getExamTime ());
				jsonArray.put (jsonObject);
			}
		}
		catch (JSONException e)
		{
			// Android's JSONObject rejects NaN or infinite numbers; in that case the array keeps
			// the entries added so far and the request is still sent.
			e.printStackTrace ();
		}

		String logData = "callWebServiceCreateExam: jsonArray >> " + jsonArray;

		String url = "https://school.example/api/examscheduler_new/add_exam";

		// A loaded exam means the edit endpoint is used; create mode keeps the add endpoint.
		if (examData != null)
		{
			url = "https://school.example/api/examscheduler_new/edit_exam";
		}

		final Map <String, String> params = new HashMap <> ();
		// List.toString gives text such as "[3, 5]"; removing the brackets and whitespace leaves
		// "3,5", and an empty list gives an empty string.
		String classIds = AppUtils.removeWhitespace (selectedClassIds.toString ().replace ("[", "").replace ("]", ""));
		String standardIds2 = AppUtils.removeWhitespace (standardIds.toString ().replace ("[", "").replace ("]", ""));
		params.put ("i_id", AppUtils.SessionPrefs.getInstituteId ());
		// The role decides which session ids go out as user_id and inst_user_id; fetchExamDetails
		// makes the same choice.
		if (AppUtils.SessionPrefs.isRole4 ())
		{
			params.put ("user_id", AppUtils.SessionPrefs.getUserId ());
			params.put ("inst_user_id", AppUtils.SessionPrefs.getStudentId ());
		}
		else
		{
			params.put ("user_id", AppUtils.SessionPrefs.getUserIdFor ());
			params.put ("inst_user_id", AppUtils.SessionPrefs.getInstituteUserId ());
		}
		params.put ("year_id", AppUtils.SessionPrefs.getSelectedYearId ());
		params.put ("departmentid", String.valueOf (departmentId));
		params.put ("classroomid", classIds);
		params.put ("standardid", standardIds2);
		params.put ("examname", examName);
		params.put ("description", description);
		params.put ("exams", jsonArray.toString ());
		params.put ("exam_id", examId);
		params.put ("send_sms", "" + sendSms);
		params.put ("send_sms_parent1", "" + sendSmsParent1);
		params.put ("send_sms_parent2", "" + sendSmsParent2);
		params.put ("dont_sms_to_app_user", "" + dontSmsToAppUser);


		String logData2 = "callWebServiceCreateExam: params >> " + params;

		// The progress dialog is shown before the request is queued, and both listeners hide it.
		CommonUtils.showProgressDialog (this, getString (R.string.creating_exam_scheduler_));


		ReportingJsonRequest jsonObjectRequest = new ReportingJsonRequest (Request.Method.POST, url, params, new Response.Listener <JSONObject> ()
		{
			@Override
			public void onResponse (JSONObject response)
			{
				CommonUtils.hideProgress ();
				String logData3 = "onResponse: >> " + response.toString ();
				// Status 0 means success. For any other status the progress is hidden, the
				// server message is shown and the screen stays open.
				if (response.optInt ("status") == 0)
				{
					Toast.makeText (mContext, response.optString ("msg"), Toast.LENGTH_SHORT).show ();
					// On success the server message is shown first, then the screen closes with or
					// without a result depending on how it was opened.
					if (openedFromList == 1)
					{
						CreateExamSchedulerRevisedActivity.this.finish ();
					}
					else
					{
						Intent intent = new Intent ();
						setResult (RESULT_OK, intent);
						CreateExamSchedulerRevisedActivity.this.finish ();
					}

				}
				else
				{
					Toast.makeText (mContext, response.optString ("msg"), Toast.LENGTH_SHORT).show ();
				}
			}
		}, new Response.ErrorListener ()
		{
			@Override
			public void onErrorResponse (VolleyError error)
			{
				error.printStackTrace ();
				CommonUtils.hideProgress ();
				// Any Volley error, whatever its cause, is reported with the no-internet toast and
				// the screen stays open with its data.
				CommonUtils.showNoInternetToast (mActivity);
			}
		});

		// 40 seconds per attempt with zero retries, so Volley sends the POST once and does not
		// repeat an add that the server may already have saved.
		int socketTimeout = 40000;
		RetryPolicy policy = new DefaultRetryPolicy (socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jsonObjectRequest.setRetryPolicy (policy);

		MyApplication.getInstance ().addToRequestQueue (jsonObjectRequest, "callWebServiceCreateExam");
	}

	/**
	 * Loads the exam named by examId; on status 0 the whole response is parsed with Gson and a
	 * non-null data block fills the form through populateExamData.
	 */
	private void fetchExamDetails ()
	{
		Map <String, String> params = new HashMap <> ();
		if (AppUtils.SessionPrefs.isRole4 ())
		{
			params.put ("user_id", AppUtils.SessionPrefs.getUserId ());
			params.put ("inst_user_id", AppUtils.SessionPrefs.getStudentId ());
		}
		else
		{
			params.put ("user_id", AppUtils.SessionPrefs.getUserIdFor ());
			params.put ("inst_user_id", AppUtils.SessionPrefs.getInstituteUserId ());
		}
		params.put ("i_id", AppUtils.SessionPrefs.getInstituteId ());
		params.put ("exam_id", examId);

		AppUtils.logRequest ("callWebServiceFetchExamDetails", "https://school.example/api/examscheduler_new/get_exam_data", params);
		// Every path through both listeners hides this dialog again.
		showProgressDialog ();

		ReportingJsonRequest jsonObjectRequest = new ReportingJsonRequest (Request.Method.POST, "https://school.example/api/examscheduler_new/get_exam_data", params, new Response.Listener <JSONObject> ()
		{
			@Override
			public void onResponse (JSONObject response)
			{
				String logData2 = "callWebserviceExamScheduleExamIdData : onResponse: >> " + response.toString ();

				if (response.optInt ("status") == 0)
				{
					hideProgressDialog ();
					// The JSONObject is turned back into text because Gson parses from a string
					// into the model.
					ExamSchedulerDataFromExamIdModel data = new Gson ().fromJson (response.toString (), ExamSchedulerDataFromExamIdModel.class);
					// Assigning the field switches the screen into edit mode for submitExam and
					// the create button, even before the form is populated.
					examData = data.getData ();
					if (examData == null)
					{
						Toast.makeText (mContext, getResources ().getString (R.string.no_data_available), Toast.LENGTH_SHORT).show ();
					}
					else
					{
						populateExamData (examData);
					}
				}
				else
				{
					hideProgressDialog ();
					Toast.makeText (mContext, response.optString ("msg"), Toast.LENGTH_SHORT).show ();
				}
			}
		}, new Response.ErrorListener ()
		{
			@Override
			public void onErrorResponse (VolleyError error)
			{
				hideProgressDialog ();
				// A failed load only hides the progress; the form stays in create layout with no
				// message.
				error.printStackTrace ();
			}
		});

		// A read can be repeated safely, so it gets 2 retries; with the default backoff multiplier
		// of 1 the timeout doubles on each one, giving 300, 600 and 1200 seconds.
		int socketTimeout = 300000;
		RetryPolicy policy = new DefaultRetryPolicy (socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jsonObjectRequest.setRetryPolicy (policy);

		MyApplication.getInstance ().addToRequestQueue (jsonObjectRequest, "callWebServiceFetchExamDetails");
	}

	/**
	 * Resets the class and subject choices, the entries and their rows, but leaves the department
	 * and standards alone; called after a standard is picked.
	 */
	private void clearSelections ()
	{
		etSubject.setText ("");
		selectedClassIds.clear ();
		subjects.clear ();
		selectedSubjectIds.clear ();
		classRooms.clear ();
		// The null check lets this run even if the layout has no entry container bound.
		if (linearEntryList != null)
		{
			linearEntryList.removeAllViews ();
		}
	}

	/**
	 * Works in two steps: restores saved server values onto matching subjects, then rebuilds one
	 * editable row per subject in list order.
	 */
	private void refreshSubjectEntries ()
	{
		for (int i = 0; i < originalSubjects.size (); i++)
		{
			for (int j = 0; j < subjects.size (); j++)
			{
				// Matching is by subject id, so a subject that was in the loaded exam gets its
				// saved marks, date and time back when reselected, while new subjects keep the
				// values SubjectData starts with.
				if (originalSubjects.get (i).getId () == subjects.get (j).getId ())
				{
					subjects.get (j).setPassingMarks (originalSubjects.get (i).getPassingMarks ());
					subjects.get (j).setTotalMarks (originalSubjects.get (i).getTotalMarks ());
					subjects.get (j).setExamTime (originalSubjects.get (i).getExamTime ());
					subjects.get (j).setExamDate (originalSubjects.get (i).getExamDate ());

				}
			}

		}
		// Old rows are removed first so that rebuilding never duplicates them.
		linearEntryList.removeAllViews ();
		for (int i = 0; i < subjects.size (); i++)
		{
			final View v = LayoutInflater.from (mContext).inflate (R.layout.single_exam_scheduler_subject_item, null);
			final TextView textViewSubjectName = v.findViewById (R.id.txtSubjectName);
			final EditText edtTotalMarks = v.findViewById (R.id.edtTotalMarks);
			final EditText edtPassingMarks = v.findViewById (R.id.edtPassingMarks);
			final EditText edtDate = v.findViewById (R.id.edtDate);
			final EditText edtTimes = v.findViewById (R.id.edtTimes);
			textViewSubjectName.setText (subjects.get (i).getSubjectName ());
			// The captured index ties the row's listeners to one element of subjects; it stays
			// valid only until the list is rebuilt.
			final int position = i;
			// Fields are prefilled only in edit mode; in create mode the rows start blank.
			if (examData != null)
			{
				edtTotalMarks.setText ("" + subjects.get (i).getTotalMarks ());
				edtPassingMarks.setText ("" + subjects.get (i).getPassingMarks ());
				edtDate.setText ("" + subjects.get (i).getExamDate ());
				edtTimes.setText ("" + subjects.get (i).getExamTime ());
			}
			edtTotalMarks.addTextChangedListener (new TextWatcher ()
			{
				@Override
				public void beforeTextChanged (CharSequence charSequence, int i, int i1, int i2)
				{

				}

				@Override
				public void onTextChanged (CharSequence charSequence, int i, int i1, int i2)
				{
					try
					{
						if (charSequence.length () > 0)
						{
							// Any character other than a letter, digit or space, such as the dot
							// in 45.5, makes the watcher return and leaves the stored total
							// unchanged.
							Pattern p = Pattern.compile ("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
							Matcher m = p.matcher (charSequence.toString ());
							boolean b = m.find ();
							if (b)
							{
								return;
							}
							else
							{
								// Letters pass the pattern check, make parseDouble throw, and the
								// catch below keeps the earlier value.
								subjects.get (position).setTotalMarks (Double.parseDouble (charSequence.toString ()));
							}
						}
						else
						{
							// An emptied field stores 0.0, which isDataValidate then reports as a
							// missing total.
							subjects.get (position).setTotalMarks (0.0);
						}
					}
					catch (NumberFormatException e)
					{
						e.printStackTrace ();
					}
				}

				@Override
				public void afterTextChanged (Editable editable)
				{

				}
			});
			edtPassingMarks.addTextChangedListener (new TextWatcher ()
			{
				@Override
				public void beforeTextChanged (CharSequence charSequence, int i, int i1, int i2)
				{

				}

				@Override
				public void onTextChanged (CharSequence charSequence, int i, int i1, int i2)
				{
					if (charSequence.length () > 0)
					{
						// Same character rule as the total marks field, so a value containing a
						// dot is not stored.
						Pattern p = Pattern.compile ("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
						Matcher m = p.matcher (charSequence.toString ());
						boolean b = m.find ();
						if (b)
						{
							return;
						}
						else
						{
							subjects.get (position).setPassingMarks (Double.parseDouble (charSequence.toString ()));
						}
					}
					else
					{
						// An emptied field stores 0.0, which validation accepts as a zero required
						// mark.
						subjects.get (position).setPassingMarks (0.0);
					}

				}

				@Override
				public void afterTextChanged (Editable editable)
				{

				}
			});
			edtDate.setOnClickListener (new View.OnClickListener ()
			{

				@Override
				public void onClick (View view)
				{
					// The keyboard is hidden first so it does not cover the picker dialog.
					AppUtils.hideKeyboard (mActivity);
					showDatePicker (edtDate, position);
				}
			});
			edtTimes.setOnClickListener (new View.OnClickListener ()
			{

				@Override
				public void onClick (View view)
				{
					AppUtils.hideKeyboard (mActivity);
					showTimePicker (edtTimes, position);
				}
			});
			linearEntryList.addView (v);
		}
	}

	/**
	 * Counts audience records of the current department matching both the class id and the subject
	 * id on their linked classrooms; returns 0 when no department is set.
	 */
	private int countExistingSubjects (int classId, int subjectId)
	{
		int existingSubjectCount = 0;
		if (currentDepartment != null)
		{
			RealmList <OfflineAudienceResponse> audiences = currentDepartment.getAudience ();
			RealmQuery <OfflineAudienceResponse> query1 = audiences.where ();
			query1.equalTo ("classrooms.class_id", classId);
			query1.equalTo ("classrooms.subjects2.subject_id", subjectId);

			RealmResults <OfflineAudienceResponse> results = query1.findAll ();
			existingSubjectCount = results.size ();
		}
		return existingSubjectCount;
	}

	private void openClassSelectionDialog ()
	{
		AppUtils.hideKeyboard (mActivity);
		linearEntryList.requestFocus ();

		// The classrooms come from the department held in currentDepartment.
		final OfflineDepartmentResponse responseBean = currentDepartment;
		classRooms.clear ();
		// With the standards field shown, only classrooms of the chosen standards are collected;
		// otherwise every classroom of the department is used.
		if (etStandards.getVisibility () == View.VISIBLE)
		{
			for (int x = 0; x < standardIds.size (); x++)
			{
				List <OfflineClassroomResponse> classroomsList = new ArrayList <> ();
				RealmQuery <OfflineClassroomResponse> query2 = responseBean.getClassrooms ().where ();
				query2.equalTo ("standard_id", Integer.parseInt (standardIds.get (x)));
				RealmResults <OfflineClassroomResponse> classrooms2 = query2.findAll ();
				if (classrooms2 != null)
				{
					classRooms.addAll (classrooms2);
				}
			}
		}
		else
		{
			List <OfflineClassroomResponse> classroomsList = new ArrayList <> ();
			RealmQuery <OfflineClassroomResponse> query2 = responseBean.getClassrooms ().where ();
			RealmResults <OfflineClassroomResponse> classrooms2 = query2.findAll ();
			if (classrooms2 != null)
			{
				classRooms.addAll (classrooms2);
			}
		}

		// Duplicates are dropped by ClassObjects' own equality, and the list built from the
		// HashSet has no defined order.
		Set <ClassObjects> classObjectsSet = new HashSet <ClassObjects> ();
		for (int x = 0; x < classRooms.size (); x++)
		{
			ClassObjects classObjects = new ClassObjects ();
			classObjects.setClassId (classRooms.get (x).getClassId ());
			classObjects.setClassName (classRooms.get (x).getClassName ());
			classObjects.setSubjects2 (classRooms.get (x).getSubjects2 ());
			classObjectsSet.add (classObjects);
		}
		// The Realm results are replaced by plain OfflineClassroomResponse copies holding only id,
		// name and subjects.
		classRooms.clear ();

		List <ClassObjects> list = new ArrayList <ClassObjects> (classObjectsSet);
		for (int i = 0; i < list.size (); i++)
		{
			String logData2 = "openSubjectSelectionDialog: id >> " + list.get (i).getClassId ();
			String logData3 = "openSubjectSelectionDialog: name >> " + list.get (i).getClassName ();
			OfflineClassroomResponse classroomResponse = new OfflineClassroomResponse ();
			classroomResponse.setClassId (list.get (i).getClassId ());
			classroomResponse.setClassName (list.get (i).getClassName ());
			classroomResponse.setSubjects2 (list.get (i).getSubjects2 ());

			classRooms.add (classroomResponse);
		}

		for (int i = 0; i < classRooms.size (); i++)
		{
			hasUnscheduledSubject (classRooms.get (i));
		}

		// An empty class list shows the no-internet toast instead of opening a dialog.
		if (classRooms != null && classRooms.size () > 0)
		{
			final AlertDialog.Builder builder = new AlertDialog.Builder (this);
			final View currentView = LayoutInflater.from (this).inflate (R.layout.dialog_select_class, null, false);
			builder.setView (currentView);
			currentView.findViewById (R.id.tvDialogClassCancel).setVisibility (View.VISIBLE);
			currentView.findViewById (R.id.tvDialogClassCancel).setOnClickListener (new View.OnClickListener ()
			{
				@Override
				public void onClick (View view)
				{
					dialog.dismiss ();
				}
			});
			currentView.findViewById (R.id.tvDialogClassOK).setVisibility (View.VISIBLE);
			currentView.findViewById (R.id.tvDialogClassOK).setOnClickListener (new View.OnClickListener ()
			{
				@Override
				public void onClick (View view)
				{
					// An empty pick keeps the earlier selection. Otherwise the old list object is
					// cleared and the field is replaced with the adapter's list, so later adapter
					// changes write straight into the activity's selection.
					if (classAdapter.getSelectedClassIds ().size () == 0)
					{
						Toast.makeText (mActivity, "Please Select Class", Toast.LENGTH_SHORT).show ();
					}
					else
					{
						selectedClassIds.clear ();
						selectedClassIds = classAdapter.getSelectedClassIds ();
						dialog.dismiss ();

						// Choosing every listed class shows the "All Class" label instead of the
						// names.
						if(classRooms.size ()==selectedClassIds.size ())
						{
							etClass.setText ("All Class");
						}
						else
						{
							StringBuilder stringBuilder=new StringBuilder ();
							for(int i=0;i<classRooms.size ();i++)
							{
								if(selectedClassIds.contains (""+classRooms.get (i).getClassId ()))
								{
									// A comma goes before every name except the first one appended.
									if(stringBuilder.length ()>0)
										stringBuilder.append (",");
									stringBuilder.append (classRooms.get (i).getClassName ());
								}
							}
							etClass.setText (stringBuilder.toString ());
						}

						// Subjects depend on the chosen classes, so they are reset after each
						// confirmed class choice.
						updateSubjectList ();
					}
				}
			});
			TextView tvDialogClass = (TextView) currentView.findViewById (R.id.tvDialogClass);
			tvDialogClass.setText ("Select Class");
			ListView listViewElements = (ListView) currentView.findViewById (R.id.lvDialogClass);
			// Mode 3 adds a Select All row at the top and starts from a copy of the current class
			// selection.
			classAdapter = new SelectionAdapter (3, classRooms);
			listViewElements.setAdapter (classAdapter);
			CommonUtils.setListViewHeightToContent (listViewElements);
			builder.setCancelable (true);
			dialog = builder.create ();
			dialog.show ();
		}
		else
		{
			CommonUtils.showNoInternetToast (mActivity);
		}
	}

	/**
	 * Shows departments with no OK or Cancel buttons; tapping a row in mode 1 selects it, cascades
	 * and closes the dialog.
	 */
	private void openDepartmentSelectionDialog ()
	{
		AppUtils.hideKeyboard (mActivity);
		linearEntryList.requestFocus ();
		AlertDialog.Builder builder = new AlertDialog.Builder (this);
		View currentView = LayoutInflater.from (this).inflate (R.layout.dialog_select_class, null, false);
		builder.setView (currentView);
		builder.setCancelable (true);
		currentView.findViewById (R.id.tvDialogClassCancel).setVisibility (View.GONE);
		currentView.findViewById (R.id.tvDialogClassOK).setVisibility (View.GONE);
		TextView tvDialogClass = (TextView) currentView.findViewById (R.id.tvDialogClass);
		tvDialogClass.setText (getString (R.string.select_department));
		ListView listViewElements = (ListView) currentView.findViewById (R.id.lvDialogClass);
		listViewElements.setAdapter (new SelectionAdapter (1, departments));
		CommonUtils.setListViewHeightToContent (listViewElements);
		dialog = builder.create ();
		dialog.show ();
	}

	private void openStandardSelectionDialog ()
	{
		AppUtils.hideKeyboard (mActivity);
		linearEntryList.requestFocus ();
		// Holds id and name pairs so that the OK handler can turn the selected ids back into
		// names.
		final List <StandardObject> standardList = new ArrayList <> ();
		RealmList <StandardResponse> standards = currentDepartment.getStandards ();
		if (standards != null && standards.size () > 0)
		{
			for (int i = 0; i < standards.size (); i++)
			{
				StandardObject standardObject = new StandardObject ();
				standardObject.setStandardId (standards.get (i).getStandardId () + "");
				standardObject.setStandardName (standards.get (i).getStandardName ());
				standardList.add (standardObject);
			}
		}
		AlertDialog.Builder builder = new AlertDialog.Builder (this);
		View currentView = LayoutInflater.from (this).inflate (R.layout.dialog_select_class, null, false);
		builder.setView (currentView);
		currentView.findViewById (R.id.tvDialogClassCancel).setVisibility (View.VISIBLE);
		currentView.findViewById (R.id.tvDialogClassOK).setVisibility (View.VISIBLE);
		currentView.findViewById (R.id.tvDialogClassCancel).setOnClickListener (new View.OnClickListener ()
		{
			@Override
			public void onClick (View view)
			{
				dialog.cancel ();
			}
		});
		TextView dialog_ok_button = (TextView) currentView.findViewById (R.id.tvDialogClassOK);
		dialog_ok_button.setText (getString (R.string.ok));
		currentView.findViewById (R.id.tvDialogClassOK).setOnClickListener (new View.OnClickListener ()
		{
			@Override
			public void onClick (View v)
			{
				if (standardAdapter != null && standardAdapter.getSelectedStandardIds () != null)
				{
					if (standardAdapter.getSelectedStandardIds ().size () > 0)
					{
						standardIds.clear ();
						// The ids are copied into the existing list rather than sharing the
						// adapter's list, unlike the class and subject dialogs.
						standardIds.addAll (standardAdapter.getSelectedStandardIds ());

						StringBuilder stringBuilder = new StringBuilder ();
						for (int i = 0; i < standardList.size (); i++)
						{
							if (standardIds.contains ("" + standardList.get (i).getStandardId ()))
							{
								// Each name gets a ", " prefix, and the first two characters are
								// removed below, so names A and B give ", A, B" and then "A, B".
								stringBuilder.append (", ");
								stringBuilder.append (standardList.get (i).getStandardName ());
							}
						}
						// Selecting as many ids as the department has standards shows the
						// all-standards text instead of names.
						if (standardIds.size () >= standardList.size ())
						{
							etStandards.setText (getString (R.string.allStandard));
						}
						else
						{
							stringBuilder.replace (0, 2, "");
							etStandards.setText (stringBuilder.toString ());

						}
						dialog.cancel ();
					}
					else
					{
						Toast.makeText (mActivity, getString (R.string.selectStandard), Toast.LENGTH_SHORT).show ();
					}
					// Runs on both branches, so pressing OK with nothing selected still clears
					// classes, subjects and entry rows while the dialog stays open.
					clearSelections ();
					updateClassList (currentDepartment);
				}
			}
		});
		TextView tvDialogClass = (TextView) currentView.findViewById (R.id.tvDialogClass);
		tvDialogClass.setText (R.string.selectStandard);
		ListView listViewElements = (ListView) currentView.findViewById (R.id.lvDialogClass);
		// Mode 2 starts from a copy of standardIds and allows one choice at a time.
		standardAdapter = new SelectionAdapter (2, standards);
		listViewElements.setAdapter (standardAdapter);
		CommonUtils.setListViewHeightToContent (listViewElements);
		builder.setCancelable (true);
		dialog = builder.create ();
		dialog.show ();
	}

	/**
	 * Lists the subjects of the chosen classes and, on OK, rebuilds the subject entries from the
	 * selection.
	 */
	private void openSubjectSelectionDialog ()
	{
		AppUtils.hideKeyboard (mActivity);
		linearEntryList.requestFocus ();
		OfflineDepartmentResponse department = currentDepartment;
		if (department != null)
		{
			RealmList <OfflineClassroomResponse> classroomResponses = department.getClassrooms ();
			RealmQuery <OfflineClassroomResponse> query2 = classroomResponses.where ();
			// Restricts the query to the selected class ids; with none selected every classroom of
			// the department is read.
			if (selectedClassIds.size () > 0)
			{
				for (int z = 0; z < selectedClassIds.size (); z++)
				{
					query2.equalTo ("class_id", Integer.valueOf (selectedClassIds.get (z)));
					query2.or ();
				}
				query2.equalTo ("class_id", Integer.valueOf (selectedClassIds.get (0)));
			}
			RealmResults <OfflineClassroomResponse> classrooms2 = query2.findAll ();
			final List <SubjectResponse> subjectBeanList = new ArrayList <> ();

			if (classrooms2 != null)
			{
				for (Iterator <OfflineClassroomResponse> it = classrooms2.iterator (); it.hasNext (); )
				{
					OfflineClassroomResponse classroom = it.next ();
					subjectBeanList.addAll (classroom.getSubjects2 ());
				}
			}

			// Subjects shared by several classes are merged by SubjectData's own equality, and the
			// set leaves the order undefined.
			Set <SubjectData> subjectObjectsSet = new HashSet <SubjectData> ();
			for (int i = 0; i < subjectBeanList.size (); i++)
			{
				SubjectData subjectObjects = new SubjectData ();
				subjectObjects.setId (subjectBeanList.get (i).getSubjectId ());
				subjectObjects.setSubjectName (subjectBeanList.get (i).getSubjectName ());
				subjectObjectsSet.add (subjectObjects);
			}
			subjectBeanList.clear ();

			List <SubjectData> list = new ArrayList <SubjectData> (subjectObjectsSet);
			for (int i = 0; i < list.size (); i++)
			{
				String logData2 = "openSubjectSelectionDialog: id >> " + list.get (i).getId ();
				String logData3 = "openSubjectSelectionDialog: name >> " + list.get (i).getSubjectName ();
				SubjectResponse subjectResponse = new SubjectResponse ();
				subjectResponse.setSubjectId (list.get (i).getId ());
				subjectResponse.setSubjectName (list.get (i).getSubjectName ());
				subjectBeanList.add (subjectResponse);
			}

			// With no subjects the dialog is not shown at all.
			if (subjectBeanList.size () == 0)
			{
				Toast.makeText (mContext, "No subjects found", Toast.LENGTH_SHORT).show ();
				return;
			}

			AlertDialog.Builder builder = new AlertDialog.Builder (this);
			View currentView = LayoutInflater.from (this).inflate (R.layout.dialog_select_class, null, false);
			builder.setView (currentView);
			currentView.findViewById (R.id.tvDialogClassCancel).setVisibility (View.VISIBLE);
			currentView.findViewById (R.id.tvDialogClassCancel).setOnClickListener (new View.OnClickListener ()
			{
				@Override
				public void onClick (View view)
				{
					dialog.dismiss ();
				}
			});
			TextView tvDialogClass = (TextView) currentView.findViewById (R.id.tvDialogClass);
			tvDialogClass.setHint (getString (R.string.select_subject));
			currentView.findViewById (R.id.tvDialogClassOK).setVisibility (View.VISIBLE);
			currentView.findViewById (R.id.tvDialogClassOK).setOnClickListener (new View.OnClickListener ()
			{
				@Override
				public void onClick (View v)
				{
					if (subjectAdapter.getSelectedSubjectIds ().size () == 0)
					{
						Toast.makeText (mActivity, "Please Select Subject", Toast.LENGTH_SHORT).show ();
					}
					else
					{
						selectedSubjectIds.clear ();
						// The field now refers to the adapter's list, so the activity's selection
						// is that list object.
						selectedSubjectIds = subjectAdapter.getSelectedSubjectIds ();
						dialog.dismiss ();
						// The entries are rebuilt as new objects, so marks typed for the old list
						// are lost except those refreshSubjectEntries restores from the loaded
						// exam.
						subjects.clear ();

						// When every subject is chosen the label reads "All Subjects" and every
						// listed subject gets an entry.
						if (subjectBeanList.size () == selectedSubjectIds.size ())
						{
							etSubject.setText ("All Subjects");
							for (int i = 0; i < subjectBeanList.size (); i++)
							{
								SubjectData mySubjectResponse = new SubjectData ();
								mySubjectResponse.setId (subjectBeanList.get (i).getSubjectId ());
								mySubjectResponse.setSubjectName (subjectBeanList.get (i).getSubjectName ());
								subjects.add (mySubjectResponse);
							}
						}
						else
						{
							StringBuilder stringBuilder = new StringBuilder ();
							for (int i = 0; i < subjectBeanList.size (); i++)
							{
								if (selectedSubjectIds.contains ("" + subjectBeanList.get (i).getSubjectId ()))
								{
									if (stringBuilder.length () > 0)
										stringBuilder.append (",");
									stringBuilder.append (subjectBeanList.get (i).getSubjectName ());
									SubjectData subjectData = new SubjectData ();
									subjectData.setId (subjectBeanList.get (i).getSubjectId ());
									subjectData.setSubjectName (subjectBeanList.get (i).getSubjectName ());
									subjects.add (subjectData);
								}
							}
							etSubject.setText (stringBuilder.toString ());
						}

						// Restores saved values and draws the new rows, keeping row indexes in
						// line with subjects.
						refreshSubjectEntries ();


					}
				}
			});
			ListView listViewElements = (ListView) currentView.findViewById (R.id.lvDialogClass);
			TextView tvDialogClass2 = (TextView) currentView.findViewById (R.id.tvDialogClass);
			// The title text is set here after the hint set above, and the hint shows only if this
			// text is empty.
			tvDialogClass2.setText ("Select Subject");
			subjectAdapter = new SelectionAdapter (4, subjectBeanList);
			listViewElements.setAdapter (subjectAdapter);
			CommonUtils.setListViewHeightToContent (listViewElements);
			builder.setCancelable (true);
			dialog = builder.create ();
			dialog.show ();
		}
	}

	/**
	 * Opens a 12-hour picker at the current time; the row shows hh:mm a while the subject stores
	 * 24-hour HH:mm, so 14:05 shows as 02:05 PM and is stored as 14:05.
	 */
	private void showTimePicker (EditText edtTimes, int position)
	{
		final Calendar cldr = Calendar.getInstance ();
		final EditText editTextTimes = edtTimes;
		final int hour = cldr.get (Calendar.HOUR_OF_DAY);
		final int minutes = cldr.get (Calendar.MINUTE);
		TimePickerDialog dateFromPicker = new TimePickerDialog (this, new TimePickerDialog.OnTimeSetListener ()
		{
			@Override
			public void onTimeSet (TimePicker view, int hourOfDay, int minute)
			{
				try
				{
					String time = String.format ("%02d", hourOfDay) + ":" + String.format ("%02d", minute);
					SimpleDateFormat sdfs = new SimpleDateFormat ("HH:mm");
					SimpleDateFormat sdf2s = new SimpleDateFormat ("hh:mm a");
					// Parsing the zero-padded HH:mm text only serves to reformat it for display;
					// the AM/PM marker follows the default locale.
					Date date1s = sdfs.parse (time);
					editTextTimes.setText (sdf2s.format (date1s));
				}
				catch (Exception e)
				{
					e.printStackTrace ();
				}
				// The 24-hour value is stored even if the display formatting above failed.
				subjects.get (position).setExamTime (String.format ("%02d", hourOfDay) + ":" + String.format ("%02d", minute));

			}
		}, hour, minutes, false);
		dateFromPicker.show ();
	}

	/**
	 * Returns true at the first subject of the classroom with no matching audience record; false
	 * when every subject has one or the classroom has none.
	 */
	private boolean hasUnscheduledSubject (OfflineClassroomResponse classroom)
	{
		RealmList <SubjectResponse> subjectObjects = classroom.getSubjects2 ();
		for (int j = 0; j < subjectObjects.size (); j++)
		{
			int existingSubjectCount = countExistingSubjects (classroom.getClassId (), subjectObjects.get (j).getSubjectId ());
			if (existingSubjectCount == 0)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Fills every field and list from the loaded exam, then draws the rows; a null argument
	 * changes nothing.
	 */
	private void populateExamData (ExamSchedulerDataFromExamIdModel.DataBean examData)
	{
		if (examData == null)
		{
			return;
		}
		// A non-zero status locks the department, standard, class and subject pickers, so only
		// marks, dates, times, name and description can change; status 0 leaves them editable.
		if (examData.getStatus () != 0)
		{
			etSelectDepartment.setEnabled (false);
			etStandards.setEnabled (false);
			etClass.setEnabled (false);
			etSubject.setEnabled (false);
		}
		smsBalance = examData.getSms_balance ();
		etExamName.setText (examData.getName ());
		etDescription.setText (examData.getDescription ());
		etSelectDepartment.setText (examData.getDepartment ());
		etSelectDepartment.setTag (examData.getDepartment_id ());
		etStandards.setText (examData.getStandard ());
		// The loaded standard id is added without clearing the list first.
		standardIds.add (String.valueOf (examData.getStandard_id ()));
		// The classroom names list is turned into comma text the same way submitExam joins ids.
		String classes = AppUtils.removeWhitespace (examData.getClassrooms ().toString ().replace ("[", "").replace ("]", ""));
		etClass.setText (classes);
		selectedClassIds.clear ();

		for (int i = 0; i < examData.getClassrooms_data ().size (); i++)
		{
			// Class ids come from classrooms_data, separate from the display names above.
			selectedClassIds.add (examData.getClassrooms_data ().get (i).getClass_id ());
		}
		String subjects = AppUtils.removeWhitespace (examData.getSubject_names ().toString ().replace ("[", "").replace ("]", ""));
		etSubject.setText (subjects);
		selectedSubjectIds.clear ();
		this.subjects.clear ();
		originalSubjects.clear ();

		// Each loaded subject becomes one entry with its marks converted to double, and its id
		// goes into the subject selection as a string.
		for (int i = 0; i < examData.getSubject ().size (); i++)
		{
			final SubjectData subjectData = new SubjectData ();
			subjectData.setExamTime (examData.getSubject ().get (i).getExam_time ());
			subjectData.setExamDate (examData.getSubject ().get (i).getExam_date ());
			subjectData.setSubjectName (examData.getSubject ().get (i).getName ());
			subjectData.setId (examData.getSubject ().get (i).getSubject_id ());
			subjectData.setTotalMarks ((double) examData.getSubject ().get (i).getTotal_marks ());
			subjectData.setPassingMarks ((double) examData.getSubject ().get (i).getRequired_marks ());
			this.subjects.add (subjectData);
			// The same object goes into both lists, so edits to an entry also change its saved
			// value for later restores.
			originalSubjects.add (subjectData);
			selectedSubjectIds.add (String.valueOf (examData.getSubject ().get (i).getSubject_id ()));
		}
		refreshSubjectEntries ();
	}

	/**
	 * Clears the class selection, collects classrooms of each chosen standard, sets the class
	 * text, then cascades into the subject list.
	 */
	private void updateClassList (OfflineDepartmentResponse departmentResponse)
	{
		if (departments != null)
		{
			selectedClassIds.clear ();
			RealmList <OfflineClassroomResponse> classroomList = new RealmList <> ();
			RealmList <OfflineClassroomResponse> classRooms = new RealmList <> ();
			List <OfflineClassroomResponse> classroomsList = new ArrayList <> ();
			for (int i = 0; i < standardIds.size (); i++)
			{
				RealmQuery <OfflineClassroomResponse> classroomResponses = departmentResponse.getClassrooms ().where ();
				// One query per chosen standard; parseInt expects each stored standard id to be
				// numeric.
				classroomResponses.equalTo ("standard_id", Integer.parseInt (standardIds.get (i)));
				RealmResults <OfflineClassroomResponse> results = classroomResponses.findAll ();
				RealmQuery <OfflineClassroomResponse> query2 = results.where ();
				RealmResults <OfflineClassroomResponse> classrooms2 = null;
				// Classrooms with a class id of 0 or less are left out.
				query2.greaterThan ("class_id", 0);
				classrooms2 = query2.findAll ();
				classroomList.addAll (classrooms2);
			}

			if (etStandards.getVisibility () == View.VISIBLE)
			{
				for (int i = 0; i < classroomList.size (); i++)
				{
					if (standardIds.contains ("" + classroomList.get (i).getStandardId ()))
						classRooms.add (classroomList.get (i));
				}
				classroomList.clear ();
				classroomList.addAll (classRooms);
			}
			if (selectedClassIds.size () > 0)
			{
				etClass.setText (getString (R.string.all_classes));
			}
			else
			{
				etClass.setText ("");
			}
			// Subjects always follow a class change, keeping the cascade order department,
			// standard, class, subject.
			updateSubjectList ();
		}
	}

	/**
	 * Shows the department and stores its id, then cascades into standards; a null department
	 * hides the department field instead.
	 */
	private void updateDepartmentList (OfflineDepartmentResponse currentSelectedDepartment)
	{
		if (currentSelectedDepartment != null)
		{
			etSelectDepartment.setText (currentSelectedDepartment.getName ());
			etSelectDepartment.setTag (currentSelectedDepartment.getId ());
			departmentId = currentSelectedDepartment.getId ();
			currentSelectedDepartment.getName ();
			updateStandard (currentSelectedDepartment);
		}
		else
		{
			etSelectDepartment.setVisibility (View.GONE);
		}
	}

	/**
	 * Shows the standards field only when the department has standards, resets standard and
	 * subject text and tags to 0, then rebuilds classes.
	 */
	private void updateStandard (OfflineDepartmentResponse currentSelectedDepartment)
	{
		if (currentSelectedDepartment != null)
		{
			final RealmList <StandardResponse> standards = currentSelectedDepartment.getStandards ();
			if (standards != null && standards.size () != 0)
			{
				etClass.setHint (getString (R.string.select_class));
				etStandards.setVisibility (View.VISIBLE);
				etStandards.setText ("");
				etStandards.setTag (0);
			}
			else
			{
				etStandards.setVisibility (View.GONE);
				etStandards.setText ("");
				etStandards.setTag (0);
			}
			etSubject.setText ("");
			etSubject.setHint (getString (R.string.select_subject));
			etSubject.setTag (0);
			updateClassList (currentSelectedDepartment);
		}
	}

	/**
	 * Recomputes whether subjects can be picked for the chosen classes and clears all entries and
	 * their rows.
	 */
	private void updateSubjectList ()
	{
		selectedSubjectIds.clear ();
		RealmResults <OfflineClassroomResponse> classrooms2 = null;
		OfflineDepartmentResponse currentSelectedDepartment;
		currentSelectedDepartment = currentDepartment;
		String logData4 = "updateSubjectList currentSelectedDepartment: " + currentSelectedDepartment.toString ();

		if (currentSelectedDepartment != null)
		{
			RealmList <OfflineClassroomResponse> classroomResponses = currentSelectedDepartment.getClassrooms ();
			RealmQuery <OfflineClassroomResponse> mQuery = classroomResponses.where ();
			String logData5 = "updateSubjectList mQuery: " + mQuery.toString ();

			// Builds an OR chain over the chosen ids, so [3, 5, 8] becomes class_id 3 or 5 or 8;
			// with no ids every classroom of the department matches.
			if (selectedClassIds.size () > 0)
			{
				for (int z = 0; z < selectedClassIds.size () - 1; z++)
				{
					mQuery.equalTo ("class_id", Integer.valueOf (selectedClassIds.get (z)));
					mQuery.or ();
				}
				mQuery.equalTo ("class_id", Integer.valueOf (selectedClassIds.get (selectedClassIds.size () - 1)));
			}

			String logData6 = "updateSubjectList: " + mQuery.toString ();

			classrooms2 = mQuery.findAll ();
			List <SubjectResponse> subjectBeanList = new ArrayList <> ();

			if (classrooms2 != null && classrooms2.size () > 0)
			{
				for (OfflineClassroomResponse classroom : classrooms2)
				{
					subjectBeanList.addAll (classroom.getSubjects2 ());
				}

				if (selectedSubjectIds.size () == subjectBeanList.size ())
				{
					etSubject.setVisibility (View.VISIBLE);
					etSubject.setText ("All Subjects");
				}
				else
				{
					// When the chosen classes have no subjects the subject field is hidden;
					// otherwise it is shown empty with its hint.
					if (subjectBeanList.size () == 0)
					{
						etSubject.setVisibility (View.GONE);
					}
					else
					{
						etSubject.setVisibility (View.VISIBLE);
						etSubject.setText ("");
						etSubject.setHint (getString (R.string.select_subject));
					}
				}
			}
			// The entries are emptied and the rows rebuilt, which leaves the entry list with no
			// rows.
			subjects.clear ();
			refreshSubjectEntries ();
		}
		else
		{
			etSubject.setVisibility (View.GONE);
		}

	}

	/**
	 * Used when editing an exam with status 0; confirming submits, cancelling only closes the
	 * dialog.
	 */
	private void showEditConfirmation ()
	{
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder (mActivity);
		builder.setTitle (getResources ().getString (R.string.edit_exam_confirmation));
		builder.setMessage (getString (R.string.edit_exam_sms_title));
		builder.setPositiveButton (getResources ().getString (R.string.edit), (dialogInterface, i) ->
		{
			submitExam ();
			dialogInterface.dismiss ();
		});
		builder.setNegativeButton (getString (R.string.cancel), (dialogInterface, i) ->
		{
			dialogInterface.dismiss ();
		});
		android.app.AlertDialog alertDialog = builder.create ();
		alertDialog.show ();
	}

	private void showSmsDialog ()
	{
		// The callback stores the four chosen SMS flags in the fields before submitExam reads
		// them, so the order inside it matters.
		smsDialog = new SmsConfirmDialog (mActivity, (sendSms, sendSmsParent1, sendSmsParent2, dontSmsToAppUser) ->
		{
			this.sendSms = sendSms;
			this.sendSmsParent1 = sendSmsParent1;
			this.sendSmsParent2 = sendSmsParent2;
			this.dontSmsToAppUser = dontSmsToAppUser;
			smsDialog.dismiss ();
			submitExam ();
		}, smsBalance, 1001, 1001);
		smsDialog.show ();
	}

	/**
	 * Opens a date picker at today and writes the chosen date to both the row and the subject
	 * entry.
	 */
	private void showDatePicker (EditText tvFromDate, int position)
	{

		final Calendar cldr = Calendar.getInstance ();

		final EditText editTextDate = tvFromDate;
		DatePickerDialog dateFromPicker = new DatePickerDialog (this, new DatePickerDialog.OnDateSetListener ()
		{
			@Override
			public void onDateSet (DatePicker view, int year, int monthOfYear, int dayOfMonth)
			{
				final Calendar cal = Calendar.getInstance ();
				// The picker's month is zero-based, as Calendar.set expects, so it is passed
				// through unchanged.
				cal.set (year, monthOfYear, dayOfMonth);
				editTextDate.setText (dateFormat.format (cal.getTime ()));
				// The stored value is the text just formatted with dateFormat, so the entry and
				// the field always agree.
				subjects.get (position).setExamDate (editTextDate.getText ().toString ());
			}
		}, cldr.get (Calendar.YEAR), cldr.get (Calendar.MONTH), cldr.get (Calendar.DAY_OF_MONTH));
		dateFromPicker.show ();
	}

	@Override
	public void onBackPressed ()
	{
		AppUtils.hideKeyboard (mActivity);
		AlertDialog.Builder builder = new AlertDialog.Builder (mActivity);
		builder.setTitle (getString (R.string.quit_title)).setMessage (getString (R.string.quit_msg)).setPositiveButton (getString (R.string.yes), new DialogInterface.OnClickListener ()
		{
			public void onClick (DialogInterface them, int id)
			{
				them.cancel ();
				them.dismiss ();
				// Finishing here sets no result, so a caller waiting for one sees the activity as
				// cancelled.
				CreateExamSchedulerRevisedActivity.this.finish ();

			}
		}).setNegativeButton (getString (R.string.cancel), new DialogInterface.OnClickListener ()
		{
			public void onClick (DialogInterface dialog, int id)
			{
				dialog.cancel ();
				dialog.dismiss ();
			}
		});
		builder.create ();
		builder.show ();
	}

	@Override
	public void onClick (View view)
	{
		switch (view.getId ())
		{
			case R.id.btnCreateExam:
				// Nothing is sent unless validation passes; then create mode submits at once,
				// while edit mode asks first through the confirmation dialog (status 0) or the SMS
				// dialog (any other status).
				if (isDataValidate ())
				{
					if (examData == null)
					{
						submitExam ();
					}
					else
					{
						if (examData.getStatus () == 0)
						{
							showEditConfirmation ();
						}
						else
						{
							showSmsDialog ();
						}
					}

				}


				break;
			case R.id.etSelectDepartment:
				if (departments != null)
				{
					openDepartmentSelectionDialog ();
				}
				break;
			case R.id.etStandards:
				AppUtils.hideKeyboard (mActivity);
				// The variable holds the department text; an empty text means no department has
				// been chosen yet.
				String teacherId = etSelectDepartment.getText ().toString ().trim ();
				if (teacherId.equalsIgnoreCase (""))
				{
					Toast.makeText (this, getString (R.string.please_select_department), Toast.LENGTH_SHORT).show ();
				}
				else
				{
					openStandardSelectionDialog ();
				}
				break;
			case R.id.etClass:
				AppUtils.hideKeyboard (mActivity);
				if (etSelectDepartment.getText ().toString ().trim ().equalsIgnoreCase (""))
				{
					Toast.makeText (this, "Please select department", Toast.LENGTH_SHORT).show ();
				}
				else
				{
					// A standard is required before classes only when the standards field is shown
					// for the department.
					if (etStandards.getVisibility () == View.VISIBLE)
					{
						if (etStandards.getText ().toString ().trim ().equalsIgnoreCase (""))
						{
							Toast.makeText (this, getString (R.string.please_select_standard), Toast.LENGTH_SHORT).show ();
						}
						else
						{
							openClassSelectionDialog ();
						}
					}
					else
					{

						openClassSelectionDialog ();
					}
				}
				break;
			case R.id.etSubject:
				AppUtils.hideKeyboard (mActivity);
				if (TextUtils.isEmpty (etSelectDepartment.getText ().toString ()))
				{
					Toast.makeText (mActivity, "Please select department", Toast.LENGTH_SHORT).show ();
				}
				else
				{
					// Subjects need a department, a standard when that field is shown, and a class
					// text, checked in that order.
					if (etStandards.getVisibility () == View.VISIBLE)
					{
						if (etStandards.getText ().toString ().trim ().equalsIgnoreCase (""))
						{
							Toast.makeText (this, getString (R.string.please_select_standard), Toast.LENGTH_SHORT).show ();
						}
						else if (TextUtils.isEmpty (etClass.getText ().toString ()))
						{
							Toast.makeText (mActivity, "Please select class", Toast.LENGTH_SHORT).show ();
						}
						else
						{
							openSubjectSelectionDialog ();
						}
					}
					else
					{
						if (TextUtils.isEmpty (etClass.getText ().toString ()))
						{
							Toast.makeText (mActivity, "Please select class", Toast.LENGTH_SHORT).show ();
						}
						else
						{
							openSubjectSelectionDialog ();
						}
					}
				}
				break;
		}
	}

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.activity_create_exam_scheduler_revise);
		// Initialization loads the default department first, so edit data fetched below overwrites
		// those fields once the response arrives.
		initialization ();
		if (getIntent ().hasExtra ("OPEN_FROM_EXAM_SCHEDULER_LIST"))
		{
			openedFromList = getIntent ().getExtras ().getInt ("OPEN_FROM_EXAM_SCHEDULER_LIST");
		}
		if (getIntent ().hasExtra ("exam_id"))
		{
			// An exam_id extra switches the title and button to edit wording and starts loading
			// the exam.
			examId = getIntent ().getExtras ().getString ("exam_id");
			getSupportActionBar ().setTitle (getString (R.string.editExam));
			btnCreateExam.setText (getString (R.string.editExam));
			fetchExamDetails ();
		}
	}

	@Override
	public boolean onOptionsItemSelected (MenuItem item)
	{
		switch (item.getItemId ())
		{
			case android.R.id.home:
				// The toolbar's up button goes through the same quit prompt as back.
				onBackPressed ();
				return true;
		}
		return super.onOptionsItemSelected (item);
	}

	/**
	 * Serves four dialogs by mode: 1 lists departments for a single tap, 2 lists standards with a
	 * single checked choice, 3 lists classes and 4 lists subjects with many checks plus a header
	 * row for all. Modes 3 and 4 count one extra header row, so list item n is drawn at position n
	 * + 1.
	 */
	public class SelectionAdapter extends BaseAdapter
	{
		private LayoutInflater inflater = null;

		private List <OfflineDepartmentResponse> departments = new ArrayList <> ();
		private List <StandardResponse> standards = new ArrayList <> ();
		private List <SubjectResponse> subjects = new ArrayList <> ();
		private List <OfflineClassroomResponse> classRooms = new ArrayList <> ();
		/**
		 * These lists are the adapter's own copies, started from the activity's selection, so
		 * cancelling a dialog leaves the activity's choice unchanged.
		 */
		private List <String> selectedClassIds = new ArrayList <> ();
		private List <String> selectedSubjectIds = new ArrayList <> ();
		private List <String> selectedStandardIds = new ArrayList <> ();
		private int mode;

		//mode is 1 then show departments
		public SelectionAdapter (int mode, List <?> list)
		{
			// The casts below are unchecked, so the caller must pass a list whose element type
			// fits the mode.
			this.mode = mode;

			if (mode == 1)
				this.departments = (List <OfflineDepartmentResponse>) list;
			else if (mode == 2)
			{
				this.standards = (List <StandardResponse>) list;
				selectedStandardIds = new ArrayList <> ();
				selectedStandardIds.addAll (standardIds);
			}
			else if (mode == 3)
			{
				this.classRooms = (List <OfflineClassroomResponse>) list;
				selectedClassIds.addAll (CreateExamSchedulerRevisedActivity.this.selectedClassIds);

			}
			else if (mode == 4)
			{
				this.subjects = (List <SubjectResponse>) list;
				selectedSubjectIds.addAll (CreateExamSchedulerRevisedActivity.this.selectedSubjectIds);
			}
			inflater = (LayoutInflater) mActivity.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount ()
		{
			if (mode == 1)
			{
				return departments.size ();
			}
			else if (mode == 2)
			{
				return standards.size ();
			}
			else if (mode == 3)
			{
				// One extra row for the Select All header.
				return classRooms.size () + 1;
			}
			else if (mode == 4)
			{
				return subjects.size () + 1;
			}
			return 0;
		}

		@Override
		public Object getItem (int i)
		{
			if (mode == 1)
			{
				return departments.get (i);
			}
			else if (mode == 2)
			{
				return standards.get (i);
			}
			else if (mode == 3)
			{
				return classRooms.get (i);
			}
			else if (mode == 4)
			{
				return subjects.get (i);
			}
			return null;
		}

		@Override
		public long getItemId (int i)
		{
			// The row position doubles as the item id.
			return i;
		}

		@Override
		public View getView (int position, View convertView, ViewGroup viewGroup)
		{
			// Rows are recycled, so each branch sets text, visibility and checked state again on
			// every call.
			if (convertView == null)
			{
				convertView = inflater.inflate (R.layout.element_select_class, viewGroup, false);
			}
			final TextView name = (TextView) convertView.findViewById (R.id.tvElementFacultyName);
			name.setVisibility (View.VISIBLE);
			final CheckBox checkBox = (CheckBox) convertView.findViewById (R.id.cbElementClassName);
			// The checkbox is hidden by default and shown only by modes 2 to 4.
			checkBox.setVisibility (View.GONE);
			if (mode == 1)
			{
				// The department tag is set from the department id whenever a department is chosen
				// or loaded. An unset tag matches no row.
				if (Integer.valueOf (departments.get (position).getId ()).equals (etSelectDepartment.getTag ()))
					name.setTextColor (mActivity.getResources ().getColor (R.color.primary));

				name.setText (departments.get (position).getName ());
				convertView.setOnClickListener (new View.OnClickListener ()
				{
					@Override
					public void onClick (View v)
					{
						// Besides updating the field and id, the tap makes this department current
						// and cascades through updateStandard before closing the dialog.
						etSelectDepartment.setText (departments.get (position).getName ());
						etSelectDepartment.setTag (departments.get (position).getId ());
						departmentName = departments.get (position).getName ();
						departmentId = departments.get (position).getId ();
						currentDepartment = departments.get (position);
						updateStandard (currentDepartment);
						dialog.dismiss ();

					}
				});
			}
			else if (mode == 2)
			{
				checkBox.setVisibility (View.VISIBLE);
				name.setText (standards.get (position).getStandardName ());
				checkBox.setOnClickListener (new View.OnClickListener ()
				{
					@Override
					public void onClick (View view)
					{
						// Checkbox taps are passed to the name so that one handler manages the
						// selection.
						name.performClick ();
					}
				});
				name.setOnClickListener (new View.OnClickListener ()
				{
					@Override
					public void onClick (View v)
					{
						// Clearing before adding keeps at most one standard selected after any
						// tap.
						selectedStandardIds.clear ();
						selectedStandardIds.add (standards.get (position).getStandardId () + "");
						notifyDataSetChanged ();

					}
				});
				// Checked state is redrawn from the selection list after each
				// notifyDataSetChanged.
				if (selectedStandardIds.contains (standards.get (position).getStandardId () + ""))
				{
					checkBox.setChecked (true);
				}
				else
				{
					checkBox.setChecked (false);
				}
			}
			else if (mode == 3)
			{
				checkBox.setVisibility (View.VISIBLE);
				if (position == 0)
				{
					name.setText ("Select All");
				}
				else
				{
					name.setText (classRooms.get (position - 1).getClassName ());
				}
				checkBox.setOnClickListener (new View.OnClickListener ()
				{
					@Override
					public void onClick (View view)
					{
						name.performClick ();
					}
				});
				name.setOnClickListener (new View.OnClickListener ()
				{
					@Override
					public void onClick (View v)
					{

						if (position == 0)
						{
							// The Select All row toggles on the current selection. A partial
							// selection becomes every classroom id, and a full selection is
							// cleared.
							boolean selectAll = selectedClassIds.size () < classRooms.size ();
							selectedClassIds.clear ();
							if (selectAll)
							{
								for (int i = 0; i < classRooms.size (); i++)
								{
									selectedClassIds.add ("" + classRooms.get (i).getClassId ());
								}

							}
							notifyDataSetChanged ();
						}
						else
						{
							// Ids are stored as strings, so the class id is turned into text
							// before being looked up, removed or added.
							if (selectedClassIds.contains ("" + classRooms.get (position - 1).getClassId ()))
								selectedClassIds.remove ("" + classRooms.get (position - 1).getClassId ());
							else
								selectedClassIds.add ("" + classRooms.get (position - 1).getClassId ());
							notifyDataSetChanged ();
						}

					}
				});
				if (position == 0)
				{
					// The header is checked only when every class is selected.
					if (selectedClassIds.size () == classRooms.size ())
					{
						checkBox.setChecked (true);
					}
					else if (selectedClassIds.size () < classRooms.size ())
					{
						checkBox.setChecked (false);
					}
				}
				else
				{

					if (selectedClassIds.contains ("" + classRooms.get (position - 1).getClassId ()))
					{
						checkBox.setChecked (true);
					}
					else
					{
						checkBox.setChecked (false);
					}
				}
			}
			else if (mode == 4)
			{
				checkBox.setVisibility (View.VISIBLE);
				if (position == 0)
				{
					name.setText ("All Subjects");
				}
				else
				{
					name.setText (subjects.get (position - 1).getSubjectName ());
				}

				checkBox.setOnClickListener (new View.OnClickListener ()
				{
					@Override
					public void onClick (View view)
					{
						name.performClick ();
					}
				});
				name.setOnClickListener (new View.OnClickListener ()
				{
					@Override
					public void onClick (View v)
					{
						if (position == 0)
						{
							boolean selectAll = selectedSubjectIds.size () < subjects.size ();
							selectedSubjectIds.clear ();
							// Works like the class header row: a partial selection becomes every
							// subject id, and a full selection is cleared.
							if (selectAll)
							{
								for (int i = 0; i < subjects.size (); i++)
								{
									selectedSubjectIds.add ("" + subjects.get (i).getSubjectId ());
								}
							}
							notifyDataSetChanged ();
						}
						else
						{
							// Each tap toggles the subject's id in the selection, compared as a
							// string.
							if (selectedSubjectIds.contains ("" + subjects.get (position - 1).getSubjectId ()))
								selectedSubjectIds.remove ("" + subjects.get (position - 1).getSubjectId ());
							else
								selectedSubjectIds.add ("" + subjects.get (position - 1).getSubjectId ());
							notifyDataSetChanged ();
						}

					}
				});
				if (position == 0)
				{
					// The header is checked only when every subject is selected.
					if (selectedSubjectIds.size () == subjects.size ())
					{
						checkBox.setChecked (true);
					}
					else if (selectedSubjectIds.size () < subjects.size ())
					{
						checkBox.setChecked (false);
					}
				}
				else
				{

					if (selectedSubjectIds.contains ("" + subjects.get (position - 1).getSubjectId ()))
					{
						checkBox.setChecked (true);
					}
					else
					{
						checkBox.setChecked (false);
					}
				}
			}
			return convertView;
		}

		public List <String> getSelectedClassIds ()
		{
			// Returns the live list rather than a copy; the class OK handler assigns it straight
			// to the activity's field.
			return selectedClassIds;
		}

		public List <String> getSelectedSubjectIds ()
		{
			return selectedSubjectIds;
		}


		public List <String> getSelectedStandardIds ()
		{
			return selectedStandardIds;
		}
	}
}
