/*
 * Holds a response made of an int status, a String msg and a DataBean that carries two lists:
 * per-name float totals and individual leave records. Only the leave-record branch implements
 * Parcelable: AllLeaveBean and the two classes nested in it. So a single record can be written to
 * a Parcel, while the wrapper, DataBean and CountsBean stay plain objects. Each Parcelable class
 * writes its fields in writeToParcel and reads them back in its Parcel constructor in the same
 * sequence. Nested objects go through writeParcelable, so a record's whole tree travels as one
 * flat stream. Apart from the Parcel code, every method is a plain getter or setter with no
 * checks, so any field left unset stays null or zero.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Not Parcelable, unlike AllLeaveBean, so as the code stands only the leave records, not this
 * wrapper or its DataBean, can be written to a Parcel.
 */
public class FacultyMyLeaveModel {

    private int status;
    private String msg;
    /**
     * data stays null until setData is called, so a chain such as getData().getAll_leave() can
     * meet a null at either step.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups two independent lists; nothing here links an entry in counts to an entry in
     * all_leave, and either list may be null or empty.
     */
    public static class DataBean {
        private List<CountsBean> counts;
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
         * A name paired with a float total; it has no Parcel support, so it cannot ride along
         * inside an AllLeaveBean.
         */
        public static class CountsBean {
            private String name;
            /**
             * total is a float, so fractional amounts such as 1.5 are kept as they are and never
             * rounded in this class.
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
         * Any field added here must be written in writeToParcel and read in the Parcel constructor
         * at the same position in both, or every value after it is read from the wrong slot.
         */
        public static class AllLeaveBean implements Parcelable {
            private String type;
            private float availbleLeave;
            private int id;
            private int leave_group_id;
            private int institute_user_id;
            private String leave_group;
            private String start_date;
            private String end_date;
            /**
             * availbleLeave, days and lwp are floats, so half-day values such as 0.5 survive the
             * round trip through writeFloat and readFloat unchanged.
             */
            private float days;
            private float lwp;
            /**
             * is_approve is copied as a raw int; this class gives its values no meaning and
             * performs no range check.
             */
            private int is_approve;
            private String leave_reason;
            private String leave_reason_selected;
            private String random_no;
            private String comment;
            private String partial_leave;
            /**
             * Nullable; writeParcelable and readParcelable carry a null through, so a record sent
             * without these details comes back with null here rather than an empty object.
             */
            private SandwitchLeaveDetailsBean sandwitch_leave_details;
            private String approved_date;
            private String created_at;
            private String updated_by;
            private String attachment;

            public float getAvailbleLeave() {
                return availbleLeave;
            }

