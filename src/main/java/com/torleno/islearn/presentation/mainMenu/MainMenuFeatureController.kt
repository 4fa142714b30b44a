package com.torleno.islearn.presentation.mainMenu

import com.torleno.islearn.feature_app_update.presentation.feature.IAppUpdateFeatureEventProvider
import com.torleno.islearn.feature_birthdays_impl.presentation.feature.BirthdayFeatureHandler
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.feature.NewEmployeesProfileFormFeatureHandler
import com.torleno.islearn.feature_notifications_new_impl.presentation.feature.NotificationFeatureHandler
import com.torleno.islearn.feature_review_app_impl.ReviewAppFeatureEventProvider
import com.torleno.islearn.feature_terms_of_use.presentation.feature.TermsOfUseFeatureHandler
import com.torleno.islearn.presentation.FeatureEventsConverter
import com.torleno.islearn.presentation.mainMenu.state.MainMenuEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge

/**
 * The features that put something over the main menu: the changed terms of use, an app update, the
 * rating request, the birthday card (the user's own, or the one a push opened) and the new employee's
 * profile form.
 */
class MainMenuFeatureController(
    termsOfUseFeatureEventProvider: TermsOfUseFeatureHandler,
    reviewAppFeatureEventProvider: ReviewAppFeatureEventProvider,
    birthdayFeatureHandler: BirthdayFeatureHandler,
    profileFormFeatureHandler: NewEmployeesProfileFormFeatureHandler,
    notificationFeatureHandler: NotificationFeatureHandler,
    appUpdateFeatureEventProvider: IAppUpdateFeatureEventProvider,
    private val eventConverter: FeatureEventsConverter,
) {
    /**
     * The push's notification comes before the user's own birthday card, so a card the push opened is
     * not shown twice.
     */
    private val mProviders = listOf(
        termsOfUseFeatureEventProvider,
        appUpdateFeatureEventProvider,
        notificationFeatureHandler,
        birthdayFeatureHandler,
        profileFormFeatureHandler,
        reviewAppFeatureEventProvider,
    )

    /**
     * What the features root is to show or hide, from every feature; each provider replays its last
     * event to a new collector.
     */
    val events: Flow<MainMenuEvent.Feature> = mProviders.map { it.event }.merge().mapNotNull(eventConverter::convert)

    /**
     * Asks every feature whether it has something to show now.
     */
    suspend fun checkState() {
        mProviders.forEach { it.checkState() }
    }
}
