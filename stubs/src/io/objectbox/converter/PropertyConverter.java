// Stand-in for io.objectbox.converter.PropertyConverter (ObjectBox ships no Arm native library that
// is served here): turns an entity field into the value that is stored and back.
package io.objectbox.converter;

public interface PropertyConverter<P, D> {
    P convertToEntityProperty(D databaseValue);

    D convertToDatabaseValue(P entityProperty);
}
