/*
 * Holds one public profile page together with its string identifier.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.profile.state

import com.torleno.islearn.feature_public_profile_api.domain.profile.PublicProfilePage

data class PageAttr(
    val id: String,
    val page: PublicProfilePage,
)
