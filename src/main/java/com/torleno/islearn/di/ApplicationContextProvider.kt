/*
 * Holds the Application passed at construction and returns that same object as a Context on every
 * call.
 */
package com.torleno.islearn.di

import android.app.Application
import android.content.Context

class ApplicationContextProvider(private val applicationContext: Application) : () -> Context {
    override fun invoke(): Context {
        return applicationContext
    }
}
