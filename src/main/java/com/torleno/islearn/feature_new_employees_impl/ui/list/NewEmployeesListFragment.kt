/*
 * Shows one department's list of new employees from a store shared across the activity, and keeps
 * where that list was scrolled. newInstance puts the department's id into the arguments, and
 * departmentId reads it back. onViewCreated feeds that department's list state into the adapter
 * and scrolls to its saved position on the first fill. onPause sends the first visible position
 * back to the store.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_new_employees_impl.R
import com.torleno.islearn.feature_new_employees_impl.di.INewEmployeesComponent
import com.torleno.islearn.feature_new_employees_impl.domain.DepartmentId
import com.torleno.islearn.feature_new_employees_impl.presentation.NewEmployeesAction
import com.torleno.islearn.feature_new_employees_impl.presentation.NewEmployeesStore
import com.torleno.islearn.feature_new_employees_impl.ui.list.adapter.NewEmployeesAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * One department's new employees; an employee opens the gallery at their card.
 */
class NewEmployeesListFragment : BaseFragment(R.layout.fragment_new_employees_template) {

    /**
     * Scoped to the activity, so every department list shown in it shares one store.
     */
    private val mStore: NewEmployeesStore by activityViewModels { INewEmployeesComponent.get().viewModelFactory }

    /**
     * Read from the arguments on each access; a missing argument gives an id with an empty value.
     */
    private val departmentId get() = DepartmentId(requireArguments().getString(DEPARTMENT_ID_ARG).orEmpty())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(requireContext())
        val adapter = NewEmployeesAdapter(GlideImageLoader.fromContext(requireContext())) {
            mStore.accept(NewEmployeesAction.OpenEmployeeInGallery(it))
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // States with no entry for this department are skipped, and an equal list state arriving
        // again is not resubmitted.
        mStore.state.mapNotNull { it.listStates[departmentId] }.distinctUntilChanged().onEachWithViewLifecycle { list ->
            val isFirst = adapter.itemCount == 0
            adapter.submitList(list.items) {
                // Runs after the submitted items are committed, so the saved position exists in
                // the list. It applies only when the adapter was empty before this submission.
                if (isFirst) layoutManager.scrollToPosition(list.position)
            }
        }
    }

    override fun onPause() {
        val position = (view?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager as? LinearLayoutManager)
            ?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        // NO_POSITION comes back when the view or layout manager is gone or no item is shown, and
        // then nothing is saved. For example, with item 12 at the top, SaveListPosition(12,
        // departmentId) is sent.
        if (position != RecyclerView.NO_POSITION) {
            mStore.accept(NewEmployeesAction.SaveListPosition(position, departmentId))
        }
        super.onPause()
    }

    companion object {
        private const val DEPARTMENT_ID_ARG = "DEPARTMENT_ID_ARG"

        fun newInstance(departmentId: DepartmentId) = NewEmployeesListFragment().apply {
            arguments = bundleOf(DEPARTMENT_ID_ARG to departmentId.value)
        }
    }
}
