/*
 * DiffUtil asks this callback, for each pair of rows, whether they are the same enrolment and
 * whether their data is equal. When they are the same enrolment but the data differs, it returns a
 * payload list of TrainingsDiff values so the bound row can redraw only those parts.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings.withSession

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows match by enrolment; a change names the fields that differ, as TrainingsDiff values.
 */
object WithSessionTrainingsDiffCallback : DiffUtil.ItemCallback<WithEnrolledSessionTrainingItem>() {
    override fun areItemsTheSame(oldItem: WithEnrolledSessionTrainingItem, newItem: WithEnrolledSessionTrainingItem) =
        oldItem.enrollmentId == newItem.enrollmentId

    /**
     * Relies on the item's own equals. If equals differs only on a field that getChangePayload
     * does not check, the payload below is an empty list.
     */
    override fun areContentsTheSame(oldItem: WithEnrolledSessionTrainingItem, newItem: WithEnrolledSessionTrainingItem) =
        oldItem == newItem

    /**
     * DiffUtil calls this only when the ids match and the contents differ. The checks run in a
     * fixed order, so the list keeps that order. For example, a new date plus a new daysCount
     * gives [START_DATE, DAYS_COUNT].
     */
    override fun getChangePayload(oldItem: WithEnrolledSessionTrainingItem, newItem: WithEnrolledSessionTrainingItem): Any {
        val diff = mutableListOf<TrainingsDiff>()
        if (oldItem.title != newItem.title) diff.add(TrainingsDiff.TITLE)
        if (oldItem.type != newItem.type) diff.add(TrainingsDiff.TYPE)
        if (oldItem.date != newItem.date) diff.add(TrainingsDiff.START_DATE)
        if (oldItem.instructor != newItem.instructor) diff.add(TrainingsDiff.INSTRUCTOR)
        if (oldItem.thumbnailUrl != newItem.thumbnailUrl) diff.add(TrainingsDiff.THUMBNAIL_URL)
        if (oldItem.description != newItem.description) diff.add(TrainingsDiff.DESCRIPTION)
        if (oldItem.isRecommended != newItem.isRecommended) diff.add(TrainingsDiff.RECOMMENDED)
        if (oldItem.daysCount != newItem.daysCount) diff.add(TrainingsDiff.DAYS_COUNT)
        return diff
    }
}
