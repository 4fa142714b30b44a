/*
 * State changes the reducer applies to the page stack: push a page, pop the top page, or reset to
 * the default state.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.profile

import com.torleno.islearn.feature_public_profile_api.domain.profile.PublicProfilePage

internal sealed interface PublicProfileResult {
    data class UpdatePage(val id: String, val page: PublicProfilePage) : PublicProfileResult
    object PopBackStack : PublicProfileResult
    object SetDefaultState : PublicProfileResult
}
