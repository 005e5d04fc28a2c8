/*
 * Adapts an Android Handler to RxJava's Scheduler: each task is wrapped in a ScheduledRunnable and
 * posted to the handler as a delayed message, so it runs on the handler's looper thread.
 * scheduleDirect posts without a worker. createWorker returns a HandlerWorker that tags its
 * messages with itself, so one dispose can remove them all. Errors thrown by a task go to
 * RxJavaPlugins.onError instead of reaching the looper.
 */
package app.rx.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class HandlerScheduler extends Scheduler {

  public final Handler handler;

  public HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
  }

  @Override
  public Scheduler.Worker createWorker() {
    // Workers are always created with async false, so their messages stay synchronous.
    return new HandlerWorker(handler, false);
  }


  @SuppressLint("NewApi")
  @Override
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    Objects.requireNonNull(run, "run == null");
    Objects.requireNonNull(unit, "unit == null");

    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
    Message message = Message.obtain(handler, scheduled);
    // toMillis truncates, so a delay of 1500 microseconds is posted as 1 ms; the returned
    // ScheduledRunnable cancels by removing its own callback.
    handler.sendMessageDelayed(message, unit.toMillis(delay));
    return scheduled;
    }

  public static final class HandlerWorker extends Scheduler.Worker {
    public final Handler handler;
    public final boolean async;

    /**
     * Volatile so that a dispose on another thread is seen by schedule.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      Objects.requireNonNull(run, "run == null");
      Objects.requireNonNull(unit, "unit == null");

      // Once disposed, nothing is posted and the shared EmptyDisposable.INSTANCE is returned.
      if (disposed) {
        return EmptyDisposable.INSTANCE;
      }

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      if (async) {
        message.setAsynchronous(true);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to d().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return EmptyDisposable.INSTANCE;
      }

      return scheduled;
    }

    @Override
    public void dispose() {
      disposed = true;
      // Setting the flag first stops later schedule calls; removeCallbacksAndMessages then clears
      // everything this worker has already posted.
      handler.removeCallbacksAndMessages(this);
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }

  public static final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;
    /**
     * Set only by dispose; run does not read it, so cancellation depends on removing the posted
     * callback.
     */
    public volatile boolean disposed;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override
    public void dispose() {
      // Removes this runnable from the handler's queue if it has not run yet; a task that is
      // already running is not interrupted.
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    @Override
    public void run() {
      try {
        runnable.run();
      } catch (Throwable t) {
       // Catching Throwable keeps a failing task from propagating into the looper; the error goes
       // to RxJava's global handler instead.
       RxJavaPlugins.onError(t);
      }
    }
  }
}
