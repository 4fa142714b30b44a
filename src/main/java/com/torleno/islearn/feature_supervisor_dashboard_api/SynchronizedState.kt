/*
 * Holds screen-wide state: common state, which screen variant to show, the refresh flag, the
 * selected tab and the number of applied filters.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api

data class SynchronizedState(
    val commonState: CommonState,
    val screenType: ScreenType,
    val isRefreshing: Boolean,
    val tab: Tab,
    val countOfAppliedFilters: Int
) {

    enum class Tab { LEARNING, ON_THE_JOB_TRAINING }

    enum class ScreenType {

        EMPTY,

        NO_INTERNET,

        SERVER_ERROR,

        CONTENT
    }

    companion object {

        /**
         * Starts on the learning tab showing content, not refreshing, with no filters applied.
         */
        fun default() = SynchronizedState(
            commonState = CommonState.default(),
            screenType = ScreenType.CONTENT,
            isRefreshing = false,
            tab = Tab.LEARNING,
            countOfAppliedFilters = 0
        )
    }
}
