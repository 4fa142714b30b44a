/*
 * Feature-scoped Dagger component for comments. It draws on ICommentsDependencies and
 * CommentsModule, exposes a MultiViewModelFactory and a CommentsOpener, and injects the two
 * comment fragments. The companion keeps one component instance: init must run before get, because
 * get throws NeedInitializeDaggerComponentException while nothing has been built.
 */
package com.torleno.islearn.feature_comments_impl.di

import com.torleno.islearn.feature_comments_impl.navigation.CommentsOpener
import com.torleno.islearn.feature_comments_impl.ui.BaseCommentListFragment
import com.torleno.islearn.feature_comments_impl.ui.RootCommentsFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [ICommentsDependencies::class],
    modules = [CommentsModule::class]
)
interface ICommentsComponent {
    val viewModelFactory: MultiViewModelFactory
    val commentsOpener: CommentsOpener

    fun inject(rootCommentsFragment: RootCommentsFragment)
    fun inject(baseCommentListFragment: BaseCommentListFragment)

    companion object {
        // Stays null until init runs. It is a plain var, so calling init again replaces the
        // earlier component and everything held in its feature scope.
        private var mComponent: ICommentsComponent? = null

        fun init(dependencies: ICommentsDependencies) {
            mComponent = DaggerICommentsComponent.builder()
                .iCommentsDependencies(dependencies)
                .build()
        }

        // Throws instead of returning null, so a call made before init fails at the point of use.
        fun get(): ICommentsComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
