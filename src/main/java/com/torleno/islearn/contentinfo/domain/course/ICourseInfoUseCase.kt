/*
 * Contract of course actions, each returning nothing, which the async decorator forwards.
 */
package com.torleno.islearn.contentinfo.domain.course

interface ICourseInfoUseCase {

    fun onOpen()

    fun launch()

    fun download()

    fun stopDownload()

    fun delete()

    fun onForeground()

    fun close()
}
