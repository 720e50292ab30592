/*
 * Carries an inquiry response (status, message, a can_create int and one nested DataBean) and lets
 * Android move it between components by flattening it into a Parcel. Serialization is nested: the
 * outer writeToParcel hands data to DataBean.writeToParcel, which writes its two field lists
 * through the CREATORs of InquiryDetailBean and AllFieldsBean. A Parcel carries no field names, so
 * each class reads values back in exactly the order it wrote them. In the shown code, the only way
 * to rebuild an object from a Parcel is through the Parcel constructor and the CREATOR pair.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InquiryDetails implements Parcelable {

    /**
     * status : 1
     * msg : Success.
     * can_create : 1
     */

    private int status;
    private String msg;
    private DataBean data;
    private int can_create;

    public int getCan_create() {
        return can_create;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setCan_create(int can_create) {
        this.can_create = can_create;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data holds no file descriptors; each nested
        // class returns the same.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.msg);
        // writeParcelable records the class name ahead of the DataBean's own fields so the reader
        // can find its CREATOR, and it passes flags down unchanged.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.can_create);
    }

    /**
     * Leaves every field at its default (0 or null) for callers that fill the object through
     * setters.
     */
    public InquiryDetails() {
    }

    /**
     * Protected, so outside code rebuilds instances through CREATOR rather than calling this
     * directly.
     */
    protected InquiryDetails(Parcel in) {
        this.status = in.readInt();
        this.msg = in.readString();
        // The class loader lets the Parcel resolve the class name written at the other end to
        // DataBean and its CREATOR.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.can_create = in.readInt();
    }

    /**
     * Android looks up this public static field by name when it unparcels an InquiryDetails, and
     * reading fails at runtime if it is absent.
     */
    public static final Parcelable.Creator<InquiryDetails> CREATOR = new Parcelable.Creator<InquiryDetails>() {
        @Override
        public InquiryDetails createFromParcel(Parcel source) {
            return new InquiryDetails(source);
        }

        @Override
        public InquiryDetails[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel framework then
            // fills.
            return new InquiryDetails[size];
        }
    };

    /**
     * Inner payload; its two lists hold InquiryDetailBean and AllFieldsBean entries, which have
     * the same three fields but are separate types with separate CREATORs.
     */
    public static class DataBean implements Parcelable {
        /**
         * status_type : Lost
         * created_by : 8
         * created_at : 2020-11-04 14:48:38
         * is_assigned : 0
         * assigned_to :
         * parent_name :
         * parent_number :
         * inquiry_type : 1
         * id : 40
         * random_number : mgf8bt4vbuk
         */

        private String status_type;
        private int created_by;
        private String created_by_name;
        private String created_at;
        /**
         * Declared among the early fields but written and read last, so its place in the field
         * list says nothing about its place in the Parcel stream.
         */
        private String from_flag;
        private int is_assigned;
        private String assigned_to;
        private String student_name;
        private String student_number;
        private String parent_name;
        private String parent_number;
        private int inquiry_type;
        private int id;
        private String random_number;
        /**
         * Both lists may be null when unset; they still go to writeTypedList, and the reader's
         * createTypedArrayList gives back null for a list written as null.
         */
        private List<InquiryDetailBean> inquiry_detail;
        private List<AllFieldsBean> all_fields;

        public List<AllFieldsBean> getAll_fields() {
            return all_fields;
        }

        public String getAssigned_to() {
            return assigned_to;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getCreated_by() {
            return created_by;
        }

        public String getCreated_by_name() {
            return created_by_name;
        }

        public String getFrom_flag() {
            return from_flag;
        }

        public int getId() {
            return id;
        }

        public List<InquiryDetailBean> getInquiry_detail() {
            return inquiry_detail;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public int getIs_assigned() {
            return is_assigned;
        }

        public String getParent_name() {
            return parent_name;
        }

        public String getParent_number() {
            return parent_number;
        }

        public String getRandom_number() {
            return random_number;
        }

        public String getStatus_type() {
            return status_type;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getStudent_number() {
            return student_number;
        }

        public void setAll_fields(List<AllFieldsBean> all_fields) {
            this.all_fields = all_fields;
        }

        public void setAssigned_to(String assigned_to) {
            this.assigned_to = assigned_to;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCreated_by(int created_by) {
            this.created_by = created_by;
        }

        public void setCreated_by_name(String created_by_name) {
            this.created_by_name = created_by_name;
        }

        public void setFrom_flag(String from_flag) {
            this.from_flag = from_flag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInquiry_detail(List<InquiryDetailBean> inquiry_detail) {
            this.inquiry_detail = inquiry_detail;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }

        public void setIs_assigned(int is_assigned) {
            this.is_assigned = is_assigned;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public void setParent_number(String parent_number) {
            this.parent_number = parent_number;
        }

        public void setRandom_number(String random_number) {
            this.random_number = random_number;
        }

        public void setStatus_type(String status_type) {
            this.status_type = status_type;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public void setStudent_number(String student_number) {
            this.student_number = student_number;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.status_type);
            dest.writeInt(this.created_by);
            dest.writeString(this.created_by_name);
            dest.writeString(this.created_at);
            dest.writeInt(this.is_assigned);
            dest.writeString(this.assigned_to);
            // Lists are written without element class names, so the reader has to name the
            // matching CREATOR for each one.
            dest.writeTypedList(this.inquiry_detail);
            dest.writeTypedList(this.all_fields);
            dest.writeString(this.student_name);
            dest.writeString(this.student_number);
            dest.writeString(this.parent_name);
            dest.writeString(this.parent_number);
            dest.writeInt(this.inquiry_type);
            dest.writeInt(this.id);
            dest.writeString(this.random_number);
            dest.writeString(this.from_flag);
        }

        public DataBean() {
        }

        /**
         * Reads back in the writer's order: four Strings and ints, two typed lists, four Strings,
         * then inquiry_type, id, random_number and from_flag.
         */
        protected DataBean(Parcel in) {
            this.status_type = in.readString();
            this.created_by = in.readInt();
            this.created_by_name = in.readString();
            this.created_at = in.readString();
            this.is_assigned = in.readInt();
            this.assigned_to = in.readString();
            // The CREATOR must match the list written at this position. Swapping these two reads
            // would put detail entries into all_fields and the reverse, and both would still
            // decode, since their layouts are identical.
            this.inquiry_detail = in.createTypedArrayList(InquiryDetailBean.CREATOR);
            this.all_fields = in.createTypedArrayList(AllFieldsBean.CREATOR);
            this.student_name = in.readString();
            this.student_number = in.readString();
            this.parent_name = in.readString();
            this.parent_number = in.readString();
            this.inquiry_type = in.readInt();
            this.id = in.readInt();
            this.random_number = in.readString();
            this.from_flag = in.readString();
        }

        /**
         * Used by the outer readParcelable once it resolves the class name, and by any Parcel code
         * that rebuilds a DataBean on its own.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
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
         * Its Parcel layout is String name, String value, int type, the same as AllFieldsBean's,
         * which is why the two list reads above can be mixed up without any failure.
         */
        public static class InquiryDetailBean implements Parcelable {
            /**
             * field_name : Email
             * field_type : 1
             */

            private String field_name;
            private String field_value;
            private int field_type;

            public String getField_name() {
                return field_name;
            }

            public int getField_type() {
                return field_type;
            }

            public String getField_value() {
                return field_value;
            }

            public void setField_name(String field_name) {
                this.field_name = field_name;
            }

            public void setField_type(int field_type) {
                this.field_type = field_type;
            }

            public void setField_value(String field_value) {
                this.field_value = field_value;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.field_name);
                dest.writeString(this.field_value);
                dest.writeInt(this.field_type);
            }

            public InquiryDetailBean() {
            }

            /**
             * Must keep the same name, value, type order as writeToParcel above.
             */
            protected InquiryDetailBean(Parcel in) {
                this.field_name = in.readString();
                this.field_value = in.readString();
                this.field_type = in.readInt();
            }

            public static final Parcelable.Creator<InquiryDetailBean> CREATOR = new Parcelable.Creator<InquiryDetailBean>() {
                @Override
                public InquiryDetailBean createFromParcel(Parcel source) {
                    return new InquiryDetailBean(source);
                }

                @Override
                public InquiryDetailBean[] newArray(int size) {
                    return new InquiryDetailBean[size];
                }
            };
        }

        /**
         * Has the same fields and Parcel layout as InquiryDetailBean; either class can change its
         * layout alone, as long as its own writer and reader still agree.
         */
        public static class AllFieldsBean implements Parcelable {
            /**
             * field_name : Student Name
             * field_type : 1
             */

            private String field_name;
            private String field_value;
            private int field_type;

            public String getField_name() {
                return field_name;
            }

            public int getField_type() {
                return field_type;
            }

            public String getField_value() {
                return field_value;
            }

            public void setField_name(String field_name) {
                this.field_name = field_name;
            }

            public void setField_type(int field_type) {
                this.field_type = field_type;
            }

            public void setField_value(String field_value) {
                this.field_value = field_value;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.field_name);
                dest.writeString(this.field_value);
                dest.writeInt(this.field_type);
            }

            public AllFieldsBean() {
            }

            protected AllFieldsBean(Parcel in) {
                this.field_name = in.readString();
                this.field_value = in.readString();
                this.field_type = in.readInt();
            }

            public static final Parcelable.Creator<AllFieldsBean> CREATOR = new Parcelable.Creator<AllFieldsBean>() {
                @Override
                public AllFieldsBean createFromParcel(Parcel source) {
                    return new AllFieldsBean(source);
                }

                @Override
                public AllFieldsBean[] newArray(int size) {
                    return new AllFieldsBean[size];
                }
            };
        }
    }
}
