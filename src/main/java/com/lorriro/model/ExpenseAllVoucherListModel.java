/*
 * Carries a page of expense vouchers: RowsBean rows with their total amount, result count,
 * currency, status and message, plus a FlagsBean of integer flags for adding, editing and deleting
 * expenses. Each row holds display names next to matching ids for account, category, center,
 * company, subcategory and vendor. It also keeps payment mode and type, receipt number, cheque
 * details and a date range. Setters exist only for institute, payment mode, category id, company
 * id, vendor id and the from/to dates; every other field stays as received.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ExpenseAllVoucherListModel {
    private String currency;
    private FlagsBean flags;
    private String msg;
    /**
     * Null when the key is absent, so iteration needs a null check.
     */
    private List<RowsBean> rows;
    private int status;
    /**
     * Totals are strings; arithmetic on them needs parsing by the caller.
     */
    private String total_amount;
    private String total_results;

    public String getCurrency() {
        return currency;
    }

    public FlagsBean getFlags() {
        return flags;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getStatus() {
        return status;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTotal_results() {
        return total_results;
    }

    /**
     * Three int flags; a missing key leaves a flag at 0.
     */
    public static class FlagsBean {
        private int can_add_expense;
        private int can_delete_expense;
        private int can_edit_expense;

        public int getCan_add_expense() {
            return can_add_expense;
        }

        public int getCan_delete_expense() {
            return can_delete_expense;
        }

        public int getCan_edit_expense() {
            return can_edit_expense;
        }
    }

    /**
     * All amounts and dates on a row are strings; only institute_id is numeric.
     */
    public static class RowsBean {
        private String account;
        private String amount;
        private String category;
        private String center;
        private String cheque_date;
        private String cheque_no;
        private String company;
        private String date;
        private String description;
        private String institute;
        /**
         * payment_mode and payment_type are distinct keys with no link enforced between them.
         */
        private String payment_mode;
        private String payment_type;
        private String subcategory;
        private String title;
        private String vendor;
        private String account_id;
        private String category_id;
        private String center_id;
        private String company_id;
        private String from_date;
        private String id;
        /**
         * Unlike every other id on the row, this one is an int, so matching it against a string id
         * needs a conversion; a missing key gives 0.
         */
        private int institute_id;
        private String receipt_no;
        private String subcategory_id;
        private String to_date;
        private String vendor_id;

        public String getAccount() {
            return account;
        }

        public String getAmount() {
            return amount;
        }

        public String getCategory() {
            return category;
        }

        public String getCenter() {
            return center;
        }

        public String getCheque_date() {
            return cheque_date;
        }

        public String getCheque_no() {
            return cheque_no;
        }

        public String getCompany() {
            return company;
        }

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getInstitute() {
            return institute;
        }

        /**
         * Replaces the institute name only; institute_id has no setter and keeps its received
         * value.
         */
        public void setInstitute(String institute) {
            this.institute = institute;
        }

        public String getPayment_mode() {
            return payment_mode;
        }

        public void setPayment_mode(String payment_mode) {
            this.payment_mode = payment_mode;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getSubcategory() {
            return subcategory;
        }

        public String getTitle() {
            return title;
        }

        public String getVendor() {
            return vendor;
        }

        public String getAccount_id() {
            return account_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCenter_id() {
            return center_id;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getFrom_date() {
            return from_date;
        }

        /**
         * The date setters store any string as given, with no format or ordering check.
         */
        public void setFrom_date(String from_date) {
            this.from_date = from_date;
        }

        public String getId() {
            return id;
        }

        public int getInstitute_id() {
            return institute_id;
        }

        public String getReceipt_no() {
            return receipt_no;
        }

        public String getSubcategory_id() {
            return subcategory_id;
        }

        public String getTo_date() {
            return to_date;
        }

        public void setTo_date(String to_date) {
            this.to_date = to_date;
        }

        public String getVendor_id() {
            return vendor_id;
        }

        public void setVendor_id(String vendor_id) {
            this.vendor_id = vendor_id;
        }
    }
}
