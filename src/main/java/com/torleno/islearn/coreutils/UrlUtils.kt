/*
 * Helpers that rewrite URL strings and Android Uri values: switching the scheme to https,
 * percent-encoding characters outside a fixed set, trimming slashes and query strings, repairing
 * escapes in the last path segment, and extracting a host, base, last segment or MIME type. Every
 * function is independent and stateless; the only shared value is the precompiled percent regex
 * used by fixURL.
 */
package com.torleno.islearn.coreutils

import android.net.Uri
import java.net.URL
import java.net.URLConnection
import java.net.URLDecoder
import java.net.URLEncoder

object UrlUtils {

    private const val HTTP_SCHEME = "http"
    private const val HTTPS_SCHEME = "https"

    const val FILE_SCHEME_PREFIX = "file://"

    /**
     * Matches a '%' that is not followed by two hex digits, so it cannot start a valid escape.
     */
    private val ENCODED_URL_CHARACTERS_REGEX = Regex("%(?![0-9A-Fa-f]{2})")

    /**
     * Only an http scheme is rewritten; https, file, a missing scheme or any other scheme is
     * returned as given, unlike setHttps which replaces any scheme.
     */
    fun forceHttps(uri: Uri): Uri {
        var https = uri
        when (uri.scheme) {
            HTTP_SCHEME -> https = uri.buildUpon().scheme(HTTPS_SCHEME).build()
        }
        return https
    }

    fun setHttps(uri: Uri): Uri {
        return uri.buildUpon().scheme(HTTPS_SCHEME).build()
    }

    fun getEncodedDomainName(url: String): String {
        var res = encodeURL(removeSurroundingSlashes(url)).replace(" ", "")
        try {
            res = URL(res).host
        } catch (e: Exception) {
            // not a valid URL: keep the encoded string
        }

        return res
    }

    /**
     * Builds the result one character at a time: characters in the fixed set pass through and
     * every other one goes through URLEncoder as UTF-8, so "a b" becomes "a+b" and "%" becomes
     * "%25"; null or empty gives "".
     */
    fun encodeURL(s: String?): String {
        if (s.isNullOrEmpty())
            return ""

        var encodeURL = ""
        for (ch in s) {
            encodeURL += if (";,/?:@&=\$-_.!~*'()#".indexOf(ch) > -1)
                ch.toString()
            else
                URLEncoder.encode("" + ch, "UTF-8")
        }

        return encodeURL
    }

    private fun removeSurroundingSlashes(srting: String): String {
        return removeFirstSlashes(removeLastSlashes(srting))
    }

    private fun removeFirstSlashes(srting: String): String {
        var s = srting
        while (s.startsWith("/")) {
            s = s.substring(1)
        }
        return s
    }

    fun removeLastSlashes(url: String): String {
        var s = url
        while (s.endsWith("/")) {
            s = s.substring(0, s.length - 1)
        }
        return s
    }

    /**
     * Cuts at the first '?': "a/b?x=1" gives "a/b"; a fragment with no query is kept, and null
     * gives "".
     */
    fun cleanUrl(url: String?): String {
        url ?: return ""
        val queryStartIndex = url.indexOf("?")
        return url.substring(0, if (queryStartIndex < 0) url.length else queryStartIndex)
    }

    /**
     * Only the part after the last '/' is repaired; the prefix up to and including that slash is
     * kept verbatim.
     */
    fun fixURL(urlStr: String): String {
        val lastSlashIndex = urlStr.lastIndexOf('/') + 1
        val baseURL = urlStr.substring(0, lastSlashIndex)
        val urlPart = urlStr.substring(lastSlashIndex)
        // A '%' not followed by two hex digits becomes "%25", so decoding keeps it as a
        // literal percent: "a%zzb" becomes "a%25zzb", decodes to "a%zzb" and re-encodes to
        // "a%25zzb".
        var fixedPart = ENCODED_URL_CHARACTERS_REGEX.replace(urlPart, "%25")
        // Decoding then encoding normalizes the segment: existing escapes are undone and
        // Uri.encode re-escapes everything outside its unreserved set, so "a b" becomes "a%20b".
        fixedPart = Uri.encode(Uri.decode(fixedPart))
        return baseURL + fixedPart
    }

    /**
     * Keeps everything up to and including a slash: a URL ending in '/' is returned whole;
     * otherwise the first "/?" wins, so "h/a/?q=/x" gives "h/a/", else the last '/' is used, and
     * with no slash at all the result is "".
     */
    fun getBaseUrl(url: String): String {
        var urlEnd: String
        urlEnd = if (url.endsWith("/")) {
            url
        } else {
            var index = url.indexOf("/?")
            if (index >= 0) {
                return url.substring(0, index + 1)
            }
            index = url.lastIndexOf("/")
            url.substring(0, index + 1)
        }
        return urlEnd
    }

    /**
     * The greedy regex selects the last run of characters other than '/' and '?' that follows a
     * '/': "a/b/c.pdf?x=1" gives "c.pdf"; a string the regex does not match is returned unchanged.
     */
    fun getLastEntityFromUrl(url: String): String {
        return url.replaceFirst(Regex(".*/([^/?]+).*"), "$1")
    }

    fun getLastBitFromUrl(url: String) = URLDecoder.decode(getLastEntityFromUrl(url), "UTF-8")!!

    /**
     * '#' and '%' are stripped before guessing from the file name; an unknown type yields "".
     */
    fun mimeTypeFromUrl(url: String): String {
        return URLConnection.guessContentTypeFromName(url.replace("#", "").replace("%", "")) ?: ""
    }
}
