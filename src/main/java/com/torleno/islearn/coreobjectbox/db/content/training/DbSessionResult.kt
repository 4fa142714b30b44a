package com.torleno.islearn.coreobjectbox.db.content.training

enum class DbSessionResult(val value: Int) {
    NO_RESULT(Value.NO_RESULT),
    ATTENDED(Value.ATTENDED),
    NOT_ATTENDED(Value.NOT_ATTENDED);

    /**
     * SessionResultConverter stores these numbers, so they must not change.
     */
    object Value {
        const val NO_RESULT = 0
        const val ATTENDED = 1
        const val NOT_ATTENDED = 2
    }
}
