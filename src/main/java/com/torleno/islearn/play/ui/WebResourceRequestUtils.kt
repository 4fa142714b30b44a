/*
 * Serves file-scheme WebView requests from local disk. checkExistsPath returns null for a null
 * request or any other scheme. For file URLs it streams the file at the URL path, with a MIME type
 * guessed from that path. It returns an empty text/plain 404 when the path is null, the file is
 * absent or opening it throws.
 */
package com.torleno.islearn.play.ui

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import androidx.webkit.internal.AssetHelper

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream

object WebResourceRequestUtils {

    fun checkExistsPath(request: WebResourceRequest?): WebResourceResponse? {
        val interceptedUrl = request?.url
        return if (interceptedUrl != null && interceptedUrl.scheme == "file") {
            createRequest(interceptedUrl)
        } else {
            null
        }
    }

    private fun createRequest(interceptedUrl: Uri): WebResourceResponse {
        return try {
            val filePath = interceptedUrl.path ?: return createFileNotFoundResponse()
            val file = File(filePath)
            if (file.exists()) {
                WebResourceResponse(
                    AssetHelper.guessMimeType(interceptedUrl.path ?: ""),
                    /* encoding= */ null,
                    FileInputStream(file)
                )
            } else {
                createFileNotFoundResponse()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception message becomes the reason phrase, with "Unknown" when the message is
            // null.
            return createFileNotFoundResponse(e.message ?: "Unknown")
        }
    }

    /**
     * The body is empty and the status is 404; the reason phrase defaults to "FileNotFound".
     */
    private fun createFileNotFoundResponse(reasonPhrase: String = "FileNotFound"): WebResourceResponse {
        val response = WebResourceResponse(
            /* mimeType= */ "text/plain",
            /* encoding= */ "utf-8",
            ByteArrayInputStream(ByteArray(0))
        )
        response.setStatusCodeAndReasonPhrase(
            /* statusCode = */ 404,
            /* reasonPhrase = */ reasonPhrase
        )
        return response
    }
}
