/*
 * Shows one learning track for a learner, using its own view model built from the fragment's
 * arguments. The back press and the toolbar arrow both go to mViewModel.back. Pull-to-refresh and
 * the try-again button both call fetch. Each state sets the toolbar, shows either the error layout
 * or the list, and picks the error text. The list comes from asItems, which flattens the track's
 * stages into title and course rows. Error events arrive separately and are shown as toasts.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learningTrack

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.corecontentui.ContentItemIconType
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.R
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.FragmentLearnerLearningTrackBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.viewModel
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.LearningTrackSummary
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.isCompletedContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.LearningTrackCourse
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learningTrack.LearningTrackEvent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learningTrack.LearningTrackState
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.common.UIMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.course.CourseInfoBottomSheetDialog
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.course.asCourseStateInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learningTrack.adapter.CourseItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learningTrack.adapter.LearningTrackContentAdapter
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learningTrack.adapter.LearningTrackItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learningTrack.adapter.StageItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.StatusStringMapper
import org.threeten.bp.ZonedDateTime

/**
 * A learner's learning track: its stages and their courses with each course's status and due
 * date; a course opens its sheet.
 */
class LearnerLearningTrackFragment : BaseFragment(R.layout.fragment_learner_learning_track) {

    private val mBinding by viewBindings(FragmentLearnerLearningTrackBinding::bind)
    /**
     * The view model's inputs are lambdas that read the summary, the learner and the show-learner
     * flag from the arguments set in newInstance.
     */
    private val mViewModel by viewModel(
        getSummary = { requireArguments().getSerializable(SUMMARY_KEY) as LearningTrackSummary },
        getLearnerInfo = { learner },
        showLearnerInfo = { requireArguments().getBoolean(SHOW_LEARNER_KEY) },
    )

    private val learner: EmployeeInfo
        get() = requireArguments().getSerializable(LEARNER_KEY) as EmployeeInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A system back press goes through the view model, the same path as the toolbar arrow.
        setOnBackPressedListener { mViewModel.back() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val statusMapper = StatusStringMapper(requireContext().applicationContext)
        val adapter = LearningTrackContentAdapter(::openCourse)
        with(mBinding) {
            toolbar.setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
            toolbar.setNavigationOnClickListener { mViewModel.back() }
            contentList.layoutManager = LinearLayoutManager(requireContext())
            contentList.adapter = adapter
            refresher.setOnRefreshListener { mViewModel.fetch() }
            tryAgainButton.setOnClickListener { mViewModel.fetch() }
        }
        mViewModel.state.viewObserveWith { state ->
            mBinding.toolbar.title = state.learningTrack.title
            // When showLearnerInfo is false, takeIf gives null and the toolbar shows no subtitle.
            mBinding.toolbar.subtitle = learner.name.takeIf { state.showLearnerInfo }
            mBinding.refresher.isRefreshing = state.isRefreshing
            // Any type other than NO_ERROR shows the error layout, and the list is visible exactly
            // when that layout is hidden.
            mBinding.errorLayout.isVisible = state.type != LearningTrackState.Type.NO_ERROR
            mBinding.contentList.isVisible = !mBinding.errorLayout.isVisible
            // NO_INTERNET picks the no-connection text, and every other error type picks the
            // server text. The text is set even while the layout is hidden.
            mBinding.errorText.setText(
                if (state.type == LearningTrackState.Type.NO_INTERNET) com.torleno.islearn.coreres.R.string.no_internet_connection
                else com.torleno.islearn.coreres.R.string.no_connection_to_server
            )
            adapter.submitList(state.asItems(statusMapper))
        }
        // Only ShowErrorToast is handled here; other events are ignored. NoInternet maps to the
        // no-connection message and any other error type to the server message.
        mViewModel.event.viewObserveWith { event ->
            if (event is LearningTrackEvent.ShowErrorToast) {
                toast(
                    getString(
                        if (event.errorType == ApiResult.ErrorType.NoInternet) com.torleno.islearn.coreres.R.string.no_internet_connection
                        else com.torleno.islearn.coreres.R.string.no_connection_to_server
                    )
                )
            }
        }
    }

    private fun openCourse(course: LearningTrackCourse) {
        // The sheet is built from the track's course data together with the learner from the
        // arguments.
        CourseInfoBottomSheetDialog.newInstance(course.asCourseStateInfo(learner))
            .show(childFragmentManager, CourseInfoBottomSheetDialog.TAG)
    }

    /**
     * Stages a learner sees by name come with their title; the built-in one lists its courses only.
     * The last course of each stage draws no line under it.
     */
    private fun LearningTrackState.asItems(statusMapper: StatusStringMapper): List<LearningTrackItem> {
        // The time is taken once, so every course's restriction status is measured against the
        // same moment.
        val now = ZonedDateTime.now()
        return learningTrack.stages.flatMap { stage ->
            val title = listOfNotNull(StageItem(stage.title).takeIf { !stage.builtIn })
            title + stage.courses.mapIndexed { index, course ->
                CourseItem(
                    title = course.title,
                    status = statusMapper.map(course.status, course.statusDescription),
                    iconType = ContentItemIconType.COURSE,
                    restrictionStatus = UIMapper.mapRestrictionsStatus(
                        dueDate = course.dueDate,
                        isLocked = !course.available,
                        currentDate = now,
                        context = requireContext(),
                        accessDate = course.accessDate,
                        isCompleted = course.status.isCompletedContent(),
                        status = course.status,
                    ),
                    learningTrackCourse = course,
                    isSeparatorInVisible = index == stage.courses.lastIndex,
                )
            }
        }
    }

    companion object {
        private const val SUMMARY_KEY = "summary"
        private const val LEARNER_KEY = "learner"
        private const val SHOW_LEARNER_KEY = "show_learner"

        fun newInstance(
            learningTrackSummary: LearningTrackSummary,
            learnerInfo: EmployeeInfo,
            showLearnerInfo: Boolean,
        ) = LearnerLearningTrackFragment().apply {
            // The keys here must match the ones read by the learner getter and the view model
            // lambdas.
            arguments = bundleOf(
                SUMMARY_KEY to learningTrackSummary,
                LEARNER_KEY to learnerInfo,
                SHOW_LEARNER_KEY to showLearnerInfo,
            )
        }
    }
}
