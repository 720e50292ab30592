/*
 * Shows weekly-off rules in a RecyclerView, one card per rule, built from a list of week-off
 * beans. Binding resets the date area, fills role chips and class chips, builds a label from the
 * day name and rule type, and shows the day frequency. Row taps go to an ItemClickListener given
 * at construction. The more-options button opens an edit/delete popup that reports to a
 * MenuClickListener set later. The role-chip area and the menu button are shown or hidden by the
 * session role and by the holiday data's rights held by the hosting activity.
 */
package com.lorriro.holidayCalendarModule.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.lorriro.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.lorriro.holidayCalendarModule.popupMenuUtils.OnItemSelectedListener;
import com.lorriro.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.lorriro.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.lorriro.model.HolidayDataModel;
import com.myclasscampus.lorriro.R;

import java.util.Arrays;
import java.util.List;

public class AdapterWeekOff extends RecyclerView.Adapter<AdapterWeekOff.HolidayViewHolder> {

    /**
     * This context is used for inflating chips, reading strings and colours, and building the
     * popup.
     */
    private Context context;
    private List<HolidayDataModel.WeekoffDataBean> weekOffs;
    private MenuClickListener menuListener;
    private ItemClickListener clickListener;
    /**
     * This is set only when the context passed in is a HolidayCalenderActivity; it supplies the
     * update and delete rights used in onBindViewHolder.
     */
    private HolidayCalenderActivity calenderActivity;
    /**
     * One field shared by all rows. Each showMoreMenu call replaces it with a newly built menu,
     * which the item callback then dismisses.
     */
    PowerMenu powerMenu;

    public AdapterWeekOff(Context context, List<HolidayDataModel.WeekoffDataBean> weekOffs, ItemClickListener listener) {
        this.context = context;
        this.weekOffs = weekOffs;
        this.clickListener = listener;
        if(context instanceof HolidayCalenderActivity){
            calenderActivity=(HolidayCalenderActivity)context;
        }
    }

    /**
     * Called with the bean of the tapped row.
     */
    public interface ItemClickListener {
        void onItemClick(HolidayDataModel.WeekoffDataBean weekOffBean);
    }

    /**
     * Receives the clicked anchor view, the chosen menu item, the row position and that row's
     * bean, so the host can tell edit from delete and knows which week-off to act on.
     */
    public interface MenuClickListener {
        void onMenuItemClick(View v, PowerMenuItem item, int position, HolidayDataModel.WeekoffDataBean weekOffDataBean);
    }

    /**
     * Until this is set, tapping a row's more-options button does nothing, because the click
     * handler returns early.
     */
    public void setMenuListener(MenuClickListener listener) {
        this.menuListener = listener;
    }

    /**
     * Builds a popup with two items, edit then delete, styled with a fade animation, radius and
     * shadow 10 and a white background. A choice is passed on with the row's position and bean,
     * and then the popup is dismissed.
     */
    private void showMoreMenu(View v, int position, HolidayDataModel.WeekoffDataBean weekOff) {

        PowerMenu.Builder builder = new PowerMenu.Builder(context);
        builder.addItem(new PowerMenuItem(context.getResources().getString(R.string.edit), R.drawable.ic_edit_hd_new));
        builder.addItem(new PowerMenuItem(context.getResources().getString(R.string.delete), R.drawable.ic_delete_button));
        builder.setAnimation(MenuAnimation.FADE);
        builder.setMenuRadius(10f);
        builder.setMenuShadow(10f);
        builder.setTextColor(context.getResources().getColor(R.color.black));
        builder.setMenuColor(Color.WHITE);
        builder.setOnMenuItemClickListener(new OnItemSelectedListener<PowerMenuItem>() {
            @Override
            public void onItemSelected(int pos, PowerMenuItem item) {
                menuListener.onMenuItemClick(v, item, position, weekOff);
                powerMenu.dismiss();
            }
        });
        powerMenu = builder.build();

        if (powerMenu.isShowing()) {
            powerMenu.dismiss();
        } else {
            // The popup is anchored to the tapped button with offsets -370 and 0.
            powerMenu.showAsDropDown(v, -370, 0);
        }


    }

