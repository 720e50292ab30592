/*
 * Holds one leave-list response as a Parcelable tree so it can be packed into an Android Parcel
 * and rebuilt on the other side. The outer model carries five scalar values and a list of DataBean
 * rows; each row may hold a SandwitchLeaveDetailsBean, which in turn may hold a
 * SandwitchBreakupsBean. At every level writeToParcel and the Parcel constructor handle the same
 * fields in the same order with matching read and write types, because a Parcel stores values by
 * position only. Each class exposes a CREATOR that Android uses to call that Parcel constructor.
 */
package com.lorriro.facultyLeaveManagementNew.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides parceling, the class is a plain holder: the public no-arg constructor plus setters fill
 * it field by field, and the getters return the stored values and references as they are.
 */
public class facultyHrmsLeaveManagementListModel implements Parcelable {


    /**
     * Rebuilds the model from a Parcel, reading the five scalars in exactly the order
     * writeToParcel wrote them; swapping any two reads would shift every later value, e.g. reading
     * msg before status would treat the status int as the length of a string.
     */
    protected facultyHrmsLeaveManagementListModel(Parcel in) {
        status = in.readInt();
        msg = in.readString();
        hrms_id = in.readInt();
        sms_available = in.readInt();
        apply_on_behalf_off = in.readInt();
        // The list is read into a newly created ArrayList, so data is never null after this
        // constructor, even if a null list was written; the DataBean class loader lets the Parcel
        // locate DataBean.CREATOR for each element.
        in.readList(data = new ArrayList<>(), DataBean.class.getClassLoader());
    }

