/*
 * Contract for a permission backend: PermissionService initialises it with the Application, sends
 * requests to it and asks it to drop queued ones.
 */
package com.lordaren.ktv.permission;

import android.app.Application;

import androidx.annotation.Keep;

@Keep
public abstract interface IKPermissionProvider
{
  public abstract void init(Application paramApplication);

  public abstract void removeRequest(PermissionObserver paramPermissionObserver);

  public abstract void requestPermissions(PermissionObserver paramPermissionObserver, String... paramArrayOfString);
}
