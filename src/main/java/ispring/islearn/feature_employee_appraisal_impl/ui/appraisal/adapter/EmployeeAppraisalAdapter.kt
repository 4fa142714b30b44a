/*
 * Shows a list of appraisal items as session header rows and employee review rows, and hands taps
 * back through the two callbacks passed in. Each item's itemType picks the row kind, and the
 * ListAdapter's diff callback decides what changed. A non-empty payload list is sent to the
 * holders' per-field bind, so only the changed views are touched; with no payloads the row is
 * rebound in full.
 */
package ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ispring.islearn.feature_employee_appraisal_impl.databinding.ItemDepartmentBinding
import ispring.islearn.feature_employee_appraisal_impl.databinding.ItemEmployeeBinding
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.Manager
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.ReviewId
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalItem

/**
 * The conversation callback goes only to header holders, and the review callback only to employee
 * holders.
 */
class EmployeeAppraisalAdapter(
    private val openConversation: (Manager) -> Unit,
    private val openReview: (ReviewId) -> Unit
) : ListAdapter<EmployeeAppraisalItem, EmployeeAppraisalAdapter.EmployeeAppraisalViewHolder>(
    EmployeeAppraisalDiffUtil
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeAppraisalViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 0 is the session (department) header, everything else is an employee row
        return if (viewType == 0) {
            val deptBinding = ItemDepartmentBinding.inflate(inflater, parent, false)
            SessionItemViewHolder(deptBinding, openConversation)
        } else {
            val employeeBinding = ItemEmployeeBinding.inflate(inflater, parent, false)
            EmployeeItemViewHolder(employeeBinding, openReview)
        }
    }

    override fun onBindViewHolder(holder: EmployeeAppraisalViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * With no payloads the base class falls back to the two-argument onBindViewHolder, which does
     * a full bind.
     */
    override fun onBindViewHolder(
        holder: EmployeeAppraisalViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else when (payloads) {
            is List<*> -> holder.bind(getItem(position), payloads)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    /**
     * Each subclass returns early on items of the other kind, so a holder only draws rows of the
     * view type that created it.
     */
    abstract class EmployeeAppraisalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: EmployeeAppraisalItem)
        abstract fun bind(item: EmployeeAppraisalItem, payload: EmployeeAppraisalDiff)

        /**
         * Every payload that is a list is read, in order; elements that are not diffs are skipped.
         */
        fun bind(item: EmployeeAppraisalItem, payloads: List<Any>) {
            // The diffs arrive as lists, one per update that reached the row
            val diffs = payloads.filterIsInstance<List<*>>().flatten()
            // Diffs are applied one at a time in arrival order, and duplicates are applied again;
            // for example [[NAME], [PROGRESS, NAME]] gives NAME, PROGRESS, NAME.
            for (payload in diffs) {
                if (payload is EmployeeAppraisalDiff) bind(item, payload)
            }
        }
    }
}
