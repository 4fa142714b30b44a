/*
 * Shows a learning track's description, duration, certificate, expert or curator, and unenroll
 * sections as a child fragment that shares its parent's LearningTrackViewModel. onCreate injects
 * the link handler, and onViewCreated sets up views before subscribing to state, so later renders
 * find the listeners and saved colors already in place. Each subscribed LearningTrackState
 * property drives one section, and the expert section also depends on the curator and
 * public-profile flags. Without a parent fragment the view model is null, nothing is rendered, and
 * clicks do nothing.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui.details

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableViewState
import com.torleno.islearn.corecontentui.ui.viewstate.CuratorGroupState
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.utils.updateDescriptionViewState
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_info_learning_track_impl.R
import com.torleno.islearn.feature_info_learning_track_impl.di.ILearningTrackInfoComponent
import com.torleno.islearn.feature_info_learning_track_impl.presentation.LearningTrackState
import com.torleno.islearn.feature_info_learning_track_impl.presentation.LearningTrackViewModel
import com.torleno.islearn.feature_messaging_api.CourseConversation
import javax.inject.Inject

class DetailsFragment : BaseFragment(R.layout.fragment_learning_track_description) {
    @Inject
    lateinit var internalLinkHandler: ITextViewInternalLinkHandler
    /**
     * Valid only while the view exists; after the view is recreated, the next read rebinds to the
     * new view.
     */
    private val binding by DescriptionBindingLazy(this)

    /**
     * Scoping the provider to the parent fragment makes this fragment and its parent get the same
     * ViewModel instance.
     */
    private val viewModel: LearningTrackViewModel? by lazy {
        parentFragment?.let { ViewModelProvider(it).get(LearningTrackViewModel::class.java) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because initDescriptionView reads the lateinit
        // internalLinkHandler and would throw if it were unset.
        ILearningTrackInfoComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDescriptionView()
        // Runs before subscribeToViewModel so the contact button's default text colors are
        // captured before any render can overwrite them.
        initExpert()
        initUnenrollButton()
        subscribeToViewModel()
    }

    private fun initDescriptionView() = with(binding) {
        // The expanded flag lives in the view model so it survives view recreation; the callback
        // writes each toggle back, and without a view model the text starts collapsed.
        val isExpanded = viewModel?.isDescriptionExpanded ?: false
        expandableTextView.initView(isExpanded) {
            viewModel?.isDescriptionExpanded = it
        }
        // The inner text view may be null, in which case no link handling is attached.
        expandableTextView.textView?.let {
            internalLinkHandler.handleOn(it)
        }
    }

    private fun initUnenrollButton() {
        val unenrollBinding = binding.infoviewUnenroll
        // The listener is set on the whole row root, not only on the button, so a tap anywhere
        // opens the confirmation dialog.
        unenrollBinding.root.onClick { viewModel?.showEnrollConfirmationDialog() }
        with(unenrollBinding) {
            unenrollText.setText(R.string.learning_track_added_from_catalog)
            unenrollButton.setText(R.string.learning_track_unenroll_action)
        }
    }

    private fun subscribeToViewModel() {
        viewModel?.let {
            with(binding) {
                // Each render call pairs one LearningTrackState property with the view update for
                // it.
                it.state.render(LearningTrackState::isCertificateWidgetVisible) { isVisible ->
                    certificateWidget.root.isVisible = isVisible
                }
                it.state.render(LearningTrackState::curatorGroupState) { state ->
                    updateExpertGroupState(
                        state = state,
                        isCuratorEnabled = it.isCuratorEnabled(),
                        isPublicProfileEnabled = it.isPublicProfileEnabled(),
                    )
                }
                it.state.render(LearningTrackState::descriptionViewState, ::updateDescription)
                it.state.render(LearningTrackState::durationViewState, ::updateDuration)
                it.state.render(LearningTrackState::isUnenrollEnabled) { isVisible ->
                    unenrollGroup.isVisible = isVisible
                }
            }
        }
    }

    @VisibleForTesting
    internal fun updateDuration(viewState: CourseInfoTableViewState) {
        with(binding) {
            infoViewDuration.update(viewState)
            // The widget is hidden only for the Hidden state; for any other state it is shown
            // after the info table is updated.
            durationWidget.isVisible = viewState != CourseInfoTableViewState.Hidden
        }
    }

    @VisibleForTesting
    internal fun updateDescription(viewState: DescriptionViewState) = with(binding) {
        updateDescriptionViewState(
            viewState,
            descriptionTitle,
            expandableTextView,
        )
    }

    /**
     * Holds the button's own text colors so they can be restored when messaging becomes allowed
     * again, because the disabled branch overwrites them with a fixed color.
     */
    private var contactButtonTextColors: ColorStateList? = null

    private fun initExpert() {
        binding.infoViewExpert.expertAvatar.setImageLoader(
            GlideImageLoader.fromContext(requireContext()))
        contactButtonTextColors = binding.infoViewExpert.contactButton.textColors
    }

    private fun updateExpertGroupState(
        state: CuratorGroupState,
        isCuratorEnabled: Boolean,
        isPublicProfileEnabled: Boolean,
    ) {
        with(binding) {
            when (state) {
                is CuratorGroupState.Gone -> {
                    // Hiding the group leaves earlier texts and listeners in place; a later
                    // Visible state overwrites them.
                    courseExpertGroup.gone()
                }
                is CuratorGroupState.Visible -> {
                    courseExpertGroup.visible()
                    updateExpertGroup(
                        conversation = state.courseConversation,
                        isCuratorEnabled = isCuratorEnabled,
                    )
                    updatePublicProfileGroup(
                        conversation = state.courseConversation,
                        isPublicProfileEnabled = isPublicProfileEnabled,
                    )
                }
            }
        }
    }

    private fun updatePublicProfileGroup(
        conversation: CourseConversation,
        isPublicProfileEnabled: Boolean,
    ) = with(binding.infoViewExpert) {
        if (isPublicProfileEnabled) {
            expertAvatar.setOnClickListener {
                viewModel?.openPublicProfile(conversation.expertId)
            }
        } else {
            // Clearing the listener removes one set by an earlier render in which the flag was on.
            expertAvatar.setOnClickListener(null)
        }
    }

    private fun updateExpertGroup(
        conversation: CourseConversation,
        isCuratorEnabled: Boolean,
    ) = with(binding.infoViewExpert) {
        expertName.setText(conversation.expertName)
        expertAvatar.update(
            AvatarView.State(
                conversation.expertAvatarURL,
                conversation.expertName,
            ),
        )
        // The title and the contact label are chosen by the same flag: true gives
        // learning_track_curator and contact_curator, false gives expert and contact_the_expert.
        expertTitle.setText(
            if (isCuratorEnabled) {
                com.torleno.islearn.corecontentui.R.string.learning_track_curator
            } else {
                com.torleno.islearn.corecontentui.R.string.expert
            },
        )
        contactButton.setText(
            isCuratorEnabled.let { isCurator ->
                if (isCurator) {
                    com.torleno.islearn.corecontentui.R.string.contact_curator
                } else {
                    com.torleno.islearn.corecontentui.R.string.contact_the_expert
                }
            },
        )
        // Disabling alone does not change the color here, so each branch also sets the text color,
        // and the disabled branch clears the click handler.
        contactButton.isEnabled = conversation.canSendMessage
        if (conversation.canSendMessage) {
            // The saved colors are null if initExpert has not run, in which case the current color
            // is kept.
            contactButtonTextColors?.let { contactButton.setTextColor(it) }
            contactButton.onClick {
                viewModel?.onOpenConversation(conversation)
            }
        } else {
            contactButton.setTextColor(color(com.torleno.islearn.coreui.R.color.List_Section_Action))
            contactButton.onClick(null)
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets all of its data from the parent's view model.
         */
        fun newInstance(): DetailsFragment {
            return DetailsFragment()
        }
    }
}