    /**
     * Leaves every int at 0 and msg and data at null; until setData is called, anything that
     * iterates getData would see null.
     */
    public facultyHrmsLeaveManagementListModel() {

    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it must
     * keep that name; createFromParcel simply delegates to the protected Parcel constructor.
     */
    public static final Creator<facultyHrmsLeaveManagementListModel> CREATOR = new Creator<facultyHrmsLeaveManagementListModel>() {
        @Override
        public facultyHrmsLeaveManagementListModel createFromParcel(Parcel in) {
            return new facultyHrmsLeaveManagementListModel(in);
        }

        @Override
        public facultyHrmsLeaveManagementListModel[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new facultyHrmsLeaveManagementListModel[size];
        }
    };

    /**
     * The declaration order of these fields does not matter for parceling; only the order used in
     * writeToParcel and the Parcel constructor does.
     */
    private int status;
    private String msg;
    private int hrms_id;
    private int sms_available;
    private int apply_on_behalf_off;
    /**
     * Null after the no-arg constructor until setData is called, but always non-null after
     * unparcelling.
     */
    private List<DataBean> data;

    public int getApply_on_behalf_off() {
        return apply_on_behalf_off;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this model and in any later parceling.
     */
    public List<DataBean> getData() {
        return data;
    }

    public int getHrms_id() {
        return hrms_id;
    }

    public String getMsg() {
        return msg;
    }

    public int getSms_available() {
        return sms_available;
    }

    public int getStatus() {
        return status;
    }

    public void setApply_on_behalf_off(int apply_on_behalf_off) {
        this.apply_on_behalf_off = apply_on_behalf_off;
    }

    /**
     * Stores the given reference without copying; null is accepted, and such a model is
     * unparcelled with an empty list rather than null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setHrms_id(int hrms_id) {
        this.hrms_id = hrms_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSms_available(int sms_available) {
        this.sms_available = sms_available;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Writes the fields in the same order the Parcel constructor reads them: status, msg, hrms_id,
     * sms_available, apply_on_behalf_off, then the list. The flags argument is not passed on
     * because writeList takes none.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {

        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeInt(hrms_id);
        dest.writeInt(sms_available);
        dest.writeInt(apply_on_behalf_off);
        // writeList records the element count and, for each DataBean, its class name followed by
        // the bean's own writeToParcel output, which is why the reading side needs DataBean's
        // class loader.
        dest.writeList(data);
    }

    /**
     * Returns 0 because no field here is a file descriptor, so the Parcel carries no special
     * objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One row of the data list: 37 fields of strings, ints, one double, one float and one nested
     * SandwitchLeaveDetailsBean, parceled field by field in a fixed order shared by writeToParcel
     * and the Parcel constructor.
     */
    public static class DataBean  implements Parcelable {

        private String type;
        private int is_respective_or_head;
        private String role_name;
        private int total_comments;
        private int leave_id;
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
        private String date;
        /**
         * Stored as a double, so it is written with writeDouble and read with readDouble; a
         * fractional value such as 0.5 survives the round trip.
         */
        private double days;
        private String name;
        private String mobile;
        private int user_id;
        private int leave_reason_id;
        private String reason;
        private String leave_reason_selected;
        /**
         * Stored as a float and parceled with writeFloat/readFloat; mixing it up with the double
         * calls would consume the wrong number of bytes and misalign every field after it.
         */
        private float lwp;
        private String random_no;
        private String remark;
        private String created_at;
        private int is_approve;
        private int leave_group_id;
        private String leave_group;
        private String partial_leave;
        /**
         * May be null; writeParcelable and readParcelable carry null through, so a row without
         * these details comes back without them.
         */
        private SandwitchLeaveDetailsBean sandwitch_leave_details;
        private String approved_date;
        private String updated_by;
        private String attachment;
        /**
         * Parceled as the last int of the row, after attachment; any field added to DataBean has
         * to be placed at the same position in both writeToParcel and the Parcel constructor.
         */
        private int sms_availableD;

        public int getIs_respective_or_head() {
            return is_respective_or_head;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getIs_respective_approve() {
            return is_respective_approve;
        }

        public String getIs_head_approve() {
            return is_head_approve;
        }

        /**
         * Returns the nested object itself, which may be null, so callers check it before reading
         * its values.
         */
        public SandwitchLeaveDetailsBean getSandwitch_leave_details() {
            return sandwitch_leave_details;
        }

        public String getApproved_date() {
            return approved_date;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDate() {
            return date;
        }

        public double getDays() {
            return days;
        }

        public String getHead_institute_user_name() {
            return head_institute_user_name;
        }

        public String getHead_institute_user_profile_image() {
            return head_institute_user_profile_image;
        }

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public int getIs_approve() {
            return is_approve;
        }

        public int getJob_title_id() {
            return job_title_id;
        }

        public String getLeave_group() {
            return leave_group;
        }

        public int getLeave_group_id() {
            return leave_group_id;
        }

        public int getLeave_id() {
            return leave_id;
        }

        public int getLeave_reason_id() {
            return leave_reason_id;
        }

        public String getLeave_reason_selected() {
            return leave_reason_selected;
        }

        public float getLwp() {
            return lwp;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPartial_leave() {
            return partial_leave;
        }

        public String getRandom_no() {
            return random_no;
        }

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public String getRespective_approved_date() {
            return respective_approved_date;
        }

        public String getRespective_approver_name() {
            return respective_approver_name;
        }

        public String getRespective_approver_profile_image() {
            return respective_approver_profile_image;
        }

        public String getRespective_remark() {
            return respective_remark;
        }

        public int getSms_availableD() {
            return sms_availableD;
        }

        public int getTotal_comments() {
            return total_comments;
        }

        public String getType() {
            return type;
        }

        public String getUpdated_by() {
            return updated_by;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_profile_image() {
            return user_profile_image;
        }

        public void setApproved_date(String approved_date) {
            this.approved_date = approved_date;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDays(double days) {
            this.days = days;
        }

        public void setHead_institute_user_name(String head_institute_user_name) {
            this.head_institute_user_name = head_institute_user_name;
        }

        public void setHead_institute_user_profile_image(String head_institute_user_profile_image) {
            this.head_institute_user_profile_image = head_institute_user_profile_image;
        }

        public void setInstitute_user_id(int institute_user_id) {
            this.institute_user_id = institute_user_id;
        }

        public void setIs_approve(int is_approve) {
            this.is_approve = is_approve;
        }

        public void setJob_title_id(int job_title_id) {
            this.job_title_id = job_title_id;
        }

        public void setLeave_group(String leave_group) {
            this.leave_group = leave_group;
        }

        public void setLeave_group_id(int leave_group_id) {
            this.leave_group_id = leave_group_id;
        }

        public void setLeave_id(int leave_id) {
            this.leave_id = leave_id;
        }

        public void setLeave_reason_id(int leave_reason_id) {
            this.leave_reason_id = leave_reason_id;
        }

        public void setLeave_reason_selected(String leave_reason_selected) {
            this.leave_reason_selected = leave_reason_selected;
        }

        public void setLwp(float lwp) {
            this.lwp = lwp;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPartial_leave(String partial_leave) {
            this.partial_leave = partial_leave;
        }

        public void setRandom_no(String random_no) {
            this.random_no = random_no;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRespective_approved_date(String respective_approved_date) {
            this.respective_approved_date = respective_approved_date;
        }

        public void setRespective_approver_name(String respective_approver_name) {
            this.respective_approver_name = respective_approver_name;
        }

        public void setRespective_approver_profile_image(String respective_approver_profile_image) {
            this.respective_approver_profile_image = respective_approver_profile_image;
        }

        public void setRespective_remark(String respective_remark) {
            this.respective_remark = respective_remark;
        }

        public void setSms_availableD(int sms_availableD) {
            this.sms_availableD = sms_availableD;
        }

        public void setTotal_comments(int total_comments) {
            this.total_comments = total_comments;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdated_by(String updated_by) {
            this.updated_by = updated_by;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_profile_image(String user_profile_image) {
            this.user_profile_image = user_profile_image;
        }

        public void setIs_head_approve(String is_head_approve) {
            this.is_head_approve = is_head_approve;
        }

        /**
         * Stores the reference as given; null is allowed and is preserved through parceling.
         */
        public void setSandwitch_leave_details(SandwitchLeaveDetailsBean sandwitch_leave_details) {
            this.sandwitch_leave_details = sandwitch_leave_details;
        }

        public void setIs_respective_approve(String is_respective_approve) {
            this.is_respective_approve = is_respective_approve;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public void setIs_respective_or_head(int is_respective_or_head) {
            this.is_respective_or_head = is_respective_or_head;
        }

        /**
         * Holds six double totals and one int plus a SandwitchBreakupsBean and a list of strings;
         * like its parent it is Parcelable and is written into the same Parcel as part of the
         * DataBean that owns it.
         */
        public static class SandwitchLeaveDetailsBean implements Parcelable {

            private double actual_applied_days;
            private int sandwitch_applied;
            private double sandwitch_applied_after;
            private double sandwitch_applied_before;
            private SandwitchBreakupsBean sandwitch_breakups;
            private double skip_total_leaves_between;
            private double total_applied_days_after_filter;
            private double sandwitch_applied_between;
            /**
             * May be null; writeStringList and createStringArrayList keep a null list null, unlike
             * the outer model's data list.
             */
            private List<String> skip_dates_leaves_between;

            public double getActual_applied_days() {
                return actual_applied_days;
            }

            public int getSandwitch_applied() {
                return sandwitch_applied;
            }

            public double getSandwitch_applied_after() {
                return sandwitch_applied_after;
            }

            public double getSandwitch_applied_before() {
                return sandwitch_applied_before;
            }

            public double getSandwitch_applied_between() {
                return sandwitch_applied_between;
            }

            public SandwitchBreakupsBean getSandwitch_breakups() {
                return sandwitch_breakups;
            }

            /**
             * Returns the stored list reference, not a copy.
             */
            public List<String> getSkip_dates_leaves_between() {
                return skip_dates_leaves_between;
            }

            public double getSkip_total_leaves_between() {
                return skip_total_leaves_between;
            }

            public double getTotal_applied_days_after_filter() {
                return total_applied_days_after_filter;
            }

            public void setActual_applied_days(double actual_applied_days) {
                this.actual_applied_days = actual_applied_days;
            }

            public void setSandwitch_applied(int sandwitch_applied) {
                this.sandwitch_applied = sandwitch_applied;
            }

            public void setSandwitch_applied_after(double sandwitch_applied_after) {
                this.sandwitch_applied_after = sandwitch_applied_after;
            }

            public void setSandwitch_applied_before(double sandwitch_applied_before) {
                this.sandwitch_applied_before = sandwitch_applied_before;
            }

            public void setSandwitch_applied_between(double sandwitch_applied_between) {
                this.sandwitch_applied_between = sandwitch_applied_between;
            }

            public void setSandwitch_breakups(SandwitchBreakupsBean sandwitch_breakups) {
                this.sandwitch_breakups = sandwitch_breakups;
            }

            public void setSkip_dates_leaves_between(List<String> skip_dates_leaves_between) {
                this.skip_dates_leaves_between = skip_dates_leaves_between;
            }

            public void setSkip_total_leaves_between(double skip_total_leaves_between) {
                this.skip_total_leaves_between = skip_total_leaves_between;
            }

            public void setTotal_applied_days_after_filter(double total_applied_days_after_filter) {
                this.total_applied_days_after_filter = total_applied_days_after_filter;
            }

            /**
             * Writes six doubles, one int, the nested breakups object and the string list; the
             * order here must match the Parcel constructor line for line.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(actual_applied_days);
                dest.writeInt(sandwitch_applied);
                dest.writeDouble(sandwitch_applied_after);
                dest.writeDouble(sandwitch_applied_before);
                // Forwards flags so the breakups bean is written with the same write flags; a null
                // breakups value is written as a null marker and read back as null.
                dest.writeParcelable(sandwitch_breakups, flags);
                dest.writeDouble(skip_total_leaves_between);
                dest.writeDouble(total_applied_days_after_filter);
                dest.writeDouble(sandwitch_applied_between);
                // Written last, so it is also read last, with createStringArrayList.
                dest.writeStringList(skip_dates_leaves_between);
            }

            /**
             * Three string lists parceled in the order applied_before, applied_after,
             * applied_between; any of them may be null.
             */
            public static class SandwitchBreakupsBean implements Parcelable {
                private List<String> applied_before;
                private List<String> applied_after;
                private List<String> applied_between;

                public List<String> getApplied_after() {
                    return applied_after;
                }

                public List<String> getApplied_before() {
                    return applied_before;
                }

                public List<String> getApplied_between() {
                    return applied_between;
                }

                public void setApplied_after(List<String> applied_after) {
                    this.applied_after = applied_after;
                }

                public void setApplied_before(List<String> applied_before) {
                    this.applied_before = applied_before;
                }

                public void setApplied_between(List<String> applied_between) {
                    this.applied_between = applied_between;
                }

                /**
                 * Returns 0: the bean holds only string lists, no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // This order must stay in step with the Parcel constructor below.
                    dest.writeStringList(this.applied_before);
                    dest.writeStringList(this.applied_after);
                    dest.writeStringList(this.applied_between);
                }

                /**
                 * Leaves all three lists null until the setters are called.
                 */
                public SandwitchBreakupsBean() {
                }

                /**
                 * createStringArrayList returns a new ArrayList of the written strings, or null if
                 * a null list was written, so null lists round-trip as null here.
                 */
                protected SandwitchBreakupsBean(Parcel in) {
                    this.applied_before = in.createStringArrayList();
                    this.applied_after = in.createStringArrayList();
                    this.applied_between = in.createStringArrayList();
                }

                /**
                 * Named CREATOR so readParcelable in SandwitchLeaveDetailsBean can find it through
                 * the class loader it passes.
                 */
                public static final Parcelable.Creator<SandwitchBreakupsBean> CREATOR = new Parcelable.Creator<SandwitchBreakupsBean>() {
                    @Override
                    public SandwitchBreakupsBean createFromParcel(Parcel source) {
                        return new SandwitchBreakupsBean(source);
                    }

                    @Override
                    public SandwitchBreakupsBean[] newArray(int size) {
                        return new SandwitchBreakupsBean[size];
                    }
                };
            }

            /**
             * Returns 0; none of the fields is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Leaves the doubles and the int at 0 and both object fields null.
             */
            public SandwitchLeaveDetailsBean() {
            }

            /**
             * Reads back in write order: double, int, double, double, nested bean, double, double,
             * double, string list; reading a double where the int was written would misalign
             * everything after it.
             */
            protected SandwitchLeaveDetailsBean(Parcel in) {
                this.actual_applied_days = in.readDouble();
                this.sandwitch_applied = in.readInt();
                this.sandwitch_applied_after = in.readDouble();
                this.sandwitch_applied_before = in.readDouble();
                // The nested class's loader is passed so readParcelable can resolve the class name
                // written by writeParcelable and find SandwitchBreakupsBean.CREATOR.
                this.sandwitch_breakups = in.readParcelable(SandwitchBreakupsBean.class.getClassLoader());
                this.skip_total_leaves_between = in.readDouble();
                this.total_applied_days_after_filter = in.readDouble();
                this.sandwitch_applied_between = in.readDouble();
                this.skip_dates_leaves_between = in.createStringArrayList();
            }

            /**
             * Used by readParcelable in DataBean's Parcel constructor to rebuild this bean.
             */
            public static final Creator<SandwitchLeaveDetailsBean> CREATOR = new Creator<SandwitchLeaveDetailsBean>() {
                @Override
                public SandwitchLeaveDetailsBean createFromParcel(Parcel in) {
                    return new SandwitchLeaveDetailsBean(in);
                }

                @Override
                public SandwitchLeaveDetailsBean[] newArray(int size) {
                    return new SandwitchLeaveDetailsBean[size];
                }
            };
        }


        /**
         * Returns 0 because the row holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Leaves ints and numbers at 0 and every string and the nested details at null.
         */
        public DataBean() {
        }

        /**
         * Reads all 37 fields in the exact order writeToParcel wrote them; the Parcel has no field
         * names, so a single missing or reordered read shifts every value after it.
         */
        protected DataBean(Parcel in) {
            this.type = in.readString();
            this.is_respective_or_head = in.readInt();
            this.role_name = in.readString();
            this.total_comments = in.readInt();
            this.leave_id = in.readInt();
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
            this.date = in.readString();
            this.days = in.readDouble();
            this.name = in.readString();
            this.mobile = in.readString();
            this.user_id = in.readInt();
            this.leave_reason_id = in.readInt();
            this.reason = in.readString();
            this.leave_reason_selected = in.readString();
            // Read with readFloat to match writeFloat; the days value read earlier uses
            // readDouble.
            this.lwp = in.readFloat();
            this.random_no = in.readString();
            this.remark = in.readString();
            this.created_at = in.readString();
            this.is_approve = in.readInt();
            this.leave_group_id = in.readInt();
            this.leave_group = in.readString();
            this.partial_leave = in.readString();
            // Passing the nested class's loader lets readParcelable find
            // SandwitchLeaveDetailsBean.CREATOR; a null written for this field yields null.
            this.sandwitch_leave_details = in.readParcelable(SandwitchLeaveDetailsBean.class.getClassLoader());
            this.approved_date = in.readString();
            this.updated_by = in.readString();
            this.attachment = in.readString();
            // Last value of the row; the outer readList continues from here with the next element.
            this.sms_availableD = in.readInt();
        }

        /**
         * Used by the outer model's readList to build each list element from the Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Writes every field in the same order as the Parcel constructor reads them, using the
         * matching write call for each type.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeInt(this.is_respective_or_head);
            dest.writeString(this.role_name);
            dest.writeInt(this.total_comments);
            dest.writeInt(this.leave_id);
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
            dest.writeString(this.date);
            dest.writeDouble(this.days);
            dest.writeString(this.name);
            dest.writeString(this.mobile);
            dest.writeInt(this.user_id);
            dest.writeInt(this.leave_reason_id);
            dest.writeString(this.reason);
            dest.writeString(this.leave_reason_selected);
            dest.writeFloat(this.lwp);
            dest.writeString(this.random_no);
            dest.writeString(this.remark);
            dest.writeString(this.created_at);
            dest.writeInt(this.is_approve);
            dest.writeInt(this.leave_group_id);
            dest.writeString(this.leave_group);
            dest.writeString(this.partial_leave);
            // Passes flags on so the nested details bean, and through it the breakups bean,
            // receive the same write flags.
            dest.writeParcelable(this.sandwitch_leave_details, flags);
            dest.writeString(this.approved_date);
            dest.writeString(this.updated_by);
            dest.writeString(this.attachment);
            // Written last to match the final read in the Parcel constructor.
            dest.writeInt(this.sms_availableD);
        }
    }
}
