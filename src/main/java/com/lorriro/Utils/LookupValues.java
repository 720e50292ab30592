/*
 * Supplies fixed cheque-status and payment-mode lookup lists, each built fresh on every call with
 * ids from 0 upward matching list position, plus shared static selection indexes.
 */
package com.lorriro.Utils;

import com.lorriro.model.ChequeStatus;
import com.lorriro.model.PaymentMode;

import java.util.ArrayList;

public class LookupValues {

    /**
     * For example, index 3 holds id 3, "Bounced/Returned/Wrong"; callers may change the returned
     * list without affecting later calls.
     */
    public static ArrayList<ChequeStatus> getChequeStatuses(){
        ArrayList<ChequeStatus> statuses=new ArrayList<>();
        statuses.add(new ChequeStatus(0, "Received"));
        statuses.add(new ChequeStatus(1, "Deposited"));
        statuses.add(new ChequeStatus(2, "Cleared"));
        statuses.add(new ChequeStatus(3, "Bounced/Returned/Wrong"));

        return statuses;
    }

    public static ArrayList<PaymentMode> getPaymentModes(){
        ArrayList<PaymentMode> paymentModes=new ArrayList<>();
        paymentModes.add(new PaymentMode(0, "Cash"));
        paymentModes.add(new PaymentMode(1, "Cheque"));
        paymentModes.add(new PaymentMode(2, "Online"));
        paymentModes.add(new PaymentMode(3, "PayTM"));
        paymentModes.add(new PaymentMode(4, "DD"));
        paymentModes.add(new PaymentMode(5, "Others"));

        return paymentModes;
    }

    public static class LookupState {
        /**
         * Static, so one value is shared by every caller in the process.
         */
        public static int selectedIndex = 0;
        public static int defaultIndex=1;
    }
}
