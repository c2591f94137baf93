/*
 * Reads libphonenumber PhoneMetadata records from a Java-serialized stream: an int count, then
 * that many entries, each filled by PhoneMetadata.readExternal. A null stream yields an empty
 * list. A count that produces no entries, or any IOException, becomes an IllegalStateException. A
 * non-null stream is closed in every path, through the ObjectInputStream when one was created, and
 * close errors are only logged.
 */
package resourcemeta;

import io.michaelrocks.libphonenumber.android.Phonemetadata.PhoneMetadata;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MetadataReader {
  public static final Logger LOG = Logger.getLogger(MetadataReader.class.getName());

  public static List<PhoneMetadata> readMetadata(final InputStream resourceStream) {
    if (resourceStream == null) return Collections.emptyList();

    ObjectInputStream ois = null;
    try {
      List<PhoneMetadata> metadataList = null;
      try {
        ois = new ObjectInputStream(resourceStream);
        metadataList = new ArrayList<PhoneMetadata>();
        // A zero or negative count skips the loop and ends in the "Empty metadata" error.
        final int size = ois.readInt();
        for (int i = 0; i < size; i++) {
          final PhoneMetadata metadataEntry = new PhoneMetadata();
          metadataEntry.readExternal(ois);
          metadataList.add(metadataEntry);
        }
        if (metadataList.isEmpty()) {
          throw new IllegalStateException("Empty metadata");
        }
      } catch (IOException e) {
        throw new IllegalStateException("Unable to parse metadata file", e);
      }
      return metadataList;
    } finally {
      if (ois != null) {
        try {
          ois.close();
        } catch (IOException e) {
          LOG.log(Level.WARNING, "Error closing input stream (ignored)", e);
        }
      } else {
        try {
          resourceStream.close();
        } catch (IOException e) {
          LOG.log(Level.WARNING, "Error closing input stream (ignored)", e);
        }
      }
    }
  }
}
