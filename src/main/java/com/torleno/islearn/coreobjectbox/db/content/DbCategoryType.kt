/*
 * Enumerates content category types with the Int codes that CategoryTypeConverter persists.
 */
package com.torleno.islearn.coreobjectbox.db.content

enum class DbCategoryType(val value: Int) {

    ASSIGNED(Value.ASSIGNED),
    OPTIONAL(Value.OPTIONAL),
    COMPLETED(Value.COMPLETED),
    DOWNLOADS(Value.DOWNLOADS),
    CATALOG(Value.CATALOG),
    UNDEFINED(Value.UNDEFINED);

    object Value {
        const val ASSIGNED = 0
        const val OPTIONAL = 1
        const val COMPLETED = 2
        const val DOWNLOADS = 3
        /**
         * Codes 4 and 6 have no entry, so the converter reads them back as UNDEFINED.
         */
        const val CATALOG = 5
        const val UNDEFINED = 7
    }

}
