/*
 * Models a list of leave records with a status, a message and an sms_available value at the top
 * level. Each DataBean record holds the applicant, leave group, dates, day count, approval fields
 * and an optional sandwitch_leave_details object. Only that object and its nested
 * SandwitchBreakupsBean implement Parcelable, so they can be written to an Android Parcel while
 * the outer classes cannot. Both Parcelable classes write their fields in one fixed sequence in
 * writeToParcel and read them back in that same sequence in constructors reached through each
 * CREATOR, so any field change must keep the two sequences matched.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FacultyLeaveManagementModel {

    /**
     * Null until setData runs; getData returns that same list, so edits made through it change
     * this model.
     */
    private List<DataBean> data;
    private String msg;
    private int status;
    /**
     * Top-level int kept apart from each record's sms_availableD; the two are set and read
     * independently, and nothing here copies one into the other.
     */
    private int sms_available;

    public List<DataBean> getData() {
        return this.data;
    }


    public String getMsg() {
        return this.msg;
    }


    public int getSms_available(){
        return sms_available;
    }
    public int getStatus() {
        return this.status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public void setMsg(String msg) {
        this.msg = msg;
    }


    public void setSms_available(int sms_available){
        this.sms_available = sms_available;
    }
    public  void setStatus(int status) {
        this.status = status;
    }


    /**
     * Plain holder with no Parcelable support; each getter returns its field as stored, with ints
     * at 0, doubles and floats at 0.0 and strings null until set.
     */
    public static class DataBean {

        private int leave_id;
        private int user_id;
        private String name;
        private int institute_user_id;
        private int leave_group_id;
        private String leave_group;
        private String type;
        private String date;
        private String approved_date;
        private double days;
        private String reason;
        private String attachment;
        private int is_approve;
        private String remark;
        private String partial_leave;
        private String created_at;
        private String updated_by;
        private String leave_reason_selected;
        private String random_no;
        private String mobile;
        private int sms_availableD;
        /**
         * days is a double but lwp is a float; a value such as 0.1 stored in lwp and widened back
         * to double reads as about 0.10000000149, so compare the two with a tolerance.
         */
        private float lwp;

        public String getRandom_no() {
            return this.random_no;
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

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public int getIs_approve() {
            return is_approve;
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

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public SandwitchLeaveDetailsBean getSandwitch_leave_details() {
            return sandwitch_leave_details;
        }

        public int getSms_availableD() {
            return sms_availableD;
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

        public void setInstitute_user_id(int institute_user_id) {
            this.institute_user_id = institute_user_id;
        }

        public void setIs_approve(int is_approve) {
            this.is_approve = is_approve;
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

        public void setSandwitch_leave_details(SandwitchLeaveDetailsBean sandwitch_leave_details) {
            this.sandwitch_leave_details = sandwitch_leave_details;
        }

        public void setSms_availableD(int sms_availableD) {
            this.sms_availableD = sms_availableD;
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

        /**
         * Declared after the accessors that use it, which Java allows for fields; it stays null
         * when a record has no details, so callers of getSandwitch_leave_details must check for
         * null.
         */
        private SandwitchLeaveDetailsBean sandwitch_leave_details;

        /**
         * Parcelable so the details can be placed in a Parcel, for example inside an Android
         * Bundle, without the enclosing DataBean.
         */
        public static class SandwitchLeaveDetailsBean implements Parcelable {
            /**
             * Android looks up this static field by name to rebuild instances; createFromParcel
             * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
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

            private double actual_applied_days;
            private int sandwitch_applied;
            private double sandwitch_applied_after;
            private double sandwitch_applied_before;
            private SandwitchBreakupsBean sandwitch_breakups;
            private double skip_total_leaves_between;
            private double total_applied_days_after_filter;
            /**
             * List of date strings that may be null; writeStringList paired with
             * createStringArrayList carries a null list through a Parcel as null rather than as an
             * empty list.
             */
            private List<String> skip_dates_leaves_between;

            /**
             * Reads fields in exactly the order writeToParcel writes them: double, int, double,
             * double, parcelable, double, double, string list. Parcel data carries no field names,
             * so reading sandwitch_applied before actual_applied_days would misread both and shift
             * every later value. For example, writing 2.5, 1, 0.5, 1.0, null breakups, 0.0, 3.5
             * and a list of two dates yields those same eight values here.
             */
            protected SandwitchLeaveDetailsBean(Parcel in) {
                actual_applied_days = in.readDouble();
                sandwitch_applied = in.readInt();
                sandwitch_applied_after = in.readDouble();
                sandwitch_applied_before = in.readDouble();
                // The class loader of SandwitchBreakupsBean lets readParcelable find that class's
                // CREATOR from the name written by writeParcelable; a null written there comes
                // back as null.
                sandwitch_breakups = in.readParcelable(SandwitchBreakupsBean.class.getClassLoader());
                skip_total_leaves_between = in.readDouble();
                total_applied_days_after_filter = in.readDouble();
                skip_dates_leaves_between = in.createStringArrayList();
            }

            /**
             * No-argument constructor for building a bean in code; every number starts at 0, and
             * both the breakups object and the date list start null.
             */
            public SandwitchLeaveDetailsBean() {

            }

            public double getActual_applied_days() {
                return this.actual_applied_days;
            }

            public int getSandwitch_applied() {
                return this.sandwitch_applied;
            }

            public double getSandwitch_applied_after() {
                return this.sandwitch_applied_after;
            }

            public double getSandwitch_applied_before() {
                return this.sandwitch_applied_before;
            }

            public SandwitchBreakupsBean getSandwitch_breakups() {
                return this.sandwitch_breakups;
            }

            public List<String> getSkip_dates_leaves_between() {
                return this.skip_dates_leaves_between;
            }

            public double getSkip_total_leaves_between() {
                return this.skip_total_leaves_between;
            }

            public double getTotal_applied_days_after_filter() {
                return this.total_applied_days_after_filter;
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

            @Override
            public int describeContents() {
                // Returns 0 because no field is a file descriptor.
                return 0;
            }

            /**
             * This write order is the contract the Parcel constructor depends on; adding a field
             * means adding matching calls at the same position in both places.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(this.actual_applied_days);
                dest.writeInt(this.sandwitch_applied);
                dest.writeDouble(this.sandwitch_applied_after);
                dest.writeDouble(this.sandwitch_applied_before);
                // Writes the nested bean's class name followed by its own writeToParcel output,
                // passing flags through unchanged.
                dest.writeParcelable(this.sandwitch_breakups, flags);
                dest.writeDouble(this.skip_total_leaves_between);
                dest.writeDouble(this.total_applied_days_after_filter);
                dest.writeStringList(this.skip_dates_leaves_between);
            }

            /**
             * Holds two lists of date strings, applied_after and applied_before, and is written
             * inside the enclosing details bean through writeParcelable.
             */
            public static class SandwitchBreakupsBean implements Parcelable {
                public static final Creator<SandwitchBreakupsBean> CREATOR = new Creator<SandwitchBreakupsBean>() {
                    @Override
                    public SandwitchBreakupsBean createFromParcel(Parcel in) {
                        return new SandwitchBreakupsBean(in);
                    }

                    @Override
                    public SandwitchBreakupsBean[] newArray(int size) {
                        return new SandwitchBreakupsBean[size];
                    }
                };

                private List<String> applied_after;
                private List<String> applied_before;

                /**
                 * Reads applied_after first and applied_before second, matching writeToParcel;
                 * swapping either side alone would silently exchange the two lists.
                 */
                protected SandwitchBreakupsBean(Parcel in) {
                    applied_after = in.createStringArrayList();
                    applied_before = in.createStringArrayList();
                }

                /**
                 * Both lists start null; writeToParcel accepts that, and the Parcel constructor
                 * rebuilds them as null.
                 */
                public SandwitchBreakupsBean() {

                }

                public List<String> getApplied_after() {
                    return this.applied_after;
                }

                public List<String> getApplied_before() {
                    return this.applied_before;
                }

                public void setApplied_after(List<String> applied_after) {
                    this.applied_after = applied_after;
                }


                public void setApplied_before(List<String> applied_before) {
                    this.applied_before = applied_before;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeStringList(applied_after);
                    dest.writeStringList(applied_before);
                }
            }
        }
    }
}
