package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner

/**
 * Which of a learner's learning the card shows: a section, and whether catalog content is in it.
 */
data class LearnerContentFilter(
    val learningSection: LearningSection,
    val isCatalogContentEnabled: Boolean,
) {
    companion object {
        fun default() = LearnerContentFilter(LearningSection.ENROLLED, isCatalogContentEnabled = true)
    }
}

/**
 * The learning a learner is enrolled in, has completed, or the trainings.
 */
enum class LearningSection(val id: Int) {
    ENROLLED(0),
    COMPLETED(1),
    TRAININGS(2);

    companion object {
        fun from(id: Int) = values().find { it.id == id } ?: ENROLLED
    }
}
