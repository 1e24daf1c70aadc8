/*
 * Gson fills accessKey from the data field of the same name; it stays null when that field is
 * absent.
 */
package com.xy.qzfl2048.remote.model

class VmAccessKey(val accessKey: String?)
