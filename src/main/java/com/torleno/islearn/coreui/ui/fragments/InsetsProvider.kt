package com.torleno.islearn.coreui.ui.fragments

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The window insets of the system bars and the keyboard, for views that draw edge to edge.
 */
interface IInsetsProvider {
    val insets: StateFlow<Insets>
}

/**
 * The activity consumes the window insets and hands them here; fragments read them from [insets].
 */
object InsetsProvider : IInsetsProvider {
    private val mInsets = MutableStateFlow(Insets.NONE)
    override val insets: StateFlow<Insets> = mInsets.asStateFlow()

    fun updateInsets(windowInsets: WindowInsetsCompat) {
        mInsets.value = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
    }
}
