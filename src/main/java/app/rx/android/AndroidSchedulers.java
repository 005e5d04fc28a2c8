package app.rx.android;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

/**
 * Holds the scheduler that posts work to the Android main looper.
 */
public final class AndroidSchedulers {
  public static final t9.b_2 MAIN_THREAD;

  static {
    t9.b_2 scheduler;
    try {
      scheduler = MainThreadHolder.scheduler;
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable e) {
      // Failures are rethrown, so class initialization fails instead of leaving MAIN_THREAD null.
      throw ea.a_2.a(e);
    }
    MAIN_THREAD = scheduler;
  }

  public static final class MainThreadHolder {
    /**
     * Wraps a Handler on the main looper, so scheduled work runs on the UI thread.
     */
    public static final t9.b_2 scheduler =
        new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
  }

  public static t9.b_2 mainThread() {
    t9.b_2 scheduler = MAIN_THREAD;
    Objects.requireNonNull(scheduler, "scheduler == null");
    return scheduler;
  }


}
