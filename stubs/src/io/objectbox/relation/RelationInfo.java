// Stand-in for io.objectbox.relation.RelationInfo (ObjectBox ships no Arm native library that is
// served here): a relation as the generated X_ class declares it, either a to-one relation kept in
// a target id property or a to-many relation whose links the store keeps under the relation id.
package io.objectbox.relation;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RelationInfo<SOURCE, TARGET> {
    private static final Map<EntityInfo<?>, List<RelationInfo<?, ?>>> BY_SOURCE = new ConcurrentHashMap<>();

    public final EntityInfo<SOURCE> sourceInfo;
    public final EntityInfo<TARGET> targetInfo;
    public final Property<SOURCE> targetIdProperty;
    public final ToOneGetter<SOURCE> toOneGetter;
    public final ToManyGetter<SOURCE> toManyGetter;
    public final int relationId;

    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo, Property<SOURCE> targetIdProperty,
                        ToOneGetter<SOURCE> toOneGetter) {
        this(sourceInfo, targetInfo, targetIdProperty, toOneGetter, null, 0);
    }

    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo, ToManyGetter<SOURCE> toManyGetter,
                        int relationId) {
        this(sourceInfo, targetInfo, null, null, toManyGetter, relationId);
    }

    private RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo, Property<SOURCE> targetIdProperty,
                         ToOneGetter<SOURCE> toOneGetter, ToManyGetter<SOURCE> toManyGetter, int relationId) {
        if (sourceInfo == null || targetInfo == null) {
            throw new IllegalStateException("A relation's entity infos must be set up before the relation");
        }
        this.sourceInfo = sourceInfo;
        this.targetInfo = targetInfo;
        this.targetIdProperty = targetIdProperty;
        this.toOneGetter = toOneGetter;
        this.toManyGetter = toManyGetter;
        this.relationId = relationId;
        BY_SOURCE.computeIfAbsent(sourceInfo, s -> new CopyOnWriteArrayList<>()).add(this);
    }

    /** The relations declared with the entity as their source. */
    @Internal
    public static List<RelationInfo<?, ?>> internalOf(EntityInfo<?> sourceInfo) {
        return BY_SOURCE.getOrDefault(sourceInfo, Collections.emptyList());
    }
}
