/*
 * Shows one assignment's header and its attempts in a single list, and turns every tap into an
 * action on AttemptListStore, which owns all state. onCreate sends Init from the arguments, but
 * only while the store's assignment name is still empty. onViewCreated joins two adapters in a
 * ConcatAdapter. Each state emission then refills both adapters, sets the toolbar title, updates
 * the downloading dialog and switches between the list and an error stub. One-off events become
 * toasts, and onDestroyView clears the dialog before the view goes.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenState
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_assignment_assessment_impl.R
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.FragmentAttemptsListBinding
import com.torleno.islearn.feature_assignment_assessment_impl.di.IAssignmentAssessmentComponent
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.EnrollmentId
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.AttemptListAction
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.AttemptListEvent
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.AttemptListState
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.AttemptListStore
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.IAssignmentInfoItemCallback
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.IAttemptItemCallback
import com.torleno.islearn.feature_assignment_assessment_impl.ui.DownloadingDialog
import com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.adapter.AssignmentInfoAdapter
import com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.adapter.AttemptListAdapter
import javax.inject.Inject

/**
 * A learner's attempts of an assignment for its curator: the assignment above (course, curator,
 * percent needed, description, files), then the attempts with their answers and grades; the latest
 * ungraded one is graded from here.
 */
class AttemptListFragment : BaseFragment(R.layout.fragment_attempts_list) {

