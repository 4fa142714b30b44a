/*
 * Fetches the URL of an external content item and reports the HTTP outcome as an
 * ExternalContentApiResult instead of throwing. getExternalContentUrl checks connectivity, runs
 * the GET on the IO context and passes the response to mapToResult. mapToResult wraps a success or
 * hands the failure to mapError. mapError maps the HTTP status, and for 400 the body's error_code,
 * onto Error constants. Exceptions other than cancellation are printed, logged to analytics and
 * returned as UNKNOWN.
 */
package com.torleno.islearn.corecontent.data.externalContent

import com.androidnetworking.common.ANResponse
import com.google.gson.Gson
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.extensions.resultOrThrow
import com.torleno.islearn.coreremote.json.UrlJson
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.withContext

class ExternalContentGateway @Inject constructor(
	private val networkStateProvider: INetworkStateProvider,
	private val analyticsLogger: IAnalyticsLogger,
	private val coroutineContextProvider: CoroutineContextProvider,
	private val jsonParser: Gson
) {
	suspend fun getExternalContentUrl(contentId: String, learningPathId: String?): ExternalContentApiResult<UrlJson> {
		// Being offline returns before any request is made, so nothing is logged to analytics for
		// it.
		if (networkStateProvider.isOffline) {
			return ExternalContentApiResult.Error.NO_INTERNET
		}
		return try {
			withContext(coroutineContextProvider.io) {
				// learning_path_id is passed only when learningPathId is non-null; otherwise the
				// parameter map argument is null.
				mapToResult(
					HttpRequest.get(
						UrlJson::class.java, "external_content/$contentId/url", learningPathId?.let { mapOf("learning_path_id" to it) }
					)
				)
			}
		} catch (e: CancellationException) {
			// Cancellation is rethrown so the coroutine stays cancelled instead of being reported
			// as UNKNOWN.
			throw e
		} catch (e: Exception) {
			e.printStackTrace()
			analyticsLogger.log(e)
			ExternalContentApiResult.Error.UNKNOWN
		}
	}

	/**
	 * Any exception thrown here while called from getExternalContentUrl ends up in its generic
	 * catch as UNKNOWN.
	 */
	@Throws(LearnAppException::class)
	fun mapToResult(response: ANResponse<UrlJson>): ExternalContentApiResult<UrlJson> {
		return if (response.isSuccess) {
			ExternalContentApiResult.Success(response.resultOrThrow)
		} else {
			mapError(response)
		}
	}

	// A 400 response carries a detailed error code in its JSON body
	private fun mapError(response: ANResponse<UrlJson>): ExternalContentApiResult.Error {
		return when (response.error.errorCode) {
			400 -> when (jsonParser.fromJson(response.error.errorBody, ErrorCodeJson::class.java).code) {
				ErrorCodeJson.Code.INTEGRATION_DISABLED         -> ExternalContentApiResult.Error.INTEGRATION_DISABLED
				ErrorCodeJson.Code.PLATFORM_INTEGRATION_INVALIDATE -> ExternalContentApiResult.Error.PLATFORM_INTEGRATION_INVALIDATE
				ErrorCodeJson.Code.USER_EMAIL_NOT_SPECIFIED     -> ExternalContentApiResult.Error.USER_EMAIL_NOT_SPECIFIED
				ErrorCodeJson.Code.PLATFORM_USER_NOT_FOUND      -> ExternalContentApiResult.Error.PLATFORM_USER_NOT_FOUND
				ErrorCodeJson.Code.PLATFORM_API_EXCEPTION       -> ExternalContentApiResult.Error.PLATFORM_API_EXCEPTION
			}

			// For example, a 502 becomes SERVER_ERROR, while a 401 falls through to UNKNOWN.
			500, 502 -> ExternalContentApiResult.Error.SERVER_ERROR
			403      -> ExternalContentApiResult.Error.ENROLLMENT_NOT_FOUND
			404      -> ExternalContentApiResult.Error.CONTENT_NOT_FOUND
			else     -> ExternalContentApiResult.Error.UNKNOWN
		}
	}
}
