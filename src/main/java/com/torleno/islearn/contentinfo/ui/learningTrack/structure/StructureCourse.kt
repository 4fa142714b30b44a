/*
 * Renders one course of a learning track as a Groupie list row, filling in the title, divider,
 * dotted connector lines, status icon and text, progress bar, restriction flag and thumbnail from
 * an immutable state. bind runs a fixed sequence of helpers, and each helper sets the visibility
 * of the views it owns, so a recycled row does not keep values from an earlier binding.
 * mBindedToView is true only between bind and unbind. The asynchronous Glide listener checks it so
 * that a late image callback leaves the row alone once it has been released. The ViewHolder
 * creates resources, the theme and a date formatter lazily, and keeps the thumbnail URL it was
 * last asked to load.
 */
package com.torleno.islearn.contentinfo.ui.learningTrack.structure

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourseProgress
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourseRestrictions
import com.bumptech.glide.RequestBuilder
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.item_learning_track_course.view.*

import org.jetbrains.anko.setTextColor
import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.setTextResource

/**
 * id is passed to Groupie's Item as this row's item id, and state supplies every value that bind
 * draws.
 */
internal class StructureCourse private constructor(
    id: Long,
    private val state: StructureCourseState,
    private val glideRequest: RequestBuilder<Drawable>
) : Item<StructureCourse.ViewHolder>(id) {

    /**
     * Set in bind and cleared in unbind. Glide callbacks can arrive after unbind, so they read
     * this flag before changing any view.
     */
    private var mBindedToView: Boolean = false

    override fun getLayout(): Int = R.layout.item_learning_track_course

    override fun createViewHolder(itemView: View): ViewHolder = ViewHolder(itemView)

    override fun bind(viewHolder: ViewHolder, position: Int) {
        mBindedToView = true
        with(viewHolder) {
            itemView.title.text = state.title
            // The divider is hidden under the last course of a stage.
            itemView.bottomDivider.visibility = if (state.isLastInStage) View.GONE else View.VISIBLE
            bindClickableArea()
            // The connector below the row is hidden only when all three hold: the stage is the
            // last one, the course is the last in it, and there is no certificate.
            bindBottomDottedLine(state.isInLastStage && state.isLastInStage && !state.hasCertificate)
            bindTopDottedLine(state.isInTheFirstPlaceInTrack)
            bindStatusIcon()
            bindStatus()
            bindThumbnail(state.thumbnailUrl)
        }
    }

    override fun unbind(viewHolder: ViewHolder) {
        super.unbind(viewHolder)
        mBindedToView = false
    }

    /**
     * This is read when the click happens rather than when bind runs, so it can be assigned or
     * replaced after the row is bound.
     */
    var onClickListener: (() -> Unit)? = null

    private fun ViewHolder.bindClickableArea() {
        // An unavailable course gets a null listener. That also clears any listener left on the
        // recycled view.
        itemView.launchClickableArea.setOnClickListener(if (state.isAvailable) View.OnClickListener {
            onClickListener?.invoke()
        } else null)
    }

    private fun ViewHolder.bindBottomDottedLine(isBottomPartInLastStage: Boolean) {
        itemView.bottomDottedLinePart.apply {
            visibility = if (isBottomPartInLastStage) View.GONE else View.VISIBLE
        }
    }

    private fun ViewHolder.bindTopDottedLine(isTopPartInTheFirstPlace: Boolean) {
        itemView.topDottedLinePart.apply {
            visibility = if (isTopPartInTheFirstPlace) View.GONE else View.VISIBLE
        }
    }

    private fun ViewHolder.bindStatusIcon() {
        itemView.statusIcon.setImageResource(
            when(state.statusIcon) {
                StatusIconState.LOCKED -> R.drawable.ic_stage_course_status_locked
                StatusIconState.NOT_STARTED -> R.drawable.ic_stage_course_status_not_started
                StatusIconState.IN_PROGRESS -> R.drawable.ic_stage_course_status_in_progress
                StatusIconState.COMPLETED -> R.drawable.ic_stage_course_status_completed
                StatusIconState.FAILED -> R.drawable.ic_stage_course_status_incomplete
            }
        )
    }

    private fun ViewHolder.bindStatus() {
        // Defaults come first: the status text is visible and the progress views are hidden. Only
        // InProgress shows progress, and Hidden and InProgress hide the text again.
        itemView.statusText.visibility = View.VISIBLE
        bindProgress(LearningTrackCourseProgress.Hidden)
        when(val status = state.status) {
            is StatusState.Hidden -> {
                itemView.statusText.visibility = View.GONE
                bindRestrictions(status.restrictions)
            }
            is StatusState.InProgress -> {
                itemView.statusText.visibility = View.GONE
                bindProgress(status.progress)
                bindRestrictions(status.restrictions)
            }
            is StatusState.Passed -> {
                itemView.statusText.setTextWithTemplate(
                    R.string.passed_with_percent,
                    { replaceToNumber("percent", status.percent) }
                )
                itemView.statusText.setTextColorResource(R.color.List_Cell_Content)
                bindRestrictions(status.restrictions)
            }
            is StatusState.Completed -> {
                // Completed ignores whatever restrictions the state holds and always hides the
                // flag.
                itemView.statusText.setTextResource(R.string.complete)
                itemView.statusText.setTextColorResource(R.color.List_Cell_Content)
                bindRestrictions(LearningTrackCourseRestrictions.NoRestriction)
            }
            is StatusState.Incomplete -> {
                itemView.statusText.setTextResource(R.string.incomplete)
                itemView.statusText.setTextColorResource(R.color.Page_FailureIndicator)
                bindRestrictions(status.restrictions)
            }
            is StatusState.Failed -> {
                itemView.statusText.setTextWithTemplate(
                    R.string.failed_with_percent,
                    { replaceToNumber("percent", status.percent) }
                )
                itemView.statusText.setTextColorResource(R.color.Page_FailureIndicator)
                bindRestrictions(status.restrictions)
            }
        }.exhaustive
    }

    private fun ViewHolder.bindThumbnail(url: String) {
        // The requested URL is stored on the holder so that onResourceReady can check it still
        // matches this item's thumbnail.
        thumbnailUrl = url
        glideRequest
            .load(url)
            .listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the default thumbnail is shown, but only while this item is
                        // still bound to the view.
                        if (mBindedToView) {
                            itemView.defaultThumbnail.visibility = View.VISIBLE
                        }
                        // Returning false lets Glide go on with its normal handling of the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The default thumbnail is hidden only if the row is still bound and the
                        // holder's URL still equals this item's URL.
                        if (mBindedToView && thumbnailUrl == state.thumbnailUrl) {
                            itemView.defaultThumbnail.visibility = View.GONE
                        }
                        return false
                    }
                }
            )
            .centerCrop()
            .into(itemView.thumbnail)
    }

    private fun ViewHolder.bindProgress(progress: LearningTrackCourseProgress) {
        when (progress) {
            is LearningTrackCourseProgress.Hidden -> {
                itemView.progressBar.visibility = View.GONE
                itemView.progressDescription.visibility = View.GONE
            }
            is LearningTrackCourseProgress.InProgress -> {
                itemView.progressBar.apply {
                    visibility = View.VISIBLE
                    // max is set before the value because ProgressBar clamps progress to the
                    // current max. For example, with an old max of 10, a value of 40 would be cut
                    // down to 10.
                    max = progress.max
                    setProgress(progress.value)
                }
                itemView.progressDescription.apply {
                    visibility = View.VISIBLE
                    text = roundProgressDescription(progress.description)
                }
            }
        }.exhaustive
    }

    /**
     * Only text ending in '%' is changed. Null or empty input gives "", and "3/5" is returned as
     * it is.
     */
    private fun roundProgressDescription(description: String?): String {
        if (description.isNullOrEmpty() || description.last() != '%') {
            return description.orEmpty()
        }

        return try {
            // toInt truncates, so "42.7%" becomes "42%" and "99.9%" becomes "99%".
            description?.dropLast(1)?.toFloat()?.toInt().toString() + "%"
        } catch (e: RuntimeException) {
            // NumberFormatException when the value before '%' is not a number
            e.printStackTrace()
            // If the part before '%' is not a number, such as "abc%", the text is rebuilt
            // unchanged as "abc%".
            description?.dropLast(1) + "%"
        }
    }

    private fun ViewHolder.bindRestrictions(restrictions: LearningTrackCourseRestrictions) {
        when (restrictions) {
            is LearningTrackCourseRestrictions.NoRestriction -> {
                itemView.restrictionIcon.visibility = View.GONE
                itemView.restrictionDescription.visibility = View.GONE
            }
            is LearningTrackCourseRestrictions.AvailableAfter -> {
                itemView.restrictionIcon.visibility = View.VISIBLE
                itemView.restrictionIcon.setImageResource(R.drawable.ic_flag_gray)
                itemView.restrictionDescription.visibility = View.VISIBLE
                // The date placeholder is filled using the holder's cached formatter, whose
                // pattern comes from a string resource.
                itemView.restrictionDescription.text = expandTemplate(resources, R.string.available_after) {
                    replaceTo("date", dateFormatter.format(restrictions.date))
                }
                itemView.restrictionDescription.setTextColor(ResourcesCompat.getColor(resources, R.color.List_Cell_Content, theme))
            }
            is LearningTrackCourseRestrictions.CompleteUntil -> {
                itemView.restrictionIcon.visibility = View.VISIBLE
                itemView.restrictionIcon.setImageResource(R.drawable.ic_flag_gray)
                itemView.restrictionDescription.visibility = View.VISIBLE
                itemView.restrictionDescription.setTextWithTemplate(
                    R.string.complete_before,
                    { replaceTo("date", dateFormatter.format(restrictions.date)) }
                )
                itemView.restrictionDescription.setTextColor(ResourcesCompat.getColor(resources, R.color.List_Cell_Content, theme))
            }
            is LearningTrackCourseRestrictions.OverdueAfter -> {
                itemView.restrictionIcon.visibility = View.VISIBLE
                // Overdue uses a red flag, the failure colour and a fixed text with no date.
                itemView.restrictionIcon.setImageResource(R.drawable.ic_flag_red)
                itemView.restrictionDescription.visibility = View.VISIBLE
                itemView.restrictionDescription.text = resources.getString(R.string.overdue)
                itemView.restrictionDescription.setTextColor(ResourcesCompat.getColor(resources, R.color.Page_FailureIndicator, theme))
            }
        }.exhaustive
    }

    /**
     * Each lazy value is computed once per holder, on first use, and reused across every later
     * binding of that holder.
     */
    class ViewHolder(view: View) : GroupieViewHolder(view) {
        val resources by lazy { itemView.resources }
        val theme by lazy { itemView.context.theme }
        /**
         * Only a pattern is given, so SimpleDateFormat uses the device's default locale.
         */
        val dateFormatter by lazy { SimpleDateFormat(resources.getString(R.string.learning_track_course_date_format)) }
        /**
         * This stays empty until the first bindThumbnail on this holder.
         */
        var thumbnailUrl = ""
    }
}
