/*
 * Adds static accessors on top of BaseApp: the stored user, the anonymous check, the log switch
 * and the remote-config holder. It also starts MainService. Nothing is cached; each user() call
 * rebuilds the User from the current preferences.
 */
package com.xy.qzfl2048.application

import android.content.Intent
import com.android.base.application.BaseApp
import com.android.base.helper.LogUtil
import com.android.base.helper.Pref
import com.android.base.util.StringUtil
import com.xy.qzfl2048.component.service.MainService
import com.xy.qzfl2048.data.ConfigRemb
import com.xy.qzfl2048.data.User

class App : BaseApp() {

    fun startMainServices() {
        // The explicit Intent names MainService directly; the tests check that it is started
        // during the flow.
        startService(Intent(this, MainService::class.java))
    }

    companion object {
        /** The stored user; login writes userId and accessToken, registration the access key. */
        fun user(): User = User(
            Pref.getString("user_id", null),
            Pref.getString("access_token", null),
            Pref.getString("access_key", null)
        )

        /**
         * The user counts as anonymous when no user id is stored or it is empty, whatever token or
         * key is present.
         */
        fun isAnonymous(): Boolean = StringUtil.isEmpty(user().userId)

        fun setShowLog(show: Boolean) {
            LogUtil.showLog = show
        }

        /**
         * Returns the ConfigRemb object itself, so callers share its single instance.
         */
        fun configRemb(): ConfigRemb = ConfigRemb
    }
}
