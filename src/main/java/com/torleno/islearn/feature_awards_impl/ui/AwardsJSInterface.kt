/*
 * Forwards calls from page JavaScript to Kotlin callbacks: each @JavascriptInterface method
 * invokes the matching constructor lambda, and only onBack must be given, the others default to
 * doing nothing.
 */
package com.torleno.islearn.feature_awards_impl.ui

import android.webkit.JavascriptInterface

class AwardsJSInterface(
    private val onBack: () -> Unit,
    private val onOpenAward: (awarId: String) -> Unit = {},
    private val onOpenEmployee: (employeeId: String) -> Unit = {},
) {
    @JavascriptInterface
    fun onBack() {
        onBack.invoke()
    }

    @JavascriptInterface
    fun onOpenEmployee(employeeId: String, awardId: String) {
        onOpenEmployee.invoke(employeeId)
    }

    @JavascriptInterface
    fun onOpenAward(awardId: String) {
        onOpenAward.invoke(awardId)
    }
}
