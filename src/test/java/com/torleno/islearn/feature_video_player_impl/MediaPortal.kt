package com.torleno.islearn.feature_video_player_impl

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.google.gson.JsonObject
import com.torleno.islearn.core_navigation.IAppActivityScreen
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IFirebaseAudioPlayerPlayingSpeedFeatureToggle
import com.torleno.islearn.feature_audio_player_impl.di.IAudioPlayerComponent
import com.torleno.islearn.feature_audio_player_impl.di.IAudioPlayerDependencies
import com.torleno.islearn.feature_review_app_api.ISetIsAfterCompletedCourseUseCase
import kotlinx.coroutines.Dispatchers
import com.torleno.islearn.feature_video_player_impl.di.IVideoPlayerComponent
import com.torleno.islearn.feature_video_player_impl.di.IVideoPlayerDependencies
import com.torleno.islearn.utils.idleMainLooperUntil
import ispring.islearn.core_play.domain.ContentUrlProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import portal.PortalServer
import java.time.Duration

/**
 * The media players as the app joins them (ModulesInitializer's init of the video and audio
 * components with what the app's component gives), over the content feature of [ContentPortal], signed in as its learner,
 * who is enrolled in the portal's video and audio. What the host app supplies and the tests only
 * watch records its calls in [content]'s calls.
 */
class MediaPortal {
    val content = ContentPortal()
    val server get() = content.server
    val media: JsonObject get() = server.portal.data.getAsJsonObject("media")
    val contentUrlProvider = ContentUrlProvider(
        content.userRepository, content.component.contentGateway, content.networkState, content.io, content.logger
    )

    init {
        listOf(VIDEO_ID, AUDIO_ID).forEach(content::enrol)
        ICoreNavigationComponent.init()
        val component = content.component
        IVideoPlayerComponent.init(object : IVideoPlayerDependencies {
            override val contentRepository = component.contentRepository
            override val localContentViewStorage = component.localContentViewStorage
            override val localEnrollmentStorage = component.localEnrollmentStorage
            override val localStatisticsStorage = component.localStatisticsStorage
            override val statisticsRepository = component.statisticsRepository
            override val networkStateProvider = content.networkState
            override val analyticsLogger = content.logger
            override val contentGateway = component.contentGateway
            override val statisticsGateway = component.statisticsGateway
            override val userProvider: IUserProvider = content.userRepository
            override val contentUrlProvider = this@MediaPortal.contentUrlProvider
            override val storeFactory = DefaultStoreFactory()
            override val applicationContext = content.context
            override val coroutineContextProvider = content.io
        })
        IAudioPlayerComponent.init(object : IAudioPlayerDependencies {
            override val audioPlayerPlayingSpeedFeatureToggle = object : IFirebaseAudioPlayerPlayingSpeedFeatureToggle {
                override fun isEnabled() = true
            }
            override val applicationContext = content.context
            override val coroutineContextProvider = CoroutineContextProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.IO)
            override val contentRepository = component.contentRepository
            override val setIsAfterCompletedCourseUseCase = content.recording<ISetIsAfterCompletedCourseUseCase>()
            override val userProvider: IUserProvider = content.userRepository
            override val statisticsRepository = component.statisticsRepository
            override val localStatisticsStorage = component.localStatisticsStorage
            override val localEnrollmentStorage = component.localEnrollmentStorage
            override val localContentViewStorage = component.localContentViewStorage
            override val statisticsGateway = component.statisticsGateway
            override val contentUrlProvider = ContentUrlProvider(
                content.userRepository, component.contentGateway, content.networkState, content.io, content.logger
            )
            override val networkStateProvider = content.networkState
        })
    }

    fun <T : AppCompatActivity> open(screen: IAppActivityScreen): T = openActivity(screen)

    /** Waits until [done], the main looper running meanwhile. */
    fun waitFor(what: String, done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), { "timed out: $what" }, done)

    fun stop() = content.stop()

    companion object {
        const val VIDEO_ID = 4201L
        const val AUDIO_ID = 4202L
    }
}

/** Opens [screen]'s activity as the root navigator does: the screen travels in the intent. */
internal fun <T : AppCompatActivity> openActivity(screen: IAppActivityScreen): T {
    val intent = Intent(RuntimeEnvironment.getApplication(), screen.activityClass).putExtras(Bundle().apply { putSerializable(IAppActivityScreen.EXTRA, screen) })
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(screen.activityClass as Class<T>, intent).setup().get()
}

/** The portal's media: its files and the downloads of them. */
internal val PortalServer.media: JsonObject get() = portal.data.getAsJsonObject("media")
