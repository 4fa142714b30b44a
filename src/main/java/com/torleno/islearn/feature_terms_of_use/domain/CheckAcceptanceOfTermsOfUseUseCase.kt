/*
 * Reports whether the stored accepted version is the newest TermsOfUseVersion.
 */
package com.torleno.islearn.feature_terms_of_use.domain

import com.torleno.islearn.feature_terms_of_use.data.TermsOfUseAcceptanceSettings
import com.torleno.islearn.feature_terms_of_use_api.domain.ICheckAcceptanceOfTermsOfUseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class CheckAcceptanceOfTermsOfUseUseCase @Inject constructor(
    private val settings: TermsOfUseAcceptanceSettings
) : ICheckAcceptanceOfTermsOfUseUseCase {

    override suspend operator fun invoke(): Boolean {
        // firstOrNull reads one value and then stops collecting. An empty flow gives null, which
        // never equals actual, so the result is false.
        val acceptedVersion = settings.acceptedVersionFlow.firstOrNull()
        return acceptedVersion == TermsOfUseVersion.actual
    }
}
