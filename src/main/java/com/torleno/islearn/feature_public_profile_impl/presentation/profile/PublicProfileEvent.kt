/*
 * One-off signals the executor emits for the UI to act on.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.profile

internal sealed interface PublicProfileEvent {
    object Close : PublicProfileEvent
    object SetHalfExpanded : PublicProfileEvent
}
