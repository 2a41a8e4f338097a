// Stand-in for com.compression.lib.codec.Compressor (a compression library no registry serves):
// a singleton that GZIP-compresses; decompress undoes it (for whoever reads a backup).
package com.compression.lib.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class Compressor {
  private static final Compressor INSTANCE = new Compressor();

  private Compressor() {
  }

  public static Compressor getInstance() {
    return INSTANCE;
  }

  public byte[] compress(byte[] data) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    GZIPOutputStream gzip = new GZIPOutputStream(out);
    gzip.write(data);
    gzip.close();
    return out.toByteArray();
  }

  public byte[] decompress(byte[] data) throws IOException {
    GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    int n;
    while ((n = in.read(buffer)) > 0) {
      out.write(buffer, 0, n);
    }
    in.close();
    return out.toByteArray();
  }
}
