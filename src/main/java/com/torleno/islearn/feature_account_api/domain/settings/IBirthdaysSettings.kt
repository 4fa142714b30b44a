/*
 * Three read-write birthday switches: congratulations, widget and custom greeting cards, plus
 * reset.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IBirthdaysSettings {
    var isCongratulationsEnabled: Boolean
    var isWidgetEnabled: Boolean
    var isCustomGreetingCardEnabled: Boolean
    fun reset()
}
