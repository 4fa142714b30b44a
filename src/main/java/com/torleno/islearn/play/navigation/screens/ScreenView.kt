/*
 * Base navigation screen for the alligator navigator. It identifies content by id, optional
 * course, title and subtitle, and subclasses extend its equals and hashCode with their own fields.
 * The nested Result is a ScreenResult holding a content id, an lpId and a lock flag.
 */
package com.torleno.islearn.play.navigation.screens

import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import java.io.Serializable

open class ScreenView(
    val contentId: Long,
    val courseId: Long?,
    val title: String,
    val subTitle: String,
) : Screen, Serializable {
    /**
     * Accepts any ScreenView subtype and compares only the four base fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        if (other !is ScreenView) return false
        return (contentId == other.contentId
                && courseId == other.courseId
                && title == other.title
                && subTitle == other.subTitle )
    }

    /**
     * A null courseId contributes 0. For example, contentId 7 with a null courseId gives 31*7+0 =
     * 217 before the title step.
     */
    override fun hashCode(): Int {
        var result = contentId.hashCode()
        result = 31 * result + (courseId?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        return result
    }

    class Result(
        val contentId: Long,
        val lpId: Long?,
        val contentLocked: Boolean
    ) : ScreenResult, Serializable
}
