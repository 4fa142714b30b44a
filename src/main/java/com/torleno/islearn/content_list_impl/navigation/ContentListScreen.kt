package com.torleno.islearn.content_list_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.content_list_impl.di.IContentListComponent
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.corecontent.domain.courses.ContentListType

internal data class ContentListScreen(
    val type: ContentListType,
    val isFromMainMenu: Boolean
) : IAppFragmentScreen {
    /**
     * The component is looked up only when the factory runs, not when the screen is created. A
     * screen opened over the main menu has a back button instead of the account avatar.
     */
    override val fragmentFactory: () -> Fragment
        get() = { IContentListComponent.get().fragmentProvider.provide(type, hasNavigationOnAccount = !isFromMainMenu) }
}
