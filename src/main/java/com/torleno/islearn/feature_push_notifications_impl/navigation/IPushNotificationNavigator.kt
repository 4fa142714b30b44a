/*
 * Declares the screens that push notification handling can open. Each method takes only the ids
 * and display values its destination needs. Nullable parameters, such as the menu item, chat id,
 * avatar URL or comment ids, may be passed as null.
 */
package com.torleno.islearn.feature_push_notifications_impl.navigation

import com.torleno.islearn.core_navigation.MainMenuItem

interface IPushNotificationNavigator {

    fun openMainMenu(menuItem: MainMenuItem?)

    fun openDownloads()

    fun openPoints()

    fun openBadges()

    fun openCertificates()

    fun openPulseSurvey()

    fun openOnTheJobTrainingSessionList()

    fun openOnTheJobTrainingSessionReport(sessionId: String, checklistName: String)

    fun openTraining(trainingId: String, enrollmentId: String)

    fun openDirectChat(chatId: String?, employeeId: String, name: String, avatarUrl: String?)

    fun openNewsView(newsId: String, rootCommentId: String?, replyCommentId: String?)

}
