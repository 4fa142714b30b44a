/*
 * Binds one learner row of a supervisor's team list, drawing the avatar, name, job title, status,
 * breadcrumbs, supervisor and attention labels. A full bind fills every part of the row, while a
 * bind with a LearnerDiff redraws only the part that diff names. Both bind paths first reset the
 * click listeners and button visibility, because those capture the current item. The status area
 * shows either a percent with a completed/total count, or a single text line, and toggles
 * visibility for whichever views it uses. Attention labels go to a nested list adapter that is
 * hooked to a shared recycled view pool when the holder is built.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.isLandscape
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionLabel
import com.torleno.islearn.feature_supervisor_dashboard_api.SupervisorState
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.ContentItemStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamAction
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.LearnerItemStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter.chips.AttentionsTypeMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.LabelAttentionTypeAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardEmployeeBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.init
import com.torleno.islearn.feature_supervisor_dashboard_ui.setAvatar
import com.torleno.islearn.feature_supervisor_dashboard_ui.setBreadCrumbs
import com.torleno.islearn.feature_supervisor_dashboard_ui.setJobTitle
import com.torleno.islearn.feature_supervisor_dashboard_ui.setName
import com.torleno.islearn.feature_supervisor_dashboard_ui.setSupervisor
import com.torleno.islearn.coreui.R as CoreUiR

/**
 * Holds a row binding, a callback that receives every user action as a MyTeamAction, and a mapper
 * that is handed to the label adapter.
 */
