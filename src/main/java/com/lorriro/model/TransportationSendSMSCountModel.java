package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class TransportationSendSMSCountModel {
    private DataBean data;
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {
        private String other_sms;
        private String parent1_sms;
        private String parent2_sms;
        private String student_sms;

        public String getOther_sms() {
            return other_sms;
        }

        public String getParent1_sms() {
            return parent1_sms;
        }

        public String getParent2_sms() {
            return parent2_sms;
        }

        public String getStudent_sms() {
            return student_sms;
        }
    }
}
