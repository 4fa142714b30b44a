/*
 * Base activity that wires navigation injection, a toast for messages and errors, and
 * lifecycle-bound observing helpers. onCreate builds the toast, injects the navigator fields from
 * the shared navigation component and sets the layout, while onDestroy dismisses and drops the
 * toast. The message and error methods do nothing while the toast is null, before onCreate and
 * after onDestroy.
 */
package com.torleno.islearn.core_navigation.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.torleno.islearn.core_navigation.IRootNavigatorFactory
import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.core_ui_kit.fragments.baseToast.BaseToast
import com.torleno.islearn.coreui.ui.fragments.IBaseToastController
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

open class BaseActivity(private val layoutResId: Int = com.torleno.islearn.coreui.R.layout.layout_container) : AppCompatActivity(),
    IBaseToastController {
    private var mToast: BaseToast? = null

    @Inject
    lateinit var navigator: RootNavigatorProvider

    @Inject
    lateinit var rootNavigatorFactory: IRootNavigatorFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mToast = BaseToast(this, window.decorView)

        // Needs ICoreNavigationComponent.init to have run, or getInstance throws; the injected
        // fields are usable only after this line.
        ICoreNavigationComponent.getInstance().inject(this)

        setContentView(layoutResId)
    }

    override fun onDestroy() {
        mToast?.dismiss()
        mToast = null
        super.onDestroy()
    }

    override fun message(messageText: CharSequence) {
        mToast?.show(messageText)
    }

    override fun message(messageRes: Int) {
        mToast?.show(messageRes)
    }

    override fun error(messageText: CharSequence) {
        mToast?.error(messageText)
    }

    override fun error(messageRes: Int) {
        mToast?.error(messageRes)
    }

    // Null values are skipped
    protected fun <TValue> LiveData<TValue>.observeWith(action: (value: TValue) -> Unit) {
        observe(this@BaseActivity, { if (it != null) action(it) })
    }

    /**
     * Unlike observeWith, this passes null values to the action.
     */
    protected fun <TValue> LiveData<TValue>.observeNullable(action: (value: TValue) -> Unit) {
        observe(this@BaseActivity, action)
    }
    /**
     * Collects only while the activity is at least STARTED, restarting collection each time it
     * returns there; the job ends when lifecycleScope is cancelled on destroy.
     */
    protected fun<TValue> Flow<TValue>.onEachWithViewLifecycle(block: suspend (value: TValue) -> Unit): Job =
        this
            .flowWithLifecycle(lifecycle)
            .onEach { block(it) }
            .launchIn(lifecycleScope)

}
