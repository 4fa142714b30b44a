/*
 * Base activity for content viewers. onCreate reads the content id and title from the ViewScreen,
 * and both back press and the toolbar home button end in finishActivity, which shows a
 * content-locked error or hands off to the subclass's onFinishActivity before going back. As
 * ContentLoadingListener it shows and dismisses one ContentLoadingDialogFragment found by
 * PROGRESS_DIALOG_TAG; both steps post to the UI thread, so any thread may call them.
 */
package ispring.islearn.core_play.ui

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

import com.torleno.islearn.core_navigation.ui.back
import com.torleno.islearn.core_navigation.ui.BaseActivity
import com.torleno.islearn.core_navigation.ui.getScreen
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreres.R
import com.torleno.islearn.corefeature.ui.ErrorDelegate
import com.torleno.islearn.coreui.extensions.onBackPressed

import ispring.islearn.core_play.navigation.screens.ViewScreen

import java.net.URI

import timber.log.Timber

abstract class ViewActivity(@LayoutRes layoutResId: Int) : BaseActivity(layoutResId),
    ContentLoadingDialogFragment.ContentLoadingListener {

    companion object {

        private const val INDETERMINATE_PROGRESS_DIALOG_TAG = "indeterm_progress_dialog"
        private const val PROGRESS_DIALOG_TAG = "progress_dialog"
    }

    /**
     * Stays -1 until onCreate copies it from the screen.
     */
    protected var mContentId: Long = -1
    protected var mTitle = ""

    /**
     * Created on first use, so activities that never report an error do not build it.
     */
    protected val mErrorDelegate: ErrorDelegate by lazy {
        ErrorDelegate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = getScreen<ViewScreen>()
        mContentId = args.contentId
        mTitle = args.title

        onBackPressed {
            finishActivity(false)
        }
    }

    protected open fun showContent(uri: Uri?) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finishActivity(false)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * For locked content both callbacks of the error dialog navigate back; otherwise the subclass
     * runs its own teardown and calls back() when done.
     */
    protected fun finishActivity(contentLocked: Boolean = false) {
        if (contentLocked) {
            Timber.d("CONTENT_LOCKED")
            mErrorDelegate.showErrorMessage(
                DomainError.CONTENT_LOCKED,
                mTitle,
                getString(R.string.sorry),
                { back() },
                { back() }
            )
        } else {
            onFinishActivity { back() }
        }
    }

    /**
     * Restarts with the same intent, suppressing transition animations on both steps so the reload
     * does not look like a screen change.
     */
    protected fun restartActivity() {
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * Returns the text after the last slash of the URI path, so /media/lesson.mp4 gives lesson.mp4
     * and a path ending in a slash gives an empty string; a malformed URI, or an opaque one whose
     * path is null, falls back to the title.
     */
    protected fun getResourceNameFromUrl(urlStr: String, title: String): String {
        return try {
            val path = URI(urlStr).path
            path.substring(path.lastIndexOf("/") + 1)
        } catch (t: Throwable) {
            title
        }
    }

    protected abstract fun onFinishActivity(completionHandler: () -> Unit)

    protected abstract fun setupToolbar()

    fun showIndeterminateProgress(title: String, finishOnBack: Boolean) {
        Timber.d(
            "%s%s",
            "showIndeterminateProgress: $INDETERMINATE_PROGRESS_DIALOG_TAG:",
            javaClass.simpleName
        )
        showProgressFragment(title, finishOnBack)
    }

    private fun showProgressFragment(title: String, finishOnBack: Boolean) {
        runOnUiThread {
            val df = ContentLoadingDialogFragment.newInstance(title, finishOnBack)
            // Exceptions from showing, such as a state-loss error after the state is saved, are
            // printed rather than thrown, and no dialog appears.
            try {
                super.onPostResume()
                df.show(supportFragmentManager, PROGRESS_DIALOG_TAG)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun hideLoadingDialog() {
        runOnUiThread {
            // Nothing to dismiss when no dialog is under the tag.
            val pdf = getProgressDialogFragment() ?: return@runOnUiThread
            dismissDialogFragment(pdf)
        }
    }

    private fun dismissDialogFragment(df: DialogFragment) {
        try {
            df.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getProgressDialogFragment(): ContentLoadingDialogFragment? {
        val fm = supportFragmentManager
        try {
            // Flushes a show() still pending, so a hide right after a show finds the fragment
            // instead of missing it.
            fm.executePendingTransactions()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val fragment = fm.findFragmentByTag(PROGRESS_DIALOG_TAG)
        return fragment as ContentLoadingDialogFragment?
    }
}
