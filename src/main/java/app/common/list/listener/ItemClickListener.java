package app.common.list.listener;

/**
 * Reports a tap on a list row (a section header of a SectionedAdapter) by its adapter position.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
