/*
 * Holds a default media file size limit: 500 × 1024 × 1024 = 524,288,000 bytes.
 */
package com.torleno.islearn.corecontent.repository

object AppSettings {
    const val DEFAULT_MAX_MEDIA_FILE_SIZE: Long = 500L * 1024 * 1024
}
