/*
 * The session step builds its list and footer directly on its own layout instead of using setUp,
 * and redraws on every store state. The footer is enabled only once a session is chosen. The
 * refusal dialog follows a flag in the store: it opens when the flag is set and no dialog is
 * showing, closes when the flag clears, and its dismissal sends HideErrorDialog so the store can
 * clear the flag.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.session

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.FragmentSessionSelectionBinding
import com.torleno.islearn.feature_supervisor_requests_impl.di.ISupervisorRequestsComponent
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorAction
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common.EditorStepFragment
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common.SessionTextBuilder
import javax.inject.Inject

/**
 * The session step: the chosen training's sessions with their dates and free places. A session
 * with fewer free places than learners chosen is refused with a dialog.
 */
class SessionSelectionFragment : EditorStepFragment(R.layout.fragment_session_selection) {

    @Inject
    internal lateinit var mItemMapper: SessionItemMapper

    @Inject
    lateinit var mTextBuilder: SessionTextBuilder

    private val mBinding by viewBindings(FragmentSessionSelectionBinding::bind)

    /**
     * Holding the dialog stops a state that still has the flag set from opening a second dialog,
     * and lets a cleared flag close the open one.
     */
    private var mErrorDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ISupervisorRequestsComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setTitle(R.string.supervisor_requests_select_learning_time)
        mBinding.toolbar.setNavigationOnClickListener { store.accept(RequestsEditorAction.Back) }
        mBinding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.itemsList.adapter = itemsAdapter
        mBinding.footer.setText(R.string.supervisor_requests_button_continue)
        mBinding.footer.setOnClickListener { store.accept(RequestsEditorAction.ApplySession) }
        // The state is not narrowed to one part, because this step also reads the learner count;
        // every state redraws the list and rechecks the dialog.
        store.state.onEachWithViewLifecycle { state ->
            val training = state.trainingSelectionState
            val sessions = training.sessionSelectionState
            itemsAdapter.update(
                mItemMapper.map(training.selectedTraining, sessions) { store.accept(RequestsEditorAction.SelectSession(it)) }
            )
            // The footer is disabled when no session is chosen or when there is no session part
            // yet.
            mBinding.footer.isEnabled = sessions?.selectedSession != null
            showErrorDialog(
                isOpen = sessions?.isErrorDialogOpened == true,
                available = sessions?.selectedSession?.capacity?.available ?: 0,
                selected = state.learnerSelectionState.selectedLearners.size,
            )
        }
    }

    /**
     * There are three cases. A clear flag closes and forgets any dialog. A set flag with a dialog
     * already open does nothing. A set flag with no dialog opens one, and its message is built
     * only at that moment, so later changes to the counts do not update it. Dismissing an already
     * dismissed dialog does nothing.
     */
    private fun showErrorDialog(isOpen: Boolean, available: Int, selected: Int) {
        if (!isOpen) {
            mErrorDialog?.dismiss()
            mErrorDialog = null
        } else if (mErrorDialog == null) {
            mErrorDialog = AlertDialog.Builder(requireContext())
                .setMessage(mTextBuilder.createForError(requireContext(), available, selected))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { store.accept(RequestsEditorAction.HideErrorDialog) }
                .show()
        }
    }

    companion object {
        fun newInstance() = SessionSelectionFragment()
    }
}
