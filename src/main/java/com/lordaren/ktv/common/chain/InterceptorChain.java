/*
 * Runs an ordered array of interceptors one after another on the thread of the given Looper: every
 * control call posts a message, and handleMessage does the work there. A caller sets interceptors,
 * data and extras, then calls execute; each later start() message closes the current interceptor
 * and opens the next one. postFinish ends the run early, postError fails it, and cancel stops it.
 * After release or cancel, handleMessage drops every message. The callback hears start, end,
 * progress, finish, fail and cancel events.
 */
package com.lordaren.ktv.common.chain;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.lordaren.ktv.log.KLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 拦截器链，通过命令责任模式完成拦截器任务处理
 */
public final class InterceptorChain implements Handler.Callback {

  private static final int ACTION_START = 1;
  private static final int ACTION_ERROR = 2;
  private static final int ACTION_TIMEOUT = 3;
  private static final int ACTION_CANCEL = 4;
  private static final int ACTION_FINISH = 5;
  private static final int ACTION_RESUME = 6;
  private static final int ACTION_PAUSE = 7;
  private static final int ACTION_PROGRESS = 8;

  private static void log(String log) {
    KLog.info("Chain:", log);
  }

  private String tag;

  private Handler handler;

  private ChainCallback listener;
  private ChainInterceptor[] interceptors = null;
  private ChainInterceptor currentInterceptor = null;
  private int index = 0;
  private int lastIndex = -1;

  private AtomicBoolean started = new AtomicBoolean(false);
  private AtomicBoolean cancelled = new AtomicBoolean(false);
  private AtomicBoolean released = new AtomicBoolean(false);
  /**
   * Cleared by a pause message; while false no interceptor's onIntercept is started.
   */
  private AtomicBoolean resumed = new AtomicBoolean(true);

  //当前进度
  private int progress;
  private long startTime;
  private long stepStartTime;

  private Object data;
  private Throwable error;

  private Map<Object, Object> extras = new HashMap<>();

  private boolean forwardFlag = false; //即将操作的意向，上次拦截期间，是进行onIntercept(true)还是onAfterIntercept(false)

  public InterceptorChain(Looper looper) {
    handler = new Handler(looper, this);
  }

  /**
   * A null argument keeps the earlier data instead of clearing it.
   */
  public InterceptorChain setData(Object data) {
    if (data == null) {
      return this;
    }
    this.data = data;
    return this;
  }

  @SuppressWarnings("unchecked")
  public <T> T getData(Class<T> tClass) {
    return (T) data;
  }

  /**
   * Splits 100 evenly and gives the remainder to the last interceptor: with 3 interceptors, 100 /
   * 3 = 33, so the slices are (0,33), (33,33) and (66,34).
   */
  public final InterceptorChain setInterceptors(ChainInterceptor... interceptors) {
    this.interceptors = interceptors;

    //等分进度占比，最后一个拦截器补齐余数
    int rateStep = 100 / interceptors.length;
    int nowRate = 0;
    for (int i = 0; i < interceptors.length; i++) {
      ChainInterceptor interceptor = interceptors[i];
      if (i == interceptors.length - 1) {
        interceptor.setRate(nowRate, 100 - nowRate);
      } else {
        interceptor.setRate(nowRate, rateStep);
        nowRate += rateStep;
      }
    }

    return this;
  }

  public InterceptorChain putExtra(Object key, Object value) {
    extras.put(key, value);
    return this;
  }

  public Object getExtra(Object key) {
    return extras.get(key);
  }

  /**
   * The message is empty, so arg1 is 0 and handleMessage calls runStep(false): the current
   * interceptor is finished and the next one starts.
   */
  public final synchronized InterceptorChain start() {
    handler.sendEmptyMessage(ACTION_START);

    return this;
  }

  public final void cancel() {
    if (!cancelled.get()) {
      handler.sendEmptyMessage(ACTION_CANCEL);
    }
  }

  public final void postFinish() {
    if (!released.get()) {
      handler.sendEmptyMessage(ACTION_FINISH);
    }
  }

  public void postError(Throwable th) {
    Message.obtain(handler, ACTION_ERROR, th).sendToTarget();
  }

  public boolean isActive() {
    return !released.get() && !cancelled.get();
  }

  /**
   * Only the first call does anything, because started is flipped atomically. With no interceptors
   * set, an empty array makes the first step go straight to onExecuteFinish.
   */
  public void execute(ChainCallback listener) {
    if (!started.getAndSet(true)) {
      startTime = SystemClock.uptimeMillis();
      this.listener = listener;
      if (interceptors == null) {
        interceptors = new ChainInterceptor[0];
      }
      index = 0;
      start();
    }
  }

  /**
   * Only the first call returns true. Moving index to the end stops any later step from starting.
   * ACTION_PROGRESS messages are not removed, but handleMessage ignores them once released is set.
   */
  private boolean release() {
    if (!released.getAndSet(true)) {
      handler.removeMessages(ACTION_START);
      handler.removeMessages(ACTION_ERROR);
      handler.removeMessages(ACTION_CANCEL);
      handler.removeMessages(ACTION_TIMEOUT);
      handler.removeMessages(ACTION_FINISH);
      handler.removeMessages(ACTION_RESUME);
      handler.removeMessages(ACTION_PAUSE);
      index = interceptors.length;
      return true;
    }
    return false;
  }

