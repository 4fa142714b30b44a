/*
 * Kinds of progress: sync, file download or upload, and content request.
 */
package com.torleno.islearn.corecontent.domain.progress

enum class ProgressMode {
    SYNC,
    FILE_DOWNLOAD,
    FILE_UPLOAD,
    REQUEST_CONTENT,
}
