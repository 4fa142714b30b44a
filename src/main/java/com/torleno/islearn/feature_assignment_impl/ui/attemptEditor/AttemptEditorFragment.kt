/*
 * Attempt editor driven by AttemptEditorViewModel. onCreate injects the picker provider, registers
 * the picker result and back-press handlers, and seeds the view model once. onViewCreated adds the
 * embedded picker, wires the previews, file list and comment field, and renders the comment, the
 * attachments and the send item's enabled state. System back and the toolbar arrow both go through
 * askToExit, and events move focus, show the exit dialog, toasts and the progress dialog.
 */
package com.torleno.islearn.feature_assignment_impl.ui.attemptEditor

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_assignment_impl.R
import com.torleno.islearn.feature_assignment_impl.databinding.FragmentEditAttemptBinding
import com.torleno.islearn.feature_assignment_impl.di.IAssignmentComponent
import com.torleno.islearn.feature_assignment_impl.domain.AttemptEditData
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentsState
import com.torleno.islearn.feature_assignment_impl.presentation.ProgressDelegate
import com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor.AttemptEditorEvent
import com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor.AttemptEditorState
import com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor.AttemptEditorViewModel
import com.torleno.islearn.feature_assignment_impl.ui.adapter.item.AttachmentItemAdapter
import com.torleno.islearn.feature_assignment_impl.ui.adapter.preview.AttachmentPreviewAdapter
import com.torleno.islearn.feature_assignment_impl.ui.initPreview
import com.torleno.islearn.feature_media_picker_api.infrastructure.setEmbeddedMediaPickerResultListener
import com.torleno.islearn.feature_media_picker_api.presentation.view.IMediaPickerEmbeddedFragmentProvider
import javax.inject.Inject

/**
 * Writes an attempt (a new one, or a pending one again): the comment and the files picked through
 * the embedded media picker, kept as a draft until sent. Leaving with changes asks whether to drop
 * them.
 */
class AttemptEditorFragment : BaseFragment(R.layout.fragment_edit_attempt) {

    /**
     * Set by the inject call at the start of onCreate.
     */
    @Inject
    lateinit var mediaPickerEmbeddedFragmentProvider: IMediaPickerEmbeddedFragmentProvider

