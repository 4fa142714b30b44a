package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.corecontent.domain.model.DocumentViewData
import com.torleno.islearn.corecontent.domain.model.ExternalContentData
import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.OnlineQuizData
import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData

/**
 * Opens content that is ready to launch in the player of its kind. The calls may come from any
 * dispatcher; the implementation moves to the main thread itself.
 */
interface IContentLauncher {
    suspend fun openMedia(data: MediaViewData)
    suspend fun openLink(data: UrlViewData)
    suspend fun openSpringCourse(data: SpringViewData)
    suspend fun openScormCourse(data: ScormViewData)
    suspend fun openLongread(data: LongreadViewData)

    /**
     * A downloaded document at filePath; data names the file it is shown as.
     */
    suspend fun openContentFile(filePath: String, data: DocumentViewData)
    suspend fun openHomework(data: HomeworkViewData)
    suspend fun openOnlineQuiz(data: OnlineQuizData)

    /**
     * Outside content at the address the portal gave for it.
     */
    suspend fun openExternalContent(data: ExternalContentData, viewUrl: String)
}
