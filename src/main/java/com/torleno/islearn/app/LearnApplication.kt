/*
 * Starts the application process. onCreate sets up the HTTP user agent, the date library, logging,
 * vector drawables and remote config. It then publishes the DI component and installs the security
 * provider, applies the saved theme, sets up networking, and finally registers the activity
 * lifecycle callback. One ActivityLifecycleCallback instance is shared: it goes into the component
 * as the UI context provider and is also registered for activity events. The class also supplies
 * WorkManager's configuration with a custom worker factory.
 */
package com.torleno.islearn.app

import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.torleno.islearn.R
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.di.AppComponent
import com.torleno.islearn.di.DaggerAppComponent
import com.torleno.islearn.settings.data.ThemeSettingsUtils
import com.torleno.islearn.utils.AndroidNetworkingInitializer
import com.jakewharton.threetenabp.AndroidThreeTen
import timber.log.Timber

class LearnApplication : Application(), Configuration.Provider {

    /**
     * Built on first access, which happens at the assignment in onCreate.
     * mActivityLifecycleCallback is declared below but set during construction, so it is ready
     * before this lazy block runs.
     */
    private val mComponent: AppComponent by lazy {
        DaggerAppComponent.builder()
            .context(applicationContext)
            .uiContextProvider(mActivityLifecycleCallback)
            .build()
    }

    /**
     * Created together with the Application, so its screenshot-setting subscription starts before
     * onCreate.
     */
    private val mActivityLifecycleCallback: ActivityLifecycleCallback =
        ActivityLifecycleCallback()

    /**
     * The getter builds a new Configuration on every read, and LearnWorkerFactory is the only
     * place DownloadWorker gets its dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.DEBUG)
            .setWorkerFactory(LearnWorkerFactory())
            .build()

    override fun onCreate() {
        super.onCreate()

        initBasicApi()
        initStetho()
        initThreeTen()
        initTimber()
        initVectorDrawables()
        initRemoteConfig()

        // Must come before updateGMSSecurityProvider, initTheme and initAndroidNetworking, because
        // they read the component through AppComponent.get().
        AppComponent.component = mComponent
        mComponent.init()

        updateGMSSecurityProvider()

        initTheme()

        initAndroidNetworking()
        initObjectBoxBrowser()

        // Registered last, after all setup, so the callbacks never run against an uninitialized
        // component.
        registerActivityLifecycleCallbacks(mActivityLifecycleCallback)
    }

    private fun initTheme() {
        val isDark = AppComponent.get().themeSettings.isDark
        ThemeSettingsUtils.setTheme(isDark)
    }

    private fun initBasicApi() {
        val version = Build.VERSION.SDK_INT
        // The OS SDK level goes after "Android/". For example, API 34 gives "Android/34" as the
        // first token.
        val userAgent = "Android/$version iSpringLearn/4.78.0/41381"
        BasicApi.setUserAgent(userAgent)
    }

    private fun initStetho() {
    }

    /**
     * Initializes the [ThreeTenABP](https://github.com/JakeWharton/ThreeTenABP).
     */
    private fun initThreeTen() {
        AndroidThreeTen.init(this)
    }

    private fun initTimber() {
        Timber.plant(Timber.DebugTree())
    }

    /**
     * Enable compat VectorDrawables from resources.
     */
    private fun initVectorDrawables() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    private fun initObjectBoxBrowser() {
    }

    private fun initAndroidNetworking() {
        AndroidNetworkingInitializer.init(
            this,
            AppComponent.get().httpClient
        )
    }

    private fun initRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // ONE_HOUR_SECONDS is 3600, so cached values are refetched at most once per hour.
            minimumFetchIntervalInSeconds = ONE_HOUR_SECONDS
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        // None of these three tasks is awaited. Until the fetch finishes and activates, reads see
        // the XML defaults set just above.
        remoteConfig.fetchAndActivate()
    }

    private fun updateGMSSecurityProvider() {
        try {
            // Failure never stops startup. A repairable Play services error shows a system
            // notification, and any other exception is only logged.
            ProviderInstaller.installIfNeeded(this)
        } catch (gpre: GooglePlayServicesRepairableException) {
            // Indicates that Google Play services is out of date, disabled, etc.
            // Prompt the user to install/update/enable Google Play services.
            GoogleApiAvailability.getInstance()
                .showErrorNotification(this, gpre.connectionStatusCode)
        } catch (unableInstall: Exception) {
            AppComponent.get().analyticsLogger.log(unableInstall)
        }
    }

    companion object {
        private const val ONE_MINUTE_SECONDS = 60L
        /**
         * 60 × 60 = 3600 seconds.
         */
        private const val ONE_HOUR_SECONDS = 60 * ONE_MINUTE_SECONDS
    }
}
