/*
 * Download progress states, each with a fixed integer code that DownloadProgressStateConverter
 * stores in place of the enum.
 */
package com.torleno.islearn.coreobjectbox.db.downloading

enum class DbDownloadProgressState(
    val value: Int,
) {
    BEFORE_START(Value.BEFORE_START),
    DOWNLOADING(Value.DOWNLOADING),
    FAILED(Value.FAILED),
    FINISH(Value.FINISH);

    object Value {
        const val BEFORE_START = 0
        const val DOWNLOADING = 1
        const val FAILED = 2
        const val FINISH = 3
    }
}
