/*
 * Holds the result of a leave-day calculation as plain nested objects. At the top are a msg text,
 * an int status and a DataBean. The DataBean carries day counts before, after and between the
 * requested dates, the date strings behind those counts in SandwitchBreakupsBean, skipped dates
 * and their total, and an LwpDataBean of limits and balances. Nothing here computes or
 * cross-checks the numbers: each getter returns what its setter stored. Any agreement between a
 * count and its date list holds only if whoever filled the model kept it. Unset numbers read 0 and
 * unset objects and lists read null.
 */
package com.lorriro.facultyLeaveManagementNew.model;

import java.util.List;

public class facultySandwichRuleModel {

    /**
     * Null until set, so every read of the counts starts with a null check here.
     */
    private DataBean data;
    private String msg;
    /**
     * Defaults to 0 and msg to null when the setters never ran.
     */
    private int status;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Day counts here are float so half days fit: 0.5 and 1.5 are binary fractions and are stored
     * exactly, while values beyond about seven significant digits would be rounded.
     */
    public static class DataBean {

        /**
         * Null unless set; the three counts below are separate fields and are not derived from the
         * sizes of these lists.
         */
        private SandwitchBreakupsBean sandwitch_breakups;
        /**
         * Total of the skipped days, kept apart from skip_dates_leaves_between; e.g. a list of
         * three dates does not make this 3.0 unless it was set so.
         */
        private float skip_total_leaves_between;
        private float sandwitch_applied_between;
        private float sandwitch_applied_after;
        private float sandwitch_applied_before;
        /**
         * An int flag rather than a boolean, as is is_lwp_show; any value fits and the unset value
         * is 0.
         */
        private int sandwitch_applied;
        private int is_lwp_show;
        private LwpDataBean lwp_data;
        /**
         * Stored separately from actual_applied_days and skip_total_leaves_between; nothing here
         * derives one from the others, so a caller who needs them consistent must set all of them.
         */
        private float total_applied_days_after_filter;
        private float actual_applied_days;
        /**
         * Date strings with no parsing, sorting or duplicate removal.
         */
        private List<String> skip_dates_leaves_between;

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

        public float getSandwitch_applied_between() {
            return sandwitch_applied_between;
        }

        public void setSandwitch_applied_between(float sandwitch_applied_between) {
            this.sandwitch_applied_between = sandwitch_applied_between;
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

        public int getSandwitch_applied() {
            return sandwitch_applied;
        }

        public void setSandwitch_applied(int sandwitch_applied) {
            this.sandwitch_applied = sandwitch_applied;
        }

        public int getIs_lwp_show() {
            return is_lwp_show;
        }

        public void setIs_lwp_show(int is_lwp_show) {
            this.is_lwp_show = is_lwp_show;
        }

        public LwpDataBean getLwp_data() {
            return lwp_data;
        }

        public void setLwp_data(LwpDataBean lwp_data) {
            this.lwp_data = lwp_data;
        }

        public float getTotal_applied_days_after_filter() {
            return total_applied_days_after_filter;
        }

        public void setTotal_applied_days_after_filter(float total_applied_days_after_filter) {
            this.total_applied_days_after_filter = total_applied_days_after_filter;
        }

        public float getActual_applied_days() {
            return actual_applied_days;
        }

        public void setActual_applied_days(float actual_applied_days) {
            this.actual_applied_days = actual_applied_days;
        }

        /**
         * Returns the stored list itself, so changes through the result change this model.
         */
        public List<String> getSkip_dates_leaves_between() {
            return skip_dates_leaves_between;
        }

        public void setSkip_dates_leaves_between(List<String> skip_dates_leaves_between) {
            this.skip_dates_leaves_between = skip_dates_leaves_between;
        }

        /**
         * Three independent lists of date strings; a date may appear in more than one if it was
         * stored that way, and any of them may be null.
         */
        public static class SandwitchBreakupsBean {

            private List<String> applied_before;
            private List<String> applied_after;
            private List<String> applied_between;

            /**
             * Each of these getters hands back the stored list, not a copy.
             */
            public List<String> getApplied_before() {
                return applied_before;
            }

            public void setApplied_before(List<String> applied_before) {
                this.applied_before = applied_before;
            }

            public List<String> getApplied_after() {
                return applied_after;
            }

            public void setApplied_after(List<String> applied_after) {
                this.applied_after = applied_after;
            }

            public List<String> getApplied_between() {
                return applied_between;
            }

            public void setApplied_between(List<String> applied_between) {
                this.applied_between = applied_between;
            }
        }

        /**
         * Uses double while DataBean uses float. Widening a float into these fields is exact, but
         * narrowing back can round: (float) 0.1 widened again gives 0.10000000149011612.
         */
        public static class LwpDataBean {

            private double avaliable_limit;
            private double used_limit;
            private double avaliable_balance;
            private double used_balance;
            private double carried_leave;
            private double total_applied_days;
            /**
             * An int flag, 0 when unset, like the two flags in DataBean.
             */
            private int is_monthly_leave_limit;
            /**
             * Stored like every other figure here, not computed from the limits or balances above.
             */
            private double lwp;

            public double getAvaliable_limit() {
                return avaliable_limit;
            }

            public void setAvaliable_limit(double avaliable_limit) {
                this.avaliable_limit = avaliable_limit;
            }

            public double getUsed_limit() {
                return used_limit;
            }

            public void setUsed_limit(double used_limit) {
                this.used_limit = used_limit;
            }

            public double getAvaliable_balance() {
                return avaliable_balance;
            }

            public void setAvaliable_balance(double avaliable_balance) {
                this.avaliable_balance = avaliable_balance;
            }

            public double getUsed_balance() {
                return used_balance;
            }

            public void setUsed_balance(double used_balance) {
                this.used_balance = used_balance;
            }

            public double getCarried_leave() {
                return carried_leave;
            }

            public void setCarried_leave(double carried_leave) {
                this.carried_leave = carried_leave;
            }

            public double getTotal_applied_days() {
                return total_applied_days;
            }

            public void setTotal_applied_days(double total_applied_days) {
                this.total_applied_days = total_applied_days;
            }

            public int getIs_monthly_leave_limit() {
                return is_monthly_leave_limit;
            }

            public void setIs_monthly_leave_limit(int is_monthly_leave_limit) {
                this.is_monthly_leave_limit = is_monthly_leave_limit;
            }

            public double getLwp() {
                return lwp;
            }

            public void setLwp(double lwp) {
                this.lwp = lwp;
            }
        }
    }
}
