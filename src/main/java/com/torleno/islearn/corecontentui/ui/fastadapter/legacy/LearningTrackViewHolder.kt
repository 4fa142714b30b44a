/*
 * Binds one learning-track card in a RecyclerView by looking up child views on itemView and
 * setting their text, images, colors and visibility. Callers push data in through the public
 * update methods, and updateStatus is the main path: it picks the visibility for each status and
 * then hands off to setStatus, setCourseCount, updateProgress and updateRestrictions. Many choices
 * split on isPhoneLayout, so one holder serves both phone and larger layouts with different icons,
 * colors, backgrounds and hidden views. The only state kept between calls is the lazily built date
 * formatter.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter.legacy

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackProgress
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackRestrictions
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStatus
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreui.extensions.withView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate

import org.jetbrains.anko.textColor

import java.text.SimpleDateFormat

/**
 * The image loader is used only when a thumbnail URL is non-empty; every other view change is made
 * directly on the inflated item view.
 */
class LearningTrackViewHolder(
    view: View,
    private val imageLoader: IImageLoader
) : RecyclerView.ViewHolder(view) {

    /**
     * Created on the first restriction date that needs formatting, from a pattern string resource,
     * and then reused for every later bind of this holder.
     */
    private val mDateFormatter by lazy { SimpleDateFormat(itemView.resources.getString(R.string.learning_track_course_date_format))  }

    fun updateTitle(newTitle: String) {
        itemView.findViewById<TextView>(R.id.title).text = newTitle
    }

    /**
     * A null or empty URL falls back to a bundled default drawable and reveals the overlay icon. A
     * real URL goes to the image loader and hides the icon with INVISIBLE, so the icon keeps its
     * layout space.
     */
    fun loadThumbnail(thumbnailUrl: String?) {
        if (thumbnailUrl.isNullOrEmpty()) {
            itemView.findViewById<ImageView>(R.id.thumbnail).setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.default_thumbnail_big_course
                )
            )
            itemView.findViewById<ImageView>(R.id.thumbnailIcon).visibility = View.VISIBLE
        } else {
            imageLoader.load(thumbnailUrl, itemView.findViewById<ImageView>(R.id.thumbnail))
            itemView.findViewById<ImageView>(R.id.thumbnailIcon).visibility = View.INVISIBLE
        }
    }

    /**
     * Every branch sets the description background, the status label and icon, the course count,
     * the progress views and the restriction banner. This keeps a recycled holder from showing the
     * previous item's state. Completed and Incomplete show a status label and hide progress;
     * InProgress and NotStarted do the reverse.
     */
    fun updateStatus(status: LearningTrackStatus, hasCertificate: Boolean) {
        when (status) {
            is LearningTrackStatus.Completed -> {
                itemView.findViewById<View>(R.id.descriptionBackground)?.isVisible = false
                // Supplying both ids makes setStatus show the label text and the passed-status
                // icon.
                setStatus(R.string.complete, R.drawable.ic_course_tile_pass_status_passed)
                setCourseCount(status.progress.totalCoursesCount, hasCertificate)
                itemView.findViewById<TextView>(R.id.progressDescription).visibility = View.GONE
                itemView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                // A completed track always drops any restriction banner, whatever restrictions the
                // track had.
                updateRestrictions(LearningTrackRestrictions.NoRestriction)
            }
            is LearningTrackStatus.InProgress -> {
                itemView.findViewById<View>(R.id.descriptionBackground)?.isVisible = true
                // Passing nulls hides both the status label and the icon.
                setStatus(null, null)
                setCourseCount(status.progress.totalCoursesCount, hasCertificate)
                itemView.findViewById<TextView>(R.id.progressDescription).visibility = View.VISIBLE
                itemView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                // True selects the completed-of-total template rather than the not-started
                // wording.
                updateProgress(status.progress, true)
                updateRestrictions(status.restrictions)
            }
            is LearningTrackStatus.NotStarted -> {
                itemView.findViewById<View>(R.id.descriptionBackground)?.isVisible = true
                setStatus(null, null)
                setCourseCount(status.progress.totalCoursesCount, hasCertificate)
                itemView.findViewById<TextView>(R.id.progressDescription).visibility = View.VISIBLE
                // For a track not yet started, the progress bar is shown only on phone layouts;
                // larger layouts keep just the text line.
                itemView.findViewById<ProgressBar>(R.id.progressBar).visibility = if (isPhoneLayout(itemView.context)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                updateProgress(status.progress, false)
                updateRestrictions(status.restrictions)
            }

            is LearningTrackStatus.Incomplete -> {
                itemView.findViewById<View>(R.id.descriptionBackground)?.isVisible = false
                setStatus(R.string.incomplete, R.drawable.ic_course_tile_pass_status_failed)
                // This status carries its course total directly instead of through a progress
                // object.
                setCourseCount(status.totalCoursesCount, hasCertificate)
                itemView.findViewById<TextView>(R.id.progressDescription).visibility = View.GONE
                itemView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                // On larger layouts the incomplete track's own restrictions are shown unchanged.
                val restrictions = if (isPhoneLayout(itemView.context)) {
                    LearningTrackRestrictions.NoRestriction // Design for this state does not support restrictions on mobile layout.
                } else {
                    status.restrictions
                }
                updateRestrictions(restrictions)
            }
        }.exhaustive
    }

    /**
     * The width is applied only when the root's layout params are MarginLayoutParams; any other
     * params type is left as it is. If rootLayout is absent, nothing happens. Reassigning
     * layoutParams makes the view request a new layout with the new width.
     */
    fun updateWidth(widthInPixels: Int) {
        itemView.findViewById<View>(R.id.rootLayout)?.run {
            layoutParams = layoutParams.apply {
                if (this is ViewGroup.MarginLayoutParams) {
                    width = widthInPixels
                }
            }
        }
    }

    /**
     * The preview card is shown only when isFeatureEnabled is false and is hidden when it is true.
     */
    fun updatePreviewNameplate(isFeatureEnabled: Boolean) {
        withView {
            findViewById<CardView>(R.id.learningTrackPreview).visibility = if (isFeatureEnabled) View.GONE else View.VISIBLE
        }
    }

    /**
     * Builds the text line under the bar. With isShowCompleted false, the text is the plural
     * course count, then the delimiter, then the not-started string: 3 courses gives the
     * three-courses plural, the delimiter and the not-started text. With true, a template has its
     * completed and total placeholders filled, so 2 of 5 inserts 2 and 5.
     */
    private fun updateProgress(progress: LearningTrackProgress, isShowCompleted: Boolean) {
        val description = if (!isShowCompleted) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            val courseCount = itemView.resources.getQuantityString(R.plurals.learning_track_progress_not_started, progress.totalCoursesCount, progress.totalCoursesCount)
            val delimiter = itemView.resources.getString(R.string.dot_delimiter)
            "$courseCount$delimiter" + itemView.resources.getString(R.string.not_started)
        } else {
            expandTemplate(itemView.context, R.string.learning_track_progress) {
                replaceTo(
                    "completed",
                    progress.completedCoursesCount.toString()
                )
                replaceTo(
                    "total",
                    progress.totalCoursesCount.toString()
                )
            }
        }
        itemView.findViewById<TextView>(R.id.progressDescription).text = description
        // The bar uses a fixed scale of 0 to 100, so completedCoursePercent is read as a
        // percentage. ProgressBar clamps values outside that range.
        itemView.findViewById<ProgressBar>(R.id.progressBar).max = MAX_PERCENT
        itemView.findViewById<ProgressBar>(R.id.progressBar).progress = progress.completedCoursePercent
    }

    /**
     * NoRestriction hides the whole container. The other three kinds show it. AvailableAfter and
     * CompleteBefore share the same neutral styling and differ only in their date template.
     * OverdueAfter uses failure-colored styling on larger layouts. On phones, all three use a
     * white flag, no outline and the header content color.
     */
    private fun updateRestrictions(restrictions: LearningTrackRestrictions) {
        withView {
            val view = this
            when(restrictions) {
                LearningTrackRestrictions.NoRestriction -> {
                    view.findViewById<LinearLayout>(R.id.restrictionsContainer).visibility = View.GONE
                }

                is LearningTrackRestrictions.AvailableAfter -> {
                    view.findViewById<LinearLayout>(R.id.restrictionsContainer).visibility = View.VISIBLE
                    view.findViewById<LinearLayout>(R.id.restrictionsContainer)?.setBackgroundResource(
                        if (isPhoneLayout(view.context)) {
                            // Resource id 0 removes any background, so on phones the container
                            // sits flat on the card.
                            0
                        } else {
                            R.drawable.background_learning_track_restrictions_outline
                        }
                    )
                    view.findViewById<ImageView>(R.id.restrictionIcon).setImageResource(
                        if (isPhoneLayout(view.context)) {
                            R.drawable.ic_flag_white
                        } else {
                            R.drawable.ic_flag_gray
                        }
                    )
                    view.findViewById<TextView>(R.id.restrictionDescription).apply {
                        // The template's date placeholder receives the restriction date formatted
                        // with the shared lazy formatter.
                        text = expandTemplate(view.resources, R.string.available_after) {
                            replaceTo("date", mDateFormatter.format(restrictions.date) )
                        }
                        textColor = ContextCompat.getColor(
                            view.context,
                            if (isPhoneLayout(view.context)) {
                                R.color.InfoHeader_Content
                            } else {
                                R.color.LT_Card_TimeLimit_Content
                            })
                    }
                }

                is LearningTrackRestrictions.CompleteBefore -> {
                    view.findViewById<LinearLayout>(R.id.restrictionsContainer).visibility = View.VISIBLE
                    view.findViewById<LinearLayout>(R.id.restrictionsContainer)?.setBackgroundResource(
                        if (isPhoneLayout(view.context)) {
                            0
                        } else {
                            R.drawable.background_learning_track_restrictions_outline
                        }
                    )
                    view.findViewById<ImageView>(R.id.restrictionIcon).setImageResource(
                        if (isPhoneLayout(view.context)) {
                            R.drawable.ic_flag_white
                        } else {
                            R.drawable.ic_flag_gray
                        }
                    )
                    view.findViewById<TextView>(R.id.restrictionDescription).apply {
                        // Unlike the AvailableAfter branch, the template is expanded and assigned
                        // through the TextView extension instead of by building the text first.
                        setTextWithTemplate(R.string.complete_before) {
                            replaceTo(
                                "date",
                                mDateFormatter.format(restrictions.date)

                            )
                        }
                        textColor = ContextCompat.getColor(
                            view.context,
                            if (isPhoneLayout(view.context)) {
                                R.color.InfoHeader_Content
                            } else {
                                R.color.LT_Card_TimeLimit_Content
                            })
                    }
                }
                is LearningTrackRestrictions.OverdueAfter -> {
                    view.findViewById<LinearLayout>(R.id.restrictionsContainer).visibility = View.VISIBLE
                    view.findViewById<LinearLayout>(R.id.restrictionsContainer)?.setBackgroundResource(
                        if (isPhoneLayout(view.context)) {
                            0
                        } else {
                            R.drawable.background_learning_track_restrictions_failure_outline
                        }
                    )
                    view.findViewById<ImageView>(R.id.restrictionIcon).setImageResource(
                        if (isPhoneLayout(view.context)) {
                            R.drawable.ic_flag_white
                        } else {
                            R.drawable.ic_flag_red
                        }
                    )
                    view.findViewById<TextView>(R.id.restrictionDescription).apply {
                        // The overdue text is a fixed string; the restriction's date is not shown.
                        text = view.resources.getString(R.string.overdue)
                        textColor = ContextCompat.getColor(
                            view.context,
                            if (isPhoneLayout(view.context)) {
                                R.color.InfoHeader_Content
                            } else {
                                R.color.Page_FailureIndicator
                            })
                    }
                }
            }.exhaustive
        }
    }

    /**
     * A null text id hides the label and clears it to an empty string. A null icon id hides the
     * icon but leaves its previous drawable in place, because setImageResource runs only for a
     * non-null id.
     */
    private fun setStatus(@StringRes textResId: Int?, @DrawableRes iconResId: Int?) {
        itemView.findViewById<TextView>(R.id.statusText)?.isVisible = textResId != null
        itemView.findViewById<TextView>(R.id.statusText)?.text = textResId?.run { itemView.resources.getString(this) } ?: ""
        itemView.findViewById<ImageView>(R.id.statusIcon).visibility = if (iconResId == null) View.GONE else View.VISIBLE
        iconResId?.run(itemView.findViewById<ImageView>(R.id.statusIcon)::setImageResource)
    }

    /**
     * Phone layouts return at once and never touch the course-count view. On larger layouts the
     * text is the plural course count, plus the delimiter and the certificate label when
     * hasCertificate is true. For example, 4 courses with a certificate gives the four-courses
     * plural, the delimiter, then the certificate-of-completion text.
     */
    private fun setCourseCount(totalCoursesCount: Int, hasCertificate: Boolean) {
        if (isPhoneLayout(itemView.context)) {
            return
        }

        var courseCount = itemView.resources.getQuantityString(R.plurals.learning_track_progress_not_started, totalCoursesCount, totalCoursesCount)
        if (hasCertificate) {
            val delimiter = itemView.resources.getString(R.string.dot_delimiter)
            courseCount += delimiter + itemView.resources.getString(R.string.certificate_of_completion)
        }
        // The nullable lookup lets layouts without this view skip the update silently.
        itemView.findViewById<TextView?>(R.id.courseCount)?.text = courseCount
    }

    companion object {
        /**
         * Upper bound of the progress bar, so progress is expressed as a percentage.
         */
        private const val MAX_PERCENT = 100
    }
}
