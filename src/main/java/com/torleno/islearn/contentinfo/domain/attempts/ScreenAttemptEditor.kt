/*
 * Alligator screen for editing an attempt, with a nested ScreenResult carrying a success flag.
 */
package com.torleno.islearn.contentinfo.domain.attempts

import com.torleno.islearn.contentinfo.domain.homework.AttemptEditData
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import java.io.Serializable

class ScreenAttemptEditor(val data: AttemptEditData) : Screen, Serializable {

    /**
     * Equality and hash depend only on data, so two editor screens with equal data count as the
     * same screen.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        if (other !is ScreenAttemptEditor) return false
        return data == other.data
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    class Result(val success: Boolean) : ScreenResult, Serializable
}
