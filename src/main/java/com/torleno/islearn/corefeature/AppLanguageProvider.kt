/*
 * Exposes the app language as a StateFlow, resolved from the current_locale string resource and
 * read again every time the foreground flow emits.
 */
package com.torleno.islearn.corefeature

import android.content.Context
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreutils.uiLazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class AppLanguageProvider(
    private val context: Context,
    coroutineScope: CoroutineScope,
    foregroundFlow: Flow<Boolean>
) : IAppLanguageProvider {
    /**
     * Built on first access with the language read at that moment; after that, only the foreground
     * collector below updates it.
     */
    private val mCurrentLanguageFlow: MutableStateFlow<AppLanguage> by uiLazy {
        MutableStateFlow(getCurrentLanguage())
    }

    override val currentLanguageFlow: StateFlow<AppLanguage>
        get() = mCurrentLanguageFlow.asStateFlow()

    /**
     * A StateFlow ignores a value equal to its current one, so collectors see an emission only
     * when the locale really changed.
     */
    init {
        // Re-read the locale each time the foreground state changes
        foregroundFlow
            .onEach { mCurrentLanguageFlow.tryEmit(getCurrentLanguage()) }
            .launchIn(coroutineScope)
    }


    private fun getCurrentLanguage(): AppLanguage {
        val currentLanguageKey = context.resources.getString(R.string.current_locale)
        // Matches by exact key, so an unlisted value such as "xx-YY" falls back to DEFAULT instead
        // of failing.
        return AppLanguage.values().firstOrNull { it.key == currentLanguageKey } ?: AppLanguage.DEFAULT
    }
}
