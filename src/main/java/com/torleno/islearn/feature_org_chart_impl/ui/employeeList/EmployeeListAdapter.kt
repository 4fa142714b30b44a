/*
 * Lists employees with name, job title and avatar, redrawing only the changed parts when DiffUtil
 * supplies payloads from EmployeeDiffCallback. A bind without payloads goes to the base adapter. A
 * payload bind flattens the EmployeeDiff lists and calls the view holder's partial bind. Both bind
 * methods set the click listener to report the item's id and department id.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.employeeList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_org_chart_impl.databinding.ItemOrgChartEmployeeBinding
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_api.ui.BaseEmployeeListAdapter

class EmployeeListAdapter(
    private val imageLoader: IImageLoader,
    private val onEmployeeClick: (EmployeeId, DepartmentId?) -> Unit
) : BaseEmployeeListAdapter(EmployeeDiffCallback()) {

    override fun onBindViewHolder(
        holder: SimpleBaseAdapter.ViewHolder<Employee>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The diffs of every payload list are applied, as updates may arrive together.
        when {
            // With no payloads the base class handles the bind.
            payloads.isEmpty() -> super.onBindViewHolder(holder, position, payloads)
            else -> {
                // Non-list payloads are dropped. Two queued updates, [NAME, AVATAR] and
                // [JOB_TITLE], flatten to [NAME, AVATAR, JOB_TITLE].
                payloads.filterIsInstance<List<*>>().flatten().let { diffs ->
                    val item = getItem(position)
                    // The cast holds because onCreateViewHolder only creates EmployeeViewHolder.
                    val viewHolder = holder as EmployeeViewHolder
                    viewHolder.bind(item, diffs)
                }
            }
        }
    }

    /**
     * Inner so it can read the adapter's imageLoader.
     */
    private inner class EmployeeViewHolder(
        private val binding: ItemOrgChartEmployeeBinding,
        private val onEmployeeClick: (EmployeeId, DepartmentId?) -> Unit
    ) : SimpleBaseAdapter.ViewHolder<Employee>(binding.root) {

        init {
            // The loader is attached once per created holder, not on each bind.
            binding.avatar.setImageLoader(imageLoader)
        }

        override fun bind(item: Employee) = with(binding) {
            setName(item)
            setJobTitle(item)
            setAvatar(item)

            root.setOnClickListener {
                onEmployeeClick(
                    item.id,
                    item.departmentSummary?.id
                )
            }
        }

        fun bind(item: Employee, diffs: List<*>) {
            diffs.forEach { diff ->
                when (diff) {
                    EmployeeDiff.NAME -> setName(item)
                    EmployeeDiff.JOB_TITLE -> setJobTitle(item)
                    EmployeeDiff.AVATAR -> setAvatar(item)
                    else -> Unit
                }
            }

            // The listener is reset even on partial binds, so a click reports the item now at this
            // position rather than the one captured at the last full bind.
            binding.root.setOnClickListener {
                onEmployeeClick(
                    item.id,
                    item.departmentSummary?.id
                )
            }
        }

        private fun setName(item: Employee) = with(binding) {
            name.text = item.mapNameToString(root.context)
        }

        private fun setJobTitle(item: Employee) = with(binding) {
            // A null or blank title hides the view while the rest of the row stays; the text is
            // still assigned.
            jobTitle.visibility = if (item.jobTitle.isNullOrBlank()) View.GONE
            else View.VISIBLE
            jobTitle.text = item.jobTitle
        }

        private fun setAvatar(item: Employee) = with(binding) {
            // The avatar takes the formatted name as well as the url, which is why a name change
            // also marks AVATAR.
            avatar.update(
                state = AvatarView.State(
                    url = item.avatarUrl,
                    name = item.mapNameToString(root.context)
                )
            )
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleBaseAdapter.ViewHolder<Employee> {
        // Not attached to the parent here, since RecyclerView adds the row itself.
        val binding = ItemOrgChartEmployeeBinding.inflate(inflater, parent, false)
        return EmployeeViewHolder(binding, onEmployeeClick)
    }
}
