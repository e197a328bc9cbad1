// Stand-in for the old com.sun.image.codec.jpeg API (removed from the JDK): encoders made here
// write through javax.imageio.
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {
  public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
    return new JPEGImageEncoder(out);
  }
}
