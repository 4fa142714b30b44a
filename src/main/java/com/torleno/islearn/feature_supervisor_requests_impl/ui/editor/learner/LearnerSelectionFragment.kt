/*
 * The learners step wires the shared selection layout to the learner actions and renders the
 * learner part of the store's state as department groups, with the chosen learners above them.
 * Each expand or select tap goes back to the store. The size of this selection is the count that
 * the session and submit steps compare with a session's free places.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.learner

import android.os.Bundle
import android.view.View
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.FragmentSelectionBinding
import com.torleno.islearn.feature_supervisor_requests_impl.di.ISupervisorRequestsComponent
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorAction
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common.EditorStepFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The learners step: the supervisor's learners by department, those chosen above them.
 */
class LearnerSelectionFragment : EditorStepFragment(R.layout.fragment_selection) {

    @Inject
    internal lateinit var mItemMapper: LearnerItemMapper

    private val mBinding by viewBindings(FragmentSelectionBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated reads mItemMapper.
        ISupervisorRequestsComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.setUp(
            title = R.string.supervisor_requests_learners,
            emptySelection = R.string.supervisor_requests_empty_selected_learners_list,
            emptyList = R.string.supervisor_requests_empty_learners,
            button = R.string.supervisor_requests_button_continue,
            apply = RequestsEditorAction.ApplyLearners,
            fetch = RequestsEditorAction.FetchLearners,
        )
        // Only changes to the learner part of the state redraw these lists.
        store.state.map { it.learnerSelectionState }.distinctUntilChanged().onEachWithViewLifecycle { state ->
            itemsAdapter.update(
                mItemMapper.map(
                    state.items,
                    { store.accept(RequestsEditorAction.ChangeDepartmentExpandedState(it)) },
                    { learner, isSelected -> store.accept(RequestsEditorAction.ChangeLearnerSelection(learner, isSelected)) },
                )
            )
            selectedAdapter.update(
                mItemMapper.map(state.selectedLearners) { store.accept(RequestsEditorAction.ChangeLearnerSelection(it, true)) }
            )
            // Every name in the state's type enum must exist in ListType, or valueOf throws. The
            // footer stays disabled until at least one learner is chosen.
            mBinding.render(ListType.valueOf(state.type.name), state.selectedLearners.size)
        }
    }

    companion object {
        fun newInstance() = LearnerSelectionFragment()
    }
}
