/*
 * Returns the inquiry list together with a per-stage count, a create permission flag, a link for
 * adding inquiries, a status and a message. CountsBean keeps every stage count as a string.
 * InquiryBean is Parcelable: its protected constructor reads sixteen fields in the same order
 * writeToParcel writes them, and CREATOR only delegates to that constructor. Because ints and
 * strings are interleaved, the two methods must change together. Only InquiryBean is Parcelable;
 * the outer model and CountsBean are not.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class InquiryListModel {
    private int status;
    /**
     * Kept as a raw string; nothing here checks its form.
     */
    private String add_inquiry_link;
    /**
     * An int permission flag; 0 when the key is missing.
     */
    private int can_create;
    private CountsBean counts;
    private List<InquiryBean> inquiry;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getAdd_inquiry_link() {
        return add_inquiry_link;
    }

    public int getCan_create() {
        return can_create;
    }

    public CountsBean getCounts() {
        return counts;
    }

    public List<InquiryBean> getInquiry() {
        return inquiry;
    }

    public String getMsg() {
        return msg;
    }

    public static class CountsBean {
        /**
         * Every count is a string, so totals or comparisons across stages need parsing by the
         * caller.
         */
        private String admission;
        private String confirmadmission;
        private String confirmation;
        private String inquiry_followup;
        private String interested;
        private String pending;
        private String rejected;

        public String getAdmission() {
            return admission;
        }

        public String getConfirmadmission() {
            return confirmadmission;
        }

        public String getConfirmation() {
            return confirmation;
        }

        public String getInquiry_followup() {
            return inquiry_followup;
        }

        public String getInterested() {
            return interested;
        }

        public String getPending() {
            return pending;
        }

        public String getRejected() {
            return rejected;
        }
    }

    /** Handed to the SMS screen as an Intent extra, so it is Parcelable. */
    public static class InquiryBean implements Parcelable {
        private String random_number;
        private String student_mobile_no;
        /**
         * Per-inquiry permission flags as ints, separate from the list-level can_create.
         */
        private int can_assign;
        private int can_delete;
        private int can_edit;
        private int inquiry_type;
        private String parent_mobile_no;
        private String created_at;
        private String created_by_name;
        private int inquiry_id;
        private String inquiry_type_name;
        private String parent_name;
        private int payment_status_id;
        private String standard_id;
        private String student_name;
        private int year_id;

        /**
         * Declaring the Parcel constructor removes the implicit no-arg one; this restores a public
         * no-arg constructor.
         */
        public InquiryBean() {
        }

        /**
         * Reads in the exact order writeToParcel writes: two strings, four ints, three strings, an
         * int, two strings, an int, two strings and an int. If the two methods disagree, every
         * later field shifts and a string slot can be read as an int. For example, swapping
         * can_assign and can_delete in only one method would swap those two flags after a round
         * trip.
         */
        protected InquiryBean(Parcel in) {
            random_number = in.readString();
            student_mobile_no = in.readString();
            can_assign = in.readInt();
            can_delete = in.readInt();
            can_edit = in.readInt();
            inquiry_type = in.readInt();
            parent_mobile_no = in.readString();
            created_at = in.readString();
            created_by_name = in.readString();
            inquiry_id = in.readInt();
            inquiry_type_name = in.readString();
            parent_name = in.readString();
            payment_status_id = in.readInt();
            standard_id = in.readString();
            student_name = in.readString();
            year_id = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This sequence is the parcel format; it must stay in step with the Parcel constructor
            // above, field for field and type for type.
            dest.writeString(random_number);
            dest.writeString(student_mobile_no);
            dest.writeInt(can_assign);
            dest.writeInt(can_delete);
            dest.writeInt(can_edit);
            dest.writeInt(inquiry_type);
            dest.writeString(parent_mobile_no);
            dest.writeString(created_at);
            dest.writeString(created_by_name);
            dest.writeInt(inquiry_id);
            dest.writeString(inquiry_type_name);
            dest.writeString(parent_name);
            dest.writeInt(payment_status_id);
            dest.writeString(standard_id);
            dest.writeString(student_name);
            dest.writeInt(year_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Delegates to the protected constructor, so unparceling and construction share one read
         * order.
         */
        public static final Creator<InquiryBean> CREATOR = new Creator<InquiryBean>() {
            @Override
            public InquiryBean createFromParcel(Parcel in) {
                return new InquiryBean(in);
            }

            @Override
            public InquiryBean[] newArray(int size) {
                return new InquiryBean[size];
            }
        };

        public String getRandom_number() {
            return random_number;
        }

        public String getStudent_mobile_no() {
            return student_mobile_no;
        }

        public int getCan_assign() {
            return can_assign;
        }

        public int getCan_delete() {
            return can_delete;
        }

        public int getCan_edit() {
            return can_edit;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public String getParent_mobile_no() {
            return parent_mobile_no;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCreated_by_name() {
            return created_by_name;
        }

        /**
         * An int id, while standard_id on the same bean is a string.
         */
        public int getInquiry_id() {
            return inquiry_id;
        }

        public String getInquiry_type_name() {
            return inquiry_type_name;
        }

        public String getParent_name() {
            return parent_name;
        }

        public int getPayment_status_id() {
            return payment_status_id;
        }

        public String getStandard_id() {
            return standard_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public int getYear_id() {
            return year_id;
        }
    }
}
