/*
 * Builds the current and the legacy content launch use cases from the same set of collaborators:
 * the downloader's file repository, the core content component's statistics, content and catalog
 * repositories and completion observer, the audio player, the login user repository and the play
 * component's JS connector refresh. Both functions create a new use case, a new CourseLaunchHelper
 * with its own current date provider and a new coroutine scope on every call. Everything is passed
 * by name, so argument order does not matter.
 */
package com.torleno.islearn.di.factories

import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.domain.launch.CourseLaunchHelper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.di.AppComponent
import com.torleno.islearn.domain.contentInfo.LaunchContentLegacyUseCase
import com.torleno.islearn.domain.contentInfo.LaunchContentUseCase
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_audio_player_impl.di.IAudioPlayerComponent
import com.torleno.islearn.feature_downloader.di.IDownloaderComponent
import com.torleno.islearn.play.di.IPlayComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Unlike the legacy variant, this one also receives the AppComponent's contentLauncher. Its scope
 * combines a SupervisorJob with the default coroutine context, so a failing child coroutine does
 * not cancel the others. Nothing here keeps a reference to the scope, so its lifetime belongs to
 * the returned use case.
 */
internal fun AppComponent.getLaunchContentUseCase(): LaunchContentUseCase =
        LaunchContentUseCase(
                filesRepository = IDownloaderComponent.getInstance().fileRepository,
                statisticsRepository = ICoreContentComponent.instance.statisticsRepository,
                contentRepository = ICoreContentComponent.instance.contentRepository,
                catalogRepository = ICoreContentComponent.instance.catalogRepository,
                courseLaunchHelper = CourseLaunchHelper(SimpleThreeTenCurrentDateProvider()),
                audioLauncher = IAudioPlayerComponent.get().audioPlayer,
                analyticsLogger = analyticsLogger,
                userProvider = ILoginComponent.get().userRepository,
                coroutineContextProvider = CoroutineContextProvider.default(),
                contentLauncher = contentLauncher,
                openExternalContent = ICoreContentComponent.instance.openExternalContent,
                coroutineScope = CoroutineScope(SupervisorJob() + CoroutineContextProvider.default().default),
                navigator = contentNavigator,
                contentCompletionObserver = ICoreContentComponent.instance.contentCompletionObserver,
                refreshJSConnector = IPlayComponent.get().refreshJSConnector
        )

/**
 * Its scope holds only a SupervisorJob with no dispatcher, so coroutines launched in it without an
 * explicit context run on Dispatchers.Default. The default coroutine context provider is passed
 * separately as its own argument.
 */
internal fun AppComponent.getLaunchContentLegacyUseCase(): LaunchContentLegacyUseCase =
        LaunchContentLegacyUseCase(
                fileRepository = IDownloaderComponent.getInstance().fileRepository,
                statisticsRepository = ICoreContentComponent.instance.statisticsRepository,
                contentRepository = ICoreContentComponent.instance.contentRepository,
                catalogRepository = ICoreContentComponent.instance.catalogRepository,
                courseLaunchHelper = CourseLaunchHelper(SimpleThreeTenCurrentDateProvider()),
                audioLauncher = IAudioPlayerComponent.get().audioPlayer,
                analyticsLogger = analyticsLogger,
                userRepository = ILoginComponent.get().userRepository,
                coroutineContextProvider = CoroutineContextProvider.default(),
                mainScope = CoroutineScope(SupervisorJob()),
                openExternalContent = ICoreContentComponent.instance.openExternalContent,
                contentNavigator = contentNavigator,
                coreContentCompletionObserver = ICoreContentComponent.instance.contentCompletionObserver,
                refreshJSConnectorUseCase = IPlayComponent.get().refreshJSConnector
        )
