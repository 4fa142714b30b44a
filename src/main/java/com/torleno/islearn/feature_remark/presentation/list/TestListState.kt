/*
 * Immutable state of the remark test list screen: which screen variant to show, the displayed
 * items, and whether the refresh indicator is visible.
 */
package com.torleno.islearn.feature_remark.presentation.list

internal data class TestListState(
    val screenType: ScreenType,
    val items: List<Item>,
    val isRefreshing: Boolean
) {

    enum class ScreenType {
        LOADING,
        NO_INTERNET,
        SERVER_ERROR,
        CONTENT,
        EMPTY
    }

    companion object {
        fun default() = TestListState(
            screenType = ScreenType.LOADING,
            items = listOf(),
            isRefreshing = false
        )
    }
}
