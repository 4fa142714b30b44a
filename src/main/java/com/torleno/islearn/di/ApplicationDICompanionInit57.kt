/*
 * Provides the conversation fragment provider by delegating to MessagingDiCompanion, so the
 * messaging feature's own container supplies it.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_messaging_api.presentation.IConversationFragmentProvider
import com.torleno.islearn.feature_messaging_impl.di.MessagingDiCompanion

internal object ApplicationDICompanionInit57: () -> IConversationFragmentProvider {
  override fun invoke(): IConversationFragmentProvider = MessagingDiCompanion.fragmentProvider
}
