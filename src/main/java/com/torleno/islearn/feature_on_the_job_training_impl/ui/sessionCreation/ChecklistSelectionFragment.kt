/*
 * Shows the checklists from the shared session-creation store with a search field, and sends
 * actions for the back button, row taps, search text and next. A single subscription to the
 * state's checklists redraws the list, the "nothing found" text, whether next is enabled, and the
 * loading or error screen. It follows the same rules as BaseEmployeeSelectionFragment, with the
 * list-type rendering written inline.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_on_the_job_training_impl.R
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.FragmentChecklistSelectionBinding
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationAction
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.adapter.ChecklistSelectionAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.torleno.islearn.coreui.R as CoreUiR

/**
 * The step that picks the session's checklist, searched by name.
 */
internal class ChecklistSelectionFragment : BaseFragment(R.layout.fragment_checklist_selection) {

    private val mBinding by viewBindings(FragmentChecklistSelectionBinding::bind)
    private val mStore by sessionCreationStore()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        mBinding.toolbar.setNavigationOnClickListener { mStore.accept(SessionCreationAction.Back) }
        // The adapter's tap value goes straight into SelectChecklist, with no mapping step as in
        // the employee steps.
        val adapter = ChecklistSelectionAdapter { mStore.accept(SessionCreationAction.SelectChecklist(it)) }
        mBinding.recyclerView.adapter = adapter
        // Sends the whole query on each change; a null Editable becomes an empty string.
        mBinding.searchView.doAfterTextChanged { mStore.accept(SessionCreationAction.Search(it?.toString().orEmpty())) }
        mBinding.nextButton.setOnClickListener { mStore.accept(SessionCreationAction.Next) }
        // Redraws only when the checklists part of the state changes.
        mStore.state.map { it.checklists }.distinctUntilChanged().onEachWithViewLifecycle { list ->
            adapter.submitList(list.items)
            val isContent = list.type == SessionCreationState.ListType.CONTENT
            // The "nothing found" text shows only when content has loaded and the list is empty;
            // for example, LOADING with no items shows the empty screen instead.
            mBinding.emptySearchText.isVisible = isContent && list.items.isEmpty()
            // Next is enabled once a checklist id is selected in the state.
            mBinding.nextButton.isEnabled = list.selectedId != null
            mBinding.emptyScreenView.isVisible = !isContent
            // Retry callback for the error states; it sends Refresh to the store.
            val refresh = { mStore.accept(SessionCreationAction.Refresh) }
            when (list.type) {
                SessionCreationState.ListType.LOADING -> mBinding.emptyScreenView.setLoadingState()
                SessionCreationState.ListType.NO_CONNECTION -> mBinding.emptyScreenView.setNoInternetState(true, refresh)
                SessionCreationState.ListType.SERVER_ERROR -> mBinding.emptyScreenView.setServerErrorState(true, refresh)
                SessionCreationState.ListType.CONTENT -> Unit
            }
        }
    }
}
