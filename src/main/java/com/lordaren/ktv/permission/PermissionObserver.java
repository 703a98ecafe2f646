/*
 * Callback that receives the outcome of a permission request as a single granted flag.
 */
package com.lordaren.ktv.permission;

import androidx.annotation.Keep;

@Keep
public interface PermissionObserver
{
  void onPermissionGrant(boolean paramBoolean);
}
