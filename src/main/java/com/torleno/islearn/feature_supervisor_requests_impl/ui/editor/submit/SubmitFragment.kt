/*
 * The submit step shows a summary built from the whole state, takes its footer text from a flag
 * read once, and sends CheckRequests while its view is created, before it starts following the
 * state. The send button goes to the store. The capacity dialog follows the store's submit flag in
 * the same way as in the session step, but its dismissal sends HideSubmitCapacityError.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.FragmentSubmitBinding
import com.torleno.islearn.feature_supervisor_requests_impl.di.ISupervisorRequestsComponent
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorAction
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common.EditorStepFragment
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common.SessionTextBuilder
import javax.inject.Inject

/**
 * The last step: what is requested for whom (with a warning when some of it was requested
 * before), sent with the footer's button.
 */
class SubmitFragment : EditorStepFragment(R.layout.fragment_submit) {

    @Inject
    internal lateinit var mItemMapper: SubmitItemMapper

    @Inject
    lateinit var mTextBuilder: SessionTextBuilder

    @Inject
    lateinit var navigator: ISupervisorRequestsNavigator

    private val mBinding by viewBindings(FragmentSubmitBinding::bind)

    private var mErrorDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ISupervisorRequestsComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setTitle(R.string.supervisor_requests_submit_title)
        mBinding.toolbar.setNavigationOnClickListener { store.accept(RequestsEditorAction.Back) }
        mBinding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.itemsList.adapter = itemsAdapter
        // currentState is read once when the view is created, so a later change to the flag does
        // not relabel the footer until the view is built again.
        mBinding.footer.setText(
            if (store.currentState.isEnrollmentTypeV2Enabled) R.string.supervisor_requests_button_recommend
            else R.string.supervisor_requests_button_send
        )
        mBinding.footer.setOnClickListener { store.accept(RequestsEditorAction.SendRequests) }
        // Sent on every view creation, so the check also runs again after a view rebuild.
        store.accept(RequestsEditorAction.CheckRequests)
        // The whole state is used, not one part, because the summary and the dialog read the
        // learner, training, session and submit parts.
        store.state.onEachWithViewLifecycle { state ->
            itemsAdapter.update(mItemMapper.map(state))
            val session = state.trainingSelectionState.sessionSelectionState?.selectedSession
            showErrorDialog(
                isOpen = state.submitSelectionState.isErrorDialogOpen,
                available = session?.capacity?.available ?: 0,
                selected = state.learnerSelectionState.selectedLearners.size,
            )
        }
    }

    /**
     * There are three cases. A clear flag closes and forgets any dialog. A set flag with a dialog
     * already open does nothing. A set flag with no dialog opens one, whose message is built only
     * at that moment and whose dismissal sends HideSubmitCapacityError so the store can clear the
     * flag.
     */
    private fun showErrorDialog(isOpen: Boolean, available: Int, selected: Int) {
        if (!isOpen) {
            mErrorDialog?.dismiss()
            mErrorDialog = null
        } else if (mErrorDialog == null) {
            mErrorDialog = AlertDialog.Builder(requireContext())
                .setMessage(mTextBuilder.createForError(requireContext(), available, selected))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { store.accept(RequestsEditorAction.HideSubmitCapacityError) }
                .show()
        }
    }

    companion object {
        fun newInstance() = SubmitFragment()
    }
}
