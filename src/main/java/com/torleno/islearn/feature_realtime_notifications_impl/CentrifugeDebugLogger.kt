package com.torleno.islearn.feature_realtime_notifications_impl

import com.torleno.islearn.feature_realtime_notifications_impl_common.CentrifugeEvent
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Keeps the last [MAX_LINES] events of the realtime connectors, for debugging, and writes each to
 * the log.
 */
@FeatureScope
class CentrifugeDebugLogger @Inject constructor(
    private val coroutineScope: CoroutineScope,
) {
    private val mLines = MutableStateFlow<List<String>>(emptyList())
    val lines: StateFlow<List<String>> = mLines.asStateFlow()

    /** Logs every event of [events] under [tag] from now on. */
    fun observe(tag: String, events: Flow<CentrifugeEvent>) {
        events.onEach { log(tag, it.toString()) }.launchIn(coroutineScope)
    }

    fun log(tag: String, message: String) {
        Timber.tag(tag).d(message)
        mLines.update { (it + "$tag: $message").takeLast(MAX_LINES) }
    }

    private companion object {
        const val MAX_LINES = 100
    }
}
