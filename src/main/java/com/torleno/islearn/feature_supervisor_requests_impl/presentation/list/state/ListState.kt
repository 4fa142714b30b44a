/*
 * Holds the request summary list together with flags for the empty-list image, refreshing and the
 * info panel, plus a type naming the list's current outcome.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state

import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerRequestsSummary

internal data class ListState(
    val list: List<LearnerRequestsSummary>,
    val isEmptyListImageVisible: Boolean,
    val isRefreshing: Boolean,
    val isInfoOpen: Boolean,
    val type: Type
) {

    companion object {

        /**
         * isEnable passes straight through as isEmptyListImageVisible; all other fields start
         * blank or false, with type INIT.
         */
        fun empty(isEnable: Boolean) =
            ListState(
                list = emptyList(),
                isEmptyListImageVisible = isEnable,
                isRefreshing = false,
                isInfoOpen = false,
                type = Type.INIT
            )
    }

    /**
     * Six possible list outcomes; empty() always starts at INIT.
     */
    enum class Type {
        INIT,
        DEFAULT,
        EMPTY,
        EMPTY_BY_FILTER,
        NO_CONNECTION,
        SERVER_ERROR
    }
}
