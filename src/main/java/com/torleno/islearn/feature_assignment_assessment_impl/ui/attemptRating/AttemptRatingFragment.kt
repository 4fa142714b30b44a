/*
 * Grading screen for one attempt. The user enters a score and a comment and attaches media through
 * an embedded picker, and every input goes to AttemptRatingStore as an action. onCreate registers
 * the picker result listener and a back handler, and sends Init only on first creation;
 * onViewCreated adds the picker child fragment only then too. Each state emission re-renders
 * title, tip, send button and status tag. It also writes the draft back into the fields where they
 * differ and refreshes the attachment lists and the sending dialog. Events become toasts.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptRating

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.core_ui_kit.designSystem.TagComponent
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_assignment_assessment_impl.R
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.FragmentAttemptRatingBinding
import com.torleno.islearn.feature_assignment_assessment_impl.di.IAssignmentAssessmentComponent
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingAction
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingDraft
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingEvent
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingState
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingStore
import com.torleno.islearn.feature_assignment_assessment_impl.ui.DownloadingDialog
import com.torleno.islearn.feature_assignment_assessment_impl.ui.PickedFileAttachmentsAdapter
import com.torleno.islearn.feature_assignment_assessment_impl.ui.PickedMediaAttachmentsAdapter
import com.torleno.islearn.feature_assignment_assessment_impl.ui.initImages
import com.torleno.islearn.feature_media_picker_api.infrastructure.setEmbeddedMediaPickerResultListener
import com.torleno.islearn.feature_media_picker_api.presentation.view.IMediaPickerEmbeddedFragmentProvider
import com.torleno.islearn.feature_media_picker_impl.R as MediaPickerR
import javax.inject.Inject

/**
 * The curator grades an attempt: the score in percent (which accepts the attempt from the
 * assignment's passing percent on), a comment and files from the embedded media picker. Leaving
 * keeps the unsent grade for when the screen opens again.
 */
class AttemptRatingFragment : BaseFragment(R.layout.fragment_attempt_rating) {

    @Inject
    lateinit var mediaPickerEmbeddedFragmentProvider: IMediaPickerEmbeddedFragmentProvider

    private val mStore: AttemptRatingStore by viewModels { IAssignmentAssessmentComponent.get().getViewModelFactory() }
    private var mDownloadingDialog: DownloadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        IAssignmentAssessmentComponent.get().inject(this)
        super.onCreate(savedInstanceState)
        // Picked media goes to the store as AttachMediaFiles. The store owns the draft's
        // attachment lists shown below.
        setEmbeddedMediaPickerResultListener { mStore.accept(AttemptRatingAction.AttachMediaFiles(it)) }
        // System back goes to the store as Back, just like the toolbar arrow, so the store decides
        // what leaving does. The callback is tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) { mStore.accept(AttemptRatingAction.Back) }
        // Init runs only on first creation, not when the fragment is restored. A missing attempt
        // id becomes an empty string.
        if (savedInstanceState == null) {
            mStore.accept(AttemptRatingAction.Init(requireArguments().getString(ARG_ATTEMPT_ID).orEmpty()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAttemptRatingBinding.bind(view)
        val images = PickedMediaAttachmentsAdapter(
            onRemove = { mStore.accept(AttemptRatingAction.RemovePickedAttachment(it)) },
            onClick = { mStore.accept(AttemptRatingAction.OpenImageViewer(it)) },
            imageLoader = GlideImageLoader.fromContext(requireContext()),
        )
        val files = PickedFileAttachmentsAdapter { mStore.accept(AttemptRatingAction.RemovePickedAttachment(it)) }
        // The score component's inner EditText is found by the UI kit id, so its text can be
        // observed and set directly.
        val scoreField = binding.score.findViewById<EditText>(UiKitR.id.editText)
        mDownloadingDialog = DownloadingDialog(requireContext())
        with(binding) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationOnClickListener { mStore.accept(AttemptRatingAction.Back) }
            sendButton.setOnClickListener { mStore.accept(AttemptRatingAction.SendRating) }
            imageRecyclerView.initImages(images)
            filesRecyclerView.adapter = files
            // Each edit saves the whole current text, and a null Editable becomes an empty string.
            scoreField.doAfterTextChanged { mStore.accept(AttemptRatingAction.SaveScore(it?.toString().orEmpty())) }
            ratingText.doAfterTextChanged { mStore.accept(AttemptRatingAction.SaveText(it?.toString().orEmpty())) }
        }
        // Added only on first creation, because after that the child fragment manager restores the
        // picker itself.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.mediaPickerButtons, mediaPickerEmbeddedFragmentProvider.get(MAX_ATTACHMENTS))
                .commit()
        }
        mStore.state.onEachWithViewLifecycle { state ->
            render(binding, state)
            // Writing back only when the text differs stops a loop, since setText fires
            // doAfterTextChanged, which would send SaveScore again. It also leaves the cursor
            // alone while typing. A null draft score compares as empty, so an empty field is not
            // rewritten.
            if (scoreField.text.toString() != state.draft.score.orEmpty()) scoreField.setText(state.draft.score)
            if (binding.ratingText.text.toString() != state.draft.text) binding.ratingText.setText(state.draft.text)
            images.submitList(state.draft.imageAttachments)
            files.submitList(state.draft.fileAttachments)
            // Progress while the grade is sent. No cancel action is passed here, unlike on the
            // attempt list.
            mDownloadingDialog?.update(state.sendingProgress)
        }
        mStore.event.onEachWithViewLifecycle { event ->
            when (event) {
                AttemptRatingEvent.ShowNoInternetError -> toast(CoreResR.string.no_internet_connection)
                AttemptRatingEvent.ShowServerError, AttemptRatingEvent.ShowUnknownError -> toast(CoreResR.string.unknown_error)
                // The warning is filled with MAX_ATTACHMENTS, the same limit given to the picker.
                AttemptRatingEvent.AttachmentsMaxCountReached -> toast(getString(MediaPickerR.string.warning_max_attachments, MAX_ATTACHMENTS))
            }
        }
    }

