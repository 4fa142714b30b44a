/*
 * Draws one training row: a border shape based on where the row sits in the list, a title built
 * from a string pattern with the training title in bold, and a tap handler. The full bind sets all
 * three. The payload bind redraws only the title, and only for a TITLE entry. When the enrollment
 * has a parent course title, the pattern is different and the course name is filled in afterwards.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings.withoutSession

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.invisible
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.ItemWithoutSessionBinding
import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithoutEnrolledSessionSummary

internal class WithoutSessionTrainingsViewHolder(
    private val binding: ItemWithoutSessionBinding,
    private val onClick: (TrainingWithoutEnrolledSessionSummary) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(summary: TrainingWithoutEnrolledSessionSummary, position: Int, itemCount: Int, isExpandable: Boolean) {
        setBorderShape(binding, position, itemCount, isExpandable)
        binding.updateTitle(summary.title, summary.enrollment)
        // The listener is replaced on every full bind, so a recycled holder reports the summary it
        // now shows.
        binding.cardClickableArea.setOnClickListener { onClick(summary) }
    }

    /**
     * Reads every payload that is a list; other payloads are ignored.
     */
    fun bind(summary: TrainingWithoutEnrolledSessionSummary, payloads: MutableList<Any>) {
        // Several payloads may be queued for one row, so their lists are flattened and each entry
        // is checked. Entries other than Diff.TITLE change nothing.
        payloads.filterIsInstance<List<*>>().flatten().forEach {
            when (it) {
                Diff.TITLE -> binding.updateTitle(summary.title, summary.enrollment)
            }
        }
    }

    /**
     * Makes adjacent rows join into one card. With 3 items, positions 0, 1 and 2 get the top,
     * middle and bottom shapes. The first row shows only the bottom gap, the last row only the top
     * gap, and the middle row both.
     */
    private fun setBorderShape(binding: ItemWithoutSessionBinding, position: Int, itemCount: Int, isExpandable: Boolean) {
        // A count of one or less gives a standalone card with no gaps. When isExpandable is set,
        // the row instead takes the top shape with a bottom gap, as if more rows followed.
        if (itemCount <= 1) {
            if (isExpandable) {
                binding.parentLayout.setBackgroundResource(R.drawable.background_without_session_training_top)
                binding.topGapView.invisible()
                binding.bottomGapsView.visible()
            } else {
                binding.parentLayout.setBackgroundResource(R.drawable.background_without_session_training)
                binding.topGapView.invisible()
                binding.bottomGapsView.invisible()
            }
        } else {
            if (position == 0) {
                binding.parentLayout.setBackgroundResource(R.drawable.background_without_session_training_top)
                binding.topGapView.invisible()
                binding.bottomGapsView.visible()
            } else if (position == itemCount - 1) {
                binding.parentLayout.setBackgroundResource(R.drawable.background_without_session_training_bottom)
                binding.topGapView.visible()
                binding.bottomGapsView.invisible()
            } else {
                binding.parentLayout.setBackgroundResource(R.drawable.background_without_session_training_middle)
                binding.topGapView.visible()
                binding.bottomGapsView.visible()
            }
        }
    }

    private fun ItemWithoutSessionBinding.updateTitle(title: String, enrollment: TrainingEnrollment) {
        val courseTitle = enrollment.parentCourseTitle
        val patternString = if (courseTitle == null) {
            root.resources.getString(R.string.session_training_title_pattern)
        } else {
            root.resources.getString(R.string.session_training_in_course_title_pattern)
        }
        // Insert the title in bold where the pattern has the {title} placeholder
        val parts = patternString.split("{title}").toMutableList()
        // split always returns at least one element, so removeFirst cannot fail here.
        val spannable = SpannableStringBuilder(parts.removeFirst())
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannable.apply {
            val start = spannable.length
            append(title)
            // Text inserted at the span's start becomes bold, but text added at its end does not,
            // so the appended tail stays regular.
            setSpan(boldSpan, start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(parts.joinToString(""))
        }

        trainingTitle.text = if (courseTitle == null) {
            spannable
        } else {
            // The named "course" value is filled into the already styled text, so the bold title
            // is in place before expansion.
            root.context.expandTemplate(spannable) {
                replaceTo("course", courseTitle)
            }
        }
    }
}
