/*
 * Hands out the single shared ModelSerializer instance as a Serializer.
 */
package serialization;

import serial.Serializer;

public final class SerializerAccess {
    public final Serializer serializer() {
        return ModelSerializer.instance;
    }
}
