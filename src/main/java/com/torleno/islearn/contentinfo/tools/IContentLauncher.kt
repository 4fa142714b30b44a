package com.torleno.islearn.contentinfo.tools

import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.model.content.SpringViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData

/**
 * Launch content by specific data
 */
interface IContentLauncher {

    /**
     * Launch video or audio
     */
    fun openMedia(data: MediaViewData)

    /**
     * Launch link
     */
    fun openLink(data: UrlViewData)

    /**
     * Launch Spring course
     */
    fun openSpringCourse(data: SpringViewData)

    /**
     * Launch Scorm course
     */
    fun openScormCourse(data: ScormViewData)

    /**
     * Открыть Longread
     */
    fun openLongread(data: LongreadViewData)

    /**
     * Open content file by specific file type
     */
    fun openContentFile(filePath: String)

    /**
     * Launch file
     */
    fun openFile(path: String)

    /**
     * Open homework
     */
    fun openHomework(data: HomeworkViewData)
}
