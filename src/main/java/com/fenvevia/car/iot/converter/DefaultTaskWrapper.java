/*
 * Acts as the binder event listener and also stores pending read and write tasks, keyed by device
 * id and then by attribute string. onReadResult and onWriteResult rebuild the attribute key from
 * the event and complete any matching task's future. A timer fails and removes tasks past their
 * deadline every second, and drops device entries once they are empty. Completing a task does not
 * remove it; it stays until removeReadTask or removeWriteTask is called or the sweep passes its
 * deadline.
 */
package com.fenvevia.car.iot.converter;

import android.os.RemoteException;
import android.util.Log;

import com.fenvevia.autoiot.service.AutoiotProfile;
import com.fenvevia.autoiot.service.IAutoiotEventListener;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;

import zenvivik.compat.StringUtils;

public class DefaultTaskWrapper extends
    IAutoiotEventListener.Stub implements TaskWrapper<AutoiotProfile, Boolean> {

  private static final String TAG = "DefaultTaskWrapper";

  /**
   * Holds one pending task per device and attribute pair; a later add for the same pair replaces
   * the earlier task.
   */
  private final Map<String, Map<String, IotTask<AutoiotProfile>>> readTaskMap = new ConcurrentHashMap<>();
  private final Map<String, Map<String, IotTask<Boolean>>> writeTaskMap = new ConcurrentHashMap<>();

  /**
   * Each instance starts its own Timer thread, which first runs after 1000 ms and then every 1000
   * ms. No reference to the Timer is kept.
   */
  public DefaultTaskWrapper() {
    // 每秒清理一次超时的读写任务
    new Timer().schedule(new TimerTask() {
      @Override
      public void run() {
        readTaskMap.forEach((deviceId,tasks) -> {
          if(tasks == null){
            readTaskMap.remove(deviceId);
            return;
          }else {
            // Removing entries from a ConcurrentHashMap while iterating it is allowed. Iteration
            // is weakly consistent, so no ConcurrentModificationException arises.
            tasks.forEach((attr,task) -> {
              if(task.isTimeout()){
                // Fails the future with a TimeoutException. If the future was already completed by
                // a result, this has no effect.
                task.closeByException(new TimeoutException());
                tasks.remove(attr);
                Log.d(TAG,"clean  deviceId " + deviceId + " read task ! remaining:" + tasks.size());
              }
            });

            // Returning null deletes the device entry atomically. An add that races the sweep
            // either lands before the emptiness check, which keeps the map, or creates a fresh map
            // afterwards.
            readTaskMap.computeIfPresent(deviceId, (id, current) -> current.isEmpty() ? null : current);
          }
        });

        writeTaskMap.forEach((deviceId,tasks) -> {
          if(tasks == null){
            writeTaskMap.remove(deviceId);
          }else {
            tasks.forEach((attr,task) -> {
              if(task.isTimeout()){
                task.closeByException(new TimeoutException());
                tasks.remove(attr);
                Log.d(TAG,"clean deviceId " + deviceId + " write task ! remaining:" + tasks.size());
              }
            });

            writeTaskMap.computeIfPresent(deviceId, (id, current) -> current.isEmpty() ? null : current);
          }
        });
      }
    }, 1000, 1000);
  }

  @Override
  public void addReadTask(String deviceId, String attr, IotTask<AutoiotProfile> task) {
    // compute makes creating or reusing the inner map atomic per device, so concurrent adds for
    // one device share a single map.
    readTaskMap.compute(deviceId, (id, tasks) -> {
      Map<String, IotTask<AutoiotProfile>> current = tasks == null ? new ConcurrentHashMap<>() : tasks;
      current.put(attr, task);
      return current;
    });
  }

  @Override
  public void addWriteTask(String deviceId, String attr, IotTask<Boolean> task) {
    writeTaskMap.compute(deviceId, (id, tasks) -> {
      Map<String, IotTask<Boolean>> current = tasks == null ? new ConcurrentHashMap<>() : tasks;
      current.put(attr, task);
      return current;
    });

  }

  @Override
  public Optional<IotTask<AutoiotProfile>> findReadTask(String deviceId, String attr) {
    // Ids rejected by StringUtils.isEmpty give an empty result at once; an unknown device or
    // attribute also gives an empty result.
    if(StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(attr)){
      return Optional.empty();
    }

    return Optional.ofNullable(readTaskMap.get(deviceId))
        .map(tasks -> tasks.get(attr));
  }

  @Override
  public Optional<IotTask<Boolean>> findWriteTask(String deviceId, String attr) {
    if(StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(attr)){
      return Optional.empty();
    }
    return Optional.ofNullable(writeTaskMap.get(deviceId))
        .map(tasks -> tasks.get(attr));
  }
  @Override
  public void removeReadTask(String deviceId , String attr) {
    // The device entry is dropped once its last attribute is removed.
    Optional.ofNullable(readTaskMap.get(deviceId))
        .ifPresent(task -> {
          task.remove(attr);
          if(task.isEmpty()){
            readTaskMap.remove(deviceId);
          }
        });
  }

  @Override
  public void removeWriteTask(String deviceId ,String attr) {
    Optional.ofNullable(writeTaskMap.get(deviceId))
        .ifPresent(task -> {
          task.remove(attr);
          if(task.isEmpty()){
            writeTaskMap.remove(deviceId);
          }
        });

  }


  @Override
  public void onDeviceConnected(String deviceId) {
    
  }

  @Override
  public void onDeviceDisconnected(String deviceId) {

  }

  @Override
  public void onNewDeviceDiscovered(List<String> list) {

  }

  @Override
  public void onDeviceLeave(String deviceId) {

  }

  @Override
  public void onDeviceDeleted(String deviceId) {
    
  }

  @Override
  public void onReadResult(String deviceId, String attrId, String attrVal,
      AutoiotProfile profile) {
    Log.d(TAG,"onReadResult  deviceId [" +deviceId + "] attr [" + attrId  + "_" + attrVal + "]");
    // The key is rebuilt as attrId_attrVal, so a read task must be registered under that exact
    // string. For example, "mode" and "Change Mode" find "mode_Change Mode". A result with no
    // matching task is dropped.
    findReadTask(deviceId,AutoiotSettingConstants.assembleAttr(attrId, attrVal)).ifPresent(task -> task.finish(profile));
  }

  @Override
  public void onWriteResult(String deviceId, String attrId, String attrVal, boolean suc) {
    Log.d(TAG,"onWriteResult  deviceId [" +deviceId + "] attr [" + attrId  + "_" + attrVal + "]" + " result:" + suc);
    // Uses the same key rule; the boolean outcome completes the write task's future.
    findWriteTask(deviceId,AutoiotSettingConstants.assembleAttr(attrId, attrVal)).ifPresent(task -> task.finish(suc));
  }
  

  @Override
  public void onDeviceChanged(String s, String s1, String s2) {
    
  }

  @Override
  public void onDeviceChangedWithData(String s, String s1, String s2, AutoiotProfile autoiotProfile)
      throws RemoteException {
    
  }
}
