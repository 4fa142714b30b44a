/*
 * Declares the outside services the comments feature reads: navigation, the current user provider,
 * application context, insets, internal link handling, reaction vibration and an empty-list image
 * toggle.
 */
package com.torleno.islearn.feature_comments_impl.di

import android.content.Context

import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_comments_api.IReactionsVibrator
import com.torleno.islearn.feature_comments_impl.navigation.ICommentsNavigator

interface ICommentsDependencies {
    
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    
    /**
     * This is the same navigator type that CommentsOpener injects to push the root comments
     * screen.
     */
    val commentsNavigator: ICommentsNavigator
    
    val reactionsVibrator: IReactionsVibrator
    
    val textViewInternalLinkHandler: ITextViewInternalLinkHandler
    
    val userProvider: IUserProvider
    
    val applicationContext: Context
    
    val insetsProvider: IInsetsProvider
}
