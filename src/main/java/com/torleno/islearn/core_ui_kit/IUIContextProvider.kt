package com.torleno.islearn.core_ui_kit

import android.content.Context

/**
 * The context of the screen the user sees now, for work that needs a themed UI context.
 */
interface IUIContextProvider {
    fun getUIContext(): Context?
}
