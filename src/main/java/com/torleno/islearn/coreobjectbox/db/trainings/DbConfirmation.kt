package com.torleno.islearn.coreobjectbox.db.trainings

enum class DbConfirmation(val value: Int) {
    NOT_CONFIRMED(Value.NOT_CONFIRMED),
    CONFIRMED(Value.CONFIRMED),
    DECLINED(Value.DECLINED);

    /**
     * ConfirmationConverter stores these numbers, so they must not change.
     */
    object Value {
        const val NOT_CONFIRMED = 0
        const val CONFIRMED = 1
        const val DECLINED = 2
    }
}
