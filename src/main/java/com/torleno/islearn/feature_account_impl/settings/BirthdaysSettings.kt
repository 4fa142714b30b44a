/*
 * Exposes three birthday feature switches, for congratulations, the widget and custom greeting
 * cards, each read and written through a DelegatesExt.preference delegate under its own key and
 * defaulting to false. The FeatureScope annotation lets Dagger share one instance within the
 * feature scope, and reset turns all three switches off.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IBirthdaysSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class BirthdaysSettings @Inject constructor(context: Context) :
    IBirthdaysSettings {
    override var isCongratulationsEnabled by DelegatesExt.preference(
        context = context,
        name = IS_BIRTHDAYS_CONGRATULATIONS_ENABLED,
        default = false
    )

    override var isWidgetEnabled by DelegatesExt.preference(
        context = context,
        name = IS_BIRTHDAYS_WIDGET_ENABLED,
        default = false
    )

    override var isCustomGreetingCardEnabled: Boolean by DelegatesExt.preference(
        context = context,
        name = IS_CUSTOM_GREETING_CARD_ENABLED,
        default = false
    )

    /**
     * Writes false to each switch, which matches every default, so after a reset reads return the
     * same values as on a fresh install.
     */
    override fun reset() {
        isWidgetEnabled = false
        isCongratulationsEnabled = false
        isCustomGreetingCardEnabled = false
    }

    companion object {
        /**
         * The key strings name the stored entries, so renaming one makes values written earlier
         * unreachable under the new name.
         */
        private const val IS_BIRTHDAYS_WIDGET_ENABLED = "is_birthdays_widget_enabled"
        private const val IS_BIRTHDAYS_CONGRATULATIONS_ENABLED = "is_birthdays_congratulations_enabled"
        private const val IS_CUSTOM_GREETING_CARD_ENABLED = "is_custom_greeting_card_enabled"
    }
}
