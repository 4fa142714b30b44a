/*
 * Builds colored status text. A status string, with any percent placeholder filled in, is wrapped
 * in a Spannable whose part before the last opening parenthesis gets a foreground color.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter.viewstates

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate

object StatusUtils {

    fun createSpannableStatus(@StringRes textRes: Int, @ColorRes colorRes: Int, context: Context, percent: Int? = null): Spannable {
        val text = context.getString(textRes)
        return createSpannableStatus(text, colorRes, context, percent)
    }

    fun createSpannableStatus(template: String, @ColorRes colorRes: Int, context: Context, percent: Int? = null) : Spannable {
        var status = template
        if (percent != null) {
            val line = expandTemplate(context, status) { replaceToNumber("percent", percent) }
            status = line.toString()
        }

        val startLine = 0
        // Only the text before the last '(' is colored, so a trailing parenthesized part keeps its
        // default color. With no '(' lastIndexOf gives -1 and the whole string is colored.
        // Example: in "Overdue (3)" only "Overdue " is colored.
        val endLine = status.lastIndexOf("(")

        val spannableString = SpannableString(status)
        val stringEnd = if (endLine == -1) status.length else endLine
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                startLine, stringEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableString
    }

}
