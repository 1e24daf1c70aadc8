/*
 * Both start-up presenters share this base. SplashActivity sets view, calls startFlow, forwards
 * the permission outcome to onPrivacyAgreed or onPermissionRetry, and calls release on destroy.
 * The disposables set is handed to ApiObservers and cleared by the activity after release, so
 * requests end with the screen. The concrete helpers write the privacy answer, clear the stored
 * user and copy remote options into the preferences.
 */
package com.xy.qzfl2048.about_cocos.pager.initialize

import com.android.base.helper.Pref
import com.xy.qzfl2048.data.User
import io.reactivex.disposables.CompositeDisposable

/**
 * What SplashActivity calls on either start-up flow, and the steps both flows share.
 */
abstract class SplashBasePresenter {

    var view: SplashView? = null
    val disposables = CompositeDisposable()

    abstract fun startFlow()

    abstract fun onPrivacyAgreed(agreed: Boolean)

    abstract fun onPermissionRetry()

    abstract fun release()

    abstract fun navigateAfterDelay(delayMs: Long, navigateToMain: Boolean)

    fun savePrivacyAgreement(agreed: Boolean) {
        Pref.editor().putBoolean("privacy_agreed", agreed).apply()
    }

    fun logoutUser() {
        // Saving a User whose three fields are all null removes user_id, access_token and
        // access_key, so App.isAnonymous is true afterwards.
        User(null, null, null).save()
    }

    /** Stores each option under its own key; returns whether any came. */
    fun applyConfig(options: Map<String, String>?): Boolean {
        // A null map and an empty map both return false without opening an editor.
        if (options.isNullOrEmpty()) {
            return false
        }
        val editor = Pref.editor()
        // Each option overwrites the key of the same name; for example, {"game_mode":"classic"}
        // stores game_mode as "classic", which the tests read back.
        options.forEach { (key, value) -> editor.putString(key, value) }
        // apply updates the in-memory values at once and writes the file in the background, so
        // Pref reads right after this already see the options.
        editor.apply()
        return true
    }
}
