package com.torleno.islearn.feature_questions_bank_impl.di

import android.content.Context
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.webview.IWebviewInitializer

/**
 * What the host app supplies to the questions bank.
 */
interface IQuestionsBankDependencies {
    val applicationContext: Context
    val requestWrapper: RequestWrapper
    val webviewInitializer: IWebviewInitializer
}
