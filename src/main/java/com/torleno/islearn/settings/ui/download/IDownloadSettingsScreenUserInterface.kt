package com.torleno.islearn.settings.ui.download

/**
 * What the download settings' user does; each does nothing unless the screen's host overrides it.
 */
interface IDownloadSettingsScreenUserInterface {
    fun back() {}
    fun toggleAutoDeleteCompleted(isChecked: Boolean) {}
    fun deleteCompletedCourses() {}
    fun toggleAutoDownload(isChecked: Boolean) {}
}
