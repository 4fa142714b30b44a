/*
 * Alligator screen carrying an attempt's data and a name; data class equality compares both
 * fields.
 */
package com.torleno.islearn.contentinfo.domain.attempts

import com.torleno.islearn.contentinfo.domain.homework.AttemptData
import me.aartikov.alligator.Screen
import java.io.Serializable

data class ScreenAttempt(
    val attemptData: AttemptData,
    val name: String,
) : Screen, Serializable
