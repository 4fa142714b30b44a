/*
 * Screen of an employee's competency appraisal driven by CompetencyAppraisalViewModel, which owns
 * all state. onCreate passes the employee id from the arguments to the view model once; render
 * maps each state onto the preloader, error, info and list views and opens the sessions sheet when
 * a flag asks for it. Button and adapter clicks go straight to the view model, and failed later
 * requests come back as ShowError events shown as toasts.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.ui.competencyAppraisal

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_competency_appraisal_impl.R
import com.torleno.islearn.feature_competency_appraisal_impl.databinding.FragmentCompetencyAppraisalBinding
import com.torleno.islearn.feature_competency_appraisal_impl.di.ICompetencyAppraisalComponent
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalEvent
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalState
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalViewModel
import com.torleno.islearn.feature_competency_appraisal_impl.ui.competencyAppraisal.adapter.CompetencyAppraisalAdapter
import com.torleno.islearn.feature_competency_appraisal_impl.ui.completedSessions.CompletedSessionsFragment

/**
 * An employee's competencies as the supervisor sees them: the radar of the chosen completed
 * appraisal session, a picker of the sessions, and the detailed and comparison reports.
 */
internal class CompetencyAppraisalFragment : BaseFragment(R.layout.fragment_competency_appraisal) {

    private val mBinding: FragmentCompetencyAppraisalBinding by viewBindings()

    /**
     * Scoped to this fragment; CompletedSessionsFragment asks its parent for it, so both read the
     * same state.
     */
    private val mViewModel: CompetencyAppraisalViewModel by viewModels {
        ICompetencyAppraisalComponent.get().viewModelFactory
    }

    /**
     * Lazy, so one adapter lives as long as the fragment and keeps its list across view
     * recreations.
     */
    private val mAdapter by lazy { CompetencyAppraisalAdapter(onSessionsOpen = { mViewModel.openCompletedSessions() }) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty id means init has not run yet; a recreated fragment gets the same view model
        // back and skips it. A missing argument becomes an empty id.
        if (mViewModel.CurrentState.employeeId.value.isEmpty()) {
            mViewModel.init(EmployeeId(requireArguments().getString(ARG_EMPLOYEE_ID).orEmpty()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.items.adapter = mAdapter
        mBinding.errorButton.setOnClickListener { mViewModel.refresh() }
        mBinding.detailReportButton.setOnClickListener { mViewModel.openDetailsReport() }
        mBinding.appraisalComparisonButton.setOnClickListener { mViewModel.openCompletedSessionsToCompare() }
        mViewModel.state.viewObserveWith(::render)
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is CompetencyAppraisalEvent.ShowError -> toast(
                    if (event.errorType == ApiResult.ErrorType.NoInternet) CoreResR.string.no_internet_connection
                    else CoreResR.string.server_error
                )
            }
        }
    }

    private fun render(state: CompetencyAppraisalState) = with(mBinding) {
        val type = state.type
        preloader.isVisible = type == CompetencyAppraisalState.Type.PRELOADING
        errorGroup.isVisible = type == CompetencyAppraisalState.Type.NO_INTERNET || type == CompetencyAppraisalState.Type.SERVER_ERROR
        // The text is set even while the error group is hidden: NO_INTERNET gets the no-internet
        // text, every other type, SERVER_ERROR included, the server-error text.
        errorText.setText(
            if (type == CompetencyAppraisalState.Type.NO_INTERNET) CoreResR.string.no_internet_connection
            else CoreResR.string.server_error
        )
        infoGroup.isVisible = type == CompetencyAppraisalState.Type.NO_COMPLETED_SESSIONS
        // The list and footer follow only whether there are items, not the type.
        val hasSessions = state.items.isNotEmpty()
        items.isVisible = hasSessions
        footer.isVisible = hasSessions
        appraisalComparisonButton.isVisible = state.isFeatureAppraisalComparisonEnabled
        mAdapter.submitList(state.items)

        // A new sheet is shown only if none is attached under TAG, so repeated states, or a sheet
        // the fragment manager restored after recreation, never give two. Closing is left to the
        // sheet, which dismisses itself once both flags are false.
        val sheet = childFragmentManager.findFragmentByTag(CompletedSessionsFragment.TAG)
        val isSheetOpened = state.isCompletedSessionOpened || state.isCompletedSessionsToCompareOpened
        if (isSheetOpened && sheet == null) {
            CompletedSessionsFragment().show(childFragmentManager, CompletedSessionsFragment.TAG)
        }
    }

    companion object {
        private const val ARG_EMPLOYEE_ID = "ARG_EMPLOYEE_ID"

        /**
         * The id goes into the arguments so the fragment can read it again after being recreated.
         */
        fun newInstance(employeeId: String) = CompetencyAppraisalFragment().apply {
            arguments = bundleOf(ARG_EMPLOYEE_ID to employeeId)
        }
    }
}
