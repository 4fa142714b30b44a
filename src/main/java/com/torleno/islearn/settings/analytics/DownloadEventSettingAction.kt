/*
 * Lists the download-setting actions; each carries the string that is sent as the "action"
 * parameter of the download-setting analytics event.
 */
package com.torleno.islearn.settings.analytics

enum class DownloadEventSettingAction(val value: String) {
    ENABLE_AUTOLOAD("EnableAutoload"),
    DISABLE_AUTOLOAD("DisableAutoload"),
    BUTTON_DELETE_COMPLETED_UPLOADED("ButtonDeleteCompletedDownloaded"),
    ENABLE_AUTO_DELETE_COMPLETED("EnableAutoDeleteCompletedDownloaded"),
    DISABLE_AUTO_DELETE_COMPLETED("DisableAutoDeleteCompletedDownloaded")
}
