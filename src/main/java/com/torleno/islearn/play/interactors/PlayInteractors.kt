/*
 * Turns the longread, SCORM and course use cases into calls the UI can make from any thread
 * without waiting. Each interactor is its own CoroutineScope over the provider's default context.
 * Every method launches one coroutine that calls the use case method of the same name with the
 * same arguments. Nothing keeps the launched jobs, so none of these classes cancels or awaits its
 * work, and two calls in a row may overlap, depending on that context.
 */
package com.torleno.islearn.play.interactors

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.play.domain.model.interfaces.usecases.ILongreadViewUseCase
import com.torleno.islearn.play.domain.model.interfaces.usecases.IScormViewUseCase
import com.torleno.islearn.play.domain.model.interfaces.usecases.ISpringViewUseCase
import com.torleno.islearn.play.domain.tincan.TincanRequest
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.ILongreadViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IScormViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.ISpringViewInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Each call starts the use case in a coroutine on the provider's default context and returns at
 * once, as UrlViewInteractor does.
 */
internal class LongreadViewInteractor(
    private val useCase: ILongreadViewUseCase,
    private val coroutineContextProvider: CoroutineContextProvider
) : ILongreadViewInteractor, CoroutineScope {
    /**
     * A getter, so the provider is asked on every launch rather than once.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineContextProvider.default

    override fun initView() { launch { useCase.initView() } }
    /**
     * A null value is passed to the use case unchanged.
     */
    override fun updateStatistics(value: String?) { launch { useCase.updateStatistics(value) } }
    override fun saveLastState(lastState: String) { launch { useCase.saveLastState(lastState) } }
    override fun updateServerStatistics() { launch { useCase.updateServerStatistics() } }
}

internal class ScormViewInteractor(
    private val useCase: IScormViewUseCase,
    private val coroutineContextProvider: CoroutineContextProvider
) : IScormViewInteractor, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = coroutineContextProvider.default

    override fun initView() { launch { useCase.initView() } }
    override fun updateStatView(value: String?) { launch { useCase.updateStatView(value) } }
    /**
     * Launched, so ScormViewActivity's completion handler runs without waiting for the use case's
     * exit work.
     */
    override fun onExit() { launch { useCase.onExit() } }
}

internal class SpringViewInteractor(
    private val useCase: ISpringViewUseCase,
    private val coroutineContextProvider: CoroutineContextProvider
) : ISpringViewInteractor, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = coroutineContextProvider.default

    override fun initView() { launch { useCase.initView() } }
    /**
     * SpringViewActivity calls this from onStart and stopObserving from onStop, and each is a
     * separate launch.
     */
    override fun startObserving() { launch { useCase.startObserving() } }
    override fun stopObserving() { launch { useCase.stopObserving() } }
    override fun updateStatView(value: String?, breakViewChain: Boolean) { launch { useCase.updateStatView(value, breakViewChain) } }
    override fun requestNewState(lastState: String) { launch { useCase.requestNewState(lastState) } }
    override fun syncStatistic() { launch { useCase.syncStatistic() } }
    override fun onExit() { launch { useCase.onExit() } }
    override fun sendTincanRequest(requestId: String, request: TincanRequest) {
        // The requestId travels beside the request so that the answer posted back to the page can
        // carry it.
        launch { useCase.sendTincanRequest(requestId, request) }
    }
}
