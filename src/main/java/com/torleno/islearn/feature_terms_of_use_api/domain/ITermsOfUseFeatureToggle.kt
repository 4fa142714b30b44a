package com.torleno.islearn.feature_terms_of_use_api.domain

/**
 * Whether the terms of use, and complaints about what users post, apply to the signed-in user.
 */
interface ITermsOfUseFeatureToggle {
    val isEnabled: Boolean
}
