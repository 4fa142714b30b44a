/*
 * Reasons a download can fail, carried by DownloadProgress.Error.
 */
package com.torleno.islearn.feature_resources_base.domain.gateway

enum class DownloadError {

    UNKNOWN,

    REMOVED,

    DELETED,

    CANCELED,
}
