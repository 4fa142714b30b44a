/*
 * Holds the badge count in a state flow that starts at 0: checkSessionCount refreshes it in the
 * background and reset sets it back to 0, while SessionCountProvider decides when each runs.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Asks the portal how many sessions are left to conduct; a failed request keeps the last count.
 */
@FeatureScope
internal class SessionCountProducer @Inject constructor(
    private val gateway: OnTheJobTrainingGateway,
    private val coroutineScope: CoroutineScope,
) {
    private val mCount = MutableStateFlow(0)
    val count: StateFlow<Int> = mCount.asStateFlow()

    /**
     * Returns at once without waiting for the portal; the count changes only when an
     * ApiResult.Success arrives, and readers see the change through count.
     */
    fun checkSessionCount() {
        coroutineScope.launch {
            (gateway.getSessionsCount() as? ApiResult.Success)?.let { mCount.value = it.data }
        }
    }

    fun reset() {
        mCount.value = 0
    }
}
