// Part of the stand-in for ObjectBox (its native library, which builds objects from stored data, is
// not served for Arm here): makes an entity object from the values stored for it. The object comes
// from the entity's no-argument constructor, or else from its constructor that takes every field;
// each property of the generated X_ class is then set on the field of its name, through the
// property's converter where it has one. The object's relations are tied to the store.
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class EntityReader {
    private final BoxStore store;
    private final Map<Class<?>, Map<String, Field>> fields = new ConcurrentHashMap<>();
    private final Map<Class<?>, PropertyConverter<?, ?>> converters = new ConcurrentHashMap<>();

    EntityReader(BoxStore store) {
        this.store = store;
    }

    <T> T read(EntityInfo<T> info, Map<Integer, Object> row) {
        try {
            T entity = create(info, row);
            for (Property<T> property : info.getAllProperties()) {
                if (!property.isVirtual) {
                    field(info.getEntityClass(), property.name).set(entity, entityValue(property, row.get(property.id)));
                }
            }
            attach(info, entity, row);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + info.getEntityName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    <T> void attach(EntityInfo<T> info, T entity, Map<Integer, Object> row) {
        for (RelationInfo relation : RelationInfo.internalOf(info)) {
            if (relation.toOneGetter != null) {
                ToOne<Object> toOne = relation.toOneGetter.getToOne(entity);
                if (toOne != null) {
                    Object targetId = row == null ? null : row.get(relation.targetIdProperty.id);
                    toOne.internalAttach(store, targetId == null ? null : ((Number) targetId).longValue());
                }
            } else {
                List<Object> toMany = relation.toManyGetter.getToMany(entity);
                if (toMany instanceof io.objectbox.relation.ToMany) {
                    ((io.objectbox.relation.ToMany<Object>) toMany).internalAttach(store);
                }
            }
        }
        try {
            Field boxStore = fields(entity.getClass()).get("__boxStore");
            if (boxStore != null) {
                boxStore.set(entity, store);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private <T> T create(EntityInfo<T> info, Map<Integer, Object> row) throws ReflectiveOperationException {
        Class<T> type = info.getEntityClass();
        Constructor<?> allFields = null;
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (constructor.getParameterCount() == 0) {
                constructor.setAccessible(true);
                return type.cast(constructor.newInstance());
            }
            if (!constructor.isSynthetic() && (allFields == null
                    || constructor.getParameterCount() > allFields.getParameterCount())) {
                allFields = constructor;
            }
        }
        if (allFields == null) {
            throw new IllegalStateException(type + " has no constructor to read it with");
        }
        // Kotlin declares the fields of the primary constructor's properties first and in order.
        List<Field> declared = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                declared.add(field);
            }
        }
        Class<?>[] parameterTypes = allFields.getParameterTypes();
        Object[] arguments = new Object[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            Field field = declared.get(i);
            Property<T> property = property(info, field.getName());
            Object value = property == null ? null : entityValue(property, row.get(property.id));
            arguments[i] = value != null ? value : typed(parameterTypes[i], null);
        }
        allFields.setAccessible(true);
        return type.cast(allFields.newInstance(arguments));
    }

    private static <T> Property<T> property(EntityInfo<T> info, String name) {
        for (Property<T> property : info.getAllProperties()) {
            if (property.name.equals(name) && !property.isVirtual) {
                return property;
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object entityValue(Property<?> property, Object stored) throws ReflectiveOperationException {
        if (property.converterClass == null) {
            return typed(property.type, stored);
        }
        Object value = stored == null ? null : typed(property.type, stored);
        PropertyConverter converter = converters.get(property.converterClass);
        if (converter == null) {
            Constructor<? extends PropertyConverter> constructor = property.converterClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            converter = constructor.newInstance();
            converters.put(property.converterClass, converter);
        }
        return converter.convertToEntityProperty(value);
    }

    private static Object typed(Class<?> type, Object stored) {
        if (stored == null) {
            return type == boolean.class ? Boolean.FALSE : type.isPrimitive() ? typed(type, 0L) : null;
        }
        if (type == boolean.class || type == Boolean.class) {
            return ((Number) stored).longValue() != 0;
        }
        if (type == int.class || type == Integer.class) {
            return ((Number) stored).intValue();
        }
        if (type == long.class || type == Long.class) {
            return ((Number) stored).longValue();
        }
        if (type == short.class || type == Short.class) {
            return ((Number) stored).shortValue();
        }
        if (type == float.class || type == Float.class) {
            return ((Number) stored).floatValue();
        }
        if (type == double.class || type == Double.class) {
            return ((Number) stored).doubleValue();
        }
        if (type == Date.class) {
            return new Date(((Number) stored).longValue());
        }
        if (stored instanceof List) {
            return new ArrayList<>((List<?>) stored);
        }
        return stored;
    }

    private Field field(Class<?> type, String name) {
        Field field = fields(type).get(name);
        if (field == null) {
            throw new IllegalStateException(type + " has no field " + name);
        }
        return field;
    }

    private Map<String, Field> fields(Class<?> type) {
        return fields.computeIfAbsent(type, t -> {
            Map<String, Field> byName = new ConcurrentHashMap<>();
            for (Class<?> c = t; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !byName.containsKey(field.getName())) {
                        field.setAccessible(true);
                        byName.put(field.getName(), field);
                    }
                }
            }
            return byName;
        });
    }
}
