/*
 * Draws one expandable attempt row: number, status tag, the learner's answer, an optional
 * evaluator answer and the grade button. A full bind sets every part. The diff bind redraws only
 * the part named by the given AttemptItemDiff, through the same setters. Both binds ignore
 * anything that is not AttemptItem.Content. The two answer blocks share one inner Answer type,
 * which owns its own image and file adapters.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.adapter

import androidx.core.view.isVisible
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.core_ui_kit.designSystem.TagComponent
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_assignment_assessment_impl.R
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ItemAttemptContentBinding
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.LayAttemptAnswerBinding
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.IAttemptItemCallback
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttemptAnswerUiData
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttemptItem
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttemptStatus
import com.torleno.islearn.feature_assignment_assessment_impl.ui.FileAttachmentsAdapter
import com.torleno.islearn.feature_assignment_assessment_impl.ui.ImageAttachmentsAdapter
import com.torleno.islearn.feature_assignment_assessment_impl.ui.initImages

/**
 * An attempt: its number and status, and when opened the learner's answer, the grade and the
 * button that grades it (or changes the grade).
 */
class AttemptItemContentViewHolder(
    private val binding: ItemAttemptContentBinding,
    private val callback: IAttemptItemCallback,
    private val imageLoader: IImageLoader,
) : BaseAdapter.ViewHolder<AttemptItem, AttemptItemDiff>(binding.root) {

    /**
     * Built once per holder, so each answer block keeps its nested adapters across rebinds.
     */
    private val mUserAnswer = Answer(binding.userAnswerLayout)
    private val mEvaluatorAnswer = Answer(binding.evaluatorAnswerLayout)

    override fun bind(item: AttemptItem) {
        // A placeholder carries no content, so the views are left as they were.
        if (item !is AttemptItem.Content) return
        binding.attemptNumberText.text = item.attemptNumber
        setStatus(item.status)
        mUserAnswer.bind(item.userAnswer)
        setEvaluatorAnswer(item)
        setButton(item)
        setExpanded(item)
    }

    override fun bind(item: AttemptItem, diff: AttemptItemDiff) {
        if (item !is AttemptItem.Content) return
        when (diff) {
            AttemptItemDiff.NUMBER -> binding.attemptNumberText.text = item.attemptNumber
            AttemptItemDiff.STATUS -> setStatus(item.status)
            AttemptItemDiff.USER_ANSWER -> mUserAnswer.bind(item.userAnswer)
            // Added and changed need the same work: show the block and rebind it.
            AttemptItemDiff.EVALUATOR_ANSWER_CHANGED, AttemptItemDiff.EVALUATOR_ANSWER_ADDED -> setEvaluatorAnswer(item)
            AttemptItemDiff.BUTTON -> setButton(item)
            AttemptItemDiff.IS_EXPANDED -> setExpanded(item)
        }
    }

    /**
     * Maps the status accent onto the tag type one to one. NEUTRAL becomes DEFAULT, and SUCCESS
     * and CRITICAL map to their namesakes.
     */
    private fun setStatus(status: AttemptStatus) {
        binding.status.setText(status.value)
        binding.status.setType(
            when (status.accent) {
                AttemptStatus.Accent.NEUTRAL -> TagComponent.Type.DEFAULT
                AttemptStatus.Accent.SUCCESS -> TagComponent.Type.SUCCESS
                AttemptStatus.Accent.CRITICAL -> TagComponent.Type.CRITICAL
            }
        )
    }

    private fun setEvaluatorAnswer(item: AttemptItem.Content) {
        // With no evaluator answer the block is only hidden. Its views keep the previous content
        // until another answer is bound.
        binding.evaluatorAnswer.isVisible = item.evaluatorAnswer != null
        item.evaluatorAnswer?.let(mEvaluatorAnswer::bind)
    }

    private fun setButton(item: AttemptItem.Content) = with(binding.rateButton) {
        val state = item.buttonState
        isVisible = state is AttemptItem.Content.ButtonState.Visible
        // The label is set only for a visible button, and isEdit picks the edit-feedback text over
        // the grade text.
        if (state is AttemptItem.Content.ButtonState.Visible) {
            setLabel(if (state.isEdit) R.string.AssignmentAssessment_EditFeedback else R.string.AssignmentAssessment_Grade)
        }
        // The listener is reset on every call, so it carries the current item's id when the holder
        // is reused for another attempt.
        setOnClickListener { callback.onRateClick(item.id) }
    }

    private fun setExpanded(item: AttemptItem.Content) {
        binding.rootContent.isVisible = item.isExpanded
        // An expanded row shows the arrow at 0 degrees. A collapsed one turns it by
        // ARROW_ROTATION, 180 degrees, so it points the other way.
        binding.collapsingArrow.rotation = if (item.isExpanded) 0f else ARROW_ROTATION
        // Rebound on every call so the tap sends this item's id. The store flips isExpanded, and
        // the change comes back as an IS_EXPANDED diff.
        binding.collapseClickableArea.setOnClickListener { callback.onExpandClick(item.id) }
    }

    /** One answer's views: who, when, what, and its files. */
    private inner class Answer(private val answer: LayAttemptAnswerBinding) {
        private val mImages = ImageAttachmentsAdapter(imageLoader, callback::onImageClick)
        private val mFiles = FileAttachmentsAdapter(callback::onAttachmentClick)

        init {
            // The avatar gets the image loader once here, and bind only passes it new state.
            answer.avatar.setImageLoader(imageLoader)
            answer.imageRecyclerView.initImages(mImages)
            answer.filesRecyclerView.adapter = mFiles
        }

        fun bind(data: AttemptAnswerUiData) = with(answer) {
            // The display name is built with the view's context and feeds both the name text and
            // the avatar. A missing avatar URL becomes an empty string.
            val userName = data.user.mapNameToString(root.context)
            name.text = userName
            avatar.update(AvatarView.State(data.user.avatarUrl.orEmpty(), userName))
            name.setOnClickListener { callback.onEmployeeClick(data.user.id) }
            date.text = data.date
            text.text = data.comment
            // A blank comment hides the text view. Its attachments are still submitted below.
            text.isVisible = data.comment.isNotBlank()
            mImages.submitList(data.images)
            mFiles.submitList(data.files)
        }
    }

    private companion object {
        const val ARROW_ROTATION = 180f
    }
}
