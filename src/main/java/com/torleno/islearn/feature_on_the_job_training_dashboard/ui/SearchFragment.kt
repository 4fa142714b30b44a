/*
 * Shows the dashboard search as a full-screen dialog over DashboardFragment. It reuses the
 * dashboard layout with the search row shown and the floating buttons and pull-to-refresh turned
 * off. Typing, the cancel button and dismissing the dialog all become Search actions on the store
 * shared with the parent. The results in searchState feed an adapter whose callbacks go to that
 * parent. The parent opens and closes this dialog from searchState.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.IDashboardAdapterFactory
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.IOnTheJobTrainingDashboardComponent
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.Action
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.FragmentBaseDashboardBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The search over the whole team, over the dashboard: its field and what it found, whose rows act
 * as the dashboard's own.
 */
class SearchFragment : DialogFragment() {

    @Inject
    internal lateinit var adapterFactory: IDashboardAdapterFactory

    private val mStore by onTheJobTrainingDashboardStore()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IOnTheJobTrainingDashboardComponent.get().inject(this)
        // The style must be set before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBaseDashboardBinding.inflate(inflater, container, false)
        // The cast requires this dialog to live in DashboardFragment's child manager, and it
        // throws anywhere else. Row taps thus reach the dashboard's own callback methods.
        val adapter = adapterFactory.create(requireParentFragment() as DashboardFragment)
        binding.recyclerView.adapter = adapter
        binding.searchFragmentContainer.isVisible = true
        binding.floatingButtonsLayout.root.isVisible = false
        binding.refresher.isEnabled = false
        // Every edit sends the full current text, and a null Editable becomes an empty query.
        binding.search.doAfterTextChanged { mStore.accept(Action.Search.ChangeQuery(it?.toString().orEmpty())) }
        binding.cancel.setOnClickListener { mStore.accept(Action.Search.Cancel) }
        // filterNotNull keeps the last results on screen while the search closes. The collection
        // runs on the fragment's lifecycleScope, not the view's, so it ends when the fragment is
        // destroyed.
        mStore.state.map { it.searchState?.items }.filterNotNull().distinctUntilChanged()
            .onEach(adapter::submitList)
            .launchIn(lifecycleScope)
        return binding.root
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        // Cancelling from back press or an outside tap clears the search in the store, so
        // searchState and this dialog stay in step.
        mStore.accept(Action.Search.Cancel)
    }

    companion object {
        const val TAG = "on_the_job_training_search"

        fun newInstance() = SearchFragment()
    }
}
