/*
 * Binds interfaces in the content list graph to implementations the graph can already build, with
 * no hand-written factory code.
 */
package com.torleno.islearn.content_list_impl.di

import androidx.lifecycle.ViewModel

import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator
import com.torleno.islearn.content_list_impl.navigation.IDownloadsNavigator
import com.torleno.islearn.content_list_impl.presentation.NewContentItemMapper
import com.torleno.islearn.content_list_impl.presentation.downloads.list.DownloadsViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_content_list_api.ISearchContentItemMapper

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface IBindsModule {

    /**
     * Adds DownloadsViewModel to the multibound ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DownloadsViewModel::class)
    fun downloadsViewModel(downloadsViewModel: DownloadsViewModel): ViewModel

    /**
     * The downloads screen navigates through the same navigator object that the host supplies for
     * the content list.
     */
    @Binds
    fun downloadsNavigator(contentListNavigator: IContentListNavigator): IDownloadsNavigator

    @Binds
    fun searchContentItemMapper(contentListItemMapper: NewContentItemMapper): ISearchContentItemMapper

    /**
     * Every IUserProvider request is served by the IUserRepository taken from the dependencies.
     */
    @Binds
    fun userProvider(userRepository: IUserRepository): IUserProvider
}
