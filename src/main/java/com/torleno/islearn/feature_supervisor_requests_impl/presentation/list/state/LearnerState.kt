/*
 * Holds one learner's request lists, the learner, a refresh flag and a phase marker, with empty()
 * giving a blank INIT-phase value.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state

import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Learner
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerRequests

internal data class LearnerState(
    val list: List<LearnerRequests>,
    val learner: Learner,
    val isRefreshing: Boolean,
    val type: Type
) {

    companion object {

        /**
         * Uses Learner.default() instead of null, so learner always has a value even before real
         * data is set.
         */
        fun empty() =
            LearnerState(
                list = emptyList(),
                learner = Learner.default(),
                isRefreshing = false,
                type = Type.INIT
            )
    }

    /**
     * Phase of the learner view; empty() starts at INIT.
     */
    enum class Type {
        INIT,
        DEFAULT,
        EMPTY
    }
}
