/*
 * Gives participant identifiers their own type, holding the participant's uid string.
 */
package com.torleno.islearn.feature_messaging_impl.domain

@JvmInline
value class ParticipantId(
    val uid: String
)
