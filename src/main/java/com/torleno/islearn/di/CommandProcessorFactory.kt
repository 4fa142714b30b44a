/*
 * Creates a fresh CommandProcessor parameterized by SyncType on every call, so callers never share
 * an instance obtained through this factory.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.commandQueue.CommandProcessor
import com.torleno.islearn.corecontent.repository.SyncType

internal object CommandProcessorFactory : () -> CommandProcessor<SyncType> {

    override fun invoke(): CommandProcessor<SyncType> {
        return CommandProcessor()
    }
}
