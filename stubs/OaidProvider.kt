// Stand-in for the device's OAID service, which is not part of this program: the device's
// ANDROID_ID serves as the OAID, and a device without one fails the fetch as the service does.
package com.xy.qzfl2048.device.oaid

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.android.base.application.BaseApp
import com.android.base.helper.Pref

object OaidProvider {

    /** The real service connects here; the stand-in needs no set-up. */
    fun init() {
    }

    /** Stores the OAID and hands it to the callback on the main looper; throws if there is none. */
    fun fetch(callback: (String?) -> Unit) {
        val oaid = Settings.Secure.getString(BaseApp.instance().contentResolver, Settings.Secure.ANDROID_ID)
            ?: throw IllegalStateException("no OAID on this device")
        Pref.editor().putString("oaid", oaid).apply()
        Handler(Looper.getMainLooper()).post { callback(oaid) }
    }
}
