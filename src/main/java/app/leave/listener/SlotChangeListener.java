/*
 * Slot change callback passing four ints, named only by their order.
 */
package app.leave.listener;

public interface SlotChangeListener {
    void onSlotChange(int first, int second, int third, int fourth);
}
