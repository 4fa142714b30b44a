/*
 * Turns training selection state into Groupie groups for two lists. The picker list always starts
 * with a header row, followed by one row per training; each training row gets the click callback
 * and the date provider. The chosen-training strip gets one row when a training is chosen and none
 * otherwise. Each call builds new rows.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.training

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Training
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.TrainingSelectionState
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common.HeaderItem
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.training.items.TrainingItem
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.training.selectedItem.SelectedTrainingItem
import com.xwray.groupie.Group
import javax.inject.Inject

/**
 * Builds the Groupie rows for the training picker and for the chosen training's strip.
 */
internal class TrainingItemMapper @Inject constructor(
    private val currentDateProvider: IThreeTenDateProvider,
) {
    /**
     * An empty list still yields the header alone. With three trainings, indices 0 and 1 get a
     * separator and index 2, the last, does not.
     */
    fun map(
        trainings: List<TrainingSelectionState.TrainingItemState>,
        onTrainingClicked: (Training, Boolean) -> Unit,
    ): List<Group> = listOf(HeaderItem(R.string.supervisor_requests_select_training, hasSeparator = false)) +
        trainings.mapIndexed { index, state ->
            TrainingItem(state, onTrainingClicked, currentDateProvider, hasSeparator = index < trainings.lastIndex)
        }

    fun map(selectedTraining: Training?, onUnselectClicked: (Training) -> Unit): List<SelectedTrainingItem> =
        listOfNotNull(selectedTraining?.let { SelectedTrainingItem(it, onUnselectClicked) })
}
