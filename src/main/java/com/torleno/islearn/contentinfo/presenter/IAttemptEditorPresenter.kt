package com.torleno.islearn.contentinfo.presenter

import com.torleno.islearn.contentinfo.domain.homework.AttemptEditorError
import com.torleno.islearn.corecontent.domain.model.content.Attachment

/**
 * Контракт общения с attempt editor view-моделью
 */
interface IAttemptEditorPresenter {

    /**
     * Передать строку комментария редактируемой попытки сдачи универсального задания
     *
     * @param value строка комментария
     */
    fun updateComment(value: String)

    /**
     * Передать список вложений редактируемой попытки сдачи универсального задания
     *
     * @param data список вложений
     */
    fun updateAttachments(data: List<Attachment>)

    /**
     * Разрешить или запретить действие добавления файла в качестве вложения в попытку сдачи
     * универсального задания
     *
     * @param canAdd true, если добавление файла разрешено, иначе false
     */
    fun enableAddAttachmentAction(canAdd: Boolean)

    /**
     * Разрешить или запретить действие отправки попытки сдачи универсального задания
     *
     * @param canSend true, если отправка разрешена, иначе false
     */
    fun enableSendAction(canSend: Boolean)

    /**
     * Отметить завершение редактирования попытки сдачи
     *
     * @param success флаг удачной отправки
     */
    fun exit(success: Boolean)

    /**
     * Вывести предупреждение о несохраненном прогрессе при выходе из редактора попытки сдачи
     * универсального задания
     */
    fun warnOnExit()

    /**
     * Вывести сообщение об ошибке при работе с попыткой сдачи универсального задания
     *
     * @param error тип ошибки
     */
    fun showError(error: AttemptEditorError)

    /**
     * Открыть файл в приложении на устройстве
     *
     * @param filepath строка пути к открываемому файлу вложения
     */
    fun openFile(filepath: String)
}
