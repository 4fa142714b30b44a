/*
 * Immutable award screen state that AwardViewModel replaces through copy; url stays null until a
 * fetch succeeds, and default() starts in LOADING with no URL.
 */
package com.torleno.islearn.feature_awards_impl.presentation.award

import com.torleno.islearn.feature_awards_impl.domain.AwardId
import com.torleno.islearn.feature_awards_impl.presentation.ScreenType

data class AwardState(
    val awardId: AwardId,
    val screenType: ScreenType,
    val url: String?,
) {
    companion object {
        fun default() = AwardState(
            awardId = AwardId(""),
            screenType = ScreenType.LOADING,
            url = null
        )
    }
}
