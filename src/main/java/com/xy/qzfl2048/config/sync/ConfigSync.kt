/*
 * Stores the current wall-clock time in milliseconds under config_sync_time each time sync is
 * called.
 */
package com.xy.qzfl2048.config.sync

import com.android.base.helper.Pref

object ConfigSync {

    fun sync() {
        Pref.editor().putLong("config_sync_time", System.currentTimeMillis()).apply()
    }
}
