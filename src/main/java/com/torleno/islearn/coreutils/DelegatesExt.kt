/*
 * Factory that builds a Preference from a context, a name and a default value.
 */
package com.torleno.islearn.coreutils

import android.content.Context

object DelegatesExt {
    fun <T> preference(context: Context, name: String, default: T) = Preference(context, name, default)
}
