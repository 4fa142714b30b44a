package com.torleno.islearn.coreobjectbox.db.knowledgeBase

/**
 * Stored by constant name through DbDownloadStateConverter, so renaming a constant makes existing
 * rows read back as STARTED.
 */
enum class DbDownloadState {
    STARTED,
    DOWNLOADING,
    DOWNLOADED
}
