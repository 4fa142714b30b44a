package com.torleno.islearn.feature_terms_of_use_api.domain

/**
 * Opens the complaint form about [ComplaintSource].
 */
interface IOpenComplaintCreationUseCase {
    operator fun invoke(complaintSource: ComplaintSource)
}
