// Stand-in for io.objectbox.relation.ToMany (ObjectBox ships no Arm native library that is served
// here): an entity's to-many relation, a list of targets. The list is read from the links the store
// keeps when first used; once changed, putting the entity puts its new targets and stores the links
// to exactly the targets in the list.
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.annotation.apihint.Internal;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ToMany<TARGET> extends AbstractList<TARGET> {
    private final Object entity;
    private final RelationInfo<Object, TARGET> relationInfo;
    private BoxStore store;
    private List<TARGET> targets;
    private boolean changed;

    @SuppressWarnings("unchecked")
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (relationInfo == null) {
            throw new IllegalArgumentException("Relation info may not be null");
        }
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    private List<TARGET> targets() {
        if (targets == null) {
            long sourceId = relationInfo.sourceInfo.getIdGetter().getId(entity);
            targets = store == null || sourceId == 0 ? new ArrayList<>()
                    : store.internalLinkedTargets(relationInfo.relationId, sourceId, relationInfo.targetInfo);
        }
        return targets;
    }

    @Override
    public TARGET get(int index) {
        return targets().get(index);
    }

    @Override
    public int size() {
        return targets().size();
    }

    @Override
    public TARGET set(int index, TARGET element) {
        changed = true;
        return targets().set(index, element);
    }

    @Override
    public void add(int index, TARGET element) {
        changed = true;
        targets().add(index, element);
    }

    @Override
    public TARGET remove(int index) {
        changed = true;
        return targets().remove(index);
    }

    /** Drops what was read so that the next use reads the links again. */
    public void reset() {
        targets = null;
        changed = false;
    }

    @Internal
    public void internalAttach(BoxStore store) {
        this.store = store;
    }

    @Internal
    public void internalApplyToDb(Cursor<?> sourceCursor, Cursor<TARGET> targetCursor) {
        if (!changed) {
            return;
        }
        Set<Long> ids = new LinkedHashSet<>();
        for (TARGET target : targets) {
            long id = relationInfo.targetInfo.getIdGetter().getId(target);
            ids.add(id == 0 ? targetCursor.put(target) : id);
        }
        BoxStore.internalSetLinks(sourceCursor, relationInfo.relationId,
                relationInfo.sourceInfo.getIdGetter().getId(entity), ids);
        changed = false;
    }
}
