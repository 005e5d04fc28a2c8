/*
 * Exposes one shared RxJava scheduler that runs work on the Android main looper's thread.
 */
package app.rx.android;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class AndroidSchedulers {
  public static final Scheduler MAIN_THREAD;

  static {
    Scheduler scheduler;
    try {
      // Reading the holder triggers its class initialisation, which creates the scheduler; any
      // failure is rethrown through Exceptions.propagate and fails this class's initialisation.
      scheduler = MainThreadHolder.scheduler;
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable e) {
      throw Exceptions.propagate(e);
    }
    MAIN_THREAD = scheduler;
  }

  /**
   * Holds the HandlerScheduler bound to a Handler on the main looper, created with async false.
   */
  public static final class MainThreadHolder {
    public static final Scheduler scheduler =
        new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
  }

  /**
   * Returns the same instance on every call.
   */
  public static Scheduler mainThread() {
    Scheduler scheduler = MAIN_THREAD;
    Objects.requireNonNull(scheduler, "scheduler == null");
    return scheduler;
  }


}
