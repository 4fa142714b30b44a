/*
 * Rewrites and takes apart URL strings and android Uri objects: changing the scheme,
 * percent-encoding, trimming slashes and queries, and pulling out the host, base path, last path
 * segment or mime type. The methods are independent and share no state; getEncodedDomainName
 * chains the slash trimming and encodeURL before parsing with java.net.URL.
 */
package com.torleno.islearn.coreutils.url

import android.net.Uri

import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLConnection
import java.net.URLDecoder
import java.net.URLEncoder

object UrlUtils {
  private const val HTTPS_SCHEME = "https"
  private const val HTTP_SCHEME = "http"
  const val FILE_SCHEME_PREFIX = "file://"
  /**
   * Matches a '%' that is not followed by two hex digits, for example "%zz", which becomes
   * "%25zz".
   */
  private val ENCODED_URL_CHARACTERS_REGEX = "%(?![0-9A-Fa-f]{2})".toRegex()

  /**
   * Upgrades only the http scheme; https, other schemes and a missing scheme come back unchanged.
   */
  fun forceHttps(uri: Uri): Uri {
    return when (uri.scheme) {
      HTTP_SCHEME -> uri.buildUpon().scheme(HTTPS_SCHEME).build()
      else -> uri
    }
  }

  /**
   * Unlike forceHttps, this replaces any scheme with https, or adds one if there was none.
   */
  fun setHttps(uri: Uri): Uri {
    return uri.buildUpon().scheme("https").build()
  }

  fun getEncodedDomainName(url: String): String {
    val encodedUrl = encodeURL(url.removeSurroundingSlashes()).replace(" ", "")
    return try {
      URL(encodedUrl).host
    } catch (_: Throwable) {
      encodedUrl
    }
  }

  fun encodeURL(s: String?): String {
    if (s == null || s.isEmpty()) {
      return ""
    }
    val sb = StringBuilder()
    for (c in s) {
      // Listed punctuation is kept as it is. Every other character is encoded alone by URLEncoder,
      // which leaves letters and digits unchanged and turns a space into "+", so "a b" becomes
      // "a+b".
      if (";,/?:@&=$-_.!~*'()#".contains(c)) {
        sb.append(c)
      } else {
        sb.append(URLEncoder.encode("" + c, "UTF-8"))
      }
    }
    return sb.toString()
  }

  private fun String.removeFirstSlashes(): String {
    var url = this
    while (url.startsWith("/")) {
      url = url.substring(1)
    }
    return url
  }

  private fun String.removeSurroundingSlashes(): String =
      removeLastSlashes(this).removeFirstSlashes()

  /**
   * Removes every trailing slash, so "a//" becomes "a".
   */
  fun removeLastSlashes(url: String): String {
    var result = url
    while (result.endsWith("/")) {
      result = result.substring(0, result.length - 1)
    }
    return result
  }

  fun cleanUrl(url: String?): String {
    if (url == null) return ""
    // Drops everything from the first "?", so "p?x=1" becomes "p". A "#" fragment without a query
    // stays.
    val index = url.indexOf("?")
    val lastIndex = if (index < 0) {
      url.length
    } else {
      index
    }

    return url.substring(0, lastIndex)
  }

  /**
   * Only the part after the last "/" is changed. Decoding and then re-encoding it means "a%20b c"
   * becomes "a%20b%20c", without encoding the existing "%20" a second time.
   */
  fun fixURL(urlStr: String): String {
    val index = urlStr.lastIndexOf("/") + 1
    var base = urlStr.substring(0, index)
    var url = urlStr.substring(index)
    // escape '%' signs that do not start a valid percent-encoded pair
    url = ENCODED_URL_CHARACTERS_REGEX.replace(url, "%25")
    url = Uri.encode(Uri.decode(url))
    base += "$url"
    return base
  }

  fun getBaseUrl(url: String): String {
    return if (!url.endsWith("/")) {
      // Cuts after the slash of the first "/?", so "h/p/?x=1" gives "h/p/". Otherwise it cuts
      // after the last "/", and a string with no slash gives "".
      val slashIndex = url.indexOf("/?")
      val last = if (slashIndex >= 0) {
        slashIndex + 1
      } else {
        url.lastIndexOf("/") + 1
      }
      url.substring(0, last)
    } else {
      url
    }
  }

  fun getLastEntityFromUrl(url: String) = url.replaceFirst(".*/([^/?]+).*".toRegex(), "$1")

  @Throws(UnsupportedEncodingException::class)
  fun getLastBitFromUrl(url: String): String {
    return URLDecoder.decode(
        getLastEntityFromUrl(url),
        "UTF-8"
    )
  }

  /**
   * Guess the mime type of an url using the file extension.
   */
  fun mimeTypeFromUrl(url: String): String {
    // The guess uses only the name's extension; "" is returned when no type is known.
    val cleanedUrl: String = url.replace("#", "").replace("%", "")
    return URLConnection.guessContentTypeFromName(cleanedUrl) ?: ""
  }
}
