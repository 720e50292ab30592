/*
 * Holds the four text values of one expense entry, namely category, subcategory, payment mode and
 * bank name, which are set together by the constructor and can be changed one at a time by the
 * setters.
 */
package com.lorriro.model;

public class AddExpenseListModel {
    /**
     * These fields have package access, so other classes in com.lorriro.model can read and write
     * them without the accessors. None is checked, so any of them may be null or empty.
     */
    String expenseCategory,expenseSubCategory,paymentMode,bankName;

    public AddExpenseListModel(String expenseCategory, String expenseSubCategory, String paymentMode, String bankName) {
        this.expenseCategory = expenseCategory;
        this.expenseSubCategory = expenseSubCategory;
        this.paymentMode = paymentMode;
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getExpenseCategory() {
        return expenseCategory;
    }

    public String getExpenseSubCategory() {
        return expenseSubCategory;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setExpenseCategory(String expenseCategory) {
        this.expenseCategory = expenseCategory;
    }

    public void setExpenseSubCategory(String expenseSubCategory) {
        this.expenseSubCategory = expenseSubCategory;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
