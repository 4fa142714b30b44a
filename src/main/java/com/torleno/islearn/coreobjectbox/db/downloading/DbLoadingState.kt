/*
 * Loading states with integer codes that LoadingStateConverter persists; an unknown code reads
 * back as IDLE.
 */
package com.torleno.islearn.coreobjectbox.db.downloading

enum class DbLoadingState(val value: Int) {
    IDLE(Value.IDLE),
    DOWNLOADED(Value.DOWNLOADED),
    DOWNLOADING(Value.DOWNLOADING),
    UPLOADING(Value.UPLOADING),
    FAILED(Value.FAILED),
    QUEUED(Value.QUEUED),
    PARTIALLY_DOWNLOADED(Value.PARTIALLY_DOWNLOADED),
    NOT_DOWNLOADABLE(Value.NOT_DOWNLOADABLE);

    /**
     * Codes skip 6 and differ from ordinals (PARTIALLY_DOWNLOADED has ordinal 6 but code 7), so
     * stored rows depend on these constants, not on declaration order.
     */
    object Value {
        const val IDLE = 0
        const val DOWNLOADED = 1
        const val DOWNLOADING = 2
        const val UPLOADING = 3
        const val QUEUED = 5
        const val PARTIALLY_DOWNLOADED = 7
        const val FAILED = 4
        const val NOT_DOWNLOADABLE = 8
    }
}
