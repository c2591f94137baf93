/*
 * Holds one shared default instance, built when the class loads, whose b field holds a new
 * DefaultValue.
 */
package json;

import defaults.DefaultValue;

public final class DefaultJsonMessage extends androidx.datastore.preferences.protobuf.k_2 {
    public static final DefaultJsonMessage defaultInstance;

    static {
        DefaultJsonMessage instance = new DefaultJsonMessage();
        instance.b = new DefaultValue();
        defaultInstance = instance;
    }
}
