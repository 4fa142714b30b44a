/*
 * Shows the learner's courses, tracks and trainings from the shared LearnerViewModel. A tap opens
 * a course or training sheet, or hands a track to the view model. The filter bottom sheet only
 * edits a draft in the view model. Section rows and the catalog toggle change the draft, apply
 * commits it through onApplyFilter, and cancelling calls onCancelFilter. mFilterDialog and
 * mFilterBinding hold the open sheet. renderFilter reads them, both from the state observer and
 * when the sheet opens, and draws only while a dialog is held.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.R
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.FragmentLearnerContentBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.FragmentLearnerContentFilterBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.LearnerContentFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.LearningSection
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerViewModel
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.course.CourseInfoBottomSheetDialog
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.course.asCourseInfoState
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.StatusStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.trainings.TrainingInfoBottomSheetDialog
import org.threeten.bp.ZonedDateTime

/**
 * The learning tab of a learner's card: their courses, tracks and trainings of the chosen section
 * (enrolled, completed or trainings), with or without what they took from the catalog.
 */
class LearnerContentFragment : BaseFragment(R.layout.fragment_learner_content) {

    private val mBinding by viewBindings(FragmentLearnerContentBinding::bind)
    /**
     * Parent-owned, so the content, filter draft and refresh state are shared with the other tabs
     * of the card.
     */
    private val mViewModel: LearnerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ISupervisorDashboardComponent.get().getViewModelFactory() },
    )
    /**
     * Non-null only while the filter sheet is up. The dismiss listener and onDestroyView reset it,
     * and renderFilter uses it as its gate.
     */
    private var mFilterDialog: BottomSheetDialog? = null

    /**
     * Read from the arguments on each access, so the fragment must be created through newInstance,
     * or this access fails.
     */
    private val learner: EmployeeInfo
        get() = requireArguments().getSerializable(LEARNER_KEY) as EmployeeInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the application context, so the mapper does not hold the fragment's Activity.
        val statusMapper = StatusStringMapper(requireContext().applicationContext)
        val adapter = LearnerContentAdapter(::onContentClick)
        mBinding.recyclerViewLearningContent.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerViewLearningContent.adapter = adapter
        mBinding.refresher.setOnRefreshListener { mViewModel.onRefresh() }
        mBinding.filter.setOnClickListener { showFilter() }
        // Each state rebuilds the list and syncs the refresher, the empty view and any open filter
        // sheet.
        mViewModel.state.viewObserveWith { state ->
            adapter.submitList(state.details.content.map(statusMapper, requireContext()))
            mBinding.refresher.isRefreshing = state.isRefreshing
            // An empty list before the first load completes does not show the empty view. For
            // example, isFirstLoadComplete false with isContentEmpty true keeps it hidden.
            mBinding.emptyView.isVisible = state.isFirstLoadComplete && state.isContentEmpty
            renderFilter(state.filterDraft)
        }
    }

    /**
     * The dismiss listener is detached first, so dismissing here runs no callback. The field is
     * then cleared directly, and renderFilter stops drawing into the old sheet.
     */
    override fun onDestroyView() {
        mFilterDialog?.setOnDismissListener(null)
        mFilterDialog?.dismiss()
        mFilterDialog = null
        super.onDestroyView()
    }

    /**
     * A course and a training open their info sheets with showLearnerInfo and needShowLearner set
     * to false, since the learner is already the card's subject. A course also passes the current
     * time. A track is handed to the view model.
     */
    private fun onContentClick(content: LearnerContent) {
        when (content) {
            is LearnerContent.Course -> CourseInfoBottomSheetDialog.newInstance(
                content.value.asCourseInfoState(learner, ZonedDateTime.now(), showLearnerInfo = false)
            ).show(childFragmentManager, CourseInfoBottomSheetDialog.TAG)
            is LearnerContent.Training -> TrainingInfoBottomSheetDialog.newInstance(
                training = content.value,
                learner = learner,
                needShowLearner = false,
            ).show(childFragmentManager, TrainingInfoBottomSheetDialog.TAG)
            is LearnerContent.LearningTrack -> mViewModel.openLearningTrack(content.value)
        }
    }

    /**
     * Inflates a new sheet layout on every open. Both the catalog row and its switch call the same
     * toggle.
     */
    private fun showFilter() {
        val binding = FragmentLearnerContentFilterBinding.inflate(LayoutInflater.from(requireContext()))
        binding.enrolledFilter.setOnClickListener { mViewModel.onChangeFilter(LearningSection.ENROLLED) }
        binding.completedFilter.setOnClickListener { mViewModel.onChangeFilter(LearningSection.COMPLETED) }
        binding.trainingFilter.setOnClickListener { mViewModel.onChangeFilter(LearningSection.TRAININGS) }
        binding.showCatalogFilter.setOnClickListener { mViewModel.onChangeCatalogCourseEnabledState() }
        binding.showCatalogFilterSwitch.setOnClickListener { mViewModel.onChangeCatalogCourseEnabledState() }
        // Closing cancels rather than dismisses, so the cancel listener discards the draft through
        // onCancelFilter.
        binding.closeFilterButton.setOnClickListener { mFilterDialog?.cancel() }
        // The cancel listener is removed before dismissing, so applying never reaches
        // onCancelFilter.
        binding.applyFilterButton.setOnClickListener {
            mViewModel.onApplyFilter()
            mFilterDialog?.setOnCancelListener(null)
            mFilterDialog?.dismiss()
        }
        mFilterDialog = BottomSheetDialog(requireContext()).apply {
            setContentView(binding.root)
            setOnCancelListener { mViewModel.onCancelFilter() }
            // Clears the field however the sheet goes away, so later state updates skip
            // renderFilter.
            setOnDismissListener { mFilterDialog = null }
            show()
        }
        // Stored after mFilterDialog is set, then drawn at once from the current draft, so the
        // sheet is filled before any new state arrives.
        mFilterBinding = binding
        renderFilter(mViewModel.CurrentState.filterDraft)
    }

    /**
     * Keeps the last inflated sheet binding after dismissal. renderFilter ignores it once
     * mFilterDialog is null, and the next showFilter replaces it.
     */
    private var mFilterBinding: FragmentLearnerContentFilterBinding? = null

    private fun renderFilter(filter: LearnerContentFilter) {
        // Draws only when both a binding and an open dialog exist. Otherwise it returns without
        // touching views.
        val binding = mFilterBinding?.takeIf { mFilterDialog != null } ?: return
        // Exactly one check icon matches the draft's section. For example, TRAININGS shows only
        // trainingIcon and also hides the catalog row below.
        binding.enrolledIcon.isVisible = filter.learningSection == LearningSection.ENROLLED
        binding.completedIcon.isVisible = filter.learningSection == LearningSection.COMPLETED
        binding.trainingIcon.isVisible = filter.learningSection == LearningSection.TRAININGS
        binding.showCatalogFilter.isVisible = filter.learningSection != LearningSection.TRAININGS
        binding.showCatalogFilterSwitch.isChecked = filter.isCatalogContentEnabled
    }

    companion object {
        private const val LEARNER_KEY = "learner"

        /**
         * The learner is stored as a Serializable under LEARNER_KEY. The learner getter reads it
         * back with the same key.
         */
        fun newInstance(learner: EmployeeInfo) = LearnerContentFragment().apply {
            arguments = bundleOf(LEARNER_KEY to learner)
        }
    }
}
