/*
 * Creates a new ContentSettings bound to the application context on each call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.ContentSettings

import kotlin.jvm.functions.Function0

internal object ContentSettingsProvider : Function0<ContentSettings> {
    override fun invoke(): ContentSettings = ContentSettings(ApplicationDICompanion.applicationContext)
}
