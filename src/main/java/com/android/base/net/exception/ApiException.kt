package com.android.base.net.exception

/**
 * A failed server call: the server's code, or -1 when the call itself failed, and a message to show.
 */
class ApiException(val code: Int, val displayMessage: String, cause: Throwable? = null) :
    Exception(displayMessage, cause)
