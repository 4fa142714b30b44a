/*
 * After the base client's own page-complete handling runs, calls onLoad, so the caller learns a
 * page finished only once the base has processed it.
 */
package com.torleno.islearn.feature_awards_impl.ui

import com.torleno.islearn.coreremote.web.BaseWebViewClient

class AwardsWebViewClient(name: String, private val onLoad: () -> Unit, onRedirectToLogin: () -> Unit) :
    BaseWebViewClient(name, onRedirectToLogin) {

    override fun onPageComplete(url: String) {
        super.onPageComplete(url)
        onLoad.invoke()
    }
}
