/*
 * Shows one learner's requests from the activity-scoped RequestsListViewModel, reading the same
 * state the requests list screen fills. Three collectors run for the view's lifetime. The learner
 * section drives the toolbar, list, refresh spinner and empty text; the dialog section shows or
 * dismisses the cancel confirmation; one-off events show the result toasts. Cancelling runs in
 * steps: the row's popup menu asks the view model to open the dialog, the confirm button sends
 * CancelRequest, and the outcome comes back as a RequestCancelled event.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.learners

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.showUnknownErrorToast
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.FragmentLearnerRequestsBinding
import com.torleno.islearn.feature_supervisor_requests_impl.di.ISupervisorRequestsComponent
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.RequestsListAction
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.RequestsListEvent
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.RequestsListViewModel
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state.LearnerState
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * One learner's requests of the status chosen in the list; a pending request can be cancelled.
 */
class LearnerRequestsFragment : BaseFragment(R.layout.fragment_learner_requests) {

    @Inject
    lateinit var currentDateProvider: IThreeTenDateProvider

    private val mBinding by viewBindings(FragmentLearnerRequestsBinding::bind)

    /**
     * activityViewModels scopes the view model to the host activity. This fragment and
     * RequestsListFragment, which declares it the same way, therefore share one instance.
     */
    private val mViewModel: RequestsListViewModel by activityViewModels { ISupervisorRequestsComponent.get().viewModelFactory }

    /**
     * Holds the dialog on screen, or null. It is kept so a state change can dismiss it and so a
     * second dialog is not stacked on top.
     */
    private var mCancelDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onViewCreated, which reads currentDateProvider.
        ISupervisorRequestsComponent.get().inject(this)
        setOnBackPressedListener { mViewModel.accept(RequestsListAction.Back) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enrollment flag is read once from the current state, so a later change reaches the
        // rows only when the view is rebuilt.
        val adapter = LearnerRequestsAdapter(currentDateProvider, mViewModel.currentState.isEnrollmentTypeV2Enabled) { request, anchor ->
            PopupMenu(requireContext(), anchor).apply {
                inflate(R.menu.menu_learner_requests_options)
                // Any item of the menu opens the cancel dialog for this row's request; returning
                // true marks the click as handled.
                setOnMenuItemClickListener {
                    mViewModel.accept(RequestsListAction.OpenCancelRequestDialog(request.id))
                    true
                }
                show()
            }
        }
        mBinding.run {
            toolbar.setNavigationOnClickListener { mViewModel.accept(RequestsListAction.Back) }
            toolbarAvatar.setImageLoader(GlideImageLoader.fromContext(requireContext()))
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            refresher.setOnRefreshListener { mViewModel.accept(RequestsListAction.RefreshLearner) }
        }
        mViewModel.state.map { it.learnerState }.distinctUntilChanged().onEachWithViewLifecycle { state ->
            mBinding.toolbarTitle.text = state.learner.name
            mBinding.toolbarAvatar.update(state.learner.avatarUrl, state.learner.name)
            adapter.submitList(state.list)
            mBinding.refresher.isRefreshing = state.isRefreshing
            mBinding.emptyText.isVisible = state.type == LearnerState.Type.EMPTY
        }
        // The dialog follows state: a hidden state dismisses any open dialog, and a showing state
        // builds one only if none exists yet. The dismiss listener fires on every dismissal,
        // whether by the confirm button, by the user or by code, so each one ends with
        // CloseCancelRequestDialog.
        mViewModel.state.map { it.dialogState }.distinctUntilChanged().onEachWithViewLifecycle { dialog ->
            if (!dialog.isShowing) {
                mCancelDialog?.dismiss()
                mCancelDialog = null
            } else if (mCancelDialog == null) {
                mCancelDialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.supervisor_requests_request_cancellation)
                    .setMessage(R.string.supervisor_requests_cancel_request_message)
                    .setPositiveButton(R.string.supervisor_requests_cancel_request) { _, _ -> mViewModel.accept(RequestsListAction.CancelRequest) }
                    .setOnDismissListener { mViewModel.accept(RequestsListAction.CloseCancelRequestDialog) }
                    .show()
            }
        }
        mViewModel.event.onEachWithViewLifecycle { event ->
            when (event) {
                is RequestsListEvent.RequestCancelled ->
                    if (event.isSuccess) toast(R.string.supervisor_requests_request_cancellation_successful) else showUnknownErrorToast()
            }
        }
    }

    override fun onDestroyView() {
        // Dismissing before the view goes keeps the dialog from outliving it. As with any
        // dismissal, the listener also sends CloseCancelRequestDialog.
        mCancelDialog?.dismiss()
        mCancelDialog = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = LearnerRequestsFragment()
    }
}
