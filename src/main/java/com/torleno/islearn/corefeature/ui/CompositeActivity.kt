/*
 * Base activity for legacy screens. onCreate optionally goes full screen, sets the layout given to
 * the constructor, runs each delegate's onSetupView, then calls setupView. When isUseNavigator is
 * true, it binds a NavigationContext built from the shared factory to the shared binder on every
 * onResumeFragments and unbinds in onPause, so the binder holds this activity only between resume
 * and pause. Back presses route through onBackPressedImpl and then the legacy navigator. The
 * LiveData helpers observe with this activity as lifecycle owner.
 */
package com.torleno.islearn.corefeature.ui

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.torleno.islearn.corefeature.di.CoreFeatureDICompanion
import com.torleno.islearn.corefeature.navigation.IAppNavigator
import com.torleno.islearn.corefeature.navigation.NoTransitionAnimationProvider
import me.aartikov.alligator.NavigationContext
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.listeners.ScreenResultListener

@Deprecated("Используйте BaseFragment и AppCompatActivity")
abstract class CompositeActivity(
    private val layoutResId: Int,
    private val isUseNavigator: Boolean = true
) : AppCompatActivity(), ScreenResultListener {

    protected open val isFullScreen: Boolean = false

    val mLegacyNavigator: IAppNavigator get() = CoreFeatureDICompanion.navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set; requestWindowFeature throws
        // afterwards, so this runs ahead of super.onCreate and setContentView.
        if (isFullScreen) {
            setFullScreen()
        }
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        // createDelegates is called once here and its list is not kept, so delegates receive only
        // onSetupView.
        createDelegates().forEach { it.onSetupView(this) }
        setupView(savedInstanceState)
    }

    protected open fun createDelegates(): List<IActivityDelegate> {
        return emptyList()
    }

    protected open fun setupView(savedInstanceState: Bundle?) {
    }

    /**
     * Final so subclasses cannot skip binding. A fresh context with this activity as result
     * listener and no transition animations is built on every resume.
     */
    final override fun onResumeFragments() {
        super.onResumeFragments()
        if (isUseNavigator) {
            val context = NavigationContext.Builder(this, CoreFeatureDICompanion.navigationFactory)
                .screenResultListener(this)
                .transitionAnimationProvider(NoTransitionAnimationProvider())
                .build()
            CoreFeatureDICompanion.navigationBinder.bind(context)
        }
    }

    /**
     * Unbinding before super.onPause means navigation commands issued while paused are not sent to
     * this activity.
     */
    override fun onPause() {
        if (isUseNavigator) {
            CoreFeatureDICompanion.navigationBinder.unbind(this)
        }
        super.onPause()
    }

    /**
     * A true result from onBackPressedImpl consumes the press. super.onBackPressed is never
     * called, so with isUseNavigator false and no override, back does nothing.
     */
    final override fun onBackPressed() {
        if (onBackPressedImpl()) return
        if (isUseNavigator) {
            mLegacyNavigator.back()
        }
    }

    override fun onScreenResult(
        screenClass: Class<out Screen>?,
        result: ScreenResult?
    ) {
        // Override if needed
    }

    protected open fun onBackPressedImpl(): Boolean {
        return false
    }

    /**
     * Null values are dropped before action runs, so action gets a non-null receiver; use
     * observeNullable when nulls matter.
     */
    protected fun <TValue> LiveData<TValue>.observeWith(action: (TValue & Any).() -> Unit) {
        observe(this@CompositeActivity, Observer<TValue> {
            it?.let(action)
        })
    }

    protected fun <TValue> LiveData<TValue>.observeNullable(action: (TValue).() -> Unit) {
        observe(this@CompositeActivity, Observer<TValue> { action.invoke(it) })
    }

    private fun setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}
