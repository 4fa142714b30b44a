/*
 * Parses HTML, given as a string or a string resource, into styled Spanned text in Android's
 * legacy parsing mode.
 */
package com.torleno.islearn.coreutils.expandTemplate

import android.content.Context
import android.text.Html
import android.text.Spanned
import androidx.annotation.StringRes

fun String.fromHtml(): Spanned =
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

fun Context.fromHtml(@StringRes htmlRes: Int): Spanned =
    getString(htmlRes).fromHtml()
