/*
 * Builds a text summary from two sources of name/value pairs. One set is joined once at
 * construction; the holder's set is read again on each getSummary call.
 */
package app.registry;

import java.util.Iterator;
import java.util.Set;

public class PairSummary implements SummaryProvider {
    public final String summary;
    public final SettingsHolder holder;

    public PairSummary(Set<NamedValue> set, SettingsHolder holder) {
        this.summary = joinPairs(set);
        this.holder = holder;
    }

    /**
     * Produces "name/value" entries separated by single spaces, with none trailing. For pairs a=1
     * and b=2 the output is "a/1 b/2", in the set's iteration order. An empty set gives an empty
     * string.
     */
    public static String joinPairs(Set<NamedValue> set) {
        StringBuilder builder = new StringBuilder();
        Iterator<NamedValue> iterator = set.iterator();
        while (iterator.hasNext()) {
            NamedValue pair = iterator.next();
            builder.append(pair.getName());
            builder.append('/');
            builder.append(pair.getValue());
            if (iterator.hasNext()) builder.append(' ');
        }
        return builder.toString();
    }

    @Override
    public String getSummary() {
        // Skipping the join avoids a dangling space when the holder's set is empty.
        if (this.holder.immutableView().isEmpty()) return this.summary;
        return this.summary + " " + joinPairs(this.holder.immutableView());
    }
}
