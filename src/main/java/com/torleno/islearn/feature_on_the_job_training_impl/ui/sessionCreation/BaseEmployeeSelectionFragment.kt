/*
 * Shows a list of employees that can be searched and turns the user's taps into actions for the
 * shared session-creation store. The two subclasses choose which list in the state to draw and
 * which action a tapped row sends. The back button, row taps, search text and the next button all
 * become store actions. Two state subscriptions redraw the list, the empty and error screens, and
 * the progress on the next button. The store comes from sessionCreationStore, which is scoped to
 * the parent fragment, so every step reads and changes the same state.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_on_the_job_training_impl.R
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.FragmentBaseEmployeeSelectionBinding
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationAction
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.items.EmployeeItem
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.adapter.EmployeeSelectionAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.feature_on_the_job_training_res.R as TrainingR

/**
 * A step that picks one person from a list searched by name: the employee or the observer.
 */
internal abstract class BaseEmployeeSelectionFragment : BaseFragment(R.layout.fragment_base_employee_selection) {

    /**
     * A string resource that onViewCreated sets on the title once; it is not redrawn from state.
     */
    protected abstract val titleRes: Int
    protected abstract val subtitleRes: Int
    /**
     * Picks the part of the state that this step draws; because its result passes through
     * distinctUntilChanged, the list is redrawn only when that part changes.
     */
    protected abstract fun SessionCreationState.list(): SessionCreationState.SelectionState<Employee, EmployeeId, EmployeeItem>
    /**
     * Builds the action sent with the id of a tapped row, so one base class can serve as both the
     * employee step and the reviewer step.
     */
    protected abstract fun select(id: EmployeeId): SessionCreationAction

    private val mBinding by viewBindings(FragmentBaseEmployeeSelectionBinding::bind)
    /**
     * Protected so that subclasses can reach it; it resolves to the store owned by the parent
     * fragment, not by this fragment.
     */
    protected val store by sessionCreationStore()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        mBinding.toolbar.setNavigationOnClickListener { store.accept(SessionCreationAction.Back) }
        mBinding.title.setText(titleRes)
        mBinding.subTitle.setText(subtitleRes)
        // A row tap only reports an id; this fragment's select turns that id into the right action
        // for this step.
        val adapter = EmployeeSelectionAdapter(GlideImageLoader.fromContext(requireContext())) { store.accept(select(it)) }
        mBinding.recyclerView.adapter = adapter
        // Every text change sends the whole current query, and a null Editable becomes an empty
        // string, so a cleared field sends Search("").
        mBinding.searchView.doAfterTextChanged { store.accept(SessionCreationAction.Search(it?.toString().orEmpty())) }
        mBinding.nextButton.setText(TrainingR.string.on_the_job_training_selection_next)
        mBinding.nextButton.setOnClickListener { store.accept(SessionCreationAction.Next) }
        // Values equal to the previous one are skipped, so a state change in another step does not
        // resubmit this list.
        store.state.map { it.list() }.distinctUntilChanged().onEachWithViewLifecycle { list ->
            adapter.submitList(list.items)
            // The "nothing found" text appears only for loaded content with no items; an empty
            // list while loading or on an error is covered by emptyScreenView instead.
            mBinding.emptySearchText.isVisible = list.type == SessionCreationState.ListType.CONTENT && list.items.isEmpty()
            // Next stays disabled until the state holds a selected id, whatever the search is
            // showing.
            mBinding.nextButton.isEnabled = list.selectedId != null
            renderType(list.type)
        }
        // While loading, the progress takes the next button's place; isInvisible keeps the
        // button's space in the layout, so the layout does not shift.
        store.state.map { it.isLoading }.distinctUntilChanged().onEachWithViewLifecycle {
            mBinding.buttonProgress.isVisible = it
            mBinding.nextButton.isInvisible = it
        }
    }

    private fun renderType(type: SessionCreationState.ListType) {
        // The empty screen covers every type except CONTENT; the when block below then chooses
        // which of its states to show.
        mBinding.emptyScreenView.isVisible = type != SessionCreationState.ListType.CONTENT
        // Both error states get the same retry, which sends Refresh to the store.
        val refresh = { store.accept(SessionCreationAction.Refresh) }
        when (type) {
            SessionCreationState.ListType.LOADING -> mBinding.emptyScreenView.setLoadingState()
            SessionCreationState.ListType.NO_CONNECTION -> mBinding.emptyScreenView.setNoInternetState(true, refresh)
            SessionCreationState.ListType.SERVER_ERROR -> mBinding.emptyScreenView.setServerErrorState(true, refresh)
            // Nothing to set for CONTENT, because the empty screen has already been hidden above.
            SessionCreationState.ListType.CONTENT -> Unit
        }
    }
}

/**
 * The employee step: it draws the state's employees list and sends SelectEmployee for a tap.
 */
internal class EmployeeSelectionFragment : BaseEmployeeSelectionFragment() {
    override val titleRes = TrainingR.string.on_the_job_training_selection_employee_title
    override val subtitleRes = TrainingR.string.on_the_job_training_selection_employee_subtitle
    override fun SessionCreationState.list() = employees
    override fun select(id: EmployeeId) = SessionCreationAction.SelectEmployee(id)
}

/**
 * The reviewer step: it draws the state's reviewers list and sends SelectReviewer for a tap.
 */
internal class ReviewerSelectionFragment : BaseEmployeeSelectionFragment() {
    override val titleRes = TrainingR.string.on_the_job_training_selection_reviewer_title
    override val subtitleRes = TrainingR.string.on_the_job_training_selection_reviewer_subtitle
    override fun SessionCreationState.list() = reviewers
    override fun select(id: EmployeeId) = SessionCreationAction.SelectReviewer(id)
}
