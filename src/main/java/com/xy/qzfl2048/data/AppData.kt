/*
 * Keeps the tracking switch that EventLogger reads before each write; it is off until
 * setTrackingEnabled(true) is stored.
 */
package com.xy.qzfl2048.data

import com.android.base.helper.Pref

object AppData {

    fun setTrackingEnabled(enabled: Boolean) {
        Pref.editor().putBoolean("tracking_enabled", enabled).apply()
    }

    fun isTrackingEnabled(): Boolean = Pref.getBoolean("tracking_enabled", false)
}
