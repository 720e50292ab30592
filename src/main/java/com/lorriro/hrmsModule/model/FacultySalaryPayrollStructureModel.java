/*
 * Holds a payroll structure reply: a message, an integer status and one nested bean. That bean
 * gives pay scale, basic, gross and net pay as strings, plus a list of salary components. Each
 * component pairs a name with flat_percentage and calculated_view strings. No figure is computed
 * or cross-checked, so for example gross_pay is not derived from the components, and the two can
 * disagree if the incoming values do.
 */
package com.lorriro.hrmsModule.model;

import java.util.List;

/**
 * Model of the payroll structure response.
 */
public class FacultySalaryPayrollStructureModel {

    private String message;
    private int status;
    /**
     * A single object, null until setResponce is called.
     */
    private ResponceBean responce;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResponceBean getResponce() {
        return responce;
    }

    public void setResponce(ResponceBean responce) {
        this.responce = responce;
    }

    public static class ResponceBean {

        /**
         * All pay figures are text, so a value like "12,000.00" keeps its formatting but must be
         * parsed before it can be summed or compared.
         */
        private String pay_scale;
        private String basic_pay;
        private String gross_pay;
        private String net_pay;
        /**
         * Component rows, null until setData runs.
         */
        private List<DataBean> data;

        public String getPay_scale() {
            return pay_scale;
        }

        public void setPay_scale(String pay_scale) {
            this.pay_scale = pay_scale;
        }

        public String getBasic_pay() {
            return basic_pay;
        }

        public void setBasic_pay(String basic_pay) {
            this.basic_pay = basic_pay;
        }

        public String getGross_pay() {
            return gross_pay;
        }

        public void setGross_pay(String gross_pay) {
            this.gross_pay = gross_pay;
        }

        public String getNet_pay() {
            return net_pay;
        }

        public void setNet_pay(String net_pay) {
            this.net_pay = net_pay;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String component_name;
            /**
             * One string field covers both cases, so the type does not tell a flat amount from a
             * percentage.
             */
            private String flat_percentage;
            private String calculated_view;

            public String getComponent_name() {
                return component_name;
            }

            public void setComponent_name(String component_name) {
                this.component_name = component_name;
            }

            public String getFlat_percentage() {
                return flat_percentage;
            }

            public void setFlat_percentage(String flat_percentage) {
                this.flat_percentage = flat_percentage;
            }

            public String getCalculated_view() {
                return calculated_view;
            }

            public void setCalculated_view(String calculated_view) {
                this.calculated_view = calculated_view;
            }
        }
    }
}
