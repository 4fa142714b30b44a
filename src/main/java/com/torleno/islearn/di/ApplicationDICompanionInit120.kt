/*
 * Hands out the shared object store, read from the companion on each call.
 */
package com.torleno.islearn.di

import io.objectbox.BoxStore

internal val boxStore120: () -> BoxStore = { ApplicationDICompanion.boxStore }
