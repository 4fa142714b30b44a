/*
 * Draws one course row of a learning track: title, content icon, completion status text and image,
 * restriction line, separator and a click target that passes the row's course to the callback. The
 * full bind sets every part. The diff bind sets only the part named by one LearningTrackItemDiff,
 * but it always refreshes the separator and the click listener, which no diff value covers. Items
 * that are not a CourseItem are ignored, so the views keep whatever they showed before.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learningTrack.adapter

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.corecontentui.ContentItemIconType
import com.torleno.islearn.coreres.R as coreRes
import com.torleno.islearn.coreui.R as coreUiR
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLearnerContentBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.LearningTrackCourse
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.ContentItemStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.RestrictionStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.common.UIUtils

internal class LearningTrackCourseViewHolder(
    private val binding: ItemLearnerContentBinding,
    private val onItemClick: (LearningTrackCourse) -> Unit,
) : LearningTrackViewHolder(binding.root) {
    override fun bind(item: LearningTrackItem) {
        if (item !is CourseItem) return
        setTitle(item.title)
        setContentStatus(item.status)
        setContentIcon(item.iconType)
        setRestrictionStatus(item.restrictionStatus)
        setOnItemClickListener(item.learningTrackCourse)
        setSeparatorVisibility(item.isSeparatorInVisible)
    }

    override fun bind(item: LearningTrackItem, diff: LearningTrackItemDiff) {
        if (item !is CourseItem) return
        // These two are set before the switch because the diff only reports icon, title, status
        // and restriction changes. Without them, a reused row could keep an old separator state or
        // report the wrong course.
        setSeparatorVisibility(item.isSeparatorInVisible)
        setOnItemClickListener(item.learningTrackCourse)
        // The when is used as an expression through .exhaustive, so adding a LearningTrackItemDiff
        // value will not compile until a branch is added here.
        when (diff) {
            LearningTrackItemDiff.ICON -> {
                setContentIcon(item.iconType)
            }
            // Stage titles belong to stage rows, so a course row has nothing to redraw for this
            // value.
            LearningTrackItemDiff.STAGE_TITLE -> {
                // nothing to do
            }
            LearningTrackItemDiff.CONTENT_TITLE -> {
                setTitle(item.title)
            }
            LearningTrackItemDiff.CONTENT_STATUS -> {
                setContentStatus(item.status)
            }
            LearningTrackItemDiff.DUE_DATE_STATUS -> {
                setRestrictionStatus(item.restrictionStatus)
            }
        }.exhaustive
    }

    private fun setTitle(contentTitle: String) {
        binding.title.text = contentTitle
    }

    private fun setContentStatus(status: ContentItemStatus) {
        val context = binding.root.context
        val statusText = UIUtils.createSpannableContentStatus(context, status, false)
        binding.completedStatusText.text = statusText
        // A blank status text hides the text view, so no empty line takes up space.
        binding.completedStatusText.isVisible = statusText.isNotBlank()
        // NO_ICON hides the image. Any other icon shows it, and a null id clears the drawable
        // while the view stays visible.
        when (status.icon) {
            ContentItemStatus.Icon.NO_ICON -> {
                binding.completedStatusImage.isVisible = false
            }
            else -> {
                binding.completedStatusImage.isVisible = true
                binding.completedStatusImage.setImageDrawable(status.icon.id?.let { drawable(it) })
            }
        }
    }

    private fun setContentIcon(iconType: ContentItemIconType) {
        binding.image.setImageDrawable(drawable(iconType.drawableResId))
    }

    private fun setRestrictionStatus(status: RestrictionStatus) {
        // With no context this returns without changes, and the previous restriction line stays
        // shown.
        if (binding.root.context == null) return
        when (status) {
            is RestrictionStatus.CompleteBefore -> {
                binding.restrictionText.isVisible = true
                binding.restrictionImage.isVisible = true
                binding.restrictionText.text = status.text
                binding.restrictionImage.setImageDrawable(drawable(R.drawable.ic_rest_flag))
                binding.restrictionText.setTextColorRes(coreUiR.color.CourseCard_Content)
            }
            RestrictionStatus.Locked -> {
                binding.restrictionText.isVisible = true
                binding.restrictionImage.isVisible = true
                binding.restrictionText.setTextColorRes(coreUiR.color.CourseCard_Content)
                binding.restrictionText.text = binding.root.context.getText(coreRes.string.locked)
                binding.restrictionImage.setImageDrawable(drawable(R.drawable.ic_lock))
                binding.restrictionText.setTextColorRes(coreUiR.color.CourseCard_Content)
            }
            // Overdue hides the image without replacing its drawable, and it is the only case that
            // uses the failed color. Every other visible branch sets the color back, so a recycled
            // row that was overdue does not keep it.
            RestrictionStatus.Overdue -> {
                binding.restrictionText.isVisible = true
                binding.restrictionImage.isVisible = false
                binding.restrictionText.setTextColorRes(coreUiR.color.Icons_CourseList_Failed)
                binding.restrictionText.text =
                    binding.root.context.getText(coreRes.string.homework_overdue)
            }
            // Hides both views. The text, drawable and color stay as they were until another
            // status shows them again.
            RestrictionStatus.NoRestricted -> {
                binding.restrictionText.isVisible = false
                binding.restrictionImage.isVisible = false
            }
            is RestrictionStatus.AvailableAfter -> {
                binding.restrictionText.isVisible = true
                binding.restrictionImage.isVisible = true
                binding.restrictionText.text = status.text
                binding.restrictionImage.setImageDrawable(drawable(R.drawable.ic_rest_flag))
                binding.restrictionText.setTextColorRes(coreUiR.color.CourseCard_Content)
            }
        }.exhaustive
    }

    private fun setSeparatorVisibility(isSeparatorInvisible: Boolean) {
        // isInvisible keeps the separator's space in the layout, whereas gone would remove it.
        binding.separator.isInvisible = isSeparatorInvisible
    }

    private fun setOnItemClickListener(course: LearningTrackCourse) {
        // The listener is replaced on each bind, so a recycled row reports its current course and
        // not the one it first showed.
        binding.clickableArea.setOnClickListener {
            onItemClick.invoke(course)
        }
    }
}
