/*
 * Binds one learning-track card in a RecyclerView list, turning a track's title, thumbnail,
 * status, progress and date restrictions into view visibility, text, icons and colours. The public
 * updateStatus entry point picks a layout per status and then calls the private helpers setStatus,
 * setCourseCount, updateProgress and updateRestrictions, which all write to the same shared
 * binding. Many branches check isPhoneLayout and choose different backgrounds, icons, colours or
 * visibility for phone and larger layouts. Each update sets or clears the views it owns, so a
 * recycled holder does not keep state from an earlier item.
 */
package com.torleno.islearn.content_list_impl.ui.legacy

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackProgress
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackRestrictions
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStatus
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.string
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_content_list_impl.databinding.ItemLearningTrackBinding

class LearningTrackViewHolder(
    val binding: ItemLearningTrackBinding,
    private val imageLoader: IImageLoader,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Upper bound given to the progress bar, so completedCoursePercent is read as a percentage
         * in 0..100.
         */
        private const val MAX_PERCENT = 100
    }

    fun updateTitle(newTitle: String) {
        binding.title.text = newTitle
    }

    fun loadThumbnail(thumbnailUrl: String?) {
        binding.apply {
            // Both null and "" fall back to the bundled default image and show the overlay icon.
            // INVISIBLE in the other branch hides the icon but keeps its layout space.
            if (thumbnailUrl.isNullOrEmpty()) {
                thumbnail.setImageDrawable(root.context.drawable(R.drawable.default_thumbnail_big_course))
                thumbnailIcon.visibility = View.VISIBLE
            } else {
                imageLoader.load(thumbnailUrl, thumbnail)
                thumbnailIcon.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Every status except Hidden sets the status label, course count, progress views and
     * restrictions. Hidden changes nothing, so the views keep whatever the previous bind set.
     */
    fun updateStatus(status: LearningTrackStatus, hasCertificate: Boolean): Unit = binding.run {
        when (status) {
            is LearningTrackStatus.Completed -> {
                // descriptionBackground, statusText and courseCount are nullable binding fields,
                // so the calls on them are skipped when a layout variant lacks those views.
                descriptionBackground?.visibility = View.GONE
                setStatus(
                    com.torleno.islearn.coreres.R.string.complete,
                    com.torleno.islearn.core_ui_kit.R.drawable.ic_course_tile_status_passed
                )
                setCourseCount(status.progress.totalCoursesCount, hasCertificate)
                progressDescription.visibility = View.GONE
                progressBar.visibility = View.GONE
                // A completed track never shows a restriction banner, whatever restrictions it
                // had.
                updateRestrictions(LearningTrackRestrictions.NoRestriction)
            }
            is LearningTrackStatus.InProgress -> {
                descriptionBackground?.visibility = View.VISIBLE
                setStatus()
                setCourseCount(status.progress.totalCoursesCount, hasCertificate)
                progressDescription.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
                // isShowCompleted = true produces the "completed of total" text rather than the
                // not-started course count.
                updateProgress(status.progress, isShowCompleted = true)
                updateRestrictions(status.restrictions)
            }
            is LearningTrackStatus.NotStarted -> {
                descriptionBackground?.visibility = View.VISIBLE
                setStatus()
                setCourseCount(status.progress.totalCoursesCount, hasCertificate)
                progressDescription.visibility = View.VISIBLE
                // On non-phone layouts a not-started track shows its description but no bar.
                progressBar.visibility = if (itemView.context.isPhoneLayout()) View.VISIBLE else View.GONE
                updateProgress(status.progress, isShowCompleted = false)
                updateRestrictions(status.restrictions)
            }
            is LearningTrackStatus.Incomplete -> {
                descriptionBackground?.visibility = View.GONE
                setStatus(
                    com.torleno.islearn.coreres.R.string.incomplete,
                    com.torleno.islearn.core_ui_kit.R.drawable.ic_course_tile_status_failed
                )
                setCourseCount(status.progress.totalCoursesCount, hasCertificate)
                progressDescription.visibility = View.GONE
                progressBar.visibility = View.GONE
                // Phone layouts drop the restriction banner for incomplete tracks, and larger
                // layouts still show it.
                updateRestrictions(
                    when (itemView.context.isPhoneLayout()) {
                        true -> LearningTrackRestrictions.NoRestriction
                        false -> status.restrictions
                    }
                )
            }
            LearningTrackStatus.Hidden -> {
                // no op
            }
        }.exhaustive
    }

    fun updateWidth(widthInPixels: Int) = binding.rootLayout.run {
        // The cast throws ClassCastException if the parent supplies layout params that are not
        // MarginLayoutParams. Assigning the params back is what applies the change, e.g. a width
        // of 300 makes the card 300 px wide.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.width = widthInPixels
        layoutParams = params
    }

    fun updatePreviewNameplate(isFeatureEnabled: Boolean) {
        // The preview nameplate shows when the feature is disabled: false gives VISIBLE and true
        // gives GONE.
        val isPreview = isFeatureEnabled.not()
        binding.learningTrackPreview.visibility = if (isPreview) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // region updateProgress
    private fun updateProgress(
        progress: LearningTrackProgress,
        isShowCompleted: Boolean
    ) = binding.run {
        progressDescription.text = when (isShowCompleted) {
            false -> {
                // totalCoursesCount is passed twice, once to choose the plural form and once as
                // the format argument. For 5 courses the text is the plural for 5, then the dot
                // delimiter, then the not-started label.
                itemView.resources.getQuantityString(
                    R.plurals.learning_track_progress_not_started,
                    progress.totalCoursesCount,
                    progress.totalCoursesCount
                ) + string(com.torleno.islearn.coreres.R.string.dot_delimiter) +
                    string(com.torleno.islearn.coreres.R.string.not_started)
            }
            true -> {
                // The "completed" and "total" placeholders are filled with plain numbers, e.g. 2
                // and 5 for two of five courses done.
                itemView.context.expandTemplate(R.string.learning_track_progress) {
                    replaceTo("completed", progress.completedCoursesCount.toString())
                    replaceTo("total", progress.totalCoursesCount.toString())
                }
            }
        }
        progressBar.max = MAX_PERCENT
        // ProgressBar clamps values to 0..max, so a percent outside 0..100 shows as empty or full.
        progressBar.progress = progress.completedCoursePercent
    }
    // endregion

    // region updateRestrictions
    private fun updateRestrictions(restrictions: LearningTrackRestrictions) = binding.run {
        // Only NoRestriction hides the container. Each other case shows it and fills its
        // background, icon, text and colour.
        when (restrictions) {
            LearningTrackRestrictions.NoRestriction -> {
                restrictionsContainer.visibility = View.GONE
            }
            is LearningTrackRestrictions.AvailableAfter -> updateAvailableAfter(restrictions)
            is LearningTrackRestrictions.CompleteBefore -> updateCompleteBefore(restrictions)
            is LearningTrackRestrictions.OverdueAfter -> updateOverdueAfter()
        }.exhaustive
    }

    private fun updateCompleteBefore(restriction: LearningTrackRestrictions.CompleteBefore): Unit =
        binding.run {
            restrictionsContainer.visibility = View.VISIBLE
            // A resource id of 0 removes the background, so on phones the banner has no outline.
            restrictionsContainer.setBackgroundResource(
                if (itemView.context.isPhoneLayout()) {
                    0
                } else {
                    R.drawable.background_learning_track_restrictions_outline
                }
            )
            restrictionIcon.setImageResource(
                if (itemView.context.isPhoneLayout()) {
                    com.torleno.islearn.core_ui_kit.R.drawable.ic_restrictions_flag_white
                } else {
                    com.torleno.islearn.core_ui_kit.R.drawable.ic_restrictions_flag_gray
                }
            )
            // The "date" placeholder gets the restriction date formatted with formatNumericDate, the
            // same format used for available-after.
            restrictionDescription.setTextWithTemplate(com.torleno.islearn.coreres.R.string.complete_before) {
                replaceTo("date", ZonedDateTimeFormatter.formatNumericDate(restriction.date))
            }
            restrictionDescription.setTextColor(
                root.context.color(
                    if (itemView.context.isPhoneLayout()) {
                        com.torleno.islearn.coreui.R.color.InfoHeader_Content
                    } else {
                        com.torleno.islearn.coreui.R.color.LT_Card_TimeLimit_Content
                    }
                )
            )
        }

    /**
     * Matches the other restriction styles but uses failure-coloured resources on larger layouts
     * and carries no date, only the fixed overdue text.
     */
    private fun updateOverdueAfter(): Unit = binding.run {
        restrictionsContainer.visibility = View.VISIBLE
        restrictionsContainer.setBackgroundResource(
            if (itemView.context.isPhoneLayout()) {
                0
            } else {
                R.drawable.background_learning_track_restrictions_failure_outline
            }
        )
        restrictionIcon.setImageResource(
            if (itemView.context.isPhoneLayout()) {
                com.torleno.islearn.core_ui_kit.R.drawable.ic_restrictions_flag_white
            } else {
                com.torleno.islearn.core_ui_kit.R.drawable.ic_restrictions_flag_red
            }
        )
        restrictionDescription.text = root.context.getString(com.torleno.islearn.coreres.R.string.overdue)
        restrictionDescription.setTextColor(
            root.context.color(
                if (itemView.context.isPhoneLayout()) {
                    com.torleno.islearn.coreui.R.color.InfoHeader_Content
                } else {
                    com.torleno.islearn.coreui.R.color.Page_FailureIndicator
                }
            )
        )
    }

    /**
     * Styled the same as complete-before. The text is built with resources.expandTemplate and then
     * assigned, instead of setTextWithTemplate.
     */
    private fun updateAvailableAfter(restriction: LearningTrackRestrictions.AvailableAfter): Unit =
        binding.run {
            restrictionsContainer.visibility = View.VISIBLE
            restrictionsContainer.setBackgroundResource(
                if (itemView.context.isPhoneLayout()) {
                    0
                } else {
                    R.drawable.background_learning_track_restrictions_outline
                }
            )
            restrictionIcon.setImageResource(
                if (itemView.context.isPhoneLayout()) {
                    com.torleno.islearn.core_ui_kit.R.drawable.ic_restrictions_flag_white
                } else {
                    com.torleno.islearn.core_ui_kit.R.drawable.ic_restrictions_flag_gray
                }
            )
            restrictionDescription.text =
                root.resources.expandTemplate(com.torleno.islearn.coreres.R.string.available_after) {
                    replaceTo("date", ZonedDateTimeFormatter.formatNumericDate(restriction.date))
                }
            restrictionDescription.setTextColor(
                root.context.color(
                    if (itemView.context.isPhoneLayout()) {
                        com.torleno.islearn.coreui.R.color.InfoHeader_Content
                    } else {
                        com.torleno.islearn.coreui.R.color.LT_Card_TimeLimit_Content
                    }
                )
            )
        }
    // endregion

    // region updateStatus
    private fun setStatus(@StringRes textResId: Int? = null, @DrawableRes iconResId: Int? = null) = binding.run {
        // Both arguments default to null, so setStatus() with no arguments hides the label and the
        // icon. The label is also reset to "" so a recycled card shows no stale text.
        statusText?.visibility = if (textResId != null) View.VISIBLE else View.GONE
        statusText?.text = if (textResId != null) {
            itemView.resources.getString(textResId)
        } else {
            ""
        }
        // The icon is set before it is made visible, so it never appears with an old image.
        if (iconResId == null) {
            statusIcon.visibility = View.GONE
        } else {
            statusIcon.setImageResource(iconResId)
            statusIcon.visibility = View.VISIBLE
        }
    }

    private fun setCourseCount(totalCoursesCount: Int, hasCertificate: Boolean) {
        // On phone layouts the count text is left untouched, because the early return skips the
        // assignment.
        if (itemView.context.isPhoneLayout()) return
        // Reuses the not-started plural, so the count reads the same as in updateProgress. For 3
        // courses with a certificate the text is the plural for 3, the dot delimiter, then the
        // certificate label.
        var courseCount = itemView.resources
            .getQuantityString(
                R.plurals.learning_track_progress_not_started,
                totalCoursesCount,
                totalCoursesCount
            )
        if (hasCertificate) {
            courseCount += string(com.torleno.islearn.coreres.R.string.dot_delimiter)
            courseCount += string(R.string.certificate_of_completion)
        }
        // Assigned only after the optional certificate suffix has been added, so the view receives
        // the full text in one write.
        binding.courseCount?.text = courseCount
    }
    // endregion
}
