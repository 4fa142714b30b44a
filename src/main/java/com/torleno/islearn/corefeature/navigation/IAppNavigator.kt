/*
 * Declares the deprecated app-wide navigation contract, built on the Alligator library's Screen
 * and ScreenResult types. It has generic members to open a screen, go back, finish with a result
 * and forward activity results. It also has one method per app destination, each taking the ids
 * and flags that destination needs. A provider of an implementation is passed to
 * CoreFeatureDICompanion.init. CompositeActivity reaches the implementation through
 * CoreFeatureDICompanion.navigator for back presses, and the getScreen extensions use it to read
 * an activity's screen.
 */
package com.torleno.islearn.corefeature.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.SpringViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.coredomain.model.consts.MediaType
import com.torleno.islearn.coredomain.model.consts.OpenUrlType
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult

@Deprecated("use module specific navigator")
interface IAppNavigator {
    fun back()
    /**
     * The caller picks ScreenT through the expected type. Nothing in the signature ties it to the
     * activity's actual screen, so a mismatch shows up only where the result is used.
     */
    fun <ScreenT : Screen> getScreen(activity: Activity): ScreenT
    fun open(screen: Screen)
    fun finishTranslucent(activity: Activity)
    fun finishWithResult(screenResult: ScreenResult)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun openAudio(screen: Screen)
    fun openISpringView(data: SpringViewData)
    fun openScormView(data: ScormViewData)
    fun openLongreadView(data: LongreadViewData)
    fun openGallery()
    fun openResourcesBase()
    fun openQuestionsBank()
    fun openMessaging()
    fun openMessagingItem(isTaskRoot: Boolean)
    fun openSettings()
    fun openQuestionEditor(contentId: Long)


    fun openMoreItem(isTaskRoot: Boolean)
    /**
     * The two ids are both Strings and three Booleans follow, so swapped arguments still compile;
     * named arguments keep them apart.
     */
    fun openTraining(
        trainingId: String,
        enrollmentId: String,
        isNewFlowRoot: Boolean,
        isCatalog: Boolean,
        isCourse: Boolean
    )

    fun openRanks()
    fun openCertificates(isNewFlowRoot: Boolean)
    fun openBadges(isNewFlowRoot: Boolean)
    fun openPoints(isNewFlowRoot: Boolean)
    fun openEventList(activity: Activity, isNewFlowRoot: Boolean)
    fun openPrivacyPolicy(canAccept: Boolean)
    fun openProfile()
    fun openAccountUrlInitialization()
    fun openBadges(context: Context, badgePosition: Int)
    /**
     * uriString, mainOnlineUrl and reserveUrl share one type, as do title and subTitle, so their
     * order is checked by nothing but the caller.
     */
    fun openMediaView(
        contentId: Long,
        lpId: Long?,
        title: String, subTitle: String,
        uriString: String, mainOnlineUrl: String, reserveUrl: String,
        mediaType: MediaType,
        contentType: ContentItemType,
        useCookie: Boolean,
        offline: Boolean
    )

    fun openPdfViewer(filePath: String)
    fun openUrlView(
        contentId: Long,
        lpId: Long?,
        title: String,
        subTitle: String,
        url: String,
        openUrlType: OpenUrlType
    )

    /**
     * isFromCatalog, fromPush and isNewFlowRoot are all Booleans, and stageId is a String beside
     * Long ids; pass them by name to avoid silent swaps.
     */
    fun openContentInfo(
        type: ContentItemType,
        contentId: Long,
        courseId: Long,
        stageId: String,
        isFromCatalog: Boolean,
        fromPush: Boolean,
        title: String, isNewFlowRoot: Boolean)

    fun openWebinar(eventId: String, isNewFlowRoot: Boolean, isCatalog: Boolean)
    fun openOfflineMeeting(eventId: String, isNewFlowRoot: Boolean, isCatalog: Boolean)
    /**
     * Default arguments are declared only here; overriding functions inherit them and may not
     * restate them, so menuItem is null whenever a caller omits it.
     */
    fun openMainMenu(isTaskRoot: Boolean, menuItem: MainMenuItem? = null)
    fun openMainMenu(activity: Activity, menuItem: MainMenuItem? = null)
}
