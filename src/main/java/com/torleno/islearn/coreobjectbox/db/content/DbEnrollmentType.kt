package com.torleno.islearn.coreobjectbox.db.content

/**
 * How the user came to the content: assigned to them, or enrolled from the catalog.
 */
enum class DbEnrollmentType(val value: Int) {
    REQUIRED(Value.REQUIRED),
    CATALOG(Value.CATALOG);

    /**
     * EnrollmentTypeConverter stores these numbers, so they must not change.
     */
    object Value {
        const val REQUIRED = 0
        const val CATALOG = 1
    }
}
