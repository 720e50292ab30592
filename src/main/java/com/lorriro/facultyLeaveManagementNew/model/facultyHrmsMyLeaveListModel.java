/*
 * Holds a leave-list result as plain fields: a top-level status, message and integer flag, plus a
 * DataBean carrying one list of named totals and one list of leave records. The leave record
 * (AllLeaveBean) and the SandwitchLeaveDetailsBean, LwpDataBean and SandwitchBreakupsBean nested
 * under it implement Android's Parcelable, so a record can be put into a Parcel and rebuilt later.
 * Writing a record calls into the nested beans' own writeToParcel methods, and the Parcel
 * constructors read them back through each class's loader, so the whole tree moves in one call.
 * Each writeToParcel and its Parcel constructor must handle the same fields in the same order,
 * because a Parcel keeps no field names, only position. The top-level class, DataBean and
 * CountsBean are not Parcelable and carry only getters and setters.
 */
package com.lorriro.facultyLeaveManagementNew.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Outer holder with no logic: each getter returns its field unchanged, and an unset field keeps
 * the Java default (0 for ints, null for the String and for data). This class is not Parcelable,
 * so only AllLeaveBean and the beans below it can go into a Parcel.
 */
public class facultyHrmsMyLeaveListModel {

    /**
     * Held as an int, so an unset status reads as 0, which callers cannot tell apart from a stored
     * 0.
     */
    private int status;
    private String msg;
    /**
     * Integer flag carried next to status and msg; nothing in this class reads or checks it.
     */
    private int apply_on_behalf_off;
    /**
     * Stays null until setData is called, so callers must check getData() before they read the
     * counts or the leave list.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getApply_on_behalf_off() {
        return apply_on_behalf_off;
    }

    public void setApply_on_behalf_off(int apply_on_behalf_off) {
        this.apply_on_behalf_off = apply_on_behalf_off;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the two result lists. Neither list is created here, so both stay null until their
     * setters run, and the getters return the stored reference rather than a copy.
     */
    public static class DataBean {
        /**
         * Summary rows, each pairing a name with a float total. A null list and an empty list are
         * stored as given.
         */
        private List<CountsBean> counts;
        /**
         * One AllLeaveBean per entry; this list's elements are what can travel in a Parcel.
         */
        private List<AllLeaveBean> all_leave;

        public List<CountsBean> getCounts() {
            return counts;
        }

        public void setCounts(List<CountsBean> counts) {
            this.counts = counts;
        }

        public List<AllLeaveBean> getAll_leave() {
            return all_leave;
        }

        public void setAll_leave(List<AllLeaveBean> all_leave) {
            this.all_leave = all_leave;
        }

        /**
         * Name plus total pair with no Parcelable support, so a CountsBean cannot be written into
         * a Parcel as it stands.
         */
        public static class CountsBean {

            private String name;
            /**
             * Float rather than int, so fractional totals such as 1.5 are kept as they are.
             */
            private float total;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public float getTotal() {
                return total;
            }

            public void setTotal(float total) {
                this.total = total;
            }
        }

