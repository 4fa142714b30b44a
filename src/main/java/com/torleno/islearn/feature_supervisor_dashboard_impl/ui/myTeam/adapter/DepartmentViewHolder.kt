/*
 * Binds one department row of the team list: name, attention chips, type subtitle, supervisor,
 * action buttons and completion status. A full bind sets every part. A diff bind reapplies the
 * click listeners and buttons, then refreshes only the part named by the DepartmentDiff. Each tap
 * becomes a MyTeamAction handed to onAcceptIntent, so the holder itself does no navigation. The
 * attention chips use a nested LabelAttentionTypeAdapter that is declared lazily but created in
 * init, when it is wired to the shared view pool.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.invisible
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.extensions.string
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_supervisor_dashboard_api.SupervisorState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamAction
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.DepartmentItemStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter.chips.AttentionsTypeMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.LabelAttentionTypeAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardDepartmentBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.init
import com.torleno.islearn.feature_supervisor_dashboard_ui.setAllType
import com.torleno.islearn.feature_supervisor_dashboard_ui.setDepartmentName
import com.torleno.islearn.feature_supervisor_dashboard_ui.setHasHiddenLearnerType
import com.torleno.islearn.feature_supervisor_dashboard_ui.setSearch
import com.torleno.islearn.feature_supervisor_dashboard_ui.setSupervisor

// ToDo: Can we make it not public class?
class DepartmentViewHolder(
    private val binding: ItemDashboardDepartmentBinding,
    private val onAcceptIntent: (MyTeamAction) -> Unit,
    private val mapper: AttentionsTypeMapper,
    viewPool: RecyclerView.RecycledViewPool,
) : MyTeamAdapter.MyTeamViewHolder(binding.root) {

    /**
     * Built from the mapper on first access; the init block reads it, so it exists before any bind
     * call.
     */
    private val mAdapter: LabelAttentionTypeAdapter<AttentionType> by uiLazy {
        LabelAttentionTypeAdapter(mapper)
    }

    /**
     * Hands the shared view pool and the chip adapter to the binding once per holder, not on every
     * bind.
     */
    init {
        binding.init(viewPool, mAdapter)
    }

    /**
     * Items of any other MyTeamItem type are ignored and leave the row as it was.
     */
    override fun bind(item: MyTeamItem) {
        if (item !is MyTeamItem.Department) return
        binding.setDepartmentName(item.name)
        setClickListener(item)
        mAdapter.submitList(item.attentionLabels)
        setType(item.type, item.learnerCount, item.name)
        binding.setSupervisor(item.supervisorState)
        setButtons(item)
        setStatus(item.status)
    }

    /**
     * Listeners and buttons are reapplied on every diff because their lambdas capture the item;
     * otherwise a tap after a NAME change would still send the old name. A mismatched item or diff
     * type does nothing.
     */
    override fun bind(item: MyTeamItem, diff: MyTeamItemDiff) {
        if (item is MyTeamItem.Department && diff is DepartmentDiff) {
            setClickListener(item)
            setButtons(item)
            // Written as an expression through exhaustive, so each DepartmentDiff value needs its
            // own branch.
            when (diff) {
                DepartmentDiff.NAME -> binding.setDepartmentName(item.name)
                DepartmentDiff.TYPE -> setType(item.type, item.learnerCount, item.name)
                DepartmentDiff.ATTENTIONS -> mAdapter.submitList(item.attentionLabels)
                DepartmentDiff.SUPERVISOR -> binding.setSupervisor(item.supervisorState)
                DepartmentDiff.STATUS -> setStatus(item.status)
            }.exhaustive
        }
    }

    /**
     * The listener captures this item, so it must be set again whenever the item changes. The
     * Search flag tells the action whether the row came from a search. A position of NO_POSITION,
     * for example while the holder is not attached to an adapter position, is sent as 0.
     */
    private fun setClickListener(item: MyTeamItem.Department) {
        binding.clickableArea.setOnClickListener {
            onAcceptIntent(
                MyTeamAction.OpenDepartment(
                    item.departmentId,
                    item.name,
                    item.type is MyTeamItem.Department.Type.Search,
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: 0,
                    null
                )
            )
        }
    }

    /**
     * Picks the subtitle form from the type: the learner count for All, the filter fit plus the
     * count for HasHiddenLearners, and the name with the query and breadcrumb for Search.
     */
    private fun setType(
        type: MyTeamItem.Department.Type,
        learnersCount: Int,
        name: String
    ) {
        when (type) {
            is MyTeamItem.Department.Type.All -> binding.setAllType(learnersCount)
            is MyTeamItem.Department.Type.HasHiddenLearners ->
                binding.setHasHiddenLearnerType(type.fitsByFilters, learnersCount)
            is MyTeamItem.Department.Type.Search ->
                binding.setSearch(name, type.query, type.breadCrumb)
        }
    }

    /**
     * Sets the visibility and tap actions of the supervisor chat, group chat and action buttons.
     * The last two get their listeners whether or not they are visible.
     */
    private fun setButtons(item: MyTeamItem.Department) {
        // Hidden when the viewer is the supervisor or there is none. For another linear or
        // functional supervisor it shows only when isMessagingAvailable is true, so a null counts
        // as false.
        binding.messagingWithSupervisorButton.isVisible = when (val state = item.supervisorState) {
            SupervisorState.MyselfLinear,
            SupervisorState.MyselfFunctional,
            SupervisorState.MyselfLinearAndFunctional,
            SupervisorState.NoSupervisor -> false

            is SupervisorState.OtherLinear -> {
                // This listener is only set in the two Other branches; in the hidden cases any
                // earlier listener stays on the button.
                binding.messagingWithSupervisorButton.setOnClickListener {
                    onAcceptIntent(MyTeamAction.OpenSupervisorConversation(state.supervisor))
                }
                state.supervisor.isMessagingAvailable == true
            }

            is SupervisorState.OtherFunctional -> {
                binding.messagingWithSupervisorButton.setOnClickListener {
                    onAcceptIntent(MyTeamAction.OpenSupervisorConversation(state.supervisor))
                }
                state.supervisor.isMessagingAvailable == true
            }
        }
        binding.messagingButton.isVisible = item.isGroupChatEnabled
        binding.messagingButton.onClick {
            onAcceptIntent(
                MyTeamAction.OpenDepartmentMessenger(
                    item.domainDepartment
                )
            )
        }
        binding.actionButton.isVisible = item.isActionButtonEnabled
        binding.actionButton.setOnClickListener {
            onAcceptIntent(
                MyTeamAction.OpenSupervisorRequestsForDepartment(
                    item.departmentId,
                    null
                )
            )
        }
    }

    /**
     * Empty shows the no-learning label in the neutral content colour and hides the count. Status
     * fills both texts and colours them by accent.
     */
    private fun setStatus(departmentItemStatus: DepartmentItemStatus) {
        when (departmentItemStatus) {
            DepartmentItemStatus.Empty -> {
                binding.learningPercent.text = string(R.string.no_learning)
                // Hidden here, so the Status branch must call visible() again when the holder is
                // reused for a department that has data.
                binding.completedCount.invisible()
                binding.learningPercent.setTextColor(color(com.torleno.islearn.coreui.R.color.List_Cell_Content))
            }
            is DepartmentItemStatus.Status -> {
                // Fills the completed and total placeholders of the template; for example, counts
                // of 3 and 10 put 3 and 10 into those two places.
                val completedCountText = itemView.context.expandTemplate(R.string.content_completed) {
                    replaceTo("completed", departmentItemStatus.completedCount.toString())
                    replaceTo("total", departmentItemStatus.totalCount.toString())
                }
                // The percent text is shown as the state provides it, with no formatting here.
                binding.learningPercent.text = departmentItemStatus.completedPercent
                binding.completedCount.text = completedCountText
                binding.completedCount.visible()
                changeDepartmentPercentTextColor(departmentItemStatus.colorAccent)
            }
        }.exhaustive
    }

    /**
     * POSITIVE maps to the completed colour, NEGATIVE to the failed colour, and NEUTRAL to the
     * same content colour that Empty uses. Both the percent and the count get the same colour.
     */
    private fun changeDepartmentPercentTextColor(colorAccent: DepartmentItemStatus.DepartmentColorAccent) {
        val textColor = when (colorAccent) {
            DepartmentItemStatus.DepartmentColorAccent.POSITIVE -> com.torleno.islearn.coreui.R.color.Icons_CourseList_Completed
            DepartmentItemStatus.DepartmentColorAccent.NEUTRAL -> com.torleno.islearn.coreui.R.color.List_Cell_Content
            DepartmentItemStatus.DepartmentColorAccent.NEGATIVE -> com.torleno.islearn.coreui.R.color.Icons_CourseList_Failed
        }
        binding.learningPercent.setTextColorRes(textColor)
        binding.completedCount.setTextColorRes(textColor)
    }
}
