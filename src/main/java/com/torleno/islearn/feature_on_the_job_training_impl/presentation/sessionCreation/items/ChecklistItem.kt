/*
 * A row of the checklist step's list: its id, its name and whether it is chosen.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.items

import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.ChecklistId

internal data class ChecklistItem(
    val id: ChecklistId,
    val name: String,
    val isSelected: Boolean,
)
