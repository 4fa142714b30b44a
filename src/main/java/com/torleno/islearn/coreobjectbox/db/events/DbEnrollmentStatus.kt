package com.torleno.islearn.coreobjectbox.db.events

enum class DbEnrollmentStatus(val value: Int) {
    NOT_ENROLLED(Value.NOT_ENROLLED),
    ENROLLED(Value.ENROLLED),
    REQUESTED(Value.REQUESTED),
    DECLINED(Value.DECLINED);

    /**
     * EnrollmentStatusConverter stores these numbers, so they must not change.
     */
    object Value {
        const val NOT_ENROLLED = 0
        const val ENROLLED = 1
        const val REQUESTED = 2
        const val DECLINED = 3
    }
}
