// Stand-in for the log-file store interface of Crashlytics (not served): a store that keeps timestamped lines.
package app.logs;

public interface LogStore {
    void appendLine(long time, String line);

    String readAsString();

    void closeLog();
}
