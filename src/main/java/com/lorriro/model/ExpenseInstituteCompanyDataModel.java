/*
 * Delivers the option lists for companies, vendors and payment modes in one response, with a
 * status and message. Each entry is an id paired with a display name. No setters exist, so the
 * lists stay as received.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ExpenseInstituteCompanyDataModel {
    private List<CompaniesBean> companies;
    private String msg;
    private int status;
    private List<VendorsBean> vendors;
    /**
     * The key is singular, but it holds a list of modes.
     */
    private List<PaymentModeBean> payment_mode;

    public List<CompaniesBean> getCompanies() {
        return companies;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<VendorsBean> getVendors() {
        return vendors;
    }

    public List<PaymentModeBean> getPayment_mode() {
        return payment_mode;
    }

    public static class CompaniesBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The payment mode id is an int while company and vendor ids are strings, so a stored
     * selection must keep the right type for each list.
     */
    public static class PaymentModeBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class VendorsBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
