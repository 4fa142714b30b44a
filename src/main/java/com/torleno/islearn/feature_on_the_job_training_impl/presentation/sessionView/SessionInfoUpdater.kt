package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView

import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.TrainingSessionStatus
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Tells the session screens that a session changed behind them (conducted on its page), and keeps
 * the status of the session last shown.
 */
@FeatureScope
internal class SessionInfoUpdater @Inject constructor() {
    private val mUpdates = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val updates: SharedFlow<Unit> = mUpdates.asSharedFlow()

    private val mStatus = MutableStateFlow<TrainingSessionStatus?>(null)
    val status: StateFlow<TrainingSessionStatus?> = mStatus.asStateFlow()

    fun setStatus(status: TrainingSessionStatus) {
        mStatus.value = status
    }

    fun update() {
        mUpdates.tryEmit(Unit)
    }
}
