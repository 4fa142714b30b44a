/*
 * Collects LinkHandler's error flow in an activity's lifecycle scope and shows each error as a
 * snackbar built from an inflated layout. startHandleOn and destroy share the job and snackbar
 * fields. startHandleOn clears any earlier state first, so only one activity collects at a time.
 * LinkHandler is told of each error through onErrorShown before its snackbar appears.
 */
package com.torleno.islearn.feature_app_links_impl.navigation

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.torleno.islearn.coreui.extensions.browseOrError
import com.torleno.islearn.feature_app_links_api.ILinkNavigationErrorHandler
import com.torleno.islearn.feature_app_links_impl.R
import com.torleno.islearn.feature_app_links_impl.domain.LinkError
import com.torleno.islearn.feature_app_links_impl.domain.LinkHandler
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows the link handler's errors as a snackbar in the resumed activity, with a button that opens
 * the link in the browser.
 */
@FeatureScope
class LinkNavigationErrorHandler @Inject constructor(
    private val linkHandler: LinkHandler,
) : ILinkNavigationErrorHandler {

    private var mJob: Job? = null
    private var mSnackbar: Snackbar? = null

    override fun startHandleOn(activity: FragmentActivity) {
        // Cancels any collection and snackbar left from an earlier activity before the new
        // collection starts.
        destroy()
        mJob = linkHandler.errors
            .onEach { show(activity, it) }
            .launchIn(activity.lifecycleScope)
    }

    override fun destroy() {
        mJob?.cancel()
        mJob = null
        mSnackbar?.dismiss()
        mSnackbar = null
    }

    private fun show(activity: FragmentActivity, error: LinkError) {
        linkHandler.onErrorShown()
        // The snackbar's own text stays empty because the inflated layout shows the message.
        val snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG)
        val content = LayoutInflater.from(activity).inflate(R.layout.lay_snackbar, null)
        content.findViewById<TextView>(R.id.message).setText(error.message)
        content.findViewById<View>(R.id.goToBrowser).apply {
            // The browser button shows only when canOpenInBrowser is true.
            isVisible = error.canOpenInBrowser
            setOnClickListener {
                activity.browseOrError(error.url)
                snackbar.dismiss()
            }
        }
        (snackbar.view as Snackbar.SnackbarLayout).addView(content, 0)
        snackbar.show()
        // Only the latest snackbar is remembered, so destroy dismisses that one.
        mSnackbar = snackbar
    }
}
