/*
 * One page of the session list, subclassed once per tab. Each subclass picks a tab key and an
 * empty-state text. The base class reads that tab's list from the store's state and shows it in a
 * pull-to-refresh list, or swaps in a pull-to-refresh empty screen, and sends Refresh or
 * OpenSession actions to the store. The refreshing flag is read from listState, not from the tab's
 * own list, so every tab shows the same refresh state.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_on_the_job_training_impl.R
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.FragmentSessionListTemplateBinding
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.Action
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListState
import com.torleno.islearn.feature_on_the_job_training_impl.ui.onTheJobTrainingStore
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList.adapter.SessionListAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.torleno.islearn.feature_on_the_job_training_res.R as TrainingR

/**
 * A tab of the session list: the sessions of its [tab], pulled down to load them again.
 */
abstract class FragmentSessionListTemplate : BaseFragment(R.layout.fragment_session_list_template) {

    protected abstract val tab: SessionListState.Tab
    /**
     * A string resource id, shown on the empty screen.
     */
    protected abstract val emptyText: Int

    private val mBinding by viewBindings(FragmentSessionListTemplateBinding::bind)
    private val mStore by onTheJobTrainingStore()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Whatever the adapter passes on a click is sent on as OpenSession.
        val adapter = SessionListAdapter(GlideImageLoader.fromContext(requireContext())) {
            mStore.accept(Action.SessionList.OpenSession(it))
        }
        mBinding.recyclerView.adapter = adapter
        mBinding.refresher.setOnRefreshListener { mStore.accept(Action.SessionList.Refresh) }
        // Both refreshers send the same Refresh action, so pulling either the list or the empty
        // screen reloads.
        mBinding.emptyRefresher.setOnRefreshListener { mStore.accept(Action.SessionList.Refresh) }
        mBinding.emptyScreen.setText(emptyText)
        // The map may hold no entry for this tab. Then list is null, the EMPTY check is false, the
        // list refresher stays visible, and the adapter gets an empty list.
        mStore.state.map { it.listState.listStates[tab] }.distinctUntilChanged().onEachWithViewLifecycle { list ->
            val isEmpty = list?.type == SessionListState.ListState.Type.EMPTY
            mBinding.refresher.isVisible = !isEmpty
            mBinding.emptyRefresher.isVisible = isEmpty
            adapter.submitList(list?.items.orEmpty())
        }
        mStore.state.map { it.listState.isRefreshing }.distinctUntilChanged().onEachWithViewLifecycle {
            mBinding.refresher.isRefreshing = it
            mBinding.emptyRefresher.isRefreshing = it
        }
    }

    class Employee : FragmentSessionListTemplate() {
        override val tab = SessionListState.Tab.USER_AS_EMPLOYEE
        override val emptyText = TrainingR.string.on_the_job_training_employee_tab_empty_state
    }

    class Reviewer : FragmentSessionListTemplate() {
        override val tab = SessionListState.Tab.USER_AS_REVIEWER
        override val emptyText = TrainingR.string.on_the_job_training_reviewer_tab_empty_state
    }
}
