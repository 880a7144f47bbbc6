/*
 * Single-method interface, so callers may pass a lambda instead.
 */
package listeners;

/**
 * A long press (or the delete action) on a history row, reported with the row's adapter position.
 */
public interface ActionListener {
    void onItemLongClick(int position);
}
