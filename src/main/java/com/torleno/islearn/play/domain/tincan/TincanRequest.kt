package com.torleno.islearn.play.domain.tincan

/**
 * A request that content makes to its learning record store, as the content builds it.
 */
data class TincanRequest(
    val url: String,
    val method: String,
    val headers: Map<String, String>,
    val body: String?,
)

/**
 * The answer handed back to the content for the request it numbered requestId.
 */
data class TincanResponse(val requestId: String, val response: String?)

enum class SendRequestStatus {
    REQUEST_WAS_SENT,

    /**
     * Not sent for want of a connection; kept and sent once the device is online.
     */
    REQUEST_WAS_POSTPONED,

    /**
     * The record store refused it.
     */
    REQUEST_FAILED,
}

data class SendRequestResult(val status: SendRequestStatus, val response: String? = null)
