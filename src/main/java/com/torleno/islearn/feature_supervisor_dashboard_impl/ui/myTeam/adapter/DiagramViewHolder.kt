/*
 * Shows a progress diagram and a four-row table (completed, in progress, not passed, not started)
 * for a MyTeamItem.Diagram. The diagram view gets its dimensions once in init; after that, each
 * bind passes the Progress to it and refills the table. A full bind and a diff bind do the same
 * work, and the diff is only checked to be a DiagramDiff. isAllLearningFilter picks each row's
 * title string and decides whether the percent or the count leads in that row.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter

import android.widget.TextView
import com.torleno.islearn.coreui.extensions.string
import com.torleno.islearn.coreutils.extensions.roundTo2AsString
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemDiagramBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Progress
import com.torleno.islearn.feature_supervisor_dashboard_ui.R

class DiagramViewHolder(
    private val binding: ItemDiagramBinding
) : MyTeamAdapter.MyTeamViewHolder(binding.root) {

    /**
     * Dimensions are set once per holder, before any progress update can reach the diagram.
     */
    init {
        initDiagram()
    }

    override fun bind(item: MyTeamItem) {
        // Items of any other type are ignored and leave the diagram and table unchanged.
        if (item !is MyTeamItem.Diagram) return
        updateDiagram(item.progress)
        updateSpreadsheet(item.progress, item.isAllLearningFilter)
    }

    /**
     * Whichever DiagramDiff value arrives, the whole diagram and table are redrawn from the
     * current progress.
     */
    override fun bind(item: MyTeamItem, diff: MyTeamItemDiff) {
        if (item is MyTeamItem.Diagram && diff is DiagramDiff) {
            updateDiagram(item.progress)
            updateSpreadsheet(item.progress, item.isAllLearningFilter)
        }
    }

    private fun initDiagram() {
        binding.progressDiagram.initDimens()
    }

    private fun updateDiagram(progress: Progress) {
        binding.progressDiagram.updateProgress(progress)
    }

    /**
     * Each row sets its title first and then its two values. The textViewInProgress parameters
     * receive whichever row's views are passed, not only the in-progress row's.
     */
    private fun updateSpreadsheet(progress: Progress, isAllLearningFilter: Boolean) {
        updateCompletedSpreadsheetItem(isAllLearningFilter)
        updateSpreadsheetItemValues(
            valueInPercent = progress.completedPercent,
            value = progress.completed,
            isAllLearningFilter = isAllLearningFilter,
            textViewInProgressPrimary = binding.layoutSpreadsheet.textViewCompletedPrimaryValue,
            textViewInProgressSecondary = binding.layoutSpreadsheet.textViewCompletedSecondaryValue,
        )
        updateInProgressSpreadsheetItem(isAllLearningFilter)
        updateSpreadsheetItemValues(
            valueInPercent = progress.inProgressPercent,
            value = progress.inProgress,
            isAllLearningFilter = isAllLearningFilter,
            textViewInProgressPrimary = binding.layoutSpreadsheet.textViewInProgressPrimaryValue,
            textViewInProgressSecondary = binding.layoutSpreadsheet.textViewInProgressSecondaryValue,
        )
        updateNotPassedSpreadsheetItem(isAllLearningFilter)
        updateSpreadsheetItemValues(
            valueInPercent = progress.notPassedPercent,
            value = progress.notPassed,
            isAllLearningFilter = isAllLearningFilter,
            textViewInProgressPrimary = binding.layoutSpreadsheet.textViewNotPassedPrimaryValue,
            textViewInProgressSecondary = binding.layoutSpreadsheet.textViewNotPassedSecondaryValue,
        )
        updateNotStartedSpreadsheetItem(isAllLearningFilter)
        updateSpreadsheetItemValues(
            valueInPercent = progress.notStartedPercent,
            value = progress.notStarted,
            isAllLearningFilter = isAllLearningFilter,
            textViewInProgressPrimary = binding.layoutSpreadsheet.textViewNotStartedPrimaryValue,
            textViewInProgressSecondary = binding.layoutSpreadsheet.textViewNotStartedSecondaryValue,
        )
    }

    /**
     * With the all-learning filter, the rounded percent leads and the count follows in brackets.
     * Without it the order swaps. For example, a count of 17 shows as "(17)" in the first case and
     * as "17" in the second, with the percent and a % sign in the other view.
     */
    private fun updateSpreadsheetItemValues(valueInPercent: Double,
                                            value: Int,
                                            isAllLearningFilter: Boolean,
                                            textViewInProgressPrimary: TextView,
                                            textViewInProgressSecondary: TextView) {
        // The percent is rounded with roundTo2AsString and gets the % sign appended here.
        val primaryValue = if (isAllLearningFilter) "${valueInPercent.roundTo2AsString()}%" else value.toString()
        textViewInProgressPrimary.text = primaryValue

        val secondaryValue = if (isAllLearningFilter) value.toString() else "${valueInPercent.roundTo2AsString()}%"
        // The brackets are added around the secondary value whichever form it takes.
        textViewInProgressSecondary.text = "($secondaryValue)"
    }

    /**
     * The title depends on the filter; the other three row helpers follow the same pattern with
     * their own string pair.
     */
    private fun updateCompletedSpreadsheetItem(isAllLearningFilter: Boolean) {
        val stringId = if (isAllLearningFilter) {
            R.string.completed_all_learning_filter
        } else {
            R.string.completed_specific_course
        }
        binding.layoutSpreadsheet.textViewCompletedTitle.text = string(stringId)
    }

    private fun updateInProgressSpreadsheetItem(isAllLearningFilter: Boolean) {
        val stringId = if (isAllLearningFilter) {
            R.string.in_progress_all_learning_filter
        } else {
            R.string.in_progress_specific_course
        }
        // Reads the title through itemView's resources; the safe call leaves the text null if no
        // resources are returned.
        binding.layoutSpreadsheet.textViewInProgressTitle.text = itemView.resources?.getString(stringId)
    }

    private fun updateNotPassedSpreadsheetItem(isAllLearningFilter: Boolean) {
        val stringId = if (isAllLearningFilter) {
            R.string.not_passed_all_learning_filter
        } else {
            R.string.not_passed_specific_course
        }
        binding.layoutSpreadsheet.textViewNotPassedTitle.text = string(stringId)
    }

    private fun updateNotStartedSpreadsheetItem(isAllLearningFilter: Boolean) {
        val stringId = if (isAllLearningFilter) {
            R.string.not_started_all_learning_filter
        } else {
            R.string.not_started_specific_course
        }
        binding.layoutSpreadsheet.textViewNotStartedTitle.text = string(stringId)
    }
}
