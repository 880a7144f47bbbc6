/*
 * Single-method interface, so a lambda can serve as the listener.
 */
package listeners;

/**
 * A tap on a list row, reported with the row's adapter position.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
