/*
 * Joins all arguments with single spaces into one debug line tagged LogUtil. For example, log("a",
 * 1, null) writes "a 1 null".
 */
package com.android.base.helper

import android.util.Log

/**
 * Debug log, written only while showLog is on.
 */
object LogUtil {

    var showLog = false

    fun log(vararg args: Any?) {
        if (showLog) {
            Log.d("LogUtil", args.joinToString(" "))
        }
    }
}
