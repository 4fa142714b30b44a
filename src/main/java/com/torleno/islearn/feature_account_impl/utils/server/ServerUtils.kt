/*
 * Builds an https base URL from a nullable domain and strips trailing slashes.
 */
package com.torleno.islearn.feature_account_impl.utils.server

import com.torleno.islearn.coreutils.url.UrlUtils

object ServerUtils {

    /**
     * Strips every trailing slash, so "a//" becomes "a" and "//" becomes empty.
     */
    fun removeLastSlashes(url: String): String {
        var u = url
        while (u.endsWith("/")) {
            u = u.substring(0, u.length - 1)
        }
        return u
    }

    fun initBaseUrl(domainUrl: String?): String {
        // A null domain yields an empty string.
        return if (domainUrl != null) {
            val trimmedDomainName = UrlUtils.getEncodedDomainName(domainUrl)
            val url = "https://".plus(trimmedDomainName)
            UrlUtils.removeLastSlashes(url)
        } else {
            ""
        }
    }
}
