/*
 * Resolves Android data-binding objects for 21 layouts: given a layout resource id and an inflated
 * root view, it returns the generated ViewDataBinding for that layout. Two static tables are
 * filled once when the class loads. layoutIds turns each R.layout id into a local constant 1 to 21
 * that drives the switch in getDataBinder, and layoutTags turns a root-view tag string back into
 * its R.layout id for getLayoutId. getDataBinder compares the view's tag with the expected
 * "layout/<name>_0" string before building a binding, so a view inflated from a different layout
 * fails loudly. Unknown layout ids give null, and collectDependencies names one further mapper.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myclasscampus.lorriro.R;

import app.databinding.AttendanceHistoryBinding;
import app.databinding.ActivityHostelAttendanceBindingImpl;
import app.databinding.AttendanceHistoryItemBindingImpl;
import app.databinding.AttendanceListBinding;
import app.databinding.AttendanceReportBindingImpl;
import app.databinding.ClassCalendarBinding;
import app.databinding.FragmentAttendanceScanBindingImpl;
import app.databinding.FragmentHostelMenuBindingImpl;
import app.databinding.FragmentHostelModuleBindingImpl;
import app.databinding.HostelSearchBindingImpl;
import app.databinding.HostelSmsListBinding;
import app.databinding.HostelStudentItemBindingImpl;
import app.databinding.RoomCategoryItemBinding;
import app.databinding.RoomListBindingImpl;
import app.databinding.SendSmsBinding;
import app.databinding.StaffItemBinding;
import app.databinding.StaffListingBinding;
import app.databinding.StudentItemBinding;
import app.databinding.StudentProfileBinding;
import app.databinding.WalletBinding;
import app.databinding.WingsCalendarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Local ids run 1 to 21 with no gaps or repeats. 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, which getDataBinder reads as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYATTENDANCEHISTORY = 1;

  private static final int LAYOUT_ACTIVITYATTENDANCEMODULE = 2;

  private static final int LAYOUT_ACTIVITYCUSTOMVIEWFINDERSCANNER = 3;

  private static final int LAYOUT_ACTIVITYHOSTELATTENDANCEHISTORY = 4;

  private static final int LAYOUT_ACTIVITYHOSTELDIRECTORY = 5;

  private static final int LAYOUT_ACTIVITYHOSTELSENDMESSAGESLIST = 6;

  private static final int LAYOUT_ACTIVITYHOSTELSENDSMS = 7;

  private static final int LAYOUT_ACTIVITYHOSTELSTAFFSUMMARY = 8;

  private static final int LAYOUT_ACTIVITYHOSTELUSER = 9;

  private static final int LAYOUT_ACTIVITYHOSTELUSERPROFILE = 10;

  private static final int LAYOUT_ACTIVITYHOSTELWALLETTRANSACTIONLISTING = 11;

  private static final int LAYOUT_ACTIVITYTAKEATTENDANCE = 12;

  private static final int LAYOUT_ACTIVITYTAKEATTENDANCEBYABSENT = 13;

  private static final int LAYOUT_ACTIVITYTAKEATTENDANCEINHOSTEL = 14;

  private static final int LAYOUT_ACTIVITYTAKEATTENDENCEINHOSTELMODULE = 15;

  private static final int LAYOUT_ATTENDANCESHOWITEMLAYOUT = 16;

  private static final int LAYOUT_FRAGMENTHOSTELFLOORLISTWITHROOM = 17;

  private static final int LAYOUT_HOSTELDIRECTORYITEM = 18;

  private static final int LAYOUT_HOSTELROOMITEM = 19;

  private static final int LAYOUT_HOSTELROOMSUBITEMLAYOUT = 20;

  private static final int LAYOUT_HOSTELSTAFFITEMLAYOUT = 21;

  /**
   * Sized for the 21 layouts put below; adding a layout means a new constant, a put here, a tag
   * entry and a case in getDataBinder.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(21);

  /**
   * Keyed by the tag string a bound layout's root view carries: "layout/" plus the layout name
   * plus "_0". getLayoutId reads it, and its 21 keys match the 21 layouts in layoutIds one for
   * one.
   */
  private static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(21);

  static {
    // Runs once at class load, before any lookup, so both tables are complete by the time
    // getDataBinder or getLayoutId runs. Each put pairs a resource id with the constant the switch
    // below tests.
    layoutIds.put(R.layout.activity_attendance_history, LAYOUT_ACTIVITYATTENDANCEHISTORY);
    layoutIds.put(R.layout.activity_attendance_module, LAYOUT_ACTIVITYATTENDANCEMODULE);
    layoutIds.put(R.layout.activity_custom_view_finder_scanner, LAYOUT_ACTIVITYCUSTOMVIEWFINDERSCANNER);
    layoutIds.put(R.layout.activity_hostel_attendance_history, LAYOUT_ACTIVITYHOSTELATTENDANCEHISTORY);
    layoutIds.put(R.layout.activity_hostel_directory, LAYOUT_ACTIVITYHOSTELDIRECTORY);
    layoutIds.put(R.layout.activity_hostel_send_messages_list, LAYOUT_ACTIVITYHOSTELSENDMESSAGESLIST);
    layoutIds.put(R.layout.activity_hostel_send_sms, LAYOUT_ACTIVITYHOSTELSENDSMS);
    layoutIds.put(R.layout.activity_hostel_staff_summary, LAYOUT_ACTIVITYHOSTELSTAFFSUMMARY);
    layoutIds.put(R.layout.activity_hostel_user, LAYOUT_ACTIVITYHOSTELUSER);
    layoutIds.put(R.layout.activity_hostel_user_profile, LAYOUT_ACTIVITYHOSTELUSERPROFILE);
    layoutIds.put(R.layout.activity_hostel_wallet_transaction_listing, LAYOUT_ACTIVITYHOSTELWALLETTRANSACTIONLISTING);
    layoutIds.put(R.layout.activity_take_attendance, LAYOUT_ACTIVITYTAKEATTENDANCE);
    layoutIds.put(R.layout.activity_take_attendance_by_absent, LAYOUT_ACTIVITYTAKEATTENDANCEBYABSENT);
    layoutIds.put(R.layout.activity_take_attendance_in_hostel, LAYOUT_ACTIVITYTAKEATTENDANCEINHOSTEL);
    layoutIds.put(R.layout.activity_take_attendence_in_hostel_module, LAYOUT_ACTIVITYTAKEATTENDENCEINHOSTELMODULE);
    layoutIds.put(R.layout.attendance_show_item_layout, LAYOUT_ATTENDANCESHOWITEMLAYOUT);
    layoutIds.put(R.layout.fragment_hostel_floor_list_with_room, LAYOUT_FRAGMENTHOSTELFLOORLISTWITHROOM);
    layoutIds.put(R.layout.hostel_directory_item, LAYOUT_HOSTELDIRECTORYITEM);
    layoutIds.put(R.layout.hostel_room_item, LAYOUT_HOSTELROOMITEM);
    layoutIds.put(R.layout.hostel_room_sub_item_layout, LAYOUT_HOSTELROOMSUBITEMLAYOUT);
    layoutIds.put(R.layout.hostel_staff_item_layout, LAYOUT_HOSTELSTAFFITEMLAYOUT);
    // Each tag key here must equal the string literal the matching switch case compares, or
    // getLayoutId and getDataBinder disagree about the same layout.
    layoutTags.put("layout/activity_attendance_history_0", R.layout.activity_attendance_history);
    layoutTags.put("layout/activity_attendance_module_0", R.layout.activity_attendance_module);
    layoutTags.put("layout/activity_custom_view_finder_scanner_0", R.layout.activity_custom_view_finder_scanner);
    layoutTags.put("layout/activity_hostel_attendance_history_0", R.layout.activity_hostel_attendance_history);
    layoutTags.put("layout/activity_hostel_directory_0", R.layout.activity_hostel_directory);
    layoutTags.put("layout/activity_hostel_send_messages_list_0", R.layout.activity_hostel_send_messages_list);
    layoutTags.put("layout/activity_hostel_send_sms_0", R.layout.activity_hostel_send_sms);
    layoutTags.put("layout/activity_hostel_staff_summary_0", R.layout.activity_hostel_staff_summary);
    layoutTags.put("layout/activity_hostel_user_0", R.layout.activity_hostel_user);
    layoutTags.put("layout/activity_hostel_user_profile_0", R.layout.activity_hostel_user_profile);
    layoutTags.put("layout/activity_hostel_wallet_transaction_listing_0", R.layout.activity_hostel_wallet_transaction_listing);
    layoutTags.put("layout/activity_take_attendance_0", R.layout.activity_take_attendance);
    layoutTags.put("layout/activity_take_attendance_by_absent_0", R.layout.activity_take_attendance_by_absent);
    layoutTags.put("layout/activity_take_attendance_in_hostel_0", R.layout.activity_take_attendance_in_hostel);
    layoutTags.put("layout/activity_take_attendence_in_hostel_module_0", R.layout.activity_take_attendence_in_hostel_module);
    layoutTags.put("layout/attendance_show_item_layout_0", R.layout.attendance_show_item_layout);
    layoutTags.put("layout/fragment_hostel_floor_list_with_room_0", R.layout.fragment_hostel_floor_list_with_room);
    layoutTags.put("layout/hostel_directory_item_0", R.layout.hostel_directory_item);
    layoutTags.put("layout/hostel_room_item_0", R.layout.hostel_room_item);
    layoutTags.put("layout/hostel_room_sub_item_layout_0", R.layout.hostel_room_sub_item_layout);
    layoutTags.put("layout/hostel_staff_item_layout_0", R.layout.hostel_staff_item_layout);
  }

  /**
   * Returns a fresh one-element list on each call. It holds the base adapters
   * DataBinderMapperImpl, so the data-binding runtime can consult that mapper as well as this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.hostel_room_item
   * maps to 19. If the view's tag equals "layout/hostel_room_item_0", a new
   * RoomCategoryItemBinding is returned; any other non-null tag raises IllegalArgumentException
   * naming the tag received, and a null tag raises RuntimeException. A layout id absent from
   * layoutIds returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A missing key comes back as 0, so the > 0 test below filters out layouts this mapper does
    // not own.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of the 21, so the null-tag error
      // is raised only for those layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so the final return null is reached only
      // when the layout id was not found in layoutIds.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYATTENDANCEHISTORY: {
          // equals is called on the literal, so a tag object that is not a String fails the match
          // and falls through to the throw instead of causing a ClassCastException.
          if ("layout/activity_attendance_history_0".equals(tag)) {
            return new AttendanceHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDANCEMODULE: {
          if ("layout/activity_attendance_module_0".equals(tag)) {
            return new FragmentHostelMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMVIEWFINDERSCANNER: {
          if ("layout/activity_custom_view_finder_scanner_0".equals(tag)) {
            return new FragmentAttendanceScanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_view_finder_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELATTENDANCEHISTORY: {
          if ("layout/activity_hostel_attendance_history_0".equals(tag)) {
            return new AttendanceReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_attendance_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELDIRECTORY: {
          if ("layout/activity_hostel_directory_0".equals(tag)) {
            return new HostelSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELSENDMESSAGESLIST: {
          if ("layout/activity_hostel_send_messages_list_0".equals(tag)) {
            return new HostelSmsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_send_messages_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELSENDSMS: {
          if ("layout/activity_hostel_send_sms_0".equals(tag)) {
            return new SendSmsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_send_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELSTAFFSUMMARY: {
          if ("layout/activity_hostel_staff_summary_0".equals(tag)) {
            return new StaffListingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_staff_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELUSER: {
          if ("layout/activity_hostel_user_0".equals(tag)) {
            return new WingsCalendarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELUSERPROFILE: {
          if ("layout/activity_hostel_user_profile_0".equals(tag)) {
            return new StudentProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELWALLETTRANSACTIONLISTING: {
          if ("layout/activity_hostel_wallet_transaction_listing_0".equals(tag)) {
            return new WalletBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_wallet_transaction_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEATTENDANCE: {
          if ("layout/activity_take_attendance_0".equals(tag)) {
            return new AttendanceListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEATTENDANCEBYABSENT: {
          if ("layout/activity_take_attendance_by_absent_0".equals(tag)) {
            return new ClassCalendarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_attendance_by_absent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEATTENDANCEINHOSTEL: {
          if ("layout/activity_take_attendance_in_hostel_0".equals(tag)) {
            return new ActivityHostelAttendanceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_attendance_in_hostel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEATTENDENCEINHOSTELMODULE: {
          if ("layout/activity_take_attendence_in_hostel_module_0".equals(tag)) {
            return new FragmentHostelModuleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_attendence_in_hostel_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDANCESHOWITEMLAYOUT: {
          if ("layout/attendance_show_item_layout_0".equals(tag)) {
            return new AttendanceHistoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for attendance_show_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOSTELFLOORLISTWITHROOM: {
          if ("layout/fragment_hostel_floor_list_with_room_0".equals(tag)) {
            return new RoomListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hostel_floor_list_with_room is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSTELDIRECTORYITEM: {
          if ("layout/hostel_directory_item_0".equals(tag)) {
            return new HostelStudentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hostel_directory_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSTELROOMITEM: {
          if ("layout/hostel_room_item_0".equals(tag)) {
            return new RoomCategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hostel_room_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSTELROOMSUBITEMLAYOUT: {
          if ("layout/hostel_room_sub_item_layout_0".equals(tag)) {
            return new StudentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hostel_room_sub_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSTELSTAFFITEMLAYOUT: {
          if ("layout/hostel_staff_item_layout_0".equals(tag)) {
            return new StaffItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hostel_staff_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not a key of layoutIds; callers get null rather than an exception
    // for layouts outside this mapper.
    return null;
  }

  /**
   * Multi-view overload. A null or empty array returns null at once; otherwise, for a known
   * layout, a null tag on views[0] throws RuntimeException. No case constructs a binding here, so
   * every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is inspected; the other entries in views are not read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup for a root-view tag. "layout/hostel_staff_item_layout_0" gives
   * R.layout.hostel_staff_item_layout, while a null tag or one missing from layoutTags gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The unboxing happens in the ternary only after the null check, so an unknown tag returns 0
    // instead of throwing NullPointerException.
    Integer tmpVal = layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every id; no binding-variable names are mapped here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
