/*
 * Pairs a CompletableFuture with an absolute deadline, so a pending request can be completed by a
 * result, failed by an exception, or found to be expired.
 */
package com.fenvevia.car.iot.converter;

import java.util.concurrent.CompletableFuture;

public class IotTask<T> {
  private final CompletableFuture<T> completableFuture;
  private final long timestamp;

  private IotTask(long timeoutMills, CompletableFuture<T> future) {
    completableFuture = future;
    // For example, a task created at 10,000 ms with timeoutMills 3,000 expires at 13,000. A
    // timeout near Long.MAX_VALUE overflows into a deadline in the past.
    timestamp = System.currentTimeMillis() + timeoutMills;
  }

  public static <T> IotTask<T> create(long timeoutMills) {
      return new IotTask<>(timeoutMills, new CompletableFuture<T>());
  }
  
  public static <T> IotTask<T> create(long timeoutMills,CompletableFuture<T> future) {
    return new IotTask<>(timeoutMills, future);
}
  
  
  public void closeByException(Exception exception) {
    completableFuture.completeExceptionally(exception);
  }
  
  public void finish(T result) {
    completableFuture.complete(result);
  }

  
  public CompletableFuture<T> get() {
    return completableFuture;
  }

  public boolean isTimeout() {
    // Expired from the deadline itself onwards, so a zero timeout is expired at once.
    return System.currentTimeMillis() >= timestamp;
  }
}
