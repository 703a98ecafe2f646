// Stand-in for ObjectBox's io.objectbox.ModelBuilder: MyObjectBox describes its entities with it.
// build() writes the description in this stand-in's own plain form (entity name, then each
// property's name, id, type code and flags), which BoxStoreBuilder reads back to learn which
// properties carry a unique index (see stubs/io/objectbox/BoxStore.java).
package io.objectbox;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModelBuilder {
    /** Property flag of a unique index. */
    static final int FLAG_UNIQUE = 32;

    private final List<EntityBuilder> entities = new ArrayList<>();

    /**
     * This stub ignores both arguments, as do lastIndexId, lastRelationId, EntityBuilder.id,
     * lastPropertyId, EntityBuilder.flags and PropertyBuilder.indexId, and PropertyBuilder.id
     * drops the uid; ObjectBox records each of these in the model.
     */
    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        EntityBuilder entity = new EntityBuilder(name);
        entities.add(entity);
        return entity;
    }

    /**
     * ObjectBox builds a FlatBuffers model here, while this stub writes a DataOutputStream form
     * that has no uids, last ids or entity flags.
     */
    public byte[] build() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(entities.size());
            for (EntityBuilder entity : entities) {
                out.writeUTF(entity.name);
                out.writeInt(entity.properties.size());
                for (PropertyBuilder property : entity.properties) {
                    out.writeUTF(property.name);
                    out.writeInt(property.id);
                    out.writeInt(property.type);
                    out.writeInt(property.flags);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Reads a model written by build(): entity name to (property id to property flags). */
    static Map<String, Map<Integer, Integer>> readFlags(byte[] model) {
        Map<String, Map<Integer, Integer>> result = new LinkedHashMap<>();
        try (DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(model))) {
            int entityCount = in.readInt();
            for (int i = 0; i < entityCount; i++) {
                String name = in.readUTF();
                Map<Integer, Integer> flags = new LinkedHashMap<>();
                int propertyCount = in.readInt();
                for (int j = 0; j < propertyCount; j++) {
                    in.readUTF();
                    int id = in.readInt();
                    in.readInt();
                    flags.put(id, in.readInt());
                }
                result.put(name, flags);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Unreadable model", e);
        }
        return result;
    }

    public class EntityBuilder {
        final String name;
        final List<PropertyBuilder> properties = new ArrayList<>();

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder(this, name, type);
            properties.add(property);
            return property;
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        final EntityBuilder entity;
        final String name;
        final int type;
        int id;
        int flags;

        PropertyBuilder(EntityBuilder entity, String name, int type) {
            this.entity = entity;
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }
    }
}
