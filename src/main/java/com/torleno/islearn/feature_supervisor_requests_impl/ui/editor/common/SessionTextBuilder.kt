/*
 * Builds the three-line message shown for a session selection error. The lines are a plural line
 * for the selected count, a plural line for the available count and a fixed message, joined by
 * newlines. The first two lines get a title colour and the rest gets a paragraph colour.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.feature_supervisor_requests_impl.R
import javax.inject.Inject
import com.torleno.islearn.coreui.R as IslearnCoreUi

class SessionTextBuilder @Inject constructor() {
    fun createForError(context: Context, available: Int, selectedCount: Int): SpannableString {
        // The count is passed twice: once to pick the plural form and once as the format argument.
        val minSessionsText = context.resources.getQuantityString(R.plurals.supervisor_requests_error_text_selected_part, selectedCount, selectedCount)
        val availableSessionsText = context.resources.getQuantityString(R.plurals.supervisor_requests_error_text_available_part, available, available)
        val messageText = context.getString(R.string.supervisor_requests_error_text_message_part)
        val totalMessageText = "$minSessionsText\n$availableSessionsText\n$messageText"

        return SpannableString(totalMessageText).apply {
            // The end index covers line one, its newline and line two. For example, lengths 10 and
            // 12 give an end of 23, so the second newline at index 23 and the fixed message take
            // the second colour.
            setSpan(
                ForegroundColorSpan(context.color(IslearnCoreUi.color.List_Cell_Title)),
                0,
                minSessionsText.length + availableSessionsText.length + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(context.color(IslearnCoreUi.color.Page_Paragraph2)),
                minSessionsText.length + availableSessionsText.length + 1,
                totalMessageText.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }
}
