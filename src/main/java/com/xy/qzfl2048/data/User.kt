/*
 * Holds the three credentials and writes all of them in one editor batch, so they change together.
 * userId and accessToken are fixed at construction. Only the key can be replaced, through
 * setAccessKey, which returns the same instance so a caller can chain save.
 */
package com.xy.qzfl2048.data

import com.android.base.helper.Pref

class User(val userId: String?, val accessToken: String?, private var accessKey: String?) {

    fun setAccessKey(accessKey: String): User {
        this.accessKey = accessKey
        return this
    }

    /** Null fields are removed from the store. */
    fun save() {
        Pref.editor()
            .putString("user_id", userId)
            .putString("access_token", accessToken)
            .putString("access_key", accessKey)
            .apply()
    }
}
