/*
 * Shows holiday calendar entries in a RecyclerView, one card per entry, with a date badge, title,
 * date range, day count, role chips and class chips. onCreateViewHolder inflates the card, and the
 * holder binds its views through ButterKnife. onBindViewHolder then fills the views from the entry
 * at that position; because holders are reused for other entries, it clears the chip containers
 * before refilling them. A tap on a card goes to the OnHolidayClickListener given at construction.
 * The more-options button opens an edit/delete PowerMenu whose choice goes to the
 * OnMenuItemClickListener from setMenuItemClickListener, and the button does nothing until that
 * listener is set.
 */
package com.lorriro.holidayCalendarModule.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.HolidayViewHolder> {
  /**
   * Holds the menu most recently built by showMoreMenu; the item listener dismisses the menu
   * through this field.
   */
  PowerMenu powerMenu;
  private List<HolidayDataModel.DataBean> holidays;
  private Context context;
  /**
   * Set only when the context passed in is a HolidayCalenderActivity; onBindViewHolder reads its
   * holiday data to decide whether the more-options button is shown.
   */
  private HolidayCalenderActivity calendarActivity;
  private OnHolidayClickListener clickListener;
  /**
   * Null until setMenuItemClickListener is called; while it is null, a more-options click returns
   * before any menu is built.
   */
  private OnMenuItemClickListener menuListener;

  /**
   * The list reference itself is stored, so the adapter shows changes made to that list once it is
   * notified.
   */
  public HolidayAdapter(Context context, List<HolidayDataModel.DataBean> holidays,
      OnHolidayClickListener clickListener) {
    this.context = context;
    this.holidays = holidays;
    this.clickListener = clickListener;
    if (context instanceof HolidayCalenderActivity) {
      calendarActivity = (HolidayCalenderActivity) context;
    }
  }

  /**
   * Builds a two-item menu (edit, then delete) on each call and assigns it to powerMenu. pos and
   * dataBean are captured when the menu opens, so the listener receives the entry that was bound
   * then, together with the tapped anchor view and the chosen item, and the menu is dismissed
   * after the listener returns.
   */
  private void showMoreMenu(View v, final int pos, final HolidayDataModel.DataBean dataBean) {
    PowerMenu.Builder builder;
    builder = new PowerMenu.Builder(context)
        .addItem(new PowerMenuItem(context.getResources().getString(R.string.edit), R.drawable.ic_edit_hd_new))
        .addItem(new PowerMenuItem(context.getResources().getString(R.string.delete), R.drawable.ic_delete_button))
        .setAnimation(MenuAnimation.FADE)
        .setMenuRadius(10)
        .setMenuShadow(10)
        .setTextColor(context.getResources().getColor(R.color.black))
        .setMenuColor(Color.WHITE)

        .setOnMenuItemClickListener(new OnItemSelectedListener<PowerMenuItem>() {
          @Override
          public void onItemSelected(int index, PowerMenuItem item) {
            menuListener.onMenuItemClick(v, item, pos, dataBean);
            powerMenu.dismiss();
          }
        });

    powerMenu = builder.build();


    if (powerMenu.isShowing()) {
      powerMenu.dismiss();
    } else {
      powerMenu.showAsDropDown(v, -370, 0);
    }
  }

  @Override
  public int getItemCount() {
    return holidays.size();
  }

  @Override
  public void onBindViewHolder(HolidayViewHolder holder, final int position) {

    // The date badge shows only on the first row of each run of neighbouring entries with the same
    // start string. Row 0 always shows it, and a later row hides it when the previous entry's
    // start equals its own, ignoring case. For example, starts A, A, B give shown, hidden, shown.
    // INVISIBLE rather than GONE keeps the badge's space, so titles stay aligned.
    if (position == 0) {
      holder.txtDate.setVisibility(View.VISIBLE);
      holder.txtMonth.setVisibility(View.VISIBLE);
    } else if (holidays.get(position - 1).getStart()
        .equalsIgnoreCase(holidays.get(position).getStart())) {
      holder.txtDate.setVisibility(View.INVISIBLE);
      holder.txtMonth.setVisibility(View.INVISIBLE);
    } else {
      holder.txtDate.setVisibility(View.VISIBLE);
      holder.txtMonth.setVisibility(View.VISIBLE);
    }

    // Chooses the title text by type: 2 and 3 build the day name followed by the is string and the
    // HalfDay or WeekOff string, and any other type shows the entry's title. Placing default first
    // does not change matching, so 2 and 3 still reach their own cases.
    switch (holidays.get(position).getType()) {
      default:
        holder.txtEventName.setText(holidays.get(position).getTitle());
        break;
      case 2:
        holder.txtEventName.setText(holidays.get(position).getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.HalfDay));
        break;
      case 3:
        holder.txtEventName.setText(holidays.get(position).getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.WeekOff));
        break;
    }

    // The day and month are cut from convertDashDate's result by position, characters 0-1 for the
    // day and 3-4 for the month. A result starting 05-08 gives day 05 and month 08, and a result
    // shorter than five characters makes substring throw.
    String sDate = AppUtils.convertDashDate(holidays.get(position).getStart()).substring(0, 2);
    String eDate = AppUtils.convertDashDate(holidays.get(position).getEnd()).substring(0, 2);
    String sMonth = AppUtils.convertDashDate(holidays.get(position).getStart()).substring(3, 5);
    String eMonth = AppUtils.convertDashDate(holidays.get(position).getEnd()).substring(3, 5);
    holder.txtDate.setText(sDate);
    // The month number is parsed, so 08 becomes 8, and getMonthName's result is cut to three
    // characters for the badge; a non-numeric month slice throws NumberFormatException.
    holder.txtMonth.setText(AppUtils.getMonthName(Integer.parseInt(sMonth)).substring(0, 3));

    // Day and month numbers are both compared to pick the single-day form, and the month shown
    // is always the end month.
    if (sDate.equalsIgnoreCase(eDate) && sMonth.equalsIgnoreCase(eMonth)) {
      // Types 1 to 4 add their label after a grey bar written as an HTML font tag and rendered
      // through Html.fromHtml. Types 1 and 4 also add the half-day suffix when is_halfday is 1,
      // and any other type shows only the date, with no label and no HTML. For example, day 05,
      // month 8, type 1 and is_halfday 0 give 05, the first three letters of month 8's name, the
      // bar, then the Holiday string.
      switch (holidays.get(position).getType()) {
        case 1:
          if (holidays.get(position).getIs_halfday() == 1) {
            String tempS = sDate + " " + AppUtils.getMonthName(Integer.parseInt(eMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Holiday) + " - " + context.getResources().getString(R.string.HalfDay);
            holder.txtDateRange.setText((Html.fromHtml(tempS)), TextView.BufferType.SPANNABLE);
          } else {
            String tempS = sDate + " " + AppUtils.getMonthName(Integer.parseInt(eMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Holiday);
            holder.txtDateRange.setText((Html.fromHtml(tempS)), TextView.BufferType.SPANNABLE);
          }
          break;
        case 2:
          String tempS = sDate + " " + AppUtils.getMonthName(Integer.parseInt(eMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.HalfDay);
          holder.txtDateRange.setText((Html.fromHtml(tempS)), TextView.BufferType.SPANNABLE);
          break;
        case 3:
          tempS = sDate + " " + AppUtils.getMonthName(Integer.parseInt(eMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.WeekOff);
          holder.txtDateRange.setText((Html.fromHtml(tempS)), TextView.BufferType.SPANNABLE);
          break;
        case 4:
          if (holidays.get(position).getIs_halfday() == 1) {
            tempS = sDate + " " + AppUtils.getMonthName(Integer.parseInt(eMonth)).substring(0,
                3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Event) + " - " + context.getResources().getString(R.string.HalfDay);
            holder.txtDateRange.setText((Html.fromHtml(tempS)), TextView.BufferType.SPANNABLE);
          } else {
            tempS = sDate + " " + AppUtils.getMonthName(Integer.parseInt(eMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Event);
            holder.txtDateRange.setText((Html.fromHtml(tempS)), TextView.BufferType.SPANNABLE);
          }
          break;
        default:
          holder.txtDateRange.setText(sDate + " " + AppUtils.getMonthName(Integer.parseInt(eMonth)).substring(0, 3));
          break;
      }
    } else {
      // Uses the same labels as the single-day branch, but the date part is the start day, a dash
      // and the end day before the month, so start 05 and end 07 give 05 - 07 followed by the
      // month.
      switch (holidays.get(position).getType()) {
        case 1:
          if (holidays.get(position).getIs_halfday() == 1) {
            String tempS = sDate + " - " + eDate + " " + AppUtils.getMonthName(Integer.parseInt(eMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Holiday) + " - " + context.getResources().getString(R.string.HalfDay);
            holder.txtDateRange.setText((Html.fromHtml(tempS)), TextView.BufferType.SPANNABLE);
          } else {
            String tempS = sDate + " - " + eDate + " " + AppUtils.getMonthName(Integer.parseInt(eMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Holiday);
            holder.txtDateRange.setText((Html.fromHtml(tempS)), TextView.BufferType.SPANNABLE);
          }
          break;
        case 2:
          String tempS = sDate + " - " + eDate + " " + AppUtils.getMonthName(Integer.parseInt(eMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.HalfDay);
          holder.txtDateRange.setText((Html.fromHtml(tempS)), TextView.BufferType.SPANNABLE);
          break;
        case 3:
          tempS = sDate + " - " + eDate + " " + AppUtils.getMonthName(Integer.parseInt(eMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.WeekOff);
          holder.txtDateRange.setText((Html.fromHtml(tempS)), TextView.BufferType.SPANNABLE);
          break;
        case 4:
          if (holidays.get(position).getIs_halfday() == 1) {
            tempS = sDate + " - " + eDate + " " + AppUtils.getMonthName(Integer.parseInt(eMonth)).substring(0,
                3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Event) + " - " + context.getResources().getString(R.string.HalfDay);
            holder.txtDateRange.setText((Html.fromHtml(tempS)), TextView.BufferType.SPANNABLE);
          } else {
            tempS = sDate + " - " + eDate + " " + AppUtils.getMonthName(Integer.parseInt(eMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Event);
            holder.txtDateRange.setText((Html.fromHtml(tempS)), TextView.BufferType.SPANNABLE);
          }
          break;
        default:
          holder.txtDateRange.setText(sDate + " - " + eDate + " " + AppUtils.getMonthName(Integer.parseInt(eMonth)).substring(0, 3));
          break;
      }
    }

    // Whole day counts print without a decimal point. A value of 2.0 casts to 2, compares equal
    // and shows 2, while 1.5 casts to 1, fails the comparison and is printed as 1.5.
    int temp = (int) holidays.get(position).getDays();
    String str;
    if (temp == holidays.get(position).getDays())
      str = String.valueOf(temp);
    else
      str = String.valueOf(holidays.get(position).getDays());

    holder.txtLeaveCount.setText(str);
    // Any count of 1 or less, including a half day of 0.5, uses the singular Day label.
    if (holidays.get(position).getDays() <= 1)
      holder.txtDay.setText(context.getResources().getString(R.string.Day));
    else
      holder.txtDay.setText(context.getResources().getString(R.string.Days));

    //For dynamic user types
    if (holder.typeContainer.getChildCount() > 0) {
      // Clearing first matters because the holder is reused; otherwise a recycled row would keep
      // the previous entry's role chips next to the new ones.
      holder.typeContainer.removeAllViews();
    }
    // Inflates one chip per user role from card_holiday_calender_type and adds the chips in list
    // order; the margins put 5 pixels to the right of each chip's text view.
    if (holidays.get(position).getUser_role().size() > 0) {
      for (int i = 0; i < holidays.get(position).getUser_role().size(); i++) {
        View rowView = (View) LayoutInflater.from(context).inflate(R.layout.card_holiday_calender_type, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 5, 0);
        TextView txtTypes = rowView.findViewById(R.id.txtTypes);
        txtTypes.setText("");
        txtTypes.setText(holidays.get(position).getUser_role().get(i).getRole_name());
        txtTypes.setLayoutParams(lp);
        holder.typeContainer.addView(rowView);
      }
    }

    // Colours the title, date and month together by type: 1 red_new, 2 grey_40, 3 orange_new, 4
    // green_700, anything else black_new. The colour is set on each bind, so a reused row never
    // keeps an earlier entry's colour.
    switch (holidays.get(position).getType()) {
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

    //for dynamic class-list
    if (holidays.get(position).getApplied_classrooms().isEmpty()) {
      holder.llClassContainerMain.setVisibility(View.GONE);
    } else {
      holder.llClassContainerMain.setVisibility(View.VISIBLE);
      if (holder.llClassContainer.getChildCount() > 0) {
        holder.llClassContainer.removeAllViews();
      }
      List<String> strings = Arrays.asList(holidays.get(position).getApplied_classrooms().split("\\s*,\\s*"));
      for (int i = 0; i < strings.size(); i++) {
        View rowView = (View) LayoutInflater.from(context).inflate(R.layout.card_holiday_calender_classlist, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 5, 0);
        TextView txtTypes = rowView.findViewById(R.id.txtClassList);
        txtTypes.setText("");
        txtTypes.setText(strings.get(i));
        txtTypes.setLayoutParams(lp);
        holder.llClassContainer.addView(rowView);
      }
    }

    // The listener looks up holidays.get(position) when tapped, using the position captured at
    // bind time, so it passes whatever entry is at that index then.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clickListener.onHolidayClick(holidays.get(position));
      }
    });

    // When isRole4 or isRole3 is true, the role-chip row and its separator line are hidden;
    // otherwise both are shown.
    if (AppUtils.SessionPrefs.isRole4() || AppUtils.SessionPrefs.isRole3()) {
      holder.hsv.setVisibility(View.GONE);
      holder.llDummyLine.setVisibility(View.GONE);
    } else {
      holder.hsv.setVisibility(View.VISIBLE);
      holder.llDummyLine.setVisibility(View.VISIBLE);
    }

    holder.moreOption.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (menuListener == null) {
          // Simply return to prevent null pointer exception
          return;
        }
        showMoreMenu(v, position, holidays.get(position));
      }
    });
    // The button is shown only when the activity's holiday data grants both update and delete
    // rights. If that data is null, the visibility is not touched, so a reused row keeps whatever
    // an earlier bind set.
    if (calendarActivity.getHolidayData() != null) {
      if (calendarActivity.getHolidayData().isHoliday_update_rights() && calendarActivity.getHolidayData().isHoliday_delete_rights()) {
        holder.moreOption.setVisibility(View.VISIBLE);
      } else {
        holder.moreOption.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public HolidayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with parent but attachToRoot false gives the card layout params from the
    // RecyclerView, while the RecyclerView itself attaches the view.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_holiday_calender, parent, false);
    return new HolidayViewHolder(view);
  }

  /**
   * Can be called after rows are bound, because the more-options click reads menuListener when
   * tapped rather than when bound.
   */
  public void setMenuItemClickListener(OnMenuItemClickListener listener) {
    menuListener = listener;
  }

  public interface OnHolidayClickListener {
    void onHolidayClick(HolidayDataModel.DataBean obj);
  }

  public interface OnMenuItemClickListener {
    void onMenuItemClick(View view, PowerMenuItem menuItem, int position, HolidayDataModel.DataBean dataBean);
  }

  /**
   * As a non-static inner class, each holder keeps a reference to its adapter.
   */
  public class HolidayViewHolder extends RecyclerView.ViewHolder {
    /**
     * Hides ViewHolder's own itemView field with the same view object; the adapter sets the card
     * click listener through it.
     */
    View itemView;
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

    @BindView(R.id.eventListCard)
    CardView eventListCard;

    @BindView(R.id.eventListContainer)
    LinearLayout eventListContainer;

    @BindView(R.id.txtClassList)
    TextView txtClassList;

    @BindView(R.id.llClassContainer)
    LinearLayout llClassContainer;

    @BindView(R.id.llDummyLine)
    LinearLayout llDummyLine;

    @BindView(R.id.moreOption)
    ImageButton moreOption;

    @BindView(R.id.llClassContainerMain)
    LinearLayout llClassContainerMain;

    @BindView(R.id.hsvClass)
    HorizontalScrollView hsvClass;

    public HolidayViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      // Fills the @BindView fields through the matching ViewBinding class. The returned Unbinder
      // is not kept, so the fields stay set for the holder's whole lifetime.
      ButterKnife.bind(this, itemView);

    }
  }
}
