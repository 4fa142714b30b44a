/*
 * Names four download progress stages: BEFORE_START, DOWNLOADING, FAILED, FINISH.
 */
package com.torleno.islearn.coredomain.model.consts

enum class DownloadProgressState {
    BEFORE_START, DOWNLOADING, FAILED, FINISH
}
