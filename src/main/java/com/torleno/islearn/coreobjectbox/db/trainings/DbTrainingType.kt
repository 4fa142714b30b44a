package com.torleno.islearn.coreobjectbox.db.trainings

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A training type, known by the server's id, with its names by language as JSON, and the list it
 * came from.
 */
@Entity
class DbTrainingType(
    @Id var id: Long = 0,
    var serverId: String = "",
    var translationsJson: String = "",
    @Convert(converter = TrainingTypeSourceConverter::class, dbType = Int::class)
    var source: DbTrainingTypeSource = DbTrainingTypeSource.TRAININGS_CATALOG,
)
