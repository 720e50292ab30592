/*
 * Holds one user's profile response: a status and message, a set of int flags, a nested user
 * record, and several lists of detail records, all kept in plain getters and setters. The outer
 * class and its nested beans implement Parcelable, so the object can move through a Parcel, for
 * example between Android components. Each Parcelable bean writes its fields in a fixed order and
 * reads them back in that same order through its protected Parcel constructor, reached via its
 * CREATOR. Only some outer fields are written to the Parcel. The others come back as their field
 * initializers or Java defaults after a round trip.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable container whose setters store the passed references directly, so a caller who keeps a
 * list it set and then edits it changes this profile too. Parceling copies only the fields that
 * writeToParcel writes, and the Parcel constructor restores only those, in the same order.
 */
public class UserProfile implements Parcelable {
    /**
     * Status code and message are the first two values written to the Parcel, as an int and then a
     * string, and the Parcel constructor reads them back first.
     */
    private int status;
    private String msg;
    /**
     * These four flags are the only can_check values that writeToParcel writes, right after status
     * and msg. They are ints, so the Parcel keeps whatever number was set, not just a boolean.
     */
    private int can_check_other_detail;
    private int can_check_user_detail;
    private int can_check_result_card;
    private int can_check_user_wallet;
    /**
     * Nested user record, parceled with writeParcelable. It may be null; writeParcelable and
     * readParcelable carry a null through as null.
     */
    private UserBean user;
    /**
     * customField and user_detail are written with writeTypedList and rebuilt with
     * createTypedArrayList. A null list therefore comes back null, while an empty list comes back
     * as a new empty ArrayList.
     */
    private List<CustomFieldBean> customField;
    private List<UserDetailBean> user_detail;
    /**
     * These six lists are written with writeList and read with readList into lists the Parcel
     * constructor creates first, so after unparceling each of them is a non-null ArrayList.
     */
    private List<FeeManagerBean> fee_manager;
    private List<ClassDetailsBean> class_details;
    private List<ExamDetailsBean> exam_details;
    private List<AttendanceDetailsBean> attendance_details;
    private List<FacultyDetailsBean> class_teacher;
    private List<FacultyDetailsBean> subject_teacher;
    /**
     * None of the flags from here to can_check_transportation are written to the Parcel, so after
     * a round trip each reads as 0. For example, a profile with can_check_fee_details set to 1
     * comes back with 0.
     */
    private int can_check_fee_details;
    private int can_check_leave_details;
    private int can_check_attendance_details;
    private int can_check_class_details;
    private int can_see_fee_detail;
    private int can_check_remark_timeline;
    private int flag_attendance_machine_report;
    private int can_check_transportation;
    /**
     * Starts as the empty string and is the last value written to the Parcel. A null set through
     * the setter travels as null, because writeString and readString carry null through.
     */
    private String responsecard_url = "";
    /**
     * Starts at 0 and is not parceled, so an unparceled copy always reports 0 whatever the sender
     * held.
     */
    private int can_check_student_exam_progress = 0;
    /**
     * Not written to the Parcel. The Parcel constructor runs this initializer, so an unparceled
     * copy holds the empty string, not the sender's value.
     */
    private String fee_url = "";
    /**
     * Kept as a String here, while UserBean keeps its own department_id as an int. The two are
     * separate fields that no code in this file links. This one is not parceled, so it is null
     * after unparceling.
     */
    private String department_id;
    private int can_check_transport_details;
    /**
     * Like fee_url, not parceled: an unparceled copy holds the empty string from this initializer.
     */
    private String attendance_url = "";
    /**
     * Its type does not implement Parcelable and writeToParcel never writes it, so it is null in
     * any copy rebuilt from a Parcel.
     */
    private CanSenderReceiverChatBean can_sender_receiver_chat;
    /**
     * Not parceled, so it reads as 0 after a round trip.
     */
    private int hostel_profile_flag;
    /**
     * Not parceled and its type is not Parcelable, so a rebuilt copy has null here.
     */
    private HrmsDetails hrms_details;

    /**
     * Static accessor for the CREATOR field declared near the end of the class. That field is set
     * when the class initializes, so this returns the same non-null instance on every call.
     */
    public static Creator<UserProfile> getCREATOR() {
        return CREATOR;
    }

    public List<AttendanceDetailsBean> getAttendance_details() {
        return attendance_details;
    }

    public String getAttendance_url() {
        return attendance_url;
    }

    public int getCan_check_attendance_details() {
        return can_check_attendance_details;
    }

