/*
 * Every call looks the file up by name through the application instance, and Android hands back
 * the same cached SharedPreferences object each time, so all readers and writers share one
 * in-memory view. Each editor() call starts a separate batch, which changes nothing until apply or
 * commit is called on it.
 */
package com.android.base.helper

import android.content.Context
import android.content.SharedPreferences
import com.android.base.application.BaseApp

/**
 * The app's one SharedPreferences file.
 */
object Pref {

    private fun prefs(): SharedPreferences =
        BaseApp.instance().getSharedPreferences("app_pref", Context.MODE_PRIVATE)

    fun editor(): SharedPreferences.Editor = prefs().edit()

    fun getInt(key: String, def: Int = 0): Int = prefs().getInt(key, def)

    fun getBoolean(key: String, def: Boolean): Boolean = prefs().getBoolean(key, def)

    fun getString(key: String, def: String?): String? = prefs().getString(key, def)
}
