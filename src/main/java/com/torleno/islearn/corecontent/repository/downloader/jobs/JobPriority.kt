/*
 * Three priority values for queue jobs, from LOW 0 to HIGH 1000.
 */
package com.torleno.islearn.corecontent.repository.downloader.jobs

object JobPriority {
    const val LOW = 0
    const val MID = 500
    const val HIGH = 1000
}
