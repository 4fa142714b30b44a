/*
 * Appends app tokens and the version code to a WebView's current user agent; each call on the same
 * settings appends the suffix again.
 */
package com.torleno.islearn.coreutils.webview

import android.content.Context
import android.webkit.WebSettings

import com.torleno.islearn.coreutils.extensions.appVersionCode

fun WebSettings.decorateUserAgent(context: Context) {
    userAgentString = "$userAgentString ismobile iSpringLearn/${context.appVersionCode}"
}
