/*
 * Passes each view and download request to the use case on its own fire-and-forget coroutine in
 * the provider's default context. The class is its own CoroutineScope, and none of its methods
 * keep or cancel the jobs they start. Results for callers are posted to the main context.
 */
package com.torleno.islearn.play.interactors

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_downloader_api.domain.FileName
import com.torleno.islearn.play.domain.model.interfaces.usecases.IUrlViewUseCase
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IUrlViewInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class UrlViewInteractor(
    private val useCase: IUrlViewUseCase,
    internal val coroutineContextProvider: CoroutineContextProvider
) : IUrlViewInteractor, CoroutineScope {
    /**
     * Read again on every launch, so each launch uses the provider's current default context.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineContextProvider.default
    override fun onExit() {
        launch { useCase.onExit() }
    }

    override fun downloadAndOpenFile(
        uriString: String,
        localFileName: FileName,
        onDownloadComplete: (String) -> Unit
    ) {
        launch {
            // This starts a new coroutine on main in this scope instead of switching context, so
            // the use case does not wait for onDownloadComplete to finish.
            useCase.downloadAndOpenFile(uriString, localFileName) {
                // Completion callback is delivered on the main context
                launch(coroutineContextProvider.main) { onDownloadComplete(it) }
            }
        }
    }

    override fun downloadAndOpenDocument(
        uriString: String,
        localFileName: FileName,
        onDownloadComplete: (String) -> Unit
    ) {
        launch {
            useCase.downloadAndOpenDocument(uriString, localFileName) {
                // Completion callback is delivered on the main context
                launch(coroutineContextProvider.main) { onDownloadComplete(it) }
            }
        }
    }

    override fun initView() {
        launch { useCase.initView() }
    }

    override fun stopObserving() {
        launch { useCase.stopObserving() }
    }

    override fun startObserving() {
        launch { useCase.startObserving() }
    }
    override fun launch(action: () -> Unit, onComplete: () -> Unit) {
        launch {
            action()
            // onComplete runs only after action returns, and this coroutine suspends until
            // onComplete finishes on main.
            withContext(coroutineContextProvider.main) { onComplete() }
        }
    }
}
