package com.torleno.islearn.coreobjectbox.db.trainings

enum class DbRequestStatus(val value: Int) {
    NOT_REQUESTED(Value.NOT_REQUESTED),
    REQUESTED(Value.REQUESTED),
    APPROVED(Value.APPROVED),
    REJECTED(Value.REJECTED);

    /**
     * RequestStatusConverter stores these numbers, so they must not change.
     */
    object Value {
        const val NOT_REQUESTED = 0
        const val REQUESTED = 1
        const val APPROVED = 2
        const val REJECTED = 3
    }
}
