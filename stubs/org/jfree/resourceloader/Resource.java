// Stand-in for LibLoader's Resource (part of JFreeReport 0.8.9, not served by any registry):
// a loaded object.
package org.jfree.resourceloader;

public interface Resource {
  Object getResource();
}
