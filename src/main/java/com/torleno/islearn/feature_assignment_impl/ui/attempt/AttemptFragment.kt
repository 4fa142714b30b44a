/*
 * Read-only attempt screen driven by AttemptViewModel. onViewCreated seeds the view model from the
 * arguments once, wires the toolbar and avatars, builds separate attachment lists for the learner
 * and the teacher, then renders slices of AttemptState and shows domain errors as toasts. The
 * progress dialog delegate lives only between onViewCreated and onDestroyView. newInstance stores
 * the attempt data and title in the arguments that onViewCreated reads.
 */
package com.torleno.islearn.feature_assignment_impl.ui.attempt

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_assignment_impl.R
import com.torleno.islearn.feature_assignment_impl.databinding.FragmentAttemptBinding
import com.torleno.islearn.feature_assignment_impl.di.IAssignmentComponent
import com.torleno.islearn.feature_assignment_impl.domain.AttemptData
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentsState
import com.torleno.islearn.feature_assignment_impl.presentation.ProgressDelegate
import com.torleno.islearn.feature_assignment_impl.presentation.attempt.AttemptEvent
import com.torleno.islearn.feature_assignment_impl.presentation.attempt.AttemptState
import com.torleno.islearn.feature_assignment_impl.presentation.attempt.AttemptViewModel
import com.torleno.islearn.feature_assignment_impl.ui.adapter.item.AttachmentItemAdapter
import com.torleno.islearn.feature_assignment_impl.ui.adapter.preview.AttachmentPreviewAdapter
import com.torleno.islearn.feature_assignment_impl.ui.initPreview
import androidx.recyclerview.widget.RecyclerView

/**
 * One of the learner's attempts: the answer with its files, the reviewer's comment, files and the
 * status they gave; a pending attempt can be edited.
 */
class AttemptFragment : BaseFragment(R.layout.fragment_attempt) {

    /**
     * Scoped to the fragment rather than its view, so its state survives view recreation.
     */
    private val mViewModel: AttemptViewModel by viewModels { IAssignmentComponent.get().getViewModelFactory() }
    private var mProgress: ProgressDelegate? = null
    /**
     * Set after the first onViewCreated, so a recreated view of the same instance never calls init
     * again, even if assignmentId is still 0.
     */
    private var mInitialized = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An assignmentId of 0 marks a view model that has not been initialized; a retained one
        // keeps its state and skips init.
        if (mViewModel.CurrentState.assignmentId == 0L && !mInitialized) {
            @Suppress("DEPRECATION")
            mViewModel.init(requireArguments().getSerializable(ARG_ATTEMPT) as AttemptData)
        }
        mInitialized = true
        val binding = FragmentAttemptBinding.bind(view)
        mProgress = ProgressDelegate(requireContext())
        with(binding) {
            // A placeholder until the attempt renders and replaces it with attempt.title.
            toolbar.title = requireArguments().getString(ARG_NAME)
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationOnClickListener { mViewModel.back() }
            editButton.setOnClickListener { mViewModel.openAttemptEditor() }
            userAvatar.setImageLoader(GlideImageLoader.fromContext(requireContext()))
            teacherAvatar.setImageLoader(GlideImageLoader.fromContext(requireContext()))
        }
        val userAttachments = attachments(binding.userPreviews, binding.userAttachmentsList, isUser = true)
        val teacherAttachments = attachments(binding.teacherPreviews, binding.teacherAttachmentsList, isUser = false)
        // Visibility is set before the null return, so a null attempt hides the teacher block, the
        // status and the edit buttons; edit buttons show only for PENDING, and the teacher block
        // only once the teacher has answered.
        mViewModel.state.render(AttemptState::attemptData) { attempt ->
            binding.layTeacherAnswer.isVisible = attempt?.data?.teacherCreationDate != null
            binding.tvRatingStatus.isVisible = attempt != null
            binding.editButtonsWrap.isVisible = attempt?.data?.status == ContentStatus.PENDING
            attempt ?: return@render
            binding.toolbar.title = attempt.title
            binding.tvAttemptDate.text = attempt.answerTime
            binding.tvUserComment.text = attempt.data.comment
            binding.tvRatingStatus.text = attempt.statusWithDescription
            binding.tvRatingStatus.setTextColor(ContextCompat.getColor(requireContext(), attempt.statusColorRes))
            binding.tvTeacherName.text = attempt.data.teacherName
            binding.tvTeacherComment.text = attempt.data.teacherComment
            binding.tvTeacherAnswerTime.text = attempt.teacherAnswerTime
        }
        // A null avatar state leaves the avatar as it was.
        mViewModel.state.render(AttemptState::userAvatarState) { it?.let(binding.userAvatar::update) }
        mViewModel.state.render(AttemptState::teacherAvatarState) { it?.let(binding.teacherAvatar::update) }
        // These renderers are the lambdas returned by attachments, each feeding both lists of its
        // side.
        mViewModel.state.render(AttemptState::userAttachmentsState, userAttachments)
        mViewModel.state.render(AttemptState::teacherAttachmentsState, teacherAttachments)
        // Null closes the dialog; any other value updates it with loaded and total bytes and its
        // message.
        mViewModel.state.render(AttemptState::loadingProgress) { progress ->
            if (progress == null) {
                mProgress?.hideProgressDialog()
            } else {
                mProgress?.run { updateProgressDialog(progress.loadedBytes, progress.totalBytes, getProgressMessage(progress)) }
            }
        }
        // Errors that map to a blank string show no toast.
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is AttemptEvent.ShowErrorEvent -> ErrorStrings(resources)[event.error].takeIf { it.isNotBlank() }?.let { toast(it) }
            }
        }
    }

    /**
     * The dialog is hidden and the delegate dropped so no dialog outlives the view; a new delegate
     * is made on the next onViewCreated.
     */
    override fun onDestroyView() {
        mProgress?.hideProgressDialog()
        mProgress = null
        super.onDestroyView()
    }

    /**
     * Wires one side's previews and file list, and gives what draws that side's attachments.
     */
    private fun attachments(previewList: RecyclerView, fileList: RecyclerView, isUser: Boolean): (AttachmentsState) -> Unit {
        // isUser tells the view model which side's gallery to open; no delete handler is passed on
        // this screen.
        val previews = AttachmentPreviewAdapter(
            onOpen = { mViewModel.openInGallery(it, isUser) },
            imageLoader = Glide.with(this),
        )
        // Opening and downloading go to the view model; the guidelines callback is a no-op.
        val files = AttachmentItemAdapter(
            onClick = mViewModel::openAttachment,
            onDownload = mViewModel::downloadAttachment,
            onInitGuidelines = { _, _ -> },
        )
        previewList.initPreview(previews)
        fileList.layoutManager = LinearLayoutManager(requireContext())
        fileList.adapter = files
        // Any state other than Visible empties both lists.
        return { state ->
            val visible = state as? AttachmentsState.Visible
            previews.submitList(visible?.previews.orEmpty())
            files.submitList(visible?.attachments.orEmpty())
        }
    }

    companion object {
        private const val ARG_ATTEMPT = "attempt_data"
        private const val ARG_NAME = "attempt_name"

        /**
         * These keys are the ones onViewCreated reads; AttemptData goes in through
         * putSerializable, so it must be Serializable.
         */
        fun newInstance(attemptData: AttemptData, name: String) = AttemptFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_ATTEMPT, attemptData)
                putString(ARG_NAME, name)
            }
        }
    }
}