    override fun onDestroyView() {
        mDownloadingDialog?.update(null)
        mDownloadingDialog = null
        super.onDestroyView()
    }

    /**
     * The title and status follow the store's state. isEdit switches the title to edit-feedback,
     * and the draft status picks the tag.
     */
    private fun render(binding: FragmentAttemptRatingBinding, state: AttemptRatingState) = with(binding) {
        toolbar.setTitle(if (state.isEdit) R.string.AssignmentAssessment_EditFeedback else R.string.AssignmentAssessment_Grade)
        // The template's percent placeholder is filled with state.requiredPercent as a number.
        percentTip.text = requireContext().expandTemplateToString(R.string.AssignmentAssessment_Feedback_RequiredPercentTip) {
            replaceToNumber("percent", state.requiredPercent)
        }
        sendButton.isEnabled = state.canSend
        // A disabled button is also drawn at DISABLED_ALPHA, 0.4 opacity.
        sendButton.alpha = if (state.canSend) 1f else DISABLED_ALPHA
        when (state.draft.status) {
            // INVISIBLE rather than GONE keeps the tag's space, so the layout does not shift when
            // a status appears.
            AttemptRatingDraft.Status.PENDING -> status.visibility = View.INVISIBLE
            AttemptRatingDraft.Status.ACCEPTED -> {
                status.visibility = View.VISIBLE
                status.setType(TagComponent.Type.SUCCESS)
                status.setText(getString(R.string.AssignmentAssessment_Status_Accepted))
            }
            AttemptRatingDraft.Status.DECLINED -> {
                status.visibility = View.VISIBLE
                status.setType(TagComponent.Type.CRITICAL)
                status.setText(getString(R.string.AssignmentAssessment_Status_Declined))
            }
        }
    }

    companion object {
        private const val ARG_ATTEMPT_ID = "attempt_id"
        /**
         * Used by both the picker request and the max-count toast, so both name the same limit of
         * 10.
         */
        private const val MAX_ATTACHMENTS = 10
        private const val DISABLED_ALPHA = 0.4f

        fun newInstance(attemptId: String) = AttemptRatingFragment().apply {
            arguments = bundleOf(ARG_ATTEMPT_ID to attemptId)
        }
    }
}
