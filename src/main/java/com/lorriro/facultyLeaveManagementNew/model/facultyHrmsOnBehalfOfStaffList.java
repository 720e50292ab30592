package com.lorriro.facultyLeaveManagementNew.model;

import java.util.List;

/**
 * Response of faculty_leave/ajax-all-user-list: the staff a head may apply leave for.
 * success 0 means the list was found.
 */
public class facultyHrmsOnBehalfOfStaffList {

    private int success;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public void setResults(List<ResultsBean> results) {
            this.results = results;
        }

        /**
         * One staff member: the name shown and the institute user id.
         */
        public static class ResultsBean {

            private String label;
            private int value;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
