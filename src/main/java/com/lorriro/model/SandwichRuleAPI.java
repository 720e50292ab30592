/*
 * Holds a response made of an int status, a msg and one data object of day values. The data object
 * carries several float counts, an int sandwitch_applied value, a list of date strings in
 * skip_dates_leaves_between, and a nested object holding before and after string lists. No code
 * here links the counts to the lists, so a count and its matching list agree only as far as the
 * values set into them do.
 */
package com.lorriro.model;

import java.util.List;

/*
SandwichRule API Resonse Model
 */
public class SandwichRuleAPI {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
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

    public static class DataBean {

        /**
         * Day values are floats, so fractional amounts such as 1.5 fit.
         */
        private float actual_applied_days;
        private float total_applied_days_after_filter;
        private float skip_total_leaves_between;
        /**
         * Kept as an int; nothing in this class restricts it to particular values.
         */
        private int sandwitch_applied;
        private float sandwitch_applied_before;
        private float sandwitch_applied_after;
        private SandwitchBreakupsBean sandwitch_breakups;
        /**
         * Plain strings with no parsing here; their format is whatever the setter was given.
         */
        private List<String> skip_dates_leaves_between;

        public float getActual_applied_days() {
            return actual_applied_days;
        }

        public int getSandwitch_applied() {
            return sandwitch_applied;
        }

        public float getSandwitch_applied_after() {
            return sandwitch_applied_after;
        }

        public float getSandwitch_applied_before() {
            return sandwitch_applied_before;
        }

        public SandwitchBreakupsBean getSandwitch_breakups() {
            return sandwitch_breakups;
        }

        public List<String> getSkip_dates_leaves_between() {
            return skip_dates_leaves_between;
        }

        public float getSkip_total_leaves_between() {
            return skip_total_leaves_between;
        }

        public float getTotal_applied_days_after_filter() {
            return total_applied_days_after_filter;
        }

        public void setActual_applied_days(float actual_applied_days) {
            this.actual_applied_days = actual_applied_days;
        }

        public void setSandwitch_applied(int sandwitch_applied) {
            this.sandwitch_applied = sandwitch_applied;
        }

        public void setSandwitch_applied_after(float sandwitch_applied_after) {
            this.sandwitch_applied_after = sandwitch_applied_after;
        }

        public void setSandwitch_applied_before(float sandwitch_applied_before) {
            this.sandwitch_applied_before = sandwitch_applied_before;
        }

        public void setSandwitch_breakups(SandwitchBreakupsBean sandwitch_breakups) {
            this.sandwitch_breakups = sandwitch_breakups;
        }

        public void setSkip_dates_leaves_between(List<String> skip_dates_leaves_between) {
            this.skip_dates_leaves_between = skip_dates_leaves_between;
        }

        public void setSkip_total_leaves_between(int skip_total_leaves_between) {
            this.skip_total_leaves_between = skip_total_leaves_between;
        }

        public void setTotal_applied_days_after_filter(float total_applied_days_after_filter) {
            this.total_applied_days_after_filter = total_applied_days_after_filter;
        }
        /**
         * The getters return both lists typed as List<?>, so reading an element yields Object and
         * a cast to String is needed.
         */
        public static class SandwitchBreakupsBean {

            private List<String> applied_after;
            private List<String> applied_before;

            public List<?> getApplied_after() {
                return applied_after;
            }

            public List<?> getApplied_before() {
                return applied_before;
            }

            public void setApplied_after(List<String> applied_after) {
                this.applied_after = applied_after;
            }

            public void setApplied_before(List<String> applied_before) {
                this.applied_before = applied_before;
            }
        }
    }}
