/*
 * ObjectBox entity for one stage of a learning track, linked to the track by
 * learningTrackServerId; its Progress is persisted as an Int through ProgressConverter.
 */
package com.torleno.islearn.coreobjectbox.db.learningTrack

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.converter.PropertyConverter

@Entity
class DbLearningTrackStage(
    @Id
    var id: Long = 0,
    var serverId: String,
    var learningTrackServerId: Long,
    var title: String = "",
    @Convert(converter = ProgressConverter::class, dbType = Int::class)
    var progress: Progress = Progress.NOT_STARTED,
    var isAvailable: Boolean = false,
    var isBuiltIn: Boolean = false,
    var order: Int = 0,
    var isExpanded: Boolean = false,
    var catalogContent: Boolean? = false,
    var mainContent: Boolean? = true
) {

    /**
     * The stored number is dbValue, not the ordinal, so reordering constants keeps saved rows
     * readable; each dbValue must stay unique.
     */
    enum class Progress(val dbValue: Int) {
        NOT_STARTED(0),
        IN_PROGRESS(1),
        COMPLETED(2),
        INCOMPLETE(3)
    }

    class ProgressConverter : PropertyConverter<Progress, Int> {
        override fun convertToDatabaseValue(entityProperty: Progress?): Int? {
            // A null property is written as 0, the NOT_STARTED value.
            return (entityProperty ?: Progress.NOT_STARTED).dbValue
        }

        override fun convertToEntityProperty(databaseValue: Int?): Progress {
            // A null or unknown number, such as 7, reads back as NOT_STARTED.
            return when (databaseValue) {
                Progress.IN_PROGRESS.dbValue -> Progress.IN_PROGRESS
                Progress.COMPLETED.dbValue -> Progress.COMPLETED
                Progress.INCOMPLETE.dbValue -> Progress.INCOMPLETE
                else -> Progress.NOT_STARTED
            }
        }
    }
}
