/*
 * Makes one blocking HTTP call per Tin Can request and maps its outcome. A response means the
 * request was sent, with the body as text. A connection failure becomes an IOException, so the
 * caller can queue the request. Any other error is logged and returned as failed, with its error
 * body.
 */
package com.torleno.islearn.play.infrastructure.tincan

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.play.domain.tincan.SendRequestResult
import com.torleno.islearn.play.domain.tincan.SendRequestStatus
import com.torleno.islearn.play.domain.tincan.TincanRequest
import java.io.IOException
import javax.inject.Inject

/**
 * Sends a request through the app's HTTP client, as the content gave its method, headers and body.
 */
class TincanSender @Inject constructor(private val analyticsLogger: IAnalyticsLogger) : ITincanSender {

    override fun send(request: TincanRequest): SendRequestResult {
        // The method is matched ignoring case, and anything other than GET, PUT and DELETE goes as
        // POST. GET gets no builder here and is built below, so it never carries a body.
        val builder = when (request.method.uppercase()) {
            "GET" -> null
            "PUT" -> AndroidNetworking.put(request.url)
            "DELETE" -> AndroidNetworking.delete(request.url)
            else -> AndroidNetworking.post(request.url)
        }
        request.body?.let { builder?.addStringBody(it) }
        val anRequest = builder?.addHeaders(request.headers)?.doNotCacheResponse()?.build()
            ?: AndroidNetworking.get(request.url).addHeaders(request.headers).doNotCacheResponse().build()
        val response = anRequest.executeForString()
        val error = response.error ?: return SendRequestResult(SendRequestStatus.REQUEST_WAS_SENT, response.result)
        if (error.errorDetail == ANError.CONNECTION_ERROR) {
            throw IOException(error.cause)
        }
        analyticsLogger.log(error)
        return SendRequestResult(SendRequestStatus.REQUEST_FAILED, error.errorBody)
    }
}
