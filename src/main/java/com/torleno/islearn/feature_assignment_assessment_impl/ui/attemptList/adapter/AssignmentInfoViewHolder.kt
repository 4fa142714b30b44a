/*
 * Binds the header row of the attempt list: course, curator, required percent, description, and
 * the assignment's images and files in two nested lists. Taps on images, files, the curator name
 * and the description's expand toggle go out through the callback. Partial binds do nothing, so
 * only a full bind changes these views.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.adapter

import androidx.core.view.isVisible
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ItemAssignmentInfoBinding
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.IAssignmentInfoItemCallback
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AssignmentInfoItem
import com.torleno.islearn.feature_assignment_assessment_impl.ui.FileAttachmentsAdapter
import com.torleno.islearn.feature_assignment_assessment_impl.ui.ImageAttachmentsAdapter
import com.torleno.islearn.feature_assignment_assessment_impl.ui.initImages

internal class AssignmentInfoViewHolder(
    private val binding: ItemAssignmentInfoBinding,
    private val callback: IAssignmentInfoItemCallback,
    imageLoader: IImageLoader,
) : BaseAdapter.ViewHolder<AssignmentInfoItem, AssignmentInfoDiff>(binding.root) {

    private val mImages = ImageAttachmentsAdapter(imageLoader, callback::onImageClick)
    private val mFiles = FileAttachmentsAdapter(callback::onAttachmentClick)
    /**
     * The description view is set up once per holder with the first item's expanded flag. Later
     * binds only update its text, so the view itself keeps the expanded state it shows.
     */
    private var mIsDescriptionInitialized = false

    init {
        binding.imagesRecyclerView.initImages(mImages)
        binding.filesRecyclerView.adapter = mFiles
    }

    override fun bind(item: AssignmentInfoItem) = with(binding) {
        courseFlow.isVisible = item.courseName != null
        courseText.text = item.courseName
        curatorFlow.isVisible = item.curator != null
        curatorText.text = item.curatorName
        // The listener captures this curator's id, so a tap opens the profile of the employee
        // shown.
        item.curator?.let { curator -> curatorText.setOnClickListener { callback.onEmployeeClick(curator.id) } }
        percentTip.text = item.requiredPercent
        if (!mIsDescriptionInitialized) {
            description.initView(item.isDescriptionExpanded, callback::onDescriptionExpandedChange)
            mIsDescriptionInitialized = true
        }
        // A blank description hides the view, but its text is still updated below.
        description.isVisible = item.description.isNotBlank()
        description.update(item.description)
        mImages.submitList(item.images)
        mFiles.submitList(item.files)
    }

    /**
     * The description redraws itself when opened or closed.
     */
    override fun bind(item: AssignmentInfoItem, diff: AssignmentInfoDiff) = Unit
}
