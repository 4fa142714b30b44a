/*
 * Lists the participant fields that a partial row refresh can update separately.
 */
package com.torleno.islearn.feature_messaging_impl.ui.participants

enum class ParticipantChangedState {
    AVATAR_URL,
    NAME
}