        /**
         * A single leave entry. Most fields are Strings or ints; the day-count fields are floats.
         * Every field appears once in writeToParcel and once in the Parcel constructor, and those
         * two lists must keep matching positions.
         */
        public static class AllLeaveBean implements Parcelable{
            private String type;
            /**
             * Float so fractional balances such as 0.5 are kept; it is written and read with
             * writeFloat/readFloat at the second slot.
             */
            private float availbleLeave;
            private int id;
            private int total_comments;
            private int leave_group_id;
            private int institute_user_id;
            private String user_profile_image;
            private String is_head_approve;
            private String head_institute_user_name;
            private String head_institute_user_profile_image;
            private String respective_remark;
            private String is_respective_approve;
            private String respective_approver_name;
            private String respective_approver_profile_image;
            private String respective_approved_date;
            private int job_title_id;
            private String leave_group;
            private String start_date;
            private String end_date;
            /**
             * Days and lwp are floats like availbleLeave, so half days survive a Parcel round trip
             * with no rounding.
             */
            private float days;
            private float lwp;
            /**
             * Int here, while is_head_approve and is_respective_approve are Strings, so each
             * getter keeps its own type and callers compare them in different ways.
             */
            private int is_approve;
            private int leave_reason_id;
            private String leave_reason;
            private String leave_reason_selected;
            private String random_no;
            private String comment;
            private String partial_leave;
            /**
             * Nested Parcelable object. It is written with writeParcelable, which records the
             * class name and then the object's own fields, and it may be null.
             */
            private SandwitchLeaveDetailsBean sandwitch_leave_details;
            private String approved_date;
            private String created_at;
            private String updated_by;
            private String attachment;

            public String getAttachment() {
                return attachment;
            }

            public void setAttachment(String attachment) {
                this.attachment = attachment;
            }

            public String getUpdated_by() {
                return updated_by;
            }

