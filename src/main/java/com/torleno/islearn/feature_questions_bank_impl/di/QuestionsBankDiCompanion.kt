/*
 * Builds the questions bank's objects from dependencies the host app passes to init. The
 * dependencies are held in one lateinit field, so init must run before any other member is read.
 * Each read of viewModelFactory returns a new factory, and each create call builds a new view
 * model over a new gateway using the host's request wrapper.
 */
package com.torleno.islearn.feature_questions_bank_impl.di

import com.torleno.islearn.feature_questions_bank_impl.gateway.QuestionsBankGateway
import com.torleno.islearn.feature_questions_bank_impl.presentation.QuestionsBankViewModel
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The questions bank's objects over the host's dependencies; init must run before any is read.
 */
object QuestionsBankDiCompanion {
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var mDependencies: IQuestionsBankDependencies

    /**
     * A later call replaces the dependencies for every read that follows.
     */
    fun init(dependencies: IQuestionsBankDependencies) {
        mDependencies = dependencies
    }

    /**
     * Read from the dependencies on each access, so it reflects the latest init.
     */
    val webviewInitializer: IWebviewInitializer get() = mDependencies.webviewInitializer

    val viewModelFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            // The requested class is not checked; asking for a class other than
            // QuestionsBankViewModel fails with ClassCastException where the result is used.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                QuestionsBankViewModel(QuestionsBankGateway(mDependencies.requestWrapper)) as T
        }
}
