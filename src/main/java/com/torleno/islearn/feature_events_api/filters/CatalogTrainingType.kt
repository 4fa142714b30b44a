package com.torleno.islearn.feature_events_api.filters

import com.torleno.islearn.feature_events_api.EventType

/**
 * A type the catalog's events can be filtered by: a training type of the trainings catalog, or
 * the meeting or webinar kind of the older open meetings catalog.
 */
sealed class CatalogTrainingType {
    data class TrainingType(val type: com.torleno.islearn.feature_events_api.types.TrainingType?) : CatalogTrainingType()

    data class OpenMeetingType(val type: EventType) : CatalogTrainingType()
}
