/*
 * Builds the status line shown for a certificate preview. Nothing is shown without a due date.
 * Otherwise the expired or valid string template gets the due date, formatted as a medium date,
 * and is colored with the failed-icon color when overdue or the course-card content color when
 * not. The result is returned as an immutable SpannedString.
 */
package com.torleno.islearn.achievements_ui.resources

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import com.torleno.islearn.achievements.domain.certificates.CertificatePreview
import com.torleno.islearn.achievements_ui.R
import com.torleno.islearn.coreui.R as coreuiR
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.time.DateFormatter

object CertificateStatusHelper {

    fun getStatus(context: Context, certificate: CertificatePreview): CharSequence {
        // A missing due date yields an empty string even when isOverdue is true, so neither branch
        // runs.
        val dueDate = certificate.dueDate ?: return ""
        return if (certificate.isOverdue) {
            val expiredText: CharSequence = context.expandTemplateToString(
                R.string.certificate_state_expired
            ) {
                replaceTo("date", DateFormatter.formatMediumDate(dueDate))
            }
            SpannableStringBuilder().apply {
                // Arguments are evaluated left to right, so start reads length (0) before append
                // runs, and end is the length after appending. The span covers the whole text,
                // e.g. 0..18 for an 18-character string.
                setSpan(
                    ForegroundColorSpan(context.color(coreuiR.color.Icons_CourseList_Failed)),
                    length,
                    append(expiredText).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.let(SpannedString::valueOf)
        } else {
            // Mirrors the overdue branch, with only the template and the color differing.
            val expiresText: CharSequence = context.expandTemplateToString(
                R.string.certificate_state_valid
            ) {
                replaceTo("date", DateFormatter.formatMediumDate(dueDate))
            }
            SpannableStringBuilder().apply {
                setSpan(
                    ForegroundColorSpan(context.color(coreuiR.color.CourseCard_Content)),
                    length,
                    append(expiresText).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.let(SpannedString::valueOf)
        }
    }
}
