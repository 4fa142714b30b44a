/*
 * Maps a networking library ANError to the app's exception hierarchy. A non-zero errorCode is
 * treated as an HTTP status, and a zero code falls back to the library's errorDetail string. Most
 * branches pass on the original cause. The 403 case instead delegates to
 * NetworkErrorMapper.loginException() with the response headers.
 */
@file:JvmName("NetworkErrorMapperKt")

package com.torleno.islearn.coreremote.exceptions

import com.androidnetworking.error.ANError
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException

import java.net.HttpURLConnection
import javax.net.ssl.SSLHandshakeException

fun ANError.toException(): LearnAppException {
    return if (this.errorCode != 0) {
        when (this.errorCode) {
            // 500 and 502 share one type. Other 5xx codes, such as 503, reach the else branch as
            // unknown errors.
            HttpURLConnection.HTTP_INTERNAL_ERROR, HttpURLConnection.HTTP_BAD_GATEWAY ->
                RemoteRepoException(RemoteRepoException.Type.HTTP_CLIENT_STATUS_500, this.cause)

            HttpURLConnection.HTTP_NOT_FOUND ->
                RemoteRepoException(RemoteRepoException.Type.HTTP_CLIENT_STATUS_404, this.cause)

            HttpURLConnection.HTTP_FORBIDDEN ->
                NetworkErrorMapper.loginException(response.headers())

            // 406 is HTTP Not Acceptable, mapped here to an unsupported API version.
            406 ->
                DomainException(DomainError.UNSUPPORTED_API_VERSION, this.cause)

            else ->
                RemoteRepoException(RemoteRepoException.Type.UNKNOWN_ERROR, this.cause)
        }
    } else {
        when (this.errorDetail) {
            "parseError" ->
                RemoteRepoException(RemoteRepoException.Type.PARSING_JSON_ERROR, this.cause)

            // Neither HTTP error (with code) nor parse error
            "responseFromServerError" ->
                DomainException(DomainError.SERVER_CONNECTION_ERROR, this.cause)

            "connectionError" ->
                if (this.cause?.cause is SSLHandshakeException) {
                    // The handshake failure is only found two levels down, as the cause of this
                    // error's cause. A handshake failure at any other depth gives a plain
                    // connection error.
                    DomainException(DomainError.WRONG_CERTIFICATE, this.cause)
                } else {
                    DomainException(DomainError.SERVER_CONNECTION_ERROR, this.cause)
                }

            "requestCancelledError" ->
                DomainException(DomainError.REQUEST_CANCELED, this.cause)

            else ->
                RemoteRepoException(RemoteRepoException.Type.UNKNOWN_ERROR, this.cause)
        }
    }
}
