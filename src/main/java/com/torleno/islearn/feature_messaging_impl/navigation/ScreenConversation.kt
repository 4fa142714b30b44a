/*
 * Navigation screen that carries the participant whose conversation should open; it is
 * Serializable.
 */
package com.torleno.islearn.feature_messaging_impl.navigation

import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo
import me.aartikov.alligator.Screen
import java.io.Serializable

class ScreenConversation(val participant: ParticipantInfo): Screen, Serializable
