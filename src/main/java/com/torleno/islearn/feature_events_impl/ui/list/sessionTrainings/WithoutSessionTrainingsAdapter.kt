/*
 * Shows trainings that have no enrolled session as a stack of cards, whose background and gap
 * views depend on each row's position so the rows join into one group. A full bind sets the shape,
 * builds the title with the training name in bold, and sends taps on the card area to the given
 * callback. A payload bind only rebuilds the title, and only when the first payload holds
 * Diff.TITLE. When the list size changes, every row is bound again so the first, middle and last
 * shapes stay right.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.bold
import androidx.recyclerview.widget.ListAdapter

import com.torleno.islearn.coreui.extensions.invisible
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithoutEnrolledSessionSummary

class WithoutSessionTrainingsAdapter(
    private val onOpenSessionChooseScreen: (TrainingWithoutEnrolledSessionSummary) -> Unit
) : ListAdapter<TrainingWithoutEnrolledSessionSummary, WithoutSessionTrainingsViewHolder>(
    WithoutSessionTrainingsDiffCallback
) {

    /**
     * Read only when the list has at most one row. True gives that row the top shape with the
     * bottom gap shown; false gives the standalone shape with both gaps hidden. Setting it does
     * not rebind any row.
     */
    var isExpandable = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithoutSessionTrainingsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_without_session,
            parent,
            false
        )
        return WithoutSessionTrainingsViewHolder(view)
    }

    override fun onBindViewHolder(holder: WithoutSessionTrainingsViewHolder, position: Int) {
        val item = getItem(position)
        setBorderShape(holder, position)
        updateTitle(holder, item.title, item.enrollment)
        // Set on every full bind so a recycled view drops the listener and item of its previous
        // row.
        holder.itemView.findViewById<FrameLayout>(R.id.cardClickableArea).setOnClickListener {
            onOpenSessionChooseScreen(item)
        }
    }

    override fun onBindViewHolder(
        holder: WithoutSessionTrainingsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the base implementation runs the two-argument onBindViewHolder, which
        // does a full rebind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {

            val item = getItem(position)
            // only the first payload is inspected
            (payloads[0] as? List<*>)?.forEach {
                if (it == Diff.TITLE) {
                    updateTitle(holder, item.title, item.enrollment)
                }
            }
        }
    }

    /**
     * A row's shape follows its position and the list's size, which the diff does not compare, so
     * every row is bound again when the size changes.
     */
    override fun onCurrentListChanged(
        previousList: List<TrainingWithoutEnrolledSessionSummary>,
        currentList: List<TrainingWithoutEnrolledSessionSummary>
    ) {
        // Example: going from 3 to 4 rows, the old last row at index 2 must change from the bottom
        // shape to the middle shape, so all indices 0..3 are rebound.
        if (previousList.size != currentList.size) {
            notifyItemRangeChanged(0, currentList.size)
        }
    }

    /**
     * With 3 rows: index 0 gets the top shape with only the bottom gap, index 1 the middle shape
     * with both gaps, and index 2 the bottom shape with only the top gap.
     */
    private fun setBorderShape(holder: WithoutSessionTrainingsViewHolder, position: Int) {
        // only one item
        if (currentList.size <= 1) {
            if (isExpandable) {
                with(holder.itemView) {
                    findViewById<ConstraintLayout>(R.id.parentLayout)
                        .setBackgroundResource(R.drawable.background_without_session_training_top)
                    findViewById<View>(R.id.topGapView).invisible()
                    findViewById<FrameLayout>(R.id.bottomGapsView).visible()
                }
            } else if (!isExpandable) {
                with(holder.itemView) {
                    findViewById<ConstraintLayout>(R.id.parentLayout)
                        .setBackgroundResource(R.drawable.background_without_session_training)
                    findViewById<View>(R.id.topGapView).invisible()
                    findViewById<FrameLayout>(R.id.bottomGapsView).invisible()
                }
            }
        } else {
            // Position 0 is checked first. With two or more rows, lastIndex is never 0, so no row
            // matches both cases.
            when (position) {
                // first item
                0 -> {
                    with(holder.itemView)
                    {
                        findViewById<ConstraintLayout>(R.id.parentLayout)
                            .setBackgroundResource(R.drawable.background_without_session_training_top)
                        findViewById<View>(R.id.topGapView).invisible()
                        findViewById<FrameLayout>(R.id.bottomGapsView).visible()
                    }
                }
                // last item
                currentList.lastIndex -> {
                    with(holder.itemView) {
                        findViewById<ConstraintLayout>(R.id.parentLayout)
                            .setBackgroundResource(R.drawable.background_without_session_training_bottom)
                        findViewById<View>(R.id.topGapView).visible()
                        findViewById<FrameLayout>(R.id.bottomGapsView).invisible()
                    }
                }
                // others
                else -> {
                    with(holder.itemView) {
                        findViewById<ConstraintLayout>(R.id.parentLayout)
                            .setBackgroundResource(R.drawable.background_without_session_training_middle)
                        findViewById<View>(R.id.topGapView).visible()
                        findViewById<FrameLayout>(R.id.bottomGapsView).visible()
                    }
                }
            }
        }
    }

    private fun updateTitle(
        holder: WithoutSessionTrainingsViewHolder,
        title: String,
        enrollment: TrainingEnrollment
    ) {
        val parentCourseTitle = enrollment.parentCourseTitle
        // The in-course template is used only when the enrollment names a parent course.
        val template = if (parentCourseTitle == null) {
            holder.itemView.resources.getString(R.string.session_training_title_pattern)
        } else {
            holder.itemView.resources.getString(R.string.session_training_in_course_title_pattern)
        }
        // Example: "A {title} B" splits into ["A ", " B"] and becomes "A " + bold title + " B".
        // With no marker, the title is appended in bold at the end. Any pieces after a second
        // marker are joined with no title between them.
        val replaceBy = template.split("{title}").toMutableList()
        val titlePattern = SpannableStringBuilder(replaceBy.removeFirst()).apply {
            bold {
                append(title)
            }
            append(replaceBy.joinToString(""))
        }
        holder.itemView.findViewById<TextView>(R.id.trainingTitle)
            .text = if (parentCourseTitle == null) {
            titlePattern
        } else {
            // The "course" placeholder is filled in after the bold title span has been built.
            holder.itemView.context.expandTemplate(titlePattern) {
                replaceTo("course", parentCourseTitle)
            }
        }
    }

}