    public int getCan_check_class_details() {
        return can_check_class_details;
    }

    public int getCan_check_fee_details() {
        return can_check_fee_details;
    }

    public int getCan_check_leave_details() {
        return can_check_leave_details;
    }

    public int getCan_check_other_detail() {
        return can_check_other_detail;
    }

    public int getCan_check_remark_timeline() {
        return can_check_remark_timeline;
    }

    public int getCan_check_result_card() {
        return can_check_result_card;
    }

    public int getCan_check_student_exam_progress() {
        return can_check_student_exam_progress;
    }

    public int getCan_check_transport_details() {
        return can_check_transport_details;
    }

    public int getCan_check_transportation() {
        return can_check_transportation;
    }

    public int getCan_check_user_detail() {
        return can_check_user_detail;
    }

    public int getCan_check_user_wallet() {
        return can_check_user_wallet;
    }

    public int getCan_see_fee_detail() {
        return can_see_fee_detail;
    }

    public CanSenderReceiverChatBean getCan_sender_receiver_chat() {
        return can_sender_receiver_chat;
    }

    public List<ClassDetailsBean> getClass_details() {
        return class_details;
    }

    public List<FacultyDetailsBean> getClass_teacher() {
        return class_teacher;
    }

    public List<CustomFieldBean> getCustomField() {
        return customField;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public List<ExamDetailsBean> getExam_details() {
        return exam_details;
    }

    public List<FeeManagerBean> getFee_manager() {
        return fee_manager;
    }

    public String getFee_url() {
        return fee_url;
    }

    public int getFlag_attendance_machine_report() {
        return flag_attendance_machine_report;
    }

    public int getHostel_profile_flag() {
        return hostel_profile_flag;
    }

    public HrmsDetails getHrms_details() {
        return hrms_details;
    }

    public String getMsg() {
        return msg;
    }

    public String getResponsecard_url() {
        return responsecard_url;
    }

    public int getStatus() {
        return status;
    }

    public List<FacultyDetailsBean> getSubject_teacher() {
        return subject_teacher;
    }

    public UserBean getUser() {
        return user;
    }

    public List<UserDetailBean> getUser_detail() {
        return user_detail;
    }

    /**
     * The setters below store the given object or list reference itself, with no copy and no null
     * check.
     */
    public void setAttendance_details(List<AttendanceDetailsBean> attendance_details) {
        this.attendance_details = attendance_details;
    }

    public void setAttendance_url(String attendance_url) {
        this.attendance_url = attendance_url;
    }

    public void setCan_check_attendance_details(int can_check_attendance_details) {
        this.can_check_attendance_details = can_check_attendance_details;
    }

    public void setCan_check_class_details(int can_check_class_details) {
        this.can_check_class_details = can_check_class_details;
    }

    public void setCan_check_fee_details(int can_check_fee_details) {
        this.can_check_fee_details = can_check_fee_details;
    }

    public void setCan_check_leave_details(int can_check_leave_details) {
        this.can_check_leave_details = can_check_leave_details;
    }

    public void setCan_check_other_detail(int can_check_other_detail) {
        this.can_check_other_detail = can_check_other_detail;
    }

    public void setCan_check_remark_timeline(int can_check_remark_timeline) {
        this.can_check_remark_timeline = can_check_remark_timeline;
    }

    public void setCan_check_result_card(int can_check_result_card) {
        this.can_check_result_card = can_check_result_card;
    }

    public void setCan_check_student_exam_progress(int can_check_student_exam_progress) {
        this.can_check_student_exam_progress = can_check_student_exam_progress;
    }

    public void setCan_check_transport_details(int can_check_transport_details) {
        this.can_check_transport_details = can_check_transport_details;
    }

    public void setCan_check_transportation(int can_check_transportation) {
        this.can_check_transportation = can_check_transportation;
    }

    public void setCan_check_user_detail(int can_check_user_detail) {
        this.can_check_user_detail = can_check_user_detail;
    }

    public void setCan_check_user_wallet(int can_check_user_wallet) {
        this.can_check_user_wallet = can_check_user_wallet;
    }

    public void setCan_see_fee_detail(int can_see_fee_detail) {
        this.can_see_fee_detail = can_see_fee_detail;
    }

    public void setCan_sender_receiver_chat(CanSenderReceiverChatBean can_sender_receiver_chat) {
        this.can_sender_receiver_chat = can_sender_receiver_chat;
    }

    public void setClass_details(List<ClassDetailsBean> class_details) {
        this.class_details = class_details;
    }

    public void setClass_teacher(List<FacultyDetailsBean> class_teacher) {
        this.class_teacher = class_teacher;
    }

    public void setCustomField(List<CustomFieldBean> customField) {
        this.customField = customField;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public void setExam_details(List<ExamDetailsBean> exam_details) {
        this.exam_details = exam_details;
    }

    public void setFee_manager(List<FeeManagerBean> fee_manager) {
        this.fee_manager = fee_manager;
    }

    public void setFee_url(String fee_url) {
        this.fee_url = fee_url;
    }

    public void setFlag_attendance_machine_report(int flag_attendance_machine_report) {
        this.flag_attendance_machine_report = flag_attendance_machine_report;
    }

    public void setHostel_profile_flag(int hostel_profile_flag) {
        this.hostel_profile_flag = hostel_profile_flag;
    }

    public void setHrms_details(HrmsDetails hrms_details) {
        this.hrms_details = hrms_details;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponsecard_url(String responsecard_url) {
        this.responsecard_url = responsecard_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject_teacher(List<FacultyDetailsBean> subject_teacher) {
        this.subject_teacher = subject_teacher;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setUser_detail(List<UserDetailBean> user_detail) {
        this.user_detail = user_detail;
    }

    /**
     * Student record with parent contact fields, role data and numeric ids. Its Parcel layout is a
     * mix of strings and ints in one fixed sequence, shared by writeToParcel and the Parcel
     * constructor.
     */
    public static class UserBean implements Parcelable {

        private String student_name;
        private String student_email;
        private String student_mobile;
        private String parent1;
        private String parent1_mobile;
        private String parent2;
        private String parent2_mobile;
        private String gr_no;
        private String roleName;
        private String profile_pic_path;
        /**
         * An int placed between profile_pic_path and unique_code in the Parcel sequence. Its
         * position there must match in both the read and the write methods.
         */
        private int role_id;
        private String unique_code;
        /**
         * Held as a String, while role_id is an int. Each is parceled with its own method,
         * writeString or writeInt.
         */
        private String subrole_id;
        private int institute_user_id;
        /**
         * standard_ids and classroom_ids each hold a single int value, not a collection.
         */
        private int standard_ids;
        private int classroom_ids;
        private int user_id;
        private int remarks_count;
        private int institute_id;
        private int year_id;
        /**
         * An int here, unlike the String department_id on the outer profile.
         */
        private int department_id;
        private int parent1_user_id;
        private int parent2_user_id;
        private int parent1_institute_user_id;
        private int parent2_institute_user_id;
        private int parent1_role_id;
        private int parent2_role_id;
        private String parent1_role_name;
        private String parent2_role_name;
        /**
         * The last value in UserBean's Parcel sequence, written and read as an int.
         */
        private int can_change_profile_picture;

        public int getCan_change_profile_picture() {
            return can_change_profile_picture;
        }

        public int getClassroom_ids() {
            return classroom_ids;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public String getGr_no() {
            return gr_no;
        }

        public int getInstitute_id() {
            return institute_id;
        }

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public String getParent1() {
            return parent1;
        }

        public int getParent1_institute_user_id() {
            return parent1_institute_user_id;
        }

        public String getParent1_mobile() {
            return parent1_mobile;
        }

        public int getParent1_role_id() {
            return parent1_role_id;
        }

        public String getParent1_role_name() {
            return parent1_role_name;
        }

        public int getParent1_user_id() {
            return parent1_user_id;
        }

        public String getParent2() {
            return parent2;
        }

        public int getParent2_institute_user_id() {
            return parent2_institute_user_id;
        }

        public String getParent2_mobile() {
            return parent2_mobile;
        }

        public int getParent2_role_id() {
            return parent2_role_id;
        }

        public String getParent2_role_name() {
            return parent2_role_name;
        }

        public int getParent2_user_id() {
            return parent2_user_id;
        }

        public String getProfile_pic_path() {
            return profile_pic_path;
        }

        public int getRemarks_count() {
            return remarks_count;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getRole_id() {
            return role_id;
        }

        public int getStandard_ids() {
            return standard_ids;
        }

        public String getStudent_email() {
            return student_email;
        }

        public String getStudent_mobile() {
            return student_mobile;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getSubrole_id() {
            return subrole_id;
        }

        public String getUnique_code() {
            return unique_code;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getYear_id() {
            return year_id;
        }

        public void setCan_change_profile_picture(int can_change_profile_picture) {
            this.can_change_profile_picture = can_change_profile_picture;
        }

        public void setClassroom_ids(int classroom_ids) {
            this.classroom_ids = classroom_ids;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public void setGr_no(String gr_no) {
            this.gr_no = gr_no;
        }

        public void setInstitute_id(int institute_id) {
            this.institute_id = institute_id;
        }

        public void setInstitute_user_id(int institute_user_id) {
            this.institute_user_id = institute_user_id;
        }

        public void setParent1(String parent1) {
            this.parent1 = parent1;
        }

        public void setParent1_institute_user_id(int parent1_institute_user_id) {
            this.parent1_institute_user_id = parent1_institute_user_id;
        }

        public void setParent1_mobile(String parent1_mobile) {
            this.parent1_mobile = parent1_mobile;
        }

        public void setParent1_role_id(int parent1_role_id) {
            this.parent1_role_id = parent1_role_id;
        }

        public void setParent1_role_name(String parent1_role_name) {
            this.parent1_role_name = parent1_role_name;
        }

        public void setParent1_user_id(int parent1_user_id) {
            this.parent1_user_id = parent1_user_id;
        }

        public void setParent2(String parent2) {
            this.parent2 = parent2;
        }

        public void setParent2_institute_user_id(int parent2_institute_user_id) {
            this.parent2_institute_user_id = parent2_institute_user_id;
        }

        public void setParent2_mobile(String parent2_mobile) {
            this.parent2_mobile = parent2_mobile;
        }

        public void setParent2_role_id(int parent2_role_id) {
            this.parent2_role_id = parent2_role_id;
        }

        public void setParent2_role_name(String parent2_role_name) {
            this.parent2_role_name = parent2_role_name;
        }

        public void setParent2_user_id(int parent2_user_id) {
            this.parent2_user_id = parent2_user_id;
        }

        public void setProfile_pic_path(String profile_pic_path) {
            this.profile_pic_path = profile_pic_path;
        }

        public void setRemarks_count(int remarks_count) {
            this.remarks_count = remarks_count;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public void setStandard_ids(int standard_ids) {
            this.standard_ids = standard_ids;
        }

        public void setStudent_email(String student_email) {
            this.student_email = student_email;
        }

        public void setStudent_mobile(String student_mobile) {
            this.student_mobile = student_mobile;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public void setSubrole_id(String subrole_id) {
            this.subrole_id = subrole_id;
        }

        public void setUnique_code(String unique_code) {
            this.unique_code = unique_code;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setYear_id(int year_id) {
            this.year_id = year_id;
        }

        /**
         * No-arg constructor that leaves every String null and every int 0 until the setters fill
         * them.
         */
        public UserBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. A Parcel has no field names,
         * so moving one line here without the matching change there shifts every later value. For
         * example, a string would land in role_id's slot and the ints after it would be misread.
         */
        protected UserBean(Parcel in) {
            student_name = in.readString();
            student_email = in.readString();
            student_mobile = in.readString();
            parent1 = in.readString();
            parent1_mobile = in.readString();
            parent2 = in.readString();
            parent2_mobile = in.readString();
            gr_no = in.readString();
            roleName = in.readString();
            profile_pic_path = in.readString();
            // The first int in the sequence, read after ten strings. The next two reads are
            // strings again before the long run of ints from institute_user_id on.
            role_id = in.readInt();
            unique_code = in.readString();
            subrole_id = in.readString();
            institute_user_id = in.readInt();
            standard_ids = in.readInt();
            classroom_ids = in.readInt();
            user_id = in.readInt();
            remarks_count = in.readInt();
            institute_id = in.readInt();
            year_id = in.readInt();
            department_id = in.readInt();
            parent1_user_id = in.readInt();
            parent2_user_id = in.readInt();
            parent1_institute_user_id = in.readInt();
            parent2_institute_user_id = in.readInt();
            parent1_role_id = in.readInt();
            parent2_role_id = in.readInt();
            // The two parent role names are strings placed after the ten parent and id ints,
            // mirroring the write order.
            parent1_role_name = in.readString();
            parent2_role_name = in.readString();
            can_change_profile_picture = in.readInt();
        }

        /**
         * Factory that Parcel methods such as readParcelable and createTypedArrayList use to
         * rebuild UserBean objects. createFromParcel passes the Parcel to the protected
         * constructor.
         */
        public final static Parcelable.Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel source) {
                return new UserBean(source);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };

        /**
         * Returns 0, as no field here is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 30 values: ten strings, one int, two strings, fourteen ints, two strings, and a
         * final int. The Parcel constructor must read them back in this same order and with the
         * same types.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(student_name);
            dest.writeString(student_email);
            dest.writeString(student_mobile);
            dest.writeString(parent1);
            dest.writeString(parent1_mobile);
            dest.writeString(parent2);
            dest.writeString(parent2_mobile);
            dest.writeString(gr_no);
            dest.writeString(roleName);
            dest.writeString(profile_pic_path);
            // role_id sits among the strings, so its writeInt must stay at this position to match
            // readInt in the constructor.
            dest.writeInt(role_id);
            dest.writeString(unique_code);
            dest.writeString(subrole_id);
            dest.writeInt(institute_user_id);
            dest.writeInt(standard_ids);
            dest.writeInt(classroom_ids);
            dest.writeInt(user_id);
            dest.writeInt(remarks_count);
            dest.writeInt(institute_id);
            dest.writeInt(year_id);
            dest.writeInt(department_id);
            dest.writeInt(parent1_user_id);
            dest.writeInt(parent2_user_id);
            dest.writeInt(parent1_institute_user_id);
            dest.writeInt(parent2_institute_user_id);
            dest.writeInt(parent1_role_id);
            dest.writeInt(parent2_role_id);
            dest.writeString(parent1_role_name);
            dest.writeString(parent2_role_name);
            dest.writeInt(can_change_profile_picture);
        }
    }

    /**
     * One class entry, holding its name, the roll number as a String, a class id, and a department
     * name and id. Parceled as string, string, int, string, int.
     */
    public static class ClassDetailsBean implements Parcelable {
        private String class_name;
        private String roll_no;
        private int class_id;
        private String department_name;
        private int department_id;

        public int getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public String getRoll_no() {
            return roll_no;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public void setRoll_no(String roll_no) {
            this.roll_no = roll_no;
        }

        public ClassDetailsBean() {
        }

        /**
         * Reads in the same string, string, int, string, int order that writeToParcel writes.
         */
        protected ClassDetailsBean(Parcel in) {
            class_name = in.readString();
            roll_no = in.readString();
            class_id = in.readInt();
            department_name = in.readString();
            department_id = in.readInt();
        }

        /**
         * Used by readList through the class loader the outer Parcel constructor passes in, and by
         * any direct createFromParcel call.
         */
        public static final Creator<ClassDetailsBean> CREATOR = new Creator<ClassDetailsBean>() {
            @Override
            public ClassDetailsBean createFromParcel(Parcel in) {
                return new ClassDetailsBean(in);
            }

            @Override
            public ClassDetailsBean[] newArray(int size) {
                return new ClassDetailsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here must match the protected constructor, since values are read back by
         * position alone.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(class_name);
            dest.writeString(roll_no);
            dest.writeInt(class_id);
            dest.writeString(department_name);
            dest.writeInt(department_id);
        }
    }

    /**
     * Exam summary for one class: two exam counts, total marks held as a String, and an average
     * held as a double.
     */
    public static class ExamDetailsBean implements Parcelable {
        private int total_exam;
        private int total_appeared_exam;
        private String total_marks;
        /**
         * A double here, while the average in AttendanceDetailsBean is an int, so each is parceled
         * with a different Parcel method.
         */
        private double avg;
        private String class_name;

        public double getAvg() {
            return avg;
        }

        public String getClass_name() {
            return class_name;
        }

        public int getTotal_appeared_exam() {
            return total_appeared_exam;
        }

        public int getTotal_exam() {
            return total_exam;
        }

        public String getTotal_marks() {
            return total_marks;
        }

        public void setAvg(double avg) {
            this.avg = avg;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public void setTotal_appeared_exam(int total_appeared_exam) {
            this.total_appeared_exam = total_appeared_exam;
        }

        public void setTotal_exam(int total_exam) {
            this.total_exam = total_exam;
        }

        public void setTotal_marks(String total_marks) {
            this.total_marks = total_marks;
        }

        public ExamDetailsBean() {
        }

        /**
         * Reads int, int, string, double, string, the same sequence writeToParcel writes. Reading
         * avg with readInt instead would take the wrong number of bytes and corrupt class_name.
         */
        protected ExamDetailsBean(Parcel in) {
            total_exam = in.readInt();
            total_appeared_exam = in.readInt();
            total_marks = in.readString();
            avg = in.readDouble();
            class_name = in.readString();
        }

        /**
         * Rebuilds ExamDetailsBean objects from a Parcel through the protected constructor.
         */
        public static final Creator<ExamDetailsBean> CREATOR = new Creator<ExamDetailsBean>() {
            @Override
            public ExamDetailsBean createFromParcel(Parcel in) {
                return new ExamDetailsBean(in);
            }

            @Override
            public ExamDetailsBean[] newArray(int size) {
                return new ExamDetailsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the two counts as ints, total_marks as a string, avg as a double and then
         * class_name. The constructor must keep this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(total_exam);
            dest.writeInt(total_appeared_exam);
            dest.writeString(total_marks);
            dest.writeDouble(avg);
            dest.writeString(class_name);
        }
    }

    /**
     * Attendance counts for one class: present, absent, leave, taken and avg are all ints, with
     * the class name as the last parceled field.
     */
    public static class AttendanceDetailsBean implements Parcelable {
        private int present;
        private int absent;
        private int leave;
        private int taken;
        /**
         * An int average; any fractional part must be dropped before it is set, because the field
         * cannot hold one.
         */
        private int avg;
        private String class_name;

        public int getAbsent() {
            return absent;
        }

        public int getAvg() {
            return avg;
        }

        public String getClass_name() {
            return class_name;
        }

        public int getLeave() {
            return leave;
        }

        public int getPresent() {
            return present;
        }

        public int getTaken() {
            return taken;
        }

        public void setAbsent(int absent) {
            this.absent = absent;
        }

        public void setAvg(int avg) {
            this.avg = avg;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public void setLeave(int leave) {
            this.leave = leave;
        }

        public void setPresent(int present) {
            this.present = present;
        }

        public void setTaken(int taken) {
            this.taken = taken;
        }

        public AttendanceDetailsBean() {
        }

        /**
         * Reads five ints and then the class name, the same order writeToParcel writes them.
         */
        protected AttendanceDetailsBean(Parcel in) {
            present = in.readInt();
            absent = in.readInt();
            leave = in.readInt();
            taken = in.readInt();
            avg = in.readInt();
            class_name = in.readString();
        }

        /**
         * Rebuilds AttendanceDetailsBean objects during readList in the outer Parcel constructor.
         */
        public static final Creator<AttendanceDetailsBean> CREATOR = new Creator<AttendanceDetailsBean>() {
            @Override
            public AttendanceDetailsBean createFromParcel(Parcel in) {
                return new AttendanceDetailsBean(in);
            }

            @Override
            public AttendanceDetailsBean[] newArray(int size) {
                return new AttendanceDetailsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is present, absent, leave, taken, avg, class_name. It must stay in step with
         * the constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(present);
            dest.writeInt(absent);
            dest.writeInt(leave);
            dest.writeInt(taken);
            dest.writeInt(avg);
            dest.writeString(class_name);
        }
    }

    /**
     * Subject and class name pair. The outer class uses this one type for both its class_teacher
     * and subject_teacher lists, so the two lists share one Parcel layout.
     */
    public static class FacultyDetailsBean implements Parcelable {
        private String subject_name;
        private String class_name;

        public String getClass_name() {
            return class_name;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public FacultyDetailsBean() {
        }

        /**
         * Reads subject_name then class_name, the same order writeToParcel writes them.
         */
        protected FacultyDetailsBean(Parcel in) {
            subject_name = in.readString();
            class_name = in.readString();
        }

        /**
         * The outer Parcel constructor passes FacultyDetailsBean's class loader twice, once for
         * each of the two lists that use this type.
         */
        public static final Creator<FacultyDetailsBean> CREATOR = new Creator<FacultyDetailsBean>() {
            @Override
            public FacultyDetailsBean createFromParcel(Parcel in) {
                return new FacultyDetailsBean(in);
            }

            @Override
            public FacultyDetailsBean[] newArray(int size) {
                return new FacultyDetailsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(subject_name);
            dest.writeString(class_name);
        }
    }

    /**
     * One fee entry with due, paid and due_amount as doubles and due_date as a String, parceled as
     * double, double, string, double.
     */
    public static class FeeManagerBean implements Parcelable {
        private double due;
        private double paid;
        private String due_date;
        private double due_amount;

        public double getDue() {
            return due;
        }

        public double getDue_amount() {
            return due_amount;
        }

        public String getDue_date() {
            return due_date;
        }

        public double getPaid() {
            return paid;
        }

        public void setDue(double due) {
            this.due = due;
        }

        public void setDue_amount(double due_amount) {
            this.due_amount = due_amount;
        }

        public void setDue_date(String due_date) {
            this.due_date = due_date;
        }

        public void setPaid(double paid) {
            this.paid = paid;
        }

        public FeeManagerBean() {
        }

        /**
         * Reads the due_date string between the second and third doubles, matching writeToParcel.
         * Moving it changes which bytes due_amount reads.
         */
        protected FeeManagerBean(Parcel in) {
            due = in.readDouble();
            paid = in.readDouble();
            due_date = in.readString();
            due_amount = in.readDouble();
        }

        /**
         * Rebuilds FeeManagerBean entries when the outer constructor reads fee_manager with
         * readList.
         */
        public static final Creator<FeeManagerBean> CREATOR = new Creator<FeeManagerBean>() {
            @Override
            public FeeManagerBean createFromParcel(Parcel in) {
                return new FeeManagerBean(in);
            }

            @Override
            public FeeManagerBean[] newArray(int size) {
                return new FeeManagerBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The doubles and the string are interleaved here, so both this method and the constructor
         * must keep the date in third position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(due);
            dest.writeDouble(paid);
            dest.writeString(due_date);
            dest.writeDouble(due_amount);
        }
    }

    /**
     * A name and value pair, with both strings parceled in that order. The outer class holds a
     * list of these as user_detail.
     */
    public static class UserDetailBean implements Parcelable {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public UserDetailBean() {
        }

        /**
         * Reads name then value, the same order writeToParcel writes them.
         */
        protected UserDetailBean(Parcel in) {
            name = in.readString();
            value = in.readString();
        }

        /**
         * Passed directly to createTypedArrayList for user_detail, so no class loader lookup is
         * needed for these elements.
         */
        public static final Creator<UserDetailBean> CREATOR = new Creator<UserDetailBean>() {
            @Override
            public UserDetailBean createFromParcel(Parcel in) {
                return new UserDetailBean(in);
            }

            @Override
            public UserDetailBean[] newArray(int size) {
                return new UserDetailBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(value);
        }
    }

    /**
     * One custom field entry of seven strings. is_edit, is_compulsory and is_enter are strings,
     * not booleans, so callers compare their text rather than test a flag.
     */
    public static class CustomFieldBean implements Parcelable {

        private String name;
        private String key;
        private String is_edit;
        private String is_compulsory;
        private String value;
        private String type;
        private String is_enter;

        public String getIs_compulsory() {
            return is_compulsory;
        }

        public String getIs_edit() {
            return is_edit;
        }

        public String getIs_enter() {
            return is_enter;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setIs_compulsory(String is_compulsory) {
            this.is_compulsory = is_compulsory;
        }

        public void setIs_edit(String is_edit) {
            this.is_edit = is_edit;
        }

        public void setIs_enter(String is_enter) {
            this.is_enter = is_enter;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public CustomFieldBean() {
        }

        /**
         * Reads the seven strings in the order name, key, is_edit, is_compulsory, value, type,
         * is_enter, the same order writeToParcel writes them.
         */
        protected CustomFieldBean(Parcel in) {
            name = in.readString();
            key = in.readString();
            is_edit = in.readString();
            is_compulsory = in.readString();
            value = in.readString();
            type = in.readString();
            is_enter = in.readString();
        }

        /**
         * Given directly to createTypedArrayList when the outer constructor rebuilds customField.
         */
        public static final Creator<CustomFieldBean> CREATOR = new Creator<CustomFieldBean>() {
            @Override
            public CustomFieldBean createFromParcel(Parcel in) {
                return new CustomFieldBean(in);
            }

            @Override
            public CustomFieldBean[] newArray(int size) {
                return new CustomFieldBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * All seven values are strings, so a swap between this method and the constructor would
         * not fail at runtime. It would just put values in the wrong fields, such as key and name.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(key);
            dest.writeString(is_edit);
            dest.writeString(is_compulsory);
            dest.writeString(value);
            dest.writeString(type);
            dest.writeString(is_enter);
        }
    }

    /**
     * Three int values with plain accessors. The class does not implement Parcelable, which fits
     * with the outer writeToParcel leaving can_sender_receiver_chat out.
     */
    public static class CanSenderReceiverChatBean {
        private int parent1;
        private int parent2;
        private int receiver;

        public int getParent1() {
            return parent1;
        }

        public int getParent2() {
            return parent2;
        }

        public int getReceiver() {
            return receiver;
        }

        public void setParent1(int parent1) {
            this.parent1 = parent1;
        }

        public void setParent2(int parent2) {
            this.parent2 = parent2;
        }

        public void setReceiver(int receiver) {
            this.receiver = receiver;
        }
    }

    /**
     * Four int values: an id and three detail values. Not Parcelable, and the outer writeToParcel
     * leaves hrms_details out.
     */
    public static class HrmsDetails {
        private int attendance_details;
        private int hrms_id;
        private int leave_details;
        private int salary_details;

        public int getAttendance_details() {
            return attendance_details;
        }

        public int getHrms_id() {
            return hrms_id;
        }

        public int getLeave_details() {
            return leave_details;
        }

        public int getSalary_details() {
            return salary_details;
        }

        public void setAttendance_details(int attendance_details) {
            this.attendance_details = attendance_details;
        }

        public void setHrms_id(int hrms_id) {
            this.hrms_id = hrms_id;
        }

        public void setLeave_details(int leave_details) {
            this.leave_details = leave_details;
        }

        public void setSalary_details(int salary_details) {
            this.salary_details = salary_details;
        }
    }

    /**
     * Empty constructor. Field initializers still run, so responsecard_url, fee_url and
     * attendance_url start as the empty string, while the lists, user, msg and department_id start
     * null.
     */
    public UserProfile() {
    }

    /**
     * Returns 0, since no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 16 values in this order: status, msg, four flags, user, two typed lists, six plain
     * lists and responsecard_url. Any field added here needs a matching read at the same position
     * in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeInt(can_check_other_detail);
        dest.writeInt(can_check_user_detail);
        dest.writeInt(can_check_result_card);
        dest.writeInt(can_check_user_wallet);
        // writeParcelable records the object's class name before its contents. That is why the
        // reader passes a class loader that can find UserBean.
        dest.writeParcelable(user, flags);
        // writeTypedList writes the element count and then each element's contents without class
        // names. The reader must use the matching CREATOR with createTypedArrayList.
        dest.writeTypedList(customField);
        dest.writeTypedList(user_detail);
        // writeList writes each element through writeValue, which adds a type tag and, for
        // Parcelable elements, the class name. readList needs a class loader for this reason.
        dest.writeList(fee_manager);
        dest.writeList(class_details);
        dest.writeList(exam_details);
        dest.writeList(attendance_details);
        dest.writeList(class_teacher);
        dest.writeList(subject_teacher);
        // Written last; the constructor reads it last and overwrites the empty-string initializer.
        dest.writeString(responsecard_url);
    }

    /**
     * Mirrors writeToParcel step by step. Fields it does not read keep their initializers, so
     * fee_url and attendance_url become the empty string, can_check_student_exam_progress becomes
     * 0, and the rest become 0 or null.
     */
    protected UserProfile(Parcel in) {
        status = in.readInt();
        msg = in.readString();
        can_check_other_detail = in.readInt();
        can_check_user_detail = in.readInt();
        can_check_result_card = in.readInt();
        can_check_user_wallet = in.readInt();
        // Uses UserBean's class loader to resolve the class name that writeParcelable stored. A
        // null user written by the sender reads back as null.
        user = in.readParcelable(UserBean.class.getClassLoader());
        // createTypedArrayList calls CustomFieldBean.CREATOR once per element and returns a new
        // list, or null if a null list was written.
        customField = in.createTypedArrayList(CustomFieldBean.CREATOR);
        user_detail = in.createTypedArrayList(UserDetailBean.CREATOR);
        // The raw ArrayList is created before readList because readList adds into an existing list
        // rather than returning one. The same step repeats for each of the five lists below.
        fee_manager = new ArrayList();
        in.readList(fee_manager, FeeManagerBean.class.getClassLoader());
        class_details = new ArrayList();
        in.readList(class_details, ClassDetailsBean.class.getClassLoader());
        exam_details = new ArrayList();
        in.readList(exam_details, ExamDetailsBean.class.getClassLoader());
        attendance_details = new ArrayList();
        in.readList(attendance_details, AttendanceDetailsBean.class.getClassLoader());
        class_teacher = new ArrayList();
        // class_teacher and subject_teacher use the same class loader because both hold
        // FacultyDetailsBean entries, and they are read in the order they were written.
        in.readList(class_teacher, FacultyDetailsBean.class.getClassLoader());
        subject_teacher = new ArrayList();
        in.readList(subject_teacher, FacultyDetailsBean.class.getClassLoader());
        // The final read. It replaces the empty-string initializer with the sender's value,
        // including null if that was what was written.
        responsecard_url = in.readString();
    }

    /**
     * Entry point Android Parcel code uses to rebuild UserProfile objects. createFromParcel passes
     * the Parcel to the protected constructor, and newArray allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel source) {
            return new UserProfile(source);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };


}
