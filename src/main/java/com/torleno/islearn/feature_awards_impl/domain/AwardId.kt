/*
 * Typed award id; toString returns the bare string value.
 */
package com.torleno.islearn.feature_awards_impl.domain

@JvmInline
value class AwardId(val value: String) {
    override fun toString(): String = value
}
