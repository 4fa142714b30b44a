// Stand-in for io.objectbox.relation.ToOne (ObjectBox ships no Arm native library that is served
// here): an entity's to-one relation. It keeps the target's id; the target object is read from the
// store on first use, and a new target (id 0) is put by the cursor before the entity itself.
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.annotation.apihint.Internal;

public class ToOne<TARGET> {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private BoxStore store;
    private TARGET target;
    private long targetId;
    private boolean resolved = true;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (relationInfo == null) {
            throw new IllegalArgumentException("Relation info may not be null");
        }
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    public TARGET getTarget() {
        if (!resolved) {
            if (store == null) {
                throw new IllegalStateException("Cannot resolve the relation of a " + entity.getClass().getSimpleName()
                        + " that was neither read from nor put into a store");
            }
            target = store.boxFor(relationInfo.targetInfo.getEntityClass()).get(targetId);
            resolved = true;
        }
        return target;
    }

    public void setTarget(TARGET target) {
        this.target = target;
        this.targetId = target == null ? 0 : relationInfo.targetInfo.getIdGetter().getId(target);
        resolved = true;
    }

    /** Sets the target and puts the source entity, in the store it was read from or put into. */
    public void setAndPutTarget(TARGET target) {
        if (store == null) {
            throw new IllegalStateException("The " + entity.getClass().getSimpleName()
                    + " was neither read from nor put into a store");
        }
        setTarget(target);
        putSourceEntity();
    }

    @SuppressWarnings("unchecked")
    private <SOURCE> void putSourceEntity() {
        store.boxFor((Class<SOURCE>) entity.getClass()).put((SOURCE) entity);
    }

    public long getTargetId() {
        if (target != null) {
            targetId = relationInfo.targetInfo.getIdGetter().getId(target);
        }
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.target = null;
        this.targetId = targetId;
        resolved = targetId == 0;
    }

    public boolean isNull() {
        return getTargetId() == 0 && target == null;
    }

    /** A target that has no id yet must be put before the entity that points to it. */
    @Internal
    public boolean internalRequiresPutTarget() {
        return target != null && relationInfo.targetInfo.getIdGetter().getId(target) == 0;
    }

    @Internal
    public void internalPutTarget(Cursor<TARGET> targetCursor) {
        targetId = targetCursor.put(target);
    }

    /** Ties the relation to the store the entity was read from or put into, with the stored target id if read. */
    @Internal
    public void internalAttach(BoxStore store, Long storedTargetId) {
        this.store = store;
        if (storedTargetId != null) {
            target = null;
            targetId = storedTargetId;
            resolved = storedTargetId == 0;
        }
    }
}
