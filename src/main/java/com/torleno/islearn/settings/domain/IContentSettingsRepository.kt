package com.torleno.islearn.settings.domain

import kotlinx.coroutines.flow.Flow

/**
 * The download settings of the learner's content, and the completed content kept on the device.
 */
interface IContentSettingsRepository {
    var autoDeleteCompleted: Boolean
    var autoDownload: Boolean

    /** How many completed items have their files on the device. */
    fun downloadedCompletedCount(): Int

    /** Emits at once and after each change of the stored content or its progress, which may change that count. */
    val contentChanges: Flow<Unit>

    fun deleteCompletedByForce()
}