    /**
     * Filled by inject in onCreate and read only in renderScreen, where it decides whether the
     * error stub shows an image.
     */
    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    /**
     * Scoped to this fragment by viewModels, so the same store outlives a configuration change.
     * Its factory comes from the feature component.
     */
    private val mStore: AttemptListStore by viewModels { IAssignmentAssessmentComponent.get().getViewModelFactory() }
    /**
     * Held only between onViewCreated, which creates it, and onDestroyView, which clears it.
     */
    private var mDownloadingDialog: DownloadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so emptyListImageFeatureToggle is set before any
        // later lifecycle step reads it.
        IAssignmentAssessmentComponent.get().inject(this)
        super.onCreate(savedInstanceState)
        // An empty name means the store has not been initialised yet. After recreation the
        // retained store already holds the name, so Init is skipped. Missing arguments become
        // empty strings through orEmpty instead of failing. If the name passed in is itself empty,
        // this check stays true and Init is sent on every onCreate.
        if (mStore.currentState.assignmentName.isEmpty()) {
            val args = requireArguments()
            mStore.accept(
                AttemptListAction.Init(
                    assignmentId = AssignmentId(args.getString(ARG_ASSIGNMENT_ID).orEmpty()),
                    assignmentName = args.getString(ARG_ASSIGNMENT_NAME).orEmpty(),
                    enrollmentId = EnrollmentId(args.getString(ARG_ENROLLMENT_ID).orEmpty()),
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAttemptsListBinding.bind(view)
        val imageLoader = GlideImageLoader.fromContext(requireContext())
        // Header adapter. Its callbacks only forward input to the store as actions, and nothing is
        // changed locally.
        val info = AssignmentInfoAdapter(object : IAssignmentInfoItemCallback {
            override fun onDescriptionExpandedChange(isExpanded: Boolean) =
                mStore.accept(AttemptListAction.ChangeDescriptionExpandedState(isExpanded))
            override fun onAttachmentClick(id: AttachmentId) = mStore.accept(AttemptListAction.OpenAttachment(id))
            override fun onImageClick(id: AttachmentId) = mStore.accept(AttemptListAction.OpenImageGallery(id))
            override fun onEmployeeClick(id: EmployeeId) = mStore.accept(AttemptListAction.OpenPublicProfile(id))
        }, imageLoader)
        // The attempt adapter shares the image loader with the header. Attachment, image and
        // profile taps map to the same actions as in the header, so both parts of the list open
        // them alike. Rate and expand taps carry the attempt's id.
        val attempts = AttemptListAdapter(imageLoader, object : IAttemptItemCallback {
            override fun onAttachmentClick(id: AttachmentId) = mStore.accept(AttemptListAction.OpenAttachment(id))
            override fun onImageClick(id: AttachmentId) = mStore.accept(AttemptListAction.OpenImageGallery(id))
            override fun onEmployeeClick(id: EmployeeId) = mStore.accept(AttemptListAction.OpenPublicProfile(id))
            override fun onRateClick(id: AttemptId) = mStore.accept(AttemptListAction.OpenRateAttempt(id))
            override fun onExpandClick(id: AttemptId) = mStore.accept(AttemptListAction.ChangeAttemptExpandedState(id))
        })
        mDownloadingDialog = DownloadingDialog(requireContext())
        with(binding) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationOnClickListener { mStore.accept(AttemptListAction.Back) }
            // The header adapter goes first, so the assignment info sits above the attempts in one
            // scrolling list.
            recyclerView.adapter = ConcatAdapter(info, attempts)
        }
        mStore.state.onEachWithViewLifecycle { state ->
            binding.toolbar.title = state.assignmentName
            // listOfNotNull turns a missing header into an empty list, which removes the header
            // row. A present header becomes a one-item list.
            info.submitList(listOfNotNull(state.assignmentInfo))
            attempts.submitList(state.attempts)
            // The cancel lambda sends CancelOpenAttachment, so the store can stop the attachment
            // download whose progress the dialog shows.
            mDownloadingDialog?.update(state.downloadProgress) { mStore.accept(AttemptListAction.CancelOpenAttachment) }
            renderScreen(binding, state.screenType)
        }
        mStore.event.onEachWithViewLifecycle { event ->
            when (event) {
                // Network and server failures become short toasts. The screen content stays as it
                // is.
                AttemptListEvent.ShowNoInternetError -> toast(CoreResR.string.no_internet_connection)
                AttemptListEvent.ShowServerError -> toast(CoreResR.string.unknown_error)
            }
        }
    }

    override fun onDestroyView() {
        // The dialog gets null progress before the reference is dropped, and the next
        // onViewCreated creates a fresh one.
        mDownloadingDialog?.update(null)
        mDownloadingDialog = null
        super.onDestroyView()
    }

    /**
     * Only NO_INTERNET and SERVER_ERROR count as errors, and every other screen type shows the
     * list and hides the stub. For an error, the stub gets the matching state, with an image only
     * when the toggle is on, and its retry sends RefreshAll.
     */
    private fun renderScreen(binding: FragmentAttemptsListBinding, type: AttemptListState.ScreenType) {
        val isError = type == AttemptListState.ScreenType.NO_INTERNET || type == AttemptListState.ScreenType.SERVER_ERROR
        binding.recyclerView.isVisible = !isError
        binding.stubScrollView.isVisible = isError
        if (!isError) return
        val refresh = { mStore.accept(AttemptListAction.RefreshAll) }
        val isImageEnabled = emptyListImageFeatureToggle.isEnabled()
        binding.stubComponent.setState(
            if (type == AttemptListState.ScreenType.NO_INTERNET) StubScreenState.NoInternet(isImageEnabled, refresh)
            else StubScreenState.ServerError(isImageEnabled, refresh)
        )
    }

    /**
     * newInstance writes these argument keys and onCreate reads them. All three values travel as
     * strings and are wrapped in their id types only in onCreate.
     */
    companion object {
        private const val ARG_ASSIGNMENT_ID = "assignment_id"
        private const val ARG_ASSIGNMENT_NAME = "assignment_name"
        private const val ARG_ENROLLMENT_ID = "enrollment_id"

        fun newInstance(assignmentId: String, assignmentName: String, enrollmentId: String) = AttemptListFragment().apply {
            arguments = bundleOf(
                ARG_ASSIGNMENT_ID to assignmentId,
                ARG_ASSIGNMENT_NAME to assignmentName,
                ARG_ENROLLMENT_ID to enrollmentId,
            )
        }
    }
}
