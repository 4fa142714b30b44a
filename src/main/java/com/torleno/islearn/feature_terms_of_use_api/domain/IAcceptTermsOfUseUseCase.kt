package com.torleno.islearn.feature_terms_of_use_api.domain

/**
 * Records that the user accepted the current terms of use (signing in accepts them).
 */
interface IAcceptTermsOfUseUseCase {
    suspend operator fun invoke()
}
