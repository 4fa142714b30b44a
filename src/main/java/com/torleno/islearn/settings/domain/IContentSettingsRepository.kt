package com.torleno.islearn.settings.domain

/**
 * The download settings of the learner's content, and the completed content kept on the device.
 */
interface IContentSettingsRepository {
    var autoDeleteCompleted: Boolean
    var autoDownload: Boolean

    /** How many completed items have their files on the device. */
    fun downloadedCompletedCount(): Int

    fun deleteCompletedByForce()
}
