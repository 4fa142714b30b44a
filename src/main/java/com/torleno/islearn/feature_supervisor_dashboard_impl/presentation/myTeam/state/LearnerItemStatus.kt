package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state

import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.ContentItemStatus

/**
 * Each case carries only its own data, so callers must branch on the type.
 */
sealed class LearnerItemStatus {

    data class Content(
        val value: ContentItemStatus,
    ) : LearnerItemStatus()

    /**
     * @property completedPercent процент прохождения курсов.
     * @property completedPercentAccent цветовой аксент.
     * @property levelOfLearning уровень обученности целевой аудитории.
     * @property completedCount количество завершенных курсов.
     * @property enrolledCount количество записей на курсы.
     */
    data class Learning(
        val completedPercent: String,
        val completedPercentAccent: LearningColorAccent,
        val levelOfLearning: Double,
        val completedCount: Int,
        val enrolledCount: Int,
    ) : LearnerItemStatus()

    /**
     * Holds only a display string, with no counts or accent.
     */
    data class NoLearning(
        val value: String,
    ) : LearnerItemStatus()

    /**
     * Kept separate from DepartmentColorAccent even though the values are the same.
     */
    enum class LearningColorAccent {
        POSITIVE,
        NEUTRAL,
        NEGATIVE
    }

}