class LearnerViewHolder(
    private val binding: ItemDashboardEmployeeBinding,
    private val onEvent: (MyTeamAction) -> Unit,
    private val mapper: AttentionsTypeMapper,
    viewPool: RecyclerView.RecycledViewPool,
) : MyTeamAdapter.MyTeamViewHolder(binding.root) {

    /**
     * Created on first access through uiLazy; the init block touches it, so it exists from
     * construction onward.
     */
    private val mAdapter by uiLazy { LabelAttentionTypeAdapter(mapper) }

    init {
        // Hands the shared pool and the label adapter to the binding's own setup. This happens
        // once per holder, not once per bind.
        binding.init(viewPool, mAdapter)
    }

    override fun bind(item: MyTeamItem) {
        // Any item that is not a learner is ignored, leaving the row showing whatever it last
        // displayed.
        if (item !is MyTeamItem.Learner) return

        binding.setOnItemClickListener(item.learner)
        binding.setButtons(item)
        binding.setAvatar(item.learner.avatarUrl, item.learner.name)
        binding.setName(item.learner.name, item.query)
        binding.setJobTitle(item.learner.jobTitle)
        binding.setStatus(item.status)
        binding.setBreadCrumbs(item.learner.breadCrumbs)
        binding.setSupervisor(item.supervisorState)
        setAttentions(item.attentionLabels)
    }

    override fun bind(
        item: MyTeamItem,
        diff: MyTeamItemDiff,
    ) {
        if (item !is MyTeamItem.Learner) return
        if (diff !is LearnerDiff) return

        // Listeners and buttons are rebound on every partial update, whatever the diff. Without
        // this, lambdas bound earlier would still send the old Learner.
        binding.setOnItemClickListener(item.learner)
        binding.setButtons(item)

        // Each diff value redraws only its own region of the row; the other regions keep their
        // last bound content.
        when (diff) {
            LearnerDiff.NAME -> binding.setName(item.learner.name, item.query)
            LearnerDiff.STATUS -> binding.setStatus(item.status)
            LearnerDiff.JOB_TITLE -> binding.setJobTitle(item.learner.jobTitle)
            LearnerDiff.ATTENTIONS -> setAttentions(item.attentionLabels)
            LearnerDiff.AVATAR -> binding.setAvatar(item.learner.avatarUrl, item.learner.name)
            LearnerDiff.DEPARTMENT_BREAD_CRUMBS -> binding.setBreadCrumbs(item.learner.breadCrumbs)
            LearnerDiff.SUPERVISOR -> binding.setSupervisor(item.supervisorState)
        }
    }

    private fun ItemDashboardEmployeeBinding.setOnItemClickListener(learner: Learner) {
        clickableArea.setOnClickListener { onEvent(MyTeamAction.OnLearnerClick(learner)) }
    }

    private fun setAttentions(attentions: List<AttentionLabel<AttentionType>>) {
        mAdapter.submitList(attentions)
    }

    private fun ItemDashboardEmployeeBinding.setStatus(status: LearnerItemStatus) {

        // The result of this when feeds exhaustive, which makes it an expression, so every
        // LearnerItemStatus subtype must be covered.
        when (status) {
            is LearnerItemStatus.Learning -> {
                // Every branch sets the visibility of all three status views, because a recycled
                // row may have been showing a different branch.
                contentStatus.gone()
                learningPercent.visible()
                completedCount.visible()
                learningPercent.setText(status.completedPercent)
                completedCount.setText(
                    root.context.expandTemplate(R.string.content_completed) {
                        replaceTo("completed", status.completedCount.toString())
                        replaceTo("total", status.enrolledCount.toString())
                    },
                )

                // Colours both the percent and the count from the status accent.
                changeLearningPercentTextColor(status.completedPercentAccent)
            }

            is LearnerItemStatus.NoLearning -> {
                learningPercent.gone()
                completedCount.gone()
                contentStatus.visible()
                contentStatus.setText(status.value)
            }

            is LearnerItemStatus.Content -> {
                contentStatus.visible()
                learningPercent.gone()
                completedCount.gone()
                contentStatus.setText(
                    createSpannableContentStatus(
                        status = status.value.value,
                        statusDescription = status.value.description,
                        statusAccent = status.value.color,
                    ),
                )
            }
        }.exhaustive
    }

    private fun ItemDashboardEmployeeBinding.changeLearningPercentTextColor(
        colorAccent: LearnerItemStatus.LearningColorAccent,
    ) {
        // POSITIVE and NEGATIVE use the same course-list colours as the content status; NEUTRAL
        // uses the plain cell content colour.
        @ColorRes
        val colorRes = when (colorAccent) {
            LearnerItemStatus.LearningColorAccent.POSITIVE -> CoreUiR.color.Icons_CourseList_Completed
            LearnerItemStatus.LearningColorAccent.NEUTRAL -> CoreUiR.color.List_Cell_Content
            LearnerItemStatus.LearningColorAccent.NEGATIVE -> CoreUiR.color.Icons_CourseList_Failed
        }
        learningPercent.setTextColorRes(colorRes)
        completedCount.setTextColorRes(colorRes)
    }

    private fun ItemDashboardEmployeeBinding.setButtons(item: MyTeamItem.Learner) {
        // Stays false for the Myself states and NoSupervisor, so the supervisor button is hidden
        // there. Any listener set on an earlier bind is left attached but cannot be reached.
        var isMessagingWithSupervisorEnable = false
        when (val supervisorState = item.supervisorState) {
            SupervisorState.MyselfLinear,
            SupervisorState.MyselfFunctional,
            SupervisorState.MyselfLinearAndFunctional,
            SupervisorState.NoSupervisor,
            -> Unit

            is SupervisorState.OtherLinear -> {
                // Opens a conversation with the linear supervisor. The button shows only when that
                // supervisor has messaging available.
                messagingWithSupervisorButton.setOnClickListener {
                    onEvent(
                        MyTeamAction.OpenSupervisorConversation(supervisorState.supervisor),
                    )
                }

                isMessagingWithSupervisorEnable = supervisorState.supervisor.isMessagingAvailable
            }

            is SupervisorState.OtherFunctional -> {
                // Mirrors the linear case for a functional supervisor.
                messagingWithSupervisorButton.setOnClickListener {
                    onEvent(
                        MyTeamAction.OpenSupervisorConversation(supervisorState.supervisor),
                    )
                }

                isMessagingWithSupervisorEnable = supervisorState.supervisor.isMessagingAvailable
            }
        }
        this.messagingWithSupervisorButton.isVisible = isMessagingWithSupervisorEnable
        // The learner's own row never offers messaging with themselves.
        this.messagingWithEmployeeButton.isVisible = !item.isCurrentUser
        this.messagingWithEmployeeButton.setOnClickListener {
            onEvent(MyTeamAction.OpenLearnerMessengerMenu(item.learner))
        }

        this.actionButton.isVisible = item.isActionButtonEnabled
        this.actionButton.setOnClickListener {
            // Sends the learner id with null as the second argument.
            onEvent(MyTeamAction.OpenSupervisorRequestsForLearner(item.learner.id, null))
        }
    }

    private fun createSpannableContentStatus(
        status: String,
        statusDescription: String = "",
        statusAccent: ContentItemStatus.ContentColorAccent,
    ): SpannableString {
        @ColorRes
        val accentColorRes: Int = when (statusAccent) {
            ContentItemStatus.ContentColorAccent.POSITIVE -> CoreUiR.color.Icons_CourseList_Completed
            ContentItemStatus.ContentColorAccent.NEUTRAL -> CoreUiR.color.ProgressBar_Progress
            ContentItemStatus.ContentColorAccent.NEGATIVE -> CoreUiR.color.Icons_CourseList_Failed
            ContentItemStatus.ContentColorAccent.NO_ACCENT -> CoreUiR.color.CourseCard_Content
        }

        val context = itemView.context
        // The space is counted in the length check. For example, "Completed" (9) plus "on time"
        // (7) makes 17 characters, which exceeds 16, so on a portrait phone the text becomes
        // "Completed\non time".
        val fullStatus = "$status $statusDescription"
        // On a portrait phone a long status is split onto two lines
        val contentText = if (
            context.isPhoneLayout() &&
            !context.isLandscape &&
            fullStatus.length > MAX_SYMBOL_COUNT_IN_LINE
        ) {
            "$status\n$statusDescription"
        } else {
            fullStatus
        }

        // A blank status produces empty text, so the description is not shown either.
        if (status.isBlank()) {
            return SpannableString("")
        }

        val spannableString = SpannableString(contentText)
        // Only the status word is coloured, from index 0 to status.length. The separator and the
        // description keep the view's own text colour.
        spannableString.setSpan(
            ForegroundColorSpan(color(accentColorRes)),
            0,
            status.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
        )

        return spannableString
    }

    companion object {
        /**
         * The limit is in characters and applies to the combined status, space and description.
         */
        private const val MAX_SYMBOL_COUNT_IN_LINE = 16
    }
}
