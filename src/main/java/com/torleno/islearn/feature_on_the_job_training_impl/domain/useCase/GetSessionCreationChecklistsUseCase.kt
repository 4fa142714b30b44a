/*
 * Loads the checklists offered when creating a session and turns the gateway's response into
 * domain Checklist models with DataMapper's asChecklists.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_on_the_job_training_impl.data.DataMapper
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Checklist
import javax.inject.Inject

internal class GetSessionCreationChecklistsUseCase @Inject constructor(
    private val gateway: OnTheJobTrainingGateway,
    private val mapper: DataMapper,
) {
    /**
     * with(mapper) puts the mapper in scope, so its member extension asChecklists can be called on
     * the response data.
     */
    suspend operator fun invoke(): ApiResult<List<Checklist>> =
        gateway.getChecklists().map { with(mapper) { it.asChecklists() } }
}
