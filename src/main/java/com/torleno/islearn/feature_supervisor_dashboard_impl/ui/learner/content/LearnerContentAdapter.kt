/*
 * Shows a learner's content items in a RecyclerView list, diffed by LearnerContentDiffCallback. A
 * full bind fills every field of a row through the private setters. A bind with payloads re-runs
 * only the setters named by ItemsDiff values in those payloads. The click listener and separator
 * are refreshed on every bind of either kind. Each setter writes one group of views in the row
 * binding and is shared by both paths, so a field's display logic lives in one place.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.corecontentui.ContentItemIconType
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLearnerContentBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.ContentItemStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.DateStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.LearnerContentItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.RestrictionStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.common.UIUtils

/**
 * onItemClick receives the LearnerContent of the row whose clickable area was tapped.
 */
class LearnerContentAdapter(private val onItemClick: (LearnerContent) -> Unit) :
    ListAdapter<LearnerContentItem, LearnerContentViewHolder>(LearnerContentDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnerContentViewHolder {
        val binding = ItemLearnerContentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LearnerContentViewHolder(binding)
    }

    /**
     * Draws the whole row. It is reached through the payload overload below when there are no
     * payloads, and that overload is also where the separator is set.
     */
    override fun onBindViewHolder(holder: LearnerContentViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        setTitle(binding, item.title)
        setContentStatus(binding, item.status)
        setContentIcon(binding, item.iconType)
        setRestrictionStatus(binding, item.restrictionStatus)
        setOnItemClickListener(binding, item.learnerContent)
        setDateStatus(binding, item.dateStatus)
    }

    override fun onBindViewHolder(holder: LearnerContentViewHolder, position: Int, payloads: MutableList<Any>) {
        val binding = holder.binding
        // Separator visibility depends on the row's position and the list length, not on the item,
        // so it is refreshed on every bind, including partial ones.
        setSeparatorVisibility(binding, position)
        if (payloads.isEmpty()) {
            // The base implementation forwards an empty payload list to the two-argument
            // onBindViewHolder, giving a full rebind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            // No ItemsDiff value covers the click target, so the listener is re-set on every
            // partial bind to capture the current item.
            setOnItemClickListener(binding, item.learnerContent)
            // Every payload that is a list of ItemsDiff values is read; any other payload type
            // updates no field.
            val diffs = payloads.filterIsInstance<List<*>>().flatten()
            // A value repeated across payloads just re-runs its setter, with the same result.
            diffs.forEach { diff ->
                when (diff) {
                    ItemsDiff.ICON -> setContentIcon(binding, item.iconType)
                    ItemsDiff.TITLE -> setTitle(binding, item.title)
                    ItemsDiff.CONTENT_STATUS -> setContentStatus(binding, item.status)
                    ItemsDiff.DUE_DATE_STATUS -> setRestrictionStatus(binding, item.restrictionStatus)
                    ItemsDiff.DATE_STATUS -> setDateStatus(binding, item.dateStatus)
                }
            }
        }
    }

    private fun setTitle(binding: ItemLearnerContentBinding, contentTitle: String) {
        binding.title.text = contentTitle
    }

    private fun setContentStatus(binding: ItemLearnerContentBinding, status: ContentItemStatus) {
        val context = binding.root.context
        val formatedStatus = UIUtils.createSpannableContentStatus(context, status, false)
        binding.completedStatusText.text = formatedStatus
        // A blank formatted status hides the text view instead of leaving an empty gap.
        binding.completedStatusText.visibility = if (formatedStatus.isBlank()) View.GONE else View.VISIBLE
        when (status.icon) {
            ContentItemStatus.Icon.NO_ICON -> {
                binding.completedStatusImage.gone()
            }
            else -> {
                binding.completedStatusImage.visible()
                // An icon without a resource id yields a null drawable, which clears the image.
                val drawable = status.icon.id?.let { binding.root.context.drawable(it) }
                binding.completedStatusImage.setImageDrawable(drawable)
            }
        }
    }

    private fun setContentIcon(binding: ItemLearnerContentBinding, iconType: ContentItemIconType) {
        val context = binding.root.context
        binding.image.setImageDrawable(context.drawable(iconType.drawableResId))
    }

    private fun setRestrictionStatus(binding: ItemLearnerContentBinding, status: RestrictionStatus) {
        if (binding.root.context == null) return
        when (status) {
            is RestrictionStatus.CompleteBefore -> {
                binding.restrictionText.visible()
                binding.restrictionImage.visible()
                binding.restrictionText.text = status.text
                // Accented deadlines get the flame icon and the failed colour; the others get the
                // flag icon and the normal content colour.
                if (status.isAccented) {
                    binding.restrictionImage.setImageDrawable(binding.root.context.drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_restrictions_flame))
                    binding.restrictionText.setTextColor(binding.root.context.color(com.torleno.islearn.coreui.R.color.Icons_CourseList_Failed))
                } else {
                    binding.restrictionImage.setImageDrawable(binding.root.context.drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_rest_flag))
                    binding.restrictionText.setTextColorRes(com.torleno.islearn.coreui.R.color.CourseCard_Content)
                }
            }
            // Locked shows the lock icon with the normal content colour and the shared locked
            // string.
            RestrictionStatus.Locked -> {
                binding.restrictionText.visible()
                binding.restrictionImage.visible()
                binding.restrictionText.setTextColorRes(com.torleno.islearn.coreui.R.color.CourseCard_Content)
                binding.restrictionText.text = binding.root.context.getText(com.torleno.islearn.coreres.R.string.locked)
                binding.restrictionImage.setImageDrawable(binding.root.context.drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_lock))
                binding.restrictionText.setTextColorRes(com.torleno.islearn.coreui.R.color.CourseCard_Content)
            }
            RestrictionStatus.Overdue -> {
                binding.restrictionText.visible()
                // Overdue shows coloured text only; any image from an earlier state is hidden.
                binding.restrictionImage.gone()
                binding.restrictionText.setTextColorRes(com.torleno.islearn.coreui.R.color.Icons_CourseList_Failed)
                binding.restrictionText.text = binding.root.context.getText(com.torleno.islearn.coreres.R.string.homework_overdue)
            }
            is RestrictionStatus.AvailableAfter -> {
                // Nothing is shown for this status
                binding.restrictionText.gone()
                binding.restrictionImage.gone()
            }
            // Both views are hidden so that a recycled row does not keep the restriction of the
            // item it showed before.
            RestrictionStatus.NoRestricted -> {
                binding.restrictionText.gone()
                binding.restrictionImage.gone()
            }
        }.exhaustive
    }

    private fun setSeparatorVisibility(binding: ItemLearnerContentBinding, position: Int) {
        // Only the last row hides its separator: with itemCount 5, position 4 is GONE and
        // positions 0 to 3 are VISIBLE.
        binding.separator.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    private fun setOnItemClickListener(binding: ItemLearnerContentBinding, learnerContent: LearnerContent) {
        binding.clickableArea.setOnClickListener { onItemClick(learnerContent) }
    }

    /**
     * The text goes into dateStatusText while visibility is toggled on the dateStatus container;
     * Hidden leaves the old text in place behind the hidden container.
     */
    private fun setDateStatus(binding: ItemLearnerContentBinding, dateStatus: DateStatus) {
        when (dateStatus) {
            is DateStatus.Visible -> {
                binding.dateStatusText.text = dateStatus.value
                binding.dateStatus.visibility = View.VISIBLE
            }
            DateStatus.Hidden -> {
                binding.dateStatus.visibility = View.GONE
            }
        }
    }
}
