/*
 * Supplies a public profile from a fixed GLI JSON file rather than a per-user endpoint, as another
 * implementation of IPublicProfileGateway. It checks connectivity first, then loads and maps the
 * file on the IO dispatcher.
 */
package com.torleno.islearn.feature_public_profile_impl.data.publicProfile

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.api.GliApi
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_impl.data.json.publicProfile.UserPublicProfileResponseJson
import com.torleno.islearn.feature_public_profile_impl.domain.IPublicProfileGateway

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PublicProfileGliGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val dataMapper: PublicProfileDataMapper
) : IPublicProfileGateway {

    // Loads a fixed profile from GLI; userId is not used.
    override suspend fun getProfile(userId: EmployeeId): ApiResult<Employee> =
        if (networkStateProvider.isOffline) {
            // When offline, the method returns a NoInternet error without calling GliApi.
            ApiResult.Error(ApiResult.ErrorType.NoInternet)
        } else {
            withContext(Dispatchers.IO) {
                // The file is read with GliApi.get on Dispatchers.IO. Nothing here catches an
                // exception from that call or from the mapping, so such a failure reaches the
                // caller instead of becoming an ApiResult.Error.
                val childUserCard = GliApi.get(
                    "mobile_team/custom_upf/public_profile.json",
                    UserPublicProfileResponseJson::class.java
                )

                with(dataMapper) {
                    ApiResult.Success(
                        childUserCard.asEmployee()
                    )
                }
            }
        }
}
