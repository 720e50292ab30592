/*
 * Lists scheduled exams as cards, one row per exam, where the status code and the session role
 * decide each row's label text, tint and click behaviour. Taps leave the adapter by three routes.
 * The card opens ExamScheduleDetailsListActivity with the exam as a Parcelable extra. The status
 * label and button report the exam, status and position to ExamItemSelectListener. The overflow
 * menu reports edit or delete choices to ExamItemActionListener with an action code. Each bind
 * also fills the title, description, class list and creation time, and attaches a flexbox list of
 * subject names backed by ExamScheduleListSubjectAdapter.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorriro.Utils.AppUtils;
import app.callbacks.ExamItemActionListener;
import app.callbacks.ExamItemSelectListener;
import com.lorriro.examSchedulerRevised.Utils.FButton;
import com.lorriro.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;
import com.lorriro.model.ExamScheduleExamListModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class ExamScheduleListAdapter extends RecyclerView.Adapter<ExamScheduleListAdapter.ExamListViewHolder> {
    private Context context;
    private List<ExamScheduleExamListModel.DataBean> examList;
    private ExamItemSelectListener subjectClickListener;
    private ExamItemActionListener actionListener;
    /**
     * Action code last chosen in the overflow menu and handed to ExamItemActionListener: 1 for
     * edit, 0 for delete exam, 2 for delete result. It is shared by all rows and overwritten on
     * each choice.
     */
    int menuAction = 1;
    /**
     * Set to 1 by the first card tap and not changed back, so every details screen opened
     * afterwards also receives IS_CARD_CLICK of 1.
     */
    private int isCardClick = 0;




    /**
     * The list is kept by reference, so rows reflect later changes to it once the adapter is
     * notified. Both listeners are called from row clicks and must be non-null before a tap
     * reaches them.
     */
    public ExamScheduleListAdapter(Context context, List<ExamScheduleExamListModel.DataBean> examList, ExamItemActionListener actionListener, ExamItemSelectListener subjectClickListener, int  action) {
        this.context = context;
        this.examList = examList;
        this.actionListener = actionListener;
        this.subjectClickListener = subjectClickListener;
    }

    @NonNull
    @Override
    public ExamListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_list, parent, false);
        return new ExamListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamListViewHolder holder, int position) {
        // data is the same element that examList.get(position) returns. The click listeners below
        // re-read the list with this captured position at tap time.
        ExamScheduleExamListModel.DataBean data = examList.get(position);

        // The overflow button appears only when at least one of the three menu permissions is
        // granted. This matches showPopupMenu, which hides each item whose flag is 0, so the menu
        // is not opened with all three items hidden.
        if (examList.get(position).getAction().getCan_delete() != 0 || examList.get(position).getAction().getCan_edit_exam() != 0 || examList.get(position).getAction().getCan_delete_result() != 0){
            holder.textViewOptions.setVisibility(View.VISIBLE);
        }else{
            holder.textViewOptions.setVisibility(View.GONE);
        }

        // The row itself opens the details screen. The element must be Parcelable at runtime or
        // the cast throws on tap, and it is fetched at tap time using the position captured when
        // the row was bound.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCardClick = 1;

                Intent intent = new Intent(context, ExamScheduleDetailsListActivity.class);
                intent.putExtra("ExamScheduleExamList_DATABEAN",(Parcelable) examList.get(position));
                intent.putExtra("IS_CARD_CLICK",isCardClick);
                context.startActivity(intent);
            }
        });

        // Holders are reused and some branches below hide the card or the label, so both are made
        // visible again first. Otherwise a row hidden once would stay hidden when rebound to a
        // different exam.
        holder.examListDataContaineCard.setVisibility(View.VISIBLE);
        holder.txtTypes.setVisibility(View.VISIBLE);
        // Only statuses 0 and 1 set the button, so it starts each bind as a new holder's: no
        // listener, text or tint.
        holder.btnType.setOnClickListener(null);
        holder.btnType.setText("");
        holder.btnType.setBackgroundTintList(null);
        // Only codes 0, 1, 2, 4 and 5 have branches; 3 or any unlisted code takes the default,
        // which hides the label.
        switch (data.getStatus()) {
            case 0: {
                // Publish now
                if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4") || AppUtils.SessionPrefs.getRole().equalsIgnoreCase("3")) {
                    holder.examListDataContaineCard.setVisibility(View.GONE);
                } else {
                    holder.examListDataContaineCard.setVisibility(View.VISIBLE);
                }

                // The label is made VISIBLE before the switch, so this branch only hides it when
                // publishing is not allowed.
                if(data.getAction().getCan_publish_exam() == 0){
                    holder.txtTypes.setVisibility(View.GONE);
                }
                holder.txtTypes.setText(context.getResources().getString(R.string.publish_now));

                // color change
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtTypes.setBackgroundTintList(
                            context.getResources().getColorStateList(R.color.fbutton_color_sun_flower)
                    );
                }
                holder.btnType.setText(context.getResources().getString(R.string.publish_now));

                // color change
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    holder.btnType.setBackgroundTintList(
                            context.getResources().getColorStateList(R.color.fbutton_color_sun_flower)
                    );
                }
                // Every branch sets the colour strip without a version guard, so the strip tracks
                // the status even below API 21.
                holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.fbutton_color_sun_flower));

                // elevation change
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtTypes.setElevation(8f);
                }

                // Label and button send the same callback, so either can trigger publishing.
                // data.getStatus() is read at tap time from the captured element.
                holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        subjectClickListener.onItemSelected(examList.get(position),data.getStatus(), position);
                    }
                });

                holder.btnType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        subjectClickListener.onItemSelected(examList.get(position),data.getStatus(), position);
                    }
                });
                break;
            }

            // The button gets a listener here but keeps the empty text and cleared tint from the
            // reset above.
            case 1: {
                // See result
                holder.txtTypes.setText(context.getResources().getString(R.string.see_result));

                // color change
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtTypes.setBackgroundTintList(
                            context.getResources().getColorStateList(R.color.teal_400)
                    );
                }
                holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.teal_400));

                // click listener
                holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        subjectClickListener.onItemSelected(examList.get(position),data.getStatus(), position);
                    }
                });

                holder.btnType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        subjectClickListener.onItemSelected(examList.get(position),data.getStatus(), position);
                    }
                });
                break;
            }

            case 2: {
                // Fill Marks
                if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4") || AppUtils.SessionPrefs.getRole().equalsIgnoreCase("3")) {
                    holder.txtTypes.setText(context.getResources().getString(R.string.exam_published));
                    holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.fbutton_color_carrot));

                    holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            subjectClickListener.onItemSelected(examList.get(position), data.getStatus(), position);
                        }
                    });
                } else {
                    holder.txtTypes.setText(context.getResources().getString(R.string.fill_marks));
                    holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.fbutton_color_carrot));

                    holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            subjectClickListener.onItemSelected(examList.get(position), data.getStatus(), position);
                        }
                    });
                }
                // color change
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtTypes.setBackgroundTintList(
                            context.getResources().getColorStateList(R.color.fbutton_color_carrot)
                    );
                }
                break;
            }

            case 4: {
                // Submit Result
                if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4") || AppUtils.SessionPrefs.getRole().equalsIgnoreCase("3")) {
                    holder.txtTypes.setText(context.getResources().getString(R.string.exam_published));
                    // color change
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtTypes.setBackgroundTintList(
                                context.getResources().getColorStateList(R.color.fbutton_color_carrot)
                        );
                    }
                    holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.fbutton_color_carrot));

                    holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            subjectClickListener.onItemSelected(examList.get(position), data.getStatus(), position);
                        }
                    });
                } else {
                    holder.txtTypes.setText(context.getResources().getString(R.string.submit_result));
                    // color change
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtTypes.setBackgroundTintList(
                                context.getResources().getColorStateList(R.color.cyan_400)
                        );
                    }
                    holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.cyan_400));
                    holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The toast appears after the callback on every tap, whatever the
                            // listener did with it.
                            subjectClickListener.onItemSelected(examList.get(position),data.getStatus(), position);
                            Toast.makeText(context,context.getResources().getString(R.string.need_to_fill_all_subject),Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                break;
            }

            case 5: {
                // Declare Result
                if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4") || AppUtils.SessionPrefs.getRole().equalsIgnoreCase("3")) {
                    holder.txtTypes.setText(context.getResources().getString(R.string.exam_published));
                    // color change
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtTypes.setBackgroundTintList(
                                context.getResources().getColorStateList(R.color.fbutton_color_carrot)
                        );
                    }
                    holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.fbutton_color_carrot));
                    holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            subjectClickListener.onItemSelected(examList.get(position), data.getStatus(), position);
                        }
                    });
                } else {
                    holder.txtTypes.setText(context.getResources().getString(R.string.declare_result));

                    // color change
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtTypes.setBackgroundTintList(
                                context.getResources().getColorStateList(R.color.green_700)
                        );
                    }
                    holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.green_700));
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtTypes.setElevation(8f);
                    }

                    holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            subjectClickListener.onItemSelected(examList.get(position), data.getStatus(), position);
                        }
                    });
                }
                break;
            }

            default: {
                // The label is hidden, so its text and any listener left from an earlier bind can
                // be neither seen nor tapped. Only the grey strip marks the unknown status.
                holder.txtTypes.setVisibility(View.GONE);
                holder.txtTypes.setText("No Status");
                // color change
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtTypes.setBackgroundTintList(
                            context.getResources().getColorStateList(R.color.grey_400)
                    );
                }
                holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.grey_400));
                break;
            }
        }

        holder.txtExamTitle.setText(data.getName());
        holder.txtExamDetails.setText(data.getDescription());

        // Menu permissions are read from data when the button is tapped, not when the row was
        // bound.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(holder.textViewOptions,data,position);
            }
        });

        // Relies on the list's toString form "[a, b]". Stripping the brackets leaves "a, b", so
        // classrooms 6A and 7B show as the class_ string, a space, then "6A, 7B".
        String str = data.getClassrooms().toString();
        String class_list = str.replace("[","").replace("]","");
        holder.txtClassList.setText(context.getResources().getString(R.string.class_)+" "+class_list);

        String createdDateTime = data.getCreated_at();
        // Splits on runs of whitespace and uses the first two parts. A value with no whitespace
        // has no parts[1], so the bind throws ArrayIndexOutOfBoundsException. A value with leading
        // whitespace yields an empty date.
        String[] parts = createdDateTime.split("\\s+");
        String date = parts[0];
        String time = parts[1];

        holder.txtCreatedAt.setText("• " +context.getResources().getString(R.string.created_on)+" "+ date +" "+time);

        // Each bind creates its own manager for this row's list. The value 0 is the flexbox
        // library's ROW direction and FLEX_START justification, so subject names are laid out in
        // rows from the leading edge.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);
        holder.rvSubjectList.setLayoutManager(flexboxLayoutManager);

        // A fresh inner adapter replaces the one from the holder's previous exam, so recycled rows
        // do not show old subjects.
        ExamScheduleListSubjectAdapter adapter = new ExamScheduleListSubjectAdapter(context,examList.get(position).getSubject_names());
        holder.rvSubjectList.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        if (examList == null) {
            return 0;
        } else {
            return examList.size();
        }
    }

    /**
     * Builds the overflow menu for one exam and hides each action that its permission flag
     * forbids. It then maps the chosen item to an action code for ExamItemActionListener.
     */
    public void showPopupMenu(View anchor, ExamScheduleExamListModel.DataBean data, int position) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_action, popupMenu.getMenu());

        if (data.getAction().getCan_edit_exam() == 0) {
            popupMenu.getMenu().findItem(R.id.edit).setVisible(false);
        }
        if (data.getAction().getCan_delete() == 0) {
            popupMenu.getMenu().findItem(R.id.delete_exam).setVisible(false);
        }
        if (data.getAction().getCan_delete_result() == 0) {
            popupMenu.getMenu().findItem(R.id.delete_result).setVisible(false);
        }

        // The click listener is attached after show(), yet it is still in place before any tap
        // because both run within the same UI-thread call.
        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each case records its code in menuAction before the callback, so menuAction
                // reflects the last choice made on any row.
                switch (item.getItemId()) {
                    case R.id.edit:
                        menuAction = 1;
                        actionListener.onItemAction(data, position,menuAction);
                        popupMenu.dismiss();
                        return true;
                    case R.id.delete_exam:
                        menuAction = 0;
                        actionListener.onItemAction(data, position,menuAction);
                        popupMenu.dismiss();
                        return true;

                    case R.id.delete_result:
                        menuAction = 2;
                        actionListener.onItemAction(data, position,menuAction);
                        popupMenu.dismiss();
                        return true;

                    // Any other item is consumed without calling the listener.
                    default:
                        return true;
                }
            }
        });
    }

    public class ExamListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewResult)
        LinearLayout viewResult;
        @BindView(R.id.txtTypes)
        TextView txtTypes;
        @BindView(R.id.textViewOptions)
        TextView textViewOptions;
        @BindView(R.id.txtExamTitle)
        TextView txtExamTitle;
        @BindView(R.id.txtExamDetails)
        TextView txtExamDetails;
        @BindView(R.id.txtClassList)
        TextView txtClassList;
        @BindView(R.id.txtCreatedAt)
        TextView txtCreatedAt;
        @BindView(R.id.dummyLine)
        LinearLayout dummyLine;
        @BindView(R.id.rvClassList)
        RecyclerView rvClassList;
        @BindView(R.id.rvSubjectList)
        RecyclerView rvSubjectList;
        @BindView(R.id.examListDataContaineCard)
        CardView examListDataContaineCard;
        @BindView(R.id.btnType)
        FButton btnType;
        @BindView(R.id.container)
        FrameLayout container;

        /**
         * The whole row view, kept so onBindViewHolder can wire the card tap.
         */
        View rootView;


        public ExamListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through
            // ExamScheduleListAdapter$ExamListViewHolder_ViewBinding, so a missing id fails here,
            // when the row is created.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
