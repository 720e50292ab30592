/*
 * Shows holidays, half days, week-offs and events as a list grouped by month, on top of
 * SectionedAdapter, which asks for item counts, section ends and header and item holders.
 * isLastInSection sorts the shared list by year and month, then marks a section end where the
 * month digits of one start date differ from the next. Each header takes its month and year from a
 * holiday's start date. Each row binds a date badge, range text, day count, role chips and class
 * chips from one DataBean, coloured by its type. Row taps go to the holiday listener, while the
 * more-options button opens an edit/delete menu that reports to the menu listener once
 * setMenuListener has been called.
 */
package com.lorriro.holidayCalendarModule.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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

import app.common.list.listener.ItemClickListener;
import app.common.list.adapter.SectionedAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class AllHolidayAdapter extends SectionedAdapter<AllHolidayAdapter.HeaderViewHolder, AllHolidayAdapter.HolidayViewHolder> {
    private Context context;
    /**
     * The caller's list itself, kept by reference; isLastInSection reorders it in place, so the
     * caller sees the sorted order too and every position read below refers to that order.
     */
    private List<HolidayDataModel.DataBean> holidays;
    private ItemClickListener headerClickListener;
    /**
     * Receives the tapped row's DataBean; called from each row's click listener.
     */
    private OnHolidayClickListener itemClickListener;
    /**
     * Null until setMenuListener is called; while null, the more-options button does nothing.
     */
    private OnMenuItemClickListener menuListener;
    /**
     * Set only when the context is a HolidayCalenderActivity; onBindItemViewHolder reads edit and
     * delete rights from its holiday data.
     */
    private HolidayCalenderActivity activity;

    public AllHolidayAdapter(Context context, List<HolidayDataModel.DataBean> holidays, ItemClickListener headerClickListener, OnHolidayClickListener itemClickListener) {
        this.context = context;
        this.holidays = holidays;
        this.headerClickListener = headerClickListener;
        this.itemClickListener = itemClickListener;

        if (context instanceof HolidayCalenderActivity) {
            activity = (HolidayCalenderActivity) context;
        }
    }

    @Override
    public int getContentItemCount() {
        return holidays.size();
    }
    /**
     * Returns true when the row at position closes its month, e.g. starts "2023-08-30" and
     * "2023-09-02" give month digits "08" and "09", so true, while "2023-08-10" and "2023-08-30"
     * give false. Only characters 5 and 6 are compared. Collections.sort is stable, so rows within
     * one month keep their earlier relative order.
     */
    @Override
    public boolean isLastInSection(int position) {
        // Sorting runs on every call, once per position, reordering the shared list each time.
        // Start dates are read as "yyyy-MM-dd", so characters 0 to 7 are the year and month, e.g.
        // "2023-08-15" gives "2023-08", and an academic year's January follows its December.
        Collections.sort(holidays, new Comparator<HolidayDataModel.DataBean>() {
            @Override
            public int compare(HolidayDataModel.DataBean o1, HolidayDataModel.DataBean o2) {
                String month1 = o1.getStart().substring(0, 7);
                String month2 = o2.getStart().substring(0, 7);
                return month1.compareTo(month2);
            }
        });

        HolidayDataModel.DataBean cdp = this.holidays.get(position);
        HolidayDataModel.DataBean cdpNext = this.holidays.get(position + 1);
        if (!cdp.getStart().substring(5, 7).equalsIgnoreCase(cdpNext.getStart().substring(5, 7))) {
            return true;
        }
        return false;
    }
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView, not the inflater, adds the view to
        // the parent; the item holder below is inflated the same way.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.holiday_calender_item_header, parent, false);
        return new HeaderViewHolder(itemView);
    }
    @Override
    public AllHolidayAdapter.HolidayViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_holiday_calender, parent, false);
        return new HolidayViewHolder(itemView);
    }

    /**
     * Fills one row from the DataBean at position. Types are read as in the block comment below,
     * and any other type falls to defaults: the title as the name, a plain date range with no
     * label, and black text.
     */
    @Override
    public void onBindItemViewHolder(HolidayViewHolder holder, final int position) {
        /*
            1 - Holiday
            2 - HD
            3 - Week Off
            4 - Event
        */

    //    Month Day Visibility
        if (position == 0) {
            // The first row always shows its date badge, since there is no previous row to share
            // it with.
            holder.txtDate.setVisibility(View.VISIBLE);
            holder.txtMonth.setVisibility(View.VISIBLE);
        } else {
            // A row whose start string equals the previous row's hides its badge but keeps its
            // space with INVISIBLE, so a run of entries on one start date shows the date once and
            // stays aligned.
            if (this.holidays.get(position - 1).getStart().equalsIgnoreCase(this.holidays.get(position).getStart())) {
                holder.txtDate.setVisibility(View.INVISIBLE);
                holder.txtMonth.setVisibility(View.INVISIBLE);
            } else {
                holder.txtDate.setVisibility(View.VISIBLE);
                holder.txtMonth.setVisibility(View.VISIBLE);
            }
        }

        // Half days and week-offs are named after their day, as the day name followed by the "is"
        // string and the half-day or week-off string; holidays, events and other types show their
        // title.
        switch (holidays.get(position).getType()) {
            case 2:
                holder.txtEventName.setText(holidays.get(position).getDay_name() + " " + context.getResources().getString(R.string.is) + " " +context.getResources().getString(R.string.HalfDay));
                break;
            case 3:
                holder.txtEventName.setText(holidays.get(position).getDay_name() + " " + context.getResources().getString(R.string.is) + " " +context.getResources().getString(R.string.WeekOff));
                break;
            default:
                holder.txtEventName.setText(holidays.get(position).getTitle());
                break;
        }

        //---------------------------------------------------------------------------
        // Make Start Date and End Date string
        String startDate = AppUtils.convertDashDate(holidays.get(position).getStart()).substring(0, 2);
        // The converted start and end dates are cut by position: characters 0 and 1 as the day and
        // characters 3 and 4 as the month number, e.g. a converted "15-08-2023" gives day "15" and
        // month "08", which parseInt turns into 8.
        String endDate = AppUtils.convertDashDate(holidays.get(position).getEnd()).substring(0, 2);
        String strMonth1 = AppUtils.convertDashDate(holidays.get(position).getStart()).substring(3, 5);
        String strMonth2 = AppUtils.convertDashDate(holidays.get(position).getEnd()).substring(3, 5);
        holder.txtDate.setText(startDate);
        // The badge month is the first three characters of the start month's name.
        holder.txtMonth.setText(AppUtils.getMonthName(Integer.parseInt(strMonth1)).substring(0, 3));

        // The day and month texts are both compared, so only a range within one day is shown as
        // a single day. The month shown in the range is always the end month.
        if (startDate.equalsIgnoreCase(endDate) && strMonth1.equalsIgnoreCase(strMonth2)) {
            // Single-day rows read like "15 Aug | Holiday", with the bar drawn grey by
            // Html.fromHtml; holidays and events add " - " and the half-day string when
            // getIs_halfday() is 1.
            switch (holidays.get(position).getType()) {
                case 1:
                    if (holidays.get(position).getIs_halfday() == 1) {
                        String mix = startDate + " " + AppUtils.getMonthName(Integer.parseInt(strMonth2)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Holiday) + " - " + context.getResources().getString(R.string.HalfDay);
                        holder.txtDateRange.setText(Html.fromHtml(mix), TextView.BufferType.SPANNABLE);
                    } else {
                        String mix = startDate + " " + AppUtils.getMonthName(Integer.parseInt(strMonth2)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Holiday);
                        holder.txtDateRange.setText(Html.fromHtml(mix), TextView.BufferType.SPANNABLE);
                    }
                    break;
                case 2:
                        String mix = startDate + " " + AppUtils.getMonthName(Integer.parseInt(strMonth2)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.HalfDay);
                        holder.txtDateRange.setText(Html.fromHtml(mix), TextView.BufferType.SPANNABLE);
                    break;
                case 3:
                        String mixWeek = startDate + " " + AppUtils.getMonthName(Integer.parseInt(strMonth2)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.WeekOff);
                        holder.txtDateRange.setText(Html.fromHtml(mixWeek), TextView.BufferType.SPANNABLE);
                    break;
                case 4:
                    if (holidays.get(position).getIs_halfday() == 1) {
                        String mixEvent = startDate + " " + AppUtils.getMonthName(Integer.parseInt(strMonth2)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Event) + " - " + context.getResources().getString(R.string.HalfDay);
                        holder.txtDateRange.setText(Html.fromHtml(mixEvent), TextView.BufferType.SPANNABLE);
                    } else {
                        String mixEvent = startDate + " " + AppUtils.getMonthName(Integer.parseInt(strMonth2)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Event);
                        holder.txtDateRange.setText(Html.fromHtml(mixEvent), TextView.BufferType.SPANNABLE);
                    }
                    break;
                default:
                    // Without a label there is no HTML to parse, so the plain string is set
                    // directly.
                    holder.txtDateRange.setText(startDate + " " + AppUtils.getMonthName(Integer.parseInt(strMonth2)).substring(0,3));
            }
        } else {
            // Multi-day rows put both day numbers before the month, e.g. start day "15" and end
            // day "17" in August give "15 - 17 Aug | Holiday".
            switch (holidays.get(position).getType()) {
                case 1:
                    if (holidays.get(position).getIs_halfday() == 1) {
                        String mix = startDate + " - "+ endDate + " " + AppUtils.getMonthName(Integer.parseInt(strMonth2)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Holiday) + " - " + context.getResources().getString(R.string.HalfDay);
                        holder.txtDateRange.setText(Html.fromHtml(mix), TextView.BufferType.SPANNABLE);
                    } else {
                        String mix = startDate + " - "+ endDate + " " + AppUtils.getMonthName(Integer.parseInt(strMonth2)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Holiday);
                        holder.txtDateRange.setText(Html.fromHtml(mix), TextView.BufferType.SPANNABLE);
                    }
                    break;
                case 2:
                    String mix = startDate + " - "+ endDate + " " + AppUtils.getMonthName(Integer.parseInt(strMonth2)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.HalfDay);
                    holder.txtDateRange.setText(Html.fromHtml(mix), TextView.BufferType.SPANNABLE);
                    break;
                case 3:
                    String mixWeek = startDate + " - "+ endDate + " " + AppUtils.getMonthName(Integer.parseInt(strMonth2)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.WeekOff);
                    holder.txtDateRange.setText(Html.fromHtml(mixWeek), TextView.BufferType.SPANNABLE);
                    break;
                case 4:
                    if (holidays.get(position).getIs_halfday() == 1) {
                        String mixEvent = startDate + " - "+ endDate + " " + AppUtils.getMonthName(Integer.parseInt(strMonth2)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Event)  + " - " + context.getResources().getString(R.string.HalfDay);
                        holder.txtDateRange.setText(Html.fromHtml(mixEvent), TextView.BufferType.SPANNABLE);
                    } else {
                        String mixEvent = startDate + " - "+ endDate + " " + AppUtils.getMonthName(Integer.parseInt(strMonth2)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Event);
                        holder.txtDateRange.setText(Html.fromHtml(mixEvent), TextView.BufferType.SPANNABLE);
                    }
                    break;
                default:
                    holder.txtDateRange.setText(startDate + " - " + endDate + " " + AppUtils.getMonthName(Integer.parseInt(strMonth2)).substring(0,3));
            }

        }

        // getDays() can be fractional; casting to int and comparing back tells whole counts from
        // partial ones, so 2.0 shows as "2" while 1.5 keeps "1.5".
        int leaveCount = (int)holidays.get(position).getDays();
        String daySetter;
        if (leaveCount == holidays.get(position).getDays()) {
            daySetter = String.valueOf(leaveCount);
        } else {
            daySetter = String.valueOf(holidays.get(position).getDays());
        }
        holder.txtLeaveCount.setText(daySetter);
        // Counts up to 1, including a half day of 0.5, take the singular label; anything above 1
        // takes the plural.
        if (holidays.get(position).getDays() <= 1) {
            holder.txtDay.setText(context.getResources().getString(R.string.Day));
        } else {
            holder.txtDay.setText(context.getResources().getString(R.string.Days));
        }

        // Recycled holders still hold chips from an earlier row, so these are cleared before
        // adding, also when the role list is empty.
        if (holder.typeContainer.getChildCount() > 0) {
            holder.typeContainer.removeAllViews();
        }
        if (holidays.get(position).getUser_role().size() > 0) {

            for (int i = 0; i < holidays.get(position).getUser_role().size(); i++) {
                // Each role becomes a chip inflated without a parent, so the layout's root params
                // are not applied; the label gets wrap-content params with a 5-pixel right margin
                // instead.
                View typeView = LayoutInflater.from(context).inflate(R.layout.card_holiday_calender_type, null);

                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                parms.setMargins(0, 0, 5, 0);

                TextView txtTypes = typeView.findViewById(R.id.txtTypes);
                txtTypes.setText("");
                txtTypes.setText(holidays.get(position).getUser_role().get(i).getRole_name());
                txtTypes.setLayoutParams(parms);
                holder.typeContainer.addView(typeView);
            }

        }

        //---------------------------------------------------------------------------
        /*SET COLOR FOR HOLIDAY AND EVENT*/
        switch (holidays.get(position).getType()) {
            // Colours the name and date badge by type: holidays red, half days grey, week-offs
            // orange, events green.
            case 1:
                holder.txtEventName.setTextColor(context.getResources().getColor(R.color.red_new));
                holder.txtDate.setTextColor(context.getResources().getColor(R.color.red_new));
                holder.txtMonth.setTextColor(context.getResources().getColor(R.color.red_new));
                break;
            case 2:
                holder.txtEventName.setTextColor(context.getResources().getColor(R.color.grey_40));
                holder.txtDate.setTextColor(context.getResources().getColor(R.color.grey_40));
                holder.txtMonth.setTextColor(context.getResources().getColor(R.color.grey_40));
                break;
            case 3:
                holder.txtEventName.setTextColor(context.getResources().getColor(R.color.orange_new));
                holder.txtDate.setTextColor(context.getResources().getColor(R.color.orange_new));
                holder.txtMonth.setTextColor(context.getResources().getColor(R.color.orange_new));
                break;
            case 4:
                holder.txtEventName.setTextColor(context.getResources().getColor(R.color.green_700));
                holder.txtDate.setTextColor(context.getResources().getColor(R.color.green_700));
                holder.txtMonth.setTextColor(context.getResources().getColor(R.color.green_700));
                break;
            default:
                holder.txtEventName.setTextColor(context.getResources().getColor(R.color.black_new));
                holder.txtDate.setTextColor(context.getResources().getColor(R.color.black_new));
                holder.txtMonth.setTextColor(context.getResources().getColor(R.color.black_new));
        }

        // With no applied classrooms the whole class block is hidden; class chips from a recycled
        // row are cleared only when new ones are added, and until then they stay hidden with the
        // block.
        if (holidays.get(position).getApplied_classrooms().isEmpty()) {
            holder.llClassContainerMain.setVisibility(View.GONE);
        } else {
            holder.llClassContainerMain.setVisibility(View.VISIBLE);

            // show class list
            if (holder.llClassContainer.getChildCount() > 0) {
                holder.llClassContainer.removeAllViews();
            }

            String[] temp;
            List<String> strClasses;
            // The regex splits on commas and drops whitespace around them, e.g. "A , B,C" gives
            // "A", "B" and "C".
            String delimiter = "\\s*,\\s*";
            temp = holidays.get(position).getApplied_classrooms().split(delimiter);
            strClasses = Arrays.asList(temp);

            for (int i = 0; i < strClasses.size(); i++) {
                View typeView = LayoutInflater.from(context).inflate(R.layout.card_holiday_calender_classlist, null);

                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                parms.setMargins(0, 0, 5, 0);

                TextView txtClass = typeView.findViewById(R.id.txtClassList);
                txtClass.setText("");
                txtClass.setText(strClasses.get(i));
                txtClass.setLayoutParams(parms);
                holder.llClassContainer.addView(typeView);
            }
        }

        // The listener keeps the position from this bind and reports the DataBean found at that
        // index when tapped.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onHolidayClick(holidays.get(position));
            }
        });

        // The role chip strip and its divider line show unless isRole3 or isRole4 is true for the
        // session.
        if (!AppUtils.SessionPrefs.isRole4() && !AppUtils.SessionPrefs.isRole3()) {
            holder.hsv.setVisibility(View.VISIBLE);
            holder.llDummyLine.setVisibility(View.VISIBLE);
        } else {
            holder.hsv.setVisibility(View.GONE);
            holder.llDummyLine.setVisibility(View.GONE);
        }

        // Opens the menu for this row only if a menu listener has been set; the position passed on
        // is the one captured at bind time.
        holder.moreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener == null)
                    return;
                showMoreOptionsMenu(v, position, holidays.get(position));
            }
        });

        // The button shows only with both update and delete rights; when the activity has no
        // holiday data, its visibility is left as it was.
        if (activity.getHolidayData() != null) {
            if (activity.getHolidayData().isHoliday_update_rights() && activity.getHolidayData().isHoliday_delete_rights()) {
                holder.moreOption.setVisibility(View.VISIBLE);
            } else {
                holder.moreOption.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the most recently built menu, so the item listener below dismisses that instance after
     * forwarding the choice.
     */
    PowerMenu powerMenu;

    /**
     * Builds a fresh two-item menu on each tap, Edit first and Delete second, with fade animation,
     * rounded corners, shadow, black text and a white background.
     */
    private void showMoreOptionsMenu(View v, int position, HolidayDataModel.DataBean holidayData) {
        PowerMenu.Builder menuBuilder = new PowerMenu.Builder(context);
        menuBuilder.addItem(new PowerMenuItem(context.getResources().getString(R.string.edit), R.drawable.ic_edit_hd_new));
        menuBuilder.addItem(new PowerMenuItem(context.getResources().getString(R.string.delete), R.drawable.ic_delete_button));
        menuBuilder.setAnimation(MenuAnimation.FADE);
        menuBuilder.setMenuRadius(10f);
        menuBuilder.setMenuShadow(10f);
        menuBuilder.setTextColor(context.getResources().getColor(R.color.black));
        menuBuilder.setMenuColor(Color.WHITE);
        menuBuilder.setOnMenuItemClickListener(new OnItemSelectedListener<PowerMenuItem>() {
            @Override
            public void onItemSelected(int i, PowerMenuItem item) {
                // The listener gets the tapped button, the chosen item, and the row's position and
                // DataBean; it tells Edit from Delete by the item, not by an index.
                menuListener.onMenuItemClick(v, item, position, holidayData);
                powerMenu.dismiss();
            }
        });

        powerMenu = menuBuilder.build();

        // Unless the built menu already reports itself showing, it is shown anchored to the tapped
        // button with a horizontal offset of -370 and no vertical offset.
        if (powerMenu.isShowing()) {
            powerMenu.dismiss();
        } else {
            powerMenu.showAsDropDown(v,-370 , 0);
        }
    }

    /**
     * The arrow points up when this header's section is expanded and down when it is collapsed;
     * tapping the header reports its adapter position to headerClickListener.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        if (isSectionExpanded(getSectionIndex(holder.getAdapterPosition()))) {
            holder.arrowIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_keyboard_arrow_up_black_24dp));
        } else {
            holder.arrowIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_keyboard_arrow_down_black_24dp));
        }

        holder.headerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerClickListener.onItemClick(holder.getAdapterPosition());
            }
        });

        // The header reads its month and year from holidays.get(position), e.g. start "2023-08-15"
        // gives month number 8 and year "2023".
        HolidayDataModel.DataBean data = holidays.get(position);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        String strYear = "";
        try {
            Date myDate = simpleDateFormat.parse(data.getStart());
            strYear = (String) DateFormat.format("yyyy",   myDate);
        } catch (ParseException e) {
            // A start string that fails to parse leaves the year empty, so the header ends in " -
            // " with no year.
            e.printStackTrace();
        }
        holder.headerText.setText(AppUtils.getMonthName(Integer.parseInt(data.getStart().substring(5,7))) + " - "+ strYear);
    }

    /**
     * Row tap callback, given the full DataBean of the tapped row.
     */
    public interface OnHolidayClickListener {
        void onHolidayClick(HolidayDataModel.DataBean eventData);
    }

    public void setMenuListener(OnMenuItemClickListener menuListener) {
        this.menuListener = menuListener;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(View view, PowerMenuItem menuItem, int position, HolidayDataModel.DataBean holidayData);
    }

    /**
     * Header holder that looks up its three views by id directly rather than through ButterKnife.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;
        ImageView arrowIcon;
        RelativeLayout headerContainer;

        HeaderViewHolder(View view) {
            super(view);
            headerText = view.findViewById(R.id.subheaderText);
            arrowIcon = view.findViewById(R.id.arrow);
            headerContainer = view.findViewById(R.id.subhederContainer);
        }
    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind through the binding class
     * for this holder, which looks each id up and fails if one is missing.
     */
    public class HolidayViewHolder extends RecyclerView.ViewHolder {
        View rootView;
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
        @BindView(R.id.llDummyLine)
        LinearLayout llDummyLine;
        @BindView(R.id.hsv)
        HorizontalScrollView hsv;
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
        @BindView(R.id.moreOption)
        ImageButton moreOption;
        @BindView(R.id.hsvClass)
        HorizontalScrollView hsvClass;

        public HolidayViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so every annotated field is set before
            // onBindItemViewHolder sees the holder; rootView is the whole row and takes the row
            // click.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }
}
