/*
 * Writes the exception's message and stack trace at error level under the tag ErrorReporter.
 */
package com.xy.qzfl2048.util

import android.util.Log

object ErrorReporter {

    fun report(e: Exception) {
        Log.e("ErrorReporter", e.message, e)
    }
}
