package com.torleno.islearn.feature_new_employees_impl.domain

@JvmInline
value class DepartmentId(val value: String) {
    companion object {
        /**
         * The tab of every department.
         */
        val ALL = DepartmentId("")
    }
}
