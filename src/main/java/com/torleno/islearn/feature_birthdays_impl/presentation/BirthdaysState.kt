/*
 * Holds the birthdays screen state: the selected tab, a whole-screen mode (initial, no connection,
 * server error or content), and separate future and past list states.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation

data class BirthdaysState(
    val tabState: TabState,
    val screenType: ScreenType,
    val futureListState: ListState,
    val pastListState: ListState
) {

    enum class ScreenType {
        INIT,
        NO_CONNECTION,
        SERVER_ERROR,
        CONTENT
    }

    companion object {
        /**
         * Starting state: the INIT screen, the default tab, and both lists in INIT with no items.
         */
        fun default() = BirthdaysState(
            screenType = ScreenType.INIT,
            tabState = TabState.default(),
            futureListState = ListState.default(),
            pastListState = ListState.default(),
        )
    }
}
