/*
 * All four entry points funnel into write, which checks AppData.isTrackingEnabled on every call.
 * Events raised while tracking is off are dropped, not queued. The entry points differ only in
 * format: logState writes name=value and log writes name: value.
 */
package com.xy.qzfl2048.core.helper.stat

import android.util.Log
import com.xy.qzfl2048.data.AppData

/**
 * Tracking events, written to the log while tracking is enabled.
 */
object EventLogger {

    fun onLaunch() {
        write("launch")
    }

    fun logEvent(name: String) {
        write(name)
    }

    fun logState(name: String, value: String) {
        write("$name=$value")
    }

    fun log(name: String, value: String) {
        write("$name: $value")
    }

    private fun write(event: String) {
        if (AppData.isTrackingEnabled()) {
            Log.i("EventLogger", event)
        }
    }
}
