/*
 * Fills a RecyclerView with one row per time-table slot. Each row shows the slot's time and a
 * class or faculty label, and for regular lessons an inner block with the subject, a nested lesson
 * list and the first homework and classwork titles. onBindViewHolder records the row's slot in
 * valueMap, appends to two static lists, builds the inner block and installs a click listener.
 * openLessonDetails later reads valueMap to pack titles and attachments as JSON strings into an
 * Intent for LessonDetailsInfoActivity. Static viewMode, selectedFacultyId and selectedDate on
 * LessonPlannerTimeTableListActivity steer the label and the extras.
 */
package com.lorriro.lessonPlanner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.GraphRequest;
import com.google.gson.Gson;
import com.lorriro.lessonPlanner.activity.LessonDetailsInfoActivity;
import com.lorriro.lessonPlanner.activity.LessonPlannerTimeTableListActivity;
import com.lorriro.model.LessonPlanLecturesModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomLessonTimeTableListAdapter extends RecyclerView.Adapter<CustomLessonTimeTableListAdapter.LessonTimeTableViewHolder> {
    /**
     * Homework title of the row last bound. It is "" when the first homework title is null and
     * null when the slot has no homework.
     */
    private String homeworkString = null;
    /**
     * Classwork title of the row last bound. Unlike the homework field, a null title leaves this
     * null too.
     */
    private String classworkString = null;
    /**
     * Static, so it is shared by every adapter instance and readable from other classes. Each bind
     * appends every slot of timeTables, and nothing in this class removes entries.
     */
    public static ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean> timeTableEntries = new ArrayList<>();
    private ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean> timeTables = new ArrayList<>();
    private ArrayList<String> lessonIds = new ArrayList<>();
    /**
     * Static list that gains the bound slot's classroom timeslot id on every bind, so a slot bound
     * twice appears twice.
     */
    public static ArrayList<String> classroomTimeslotIds = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<LessonPlanLecturesModel.DataBean> dataBeans;
    private LessonPlanLecturesModel.DataBean.TimetableListBean.HomeworkBean homeworkBean = new LessonPlanLecturesModel.DataBean.TimetableListBean.HomeworkBean();
    /**
     * Reassigned for every slot during a bind and left as the slot at the bound position, which
     * the status check reads.
     */
    private LessonPlanLecturesModel.DataBean.TimetableListBean currentTimeTable;
    private String tag;
    private LayoutCallback listener;
    private ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.HomeworkBean> homeworkBeanArrayList = new ArrayList<>();
    private ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.ClassworkBean> classworkBeanArrayList = new ArrayList<>();
    /**
     * Inner-block views of the row being bound. They are replaced on each bind, so afterwards they
     * refer to the most recently bound row's views.
     */
    public TextView homeworkView;
    private CardView homeworkCardView;
    public TextView classWorkView;
    private CardView classWorkCardView;
    /**
     * Slot per adapter position, filled during binding and read by the homework and classwork
     * display and by openLessonDetails. An entry exists only once its position has been bound.
     */
    private HashMap<Integer, LessonPlanLecturesModel.DataBean.TimetableListBean> valueMap = new HashMap<>();

    /**
     * Keeps only context, dataBeans, tag, timeTables and listener. timeTables is held by reference
     * and sets the row count.
     */
    public CustomLessonTimeTableListAdapter(Context context, ArrayList<LessonPlanLecturesModel.DataBean> dataBeans, ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean> timeTables,
                                            ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean> lessonBeans, String tag, String all, Boolean onClickEvent, int lessonPosition, LayoutCallback listener) {
        this.context = context;
        this.dataBeans = dataBeans;
        inflater = LayoutInflater.from(context);
        this.tag = tag;
        this.timeTables = timeTables;
        this.listener = listener;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final LessonTimeTableViewHolder holder, int position) {
        holder.txtTimeTableTiming.setText(timeTables.get(position).getTime());//Timings

        // Removes the inner block a recycled row may still hold before a new one can be added.
        holder.linearTimeTableDataContainer.removeAllViews();
        Log.d("TAG", "#####onBindViewHolder: "+tag);

        //TimeTable Inside Lesson
            if (timeTables.size()>0){
                // getItemCount returns timeTables.size(), so binding happens only when this list
                // is non-empty, and the valueMap lookup just below finds the entry put here.
                valueMap.put(position,timeTables.get(position));
                Log.d(GraphRequest.TAG, "arrayTimeTableListing: "+timeTables.get(position).getHomework());

            }
        Log.d(GraphRequest.TAG, "## valueMap ViewHolder >> "+valueMap.get(position).getHomework());
        // This walks every slot, not only the one at position. Afterwards currentTimeTable is
        // set to the slot at position, and that slot decides whether the lesson block is
        // shown below.
        for (int i=0; i<timeTables.size(); i++) {
            currentTimeTable = timeTables.get(i);
            Log.d("TAG", "##@@arrayList: "+dataBeans.size());


            timeTableEntries.add(timeTables.get(i));

            // Collects the lesson id of every lesson in every slot, and does so again on each
            // bind.
            for (int y =0; y<timeTables.get(i).getLesson().size(); y++){
                if (timeTables.get(i).getLesson().size()!=0)
                    lessonIds.add(String.valueOf(timeTables.get(i).getLesson().get(y).getLesson_id()));
                else
                    lessonIds.add("");
            }

        }
        currentTimeTable = timeTables.get(position);
        Log.d("TAG", "##@@timeTableArrayList: "+timeTableEntries.size());

        classroomTimeslotIds.add(timeTables.get(position).getClassroom_timeslot_id());

        //Lesson InnerDetails Item Layout
        View lessonInnerItemView = LayoutInflater.from(context).inflate(R.layout.single_lesson_planner_subject_topic_item, null);
        RecyclerView lessonDataRecycler = lessonInnerItemView.findViewById(R.id.recyclerViewTopicData);
        TextView subName = lessonInnerItemView.findViewById(R.id.txtTimeTableSubjectName);
        classWorkCardView = lessonInnerItemView.findViewById(R.id.cardViewClassworkContainer);
        homeworkCardView = lessonInnerItemView.findViewById(R.id.cardViewHomeworkContainer);
        classWorkView = lessonInnerItemView.findViewById(R.id.txtClassworkDataa);
        homeworkView = lessonInnerItemView.findViewById(R.id.txtHomeworkDataa);

        subName.setText(timeTables.get(position).getSubject());

        // The lesson list is only shown when this row's slot is a regular lesson
        if (!currentTimeTable.getStatus().equalsIgnoreCase("holiday")
                && !currentTimeTable.getStatus().equalsIgnoreCase("proxy")
                && !currentTimeTable.getStatus().equalsIgnoreCase("event")
                && !currentTimeTable.getStatus().equalsIgnoreCase("break")
                && !currentTimeTable.getStatus().equalsIgnoreCase("Not Assigned")
        ) {
            // Nested list of this slot's lessons. The cast needs getLesson() to return an
            // ArrayList at runtime. A tap on any lesson is forwarded as a click on the whole row.
            CustomLessonDataListAdapter lessonDataListAdapter = new CustomLessonDataListAdapter(context, (ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean>) timeTables.get(position).getLesson(), new CustomLessonDataListAdapter.LessonClickListener() {
                @Override
                public void onLessonClick() {
                    //Recycler Lesson Clicked
                    holder.itemView.performClick();
                }
            });

            lessonDataRecycler.setAdapter(lessonDataListAdapter);
            // The only place the inner block is attached, once per bind.
            holder.linearTimeTableDataContainer.addView(lessonInnerItemView);

        }

        // viewMode 1 shows the class; any other value shows the faculty name. An empty value is
        // shown as "NA".
        if (LessonPlannerTimeTableListActivity.viewMode==1) {

            if (timeTables.get(position).getClassX().equals(""))
                holder.txtUser.setText("Class - NA ");
            else
                holder.txtUser.setText("Class - "+timeTables.get(position).getClassX());

        }
        else {

            if (timeTables.get(position).getName().equals(""))
                holder.txtUser.setText("Faculty - NA ");
            else
                holder.txtUser.setText("Faculty - "+timeTables.get(position).getName());
        }

            Log.d("TAG", "#########onClick: "+position);
            Gson gson = new Gson();
            // Example: with three slots, the first bind appends entries at indices 0 to 2 in slot
            // order, so get(position) returns the slot at position. Every later bind appends three
            // more after them.
            String jsonString = gson.toJson(timeTableEntries.get(position).getAll_lessons());
            String jsonDataString = "";
           if (timeTableEntries.get(position).getLesson().size()>0)
            {
                jsonDataString = gson.toJson(timeTableEntries.get(position).getLesson());
            }

            // Homework display: every loop pass reads entry 0, so with three homework items the
            // title shown is the first one's.
            if (valueMap.containsKey(position))
                if (valueMap.get(position).getHomework().size()>0) {
                    if (valueMap.get(position).getHomework().size()>0) {
                        for(int x = 0; x< valueMap.get(position).getHomework().size(); x++){
                             // Gson turns the title into a quoted JSON string, and removeString
                             // strips it back down. The null check matters because
                             // gson.toJson(null) gives the text null, which would otherwise be
                             // displayed.
                             homeworkString = valueMap.get(position).getHomework().get(0).getHomeworkTitle() == null ? "" : removeString(gson.toJson(valueMap.get(position).getHomework().get(0).getHomeworkTitle()));
                            Log.d(GraphRequest.TAG, "onBindViewHolder: homeWorkString >>"+homeworkString);
                        }

                        // An empty title hides both the text and its card. A null title was turned
                        // into "" above.
                        if(homeworkString.equals("")) {

                            homeworkView.setVisibility(View.GONE);
                            homeworkCardView.setVisibility(View.GONE);
                        }
                        else {
                            homeworkView.setVisibility(View.VISIBLE);
                            homeworkView.setText(homeworkString);
                            homeworkCardView.setVisibility(View.VISIBLE);
                        }

                    }

                    // Attachments on the first homework item keep the card visible even when its
                    // title is empty and the text view is hidden.
                    if (valueMap.get(position).getHomework().get(0).getHomeworkAttachments().size()>0) {
                        String homeWorkAttachmentArray = gson.toJson(valueMap.get(position).getHomework().get(0).getHomeworkAttachments());
                        homeworkCardView.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    // With no homework, the card is hidden and the shared field is reset to null.
                    homeworkCardView.setVisibility(View.GONE);
                    homeworkString = null;
                }


            if (valueMap.containsKey(position))
                if (valueMap.get(position).getClasswork().size()>0) {
                    if (valueMap.get(position).getClasswork().size()>0) {
                        for(int x = 0; x<valueMap.get(position).getClasswork().size(); x++){
                            // A null classwork title gives null rather than "", and the check
                            // below treats both alike.
                            classworkString = valueMap.get(position).getClasswork().get(0).getClassworkTitle() == null ? null : removeString(gson.toJson(valueMap.get(position).getClasswork().get(0).getClassworkTitle()));
                            Log.d(GraphRequest.TAG, "onBindViewHolder: classworkString >>"+classworkString);
                        }

                        if(classworkString == null || classworkString.equalsIgnoreCase("")){
                            classWorkView.setVisibility(View.GONE);
                            classWorkCardView.setVisibility(View.GONE);
                        }
                        else {
                            classWorkView.setVisibility(View.VISIBLE);
                            classWorkView.setText(classworkString);
                            classWorkCardView.setVisibility(View.VISIBLE);
                        }

                    }

                    // As with homework, attachments alone make the classwork card visible.
                    if (valueMap.get(position).getClasswork().get(0).getClassworkAttachments().size()>0) {
                        String classWorkAttachmentArray = gson.toJson(valueMap.get(position).getClasswork().get(0).getClassworkAttachments());
                        classWorkCardView.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    classWorkCardView.setVisibility(View.GONE);
                    classworkString = null;
                }

            Log.d(GraphRequest.TAG, "## valueMap onBindViewHolder >> "+valueMap.get(position).getHomework());

        //Lesson Class Onclick
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LessonPlannerTimeTableListActivity.viewMode == 1) {
                    if (!timeTables.get(position).getClassX().equalsIgnoreCase("")) {
                        openLessonDetails(position,gson);
                    }
                }
                else{
                    if (!timeTables.get(position).getName().equalsIgnoreCase("")) {
                       openLessonDetails(position,gson);
                    }
                }
            }
        });
        // Runs on every bind and hands the callback this row's background layout and outer
        // container.
        listener.onContainersBound(holder.bgLayout,holder.linearTimeTableParent);
    }

    /**
     * Builds and starts the details screen for a row. The first homework and classwork titles get
     * the same newline and quote cleanup as removeString, inlined, and stay null when the title is
     * null or the list is empty. The attachments of those first entries become JSON array strings,
     * or else stay null. The whole timeTables list is sent as JSON under "TimeTableModal", with
     * the row index under "lessonPosition".
     */
    private void openLessonDetails(int position,Gson gson) {
        String jsonString = new Gson().toJson(timeTables);
        String jsonHomeWorkString = null;
        String jsonClassWorkString = null;
        String homeWorkAttachmentArray = null;
        String classWorkAttachmentArray = null;

        if (valueMap.containsKey(position))
            if (valueMap.get(position).getHomework().size()>0) {
                if (valueMap.get(position).getHomework().size() > 0) {
                    for (int x = 0; x < valueMap.get(position).getHomework().size(); x++) {
                        String homeWorkString = gson.toJson(valueMap.get(position).getHomework().get(0).getHomeworkTitle());
                        // The null check keeps the extra null rather than the text null that
                        // gson.toJson(null) would produce.
                        jsonHomeWorkString = valueMap.get(position).getHomework().get(0).getHomeworkTitle() == null ? null : homeWorkString.replaceAll("\\\\n", " ").replaceAll("\"", "");

                        Log.d(GraphRequest.TAG, "## valueMap onClick >> " + valueMap.get(position).getHomework().get(x).getHomeworkTitle());
                    }
                }
                if (valueMap.get(position).getHomework().get(0).getHomeworkAttachments().size()>0) {
                    homeWorkAttachmentArray = gson.toJson(valueMap.get(position).getHomework().get(0).getHomeworkAttachments());

                }
            }

        if (valueMap.containsKey(position))
            if (valueMap.get(position).getClasswork().size()>0) {

                if (valueMap.get(position).getClasswork().size() > 0) {
                    for (int x = 0; x < valueMap.get(position).getClasswork().size(); x++) {
                        if (valueMap.get(position).getClasswork().size() > 0) {
                            String classWorkString = gson.toJson(valueMap.get(position).getClasswork().get(0).getClassworkTitle());
                            // The same guard as for homework: a null classwork title stays null
                            // instead of becoming the text null.
                            jsonClassWorkString = valueMap.get(position).getClasswork().get(0).getClassworkTitle() == null ? null : classWorkString.replaceAll("\\\\n", " ").replaceAll("\"", "");
                            Log.d(GraphRequest.TAG, "onClick: jsonClassWorkString >> " + jsonClassWorkString);

                        }
                    }

                    if (valueMap.get(position).getClasswork().get(0).getClassworkAttachments().size() > 0) {
                        classWorkAttachmentArray = gson.toJson(valueMap.get(position).getClasswork().get(0).getClassworkAttachments());

                    }
                }
            }
        // homeWorkTitle, classWorkTitle and both attachment extras may each be null.
        Intent intent = new Intent(context, LessonDetailsInfoActivity.class);

        // Faculty id and date are read from the list activity's static fields at tap time, not at
        // bind time.
        intent.putExtra("facultyId",LessonPlannerTimeTableListActivity.selectedFacultyId);
        intent.putExtra("homeWorkTitle",jsonHomeWorkString);
        Log.d(GraphRequest.TAG, "onClick: jsonHomeWorkString >> "+jsonHomeWorkString);
        Log.d(GraphRequest.TAG, "onClick: jsonClassWorkString >> "+jsonClassWorkString);
        intent.putExtra("classWorkTitle",jsonClassWorkString);
        intent.putExtra("lessonPosition",position);
        intent.putExtra("homeWorkAttachmentArray",homeWorkAttachmentArray);
        intent.putExtra("classWorkAttachmentArray",classWorkAttachmentArray);
        intent.putExtra("date", LessonPlannerTimeTableListActivity.selectedDate);
        intent.putExtra("TimeTableModal", jsonString);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return timeTables.size();
    }

    @Override
    public LessonTimeTableViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflated against the RecyclerView with attachToRoot false, so the row keeps its XML
        // layout params and RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.single_lesson_plan_data_item, viewGroup , false);
        return new LessonTimeTableViewHolder(view);
    }

    /**
     * Cleans a Gson-encoded string for display. The first regex matches a literal backslash
     * followed by n and replaces it with a space, and every double quote is then removed. For
     * example, the JSON text "Read\nit" becomes Read it. Callers check for a null title first.
     */
    public String removeString(String jsonString){
        Log.d(GraphRequest.TAG, "removeString: jsonString >> "+jsonString);
        return jsonString.replaceAll("\\\\n", " ").replaceAll("\"", "");
    }
    public static class LessonTimeTableViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linearLessonPlannerDataContainer)
        LinearLayout linearLessonPlannerDataContainer;

        @BindView(R.id.txtTimeTableTiming)
        TextView txtTimeTableTiming;


        @BindView(R.id.txtClassworkData)
        TextView txtClassworkData;


        @BindView(R.id.txtHomeworkData)
        TextView txtHomeworkData;


        @BindView(R.id.linearTimeTableDataContainer)
        LinearLayout linearTimeTableDataContainer;

        @BindView(R.id.linearTimeTableParent)
        LinearLayout linearTimeTableParent;

        @BindView(R.id.txtUser)
        TextView txtUser;

        @BindView(R.id.bgLayout)
        CoordinatorLayout bgLayout;

        public LessonTimeTableViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Called at the end of every bind with that row's CoordinatorLayout and outer LinearLayout.
     */
    public interface LayoutCallback {
        void onContainersBound(CoordinatorLayout coordinatorLayout,LinearLayout linearLayout);
    }
}