    private val mViewModel: AttemptEditorViewModel by viewModels { IAssignmentComponent.get().getViewModelFactory() }
    private var mProgress: ProgressDelegate? = null
    private var mExitDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so the provider is set before anything later in the
        // lifecycle reads it.
        IAssignmentComponent.get().inject(this)
        super.onCreate(savedInstanceState)
        // Picker results go straight to the view model; registered once per fragment instance, not
        // once per view.
        setEmbeddedMediaPickerResultListener(mViewModel::onGetMediaResult)
        // Bound to this fragment's lifecycle, so the callback is active only while it is started,
        // and system back then asks before leaving.
        requireActivity().onBackPressedDispatcher.addCallback(this) { mViewModel.askToExit() }
        // A contentId of 0 marks a view model that has not been initialized; a retained one keeps
        // its draft.
        if (mViewModel.CurrentState.editData.contentId == 0L) {
            @Suppress("DEPRECATION")
            mViewModel.init(requireArguments().getSerializable(ARG_EDIT_DATA) as AttemptEditData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentEditAttemptBinding.bind(view)
        mProgress = ProgressDelegate(requireContext())
        val editor = binding.layEditAttempt
        with(binding.toolbar) {
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { mViewModel.askToExit() }
            inflateMenu(R.menu.menu_edit_attempt)
            setOnMenuItemClickListener {
                // Every menu click is reported as handled, but only the send item acts.
                if (it.itemId == R.id.action_send_attempt) mViewModel.sendAttempt()
                true
            }
        }
        // After recreation the child fragment manager restores the picker itself, so it is added
        // only when there is no saved state; maxPicksCount bounds how many files it may pick.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.attachButtonsCard, mediaPickerEmbeddedFragmentProvider.get(mViewModel.CurrentState.maxPicksCount))
                .commit()
        }
        // Unlike the read-only screen, both adapters take onDelete, and files get no download
        // action.
        val previews = AttachmentPreviewAdapter(
            onOpen = mViewModel::openInGallery,
            onDelete = mViewModel::deleteAttachment,
            imageLoader = Glide.with(this),
        )
        val files = AttachmentItemAdapter(
            onClick = mViewModel::openAttachment,
            onDownload = { },
            onDelete = mViewModel::deleteAttachment,
            onInitGuidelines = { _, _ -> },
        )
        editor.previews.initPreview(previews)
        editor.attachmentsItems.layoutManager = LinearLayoutManager(requireContext())
        editor.attachmentsItems.adapter = files
        // Every edit reports the full text; a null Editable becomes an empty string.
        editor.comment.doAfterTextChanged { mViewModel.onUpdateComment(it?.toString().orEmpty()) }

        // setText runs only when the text differs, because setText would fire doAfterTextChanged
        // again and move the cursor while the user types.
        mViewModel.state.render(AttemptEditorState::comment) { comment ->
            if (editor.comment.text.toString() != comment) editor.comment.setText(comment)
        }
        mViewModel.state.render(AttemptEditorState::attachmentsState) { state ->
            val visible = state as? AttachmentsState.Visible
            // The preview strip is hidden when there are no previews, including when the state is
            // not Visible.
            editor.previews.isVisible = !visible?.previews.isNullOrEmpty()
            previews.submitList(visible?.previews.orEmpty())
            files.submitList(visible?.attachments.orEmpty())
        }
        // Renders after inflateMenu above, so the send item exists; the safe call covers a missing
        // item.
        mViewModel.state.render(AttemptEditorState::canSend) { canSend ->
            binding.toolbar.menu.findItem(R.id.action_send_attempt)?.isEnabled = canSend
        }
        mViewModel.event.viewObserveWith(::onEvent)
    }

    /**
     * Both dialogs are closed so neither outlives the view.
     */
    override fun onDestroyView() {
        mProgress?.hideProgressDialog()
        mProgress = null
        mExitDialog?.dismiss()
        mExitDialog = null
        super.onDestroyView()
    }

    private fun onEvent(event: AttemptEditorEvent) {
        when (event) {
            // The lookup goes through view, so after onDestroyView it is null and the event does
            // nothing.
            AttemptEditorEvent.ShowKeyboard -> view?.findViewById<View>(R.id.comment)?.requestFocus()
            AttemptEditorEvent.ShowWarningOnExit -> showExitDialog()
            is AttemptEditorEvent.ShowError -> toast(event.errorStrRes)
            is AttemptEditorEvent.ShowDomainError ->
                ErrorStrings(resources)[event.error].takeIf { it.isNotBlank() }?.let { toast(it) }
            is AttemptEditorEvent.ShowLoadingDialog -> mProgress?.run {
                val data = event.loadingProgressData
                updateProgressDialog(data.loadedBytes, data.totalBytes, getProgressMessage(data))
            }
            AttemptEditorEvent.HideLoadingDialog -> mProgress?.hideProgressDialog()
        }
    }

    /**
     * Leaving with unsent changes: discard them (the draft goes, the screen closes), or stay.
     */
    private fun showExitDialog() {
        // Any earlier dialog is dismissed first, so repeated back presses leave a single dialog
        // open.
        mExitDialog?.dismiss()
        mExitDialog = AlertDialog.Builder(requireContext())
            .setTitle(CoreResR.string.warning)
            .setMessage(CoreResR.string.save_answer)
            .setPositiveButton(CoreResR.string.discard) { _, _ -> mViewModel.clearLocalAttempt() }
            .setNegativeButton(CoreResR.string.cancel, null)
            .show()
    }

    companion object {
        private const val ARG_EDIT_DATA = "attempt_edit_data"

        /**
         * The argument key is the one onCreate reads when the view model has no contentId yet.
         */
        fun newInstance(attemptData: AttemptEditData) = AttemptEditorFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_EDIT_DATA, attemptData) }
        }
    }
}
