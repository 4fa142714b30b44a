/*
 * Keeps each new activity's screenshot protection in step with the screenshot setting, and
 * remembers the last resumed activity so it can serve as the UI context. At construction it
 * subscribes to the screenshotEnabled flow. On each emission it switches to the main context and
 * recreates the stored activity if it is an AppActivity, so onActivityCreated runs again and
 * applies the new flag. Resume stores the activity and starts the link-navigation error handler on
 * fragment activities. Stop destroys that handler, and destroy forgets the stored activity. None
 * of this runs until the instance is registered with the Application.
 */
package com.torleno.islearn.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.torleno.islearn.core_ui_kit.IUIContextProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.domain.ContentSecurityDelegate
import com.torleno.islearn.feature_app_links_api.ILinkNavigationErrorHandler
import com.torleno.islearn.feature_app_links_impl.di.IAppLinksComponent
import com.torleno.islearn.ui.AppActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Активити жизненный цикл
 *
 * Основная задача:
 *  - запрение/разрешение создание скриншотов
 *  - тракинг текущего активити
 */
class ActivityLifecycleCallback : Application.ActivityLifecycleCallbacks, IUIContextProvider {

    /**
     * Set on every resume, including activities that are not FragmentActivity. It is not cleared
     * on pause or stop, so it can point to a stopped but still living activity until that activity
     * is destroyed or another one resumes.
     */
    private var mResumedActivity: Activity? = null

    /**
     * Looked up on first use: the first resume of a FragmentActivity, or the first stop that
     * passes the check in onActivityStopped.
     */
    private val mLinkNavigationErrorHandler: ILinkNavigationErrorHandler by lazy {
        IAppLinksComponent.get().linkNavigationErrorHandler
    }

    init {
        // Collected in GlobalScope, so the subscription lasts as long as the process and outlives
        // every single activity. Recreation is moved to the main context because activity methods
        // must run on the main thread.
        ContentSecurityDelegate
            .screenshotEnabled
            .onEach {
                // we should recreate any AppActivity to apply this feature.
                withContext(CoroutineContextProvider.default().main) {
                    (mResumedActivity as? AppActivity)?.invisibleRecreate()
                }
            }
            .launchIn(GlobalScope)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // FLAG_SECURE
        if (ContentSecurityDelegate.isScreenshotEnabled) {
            // The window starts without FLAG_SECURE, so clearing it leaves the window as it was.
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            // Passing the same value as both flag and mask changes only that one bit and leaves
            // the window's other flags untouched.
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        mResumedActivity = activity
        // The handler is started for every FragmentActivity resume, but it is destroyed only when
        // the stored activity stops.
        if (activity is FragmentActivity) {
            mLinkNavigationErrorHandler.startHandleOn(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Activities are compared by instance. The handler is destroyed when the resumed activity
        // stops, or when an activity stops while nothing is resumed.
        if (mResumedActivity == null || mResumedActivity === activity) {
            mLinkNavigationErrorHandler.destroy()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is the stored instance.
        if (mResumedActivity == null || mResumedActivity === activity) {
            mResumedActivity = null
        }
    }

    /**
     * Returns null after the stored activity is destroyed, until the next activity resumes.
     */
    override fun getUIContext(): Context? = mResumedActivity
}
