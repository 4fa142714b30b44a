package com.torleno.islearn.feature_birthdays_impl.presentation.greeting

/**
 * The card's title, and the address of the portal's card where it shows that one.
 */
data class GreetingCardState(
    val title: String,
    val url: String?,
) {
    companion object {
        fun default() = GreetingCardState(title = "", url = null)
    }
}
