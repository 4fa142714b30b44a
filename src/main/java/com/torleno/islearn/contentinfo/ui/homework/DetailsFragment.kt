/*
 * Shows a homework's description, attachments and course expert, sharing HomeworkInfoViewModel
 * with the host activity. Once the activity exists, it links the expandable description to the
 * view model's expanded flag. It sends attachment open and download taps to the view model and
 * observes three LiveData states tied to viewLifecycleOwner. It also hands the view model's image
 * loader to the expert avatar. Each observed expert state either hides the expert block or fills
 * it and shows it.
 */
package com.torleno.islearn.contentinfo.ui.homework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.presentation.homework.HomeworkInfoViewModel
import com.torleno.islearn.contentinfo.ui.ExpertGroupState
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.utils.updateDescriptionViewState
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreui.ui.view.exportedExpandableTextView
import com.torleno.islearn.coreutils.uiLazy
import kotlinx.android.synthetic.main.fragment_homework_details.*

@Suppress("TooManyFunctions")
class DetailsFragment : Fragment() {

    companion object {
        fun newInstance(): DetailsFragment {
            return DetailsFragment()
        }
    }

    // Scoped to the activity, so fragments of the same activity share one instance; it is null
    // while the fragment has no activity, and every use goes through a safe call that then does
    // nothing.
    internal val mViewModel by uiLazy {
        activity?.let { ViewModelProviders.of(it).get(HomeworkInfoViewModel::class.java) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_homework_details, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDescriptionView()
        initAttachmentsView()
        subscribeToViewModel()
        initExpertAvatar()
    }

    private fun initDescriptionView() {
        // With no view model the description starts expanded; each toggle is written back, so the
        // flag outlives a recreated view for as long as the activity-scoped model lives.
        val isExpanded = mViewModel?.isDescriptionExpanded ?: true
        exportedExpandableTextView.initView(isExpanded) {
            mViewModel?.isDescriptionExpanded = it
        }
    }

    private fun initAttachmentsView() {
        attachmentsView.onOpen {
            mViewModel?.openAttachment(it)
        }

        attachmentsView.onDownload {
            mViewModel?.downloadAttachment(it)
        }
    }

    // Observers are bound to viewLifecycleOwner so they stop when the view is destroyed; the
    // synthetic view references they update need the layout inflated in onCreateView first.
    private fun subscribeToViewModel() = mViewModel?.let { viewModel ->
        viewModel.descriptionViewState.observe(viewLifecycleOwner, ::updateDescription)
        viewModel.attachmentsViewState.observe(viewLifecycleOwner, attachmentsView::update)
        viewModel.expertGroupState.observe(viewLifecycleOwner, ::updateExpertGroupState)
    }

    private fun updateDescription(viewState: DescriptionViewState) {
        updateDescriptionViewState(viewState, descriptionTitle, exportedExpandableTextView)
    }

    private fun initExpertAvatar() {
        expertAvatar.imageLoader = mViewModel?.imageLoader
    }

    private fun updateExpertGroupState(state: ExpertGroupState) {
        // There is no else branch, so any other ExpertGroupState subtype leaves the group as it
        // was.
        when {
            state is ExpertGroupState.Gone -> courseExpertGroup.gone()
            state is ExpertGroupState.Visible -> setExpertGroupVisibleState(state)
        }
    }

    private fun setExpertGroupVisibleState(state: ExpertGroupState.Visible) {
        val conversation = state.courseConversation

        expertTitle.text = resources.getString(R.string.expert)
        expertName.text = conversation.expertName

        val avatarViewState = AvatarView.ViewState(url = conversation.expertAvatarURL, title = conversation.expertName)
        expertAvatar.update(avatarViewState)
        // The listener is replaced on each Visible state, so a tap opens the conversation from the
        // latest state.
        clickableArea.setOnClickListener {
            mViewModel?.onOpenConversation(conversation)
        }

        // Made visible only after the title, name and avatar are set.
        courseExpertGroup.visible()
    }
}
