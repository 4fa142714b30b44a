/*
 * Fetches a connector script in two requests: it first asks the server for a download URL, then
 * downloads the text at that URL, and then passes the URL from the first result into the second
 * request.
 */
package com.torleno.islearn.play.data.connector

import com.androidnetworking.AndroidNetworking
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.json.UrlJson
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult

import javax.inject.Inject

class JSConnectorGateway @Inject constructor(private val requestWrapper: RequestWrapper) {

    suspend fun getConnector(): ApiResult<String> {
        return requestWrapper<UrlJson, String>(UrlJson::url) {
            HttpRequest.get(UrlJson::class.java, "content/connector/download_url")
        }.then {
            requestWrapper<String>{
                // Response caching is turned off, so repeated calls go to the network instead of
                // returning a stored copy.
                AndroidNetworking.get(it).doNotCacheResponse().build().executeForString()
            }
        }
    }
}
