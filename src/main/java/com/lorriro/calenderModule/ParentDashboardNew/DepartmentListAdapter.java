/*
 * Lists departments that can be downloaded for offline use, each row with download, refresh,
 * failure and progress controls. Each row comes from an OfflineSyncState, whose getSyncToken is
 * shown as the department name and whose getSyncCount is sent as the department id. A tap on
 * download starts DepartmentDownloadService with the institute, user, year, row position and
 * result receiver, then shows a percentage driven by a timer. While the adapter is in its first
 * instance state, rows whose id appears in the stored institute exams get a refresh icon.
 * updateAdapter ends that state, so later binds skip the check.
 */
package com.lorriro.calenderModule.ParentDashboardNew;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.services.DepartmentDownloadService;
import com.lorriro.services.ResultForwardReceiver;
import com.myclasscampus.lorriro.R;

import app.inquiry.listener.ItemClickListener;
import app.model.OfflineDepartmentResponse;
import app.model.OfflineSyncState;
import app.model.OfflineUserInfo;
import app.model.YearMapping;
import app.storage.prefs.PrefsHelper;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DepartmentListAdapter extends RecyclerView.Adapter<DepartmentListAdapter.DepartmentListRowHolder> {


    /**
     * Holds the timer from the latest download tap; each tap replaces the reference.
     */
    public CountDownTimer countDownTimer;
    int[] progressPositions;
    int percentage = 0;
    List<OfflineSyncState> downloadDepartmentDatas;
    List<Integer> integerList;
    private String TAG = DepartmentListAdapter.class.getSimpleName();
    private Context context;
    RealmList<OfflineUserInfo> departmentList;
    private ItemClickListener listener;
    private String i_id, user_id;
    private int year_id;
    /**
     * Starts as the constructor argument and becomes false on the first updateAdapter call;
     * decides whether binds compare rows with the stored exam data.
     */
    private Boolean IsNewInstance;
    private ResultForwardReceiver mReceiver;

    public DepartmentListAdapter(Context context, RealmList<OfflineUserInfo> departmentList, List<OfflineSyncState> downloadDepartmentDatas,
                                 ItemClickListener listener, String i_id, String user_id, int year_id, ResultForwardReceiver mReceiver,
                                 boolean isNewInstance) {
        this.departmentList = departmentList;
        this.downloadDepartmentDatas = downloadDepartmentDatas;
        this.context = context;
        this.listener = listener;
        this.i_id = i_id;
        this.user_id = user_id;
        this.year_id = year_id;
        this.mReceiver = mReceiver;
        this.IsNewInstance = isNewInstance;
        integerList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (downloadDepartmentDatas != null) ? downloadDepartmentDatas.size() : 0;
    }

    /**
     * Replaces the row data and clears IsNewInstance, so the stored-data check in onBindViewHolder
     * stops running.
     */
    public void updateAdapter(List<OfflineSyncState> downloadDepartmentDatas) {
        IsNewInstance = false;
        this.downloadDepartmentDatas = downloadDepartmentDatas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final DepartmentListRowHolder holder, final int position) {

        holder.txtDepartmentTitle.setText(downloadDepartmentDatas.get(position).getSyncToken());

        // The institute_id preference must hold an integer string; Integer.valueOf throws
        // NumberFormatException for the empty default.
        int instituteId = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        DatabaseHelper database = new DatabaseHelper();
        RealmResults<YearMapping> instituteExams = database.getInstituteExams(instituteId);

        // Each row starts with the download icon, then every item of every stored exam mapping is
        // scanned. If an item's id equals the row's sync count and the row's version differs from
        // its position, the row switches to refresh. Example: row 2 with sync count 7 and version
        // 0 switches if any stored item has id 7.
        if (IsNewInstance) {
            holder.imgRefreshData.setVisibility(View.GONE);
            holder.imgDownloadButton.setVisibility(View.VISIBLE);
            for (int j = 0; j < instituteExams.size(); j++) {
                RealmList<OfflineDepartmentResponse> attendance = instituteExams.get(j).getItems();

                for (int k = 0; k < attendance.size(); k++) {
                    if (attendance.get(k).getId() == downloadDepartmentDatas.get(position).getSyncCount()) {

                        if (downloadDepartmentDatas.get(position).getVersion() != position) {
                            holder.imgRefreshData.setVisibility(View.VISIBLE);
                            holder.imgDownloadButton.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // Tapping the failure icon only shows the download icon again; the download itself starts
        // on the next tap of that icon.
        holder.imgDownloadFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.imgDownloadButton.setVisibility(View.VISIBLE);
                holder.imgDownloadFailed.setVisibility(View.GONE);
            }
        });

        // Refresh reuses the download handler by clicking the download button, so both paths start
        // the service the same way.
        holder.imgRefreshData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.imgDownloadButton.performClick();
                holder.imgRefreshData.setVisibility(View.GONE);
            }
        });
        holder.imgDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position and receiver go to the service with the other extras, so its
                // results can be matched to this row.
                Intent intent = new Intent(context, DepartmentDownloadService.class);
                intent.putExtra("i_id", i_id);
                intent.putExtra("user_id", user_id);
                intent.putExtra("year_id", year_id);
                intent.putExtra("position", position);
                intent.putExtra("receiver", mReceiver);
                intent.putExtra("departmentName", downloadDepartmentDatas.get(position).getSyncToken());
                intent.putExtra("department_id", downloadDepartmentDatas.get(position).getSyncCount());
                context.startService(intent);
                Toast.makeText(context, R.string.download_started, Toast.LENGTH_SHORT).show();
                Toast.makeText(context, "" + downloadDepartmentDatas.get(position).getSyncToken(), Toast.LENGTH_SHORT).show();
                holder.imgDownloadButton.setVisibility(View.GONE);
                holder.progressBarDownload.setVisibility(View.VISIBLE);
                holder.txtDownloadPercentage.setVisibility(View.VISIBLE);
                holder.txtDownloadPercentage.setText("0");

                // Shows a time-based progress value while the service downloads.
                countDownTimer = new CountDownTimer(9500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Shows elapsed hundredths of the 9500 ms span: the first tick gives 0,
                        // 1000 ms elapsed gives 10, and the last tick, with about 500 ms left,
                        // gives about 90; onFinish leaves the text as it is.
                        holder.txtDownloadPercentage.setText( (9500 - millisUntilFinished) / 100 + "");
                    }

                    @Override
                    public void onFinish() {
                    }
                }.start();

            }
        });
    }

    @Override
    public DepartmentListRowHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.department_row_holder, parent, false);
        return new DepartmentListRowHolder(view);
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    public class DepartmentListRowHolder extends RecyclerView.ViewHolder {
        ImageView imgDownloadButton;
        ImageView imgDownloadSuccess;
        ImageView imgDownloadFailed, imgRefreshData;
        TextView txtDepartmentTitle;
        TextView txtDownloadPercentage;
        ProgressBar progressBarDownload;


        public DepartmentListRowHolder(View itemView) {
            super(itemView);
            imgDownloadButton = (ImageView) itemView.findViewById(R.id.imgDownloadButton);
            imgDownloadSuccess = (ImageView) itemView.findViewById(R.id.imgDownloadSuccess);
            imgDownloadFailed = (ImageView) itemView.findViewById(R.id.imgDownloadFailed);
            imgRefreshData = (ImageView) itemView.findViewById(R.id.imgRefreshData);
            txtDepartmentTitle = (TextView) itemView.findViewById(R.id.txtDepartmentTitle);
            txtDownloadPercentage = (TextView) itemView.findViewById(R.id.txtDownloadPercentage);
            progressBarDownload = (ProgressBar) itemView.findViewById(R.id.progressBarDownload);

        }
    }
}
