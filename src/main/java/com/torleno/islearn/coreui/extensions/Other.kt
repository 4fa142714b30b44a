/*
 * Converts HTML strings into styled Spanned text, choosing the platform Html call by Android
 * version, and sets resource HTML on a TextView.
 */
package com.torleno.islearn.coreui.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.StringRes

fun fromHtml(html: String): Spanned {
    // From API 24 the mode-taking overload is used; legacy mode keeps the block spacing the
    // deprecated call produced.
    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(html)
    }
    return result
}

/**
 * Shows the string resource's HTML as styled text.
 */
fun TextView.fromHtml(@StringRes htmlRes: Int) {
    text = fromHtml(context.getString(htmlRes))
}
