package com.torleno.islearn.feature_terms_of_use.presentation.feature

import com.torleno.islearn.corefeature.feature.IFeatureEvent

sealed interface TermsOfUseFeatureEvent : IFeatureEvent {
    /** The terms changed since the user accepted them: the "terms changed" sheet is shown. */
    data object ShowBottomSheet : TermsOfUseFeatureEvent

    data object HideBottomSheet : TermsOfUseFeatureEvent
}
