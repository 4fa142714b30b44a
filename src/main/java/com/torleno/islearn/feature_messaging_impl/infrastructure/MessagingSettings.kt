/*
 * Exposes the messaging-enabled flag through a preference delegate from DelegatesExt, keyed by
 * KEY_IS_ENABLED, with false as its default.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure

import android.content.Context

import com.torleno.islearn.coreutils.DelegatesExt
import com.torleno.islearn.feature_messaging_api.domain.IMessagingSettings

internal class MessagingSettings(context: Context) : IMessagingSettings {

    override var isEnabled by DelegatesExt.preference(context, KEY_IS_ENABLED, false)

    companion object {
        private const val KEY_IS_ENABLED = "messaging_enabled"
    }
}
