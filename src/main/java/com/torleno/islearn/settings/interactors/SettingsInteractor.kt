/*
 * Each settings request starts a fire-and-forget coroutine that hands the work to the use case.
 * The caller returns before that work finishes.
 */
package com.torleno.islearn.settings.interactors

import com.torleno.islearn.settings.domain.ISettingsInteractor
import com.torleno.islearn.settings.domain.ISettingsUseCase
import com.torleno.islearn.settings.domain.SettingsDraft
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The class is its own CoroutineScope, so every launch below runs in the injected
 * coroutineContext. That context's Job and dispatcher decide the threading and the cancellation.
 */
internal class SettingsInteractor(private val useCase: ISettingsUseCase,
                                  override val coroutineContext: CoroutineContext) : ISettingsInteractor, CoroutineScope {

    override fun initView() {
        launch {
            useCase.initView()
        }
    }

    override fun saveSettings(draft: SettingsDraft) {
        launch {
            useCase.saveSettings(draft)
        }
    }

    override fun forceLogout() {
        launch {
            useCase.forceLogout()
        }
    }

    override fun removeDownloaded() {
        launch {
            useCase.removeDownloaded()
        }
    }
}
