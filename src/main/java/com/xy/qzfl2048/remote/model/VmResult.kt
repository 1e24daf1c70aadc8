package com.xy.qzfl2048.remote.model

/**
 * The server's envelope: code 0 is success; data may be absent.
 */
class VmResult<T>(val code: Int, val message: String?, val data: T?)
