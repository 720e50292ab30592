package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class InquiryYearsList {
    private List<InstituteYearsBean> institute_years;
    private int status;

    public List<InstituteYearsBean> getInstitute_years() {
        return institute_years;
    }

    public int getStatus() {
        return status;
    }

    public static class InstituteYearsBean {
        private int id;
        private int is_active_year;
        private String name;

        public int getId() {
            return id;
        }

        public int getIs_active_year() {
            return is_active_year;
        }

        public void setIs_active_year(int is_active_year) {
            this.is_active_year = is_active_year;
        }

        public String getName() {
            return name;
        }
    }
}
