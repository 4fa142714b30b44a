package com.torleno.islearn.feature_events_impl

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torleno.islearn.app.AppGraph
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.ui.mainMenu.MainMenuFragment

/** The learner signed in and the app launched; [apiVersions] narrows what the portal serves, as an older portal would. */
internal fun AppGraph.signInToEvents(apiVersions: String? = null) {
    apiVersions?.let { synchronized(server.portal) { server.portal.account.addProperty("apiVersions", it) } }
    // The versions both sides know, as the portal-address screen (InitializeUrlUseCase) keeps them.
    ILoginComponent.get().supportedVersionsStorage.supportedMobileApiVersions = synchronized(server.portal) { server.portal.account["apiVersions"].asString }
    signIn()
    launch()
    // The main menu, which would replace a screen opened before it comes.
    app.await<MainMenuFragment>()
}

/** Shows [fragment] as the main menu shows a tab. */
internal inline fun <reified T : Fragment> AppGraph.showTab(crossinline fragment: () -> T): T {
    component.navigator.openScreen(object : IAppFragmentScreen { override val fragmentFactory: () -> Fragment = { fragment() } })
    return app.await()
}

/** The texts a view shows. */
internal fun View.texts(): List<String> = when (this) {
    is TextView -> listOfNotNull(text?.toString()?.takeIf { isShown })
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

internal fun View.withText(text: String): View = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOf { runCatching { getChildAt(it).withText(text) }.getOrNull() }
    else -> throw NoSuchElementException(text)
}
