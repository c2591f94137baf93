/*
 * Serves libphonenumber's MetadataLoader by opening the resource through Class.getResourceAsStream
 * against this class. A missing resource is logged as a warning and returned as null, which
 * MetadataReader.readMetadata maps to an empty list.
 */
package resourcemeta;

import io.michaelrocks.libphonenumber.android.MetadataLoader;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceStreamLoader implements MetadataLoader {
  public static final Logger LOG = Logger.getLogger(ResourceStreamLoader.class.getName());

  @Override
  public final InputStream loadMetadata(String resourcePath) {
    final InputStream resourceStream = ResourceStreamLoader.class.getResourceAsStream(resourcePath);
    if (resourceStream == null) {
      LOG.log(Level.WARNING, "File " + resourcePath + " not found");
    }
    return resourceStream;
  }
}
