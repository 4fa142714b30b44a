/*
 * Each property becomes a binding that the feature's component can inject by type. The handlers
 * take both navigators, and AttachmentOpener takes the download manager and the file opener.
 * Nothing in the feature can inject these types unless this interface supplies them.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.di

import android.content.Context
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.files.IFilesCache
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator
import com.torleno.islearn.feature_media_picker_api.presentation.view.IMediaPickerEmbeddedFragmentProvider

/**
 * What the app gives the assessment feature: the portal's requests, files, the media picker, the
 * navigators (LearnAppNavigator, the main menu's).
 */
interface IAssignmentAssessmentDependencies {
    /**
     * This is the Context that AssignmentAssessmentModule passes to FileCopier.
     */
    val applicationContext: Context
    /**
     * The link and push handlers open the attempt list through this navigator.
     */
    val assignmentAssessmentNavigator: IAssignmentAssessmentNavigator
    /**
     * The link and push handlers each ask this navigator to open the assessment tab first, and
     * they stop if it returns false.
     */
    val mainMenuItemsNavigator: IMainMenuItemsNavigator
    val requestWrapper: RequestWrapper
    val userProvider: IUserProvider
    /**
     * AttachmentOpener starts and cancels downloads through this manager, using the file id it
     * reports.
     */
    val downloadManager: IAttachmentsDownloadManager
    /**
     * AttachmentOpener hands a completed download's path to this opener.
     */
    val fileOpener: IFileOpener
    val filesCache: IFilesCache
    val analyticsLogger: IAnalyticsLogger
    val coroutineContextProvider: CoroutineContextProvider
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    val mediaPickerEmbeddedFragmentProvider: IMediaPickerEmbeddedFragmentProvider
}
