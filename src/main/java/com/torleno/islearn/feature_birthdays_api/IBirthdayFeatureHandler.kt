package com.torleno.islearn.feature_birthdays_api

/**
 * The main menu's birthday greeting card, which the birthdays feature closes.
 */
interface IBirthdayFeatureHandler {
    suspend fun hideGreetingCard()
}
