package com.torleno.islearn.feature_terms_of_use.domain

import com.torleno.islearn.feature_terms_of_use.data.TermsOfUseAcceptanceSettings
import javax.inject.Inject

/**
 * Forgets the accepted version, so the terms are asked for again.
 */
class ResetTermsOfUseAcceptanceUseCase @Inject constructor(
    private val settings: TermsOfUseAcceptanceSettings
) {
    suspend operator fun invoke() {
        settings.setAcceptedVersion(null)
    }
}
