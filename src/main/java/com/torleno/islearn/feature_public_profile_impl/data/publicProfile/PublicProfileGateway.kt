/*
 * Fetches one employee's public profile over HTTP and turns it into the domain Employee. The
 * request is built and sent through the injected RequestWrapper, which returns an ApiResult, and
 * the mapper converts the parsed JSON response inside map.
 */
package com.torleno.islearn.feature_public_profile_impl.data.publicProfile

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_impl.data.json.publicProfile.UserPublicProfileResponseJson
import com.torleno.islearn.feature_public_profile_impl.domain.IPublicProfileGateway

import javax.inject.Inject

class PublicProfileGateway @Inject constructor(
    private val dataMapper: PublicProfileDataMapper,
    private val requestWrapper: RequestWrapper
) : IPublicProfileGateway {

    override suspend fun getProfile(userId: EmployeeId): ApiResult<Employee> {
        return requestWrapper {
            // The profile path is built from the raw id value, so id 42 requests "usercard/42".
            HttpRequest.get(
                clazz = UserPublicProfileResponseJson::class.java,
                url = "usercard/${userId.value}",
            )
        }.map { response ->
            with(dataMapper) {
                // asEmployee is an extension declared inside PublicProfileDataMapper, so it can
                // only be called within with(dataMapper).
                response.asEmployee()
            }
        }
    }
}
