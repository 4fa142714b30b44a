package com.torleno.islearn.feature_terms_of_use_api.domain

interface ICheckAcceptanceOfTermsOfUseUseCase {
    /**
     * True when the accepted version is the current one.
     */
    suspend operator fun invoke(): Boolean
}
