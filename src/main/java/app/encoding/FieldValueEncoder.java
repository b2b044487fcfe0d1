/*
 * Contract for writing typed field values keyed by FieldDescriptor; each add method returns an
 * encoder so calls can be chained, and may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface FieldValueEncoder {
    FieldValueEncoder addObject(FieldDescriptor field, Object value) throws IOException;

    FieldValueEncoder addLong(FieldDescriptor field, long value) throws IOException;

    FieldValueEncoder addInt(FieldDescriptor field, int value) throws IOException;
    FieldValueEncoder addDouble(FieldDescriptor field, double value) throws IOException;
    FieldValueEncoder addBoolean(FieldDescriptor field, boolean value) throws IOException;
}
