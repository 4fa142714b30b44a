// Part of the stand-in for ObjectBox (its native library, which reads the model, is not served for
// Arm here): the model that MyObjectBox builds, as BoxStore reads it back from the bytes
// ModelBuilder writes. The store takes property types, id flags and unique constraints from it.
package io.objectbox;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Model {
    static final int FLAG_ID = 1;
    static final int FLAG_ID_SELF_ASSIGNABLE = 128;
    static final int FLAG_UNIQUE = 32;
    static final int FLAG_UNIQUE_ON_CONFLICT_REPLACE = 32768;

    final Map<String, Entity> entitiesByName = new HashMap<>();

    static final class Entity {
        String name;
        int id;
        long uid;
        int flags;
        int lastPropertyId;
        final List<Property> properties = new ArrayList<>();
        final List<Relation> relations = new ArrayList<>();

        Property property(int id) {
            for (Property property : properties) {
                if (property.id == id) {
                    return property;
                }
            }
            return null;
        }

        Property idProperty() {
            for (Property property : properties) {
                if ((property.flags & FLAG_ID) != 0) {
                    return property;
                }
            }
            return null;
        }

        void write(DataOutputStream out) throws IOException {
            out.writeUTF(name);
            out.writeInt(id);
            out.writeLong(uid);
            out.writeInt(flags);
            out.writeInt(lastPropertyId);
            out.writeInt(properties.size());
            for (Property property : properties) {
                out.writeUTF(property.name);
                out.writeShort(property.type);
                out.writeInt(property.id);
                out.writeInt(property.flags);
                out.writeUTF(property.targetEntity == null ? "" : property.targetEntity);
            }
            out.writeInt(relations.size());
            for (Relation relation : relations) {
                out.writeUTF(relation.name);
                out.writeInt(relation.id);
                out.writeInt(relation.targetEntityId);
                out.writeLong(relation.targetEntityUid);
            }
        }
    }

    static final class Property {
        String name;
        short type;
        int id;
        int flags;
        String targetEntity;
    }

    static final class Relation {
        String name;
        int id;
        int targetEntityId;
        long targetEntityUid;
    }

    /**
     * Reads a plain DataInputStream layout of ints, longs and UTF strings, unlike the library's
     * ModelBuilder, which writes its model as FlatBuffers for the native core to read; only bytes
     * written in this same layout can be read here.
     */
    static Model read(byte[] bytes) {
        Model model = new Model();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            in.readInt();
            in.readInt();
            in.readInt();
            int entityCount = in.readInt();
            for (int i = 0; i < entityCount; i++) {
                Entity entity = new Entity();
                entity.name = in.readUTF();
                entity.id = in.readInt();
                entity.uid = in.readLong();
                entity.flags = in.readInt();
                entity.lastPropertyId = in.readInt();
                int propertyCount = in.readInt();
                for (int p = 0; p < propertyCount; p++) {
                    Property property = new Property();
                    property.name = in.readUTF();
                    property.type = in.readShort();
                    property.id = in.readInt();
                    property.flags = in.readInt();
                    String target = in.readUTF();
                    property.targetEntity = target.isEmpty() ? null : target;
                    entity.properties.add(property);
                }
                int relationCount = in.readInt();
                for (int r = 0; r < relationCount; r++) {
                    Relation relation = new Relation();
                    relation.name = in.readUTF();
                    relation.id = in.readInt();
                    relation.targetEntityId = in.readInt();
                    relation.targetEntityUid = in.readLong();
                    entity.relations.add(relation);
                }
                if (model.entitiesByName.put(entity.name, entity) != null) {
                    throw new IllegalStateException("Entity " + entity.name + " is in the model twice");
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable model", e);
        }
        return model;
    }
}
