/*
 * Defines integer-keyed property access: reading a set value, testing and removing keys, storing
 * values and asking for a default.
 */
package document.core;

public interface PropertyContainer {

    <T1> T1 getPropertyValue(int property);

    <T1> T1 getProperty(int property);

    boolean hasPropertyFlag(int property);

    <T> T getDefaultProperty(int property);

    void removeProperty(int property);

    void setProperty(int property, Object value);

    boolean hasProperty(int property);
}
