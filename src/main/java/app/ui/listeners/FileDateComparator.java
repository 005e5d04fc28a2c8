/*
 * Orders File objects by last-modified time: oldest first when the SortOrder is ascending, newest
 * first otherwise.
 */
package app.ui.listeners;

import java.io.File;
import java.util.Comparator;
import java.util.Objects;

public final class FileDateComparator implements Comparator {
    public final SortOrder order;

    public FileDateComparator(SortOrder sortOrder) {
        this.order = sortOrder;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The order is read on each compare, so flipping ascending changes the outcome of later
        // sorts.
        SortOrder sortOrder = this.order;
        File file = (File) obj;
        File file2 = (File) obj2;
        Objects.requireNonNull(sortOrder);
        Long modified = Long.valueOf(file.lastModified());
        Long otherModified = Long.valueOf(file2.lastModified());
        if (sortOrder.ascending) {
            return modified.compareTo(otherModified);
        }
        // Swapping the operands reverses the order: times 100 and 200 give a negative result when
        // ascending and a positive one here.
        return otherModified.compareTo(modified);
    }
}
