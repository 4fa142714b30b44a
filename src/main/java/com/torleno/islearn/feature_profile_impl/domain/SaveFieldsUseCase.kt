package com.torleno.islearn.feature_profile_impl.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_profile_impl.data.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Saves the edited fields on the portal: each field's id and its new value.
 */
internal class SaveFieldsUseCase @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val gateway: IPersonalInfoGateway,
) {
    suspend operator fun invoke(fields: Map<String, String>): ApiResult = withContext(coroutineContextProvider.io) {
        gateway.sendEditedFields(fields)
    }
}
