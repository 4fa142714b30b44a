/*
 * Calls the analytics-sending use case on a timer while an enable flow reports that sending is on.
 * init collects the flow in the injected scope. Each true cancels any running loop and launches a
 * new one, and each false cancels the loop.
 */
package com.torleno.islearn.feature_analytics_impl.domain

import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@FeatureScope
internal class AnalyticsPublisher @Inject constructor(
    private val sendAnalytics: SendAnalyticsUseCase,
    private val coroutineScope: CoroutineScope,
    private val sendingEnableFlowProvider: SendingEnableProvider
) {

    private var mJob: Job? = null

    /**
     * Stays true only until the first wait of the current loop ends, so sendPeriod returns the
     * short period once after each start.
     */
    private var mIsAfterStart: Boolean = false

    fun init() {
        sendingEnableFlowProvider.enableFlow.onEach { isEnable ->
            if (isEnable) start()
            else stop()
        }.launchIn(coroutineScope)
    }

    private fun start() {
        stop()
        mIsAfterStart = true
        mJob = coroutineScope.launch {
            while (isActive) {
                // The first pass waits 60 s because start set the flag, and later passes wait 600
                // s. The send always comes after the wait, never at the moment the loop starts.
                delay(sendPeriod)
                mIsAfterStart = false
                sendAnalytics.invoke()
            }
        }
    }

    private fun stop() {
        mJob?.cancel()
    }

    private val sendPeriod: Long
        get() = if (mIsAfterStart) AFTER_START_DEFAULT_SEND_PERIOD else DEFAULT_SEND_PERIOD

    private companion object {

        const val AFTER_START_DEFAULT_SEND_PERIOD = 60 * 1000L
        const val DEFAULT_SEND_PERIOD = 60 * 10 * 1000L
    }
}
