/*
 * Bottom sheet listing completed sessions; a tap calls selectSession on the view model shared with
 * its parent. The sheet follows that view model's two flags: it closes when neither is set, takes
 * its title from which is set, and on dismissal clears them through hideCompletedSessions.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.ui.completedSessions

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreui.ui.fragments.BaseBottomSheetDialogFragment
import com.torleno.islearn.feature_competency_appraisal_impl.R
import com.torleno.islearn.feature_competency_appraisal_impl.databinding.FragmentCompletedSessionsBinding
import com.torleno.islearn.feature_competency_appraisal_impl.di.ICompetencyAppraisalComponent
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalViewModel
import com.torleno.islearn.feature_competency_appraisal_impl.ui.completedSessions.adapter.CompletedSessionAdapter

/**
 * The completed sessions of the employee, over the competencies tab: one to show, or, when
 * comparing, the one to compare the shown session with. It shares the tab's view model.
 */
internal class CompletedSessionsFragment : BaseBottomSheetDialogFragment() {

    /**
     * ownerProducer makes this the parent fragment's instance instead of a new one;
     * requireParentFragment throws if the sheet is not shown by a fragment.
     */
    private val mViewModel: CompetencyAppraisalViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ICompetencyAppraisalComponent.get().viewModelFactory },
    )

    private val mAdapter by lazy { CompletedSessionAdapter(selectSession = { mViewModel.selectSession(it) }) }

    override fun getLayoutRes() = R.layout.fragment_completed_sessions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCompletedSessionsBinding.bind(view)
        binding.sessions.adapter = mAdapter
        binding.close.setOnClickListener { dismiss() }
        mViewModel.state.viewObserveWith { state ->
            if (!state.isCompletedSessionOpened && !state.isCompletedSessionsToCompareOpened) {
                // Allowing state loss keeps the dismissal from throwing when the state arrives
                // after the fragment's state was saved.
                dismissAllowingStateLoss()
                return@viewObserveWith
            }
            binding.title.setText(
                if (state.isCompletedSessionsToCompareOpened) R.string.session_comparison else R.string.select_session
            )
            mAdapter.submitList(state.sessions)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // On rotation the dialog is dismissed and rebuilt, so the flags are kept then; any other
        // dismissal clears them.
        if (activity?.isChangingConfigurations != true) mViewModel.hideCompletedSessions()
    }

    companion object {
        const val TAG = "CompletedSessionsFragment"
    }
}
