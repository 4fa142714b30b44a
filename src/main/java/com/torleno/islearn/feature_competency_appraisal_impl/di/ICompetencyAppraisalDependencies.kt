package com.torleno.islearn.feature_competency_appraisal_impl.di

import android.content.Context

import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

/**
 * The host supplies these objects. They are the only external objects the component can inject, so
 * a new outside dependency needs a getter here.
 */
interface ICompetencyAppraisalDependencies {
    fun getApplicationContext(): Context
    fun getFeatureNavigator(): IBaseNavigator
    fun getRequestWrapper(): RequestWrapper
    fun getUserProvider(): IUserProvider
    fun getAnalyticsLogger(): IAnalyticsLogger
    fun getWebviewInitializer(): IWebviewInitializer
    fun getDownloadManager(): IAttachmentsDownloadManager
    fun getPermissionsSettings(): PermissionsSettings
}
