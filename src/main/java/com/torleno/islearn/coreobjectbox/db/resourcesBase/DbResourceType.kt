package com.torleno.islearn.coreobjectbox.db.resourcesBase

enum class DbResourceType(val value: Int) {
    DIRECTORY(Value.DIRECTORY),
    LINK(Value.LINK),
    UNKNOWN_FILE(Value.UNKNOWN_FILE),
    PDF(Value.PDF),
    WORD(Value.WORD),
    EXCEL(Value.EXCEL),
    POWER_POINT(Value.POWER_POINT);

    /**
     * ResourceTypeConverter stores these numbers, so they must not change.
     */
    object Value {
        const val DIRECTORY = 0
        const val LINK = 1
        const val UNKNOWN_FILE = 2
        const val PDF = 3
        const val WORD = 4
        const val EXCEL = 5
        const val POWER_POINT = 6
    }

    companion object {
        /** The types of the resources that are files. */
        fun files() = listOf(UNKNOWN_FILE, PDF, WORD, EXCEL, POWER_POINT)
    }
}