            public void setUpdated_by(String updated_by) {
                this.updated_by = updated_by;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getApproved_date() {
                return approved_date;
            }

            public void setApproved_date(String approved_date) {
                this.approved_date = approved_date;
            }

            public int getIs_approve() {
                return is_approve;
            }

            public void setIs_approve(int is_approve) {
                this.is_approve = is_approve;
            }

            public String getHead_institute_user_profile_image() {
                return head_institute_user_profile_image;
            }

            public void setHead_institute_user_profile_image(String head_institute_user_profile_image) {
                this.head_institute_user_profile_image = head_institute_user_profile_image;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getTotal_comments() {
                return total_comments;
            }

            public void setTotal_comments(int total_comments) {
                this.total_comments = total_comments;
            }

            public String getIs_head_approve() {
                return is_head_approve;
            }

            public void setIs_head_approve(String is_head_approve) {
                this.is_head_approve = is_head_approve;
            }

            public String getHead_institute_user_name() {
                return head_institute_user_name;
            }

            public void setHead_institute_user_name(String head_institute_user_name) {
                this.head_institute_user_name = head_institute_user_name;
            }

            public float getAvailbleLeave() {
                return availbleLeave;
            }

            public void setAvailbleLeave(float availbleLeave) {
                this.availbleLeave = availbleLeave;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRespective_remark() {
                return respective_remark;
            }

            public void setRespective_remark(String respective_remark) {
                this.respective_remark = respective_remark;
            }

            public String getIs_respective_approve() {
                return is_respective_approve;
            }

            public void setIs_respective_approve(String is_respective_approve) {
                this.is_respective_approve = is_respective_approve;
            }

            public String getRespective_approver_name() {
                return respective_approver_name;
            }

            public void setRespective_approver_name(String respective_approver_name) {
                this.respective_approver_name = respective_approver_name;
            }

            public String getRespective_approver_profile_image() {
                return respective_approver_profile_image;
            }

            public void setRespective_approver_profile_image(String respective_approver_profile_image) {
                this.respective_approver_profile_image = respective_approver_profile_image;
            }

            public String getRespective_approved_date() {
                return respective_approved_date;
            }

            public void setRespective_approved_date(String respective_approved_date) {
                this.respective_approved_date = respective_approved_date;
            }

            public int getJob_title_id() {
                return job_title_id;
            }

            public void setJob_title_id(int job_title_id) {
                this.job_title_id = job_title_id;
            }

            public String getLeave_group() {
                return leave_group;
            }

            public void setLeave_group(String leave_group) {
                this.leave_group = leave_group;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public float getLwp() {
                return lwp;
            }

            public void setLwp(float lwp) {
                this.lwp = lwp;
            }

            public int getLeave_group_id() {
                return leave_group_id;
            }

            public void setLeave_group_id(int leave_group_id) {
                this.leave_group_id = leave_group_id;
            }

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public float getDays() {
                return days;
            }

            public void setDays(float days) {
                this.days = days;
            }

            public String getRandom_no() {
                return random_no;
            }

            public void setRandom_no(String random_no) {
                this.random_no = random_no;
            }

            public SandwitchLeaveDetailsBean getSandwitch_leave_details() {
                return sandwitch_leave_details;
            }

            public void setSandwitch_leave_details(SandwitchLeaveDetailsBean sandwitch_leave_details) {
                this.sandwitch_leave_details = sandwitch_leave_details;
            }

            public String getUser_profile_image() {
                return user_profile_image;
            }

            public void setUser_profile_image(String user_profile_image) {
                this.user_profile_image = user_profile_image;
            }

            public int getInstitute_user_id() {
                return institute_user_id;
            }

            public void setInstitute_user_id(int institute_user_id) {
                this.institute_user_id = institute_user_id;
            }

            public String getLeave_reason() {
                return leave_reason;
            }

            public void setLeave_reason(String leave_reason) {
                this.leave_reason = leave_reason;
            }

            public int getLeave_reason_id() {
                return leave_reason_id;
            }

            public void setLeave_reason_id(int leave_reason_id) {
                this.leave_reason_id = leave_reason_id;
            }

            public String getLeave_reason_selected() {
                return leave_reason_selected;
            }

            public void setLeave_reason_selected(String leave_reason_selected) {
                this.leave_reason_selected = leave_reason_selected;
            }

            public String getPartial_leave() {
                return partial_leave;
            }

            public void setPartial_leave(String partial_leave) {
                this.partial_leave = partial_leave;
            }

            /**
             * Returns 0, which tells Android that no special object such as a file descriptor is
             * written into this Parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes each field in a fixed order. The Parcel constructor below reads the fields
             * back in exactly this order, so any field added, removed or moved here must change
             * there at the same position.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Strings go through writeString, which also accepts null, so a missing type comes
                // back as null rather than an empty string.
                dest.writeString(this.type);
                // From here on the float and int slots have no null form: an unset value is
                // written and restored as 0.
                dest.writeFloat(this.availbleLeave);
                dest.writeInt(this.id);
                dest.writeInt(this.total_comments);
                dest.writeInt(this.leave_group_id);
                dest.writeInt(this.institute_user_id);
                dest.writeString(this.user_profile_image);
                dest.writeString(this.is_head_approve);
                dest.writeString(this.head_institute_user_name);
                dest.writeString(this.head_institute_user_profile_image);
                dest.writeString(this.respective_remark);
                dest.writeString(this.is_respective_approve);
                dest.writeString(this.respective_approver_name);
                dest.writeString(this.respective_approver_profile_image);
                dest.writeString(this.respective_approved_date);
                dest.writeInt(this.job_title_id);
                dest.writeString(this.leave_group);
                dest.writeString(this.start_date);
                dest.writeString(this.end_date);
                dest.writeFloat(this.days);
                dest.writeFloat(this.lwp);
                dest.writeInt(this.is_approve);
                dest.writeInt(this.leave_reason_id);
                dest.writeString(this.leave_reason);
                dest.writeString(this.leave_reason_selected);
                dest.writeString(this.random_no);
                dest.writeString(this.comment);
                dest.writeString(this.partial_leave);
                // Android's writeParcelable writes a null marker when the object is null, so an
                // entry with no nested details still round-trips; when the object is present, this
                // calls SandwitchLeaveDetailsBean.writeToParcel with the same flags.
                dest.writeParcelable(this.sandwitch_leave_details, flags);
                // The last four Strings follow the nested object, so the nested writer must
                // consume exactly what its reader reads, or these four shift.
                dest.writeString(this.approved_date);
                dest.writeString(this.created_at);
                dest.writeString(this.updated_by);
                dest.writeString(this.attachment);
            }

            /**
             * No-argument constructor; all fields keep their Java defaults until the setters run.
             */
            public AllLeaveBean() {
            }

            /**
             * Rebuilds an entry by reading slots in the order writeToParcel wrote them. For
             * example, if a new int were written right after id but not read here, total_comments
             * would get that int's value and every later read would be one slot off, which breaks
             * the String and float reads that follow.
             */
            protected AllLeaveBean(Parcel in) {
                this.type = in.readString();
                this.availbleLeave = in.readFloat();
                this.id = in.readInt();
                this.total_comments = in.readInt();
                this.leave_group_id = in.readInt();
                this.institute_user_id = in.readInt();
                this.user_profile_image = in.readString();
                this.is_head_approve = in.readString();
                this.head_institute_user_name = in.readString();
                this.head_institute_user_profile_image = in.readString();
                this.respective_remark = in.readString();
                this.is_respective_approve = in.readString();
                this.respective_approver_name = in.readString();
                this.respective_approver_profile_image = in.readString();
                this.respective_approved_date = in.readString();
                this.job_title_id = in.readInt();
                this.leave_group = in.readString();
                this.start_date = in.readString();
                this.end_date = in.readString();
                this.days = in.readFloat();
                this.lwp = in.readFloat();
                this.is_approve = in.readInt();
                this.leave_reason_id = in.readInt();
                this.leave_reason = in.readString();
                this.leave_reason_selected = in.readString();
                this.random_no = in.readString();
                this.comment = in.readString();
                this.partial_leave = in.readString();
                // The nested class's loader is passed so Android can load the type named in the
                // Parcel; a null written at this slot reads back as null.
                this.sandwitch_leave_details = in.readParcelable(SandwitchLeaveDetailsBean.class.getClassLoader());
                this.approved_date = in.readString();
                this.created_at = in.readString();
                this.updated_by = in.readString();
                this.attachment = in.readString();
            }

            /**
             * Android finds this static field named CREATOR by reflection when it unparcels an
             * AllLeaveBean, for example from an Intent extra or a Bundle, so it must stay public,
             * static and named CREATOR.
             */
            public static final Parcelable.Creator<AllLeaveBean> CREATOR = new Parcelable.Creator<AllLeaveBean>() {
                @Override
                public AllLeaveBean createFromParcel(Parcel source) {
                    // Hands the Parcel to the protected constructor, which performs the ordered
                    // reads.
                    return new AllLeaveBean(source);
                }

                @Override
                public AllLeaveBean[] newArray(int size) {
                    // Returns an array of the given size whose elements are all null, which
                    // Android uses when it unparcels typed arrays of this class.
                    return new AllLeaveBean[size];
                }
            };

            /**
             * Nested details for one leave entry, holding float day counts, two int fields and two
             * further nested Parcelables. Its write and read order is kept in step by the methods
             * below and is embedded inside the parent's Parcel stream.
             */
            public static class SandwitchLeaveDetailsBean implements Parcelable {
                private float actual_applied_days;
                private int is_lwp_show;
                private LwpDataBean lwp_data;
                /**
                 * Int, unlike the float sandwitch_applied_* counts beside it, and written with
                 * writeInt in the fourth slot.
                 */
                private int sandwitch_applied;
                private float sandwitch_applied_after;
                private float sandwitch_applied_before;
                private float sandwitch_applied_between;
                private SandwitchBreakupsBean sandwitch_breakups;
                private float skip_total_leaves_between;
                private float total_applied_days_after_filter;
                /**
                 * List of date strings stored as given; it may be null and is parcelled with
                 * writeStringList.
                 */
                private List<String> skip_dates_leaves_between;

                public float getActual_applied_days() {
                    return actual_applied_days;
                }

                public void setActual_applied_days(float actual_applied_days) {
                    this.actual_applied_days = actual_applied_days;
                }

                public int getIs_lwp_show() {
                    return is_lwp_show;
                }

                public void setIs_lwp_show(int is_lwp_show) {
                    this.is_lwp_show = is_lwp_show;
                }

                public LwpDataBean getLwp_data() {
                    return lwp_data;
                }

                public void setLwp_data(LwpDataBean lwp_data) {
                    this.lwp_data = lwp_data;
                }

                public int getSandwitch_applied() {
                    return sandwitch_applied;
                }

                public void setSandwitch_applied(int sandwitch_applied) {
                    this.sandwitch_applied = sandwitch_applied;
                }

                public float getSandwitch_applied_after() {
                    return sandwitch_applied_after;
                }

                public void setSandwitch_applied_after(float sandwitch_applied_after) {
                    this.sandwitch_applied_after = sandwitch_applied_after;
                }

                public float getSandwitch_applied_before() {
                    return sandwitch_applied_before;
                }

                public void setSandwitch_applied_before(float sandwitch_applied_before) {
                    this.sandwitch_applied_before = sandwitch_applied_before;
                }

                public float getSandwitch_applied_between() {
                    return sandwitch_applied_between;
                }

                public void setSandwitch_applied_between(float sandwitch_applied_between) {
                    this.sandwitch_applied_between = sandwitch_applied_between;
                }

                public SandwitchBreakupsBean getSandwitch_breakups() {
                    return sandwitch_breakups;
                }

                public void setSandwitch_breakups(SandwitchBreakupsBean sandwitch_breakups) {
                    this.sandwitch_breakups = sandwitch_breakups;
                }

                public float getSkip_total_leaves_between() {
                    return skip_total_leaves_between;
                }

                public void setSkip_total_leaves_between(float skip_total_leaves_between) {
                    this.skip_total_leaves_between = skip_total_leaves_between;
                }

                public float getTotal_applied_days_after_filter() {
                    return total_applied_days_after_filter;
                }

                public void setTotal_applied_days_after_filter(float total_applied_days_after_filter) {
                    this.total_applied_days_after_filter = total_applied_days_after_filter;
                }

                public List<String> getSkip_dates_leaves_between() {
                    return skip_dates_leaves_between;
                }

                public void setSkip_dates_leaves_between(List<String> skip_dates_leaves_between) {
                    this.skip_dates_leaves_between = skip_dates_leaves_between;
                }

                /**
                 * Returns 0 because only primitives, strings and Parcelables are written, with no
                 * file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes eleven values in a fixed order that the Parcel constructor repeats. The
                 * two writeParcelable calls recurse into LwpDataBean and SandwitchBreakupsBean, so
                 * their own layouts become part of this stream.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeFloat(this.actual_applied_days);
                    dest.writeInt(this.is_lwp_show);
                    // A null lwp_data is written as a null marker and read back as null by
                    // readParcelable.
                    dest.writeParcelable(this.lwp_data, flags);
                    dest.writeInt(this.sandwitch_applied);
                    dest.writeFloat(this.sandwitch_applied_after);
                    dest.writeFloat(this.sandwitch_applied_before);
                    dest.writeFloat(this.sandwitch_applied_between);
                    dest.writeParcelable(this.sandwitch_breakups, flags);
                    dest.writeFloat(this.skip_total_leaves_between);
                    dest.writeFloat(this.total_applied_days_after_filter);
                    // writeStringList records the list length and then each String; a null list is
                    // written as a marker that createStringArrayList turns back into null.
                    dest.writeStringList(this.skip_dates_leaves_between);
                }

                /**
                 * No-argument constructor; fields keep their defaults until the setters run.
                 */
                public SandwitchLeaveDetailsBean() {
                }

                /**
                 * Reads in the same order as writeToParcel: floats and ints positionally, the two
                 * nested beans through readParcelable, and the string list last.
                 */
                protected SandwitchLeaveDetailsBean(Parcel in) {
                    this.actual_applied_days = in.readFloat();
                    this.is_lwp_show = in.readInt();
                    // The nested class's own loader is used to resolve LwpDataBean from the name
                    // stored in the Parcel.
                    this.lwp_data = in.readParcelable(LwpDataBean.class.getClassLoader());
                    this.sandwitch_applied = in.readInt();
                    this.sandwitch_applied_after = in.readFloat();
                    this.sandwitch_applied_before = in.readFloat();
                    this.sandwitch_applied_between = in.readFloat();
                    this.sandwitch_breakups = in.readParcelable(SandwitchBreakupsBean.class.getClassLoader());
                    this.skip_total_leaves_between = in.readFloat();
                    this.total_applied_days_after_filter = in.readFloat();
                    // createStringArrayList returns a new ArrayList, or null when a null list was
                    // written, so the list read back is a separate object from the list that was
                    // written.
                    this.skip_dates_leaves_between = in.createStringArrayList();
                }

                /**
                 * Unparcelling entry point found by reflection under the name CREATOR; it must
                 * stay public and static for readParcelable in AllLeaveBean to rebuild this type.
                 */
                public static final Creator<SandwitchLeaveDetailsBean> CREATOR = new Creator<SandwitchLeaveDetailsBean>() {
                    @Override
                    public SandwitchLeaveDetailsBean createFromParcel(Parcel source) {
                        return new SandwitchLeaveDetailsBean(source);
                    }

                    @Override
                    public SandwitchLeaveDetailsBean[] newArray(int size) {
                        return new SandwitchLeaveDetailsBean[size];
                    }
                };

                /**
                 * Leaf bean of five floats and one int with no nested objects, so its Parcel
                 * layout is six primitive slots in field order.
                 */
                public static class LwpDataBean implements Parcelable {
                    private float avaliable_balance;
                    private float carried_leave;
                    /**
                     * Int, written between the two float slots carried_leave and lwp; moving it in
                     * only one of the two methods would mix up the float and int reads.
                     */
                    private int is_monthly_leave_limit;
                    /**
                     * Separate from AllLeaveBean.lwp: each bean keeps its own value, and neither
                     * setter touches the other field.
                     */
                    private float lwp;
                    private float total_applied_days;
                    private float used_balance;

                    public float getAvaliable_balance() {
                        return avaliable_balance;
                    }

                    public void setAvaliable_balance(float avaliable_balance) {
                        this.avaliable_balance = avaliable_balance;
                    }

                    public float getCarried_leave() {
                        return carried_leave;
                    }

                    public void setCarried_leave(float carried_leave) {
                        this.carried_leave = carried_leave;
                    }

                    public int getIs_monthly_leave_limit() {
                        return is_monthly_leave_limit;
                    }

                    public void setIs_monthly_leave_limit(int is_monthly_leave_limit) {
                        this.is_monthly_leave_limit = is_monthly_leave_limit;
                    }

                    public float getLwp() {
                        return lwp;
                    }

                    public void setLwp(float lwp) {
                        this.lwp = lwp;
                    }

                    public float getTotal_applied_days() {
                        return total_applied_days;
                    }

                    public void setTotal_applied_days(float total_applied_days) {
                        this.total_applied_days = total_applied_days;
                    }

                    public float getUsed_balance() {
                        return used_balance;
                    }

                    public void setUsed_balance(float used_balance) {
                        this.used_balance = used_balance;
                    }

                    /**
                     * Returns 0 because only primitives are written here.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes six primitive values; none can be null, so an unset field round-trips
                     * as 0.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Slot order is avaliable_balance, carried_leave, is_monthly_leave_limit,
                        // lwp, total_applied_days, used_balance, matching the constructor reads.
                        dest.writeFloat(this.avaliable_balance);
                        dest.writeFloat(this.carried_leave);
                        dest.writeInt(this.is_monthly_leave_limit);
                        dest.writeFloat(this.lwp);
                        dest.writeFloat(this.total_applied_days);
                        dest.writeFloat(this.used_balance);
                    }

                    public LwpDataBean() {
                    }

                    /**
                     * Mirrors writeToParcel slot by slot; swapping two of these reads would
                     * silently exchange values, because float and int reads do not check what type
                     * was written.
                     */
                    protected LwpDataBean(Parcel in) {
                        this.avaliable_balance = in.readFloat();
                        this.carried_leave = in.readFloat();
                        this.is_monthly_leave_limit = in.readInt();
                        this.lwp = in.readFloat();
                        this.total_applied_days = in.readFloat();
                        this.used_balance = in.readFloat();
                    }

                    /**
                     * Static CREATOR that Android uses when SandwitchLeaveDetailsBean calls
                     * readParcelable for lwp_data.
                     */
                    public static final Parcelable.Creator<LwpDataBean> CREATOR = new Parcelable.Creator<LwpDataBean>() {
                        @Override
                        public LwpDataBean createFromParcel(Parcel source) {
                            // Delegates to the protected constructor, which reads the six
                            // primitive slots in order.
                            return new LwpDataBean(source);
                        }

                        @Override
                        public LwpDataBean[] newArray(int size) {
                            // Returns an array of the requested size with every element null.
                            return new LwpDataBean[size];
                        }
                    };
                }

                /**
                 * Three lists of strings stored as given; any of them may be null. All three are
                 * parcelled as string lists in the order after, before, between.
                 */
                public static class SandwitchBreakupsBean implements Parcelable {
                    private List<String> applied_after;
                    private List<String> applied_before;
                    private List<String> applied_between;

                    /**
                     * Returns the stored list reference itself, so changes a caller makes to it
                     * also change this bean.
                     */
                    public List<String> getApplied_after() {
                        return applied_after;
                    }

                    public void setApplied_after(List<String> applied_after) {
                        this.applied_after = applied_after;
                    }

                    public List<String> getApplied_before() {
                        return applied_before;
                    }

                    public void setApplied_before(List<String> applied_before) {
                        this.applied_before = applied_before;
                    }

                    public List<String> getApplied_between() {
                        return applied_between;
                    }

                    public void setApplied_between(List<String> applied_between) {
                        this.applied_between = applied_between;
                    }

                    /**
                     * Returns 0 because only string lists are written.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes the three lists in field order; the constructor reads them back in
                     * that same order.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Each writeStringList stores a length and then the items, so a null or
                        // empty list still takes a slot and the lists after it stay aligned.
                        dest.writeStringList(this.applied_after);
                        dest.writeStringList(this.applied_before);
                        dest.writeStringList(this.applied_between);
                    }

                    /**
                     * No-argument constructor; all three lists stay null until their setters run.
                     */
                    public SandwitchBreakupsBean() {
                    }

                    /**
                     * Reads the three lists in the order they were written; each call produces a
                     * new ArrayList, or null when a null list was written.
                     */
                    protected SandwitchBreakupsBean(Parcel in) {
                        this.applied_after = in.createStringArrayList();
                        this.applied_before = in.createStringArrayList();
                        this.applied_between = in.createStringArrayList();
                    }

                    /**
                     * Static CREATOR that Android uses when SandwitchLeaveDetailsBean calls
                     * readParcelable for sandwitch_breakups.
                     */
                    public static final Parcelable.Creator<SandwitchBreakupsBean> CREATOR = new Parcelable.Creator<SandwitchBreakupsBean>() {
                        @Override
                        public SandwitchBreakupsBean createFromParcel(Parcel source) {
                            // Delegates to the protected constructor, which reads the three string
                            // lists.
                            return new SandwitchBreakupsBean(source);
                        }

                        @Override
                        public SandwitchBreakupsBean[] newArray(int size) {
                            // Returns an array of the requested size with every element null.
                            return new SandwitchBreakupsBean[size];
                        }
                    };
                }
            }
        }
    }
}
