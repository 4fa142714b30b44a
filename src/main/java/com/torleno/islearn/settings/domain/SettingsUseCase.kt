/*
 * Drives the settings screen. initView reads the content settings, the account's privacy status
 * and the feedback email into one SettingsState for the presenter. saveSettings writes a draft
 * back to the repository, and forceLogout and removeDownloaded run their work between
 * presenter.wait(true) and wait(false).
 */
package com.torleno.islearn.settings.domain

import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

class SettingsUseCase(
    private val account: LearnAccountData,
    private val contentSettingsRepository: IContentSettingsRepository,
    private val feedbackEmailRepository: FeedbackEmailRepository,
    private val presenter: ISettingsPresenter,
    private val logout: ILogoutUseCase
): ISettingsUseCase {
    /**
     * Keeps a requested auto-download reset pending across saves until a draft with autoDownload
     * on carries it out.
     */
    private var mResetAutoDownload = false

    override fun initView() {
        presenter.initView(
            SettingsState(
                autoDeleteCompleted = contentSettingsRepository.autoDeleteCompleted,
                isAutoDeleteCompletedEnabled = contentSettingsRepository.isAutoDeleteCompletedEnabled,
                downloadedCount = contentSettingsRepository.downloadedCompletedCount(),
                autoDownload = contentSettingsRepository.autoDownload,
                privacyPolicyStatus = account.privacyPolicyStatus,
                feedbackEmail = feedbackEmailRepository.feedbackEmail
            )
        )
    }

    override fun saveSettings(draft: SettingsDraft) {
        if (draft.resetAutoDownload) {
            mResetAutoDownload = true
        }

        contentSettingsRepository.apply {
            autoDeleteCompleted = draft.autoDeleteCompleted
            // Example: a save with resetAutoDownload=true and autoDownload=false only sets the
            // flag. A later save with autoDownload=true resets the content once and clears the
            // flag.
            if (draft.autoDownload && mResetAutoDownload) {
                resetContentForAutoDownload()
                mResetAutoDownload = false
            }
            autoDownload = draft.autoDownload
        }
    }

    override fun forceLogout() {
        presenter.wait(true)
        logout()
        presenter.openLogin()
        presenter.wait(false)
    }

    override fun removeDownloaded() {
        presenter.wait(true)

        try {
            // Deletion errors are only printed. The busy state is still cleared, and the view
            // reloads the download count.
            contentSettingsRepository.deleteCompletedByForce()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        presenter.wait(false)
        initView()
    }
}
