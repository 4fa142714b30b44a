/*
 * Shows the learner's info rows from the shared LearnerViewModel: a last-online date, profile
 * fields and supervisors. DetailsAdapter picks a view holder by each item's type. Copy requests go
 * to the local clipboard helper, while field taps and complaints are forwarded to view-model
 * methods. Each state submits state.items to the adapter and drives the pull-to-refresh spinner.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_supervisor_dashboard_impl.R
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.FragmentLearnerDetailsBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLastOnlineDateBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLearnerFieldBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLearnerSupervisorBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerViewModel
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.viewHolder.LastOnlineDateViewHolder
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.viewHolder.LearnerDetailsViewHolder
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.viewHolder.SupervisorViewHolder
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.viewHolder.UserFieldViewHolder

/**
 * The info tab of a learner's card: when they were last online, their profile fields (a tap calls
 * or writes, a long tap copies) and their supervisors.
 */
class LearnerDetailsFragment : BaseFragment(R.layout.fragment_learner_details) {

    private val mBinding by viewBindings(FragmentLearnerDetailsBinding::bind)
    /**
     * Parent-owned, so the items and refresh state are the same ones the card's other tabs use.
     */
    private val mViewModel: LearnerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ISupervisorDashboardComponent.get().getViewModelFactory() },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copying stays in the fragment because it needs a Context. Field clicks and complaints go
        // straight to the view model.
        val adapter = DetailsAdapter(
            onCopy = ::copy,
            onFieldClick = mViewModel::onDetailsItemClick,
            onComplain = mViewModel::onComplainToField,
        )
        mBinding.detailsList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.detailsList.adapter = adapter
        mBinding.refresher.setOnRefreshListener { mViewModel.onRefresh() }
        mViewModel.state.viewObserveWith { state ->
            adapter.submitList(state.items)
            mBinding.refresher.isRefreshing = state.isRefreshing
        }
    }

    private fun copy(text: CharSequence) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is used as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    private class DetailsAdapter(
        private val onCopy: (CharSequence) -> Unit,
        private val onFieldClick: (UserField) -> Unit,
        private val onComplain: (UserField) -> Unit,
    ) : ListAdapter<DetailsUIItem, LearnerDetailsViewHolder>(Diff) {

        /**
         * The item's own type number chooses the holder created in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int = getItem(position).type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnerDetailsViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Only LAST_ONLINE_DATE and SUPERVISOR have their own holders. Any other type number
            // gets a UserFieldViewHolder.
            return when (viewType) {
                DetailsUIItem.LAST_ONLINE_DATE -> LastOnlineDateViewHolder(
                    ItemLastOnlineDateBinding.inflate(inflater, parent, false),
                    onDateCopy = onCopy,
                )
                DetailsUIItem.SUPERVISOR -> SupervisorViewHolder(ItemLearnerSupervisorBinding.inflate(inflater, parent, false))
                else -> UserFieldViewHolder(
                    ItemLearnerFieldBinding.inflate(inflater, parent, false),
                    onFieldCopy = onCopy,
                    onFieldClick = onFieldClick,
                    onComplainToField = onComplain,
                )
            }
        }

        /**
         * Each holder receives the whole DetailsUIItem through the shared bind method.
         */
        override fun onBindViewHolder(holder: LearnerDetailsViewHolder, position: Int) = holder.bind(getItem(position))

        private object Diff : DiffUtil.ItemCallback<DetailsUIItem>() {
            // User fields match by field name and supervisors by id. Other rows, such as the
            // last-online date, match by type alone. A field that keeps its name but changes its
            // value counts as the same row and is rebound in place.
            override fun areItemsTheSame(oldItem: DetailsUIItem, newItem: DetailsUIItem): Boolean = when {
                oldItem is DetailsUIItem.UserFieldItem && newItem is DetailsUIItem.UserFieldItem -> oldItem.value.name == newItem.value.name
                oldItem is DetailsUIItem.SupervisorItem && newItem is DetailsUIItem.SupervisorItem -> oldItem.supervisor.id == newItem.supervisor.id
                else -> oldItem.type == newItem.type
            }

            // Relies on DetailsUIItem's equals to decide whether a matched row needs rebinding.
            override fun areContentsTheSame(oldItem: DetailsUIItem, newItem: DetailsUIItem): Boolean = oldItem == newItem
        }
    }

    companion object {
        fun newInstance() = LearnerDetailsFragment()
    }
}