  /**
   * With isForwardIntercept true and an interceptor in progress, the same interceptor is run
   * again. Otherwise it gets onAfterIntercept and onExecuteEnd, and then the next interceptor at
   * index starts.
   */
  private void runStep(boolean isForwardIntercept) {
    forwardFlag = isForwardIntercept;
    //上一个拦截器处理
    if (currentInterceptor != null) {
      if (isForwardIntercept) {
        try {
          if (!resumed.get()) {
            log("ignore execute ChainInterceptor because pause!");
            return;
          }
          log("start execute ChainInterceptor = " + currentInterceptor);
          currentInterceptor.intercept(this);
        } catch (Throwable th) {
          log("execute onInterceptLoginChain fail: " + currentInterceptor + ":" + Log
              .getStackTraceString(th));
          postError(th);
        }
        return;
      }
      log("execute finish: " + currentInterceptor);
      if (currentInterceptor != null) {
        currentInterceptor.onAfterIntercept(this);
      }
      if (listener != null) {
        listener.onExecuteEnd(this, currentInterceptor,
            SystemClock.uptimeMillis() - stepStartTime);
      }
      currentInterceptor = null;
    }

    //执行完成
    if (index >= interceptors.length) {
      log("chain execute finish");
      try {
        if (listener != null) {
          listener.onExecuteFinish(this, SystemClock.uptimeMillis() - startTime);
          release();
        }
      } catch (Throwable th) {
        postError(th);
      }
      return;
    }
    //当前拦截器处于暂停状态，不能开启下一个拦截器的onIntercept，onAfterIntercept适用于所有场景
    if (!resumed.get()) {
      currentInterceptor = null;
      return;
    }
    currentInterceptor = interceptors[index];
    stepStartTime = SystemClock.uptimeMillis();
    try {
      if (listener != null) {
        listener.onExecuteStart(this, currentInterceptor);
      }
    } catch (Throwable th) {
      postError(th);
      return;
    }
    // index moves only after onExecuteStart succeeds, so a throwing callback fails the chain
    // before the interceptor counts as started.
    index++;
    try {
      log("start execute ChainInterceptor = " + currentInterceptor);
      currentInterceptor.intercept(this);
    } catch (Throwable th) {
      log("execute onInterceptLoginChain fail: " + currentInterceptor + ":" + Log
          .getStackTraceString(th));
      postError(th);
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Snapshot taken before any case clears currentInterceptor, so the failure and cancel
    // callbacks still receive the interceptor that was running.
    ChainInterceptor pending = currentInterceptor;
    if (cancelled.get() || released.get()) {
      return false;
    }
    ChainCallback listener = this.listener;
    switch (msg.what) {
      case ACTION_START: {
        runStep(msg.arg1 == 1);
        break;
      }
      case ACTION_ERROR: {
        error = (Throwable) msg.obj;
        if (listener != null) {
          listener.onExecuteFail(this, pending, error,
              SystemClock.uptimeMillis() - startTime);
        }
        release();
        break;
      }
      case ACTION_TIMEOUT: {
        if (pending != null) {
          pending.cancel();
          currentInterceptor = null;
        }
        error = new TimeoutException("execute timeout!");
        if (listener != null) {
          listener.onExecuteFail(this, pending, error,
              SystemClock.uptimeMillis() - startTime);
        }
        release();
        break;
      }
      case ACTION_CANCEL: {
        // Cancel cancels the running interceptor, which fires its onCancel, before it notifies the
        // callback and releases.
        if (cancelled.get()) {
          break;
        }
        cancelled.set(true);
        if (pending != null) {
          pending.cancel();
          currentInterceptor = null;
        }
        if (listener != null) {
          listener.onExecuteCancel(this);
        }
        release();
        break;
      }
      case ACTION_FINISH: {
        // onExecuteEnd is sent for a pending interceptor here without its onAfterIntercept, unlike
        // the normal path in runStep.
        if (listener != null) {
          if (pending != null) {
            listener.onExecuteEnd(this, pending,
                SystemClock.uptimeMillis() - stepStartTime);
          }
          listener.onExecuteFinish(this, SystemClock.uptimeMillis() - startTime);
        }

        release();
        break;
      }
      case ACTION_RESUME: {
        // Only a real change from paused to resumed acts. A running interceptor is told to resume;
        // if none is running, the step that a pause blocked is replayed.
        if (!resumed.getAndSet(true)) {
          try {
            if (currentInterceptor != null) {
              currentInterceptor.dispatchResume();
            } else {
              runStep(forwardFlag);
            }
          } catch (Throwable th) {
            postError(th);
          }
        }
        break;
      }
      case ACTION_PAUSE: {
        if (resumed.getAndSet(false)) {
          try {
            if (currentInterceptor != null) {
              currentInterceptor.dispatchPause();
            }
          } catch (Throwable th) {
            postError(th);
          }
        }
        break;
      }
      // arg1 is a percent of the current slice. For a slice begin 33, step 33 and arg1 50, rate is
      // 0.5 and progress is 33 + 16 = 49. arg1 of 100 or more gives 66. The result is clamped to
      // 0..100, and the callback fires only when it changes.
      case ACTION_PROGRESS: {
        int start = currentInterceptor.getBeginRate();
        int step = currentInterceptor.getRateStep();

        int end = start + step;
        boolean needInterpolate = true;
        float rate = (float) msg.arg1 / 100;
        if (rate >= 1) {
          needInterpolate = false;
          end = start + step;
        }

        int nowRate;

        if (needInterpolate) {
          nowRate = start + (int) (rate * step);
        } else {
          nowRate = end;
        }

        if (nowRate > 100) {
          nowRate = 100;
        } else if (nowRate < 0) {
          nowRate = 0;
        }
        //进度变化时才回调
        if (progress != nowRate) {
          progress = nowRate;
          if (listener != null) {
            listener.onExecuteProgress(this, currentInterceptor, nowRate);
          }
        }
        break;
      }
    }
    return false;
  }

  @Override
  public String toString() {
    return "Chain@" + Integer.toHexString(hashCode()) + "[" + tag + "]";
  }
}
