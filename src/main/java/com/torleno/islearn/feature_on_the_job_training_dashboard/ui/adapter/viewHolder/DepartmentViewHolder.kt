/*
 * Binds a department row of the dashboard: its name, type line, attention labels, supervisor,
 * status figures and buttons. A full bind sets every part. A partial bind driven by an ItemDiff
 * redraws only the changed part, then always rebinds the buttons and the click listener. Attention
 * labels go to a nested LabelAttentionTypeAdapter, which is built lazily and handed to
 * binding.init with the shared view pool at construction. Taps are forwarded to
 * IDepartmentItemCallback with data from the last bound item.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.viewHolder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.*
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.ColorAccent
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DashboardItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DepartmentItemStatus
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.IDepartmentItemCallback
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.AttentionsTypeMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.ItemDiff
import com.torleno.islearn.feature_supervisor_dashboard_api.SupervisorState
import com.torleno.islearn.feature_supervisor_dashboard_ui.*
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardDepartmentBinding

internal class DepartmentViewHolder(
    private val binding: ItemDashboardDepartmentBinding,
    private val itemCallback: IDepartmentItemCallback,
    private val mapper: AttentionsTypeMapper,
    viewPool: RecyclerView.RecycledViewPool,
) : BaseAdapter.ViewHolder<DashboardItem, ItemDiff>(binding.root) {
    /**
     * Created on first use through uiLazy; the init block below touches it, so it exists before
     * any bind.
     */
    private val mAdapter: LabelAttentionTypeAdapter<AttentionType> by uiLazy {
        LabelAttentionTypeAdapter(mapper = mapper)
    }

    init {
        binding.init(
            viewPool,
            mAdapter,
        )
        // This sets a default color; setStatus later recolors the text for Sessions statuses.
        binding.learningPercent.setTextColor(color(R.color.List_Cell_Title))
    }

    /**
     * Items of any other DashboardItem type are ignored and leave the row as it was.
     */
    override fun bind(item: DashboardItem) = with(binding) {
        if (item !is DashboardItem.Department) {
            return@with
        }
        setDepartmentName(item.name)
        setType(
            type = item.itemType,
            learnersCount = item.employeeCount,
            departmentName = item.name,
        )
        mAdapter.submitList(item.attentionLabels)
        setSupervisor(item.supervisorState)
        setStatus(item.status)
        // Buttons and the click listener are reset on every bind because their lambdas capture
        // this item.
        setButtons(binding, item)
        setClickListener(item)
    }

    override fun bind(item: DashboardItem, diff: ItemDiff) = with(binding) {
        if (item !is DashboardItem.Department) {
            return@with
        }
        // Only one part is redrawn per diff. A diff that matches none of these branches still
        // reaches the button and listener setup below, which capture the new item.
        if (diff == ItemDiff.Department.NAME) {
            setDepartmentName(item.name)
        } else if (diff == ItemDiff.Department.TYPE) {
            setType(
                type = item.itemType,
                learnersCount = item.employeeCount,
                departmentName = item.name,
            )
        } else if (diff == ItemDiff.Department.ATTENTIONS) {
            mAdapter.submitList(item.attentionLabels)
        } else if (diff == ItemDiff.Department.SUPERVISOR) {
            setSupervisor(item.supervisorState)
        } else if (diff == ItemDiff.Department.STATUS) {
            setStatus(item.status)
        }
        setButtons(binding, item)
        setClickListener(item)
    }

    private fun setStatus(status: DepartmentItemStatus) = with(binding) {
        // NoResult hides the figures and shows its text. Sessions maps the accent to one color
        // that is applied to both the percent and the count. Any other status throws
        // NoWhenBranchMatchedException.
        if (status is DepartmentItemStatus.NoResult) {
            learningPercent.gone()
            completedCount.gone()
            contentStatus.visible()
            contentStatus.text = status.noResultText
        } else if (status is DepartmentItemStatus.Sessions) {
            val textColorRes = when (status.accent) {
                ColorAccent.NEGATIVE -> R.color.Icons_CourseList_Failed
                ColorAccent.POSITIVE -> R.color.Icons_CourseList_Completed
                ColorAccent.NEUTRAL -> R.color.List_Cell_Content
            }
            learningPercent.visible()
            learningPercent.text = status.averagePercent
            learningPercent.setTextColorRes(textColorRes)

            contentStatus.gone()

            completedCount.visible()
            completedCount.text = status.employeeCount
            completedCount.setTextColorRes(textColorRes)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    private fun setType(
        type: DashboardItem.Department.Type,
        learnersCount: Int,
        departmentName: String,
    ) = with(binding) {
        // All is drawn from the employee total, HasHiddenEmployees from fitsByFilters against that
        // total, and Search from the name, query and breadcrumb.
        when (type) {
            is DashboardItem.Department.Type.All -> {
                setAllType(employeeCount = learnersCount)
            }
            is DashboardItem.Department.Type.HasHiddenEmployees -> {
                setHasHiddenLearnerType(
                    visible = type.fitsByFilters,
                    all = learnersCount,
                )
            }
            is DashboardItem.Department.Type.Search -> {
                setSearch(
                    name = departmentName,
                    query = type.query,
                    breadCrumb = type.breadCrumb,
                )
            }
        }
    }

    private fun setClickListener(item: DashboardItem.Department) = with(binding) {
        // The callback gets the department id and name, whether the row came from a search, and
        // the adapter position. The position falls back to 0 when the holder has none, such as
        // after the row is removed.
        clickableArea.setOnClickListener {
            itemCallback.onOpenDepartment(
                departmentId = item.departmentId,
                title = item.name,
                isSearchResult = item.itemType is DashboardItem.Department.Type.Search,
                position = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: 0,
            )
        }
    }

    private fun setButtons(binding: ItemDashboardDepartmentBinding, item: DashboardItem.Department) {
        // The supervisor chat button shows only for another linear or functional supervisor whose
        // messaging is available. Only those two branches set a listener that opens that
        // supervisor's conversation; the Myself and NoSupervisor states hide the button.
        binding.messagingWithSupervisorButton.isVisible = when (val supervisor = item.supervisorState) {
            SupervisorState.MyselfLinear,
            SupervisorState.MyselfFunctional,
            SupervisorState.MyselfLinearAndFunctional,
            SupervisorState.NoSupervisor,
            -> {
                false
            }
            is SupervisorState.OtherFunctional -> {
                binding.messagingWithSupervisorButton.setOnClickListener {
                    itemCallback.onOpenSupervisorConversation(supervisor.supervisor)
                }
                supervisor.supervisor.isMessagingAvailable
            }
            is SupervisorState.OtherLinear -> {
                binding.messagingWithSupervisorButton.setOnClickListener {
                    itemCallback.onOpenSupervisorConversation(supervisor.supervisor)
                }
                supervisor.supervisor.isMessagingAvailable
            }
        }
        // The group chat button follows isGroupChatEnabled, and a tap creates a chat for
        // item.department.
        binding.messagingButton.isVisible = item.isGroupChatEnabled
        with(binding.messagingButton) {
            onClick { itemCallback.onCreateNewGroupChat(item.department) }
        }
        // The action button is hidden on every department row.
        binding.actionButton.gone()
    }
}
