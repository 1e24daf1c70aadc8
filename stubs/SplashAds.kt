// Stand-in for the splash-ad SDK, which is not part of this program: it shows no ad and only
// hands the device's last known location to the registered callback.
package com.xy.qzfl2048.core.helper

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import com.android.base.application.BaseApp

object SplashAds {

    interface SplashCallback {
        fun onLocationReceived(latitude: Double, longitude: Double, messageId: Boolean): Boolean
    }

    private var callback: SplashCallback? = null

    fun register(callback: SplashCallback) {
        this.callback = callback
    }

    fun release() {
        callback = null
    }

    fun startLoad() {
        val app = BaseApp.instance()
        if (app.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val location = app.getSystemService(LocationManager::class.java)!!
            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER) ?: return
        callback?.onLocationReceived(location.latitude, location.longitude, location.isMock)
    }
}
