/*
 * Opens the root comments screen for a comments source. It first stores the source in
 * CommentsSourceProvider, then hands the navigator a screen whose fragment is built from the
 * source's content id.
 */
package com.torleno.islearn.feature_comments_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_comments_api.ICommentsSource
import com.torleno.islearn.feature_comments_impl.presentation.CommentsSourceProvider
import com.torleno.islearn.feature_comments_impl.ui.RootCommentsFragment

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class CommentsOpener @Inject constructor(
    private val navigator: ICommentsNavigator,
    private val commentsSourceProvider: CommentsSourceProvider,
) {

    fun open(source: ICommentsSource) {
        // The source is saved before navigation because only its content id is passed to the
        // fragment factory.
        commentsSourceProvider.save(source)
        navigator.openScreen(
            object : IAppFragmentScreen {
                // Each read returns a new lambda, and no fragment exists until the navigator calls
                // it.
                override val fragmentFactory: () -> Fragment
                    get() = { RootCommentsFragment.newInstance(source.contentId) }
            }
        )
    }
}
