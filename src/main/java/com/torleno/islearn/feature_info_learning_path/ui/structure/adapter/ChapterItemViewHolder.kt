/*
 * Binds one chapter row of a Groupie list: the owner pushes separate view states through the
 * update methods, and each method sets both visibility and content for its group of views. The
 * string preparer, download menu and description expand listener are created lazily, once per
 * holder, and reused on every later bind. unbind clears the launch click listener, the menu action
 * listener and both description listeners, so a recycled holder stops calling callbacks captured
 * for an earlier item.
 */
package com.torleno.islearn.feature_info_learning_path.ui.structure.adapter

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.torleno.islearn.corecontentui.ui.popupMenu.ChapterItemDownloadPopupMenu
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.setSelectableItemBackground
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.view.SimpleExpandTextView
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_info_learning_path.databinding.ItemLearningPathChapterItemBinding
import com.torleno.islearn.feature_info_learning_path.presentation.MainIconViewState
import com.torleno.islearn.feature_info_learning_path.presentation.SubtitleViewState
import com.xwray.groupie.GroupieViewHolder

class ChapterItemViewHolder(
    val binding: ItemLearningPathChapterItemBinding,
    private val typeNameProvider: ITypeNameProvider,
) : GroupieViewHolder(binding.root) {

    private val mStringPreparer by lazy {
        StringPreparer(binding.root.resources, typeNameProvider)
    }
    /**
     * unbind calls into this menu, so it is created on the first unbind at the latest, even if it
     * was never shown.
     */
    private val mDownloadMenu by lazy {
        ChapterItemDownloadPopupMenu(itemView.context)
    }
    /**
     * One instance per holder; updateDescription only swaps its listener field, so the same object
     * is added and removed on each bind.
     */
    private val mOnDescriptionExpandListener by lazy {
        DescriptionExpandListener()
    }

    override fun unbind() {
        super.unbind()
        binding.launchClickArea.setOnClickListener(null)
        mDownloadMenu.setActionListener(null)
        mDownloadMenu.dismiss()
        binding.expandableDescription.removeOnCanExpandListener()
        binding.expandableDescription.removeOnExpandListener(mOnDescriptionExpandListener)
    }

    fun updateTitle(title: CharSequence) {
        binding.titleText.text = title
    }

    fun updateSubtitle(subtitleViewState: SubtitleViewState) {
        // Every branch sets the visibility of all three subtitle views, so a recycled row never
        // keeps the dot or second text from its previous state; Type shows only the type name.
        when (subtitleViewState) {
            is SubtitleViewState.Type -> {
                binding.descriptionText.visible()
                binding.subtitleDot.gone()
                binding.subtitleDescription.gone()

                val typeName = typeNameProvider.get(subtitleViewState.type)
                binding.descriptionText.text = typeName
            }
            is SubtitleViewState.TypeWithDuration -> {
                binding.descriptionText.visible()
                binding.subtitleDot.visible()
                binding.subtitleDescription.visible()

                val typeName = typeNameProvider.get(subtitleViewState.type)
                binding.descriptionText.text = typeName

                binding.subtitleDescription.text = mStringPreparer
                    .seconds2HumanReadableShort(subtitleViewState.seconds)
                // The duration uses a fixed list colour, which also resets any colour an earlier
                // TypeWithDescription bind applied.
                binding.subtitleDescription.setTextColor(binding.root.context.color(R.color.List_Cell_Content))
            }
            is SubtitleViewState.TypeWithDescription -> {
                binding.descriptionText.visible()
                binding.subtitleDot.visible()
                binding.subtitleDescription.visible()

                val typeName = typeNameProvider.get(subtitleViewState.type)
                binding.descriptionText.text = typeName

                binding.subtitleDescription.text = subtitleViewState.text
                binding.subtitleDescription.setTextColor(
                    binding.root.context.color(subtitleViewState.colorRes)
                )
            }
        }.exhaustive
    }

    /**
     * The result type is Unit? because each branch ends in a safe-call let, which yields null when
     * subIconRes is null.
     */
    fun updateMainIcon(iconViewState: MainIconViewState): Unit? =
        when (iconViewState) {
            is MainIconViewState.Image -> {
                binding.mainProgressBar.gone()
                binding.mainProgressBarTrack.gone()
                binding.mainIcon.visible()

                binding.mainIcon.setImageResource(iconViewState.resource)

                // The lock badge is shown only when a sub icon resource is given, and its image is
                // set only then.
                binding.iconLocked.isVisible = iconViewState.subIconRes != null
                iconViewState.subIconRes?.let { res ->
                    binding.iconLocked.setImageResource(res)
                }
            }
            is MainIconViewState.Progress -> {
                binding.mainIcon.gone()
                binding.mainProgressBar.visible()
                binding.mainProgressBarTrack.visible()

                // max is set before progress because the bar clamps progress to its current max:
                // with old max 100, new max 200 and value 150, setting progress first would leave
                // it at 100.
                binding.mainProgressBar.max = iconViewState.maxValue
                binding.mainProgressBar.progress = iconViewState.value

                binding.iconLocked.isVisible = iconViewState.subIconRes != null
                iconViewState.subIconRes?.let { res ->
                    binding.iconLocked.setImageResource(res)
                }
            }
        }

    fun updateDownloadsIconStatus(
        downloadsIconStatus: DownloadsIconStatus,
        onClick: () -> Unit = {},
    ) {
        binding.downloadStatusIcon.update(downloadsIconStatus)
        // Only the tap target is hidden for NotDownloadable; the status icon is still updated and
        // the click listener is still set.
        binding.downloadStatusIconClickableArea.isVisible =
            downloadsIconStatus != DownloadsIconStatus.NotDownloadable

        binding.downloadStatusIconClickableArea.setOnClickListener {
            onClick.invoke()
        }
    }
    fun updateIsViewableIcon(isViewable: Boolean) {
        binding.imgWarningIcon.isVisible = !isViewable
    }

    fun updateLastInChapterState(isLastInChapter: Boolean) {
        // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the same
        // height.
        binding.bottomDivider.isInvisible = isLastInChapter
    }

    fun updateLaunchClickableArea(isClickable: Boolean, listener: () -> Unit = {}) {
        // The listener is installed even when the row is not clickable, and isClickable is checked
        // at tap time, so taps on a disabled row are taken but do nothing.
        binding.launchClickArea.setOnClickListener {
            if (isClickable) {
                listener()
            }
        }

        if (isClickable) {
            binding.launchClickArea.setSelectableItemBackground()
        } else {
            // Resource 0 clears the selectable background, so a disabled row shows no press
            // feedback.
            binding.launchClickArea.setBackgroundResource(0)
        }
    }

    fun updateDescription(text: String, isExpanded: Boolean, onExpand: (Boolean) -> Unit) {
        mOnDescriptionExpandListener.listener = onExpand
        binding.expandableDescription.text = text
        binding.expandableDescription.setExpandedInstantly(isExpanded)
        // Blank or whitespace-only text hides the description, but its listeners are still
        // attached below.
        binding.expandableDescription.isVisible = text.isNotBlank()
        binding.expandableDescription.addOnExpandListener(mOnDescriptionExpandListener)
        // The toggle area is only usable when the description can actually expand
        binding.expandableDescription.setOnCanExpandListener(object : SimpleExpandTextView.IOnCanExpandListener {
            override fun update(canExpand: Boolean, canCollapse: Boolean) {
                binding.expandableDescriptionClickableArea.isVisible = canExpand || canCollapse
            }
        })
        // Tapping the area flips the state, and the expand listener then reports the change
        // through onExpand.
        binding.expandableDescriptionClickableArea.setOnClickListener {
            binding.expandableDescription.toggle()
        }
    }

    fun updateOptionalTag(canShowOptionalTag: Boolean) {
        binding.optionalStatus.isVisible = canShowOptionalTag
    }

    /**
     * Passes the inverse of the view's isExpanded flag, read when an expand or collapse starts, to
     * the current callback. Its default callback does nothing until updateDescription replaces it.
     */
    private class DescriptionExpandListener: SimpleExpandTextView.IOnExpandListener {
        var listener: (Boolean) -> Unit = {}

        override fun onExpandStart(view: SimpleExpandTextView) {
            listener(!view.isExpanded)
        }

        override fun onCollapseStart(view: SimpleExpandTextView) {
            listener(!view.isExpanded)
        }
    }
}
