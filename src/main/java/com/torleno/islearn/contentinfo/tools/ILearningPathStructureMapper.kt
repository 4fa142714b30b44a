package com.torleno.islearn.contentinfo.tools

import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathItemObservable
import com.torleno.islearn.contentinfo.ui.learningPath.StructureChapter

/**
 * Контракт маппера структуры учебного пути
 */
interface ILearningPathStructureMapper {

    /**
     * Сопоставить плоскую структуру с ее экранным представлением для отображения на экране приложения
     *
     * @param items список сущности глав и простых учебных активностей, плоский вариант наследуемой
     * структуры для экранного представления
     * @return список глав в структуре учебного пути для отображения в приложении
     */
    fun map(items: List<LearningPathItemObservable>): List<StructureChapter>
}
