/*
 * Fills the details tab from the view model of the parent AssignmentInfoFragment. onViewCreated
 * builds two attachment adapters and sets up the fixed views once. It then subscribes to slices of
 * AssignmentInfoState to update the duration table, the description, the attachments, the curator
 * card and the unenrol group. Every user action goes back to that same view model. The fragment
 * only works as a child of AssignmentInfoFragment, because viewModel casts requireParentFragment()
 * to that type.
 */
package com.torleno.islearn.feature_assignment_impl.ui.infoview

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableViewState
import com.torleno.islearn.corecontentui.ui.viewstate.CuratorGroupState
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.utils.updateDescriptionViewState
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_assignment_impl.R
import com.torleno.islearn.feature_assignment_impl.databinding.FragmentAssignmentDetailsBinding
import com.torleno.islearn.feature_assignment_impl.di.IAssignmentComponent
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentsState
import com.torleno.islearn.feature_assignment_impl.presentation.infoview.AssignmentInfoState
import com.torleno.islearn.feature_assignment_impl.ui.adapter.item.AttachmentItemAdapter
import com.torleno.islearn.feature_assignment_impl.ui.adapter.preview.AttachmentPreviewAdapter
import com.torleno.islearn.feature_assignment_impl.ui.initPreview
import javax.inject.Inject

/**
 * The details tab of an assignment's info: its table, description, files (images as previews),
 * curator and unenrolment. It shows the info screen's view model.
 */
class AssignmentDetailsFragment : BaseFragment(R.layout.fragment_assignment_details) {

    @Inject
    lateinit var internalLinkHandler: ITextViewInternalLinkHandler

    /**
     * A getter, so each access reads the parent's current view model. It throws if there is no
     * parent fragment, or if the parent is not an AssignmentInfoFragment.
     */
    private val viewModel get() = (requireParentFragment() as AssignmentInfoFragment).viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit internalLinkHandler is set before
        // later lifecycle steps read it.
        IAssignmentComponent.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAssignmentDetailsBinding.bind(view)
        // Image attachments open in the gallery. Glide.with(this) ties the preview loads to this
        // fragment's lifecycle.
        val previews = AttachmentPreviewAdapter(onOpen = viewModel::openInGallery, imageLoader = Glide.with(this))
        // Non-image attachments open or download through the view model. The guidelines callback
        // is a no-op here.
        val files = AttachmentItemAdapter(
            onClick = viewModel::openAttachment,
            onDownload = viewModel::downloadAttachment,
            onInitGuidelines = { _, _ -> },
        )
        with(binding) {
            // The local val previews shadows the binding's view of the same name inside
            // with(binding), so this.previews is needed to reach the view.
            this.previews.initPreview(previews)
            attachmentItems.layoutManager = LinearLayoutManager(requireContext())
            attachmentItems.adapter = files
            // The expanded flag is read once from the current state, and changes are written back
            // through setDescriptionExpanded. This keeps the expansion in the view model rather
            // than in the view.
            description.initView(viewModel.CurrentState.isDescriptionExpanded, viewModel::setDescriptionExpanded)
            // textView is nullable, so links are only handled when the description has one.
            description.textView?.let(internalLinkHandler::handleOn)
            infoviewCurator.curatorAvatar.setImageLoader(GlideImageLoader.fromContext(requireContext()))
            infoviewUnenroll.unenrollText.setText(CoreContentUiR.string.unenroll_from_course_message_description)
            infoviewUnenroll.unenrollButton.setText(CoreContentUiR.string.unenroll_from_course_confirmation_positive_button_text)
            infoviewUnenroll.unenrollButton.onClick { viewModel.showUnenrollDialog() }
        }
        viewModel.state.render(AssignmentInfoState::durationViewState) {
            binding.infoViewDuration.update(it)
            // The Hidden state hides both the table and its divider. Any other state shows both.
            binding.infoViewDuration.isVisible = it != CourseInfoTableViewState.Hidden
            binding.durationDivider.isVisible = it != CourseInfoTableViewState.Hidden
        }
        viewModel.state.render(AssignmentInfoState::descriptionViewState) {
            updateDescriptionViewState(it, binding.descriptionTitle, binding.description)
        }
        // Any state other than Visible hides the title and submits empty lists, so both adapters
        // clear instead of keeping old items.
        viewModel.state.render(AssignmentInfoState::attachmentsState) { state ->
            val visible = state as? AttachmentsState.Visible
            binding.attachmentTitle.isVisible = visible != null
            previews.submitList(visible?.previews.orEmpty())
            files.submitList(visible?.attachments.orEmpty())
        }
        viewModel.state.render(AssignmentInfoState::curatorGroupState) { updateCurator(binding, it) }
        viewModel.state.render(AssignmentInfoState::isUnenrollEnabled) { binding.unenrollGroup.isVisible = it }
    }

    /**
     * A null or non-Visible state hides the curator group and stops there. The Visible case fills
     * the name, avatar and click actions from the course conversation.
     */
    private fun updateCurator(binding: FragmentAssignmentDetailsBinding, state: CuratorGroupState?) {
        binding.curatorGroup.isVisible = state is CuratorGroupState.Visible
        if (state !is CuratorGroupState.Visible) return
        val conversation = state.courseConversation
        with(binding.infoviewCurator) {
            curatorName.text = conversation.expertName
            curatorAvatar.update(AvatarView.State(conversation.expertAvatarURL, conversation.expertName))
            // The click handler checks canSendMessage again, so a tap opens the conversation only
            // while messages are allowed.
            contactWithCuratorClickableArea.isEnabled = conversation.canSendMessage
            contactWithCuratorClickableArea.onClick {
                if (conversation.canSendMessage) viewModel.onOpenConversation(conversation)
            }
            // Checked on every curator update. When public profiles are off, the listener is set
            // to null, removing one set by an earlier update.
            if (viewModel.isPublicProfileEnabled()) {
                publicProfileClickableArea.onClick { viewModel.openPublicProfile(conversation.expertId) }
            } else {
                publicProfileClickableArea.setOnClickListener(null)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, because all data comes from the parent's view model.
         */
        fun newInstance() = AssignmentDetailsFragment()
    }
}
