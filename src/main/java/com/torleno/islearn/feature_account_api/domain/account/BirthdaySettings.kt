/*
 * Holds three independent flags for birthday congratulations, the widget and custom greeting
 * cards.
 */
package com.torleno.islearn.feature_account_api.domain.account

data class BirthdaySettings(
    val isCongratulationsEnabled: Boolean,
    val isWidgetEnabled: Boolean,
    val isCustomGreetingCardEnabled: Boolean,
)
