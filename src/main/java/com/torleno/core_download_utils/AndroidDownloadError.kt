/*
 * Throwable whose message describes a failed download for the analytics logger.
 */
package com.torleno.core_download_utils

class AndroidDownloadError(override val message: String): Throwable(message)
