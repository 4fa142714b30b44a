/*
 * Shows an external course page in a WebView, passing the content id and back presses to
 * ExternalContentViewModel, which owns what happens on leaving.
 */
package com.torleno.islearn.play.ui.externalContent

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.play.R
import com.torleno.islearn.play.di.IPlayComponent
import com.torleno.islearn.play.presentation.externalContent.ExternalContentViewModel

/**
 * A course of a partner platform, on the page the portal opened for it; leaving it asks the portal
 * for the course's new status.
 */
class ExternalContentFragment : BaseFragment(R.layout.fragment_web) {

    private val mViewModel: ExternalContentViewModel by viewModels { IPlayComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets the id once per fragment creation; a missing argument reads as 0.
        mViewModel.initArgs(requireArguments().getLong(ARG_CONTENT_ID))
        // Back goes to the view model instead of popping the fragment directly.
        setOnBackPressedListener { mViewModel.onBack() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progressBar = view.findViewById<View>(R.id.progressBar)
        view.findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The progress bar is only ever hidden, when a page finishes; later navigations don't
            // show it again.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    progressBar.visibility = View.GONE
                }
            }
            // A missing URL argument loads an empty address.
            loadUrl(requireArguments().getString(ARG_VIEW_URL).orEmpty())
        }
    }

    companion object {
        private const val ARG_CONTENT_ID = "content_id"
        private const val ARG_VIEW_URL = "view_url"

        /**
         * Both values go into arguments, so they survive fragment recreation.
         */
        fun newInstance(contentId: Long, viewUrl: String) = ExternalContentFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_CONTENT_ID, contentId)
                putString(ARG_VIEW_URL, viewUrl)
            }
        }
    }
}
