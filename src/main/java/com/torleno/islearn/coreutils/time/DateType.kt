/*
 * Labels a date as today, yesterday, tomorrow or another date, with each label also recording
 * whether it shares the current year.
 */
package com.torleno.islearn.coreutils.time

interface DateType {
    val sameYear: Boolean

    data class Today(override val sameYear: Boolean) : DateType

    data class Yesterday(override val sameYear: Boolean) : DateType

    data class Tomorrow(override val sameYear: Boolean) : DateType

    data class Date(override val sameYear: Boolean) : DateType
}
