/*
 * Base for content-viewing activities that take their content id, title and subtitle from the
 * ScreenView they were opened with. Back presses and the toolbar home button both go through
 * finishActivity. For locked content it shows an error; otherwise it lets the subclass's
 * onFinishActivity run before navigating back. Progress dialogs are shown and later found again by
 * fragment tag, with spinner and horizontal dialogs under separate tags. Results from other
 * screens reach onReturnFromScreenView.
 */
package com.torleno.islearn.play.ui.activities

import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.corefeature.ui.ErrorActivityDelegate
import com.torleno.islearn.coreui.extensions.getContext
import com.torleno.islearn.play.R
import com.torleno.islearn.play.domain.StoredFileIdx
import com.torleno.islearn.play.navigation.screens.ScreenView
import com.torleno.islearn.play.ui.dialog.ProgressDialogFragment

import java.net.URI
import java.net.URISyntaxException

import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.listeners.ScreenResultListener

import timber.log.Timber

abstract class ViewActivity(layoutResId: Int) : CompositeActivity(layoutResId), ScreenResultListener, ProgressDialogFragment.ProgressDialogListener {

    // True when the application is built as debuggable
    protected val debug: Boolean by lazy { getContext(this).run { applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 } }
    protected val mErrorActivityDelegate by lazy { ErrorActivityDelegate(this) }
    /**
     * Stays -1 until setupView copies the id from the screen.
     */
    protected var mContentId = -1L
    protected var mTitle = ""
    private var mSubTitle: String? = null

    /**
     * Reads the navigator's ScreenView for this activity; the fields keep their defaults until
     * this runs.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        val screen = mLegacyNavigator.getScreen<ScreenView>(this)
        mContentId = screen.contentId
        mTitle = screen.title
        mSubTitle = screen.subTitle
    }

    /**
     * Routes the press through finishActivity and reports it as handled.
     */
    override fun onBackPressedImpl(): Boolean {
        Timber.d("onBackPressed")
        finishActivity(contentLocked = false)
        return true
    }

    /**
     * The toolbar home button leaves exactly as a back press does.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finishActivity(contentLocked = false)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult: %s : %s", requestCode, resultCode)
        mLegacyNavigator.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null result, or one that is not a ScreenView.Result, makes the cast throw. The exception
     * is printed and onReturnFromScreenView is not called.
     */
    override fun onScreenResult(screenClass: Class<out Screen>, result: ScreenResult?) {
        try {
            onReturnFromScreenView(result as ScreenView.Result)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Ignores results by default; subclasses override it to react.
     */
    protected open fun onReturnFromScreenView(result: ScreenView.Result) {
    }

    /**
     * When the content is locked, the CONTENT_LOCKED error is shown with mTitle, and both of its
     * callbacks go back. Otherwise the subclass's onFinishActivity runs first, and navigation back
     * happens only when it calls the handler.
     */
    protected fun finishActivity(contentLocked: Boolean = false) {
        if (contentLocked) {
            Timber.d("CONTENT_LOCKED")
            mErrorActivityDelegate.showErrorMessage(DomainError.CONTENT_LOCKED, mTitle, getString(R.string.sorry),
                { mLegacyNavigator.back() }, { mLegacyNavigator.back() })
        } else {
            onFinishActivity {
                mLegacyNavigator.back()
            }
        }
    }

    /**
     * Implementations must call completionHandler for the activity to leave; if they never call
     * it, the activity stays open.
     */
    protected abstract fun onFinishActivity(completionHandler: () -> Unit)

    protected open fun showContent(uri: Uri?) {
    }

    protected abstract fun setupToolbar()

    /**
     * Relaunches with the same intent; the zero transitions suppress the exit and enter
     * animations.
     */
    protected fun restartActivity() {
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    protected fun getResourceNameFromUrl(urlStr: String, title: String): String {
        return try {
            val path = URI(urlStr).path ?: return title
            path.substring(path.lastIndexOf("/") + 1)
        } catch (ex: URISyntaxException) {
            title
        }
    }

    fun showIndeterminateProgress(title: String, message: String, finishOnBack: Boolean, contentId: Long) {
        Timber.d("%s%s", "showIndeterminateProgress: $INDETERMINATE_PROGRESS_DIALOG_TAG:", javaClass.simpleName)
        showProgressFragment(title, message, finishOnBack, contentId, true)
    }

    /**
     * Posts to the UI thread, so it can be called from background work. The dialog is tied to a
     * CONTENT file with the given id and shown under the tag for its style, so the hide methods
     * can find it. Failures while showing are printed, not rethrown.
     */
    private fun showProgressFragment(title: String, description: String, finishOnBack: Boolean, contentId: Long, isIndeterminate: Boolean) {
        runOnUiThread {
            val df: ProgressDialogFragment = ProgressDialogFragment.newInstance(title, description, finishOnBack, StoredFileIdx(contentId, FileType.CONTENT), if (isIndeterminate) ProgressDialog.STYLE_SPINNER else ProgressDialog.STYLE_HORIZONTAL)
            val fragmentManager: FragmentManager = supportFragmentManager
            try {
                super@ViewActivity.onPostResume()
                if (fragmentManager == null) {
                    Timber.d("no FragmentManager")
                } else {
                    df.show(fragmentManager, getProgressFragmentTag(isIndeterminate))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Dismisses only the spinner dialog found under the indeterminate tag.
     */
    override fun hideWaitPleaseDialog() {
        runOnUiThread {
            val df: ProgressDialogFragment? = getProgressDialogFragment(true)
            if (df != null) {
                dismissDialogFragment(df)
            }
        }
    }

    /**
     * Dismisses only the horizontal dialog found under the determinate tag.
     */
    override fun hideProgressDialog() {
        runOnUiThread {
            val df: ProgressDialogFragment? = getProgressDialogFragment(false)
            if (df != null) {
                dismissDialogFragment(df)
            }
        }
    }

    private fun dismissDialogFragment(df: ProgressDialogFragment) {
        try {
            df.dismiss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Flushes pending transactions first, because show() commits asynchronously and a dialog shown
     * just before would otherwise not be found by tag. Returns null when nothing has the tag.
     */
    private fun getProgressDialogFragment(isIndeterminate: Boolean): ProgressDialogFragment? {
        val fragmentManager = supportFragmentManager ?: return null
        try {
            fragmentManager.executePendingTransactions()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val dialogFragment: Fragment? = fragmentManager.findFragmentByTag(getProgressFragmentTag(isIndeterminate))
        // The cast throws if a fragment of another type holds the tag.
        return dialogFragment?.let { return dialogFragment as ProgressDialogFragment }
    }

    private fun getProgressFragmentTag(isIndeterminate: Boolean) = if (isIndeterminate) INDETERMINATE_PROGRESS_DIALOG_TAG else PROGRESS_DIALOG_TAG

    companion object {
        private const val INDETERMINATE_PROGRESS_DIALOG_TAG = "indeterm_progress_dialog"
        private const val PROGRESS_DIALOG_TAG = "progress_dialog"
    }
}
