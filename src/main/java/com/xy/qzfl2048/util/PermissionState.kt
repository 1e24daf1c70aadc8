/*
 * Reads permission_hit, which is false until a value is stored; a granted request stores false
 * again.
 */
package com.xy.qzfl2048.util

import com.android.base.helper.Pref

object PermissionState {

    /** SplashActivity stores whether the last forced permission request was denied. */
    fun isHit(): Boolean = Pref.getBoolean("permission_hit", false)
}
