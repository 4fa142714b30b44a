/*
 * Hosts the root activity: it keeps the splash screen up until the first fragment appears, lays
 * content edge to edge, and passes launch and new intents to launchApp. The navigator is attached
 * once fragments resume and detached on pause. When the day/night mode flips, or invisibleRecreate
 * is called, it saves a bitmap of the window, opens a placeholder activity and then recreates
 * itself behind that frozen image.
 */
package com.torleno.islearn.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import com.torleno.islearn.R
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.RootNavigator
import com.torleno.islearn.core_navigation.ui.BaseActivity
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.isNightMode
import com.torleno.islearn.coreui.ui.fragments.InsetsProvider
import com.torleno.islearn.di.launchApp
import com.torleno.islearn.domain.LoadingPlaceholder
import com.torleno.islearn.ui.changeTheme.ChangeThemePlaceholderActivity
import com.torleno.islearn.ui.changeTheme.ChangeThemePlaceholderBitmapStorage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppActivity : BaseActivity(R.layout.activity_main) {

    companion object {
        private const val DELAY_BEFORE_RECREATE = 50L
        private const val DELAY_TO_ANIMATION_END = 220L
        private const val PLACEHOLDER_ANIMATION_DURATION = 200L
    }

    /**
     * Evaluated on every read, so each access asks rootNavigatorFactory for a navigator built
     * around a new adapter for this activity.
     */
    private val mNavigator: RootNavigator
        get() = rootNavigatorFactory.get(AppNavigatorActivityAdapter(this))

    /**
     * Captured when the activity is constructed, and compared with the current mode in
     * handleThemeChange to detect a day/night switch.
     */
    private var mNightModeActive = isNightMode()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen should be shown before super.onCreate()
        installSplashScreen().setKeepOnScreenCondition {
            // The splash stays visible while the fragment manager holds no fragments and is
            // dismissed once the first fragment is added.
            supportFragmentManager.fragments.isEmpty()
        }

        super.onCreate(savedInstanceState)

        backToRootIfNavigatorStackEmpty()
        initInsets()
        initStatusBarAndNavigationBar()
        initLoadingPlaceholder()

        // A restored or recreated activity has saved state, so launchApp runs only on a fresh
        // start and not after a theme recreate.
        if (savedInstanceState == null) {
            launchApp(intent)
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        mNavigator.attach()
    }

    override fun onPause() {
        mNavigator.detach()
        super.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to every top-level fragment of this manager; nested child fragments
        // are not reached from here.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A launcher intent that reaches the running task only clears the last activity screen
        // instead of launching again; categories can be null, hence orEmpty.
        if (intent.action == Intent.ACTION_MAIN && intent.categories.orEmpty()
                .contains(Intent.CATEGORY_LAUNCHER)
        ) {
            navigator.clearLastActivityScreen()
        } else {
            launchApp(intent)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        handleThemeChange()
    }

    fun invisibleRecreate() {
        lifecycleScope.launch {
            // Snapshot the current window first, so the placeholder can show it while the activity
            // is rebuilt 50 ms later.
            window.decorView.drawToBitmap().let(ChangeThemePlaceholderBitmapStorage::save)
            openPlaceholder()
            delay(DELAY_BEFORE_RECREATE)
            recreate()
        }
    }

    /**
     * Восстанавливает Activity после изменения темы
     */
    private fun handleThemeChange() {
        val isNightMode = isNightMode()

        // Example: light to dark gives false != true, so the flag is updated and recreate runs
        // about 220 + 50 = 270 ms later; a repeated call with the same mode does nothing.
        if (mNightModeActive != isNightMode) {
            mNightModeActive = isNightMode
            lifecycleScope.launch {
                // Animation duration
                delay(DELAY_TO_ANIMATION_END)

                window.decorView.drawToBitmap().let(ChangeThemePlaceholderBitmapStorage::save)
                openPlaceholder()
                delay(DELAY_BEFORE_RECREATE)
                recreate()
            }
        }
    }

    private fun openPlaceholder() {
        // A failure to start the placeholder is swallowed, and recreate still runs afterwards.
        runCatching {
            startActivity(Intent(this, ChangeThemePlaceholderActivity::class.java))
        }
    }

    private fun initInsets() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars() + WindowInsetsCompat.Type.ime())
            // The top padding is left untouched so content draws under the status bar, while the
            // bottom padding covers the navigation bar or keyboard, whichever is larger.
            view.setPadding(insets.left, view.paddingTop, insets.right, insets.bottom)
            InsetsProvider.updateInsets(windowInsets)

            // Insets are consumed here, so child views get none; fragments read them from
            // InsetsProvider instead.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun initStatusBarAndNavigationBar() {
        window.decorView.background = ColorDrawable(color(com.torleno.islearn.coreui.R.color.Page_Background))

        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Dark bar icons are used in light mode; this is read once per creation, which is why a
        // theme change needs recreate.
        windowInsetsController.isAppearanceLightNavigationBars = !isNightMode()
        windowInsetsController.isAppearanceLightStatusBars = !isNightMode()
    }

    private fun initLoadingPlaceholder() {
        // The fragment container fades to transparent while canShow is true and back to opaque
        // otherwise, over 200 ms.
        LoadingPlaceholder.canShow.onEachWithViewLifecycle { canShow ->
            findViewById<View>(com.torleno.islearn.core_navigation.R.id.rootAppFragmentContainer).animate()
                .alpha(if (canShow) 0f else 1f)
                .setDuration(PLACEHOLDER_ANIMATION_DURATION)
                .start()
        }
    }

    /**
     * Если фрагментов больше одного, а стек навигатора пуст, очищает back stack.
     */
    private fun backToRootIfNavigatorStackEmpty() {
        val hasAnyFragments = supportFragmentManager.fragments.size > 1
        if (hasAnyFragments && navigator.isEmpty()) {
            // Pops once per back stack entry; popBackStack is queued rather than immediate, so the
            // count is read only once before the loop.
            repeat(supportFragmentManager.backStackEntryCount) {
                supportFragmentManager.popBackStack()
            }
        }
    }
}
