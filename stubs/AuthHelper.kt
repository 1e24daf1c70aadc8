// Stand-in for the sign-in SDK, which is not part of this program: it keeps the listener and
// sends it nothing.
package com.xy.qzfl2048.core.helper

object AuthHelper {

    private var listener: ((String) -> Unit)? = null

    fun listen(listener: (String) -> Unit) {
        this.listener = listener
    }
}