    @NonNull
    @Override
    public HolidayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_holiday_calender, parent, false);
        return new HolidayViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return weekOffs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HolidayViewHolder holder, int position) {
        // A week-off has no single date, so the date reads "-" and the month, range and count
        // views are hidden. Each is set on every bind because holders are reused.
        holder.txtDate.setVisibility(View.VISIBLE);
        holder.txtDate.setText("-");
        holder.txtMonth.setVisibility(View.GONE);
        holder.txtDateRange.setVisibility(View.GONE);
        holder.countContainer.setVisibility(View.GONE);
        holder.llDateContainer.setVisibility(View.VISIBLE);
        holder.llDaysFrequencyContainer.setVisibility(View.VISIBLE);


        /* Type for Week Off*/
        // Holders are reused, so old chips are cleared first or chips from earlier rows would
        // pile up or stay on a row without roles.
        if (holder.typeContainer.getChildCount() > 0) {
            holder.typeContainer.removeAllViews();
        }
        // Adds one chip per user role, each inflated from the chip layout with a right margin of
        // 5. No roles leaves the cleared container empty.
        if (weekOffs.get(position).getUser_role().size() > 0) {
            for (int i = 0; i < weekOffs.get(position).getUser_role().size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.card_holiday_calender_type, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 5, 0);
                TextView chipName = view.findViewById(R.id.txtTypes);
                chipName.setText("");
                chipName.setText(weekOffs.get(position).getUser_role().get(i).getRole_name());
                chipName.setLayoutParams(params);
                holder.typeContainer.addView(view);
            }
        }

        /*Event Name*/
        switch (weekOffs.get(position).getType()) {
            case 1:
                holder.txtEventName.setText(weekOffs.get(position).getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.Holiday));
                holder.txtEventName.setTextColor(context.getResources().getColor(R.color.red_new));
                break;
            case 2:
                holder.txtEventName.setText(weekOffs.get(position).getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.HalfDay));
                holder.txtEventName.setTextColor(context.getResources().getColor(R.color.grey_40));
                break;
            case 3:
                holder.txtEventName.setText(weekOffs.get(position).getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.WeekOff));
                holder.txtEventName.setTextColor(context.getResources().getColor(R.color.orange_new));
                break;
            case 4:
                holder.txtEventName.setText(weekOffs.get(position).getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.Event));
                holder.txtEventName.setTextColor(context.getResources().getColor(R.color.green_700));
                break;
            default:
                holder.txtEventName.setTextColor(context.getResources().getColor(R.color.black_new));
                break;
        }


        /*Class list for week off*/
        if (weekOffs.get(position).getApplied_classrooms().isEmpty()) {
            holder.llClassContainerMain.setVisibility(View.GONE);
        } else {
            holder.llClassContainerMain.setVisibility(View.VISIBLE);
            if (holder.llClassContainer.getChildCount() > 0) {
                holder.llClassContainer.removeAllViews();
            }
            // Splits on commas and trims the spaces around them: "A , B,C" gives A, B and C.
            // String.split drops trailing empty pieces, so "A,B," gives two chips.
            List<String> appliedClasses= Arrays.asList(weekOffs.get(position).getApplied_classrooms().split("\\s*,\\s*"));
            for (int i=0;i<appliedClasses.size();i++){
                View view = LayoutInflater.from(context).inflate(R.layout.card_holiday_calender_classlist, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 5, 0);
                TextView chipName = view.findViewById(R.id.txtClassList);
                chipName.setText("");
                chipName.setText(appliedClasses.get(i));
                chipName.setLayoutParams(params);
                holder.llClassContainer.addView(view);
            }
        }

        // An empty frequency shows the localized "All" string; any other value is shown as stored.
        if(weekOffs.get(position).getDay_frequency().isEmpty()){
            holder.txtWeekOffFrequency.setText(context.getResources().getString(R.string.All));
        }else {
            holder.txtWeekOffFrequency.setText(weekOffs.get(position).getDay_frequency());
        }

        if (AppUtils.SessionPrefs.isRole4() || AppUtils.SessionPrefs.isRole3()) {
            holder.hsv.setVisibility(View.GONE);
        } else {
            holder.hsv.setVisibility(View.VISIBLE);
        }

        // The click passes the bean at the position captured when this row was bound.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(weekOffs.get(position));
            }
        });



        // Users with role 3 or 4 lose both the role chips and the divider line. All others see
        // both.
        if (AppUtils.SessionPrefs.isRole4() || AppUtils.SessionPrefs.isRole3()) {
            holder.hsv.setVisibility(View.GONE);
            holder.llDummyLine.setVisibility(View.GONE);
        } else {
            holder.hsv.setVisibility(View.VISIBLE);
            holder.llDummyLine.setVisibility(View.VISIBLE);
        }

        // The position and bean are captured at bind time and passed on through showMoreMenu.
        holder.moreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener == null) {
                    return;
                }
                showMoreMenu(v, position, weekOffs.get(position));
            }
        });

        // The menu button shows only when both update and delete rights are granted. If the
        // holiday data is null, the visibility is left as it was from the previous bind.
        if (calenderActivity.getHolidayData() != null) {
            if (calenderActivity.getHolidayData().isHoliday_update_rights() && calenderActivity.getHolidayData().isHoliday_delete_rights()) {
                holder.moreOption.setVisibility(View.VISIBLE);
            } else {
                holder.moreOption.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Holds the row's views, bound by ButterKnife in the constructor. rootView keeps the whole row
     * so onBindViewHolder can attach the row tap listener to it.
     */
    public class HolidayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtMonth)
        TextView txtMonth;
        @BindView(R.id.txtDateRange)
        TextView txtDateRange;
        @BindView(R.id.txtEventName)
        TextView txtEventName;
        @BindView(R.id.eventListData)
        LinearLayout eventListData;
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.countContainer)
        ConstraintLayout countContainer;
        @BindView(R.id.typeContainer)
        LinearLayout typeContainer;
        @BindView(R.id.hsv)
        HorizontalScrollView hsv;
        View rootView;
        @BindView(R.id.eventListCard)
        CardView eventListCard;
        @BindView(R.id.eventListContainer)
        LinearLayout eventListContainer;
        @BindView(R.id.txtClassList)
        TextView txtClassList;
        @BindView(R.id.llClassContainer)
        LinearLayout llClassContainer;
        @BindView(R.id.llClassContainerMain)
        LinearLayout llClassContainerMain;
        @BindView(R.id.hsvClass)
        HorizontalScrollView hsvClass;
        @BindView(R.id.txtWeekOffFrequency)
        TextView txtWeekOffFrequency;
        @BindView(R.id.llDaysFrequencyContainer)
        LinearLayout llDaysFrequencyContainer;
        @BindView(R.id.llDateContainer)
        LinearLayout llDateContainer;
        @BindView(R.id.moreOption)
        ImageButton moreOption;
        @BindView(R.id.llDummyLine)
        LinearLayout llDummyLine;

        public HolidayViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
