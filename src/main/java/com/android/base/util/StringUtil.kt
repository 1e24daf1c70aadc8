/*
 * True for null or zero length; a string of spaces such as " " counts as not empty.
 */
package com.android.base.util

object StringUtil {

    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()
}
