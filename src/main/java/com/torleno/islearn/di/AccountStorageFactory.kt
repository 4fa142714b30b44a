/*
 * Creates the account storage that ties the account to every feature's persisted settings. Several
 * values are built fresh from the application context here: version storage, authorization
 * preferences and messaging settings. Others are taken from the DI companions of achievements,
 * answers, reviews, resources, questions bank and events. Those companions must therefore be
 * usable before this factory is invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.achievements.di.AchievementsDiCompanion
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.feature_account_impl.storage.AccountStorage
import com.torleno.islearn.feature_account_impl.storage.AuthorizationPreferences
import com.torleno.islearn.feature_account_impl.storage.MAPIVersionStorage
import com.torleno.islearn.feature_events_impl.di.EventsDiCompanion
import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingSettings
import com.torleno.islearn.feature_questions_answers_impl.di.QuestionsAnswersDICompanion
import com.torleno.islearn.feature_questions_bank_impl.di.QuestionsBankDiCompanion
import com.torleno.islearn.feature_resources_base.di.ResourcesBaseDiCompanion
import com.torleno.islearn.feature_review_impl.di.ReviewsDiCompanion
import com.torleno.islearn.proxy.ContentSettingsProxy

internal object AccountStorageFactory : () -> AccountStorage {

    override fun invoke(): AccountStorage {

        // SimpleCurrentDateProvider gives the storage its notion of the current date. Replacing it
        // is the point where time can be controlled.
        return AccountStorage(
            versionStorage = MAPIVersionStorage(ApplicationDICompanion.applicationContext),
            contentSettings = ContentSettingsProxy(ApplicationDICompanion.contentSettings),
            gamificationSettings = AchievementsDiCompanion.settings,
            answersSettings = QuestionsAnswersDICompanion.settings,
            reviewsSettings = ReviewsDiCompanion.settings,
            settings = ResourcesBaseDiCompanion.settings,
            preferences = AuthorizationPreferences(ApplicationDICompanion.applicationContext),
            dateProvider = SimpleCurrentDateProvider(),
            questionsBankSettings = QuestionsBankDiCompanion.settings,
            messagingSettings = MessagingSettings(ApplicationDICompanion.applicationContext),
            eventsSettings = EventsDiCompanion.eventsSettings,
            eventsCatalogSettings = EventsDiCompanion.eventsSettings,
            trainingsSettings = EventsDiCompanion.trainingsSettings,
        )
    }
}
