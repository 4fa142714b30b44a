/*
 * Loads the profile form from the gateway and maps the raw data into a ProfileForm, passing any
 * error on.
 */
package com.torleno.islearn.feature_new_employees_impl.domain.profileForm

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_new_employees_impl.data.DataMapper
import com.torleno.islearn.feature_new_employees_impl.data.IProfileFormGateway
import javax.inject.Inject

class GetProfileFormUseCase @Inject constructor(
    private val gateway: IProfileFormGateway,
    private val dataMapper: DataMapper,
) {

    suspend operator fun invoke(): ApiResult<ProfileForm> {
        // On failure only the errorType is carried into a new Error. The mapper runs only on
        // success.
        return when (val result = gateway.getProfileForm()) {
            is ApiResult.Error -> ApiResult.Error(result.errorType)
            is ApiResult.Success -> ApiResult.Success(dataMapper.toForm(result.data))
        }
    }
}
