/*
 * Pairs an int payment mode id with a name, both set by the only constructor; the fields are
 * package-private, so code in com.lorriro.model can change them without the setters.
 */
package com.lorriro.model;

public class PaymentMode {

    int paymentModeId;
    String paymentModeName;

    public PaymentMode(int paymentModeId, String paymentModeName) {
        this.paymentModeId = paymentModeId;
        this.paymentModeName = paymentModeName;
    }

    public int getPaymentModeId() {
        return paymentModeId;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }

    public void setPaymentModeId(int paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public void setPaymentModeName(String paymentModeName) {
        this.paymentModeName = paymentModeName;
    }


}