            public void setAvailbleLeave(float availbleLeave) {
                this.availbleLeave = availbleLeave;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLeave_group_id() {
                return leave_group_id;
            }

            public void setLeave_group_id(int leave_group_id) {
                this.leave_group_id = leave_group_id;
            }

            public int getInstitute_user_id() {
                return institute_user_id;
            }

            public void setInstitute_user_id(int institute_user_id) {
                this.institute_user_id = institute_user_id;
            }

            public String getLeave_group() {
                return leave_group;
            }

            public void setLeave_group(String leave_group) {
                this.leave_group = leave_group;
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

            public float getLwp() {
                return lwp;
            }

            public void setLwp(float lwp) {
                this.lwp = lwp;
            }

            public int getIs_approve() {
                return is_approve;
            }

            public void setIs_approve(int is_approve) {
                this.is_approve = is_approve;
            }

            public String getLeave_reason() {
                return leave_reason;
            }

            public void setLeave_reason(String leave_reason) {
                this.leave_reason = leave_reason;
            }

            public String getLeave_reason_selected() {
                return leave_reason_selected;
            }

            public void setLeave_reason_selected(String leave_reason_selected) {
                this.leave_reason_selected = leave_reason_selected;
            }

            public String getRandom_no() {
                return random_no;
            }

            public void setRandom_no(String random_no) {
                this.random_no = random_no;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getPartial_leave() {
                return partial_leave;
            }

            public void setPartial_leave(String partial_leave) {
                this.partial_leave = partial_leave;
            }

            public SandwitchLeaveDetailsBean getSandwitch_leave_details() {
                return sandwitch_leave_details;
            }

            public void setSandwitch_leave_details(SandwitchLeaveDetailsBean sandwitch_leave_details) {
                this.sandwitch_leave_details = sandwitch_leave_details;
            }

            public String getApproved_date() {
                return approved_date;
            }

            public void setApproved_date(String approved_date) {
                this.approved_date = approved_date;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_by() {
                return updated_by;
            }

            public void setUpdated_by(String updated_by) {
                this.updated_by = updated_by;
            }

            public String getAttachment() {
                return attachment;
            }

            public void setAttachment(String attachment) {
                this.attachment = attachment;
            }


            /**
             * Parcelable so that AllLeaveBean can embed it through writeParcelable. Its own nested
             * breakup object is embedded the same way, one level deeper.
             */
            public static class SandwitchLeaveDetailsBean implements Parcelable {

                private float actual_applied_days;
                /**
                 * sandwitch_applied is an int while the before and after amounts beside it are
                 * floats. The Parcel code must keep writeInt/readInt for this field and
                 * writeFloat/readFloat for those. A Parcel does not check types, so reading a
                 * float slot with readInt yields the raw bit pattern: 1.0f would come back as
                 * 1065353216.
                 */
                private int sandwitch_applied;
                private float sandwitch_applied_after;
                private float sandwitch_applied_before;
                private SandwitchBreakupsBean sandwitch_breakups;
                private float skip_total_leaves_between;
                private float total_applied_days_after_filter;
                /**
                 * Copied with writeStringList and createStringArrayList, so the list read back is
                 * a new ArrayList with equal contents, and a null list comes back as null.
                 */
                private List<String> skip_dates_leaves_between;

                public float getActual_applied_days() {
                    return actual_applied_days;
                }

                public void setActual_applied_days(float actual_applied_days) {
                    this.actual_applied_days = actual_applied_days;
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
                 * Holds two string lists and nothing else; its Parcel form is just the two lists,
                 * written and read in declaration order.
                 */
                public static class SandwitchBreakupsBean implements Parcelable {
                    private List<String> applied_after;
                    private List<String> applied_before;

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

                    /**
                     * Returning 0 declares that no file descriptors are written, which matches
                     * writeToParcel writing only string lists.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeStringList(this.applied_after);
                        dest.writeStringList(this.applied_before);
                    }

                    public SandwitchBreakupsBean() {
                    }

                    /**
                     * Reads applied_after before applied_before, the order writeToParcel wrote
                     * them. Reversing one side would swap the two lists silently, since both have
                     * the same type.
                     */
                    protected SandwitchBreakupsBean(Parcel in) {
                        this.applied_after = in.createStringArrayList();
                        this.applied_before = in.createStringArrayList();
                    }

                    /**
                     * Android looks up this public static final field named CREATOR by reflection
                     * when readParcelable rebuilds the object. Renaming it or narrowing its access
                     * breaks unparceling.
                     */
                    public static final Parcelable.Creator<SandwitchBreakupsBean> CREATOR = new Parcelable.Creator<SandwitchBreakupsBean>() {
                        @Override
                        public SandwitchBreakupsBean createFromParcel(Parcel source) {
                            return new SandwitchBreakupsBean(source);
                        }

                        @Override
                        public SandwitchBreakupsBean[] newArray(int size) {
                            // Only allocates an array of nulls of the requested size; a size of 0
                            // gives an empty array.
                            return new SandwitchBreakupsBean[size];
                        }
                    };
                }

                /**
                 * 0 because none of the eight fields written below is a file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes seven float, int or list fields plus one nested Parcelable.
                 * writeParcelable tags the nested object with its class name, which is why the
                 * reading side must supply a class loader.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeFloat(this.actual_applied_days);
                    dest.writeInt(this.sandwitch_applied);
                    dest.writeFloat(this.sandwitch_applied_after);
                    dest.writeFloat(this.sandwitch_applied_before);
                    // flags are passed down unchanged so the nested object is written under the
                    // same context as this one.
                    dest.writeParcelable(this.sandwitch_breakups, flags);
                    dest.writeFloat(this.skip_total_leaves_between);
                    dest.writeFloat(this.total_applied_days_after_filter);
                    dest.writeStringList(this.skip_dates_leaves_between);
                }

                public SandwitchLeaveDetailsBean() {
                }

                /**
                 * Read order must mirror writeToParcel exactly: float, int, float, float, nested
                 * parcelable, float, float, string list.
                 */
                protected SandwitchLeaveDetailsBean(Parcel in) {
                    this.actual_applied_days = in.readFloat();
                    this.sandwitch_applied = in.readInt();
                    this.sandwitch_applied_after = in.readFloat();
                    this.sandwitch_applied_before = in.readFloat();
                    // SandwitchBreakupsBean's class loader lets readParcelable resolve the class
                    // name stored in the stream and find its CREATOR. A null in the stream gives a
                    // null field.
                    this.sandwitch_breakups = in.readParcelable(SandwitchBreakupsBean.class.getClassLoader());
                    this.skip_total_leaves_between = in.readFloat();
                    this.total_applied_days_after_filter = in.readFloat();
                    this.skip_dates_leaves_between = in.createStringArrayList();
                }

                /**
                 * Invoked through readParcelable from AllLeaveBean's Parcel constructor; no code
                 * in this file calls createFromParcel directly.
                 */
                public static final Parcelable.Creator<SandwitchLeaveDetailsBean> CREATOR = new Parcelable.Creator<SandwitchLeaveDetailsBean>() {
                    @Override
                    public SandwitchLeaveDetailsBean createFromParcel(Parcel source) {
                        return new SandwitchLeaveDetailsBean(source);
                    }

                    @Override
                    public SandwitchLeaveDetailsBean[] newArray(int size) {
                        return new SandwitchLeaveDetailsBean[size];
                    }
                };
            }


            /**
             * 0 because the record and its nested objects write only strings, numbers and string
             * lists.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all twenty-one fields in declaration order: strings with writeString, which
             * accepts null, and numbers as fixed-width int or float values. The constructor below
             * consumes them in that order, so id, written third, must always be the third value
             * read.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.type);
                dest.writeFloat(this.availbleLeave);
                dest.writeInt(this.id);
                dest.writeInt(this.leave_group_id);
                dest.writeInt(this.institute_user_id);
                dest.writeString(this.leave_group);
                dest.writeString(this.start_date);
                dest.writeString(this.end_date);
                dest.writeFloat(this.days);
                dest.writeFloat(this.lwp);
                dest.writeInt(this.is_approve);
                dest.writeString(this.leave_reason);
                dest.writeString(this.leave_reason_selected);
                dest.writeString(this.random_no);
                dest.writeString(this.comment);
                dest.writeString(this.partial_leave);
                // The nested details, and through them the breakup lists, are written inline in
                // the middle of this record. The four strings that follow can only be read once
                // the whole nested object has been consumed.
                dest.writeParcelable(this.sandwitch_leave_details, flags);
                dest.writeString(this.approved_date);
                dest.writeString(this.created_at);
                dest.writeString(this.updated_by);
                // attachment is the last value written, so the constructor's final readString must
                // stay paired with it.
                dest.writeString(this.attachment);
                
            }

            /**
             * Leaves every number at 0 and every reference null; a record built this way is filled
             * in through the setters.
             */
            public AllLeaveBean() {
            }

            /**
             * Expects the Parcel to be positioned at the start of data written by writeToParcel.
             * It reads exactly as many values as were written, which leaves the Parcel just past
             * this record for any following items.
             */
            protected AllLeaveBean(Parcel in) {
                this.type = in.readString();
                this.availbleLeave = in.readFloat();
                this.id = in.readInt();
                this.leave_group_id = in.readInt();
                this.institute_user_id = in.readInt();
                this.leave_group = in.readString();
                this.start_date = in.readString();
                this.end_date = in.readString();
                this.days = in.readFloat();
                this.lwp = in.readFloat();
                this.is_approve = in.readInt();
                this.leave_reason = in.readString();
                this.leave_reason_selected = in.readString();
                this.random_no = in.readString();
                this.comment = in.readString();
                this.partial_leave = in.readString();
                // Uses SandwitchLeaveDetailsBean's class loader to resolve the nested class named
                // in the stream; if a null was written, the field stays null.
                this.sandwitch_leave_details = in.readParcelable(SandwitchLeaveDetailsBean.class.getClassLoader());
                this.approved_date = in.readString();
                this.created_at = in.readString();
                this.updated_by = in.readString();
                this.attachment = in.readString();
                
            }

            /**
             * The framework reaches this through its exact name when it unparcels a single record
             * or a typed list of records.
             */
            public static final Parcelable.Creator<AllLeaveBean> CREATOR = new Parcelable.Creator<AllLeaveBean>() {
                @Override
                public AllLeaveBean createFromParcel(Parcel source) {
                    return new AllLeaveBean(source);
                }

                @Override
                public AllLeaveBean[] newArray(int size) {
                    // Returns an array of nulls of the given size, which framework code fills when
                    // unparceling arrays of records.
                    return new AllLeaveBean[size];
                }
            };
        }
    }
}
