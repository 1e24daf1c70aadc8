// Stand-in for the ad SDK's controller, which is not part of this program: it reports the stored
// OCPC state and calls each callback once, on the main looper.
package com.xy.qzfl2048.ad

import android.os.Handler
import android.os.Looper
import com.android.base.helper.Pref

object AdController {

    /** The callback gets OCPC mode, the city (none known here), OCPC active, and true for ready. */
    fun addCallback(callback: (Boolean, String, Boolean, Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(isOcpcMode(), "", isOcpcActive(), true) }
    }

    fun isOcpcMode(): Boolean = Pref.getBoolean("ocpc_mode", false)

    fun isOcpcActive(): Boolean = Pref.getBoolean("ocpc_active", false)
}
