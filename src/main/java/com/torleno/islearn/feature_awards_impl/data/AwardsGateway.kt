/*
 * Implements five award gateway interfaces over the app's networking layer. Each call is a suspend
 * function whose request runs through RequestWrapper, which turns the response into an ApiResult.
 * The URL getters reduce a UrlJson to its url string. The awards list and awarded-employee-info
 * calls go to the mobile API gateway prefix and convert their JSON through JsonMapper. Icon
 * loading alone chains two requests, passing a relative path from the first response into the
 * second.
 */
package com.torleno.islearn.feature_awards_impl.data

import com.androidnetworking.AndroidNetworking
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.api.Prefix
import com.torleno.islearn.coreremote.json.UrlJson
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_awards_impl.data.json.AwardImagesJson
import com.torleno.islearn.feature_awards_impl.data.json.AwardImagesManifestUrlJson
import com.torleno.islearn.feature_awards_impl.data.json.AwardedEmployeeInfoJson
import com.torleno.islearn.feature_awards_impl.data.json.AwardsListJson
import com.torleno.islearn.feature_awards_impl.domain.Award
import com.torleno.islearn.feature_awards_impl.domain.AwardId
import com.torleno.islearn.feature_awards_impl.domain.AwardedEmployeeInfo
import com.torleno.islearn.feature_awards_impl.domain.DefaultAwardImage
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IAwardGateway
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IAwardIconsGateway
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IAwardsListGateway
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IGetAwardedEmployeeInfoGateway
import com.torleno.islearn.feature_awards_impl.domain.interfaces.ILearnerAwardsGateway
import javax.inject.Inject

internal class AwardsGateway @Inject constructor(
    private val requestWrapper: RequestWrapper,
    private val jsonMapper: JsonMapper
) : IAwardsListGateway,
    IAwardGateway,
    ILearnerAwardsGateway,
    IGetAwardedEmployeeInfoGateway,
    IAwardIconsGateway {

    /**
     * Only the url field of the response is kept, so a success carries just the string.
     */
    override suspend fun getAwardsListUrl(): ApiResult<String> {
        return requestWrapper.invoke(onSuccess = { it.url }) {
            HttpRequest.get(UrlJson::class.java, "awards/list/url")
        }
    }

    override suspend fun getAwardsUrl(awardId: AwardId): ApiResult<String> {
        return requestWrapper.invoke(onSuccess = { it.url }) {
            HttpRequest.get(UrlJson::class.java, "awards/$awardId/list/url")
        }
    }

    /**
     * employeeId is inserted through its value property, while awardId in the other paths goes in
     * through string conversion.
     */
    override suspend fun getAwards(employeeId: EmployeeId): ApiResult<List<Award>> {
        return requestWrapper.invoke(jsonMapper::map) {
            HttpRequest.get(
                AwardsListJson::class.java,
                "award/api/v1/award/user/${employeeId.value}/list",
                prefix = Prefix.MOBILE_API_GATEWAY
            )
        }
    }

    override suspend fun getAwardedEmployeeInfo(
        awardId: AwardId,
        employeeId: EmployeeId
    ): ApiResult<AwardedEmployeeInfo> {
        return requestWrapper.invoke(jsonMapper::map) {
            HttpRequest.get(
                AwardedEmployeeInfoJson::class.java,
                "award/api/v1/award/$awardId/${employeeId.value}",
                prefix = Prefix.MOBILE_API_GATEWAY
            )
        }
    }

    override suspend fun getAwardIcons(): ApiResult<List<DefaultAwardImage>> {
        // First request returns the manifest url, the second one loads the icons list from it
        val manifestResult: ApiResult<AwardImagesManifestUrlJson> = requestWrapper.invoke {
            // Unlike the other calls, this one builds the full address from the account URL plus
            // an absolute path and parses straight into the manifest JSON. With no onSuccess
            // mapping, the result holds that JSON object itself.
            AndroidNetworking.get(user.accountUrl + "/app/api/v1/mobile-resources")
                .build()
                .executeForObject(AwardImagesManifestUrlJson::class.java)
        }
        // A success whose url is null becomes an Unknown error, and a failure passes its own error
        // type on. As a result, the second request only runs once a url is present.
        val url = when (manifestResult) {
            is ApiResult.Success -> manifestResult.data.url ?: return ApiResult.Error(ApiResult.ErrorType.Unknown)
            is ApiResult.Error -> return ApiResult.Error(manifestResult.errorType)
        }
        return requestWrapper.invoke(jsonMapper::map) {
            // The manifest url is appended directly to the account URL. A manifest value such as
            // /icons.json therefore yields accountUrl/icons.json.
            AndroidNetworking.get(user.accountUrl + url)
                .build()
                .executeForObject(AwardImagesJson::class.java)
        }
    }

}
