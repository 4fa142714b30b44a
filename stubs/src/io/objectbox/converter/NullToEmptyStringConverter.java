// Stand-in for io.objectbox.converter.NullToEmptyStringConverter (ObjectBox ships no Arm native
// library that is served here): a stored null reads back as "".
package io.objectbox.converter;

public class NullToEmptyStringConverter implements PropertyConverter<String, String> {
    @Override
    public String convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? "" : databaseValue;
    }

    @Override
    public String convertToDatabaseValue(String entityProperty) {
        return entityProperty;
    }
}
