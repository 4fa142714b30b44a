package com.torleno.islearn.feature_assignment_impl.presentation

import androidx.annotation.ColorRes
import com.torleno.islearn.corecontent.domain.homework.Attempt

/**
 * An attempt as its row and its screen show it: its title ("Attempt 2"), status with the reviewer's
 * description, the times of the answer and of the review, and the status's colour.
 */
data class AttemptUIData(
    val data: Attempt,
    val title: String,
    val statusWithDescription: String,
    val answerTime: String,
    val teacherAnswerTime: String,
    @ColorRes val statusColorRes: Int,
)
