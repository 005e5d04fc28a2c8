package app.registry;

/**
 * Gives a one-line summary, such as the name/value pairs a PairSummary joins.
 */
public interface SummaryProvider {
    String getSummary();
}
