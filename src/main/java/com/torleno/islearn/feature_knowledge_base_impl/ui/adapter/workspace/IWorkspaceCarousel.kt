package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.workspace

import android.os.Parcelable

/** The main page's row of workspace cards, whose scroll the page keeps across rebinding. */
interface IWorkspaceCarousel {
    fun getCurrentPosition(): Int
    fun onSaveInstanceState(): Parcelable?
    fun onRestoreInstanceState(state: Parcelable?)
}
