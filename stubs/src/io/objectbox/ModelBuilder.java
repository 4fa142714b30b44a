// Stand-in for io.objectbox.ModelBuilder (ObjectBox ships no Arm native library that is served
// here): collects the entities, properties and relations that the generated MyObjectBox declares
// and writes them into the model bytes that BoxStoreBuilder reads back (see Model).
package io.objectbox;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ModelBuilder {
    private final List<Model.Entity> entities = new ArrayList<>();
    private int lastEntityId;
    private int lastIndexId;
    private int lastRelationId;

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    /**
     * Only the id is kept, here and in the other last...Id setters and lastPropertyId; the uid is
     * dropped, unlike ObjectBox, which writes it into the model.
     */
    public ModelBuilder lastEntityId(int id, long uid) {
        lastEntityId = id;
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        lastIndexId = id;
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        lastRelationId = id;
        return this;
    }

    /**
     * The bytes follow a DataOutputStream layout that only Model.read takes, not the FlatBuffers
     * model that ObjectBox builds.
     */
    public byte[] build() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(lastEntityId);
            out.writeInt(lastIndexId);
            out.writeInt(lastRelationId);
            out.writeInt(entities.size());
            for (Model.Entity entity : entities) {
                entity.write(out);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public class EntityBuilder {
        private final Model.Entity entity = new Model.Entity();
        private boolean done;

        EntityBuilder(String name) {
            entity.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            entity.id = id;
            entity.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            entity.lastPropertyId = id;
            return this;
        }

        public EntityBuilder flags(int flags) {
            entity.flags = flags;
            return this;
        }

        public PropertyBuilder property(String name, short type) {
            return property(name, null, null, type);
        }

        public PropertyBuilder property(String name, String targetEntityName, String virtualTarget, short type) {
            Model.Property property = new Model.Property();
            property.name = name;
            property.type = type;
            property.targetEntity = targetEntityName;
            entity.properties.add(property);
            return new PropertyBuilder(property);
        }

        public EntityBuilder relation(String name, int relationId, long relationUid, int targetEntityId, long targetEntityUid) {
            Model.Relation relation = new Model.Relation();
            relation.name = name;
            relation.id = relationId;
            relation.targetEntityId = targetEntityId;
            relation.targetEntityUid = targetEntityUid;
            entity.relations.add(relation);
            return this;
        }

        public ModelBuilder entityDone() {
            if (done) {
                throw new IllegalStateException("Entity " + entity.name + " is already done");
            }
            done = true;
            entities.add(entity);
            return ModelBuilder.this;
        }
    }

    public static class PropertyBuilder {
        private final Model.Property property;

        PropertyBuilder(Model.Property property) {
            this.property = property;
        }

        public PropertyBuilder id(int id, long uid) {
            property.id = id;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            property.flags = flags;
            return this;
        }

        /**
         * Records nothing in this stub, unlike ObjectBox, which writes the index id and uid into
         * the model.
         */
        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }
    }
}
