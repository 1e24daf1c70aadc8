/*
 * Answers start-up questions from two sources. The device manufacturer comes from Build and is
 * compared without regard to case. The other answers are flags in the shared preferences, and each
 * flag reads false when it was never written.
 */
package com.xy.qzfl2048.core.helper

import android.os.Build
import com.android.base.helper.Pref

/**
 * The device and the app's stored state that decide the start-up path. Other parts of the app write
 * blocked, restricted and channel; UiStatusCallback writes ui_status.
 */
object AppState {

    /**
     * "VIVO", "vivo" and "Vivo" all match; the tests set the manufacturer through Robolectric's
     * ShadowBuild.
     */
    fun isVivo(): Boolean = Build.MANUFACTURER.equals("vivo", ignoreCase = true)

    fun isOppo(): Boolean = Build.MANUFACTURER.equals("oppo", ignoreCase = true)

    fun isSilentMode(): Boolean = Pref.getBoolean("ui_status", false)

    fun isBlocked(): Boolean = Pref.getBoolean("blocked", false)

    fun isRestricted(): Boolean = Pref.getBoolean("restricted", false)

    /**
     * An unset channel takes the default and gives false; the comparison is case-sensitive, so
     * "OCPC" does not match.
     */
    fun isOcpcChannel(): Boolean = Pref.getString("channel", "") == "ocpc"
}
