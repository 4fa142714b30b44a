package com.torleno.islearn.coreutils.clickableText

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Shows value with every occurrence of searchValue (ignoring case) in bold; a null or blank
 * searchValue shows value as it is.
 */
fun TextView.setSearchedText(value: String, searchValue: String?) {
    val query = searchValue?.trim().orEmpty()
    if (query.isEmpty()) {
        text = value
        return
    }
    val spannable = SpannableString(value)
    var start = value.indexOf(query, ignoreCase = true)
    while (start >= 0) {
        val end = start + query.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = value.indexOf(query, startIndex = end, ignoreCase = true)
    }
    text = spannable
}
