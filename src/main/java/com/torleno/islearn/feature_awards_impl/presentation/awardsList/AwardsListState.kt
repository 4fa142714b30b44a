/*
 * Holds the awards list screen's display mode and the page URL, starting in loading with no URL
 * until one is fetched.
 */
package com.torleno.islearn.feature_awards_impl.presentation.awardsList

import com.torleno.islearn.feature_awards_impl.presentation.ScreenType

data class AwardsListState(val screenType: ScreenType, val url: String?) {

    companion object {

        fun default(): AwardsListState {
            return AwardsListState(
                screenType = ScreenType.LOADING,
                url = null,
            )
        }
    }

}
