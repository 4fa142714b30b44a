/*
 * Records that the user accepted the terms by storing TermsOfUseVersion.actual as the accepted
 * version, through a suspend call on TermsOfUseAcceptanceSettings.
 */
package com.torleno.islearn.feature_terms_of_use.domain

import com.torleno.islearn.feature_terms_of_use.data.TermsOfUseAcceptanceSettings
import com.torleno.islearn.feature_terms_of_use_api.domain.IAcceptTermsOfUseUseCase
import javax.inject.Inject

class AcceptTermsOfUseUseCase @Inject constructor(
    private val settings: TermsOfUseAcceptanceSettings
) : IAcceptTermsOfUseUseCase {

    override suspend operator fun invoke() {
        settings.setAcceptedVersion(TermsOfUseVersion.actual)
    }
}
