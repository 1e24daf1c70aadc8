/*
 * setRemoteFlag only stages remote_flag on a fresh editor, so nothing is stored unless the caller
 * applies or commits the returned editor.
 */
package com.xy.qzfl2048.data

import android.content.SharedPreferences
import com.android.base.helper.Pref

/**
 * What the app remembers of the remote config. The caller commits the returned editor.
 */
object ConfigRemb {

    fun setRemoteFlag(flag: Boolean): SharedPreferences.Editor = Pref.editor().putBoolean("remote_flag", flag)
}
