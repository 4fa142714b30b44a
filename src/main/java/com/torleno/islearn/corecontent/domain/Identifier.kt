/*
 * Identifies an entity either by a numeric Long id or by a String uid. value exposes either one as
 * Any.
 */
package com.torleno.islearn.corecontent.domain

sealed interface Identifier {
    val value: Any

    data class Id(override val value: Long) : Identifier
    data class Uid(override val value: String) : Identifier
}
