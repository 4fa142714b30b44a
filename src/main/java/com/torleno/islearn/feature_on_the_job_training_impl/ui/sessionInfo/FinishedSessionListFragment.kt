/*
 * Lists the employee's finished sessions, taken from sessionInfoState in the store that
 * onTheJobTrainingStore returns. The list is redrawn only when the finished-sessions state
 * changes. A tap on a row's report sends OpenReport. The EMPTY type shows the empty screen, while
 * the adapter still receives whatever items the state holds.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_on_the_job_training_impl.R
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.FragmentFinishedSessionsListBinding
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.Action
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.FinishedSessionsListState
import com.torleno.islearn.feature_on_the_job_training_impl.ui.onTheJobTrainingStore
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter.FinishedSessionsAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The employee's finished sessions on the checklist, each with its result, feedback and report.
 */
internal class FinishedSessionListFragment : BaseFragment(R.layout.fragment_finished_sessions_list) {

    private val mBinding by viewBindings(FragmentFinishedSessionsListBinding::bind)
    private val mStore by onTheJobTrainingStore()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter reports a wrapped value; only its value is passed into OpenReport.
        val adapter = FinishedSessionsAdapter { mStore.accept(Action.SessionInfo.OpenReport(it.value)) }
        mBinding.finishedSessionsList.adapter = adapter
        mStore.state.map { it.sessionInfoState.finishedSessionsListState }.distinctUntilChanged().onEachWithViewLifecycle { list ->
            mBinding.emptyScreen.isVisible = list.type == FinishedSessionsListState.ListType.EMPTY
            adapter.submitList(list.items)
        }
    }
}
