/*
 * Callback that receives four SMS recipient choices; SmsConfirmDialog sends each as 1 if checked
 * and 0 if not.
 */
package app.callbacks;

public interface SmsConfirmListener {
    void onSmsConfirm(int studentChecked, int parent1Checked,int parent2Checked, int dontSendChecked);
}
