/*
 * Lists what the feature needs from the host app. An implementation is passed to the component's
 * init, and each property becomes a binding that the feature's classes can inject, including the
 * user provider that the module uses to read feature flags.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.di

import android.content.Context

import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

interface ICompetencyAppraisalDependencies {
    val applicationContext: Context
    val featureNavigator: IBaseNavigator
    val requestWrapper: RequestWrapper
    val userProvider: IUserProvider
    val analyticsLogger: IAnalyticsLogger
    val webviewInitializer: IWebviewInitializer
    val downloadManager: IAttachmentsDownloadManager
    val permissionsSettings: PermissionsSettings
}
