/*
 * Gson sets the fields by name. The two flags stay false when the JSON omits them, and copyWrite
 * stays null when absent, as in the cold-start test answers.
 */
package com.xy.qzfl2048.remote.model

/**
 * The UI status: silent mode, whether the permission request is forced, and the writeback flags
 * that allow the permission hit screen in either mode.
 */
class VmMj(val isUiStatus: Boolean, val isForcePermission: Boolean, val copyWrite: CopyWrite?) {

    class CopyWrite(val statusOnFlag: Boolean, val statusOffFlag: Boolean)
}
