/*
 * Turns a ContentItemStatus into styled text, tinting the status part with the colour resource its
 * accent maps to.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.common

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.ContentItemStatus

object UIUtils {
    /**
     * The status in its accent's colour, then the description; on two lines when [isMultiline].
     */
    fun createSpannableContentStatus(context: Context, status: ContentItemStatus, isMultiline: Boolean): SpannableString {
        // A blank value gives empty text even when a description is present.
        if (status.value.isBlank()) return SpannableString("")
        val separator = if (isMultiline) "\n" else " "
        val text = if (status.description.isBlank()) status.value else "${status.value}$separator${status.description}"
        val colorRes = when (status.color) {
            ContentItemStatus.ContentColorAccent.POSITIVE -> R.color.Icons_CourseList_Completed
            ContentItemStatus.ContentColorAccent.NEUTRAL -> R.color.ProgressBar_Progress
            ContentItemStatus.ContentColorAccent.NEGATIVE -> R.color.Icons_CourseList_Failed
            ContentItemStatus.ContentColorAccent.NO_ACCENT -> R.color.CourseCard_Content
        }
        return SpannableString(text).apply {
            // Only the value is tinted. For example, value "Passed" with description "90%" on one
            // line gives "Passed 90%", coloured from 0 to 6. EXCLUSIVE_INCLUSIVE lets text
            // inserted at the span's end take the colour.
            setSpan(ForegroundColorSpan(context.color(colorRes)), 0, status.value.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }
}
