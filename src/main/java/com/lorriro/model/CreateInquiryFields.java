/*
 * Describes a form the server defines: input_fields lists the fields to draw, while standards and
 * sms_template feed choice lists. Each InputFieldsBean carries both the server's definition
 * (label, type code and type name, required flag, allowed values) and answer slots that the app
 * fills through the setters (user_value, user_value_array, data, fileName). One object is
 * therefore read for layout and later written with the user's input.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class CreateInquiryFields {
    private List<InputFieldsBean> input_fields;
    private List<StandardBean> standards;
    private List<SmsTemplateBean> sms_template;

    public List<InputFieldsBean> getInput_fields() {
        return input_fields;
    }

    public List<StandardBean> getStandards() {
        return standards;
    }

    public List<SmsTemplateBean> getSms_template() {
        return sms_template;
    }

    public static class InputFieldsBean {
        private String data;
        private String field_label;
        /**
         * An int flag rather than a boolean; nothing in this class checks it against the answer
         * held in user_value or user_value_array.
         */
        private int field_required;
        private int field_type;
        private String field_type_name;
        /**
         * Allowed choices for the field, null when the key is absent.
         */
        private List<String> field_values_array;
        private String fileName;
        private int id;
        private String input_name;
        /**
         * A single answer is held here and a list answer in user_value_array; both stay null until
         * the JSON or a setter fills them.
         */
        private String user_value;
        private List<String> user_value_array;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getField_label() {
            return field_label;
        }

        public int getField_required() {
            return field_required;
        }

        public int getField_type() {
            return field_type;
        }

        public String getField_type_name() {
            return field_type_name;
        }

        public List<String> getField_values_array() {
            return field_values_array;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getId() {
            return id;
        }

        public String getInput_name() {
            return input_name;
        }

        public String getUser_value() {
            return user_value;
        }

        public void setUser_value(String user_value) {
            this.user_value = user_value;
        }

        public List<String> getUser_value_array() {
            return user_value_array;
        }

        public void setUser_value_array(List<String> user_value_array) {
            this.user_value_array = user_value_array;
        }
    }

    public static class SmsTemplateBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class StandardBean {
        private String standard_name;
        /**
         * Kept as a string, unlike the int ids of InputFieldsBean and SmsTemplateBean.
         */
        private String standard_id;

        public String getStandard_name() {
            return standard_name;
        }

        public String getStandard_id() {
            return standard_id;
        }
    }
}
