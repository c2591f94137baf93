/*
 * Supplies a spec, a nullable flag and score, and callback-driven decoding.
 */
package serialization;

import callbacks.ResumeCallback;

import specs.Spec;

public interface ValueProvider {
   Spec getSpec();

   Boolean getFlag();

   Double getScore();

   Object decode(ResumeCallback decoder);
}
