/*
 * Backs a list of attendance history entries, one row per class, showing whether attendance was
 * taken and, if so, the faculty, subject, time and three totals. attendanceHistoryModelsList is
 * what the list shows, and tempArrayList is a full copy taken at construction; filter rebuilds the
 * shown list from that copy, and clear empties both. Tapping a row's button packs the entry into a
 * result Intent, stores its department id and serialised documents in PrefsHelper, and finishes
 * the host activity with RESULT_OK. The more icon opens a popup whose delete item asks for
 * confirmation before passing the entry to the OnDeleteAttendance callback.
 */
package com.lorriro.calenderModule.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.lorriro.calenderModule.AttendanceActivity;
import com.lorriro.model.AttendanceHistoryModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.google.gson.Gson;
import app.storage.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterAdminView extends BaseAdapter
{
    /**
     * Host activity, used for strings, colours and dialogs, and as the activity whose result is
     * set and which is finished when a row is chosen.
     */
    private Activity context;
    /**
     * Holds the caller's list by reference, not a copy, so clear and filter also change the list
     * the caller passed in.
     */
    private List<AttendanceHistoryModel> attendanceHistoryModelsList;
    /**
     * Snapshot of every entry as passed to the constructor; filter always searches this copy, so
     * entries filtered out can be brought back.
     */
    private ArrayList<AttendanceHistoryModel> tempArrayList;
    private LayoutInflater inflater = null;
    private boolean isStandardAvailable;
    private String TAG = "AdapterAdminView";
    /**
     * One popup shared by all rows, kept so a second tap on a more icon can close the popup that
     * is already open.
     */
    private PopupWindow pWindow;
    private int mlimit = 10;
    private OnDeleteAttendance onDeleteAttendance;
    /**
     * The snapshot is taken here, so entries added to the caller's list later are not searched by
     * filter unless the adapter is rebuilt.
     */
    public AdapterAdminView(Activity activity, List<AttendanceHistoryModel> data, String todaysDate, boolean callService, OnDeleteAttendance onDeleteAttendance, boolean isStandardAvailable)
    {
        this.attendanceHistoryModelsList = data;
        this.tempArrayList = new ArrayList<>();
        this.tempArrayList.addAll(attendanceHistoryModelsList);
        this.context = activity;
        this.onDeleteAttendance = onDeleteAttendance;
        this.isStandardAvailable = isStandardAvailable;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return attendanceHistoryModelsList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return attendanceHistoryModelsList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Empties the snapshot as well, so a later filter, even with empty text, shows nothing until a
     * new adapter is made.
     */
    public void clear()
    {
        attendanceHistoryModelsList.clear();
        tempArrayList.clear();
        notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match on class name or creator; for example "ma" keeps an entry
     * with class "Maths" or creator "Mahesh", and empty text restores every snapshot entry. Class
     * name must not be null, while a null creator is simply skipped.
     */
    public void filter(String charText)
    {
        // The search text is lowercased once in the default locale, and each field is lowercased
        // the same way before comparing.
        charText = charText.toLowerCase(Locale.getDefault());
        // The shown list is emptied first, so each call starts from the snapshot instead of
        // narrowing the previous result.
        attendanceHistoryModelsList.clear();
        if (charText.length() == 0)
        {
            attendanceHistoryModelsList.addAll(tempArrayList);
        }
        else
        {
            for (AttendanceHistoryModel wp : this.tempArrayList)
            {
                if (wp.getClass_name().toLowerCase(Locale.getDefault()).contains(charText) || (wp.getCreated_by() != null && wp.getCreated_by().toLowerCase(Locale.getDefault()).contains(charText)))
                {
                    this.attendanceHistoryModelsList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        final View row;

        // Reuses a recycled row when one is given, which is why every view below has to be reset
        // for the current entry.
        if (convertView == null)
        {
            row = inflater.inflate(R.layout.element_admin_view, parent, false);
        }
        else
        {
            row = convertView;
        }
        final TextView tvElementAdminViewClass = row.findViewById(R.id.tvElementAdminViewClass);
        Button btElementAdminViewTake = row.findViewById(R.id.btElementAdminViewTake);
        TextView tvElementDiscussionListItemLike = row.findViewById(R.id.tvElementDiscussionListItemLike);
        TextView tvElementDiscussionListItemLike1 = row.findViewById(R.id.tvElementDiscussionListItemLike1);
        TextView tvElementDiscussionListItemDate = row.findViewById(R.id.tvElementAdminViewDate);
        TextView tvElementDiscussionListItemLike2 = row.findViewById(R.id.tvElementDiscussionListItemLike2);
        TextView tvElementFaculty = row.findViewById(R.id.tvElementFaculty);
        TextView tvElementSubject = row.findViewById(R.id.tvElementSubject);

        tvElementAdminViewClass.setText(attendanceHistoryModelsList.get(position).getClass_name());
        // The class id is kept in the tag so the click handler can read it back as the class_id
        // extra.
        tvElementAdminViewClass.setTag(attendanceHistoryModelsList.get(position).getClass_id());
        // An attendance_taken of 0 means not yet taken: red take button, faculty and subject
        // hidden, and the date and totals blanked so a recycled row keeps no values from another
        // entry.
        if (attendanceHistoryModelsList.get(position).getAttendance_taken() == 0)
        {
            btElementAdminViewTake.setText(context.getString(R.string.attendanceHistoryTake));
            btElementAdminViewTake.setBackgroundColor(ContextCompat.getColor(context, R.color.light_red));
            tvElementFaculty.setVisibility(View.GONE);
            tvElementSubject.setVisibility(View.GONE);
            tvElementDiscussionListItemDate.setText("");
            tvElementDiscussionListItemLike.setText("");
            tvElementDiscussionListItemLike1.setText("");
            tvElementDiscussionListItemLike2.setText("");
        }
        else
        {
            // The faculty line is shown only when the creator is neither null nor empty.
            if (attendanceHistoryModelsList.get(position).getCreated_by() != null && !attendanceHistoryModelsList.get(position).getCreated_by().equalsIgnoreCase(""))
            {
                tvElementFaculty.setVisibility(View.VISIBLE);
                tvElementFaculty.setText(context.getString(R.string.attendanceHistoryFaculty) + attendanceHistoryModelsList.get(position).getCreated_by());
            }
            else
            {
                tvElementFaculty.setVisibility(View.GONE);
            }
            // Shown only when the subject name is non-blank after trimming; the name itself must
            // not be null.
            if (!attendanceHistoryModelsList.get(position).getSubject_name().trim().equalsIgnoreCase(""))
            {
                tvElementSubject.setVisibility(View.VISIBLE);
                tvElementSubject.setText(context.getString(R.string.attendanceHistorySubject) + attendanceHistoryModelsList.get(position).getSubject_name());
            }
            else
            {
                tvElementSubject.setVisibility(View.GONE);
            }
            // A time equal to the all-zero date-time string is shown blank; any other time is
            // shown as received.
            tvElementDiscussionListItemDate.setText(attendanceHistoryModelsList.get(position).getTime().equalsIgnoreCase("0000-00-00 00:00:00") ? "" : attendanceHistoryModelsList.get(position).getTime());
            // Empty-string concatenation turns the numeric totals into text; total_a, total_p and
            // total_l go to three separate views.
            tvElementDiscussionListItemLike1.setText("" + attendanceHistoryModelsList.get(position).getTotal_a());
            tvElementDiscussionListItemLike.setText("" + attendanceHistoryModelsList.get(position).getTotal_p());
            tvElementDiscussionListItemLike2.setText("" + attendanceHistoryModelsList.get(position).getTotal_l());
            btElementAdminViewTake.setText(context.getString(R.string.attendanceHistoryTaken));
            btElementAdminViewTake.setBackgroundColor(ContextCompat.getColor(context, R.color.green_dark));
        }

        btElementAdminViewTake.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Gson gs = new Gson();
                ArrayList<Object> pojoList = new ArrayList<>();
                // The document array is copied into a plain list before serialising; a null array
                // leaves the list empty, as the attachment icon check below also tolerates null.
                if (attendanceHistoryModelsList.get(position).getDocument_array() != null)
                {
                    pojoList.addAll(attendanceHistoryModelsList.get(position).getDocument_array());
                }
                // A null or empty document list serialises to the JSON "[]", so documentData is
                // always a JSON array string.
                String hdmrArray = gs.toJson(pojoList);
                // Hands the selected attendance back to the calling activity
                Intent returnIntent = new Intent(context, AttendanceActivity.class)
                        .putExtra("class_name", tvElementAdminViewClass.getText().toString())
                        .putExtra("class_id", tvElementAdminViewClass.getTag().toString())
                        .putExtra("date", attendanceHistoryModelsList.get(position).getReal_time())
                        .putExtra("check", true)
                        .putExtra("subject_name", attendanceHistoryModelsList.get(position).getSubject_name())
                        .putExtra("subject_id", attendanceHistoryModelsList.get(position).getSubject_id())
                        .putExtra("creator", attendanceHistoryModelsList.get(position).getCreated_by())
                        .putExtra("creator_id", attendanceHistoryModelsList.get(position).getCreated_id())
                        .putExtra("standard_id", attendanceHistoryModelsList.get(position).getStandard_id())
                        .putExtra("standard_name", attendanceHistoryModelsList.get(position).getStandard_name())
                        .putExtra("timestamp_key", attendanceHistoryModelsList.get(position).getTimestamp_key())
                        .putExtra("caption", attendanceHistoryModelsList.get(position).getCaption())
                        .putExtra("departmentName", attendanceHistoryModelsList.get(position).getDepartmentName())
                        .putExtra("departmentId", attendanceHistoryModelsList.get(position).getDepartment_id())
                        .putExtra("isStandardAvailable", isStandardAvailable)
                        .putExtra("documentData", hdmrArray);
                // The department id and document JSON are also stored in preferences, so they can
                // be read without this Intent.
                PrefsHelper.putString("departmentIDAttendance", String.valueOf(attendanceHistoryModelsList.get(position).getDepartment_id()));
                PrefsHelper.putString("documentData", hdmrArray);
                // Persists both preference values written just above.
                PrefsHelper.save();
                // The result is set before finish so the Intent is delivered to the activity that
                // started this one.
                context.setResult(Activity.RESULT_OK, returnIntent);
                context.finish();
            }
        });

        final ImageView imgAttachment = row.findViewById(R.id.imgAttachment);
        // The attachment icon shows only when the entry has at least one document; INVISIBLE keeps
        // its layout space so rows line up.
        if (attendanceHistoryModelsList.get(position).getDocument_array() != null && attendanceHistoryModelsList.get(position).getDocument_array().size() > 0)
        {
            imgAttachment.setVisibility(View.VISIBLE);
        }
        else
        {
            imgAttachment.setVisibility(View.INVISIBLE);
        }

        imgAttachment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });
        ImageView imgMore = row.findViewById(R.id.imgMore);
        // Set visible on every bind, so a recycled row always shows the more icon.
        imgMore.setVisibility(View.VISIBLE);
        imgMore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popUpEditDeleteSpam(attendanceHistoryModelsList.get(position), imgMore);
            }
        });
        return row;
    }

    /**
     * Works as a toggle: if the shared popup is open it is only dismissed, otherwise a new popup
     * is built and dropped below the tapped icon. The delete item hides edit and watch-list and
     * leaves removal of the entry to the callback.
     */
    public void popUpEditDeleteSpam(final AttendanceHistoryModel attendanceHistoryModel, final ImageView imgMore)
    {
        LayoutInflater layoutInflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.element_discussion_list_edit, null, false);
        if (pWindow != null && pWindow.isShowing())
        {
            pWindow.dismiss();
        }
        else
        {
            pWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            pWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            pWindow.setFocusable(true);
            // Focusable plus outside-touchable lets a touch outside the popup close it.
            pWindow.setOutsideTouchable(true);
            pWindow.showAsDropDown(imgMore);
        }
        TextView tvEdit = popupView.findViewById(R.id.tvElementDiscussionListEdit);
        TextView tvDelete = popupView.findViewById(R.id.tvElementDiscussionListDelete);
        TextView tvElementDiscussionWatchList = popupView.findViewById(R.id.tvElementDiscussionWatchList);
        tvElementDiscussionWatchList.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
        tvDelete.setVisibility(View.VISIBLE);
        tvDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The popup is closed before the confirmation dialog opens, so both are never on
                // screen together.
                pWindow.dismiss();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle(context.getString(R.string.historyAttendanceDeleteTitle));
                alertDialogBuilder
                        .setMessage(context.getString(R.string.historyAttenfanceDeleteDialog))
                        .setPositiveButton(context.getString(R.string.historyAttendanceDelete), new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                                // The adapter does not remove the entry itself; the callback's
                                // owner must update the list and refresh.
                                onDeleteAttendance.onAttendanceDeleted(attendanceHistoryModel);
                            }
                        })
                        .setNegativeButton(context.getString(R.string.historyAttendanceCancel), new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        });
                alertDialogBuilder.show();
            }
        });
    }

    /**
     * Implemented by the host to delete an entry; it is called only after the user confirms in the
     * dialog.
     */
    public interface OnDeleteAttendance
    {
        public void onAttendanceDeleted(AttendanceHistoryModel attendanceHistoryModel);
    }
}
