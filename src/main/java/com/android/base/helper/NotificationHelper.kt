/*
 * Asks the system NotificationManager, through the application instance, whether this app may post
 * notifications, so BaseApp.onCreate must have run first.
 */
package com.android.base.helper

import android.app.NotificationManager
import com.android.base.application.BaseApp

object NotificationHelper {

    fun isEnabled(): Boolean =
        BaseApp.instance().getSystemService(NotificationManager::class.java)!!.areNotificationsEnabled()
}
