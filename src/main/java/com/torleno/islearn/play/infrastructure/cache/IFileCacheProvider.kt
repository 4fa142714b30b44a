package com.torleno.islearn.play.infrastructure.cache

import java.io.File

/**
 * The folder where the players keep files they download to open.
 */
interface IFileCacheProvider {
    val cacheDirectory: File
}
