/*
 * Runs the training step of the request editor. It first configures the shared selection layout
 * with this step's strings and actions, then re-renders each time the store's training selection
 * state changes. Each render rebuilds the picker rows and the selected-training strip through
 * TrainingItemMapper. It then passes the list type and selection count to the binding. Clicks in
 * either list go back to the store as ChangeTrainingSelection actions.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.training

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
 * The training step: the trainings with sessions, one of which is chosen.
 */
class TrainingSelectionFragment : EditorStepFragment(R.layout.fragment_selection) {

    @Inject
    internal lateinit var mItemMapper: TrainingItemMapper

    private val mBinding by viewBindings(FragmentSelectionBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated reads mItemMapper; the lateinit field
        // throws if it is read first.
        ISupervisorRequestsComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.setUp(
            title = R.string.supervisor_requests_select_training,
            emptySelection = R.string.supervisor_requests_select_training,
            emptyList = R.string.supervisor_requests_empty_trainings_text,
            button = R.string.supervisor_requests_button_continue,
            apply = RequestsEditorAction.ApplyTrainings,
            fetch = RequestsEditorAction.FetchTrainings,
        )
        // distinctUntilChanged skips re-rendering when other parts of the editor state change but
        // the training selection does not.
        store.state.map { it.trainingSelectionState }.distinctUntilChanged().onEachWithViewLifecycle { state ->
            itemsAdapter.update(
                mItemMapper.map(state.trainings) { training, isSelected ->
                    store.accept(RequestsEditorAction.ChangeTrainingSelection(training, isSelected))
                }
            )
            selectedAdapter.update(
                mItemMapper.map(state.selectedTraining) { store.accept(RequestsEditorAction.ChangeTrainingSelection(it, true)) }
            )
            // The list type is matched by enum name, so valueOf throws if the state's type has no
            // ListType entry of the same name. The count is 1 with a chosen training and 0
            // without.
            mBinding.render(ListType.valueOf(state.type.name), if (state.selectedTraining == null) 0 else 1)
        }
    }

    companion object {
        fun newInstance() = TrainingSelectionFragment()
    }
}
