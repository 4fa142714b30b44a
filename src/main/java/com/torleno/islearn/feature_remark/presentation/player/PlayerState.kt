/*
 * State of the test player screen: the test id, the screen variant, and the page url, which stays
 * null until a fetch succeeds. default() gives a LOADING state whose id
 * RemarkTestPlayerViewModel.init overwrites.
 */
package com.torleno.islearn.feature_remark.presentation.player

import com.torleno.islearn.feature_remark.domain.models.TestId

internal data class PlayerState private constructor(
    val id: TestId,
    val screenType: ScreenType,
    val url: String?
) {

    enum class ScreenType {
        LOADING,
        CONTENT,
        SERVER_ERROR,
        NO_INTERNET
    }

    companion object {
        fun default() = PlayerState(
            id = TestId(""),
            screenType = ScreenType.LOADING,
            url = null
        )
    }
}
