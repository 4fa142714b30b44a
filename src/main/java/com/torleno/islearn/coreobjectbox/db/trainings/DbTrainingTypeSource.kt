/*
 * Names the lists a training type can come from, each tied to the number stored for it, from 0 for
 * TRAININGS_CATALOG to 3 for CONTENT.
 */
package com.torleno.islearn.coreobjectbox.db.trainings

enum class DbTrainingTypeSource(val value: Int) {
    TRAININGS_CATALOG(Value.TRAININGS_CATALOG),
    CONTENT_CATALOG(Value.CONTENT_CATALOG),
    ENROLLED_TRAININGS(Value.ENROLLED_TRAININGS),
    CONTENT(Value.CONTENT);

    /**
     * TrainingTypeSourceConverter stores these numbers, so they must not change.
     */
    object Value {
        const val TRAININGS_CATALOG = 0
        const val CONTENT_CATALOG = 1
        const val ENROLLED_TRAININGS = 2
        const val CONTENT = 3
    }
}
