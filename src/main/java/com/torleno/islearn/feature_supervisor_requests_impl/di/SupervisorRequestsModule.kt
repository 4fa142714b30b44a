/*
 * Supplies objects Dagger cannot build from constructors alone: an image loader from a Context, a
 * date provider, the initial editor state, a Gson instance and a coroutine scope. None of these
 * methods is scoped, so each injection gets a newly created object.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.di

import android.content.Context
import com.google.gson.Gson
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

@Module
class SupervisorRequestsModule {

    @Provides
    fun provideImageLoader(context: Context): IImageLoader = GlideImageLoader.fromContext(context)

    @Provides
    fun provideDateProvider(): IThreeTenDateProvider = SimpleThreeTenCurrentDateProvider()

    /**
     * The enrollment-type flag is read once, when the state is provided. Later changes to the
     * user's features do not affect a default that has already been injected.
     */
    @Provides
    fun defaultRequestsEditorStateProvider(userProvider: IUserProvider): RequestsEditorState =
        RequestsEditorState.default(userProvider.features.isEnrollmentTypeV2Enabled)

    /**
     * Each injection gets a new Gson with default settings, since the method is unscoped.
     */
    @Provides
    fun provideJsonParser(): Gson = Gson()

    /**
     * Sending requests runs here, on the main thread, so that it outlives the editor's screens.
     */
    @Provides
    fun provideCoroutineContext(): CoroutineScope = MainScope()
}
