/*
 * Models a wallet transaction response: an outer object with a message, an int status and a
 * WalletData. WalletData holds the current balance as text, int credit and debit totals, and a
 * list of WalletHistory entries for individual transactions. Both nested classes are inner, not
 * static, so each instance is tied to an enclosing HostelWalletTransactionDataFile. Code outside
 * this class must therefore create them through an outer instance, as outer.new WalletData(). The
 * toString methods chain from the outer object to data to each history entry, giving one nested
 * dump of the whole response.
 */
package com.lorriro.hostel.model;

import java.util.ArrayList;

public class HostelWalletTransactionDataFile {
   private String message;
   private int status;
   private WalletData data;

     /**
      * data is created eagerly here, which works because an inner class can be built inside its
      * own outer instance. As a result getData returns a non-null object unless setData is given
      * null.
      */
     public HostelWalletTransactionDataFile(){
         message = "";
         status = 0;
         data = new WalletData();
     }


    public WalletData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(WalletData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "HostelWalletTransactionDataFile{" +
                "message='" + message + '\'' +
                ", status=" + status +
                ", data=" + data +
                '}';
    }

    public class WalletData {
        /**
         * getHistory hands back this same list, not a copy, so entries added through it become
         * part of this object. setHistory likewise stores the caller's list by reference.
         */
        private ArrayList<WalletHistory> history;
        /**
         * The balance is text while the totals are ints, so comparing the balance with the totals
         * needs parsing first. Nothing here keeps the balance, the totals and the history
         * consistent with each other.
         */
        private String current_wallet_amount;
        private int total_credited;
        private int total_debited;

        public WalletData(){
            history = new ArrayList<>();
            current_wallet_amount = "";
            total_credited = 0;
            total_debited = 0;
        }

        public String getCurrent_wallet_amount() {
            return current_wallet_amount;
        }

        public ArrayList<WalletHistory> getHistory() {
            return history;
        }

        public int getTotal_credited() {
            return total_credited;
        }

        public int getTotal_debited() {
            return total_debited;
        }

        public void setCurrent_wallet_amount(String current_wallet_amount) {
            this.current_wallet_amount = current_wallet_amount;
        }

        public void setHistory(ArrayList<WalletHistory> history) {
            this.history = history;
        }

        public void setTotal_credited(int total_credited) {
            this.total_credited = total_credited;
        }

        public void setTotal_debited(int total_debited) {
            this.total_debited = total_debited;
        }

        @Override
        public String toString() {
            // history prints through ArrayList's toString, which calls each WalletHistory.toString
            // in list order. A long history therefore gives one long line.
            return "WalletData{" +
                    "history=" + history +
                    ", current_wallet_amount='" + current_wallet_amount + '\'' +
                    ", total_credited=" + total_credited +
                    ", total_debited=" + total_debited +
                    '}';
        }
    }

    public class WalletHistory {

        /**
         * Each entry keeps its amount, currency and both date fields as plain text. Ordering
         * entries by time or adding up amounts requires parsing these values first.
         */
        private String amount;
        private int id;
        private String date;
        private String payment_type;
        private String description;
        private String description_creator;
        private String creator;
        private String created_at;
        private String currency;
        private int type;

        /**
         * id is not assigned here, so it starts at Java's default of 0. type starts at -1, so a
         * fresh entry reads id 0 and type -1.
         */
        public WalletHistory(){
            amount = "";
            date = "";
            payment_type = "";
            description = "";
            description_creator = "";
            creator = "";
            created_at = "";
            currency = "";
            type = -1;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCreator() {
            return creator;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getDescription_creator() {
            return description_creator;
        }

        public int getId() {
            return id;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public int getType() {
            return type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDescription_creator(String description_creator) {
            this.description_creator = description_creator;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "WalletHistory{" +
                    "amount='" + amount + '\'' +
                    ", date='" + date + '\'' +
                    ", payment_type='" + payment_type + '\'' +
                    ", description='" + description + '\'' +
                    ", description_creator='" + description_creator + '\'' +
                    ", creator='" + creator + '\'' +
                    ", created_at='" + created_at + '\'' +
                    ", currency='" + currency + '\'' +
                    ", type=" + type +
                    '}';
        }
    }
}
