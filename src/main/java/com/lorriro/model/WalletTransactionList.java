/*
 * Holds a wallet's transaction list together with a wallet summary of current balance, total
 * credited and total debited, in their currency. Each transaction has a type name, amount,
 * currency, creator, time, description and payment type.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class WalletTransactionList {
    private List<DataBean> data;
    private int status;
    private WalletInfoBean wallet_info;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public WalletInfoBean getWallet_info() {
        return wallet_info;
    }

    public static class DataBean {
        private String type_name;
        /**
         * Amounts are strings, so any sum or comparison needs parsing first; the currency is
         * carried on each row as well as in the summary.
         */
        private String amount;
        private String creator;
        private String currency;
        /**
         * date_time is text in whatever format the server sends, and both sorting and display
         * formatting are left to callers.
         */
        private String date_time;
        private String description;
        private String payment_type;

        public String getType_name() {
            return type_name;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreator() {
            return creator;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDate_time() {
            return date_time;
        }

        public String getDescription() {
            return description;
        }

        public String getPayment_type() {
            return payment_type;
        }
    }

    public static class WalletInfoBean {
        private String currency;
        /**
         * The summary totals are taken as the server gives them; nothing here checks them against
         * the listed transactions.
         */
        private String current_wallet_amount;
        private String total_credited_amount;
        private String total_debited_amount;

        public String getCurrency() {
            return currency;
        }

        public String getCurrent_wallet_amount() {
            return current_wallet_amount;
        }

        public String getTotal_credited_amount() {
            return total_credited_amount;
        }

        public String getTotal_debited_amount() {
            return total_debited_amount;
        }
    }
}
