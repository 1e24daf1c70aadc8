/*
 * A four-argument callback handed to AdController that ignores its arguments and logs a fixed tag.
 */
package com.xy.qzfl2048.about_cocos.pager.initialize

import com.android.base.helper.LogUtil

internal object TagLogger : (Boolean, String, Boolean, Boolean) -> Unit {
    override fun invoke(p1: Boolean, city: String, p3: Boolean, p4: Boolean) {
        LogUtil.log("tag")
    }
}
