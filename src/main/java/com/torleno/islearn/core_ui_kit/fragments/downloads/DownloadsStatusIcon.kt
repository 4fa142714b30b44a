/*
 * Custom FrameLayout that shows a download state by making at most one of five child views
 * visible. In init, drawables and colours come from XML attributes, or from built-in defaults when
 * absent. onFinishInflate then creates the binding and applies those values to the children.
 * update chooses the visible child for a DownloadsIconStatus; until onFinishInflate has run, the
 * binding is null and update returns null without changing anything.
 */
package com.torleno.islearn.core_ui_kit.fragments.downloads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.databinding.LayDownloadStatusIconBinding
import com.torleno.islearn.coreui.extensions.drawable

class DownloadsStatusIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until onFinishInflate; every use goes through a safe call.
     */
    private var mBinding: LayDownloadStatusIconBinding? = null

    // The first progress value is shown without animation
    private var mProgressNotSetting = true

    private var mNotDownloadableRes: Drawable
    private var mDownloadedRes: Drawable
    private var mProgressUnfinishedColor: Int
    private var mProgressLoadingColor: Int

    /**
     * The constructor's defStyleAttr is not passed here, so a style supplied that way does not
     * affect these values; both colours fall back to white.
     */
    init {
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.DownloadsStatusIcon, 0, 0
        )
        mNotDownloadableRes =
            array.getDrawable(R.styleable.DownloadsStatusIcon_not_downloaded_res) ?: context.drawable(
                R.drawable.ic_not_downloaded_white
            )
        mDownloadedRes =
            array.getDrawable(R.styleable.DownloadsStatusIcon_downloaded_res) ?: context.drawable(
                R.drawable.ic_downloaded_infoview
            )
        mProgressUnfinishedColor =
            array.getColor(R.styleable.DownloadsStatusIcon_progress_unfinished_color, Color.WHITE)
        mProgressLoadingColor =
            array.getColor(R.styleable.DownloadsStatusIcon_loading_color, Color.WHITE)
        array.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // attachToRoot true adds the inflated views as children of this FrameLayout; since this
        // runs only in onFinishInflate, an instance built in code without XML inflation never gets
        // a binding.
        mBinding = LayDownloadStatusIconBinding.inflate(LayoutInflater.from(context), this, true)

        mBinding?.notDownloaded?.setImageDrawable(mNotDownloadableRes)
        mBinding?.completed?.setImageDrawable(mDownloadedRes)
        mBinding?.progress?.setUnfinishedStrokeColor(mProgressUnfinishedColor)
        mBinding?.progress?.setFinishedStrokeColor(mProgressLoadingColor)
        mBinding?.waiting?.setIndicatorColor(mProgressLoadingColor)
    }

    /**
     * Returns null when there is no binding, otherwise Unit; every branch sets all five children,
     * so stale visibility from a previous state never remains.
     */
    fun update(status: DownloadsIconStatus): Unit? = mBinding?.let {
        when (status) {
            DownloadsIconStatus.Completed -> {
                it.notDownloaded.visibility = View.GONE
                it.error.visibility = View.GONE
                it.completed.visibility = View.VISIBLE
                it.progress.visibility = View.GONE
                it.waiting.visibility = View.GONE
            }

            DownloadsIconStatus.Error -> {
                it.notDownloaded.visibility = View.GONE
                it.error.visibility = View.VISIBLE
                it.completed.visibility = View.GONE
                it.progress.visibility = View.GONE
                it.waiting.visibility = View.GONE
            }

            is DownloadsIconStatus.InProgress -> {
                it.notDownloaded.visibility = View.GONE
                it.error.visibility = View.GONE
                it.completed.visibility = View.GONE
                it.progress.visibility = View.VISIBLE
                it.waiting.visibility = View.GONE

                // Only the first InProgress update sets its percent directly; later ones go
                // through setProgressAnimated, e.g. 0 then 40 sets 0 and animates to 40. The flag
                // is never reset in this class.
                if (mProgressNotSetting) {
                    mProgressNotSetting = false
                    it.progress.setProgress(status.progressPercent)
                } else {
                    it.progress.setProgressAnimated(status.progressPercent)
                }
            }

            DownloadsIconStatus.Waiting -> {
                it.notDownloaded.visibility = View.GONE
                it.error.visibility = View.GONE
                it.completed.visibility = View.GONE
                it.progress.visibility = View.GONE
                it.waiting.visibility = View.VISIBLE
            }

            DownloadsIconStatus.NotDownloaded -> {
                it.notDownloaded.visibility = View.VISIBLE
                it.error.visibility = View.GONE
                it.completed.visibility = View.GONE
                it.progress.visibility = View.GONE
                it.waiting.visibility = View.GONE
            }

            // All five children are hidden, so nothing is drawn for this state; the FrameLayout's
            // own visibility is left unchanged.
            DownloadsIconStatus.NotDownloadable -> {
                it.notDownloaded.visibility = View.GONE
                it.error.visibility = View.GONE
                it.completed.visibility = View.GONE
                it.progress.visibility = View.GONE
                it.waiting.visibility = View.GONE
            }
        }
    }
}
