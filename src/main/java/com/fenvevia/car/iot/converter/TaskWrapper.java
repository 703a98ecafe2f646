/*
 * Declares a store of pending read tasks yielding R and write tasks yielding W, each keyed by
 * device id and attribute string.
 */
package com.fenvevia.car.iot.converter;

import java.util.Optional;

public interface TaskWrapper<R,W> {

  void addReadTask(String deviceId, String attr, IotTask<R> task);

  void addWriteTask(String deviceId, String attr, IotTask<W> task);

  Optional<IotTask<R>> findReadTask(String deviceId, String attr);

  Optional<IotTask<W>> findWriteTask(String deviceId, String attr);

  void removeReadTask(String deviceId, String attr);

  void removeWriteTask(String deviceId, String attr);



}
