package callbacks;

/** Told when an ad has closed, or when there was none to show, so that the flow waiting on it goes on. */
public interface AdFinishListener {
    void onAdFinished();
}
