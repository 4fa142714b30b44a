/*
 * Read-only snapshot of the values the settings screen shows, built by SettingsUseCase.initView
 * and passed to the presenter.
 */
package com.torleno.islearn.settings.domain

import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus

data class SettingsState(
    val autoDeleteCompleted: Boolean,
    val downloadedCount: Long,
    val isAutoDeleteCompletedEnabled: Boolean,
    val autoDownload: Boolean,
    val privacyPolicyStatus: PrivacyPolicyStatus,
    val feedbackEmail: FeedbackEmail?,
) {
    companion object {
        /**
         * Baseline state with every toggle off, zero downloads, the privacy policy disabled and no
         * feedback email.
         */
        fun default() = SettingsState(
            autoDeleteCompleted = false,
            downloadedCount = 0,
            isAutoDeleteCompletedEnabled = false,
            autoDownload = false,
            privacyPolicyStatus = PrivacyPolicyStatus.DISABLED,
            feedbackEmail = null
        )
    }
}
