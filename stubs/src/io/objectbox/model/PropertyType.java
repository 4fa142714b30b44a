// Stand-in for io.objectbox.model.PropertyType (ObjectBox ships no Arm native library that is
// served here): the property type codes that the generated MyObjectBox puts into the model.
package io.objectbox.model;

public final class PropertyType {
    private PropertyType() {}

    public static final short Bool = 1;
    public static final short Int = 5;
    public static final short Long = 6;
    public static final short Float = 7;
    public static final short Double = 8;
    public static final short String = 9;
    public static final short Date = 10;
    public static final short Relation = 11;
    public static final short StringVector = 30;
}
