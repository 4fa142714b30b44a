/*
 * Shows a learning track's description, certificate widget and expert block, all fed from the
 * LearningTrackViewModel that the hosting activity shares. onActivityCreated first sets up the
 * expandable description and the expert avatar and title, and only then subscribes to the view
 * model's description, certificate visibility and expert group state. Each observed value is
 * applied to views looked up from the fragment's view when the update arrives. The description's
 * expanded flag is kept in the view model, so it outlives the view.
 */
package com.torleno.islearn.contentinfo.ui.learningTrack

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.presentation.learningTrack.LearningTrackViewModel
import com.torleno.islearn.contentinfo.ui.ExpertGroupState
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.utils.updateDescriptionViewState
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreui.ui.view.exportedExpandableTextView

class DetailsFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_learning_track_description

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance. It is
     * null when the fragment is not attached, and every use here tolerates that.
     */
    private val mViewModel by lazy { activity?.let { ViewModelProviders.of(it).get(LearningTrackViewModel::class.java) } }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDescriptionView()
        initExpert()
        // Subscribing comes last so the first emitted values land on views that are already set
        // up.
        subscribeToViewModel()
    }

    private fun initDescriptionView() {
        // Restores the stored expansion flag, defaulting to collapsed, and writes each toggle back
        // to the view model so the state survives view recreation.
        exportedExpandableTextView.initView(
            mViewModel?.isDescriptionExpanded ?: false,
            { isExpanded -> mViewModel?.isDescriptionExpanded = isExpanded }
        )
    }

    private fun subscribeToViewModel() {
        // With no attached activity there is no view model, so nothing is observed.
        val viewModel = mViewModel ?: return
        val descriptionWrapper = viewModel.description
        viewObserveWith(descriptionWrapper, ::updateDescription)

        val certificateWidgetWrapper = viewModel.isCertificateWidgetVisible
        // Looked up once here and captured by the observer, rather than on each emission.
        val certificateWidgetView = requireView().findViewById<View>(R.id.certificateWidget)
        viewObserveWith(certificateWidgetWrapper) { isVisible ->
            certificateWidgetView.visibleIfOrGone(isVisible)
        }

        viewObserveWith(viewModel.expertGroupState, ::updateExpertGroupState)
    }

    private fun updateDescription(viewState: DescriptionViewState) {
        val descriptionTitle = requireView().findViewById<TextView>(R.id.descriptionTitle)
        updateDescriptionViewState(viewState, descriptionTitle, exportedExpandableTextView)
    }

    private fun initExpert() {
        val expertAvatar = requireView().findViewById<AvatarView>(R.id.expertAvatar)
        // The avatar gets its image loader here, before updateExpertGroupState can call update on
        // it.
        expertAvatar.setImageLoader(mViewModel?.imageLoader)

        val expertTitle = requireView().findViewById<TextView>(R.id.expertTitle)
        expertTitle.text = resources.getString(R.string.expert)
    }

    private fun updateExpertGroupState(state: ExpertGroupState) {
        when (state) {
            is ExpertGroupState.Gone -> {
                // Gone hides the whole expert block; name, avatar and click target are left as
                // they were.
                val expertGroup = requireView().findViewById<FrameLayout>(R.id.courseExpertGroup)
                expertGroup.gone()
            }
            is ExpertGroupState.Visible -> {
                val courseConversation = state.courseConversation

                val expertName = requireView().findViewById<TextView>(R.id.expertName)
                expertName.text = courseConversation.expertName

                val expertAvatar = requireView().findViewById<AvatarView>(R.id.expertAvatar)
                expertAvatar.update(
                    AvatarView.ViewState(
                        courseConversation.expertAvatarURL,
                        courseConversation.expertName
                    )
                )

                val clickableArea = requireView().findViewById<FrameLayout>(R.id.clickableArea)
                // The listener is replaced on each Visible state, so a click always opens the most
                // recently emitted conversation.
                clickableArea.setOnClickListener { mViewModel?.onOpenConversation(courseConversation) }

                val expertGroup = requireView().findViewById<FrameLayout>(R.id.courseExpertGroup)
                // The block is shown only after the name, avatar and click target are filled in.
                expertGroup.visible()
            }
        }
    }

    companion object {

        fun newInstance(): DetailsFragment =
            DetailsFragment()
    }
}
