package com.torleno.islearn.feature_assignment_assessment_impl.presentation

import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The lists that show attempts follow it to reload once a grade is sent.
 */
interface IAttemptRefresherObservable {
    fun init(): Flow<Unit>
}

@FeatureScope
class AttemptRefresher @Inject constructor() : IAttemptRefresherObservable {
    private val mRefresh = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun init(): Flow<Unit> = mRefresh

    fun refresh() {
        mRefresh.tryEmit(Unit)
    }
}
