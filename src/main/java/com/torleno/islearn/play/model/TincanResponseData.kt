/*
 * Pairs a request id with its response text, which may be null.
 */
package com.torleno.islearn.play.model

data class TincanResponseData(val requestId: String, val response: String?)
