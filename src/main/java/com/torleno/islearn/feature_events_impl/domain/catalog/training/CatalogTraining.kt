package com.torleno.islearn.feature_events_impl.domain.catalog.training

import com.torleno.islearn.feature_events_api.TrainingCategory
import com.torleno.islearn.feature_events_api.types.TrainingType
import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId
import org.threeten.bp.ZonedDateTime

/**
 * A training of the catalog with all its sessions.
 */
data class CatalogTraining(
    val id: TrainingId,
    val title: String,
    val categories: List<TrainingCategory>,
    val thumbnailUrl: String?,
    val description: String?,
    val type: TrainingType?,
    val sessions: List<Session>,
    val enrollments: List<TrainingEnrollment>,
    val catalogOrderNumber: Int,
)

/**
 * A row of the catalog list: the training with the sessions that can still be chosen.
 */
data class CatalogTrainingSummary(
    val id: TrainingId,
    val title: String,
    val categories: List<TrainingCategory>,
    val thumbnailUrl: String?,
    val description: String?,
    val type: TrainingType?,
    val availableSessions: List<Session>,
) {
    val availableCount: Int get() = availableSessions.size

    /**
     * The start of the earliest session that can still be chosen.
     */
    val nextAvailableStartDate: ZonedDateTime?
        get() = availableSessions.mapNotNull { it.nextStartDate }.minOrNull()

    val hasMultipleMeetings: Boolean get() = (availableSessions.firstOrNull()?.meetings?.size ?: 0) > 1
}

interface ICatalogTrainingRepository {
    suspend fun fetchCatalog(invalidateCache: Boolean): List<CatalogTraining>
}
