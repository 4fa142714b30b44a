/*
 * Shows one learner's on-the-job training sessions, driven by a LearnerSessionsStore view model.
 * The employee id from the arguments initializes the store once. The view then collects four
 * slices of state (shown sessions, sort type, filter and screen type), and every tap is sent back
 * as a LearnerAction. Sort and filter are picked in single-choice dialogs built from the store's
 * current state.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.learner

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_on_the_job_training_dashboard.R
import com.torleno.islearn.feature_on_the_job_training_dashboard.databinding.FragmentLearnerOnTheJobTrainingBinding
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.IOnTheJobTrainingDashboardComponent
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.LearnerAction
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.LearnerSessionsState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.LearnerSessionsStore
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.torleno.islearn.feature_on_the_job_training_res.R as TrainingR

/**
 * The on-the-job training tab of a learner's card: the learner's sessions, sorted and filtered by
 * checklist; a session opens its info or its report.
 */
class LearnerFragment : BaseFragment(R.layout.fragment_learner_on_the_job_training) {

    @Inject
    lateinit var filterItemMapper: FilterItemMapper

    private val mBinding by viewBindings(FragmentLearnerOnTheJobTrainingBinding::bind)
    /**
     * The store lives in this fragment's view model scope and so survives configuration changes,
     * which is why onCreate checks it before initializing.
     */
    private val mStore: LearnerSessionsStore by viewModels { IOnTheJobTrainingDashboardComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must precede onViewCreated, which reads filterItemMapper.
        IOnTheJobTrainingDashboardComponent.get().inject(this)
        // Init is sent only while the store has no employee, so a recreated fragment keeps the
        // loaded state; requireArguments fails if the fragment was created without arguments, so
        // create it through newInstance.
        if (mStore.currentState.employeeId == null) mStore.accept(LearnerAction.Init(EmployeeId(requireArguments().getString(ARG_EMPLOYEE_ID).orEmpty())))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping a session sends OpenSession; the store decides what opens.
        val adapter = SessionListAdapter { mStore.accept(LearnerAction.OpenSession(it)) }
        mBinding.sessionList.adapter = adapter
        mBinding.sortChooser.setOnClickListener { chooseSort() }
        mBinding.learningFilterItem.setOnClickListener { chooseFilter() }
        // distinctUntilChanged keeps an unchanged slice from being resubmitted, so the list and
        // texts update only when their part changes.
        mStore.state.map { it.shownSessions }.distinctUntilChanged().onEachWithViewLifecycle(adapter::submitList)
        mStore.state.map { it.sortState.sortType }.distinctUntilChanged().onEachWithViewLifecycle {
            mBinding.sortChooser.text = filterItemMapper.getSortString(it)
        }
        mStore.state.map { it.filter }.distinctUntilChanged().onEachWithViewLifecycle {
            mBinding.learningFilterItem.text = filterItemMapper.getFilterString(it)
        }
        mStore.state.map { it.screenType }.distinctUntilChanged().onEachWithViewLifecycle(::renderScreenType)
    }

    private fun renderScreenType(type: LearnerSessionsState.ScreenType) {
        // CONTENT shows the list, EMPTY shows the empty view, and every other type shows the error
        // group in the state chosen below.
        mBinding.sessionList.isVisible = type == LearnerSessionsState.ScreenType.CONTENT
        mBinding.emptyView.isVisible = type == LearnerSessionsState.ScreenType.EMPTY
        mBinding.errorGroup.isVisible = type != LearnerSessionsState.ScreenType.CONTENT && type != LearnerSessionsState.ScreenType.EMPTY
        val refresh = { mStore.accept(LearnerAction.Refresh) }
        when (type) {
            LearnerSessionsState.ScreenType.LOADING -> mBinding.errorGroup.setLoadingState()
            LearnerSessionsState.ScreenType.NO_CONNECTION -> mBinding.errorGroup.setNoInternetState(true, refresh)
            LearnerSessionsState.ScreenType.SERVER_ERROR -> mBinding.errorGroup.setServerErrorState(true, refresh)
            else -> Unit
        }
    }

    private fun chooseSort() {
        // The items are read once when the dialog opens; the checked row is the first selected
        // one, and an index of -1 leaves none checked.
        val items = mStore.currentState.sortState.sortTypeItems
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(items.map { filterItemMapper.getSortString(it.value) }.toTypedArray(), items.indexOfFirst { it.isSelected }) { dialog, which ->
                mStore.accept(LearnerAction.Sort(items[which].value))
                // The dialog closes right after a pick, with no confirm step.
                dialog.dismiss()
            }
            .show()
    }

    private fun chooseFilter() {
        // Filter options have the same shape as the sort items, a value plus isSelected, and are
        // read from the current state.
        val items = mStore.currentState.filters
        AlertDialog.Builder(requireContext())
            .setTitle(TrainingR.string.on_the_job_training_learner_filter_title)
            .setSingleChoiceItems(items.map { filterItemMapper.getFilterString(it.value) }.toTypedArray(), items.indexOfFirst { it.isSelected }) { dialog, which ->
                mStore.accept(LearnerAction.Filter(items[which].value))
                dialog.dismiss()
            }
            .show()
    }

    companion object {
        private const val ARG_EMPLOYEE_ID = "employeeId"

        /**
         * The id travels in the arguments bundle, so it is restored with the fragment.
         */
        fun newInstance(employeeId: String) = LearnerFragment().apply { arguments = bundleOf(ARG_EMPLOYEE_ID to employeeId) }
    }
}
