/*
 * Drives periodic refresh: start launches a loop in the injected scope that emits list and
 * visible-conversation events, and stop cancels it.
 */
package com.torleno.islearn.feature_messaging_impl.domain.realtime

import com.torleno.islearn.feature_messaging_common.legacy.LegacyMessagingEvent

import ispring.islearn.core_dagger2.FeatureScope

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Пока запущен, каждые несколько секунд эмитит события обновления
 * списка диалогов и видимого диалога.
 */
@FeatureScope
class MessagingRefreshProducer @Inject constructor(
    private val coroutineScope: CoroutineScope
) {

    /**
     * The two extra buffer slots hold one tick's pair of events, so tryEmit need not suspend when
     * a subscriber lags.
     */
    private val mMessagingEventFlow = MutableSharedFlow<LegacyMessagingEvent>(extraBufferCapacity = 2)
    private var mRefreshJob: Job? = null

    companion object {
        private const val REPEAT_REFRESH_DELAY_SECONDS = 10L
    }


    fun start(): SharedFlow<LegacyMessagingEvent> {
        // Cancelling the previous loop keeps at most one running, so repeated start calls do not
        // double the rate.
        mRefreshJob?.cancel()

        mRefreshJob = coroutineScope.launch {
            while (isActive) {
                mMessagingEventFlow.tryEmit(LegacyMessagingEvent.UpdateListConversation)
                mMessagingEventFlow.tryEmit(LegacyMessagingEvent.UpdateVisibleConversation)
                // The first pair is emitted at once, then every 10 seconds: at 0 s, 10 s, 20 s.
                delay(TimeUnit.SECONDS.toMillis(REPEAT_REFRESH_DELAY_SECONDS))
            }
        }

        // Every call returns the same flow, so earlier collectors also receive events from a
        // restarted loop.
        return mMessagingEventFlow.asSharedFlow()
    }

    fun stop() {
        mRefreshJob?.cancel()
    }

}
