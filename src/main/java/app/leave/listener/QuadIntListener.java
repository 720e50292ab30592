/*
 * Callback passing four ints, named only by their order, first to fourth.
 */
package app.leave.listener;

public interface QuadIntListener {
    void onQuad(int first, int second, int third, int fourth);
}
