/*
 * Shows the supervisor's requests list from the activity-scoped RequestsListViewModel, with a
 * bottom-sheet filter by request status. The list section of state drives the adapter, the refresh
 * spinner, and which of the list, empty views and error views show. While the sheet is open, the
 * filter draft drives its check marks and apply button. Status taps only edit the draft: Apply
 * sends ApplyFilter, and closing the sheet in any way sends CancelFilter.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.FragmentRequestStatusFilterBinding
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.FragmentRequestsListBinding
import com.torleno.islearn.feature_supervisor_requests_impl.di.ISupervisorRequestsComponent
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestStatus
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.RequestsListAction
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.RequestsListViewModel
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state.ListState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state.RequestStatusFilterDraft
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The requests made: one row a learner with the number of their requests of the chosen status
 * (pending at first); a row opens the learner's requests.
 */
class RequestsListFragment : BaseFragment(R.layout.fragment_requests_list) {

    private val mBinding by viewBindings(FragmentRequestsListBinding::bind)

    private val mViewModel: RequestsListViewModel by activityViewModels { ISupervisorRequestsComponent.get().viewModelFactory }

    private var mFilterDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ISupervisorRequestsComponent.get().inject(this)
        setOnBackPressedListener { mViewModel.accept(RequestsListAction.Back) }
        // Loads only on first creation, not when the fragment is rebuilt from saved state.
        if (savedInstanceState == null) mViewModel.accept(RequestsListAction.Refresh)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows send their actions straight to the view model; the enrollment flag is read once,
        // when the view is built.
        val adapter = RequestsAdapter({ mViewModel.accept(it) }, mViewModel.currentState.isEnrollmentTypeV2Enabled)
        mBinding.run {
            toolbar.setTitle(R.string.supervisor_requests_recommendations_list_title)
            toolbar.setNavigationOnClickListener { mViewModel.accept(RequestsListAction.Back) }
            filtersButton.setOnClickListener { showFilter() }
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            refresher.setOnRefreshListener { mViewModel.accept(RequestsListAction.Refresh) }
            errorButton.setOnClickListener { mViewModel.accept(RequestsListAction.Refresh) }
        }
        mViewModel.state.map { it.listState }.distinctUntilChanged().onEachWithViewLifecycle { state ->
            adapter.submitList(state.list)
            mBinding.refresher.isRefreshing = state.isRefreshing
            mBinding.list.isVisible = state.type == ListState.Type.DEFAULT
            // Both empty types share one text. The image also needs the state's flag, so it never
            // shows without the text.
            mBinding.emptyText.isVisible = state.type == ListState.Type.EMPTY || state.type == ListState.Type.EMPTY_BY_FILTER
            mBinding.emptyListImage.isVisible = mBinding.emptyText.isVisible && state.isEmptyListImageVisible
            // The error text and retry button appear together for both error types. The text is
            // set on every render, even while hidden, and shows the server message for any type
            // but NO_CONNECTION.
            mBinding.errorText.isVisible = state.type == ListState.Type.NO_CONNECTION || state.type == ListState.Type.SERVER_ERROR
            mBinding.errorButton.isVisible = mBinding.errorText.isVisible
            mBinding.errorText.setText(
                if (state.type == ListState.Type.NO_CONNECTION) com.torleno.islearn.coreres.R.string.no_internet_connection
                else com.torleno.islearn.coreres.R.string.no_connection_to_server
            )
        }
        // Draft changes re-render the sheet; renderFilter does nothing while no sheet is open.
        mViewModel.state.map { it.filterDraft }.distinctUntilChanged().onEachWithViewLifecycle(::renderFilter)
    }

    override fun onDestroyView() {
        // Dismissing here also fires the sheet's dismiss listener, so leaving the view discards an
        // unapplied draft through CancelFilter.
        mFilterDialog?.dismiss()
        mFilterDialog = null
        super.onDestroyView()
    }

    private fun showFilter() {
        val binding = FragmentRequestStatusFilterBinding.inflate(LayoutInflater.from(requireContext()))
        // UNKNOWN stands for the any-status row; each of the four rows maps to one status.
        val statuses = mapOf(
            binding.anyFilter to RequestStatus.UNKNOWN,
            binding.pendingFilter to RequestStatus.REQUESTED,
            binding.approvedFilter to RequestStatus.APPROVED,
            binding.declinedFilter to RequestStatus.REJECTED,
        )
        statuses.forEach { (view, status) -> view.setOnClickListener { mViewModel.accept(RequestsListAction.ChangeStatusFilter(status)) } }
        binding.applyFilterButton.setOnClickListener {
            // Dismissing after ApplyFilter also runs the dismiss listener, so the view model
            // receives ApplyFilter and then CancelFilter.
            mViewModel.accept(RequestsListAction.ApplyFilter)
            mFilterDialog?.dismiss()
        }
        binding.closeFilterButton.setOnClickListener { mFilterDialog?.dismiss() }
        mFilterDialog = BottomSheetDialog(requireContext()).apply {
            setContentView(binding.root)
            // Every dismissal sends CancelFilter and forgets the sheet: by Apply, by the close
            // button, by a swipe or outside tap, or by onDestroyView.
            setOnDismissListener {
                mViewModel.accept(RequestsListAction.CancelFilter)
                mFilterDialog = null
            }
            show()
        }
        // The draft collector fires only on change, so the sheet is drawn once here from the
        // current draft. This must come after mFilterDialog is set, because renderFilter finds the
        // sheet through it.
        renderFilter(mViewModel.currentState.filterDraft)
    }

    private fun renderFilter(draft: RequestStatusFilterDraft) {
        // Finds the filter layout through the open sheet by its rootLayout id and rebinds it, so
        // no binding needs to be kept. With no sheet, or no such view, it returns early.
        val root = mFilterDialog?.findViewById<View>(R.id.rootLayout) ?: return
        val binding = FragmentRequestStatusFilterBinding.bind(root)
        binding.anyIcon.isVisible = draft.requestStatus == RequestStatus.UNKNOWN
        binding.pendingIcon.isVisible = draft.requestStatus == RequestStatus.REQUESTED
        binding.approvedIcon.isVisible = draft.requestStatus == RequestStatus.APPROVED
        binding.declinedIcon.isVisible = draft.requestStatus == RequestStatus.REJECTED
        // Apply is enabled only when the draft is not the applied filter and no apply is in
        // progress; the progress bar shows during that apply.
        binding.applyFilterButton.isEnabled = !draft.isAppliedFilterSelected && !draft.isProgress
        binding.applyProgressBar.isVisible = draft.isProgress
    }

    companion object {
        fun newInstance() = RequestsListFragment()
    }
}
