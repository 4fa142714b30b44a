/*
 * Renders one employee row of the on-the-job training dashboard from a DashboardItem.Employee and
 * sends its taps to IEmployeeItemCallback. The full bind fills every part of the row, while the
 * diff bind redraws only the part named by the ItemDiff value. Both binds then rewire the row
 * click and the buttons, so their lambdas hold the newest item. Attention labels go through a
 * nested LabelAttentionTypeAdapter, built from the mapper and handed to the binding with the
 * shared view pool once in init. Items of any other DashboardItem type are ignored.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.R as CR
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_on_the_job_training_dashboard.R as BaseR
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.ColorAccent
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DashboardItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.EmployeeItemStatus
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.IEmployeeItemCallback
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.AttentionsTypeMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.ItemDiff
import com.torleno.islearn.feature_supervisor_dashboard_api.SupervisorState
import com.torleno.islearn.feature_supervisor_dashboard_ui.LabelAttentionTypeAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardEmployeeBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.init
import com.torleno.islearn.feature_supervisor_dashboard_ui.setAvatar
import com.torleno.islearn.feature_supervisor_dashboard_ui.setBreadCrumbs
import com.torleno.islearn.feature_supervisor_dashboard_ui.setJobTitle
import com.torleno.islearn.feature_supervisor_dashboard_ui.setName
import com.torleno.islearn.feature_supervisor_dashboard_ui.setSupervisor

class EmployeeViewHolder(
    private val binding: ItemDashboardEmployeeBinding,
    private val itemCallback: IEmployeeItemCallback,
    private val mapper: AttentionsTypeMapper,
    viewPool: RecyclerView.RecycledViewPool,
) : BaseAdapter.ViewHolder<DashboardItem, ItemDiff>(binding.root) {

    /**
     * Kept for the holder's lifetime: binds only submit new label lists to this adapter and never
     * replace it.
     */
    private val mAdapter by uiLazy {
        LabelAttentionTypeAdapter<AttentionType>(mapper)
    }

    init {
        // Runs once per holder, not per bind, so the shared pool and the label adapter are
        // attached only when the row view is created.
        binding.init(viewPool, mAdapter)
        binding.learningPercent.setTextColor(color(CR.color.List_Cell_Title))
    }

    override fun bind(item: DashboardItem) {
        // Other item types return early, so a mismatched item leaves the row untouched instead of
        // failing a cast.
        if (item !is DashboardItem.Employee) return

        binding.setAvatar(item.employee.avatarUrl, item.employee.name)
        binding.setName(item.employee.name, item.query)
        binding.setJobTitle(item.employee.jobTitle)
        binding.setStatus(item.status)
        binding.setBreadCrumbs(item.employee.breadCrumbs)
        binding.setSupervisor(item.supervisorState)
        mAdapter.submitList(item.attentionLabels)
        // The listener captures this item, so binding again replaces it and a recycled row opens
        // the employee it now shows.
        binding.clickableArea.onClick {
            itemCallback.onOpenEmployee(item.employee, true)
        }
        binding.setButtons(item)
    }

    override fun bind(item: DashboardItem, diff: ItemDiff) {
        if (item !is DashboardItem.Employee) return

        // Each diff redraws just one field. A diff that matches none of these branches redraws
        // nothing, but the clicks below are still rewired.
        if (diff == ItemDiff.Employee.NAME) {
            binding.setName(item.employee.name, item.query)
        } else if (diff == ItemDiff.Employee.STATUS) {
            binding.setStatus(item.status)
        } else if (diff == ItemDiff.Employee.JOB_TITLE) {
            binding.setJobTitle(item.employee.jobTitle)
        } else if (diff == ItemDiff.Employee.ATTENTIONS) {
            mAdapter.submitList(item.attentionLabels)
        } else if (diff == ItemDiff.Employee.AVATAR) {
            binding.setAvatar(item.employee.avatarUrl, item.employee.name)
        } else if (diff == ItemDiff.Employee.DEPARTMENT_BREAD_CRUMBS) {
            binding.setBreadCrumbs(item.employee.breadCrumbs)
        } else if (diff == ItemDiff.Employee.SUPERVISOR) {
            binding.setSupervisor(item.supervisorState)
        }

        // Rewired even for a partial diff because the old listeners still hold the previous item,
        // and without this a tap would act on stale data.
        binding.clickableArea.onClick {
            itemCallback.onOpenEmployee(item.employee, true)
        }

        binding.setButtons(item)
    }

    /**
     * Each branch sets the visibility of all three status views, so a recycled row never keeps
     * views from its last status. For example, NoResult hides learningPercent and completedCount
     * and shows noResultText in contentStatus.
     */
    private fun ItemDashboardEmployeeBinding.setStatus(status: EmployeeItemStatus) {
        when (status) {
            is EmployeeItemStatus.NoResult -> {
                learningPercent.gone()
                completedCount.gone()

                contentStatus.visible()
                contentStatus.text = status.noResultText
            }
            is EmployeeItemStatus.Sessions -> {
                // Both numbers share one color. A NEGATIVE accent paints the percent and the count
                // with Icons_CourseList_Failed, POSITIVE uses Icons_CourseList_Completed, and
                // NEUTRAL uses the plain cell content color. This replaces the color set in init.
                val colorRes = when (status.accent) {
                    ColorAccent.NEGATIVE -> CR.color.Icons_CourseList_Failed
                    ColorAccent.NEUTRAL -> CR.color.List_Cell_Content
                    ColorAccent.POSITIVE -> CR.color.Icons_CourseList_Completed
                }

                learningPercent.visible()
                learningPercent.text = status.averagePercent
                learningPercent.setTextColorRes(colorRes)

                contentStatus.gone()

                completedCount.visible()
                completedCount.text = status.sessionCount
                completedCount.setTextColorRes(colorRes)
            }
        }
    }

    private fun ItemDashboardEmployeeBinding.setButtons(item: DashboardItem.Employee) {
        // The supervisor button shows only when the supervisor is someone else and
        // isMessagingAvailable is true. The current user as supervisor, in any of the three roles,
        // or no supervisor at all yields false and a hidden button.
        val messagingWithSupervisorAvailable = when (item.supervisorState) {
            SupervisorState.MyselfLinear,
            SupervisorState.MyselfFunctional,
            SupervisorState.MyselfLinearAndFunctional,
            SupervisorState.NoSupervisor,
            -> {
                false
            }
            is SupervisorState.OtherLinear -> {
                messagingWithSupervisorButton.setOnClickListener {
                    itemCallback.onOpenSupervisorConversation(item.supervisorState.supervisor)
                }

                item.supervisorState.supervisor.isMessagingAvailable
            }
            is SupervisorState.OtherFunctional -> {
                messagingWithSupervisorButton.setOnClickListener {
                    itemCallback.onOpenSupervisorConversation(item.supervisorState.supervisor)
                }

                item.supervisorState.supervisor.isMessagingAvailable
            }
        }

        messagingWithSupervisorButton.visibility = if (messagingWithSupervisorAvailable) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Hidden on the current user's own row, so nobody is offered a chat with themselves.
        messagingWithEmployeeButton.visibility = if (item.isCurrentUser) {
            View.GONE
        } else {
            View.VISIBLE
        }

        messagingWithEmployeeButton.setOnClickListener {
            itemCallback.onOpenEmployeeConversation(item.employee)
        }

        // Set on every bind, so the icon and session creation always target the employee of this
        // item.
        actionButton.setImageResource(BaseR.drawable.ic_create_on_the_job_training_session)
        actionButton.setOnClickListener {
            itemCallback.onCreateSession(item.employee)
        }
    }
}
