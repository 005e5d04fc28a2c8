/*
 * Mutable sort direction flag, read by FileDateComparator on every comparison.
 */
package app.ui.listeners;

public class SortOrder {

    public boolean ascending = true;

    public SortOrder(boolean ascending) {
        this.ascending = ascending;
    }

}
