/*
 * Carries out event-related navigation. Meetings, webinars and trainings open through
 * IAppNavigator, and each open is followed by an analytics log. Maps searches, external webinar
 * links and calendar inserts go out as Android intents from the application context. Those
 * external launches catch any Exception and only print it, so a missing handler app leaves the
 * user on the current screen. Opening an organizer conversation works only when the navigator is a
 * NavigationDecorator.
 */
package com.torleno.islearn.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.torleno.islearn.contentlist.presentation.CatalogFilter
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corefeature.navigation.IAppNavigator
import com.torleno.islearn.coreutils.UrlUtils
import com.torleno.islearn.feature_events_api.organizer.Organizer
import com.torleno.islearn.feature_events_impl.analytics.logOpenMeeting
import com.torleno.islearn.feature_events_impl.analytics.logOpenTraining
import com.torleno.islearn.feature_events_impl.analytics.logOpenWebinar
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator
import com.torleno.islearn.feature_events_impl.domain.webinar.CalendarData
import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantStatus
import com.torleno.islearn.presentation.mainMenu.MainMenuNavigator
import com.torleno.islearn.presentation.mainMenu.MainMenuSwitcherData

import org.jetbrains.anko.browse

class EventsNavigator(
        private val applicationContext: Context,
        private val navigator: IAppNavigator,
        private val analyticsLogger: IAnalyticsLogger,
        private val mainMenuNavigator: MainMenuNavigator
) : IEventsNavigator {

    override fun openMeeting(id: String, isCatalog: Boolean) {
        navigator.openOfflineMeeting(id, false, isCatalog)
        // Logging comes after navigation, so an exception thrown by open skips the analytics
        // event.
        analyticsLogger.logOpenMeeting()
    }

    override fun openWebinar(id: String, isCatalog: Boolean) {
        navigator.openWebinar(id, false, isCatalog)
        analyticsLogger.logOpenWebinar()
    }

    override fun openTraining(trainingId: String, enrollmentId: String?, isCatalog: Boolean, isCourse: Boolean) {
        navigator.openTraining(trainingId, enrollmentId, false, isCatalog, isCourse)
        // Only the training log records isCatalog; the meeting and webinar logs take no arguments.
        analyticsLogger.logOpenTraining(isCatalog)
    }

    override fun openLocation(destination: String) {
        try {
            // The destination goes through UrlUtils before it is placed after query=. The true
            // argument asks Anko's browse to add NEW_TASK, which launching from a non-Activity
            // context needs.
            val encoded = UrlUtils.encodeURL(destination)
            applicationContext.browse("https://www.google.com/maps/search/?api=1&query=${encoded}", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun openWebinarApp(
            link: String
    ) {
        // Uri.parse does not validate the link, so an unusable one only fails at startActivity,
        // where the catch below absorbs it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            applicationContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun insertToCalendar(data: CalendarData) {
        val intent = Intent(Intent.ACTION_EDIT).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The event item MIME type and the title, description, beginTime, endTime and allDay
        // extras match the keys of the calendar provider's insert intent.
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("title", data.title)
        intent.putExtra("description", data.description)
        intent.putExtra("beginTime", data.startInMillis())

        // endTime is added only when endInMillis is non-null; otherwise the extra is left out
        // entirely.
        data.endInMillis()?.let {
            intent.putExtra("endTime", it)
        }

        // allDay is always false, so every event is offered as a timed entry.
        intent.putExtra("allDay", false)

        try {
            applicationContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun openProfile() {
        navigator.openProfile()
    }

    /**
     * Because of the as? cast, any IAppNavigator that is not a NavigationDecorator makes this call
     * do nothing.
     */
    override fun openConversation(organizer: Organizer) {
        (navigator as? NavigationDecorator)?.openConversation(organizer.asParticipant())
    }

    override fun openPrivacyPolicy() =
            navigator.openPrivacyPolicy(true)

    override fun openCatalogEvents() {
        // Goes through MainMenuNavigator rather than IAppNavigator, switching the main menu to the
        // catalog with CatalogFilter.MEETINGS.
        mainMenuNavigator.open(MainMenuSwitcherData.Catalog(CatalogFilter.MEETINGS))
    }
}

/**
 * Maps an organizer to a conversation participant marked ACTIVE, reusing its id, name and avatar
 * URL and passing null as the last field.
 */
private fun Organizer.asParticipant() = ParticipantInfo(
        ParticipantId(id),
        name,
        avatarUrl,
        ParticipantStatus.ACTIVE,
        null
)
