// Stand-in for io.objectbox.BoxStoreBuilder (ObjectBox ships no Arm native library that is served
// here): takes the model bytes and entity infos from the generated MyObjectBox and opens a store
// that keeps its objects in memory, so it needs neither a folder of the app nor reader slots.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entityInfos = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfos.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        return this;
    }

    public BoxStoreBuilder maxReaders(int maxReaders) {
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
