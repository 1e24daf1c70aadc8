/*
 * Holds one process-wide timestamp; it reads 0 until some caller assigns it.
 */
package com.android.base.helper

/**
 * When the current launch began, in milliseconds.
 */
object LaunchTimer {
    var launchTime: Long = 0
}
