package com.torleno.islearn.corecontent.repository

/**
 * The lists synced with the server; each sync runs after the one before it.
 */
enum class SyncType {
    CONTENT,
    CATALOG,
}
