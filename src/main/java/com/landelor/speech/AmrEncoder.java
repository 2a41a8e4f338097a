/*
 * Encodes a stream of raw PCM audio into an AMR file with the platform MediaCodec encoder, set up
 * for 8000 Hz mono "audio/3gpp". The method writes the file header, then loops: it feeds the next
 * chunk of input into a free encoder input buffer and writes every ready output buffer straight to
 * the file. It stops once an output buffer carries the end-of-stream flag, then stops and releases
 * the codec and closes the file.
 */
package com.landelor.speech;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AmrEncoder {
  public void encodeToFile(InputStream inputStream, String path) throws IOException {
    FileOutputStream os = new FileOutputStream(path);
    // Write the "#!AMR\n" file header
    os.write(new byte[]{(byte) 0x23, (byte) 0x21, (byte) 0x41, (byte) 0x4d, (byte) 0x52, (byte) 0x0a});
    MediaCodec codec = MediaCodec.createEncoderByType("audio/3gpp");
    MediaFormat format = MediaFormat.createAudioFormat("audio/3gpp", 8000, 1);
    format.setInteger(MediaFormat.KEY_BIT_RATE, 12200 * 10);
    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    codec.start();
    ByteBuffer[] inputBuffers = codec.getInputBuffers();
    ByteBuffer[] outputBuffers = codec.getOutputBuffers();
    
    byte[] tempBuffer = new byte[1024];
    while (true) {
      int inputBufferIndex = codec.dequeueInputBuffer(0);
      if (inputBufferIndex >= 0) {
        ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
        ((Buffer) inputBuffer).clear();
        int chunkSize = inputBuffer.capacity();
        // MediaCodec takes 16-bit PCM by default, so an even length keeps one sample from being
        // split across two input buffers.
        if (chunkSize % 2 != 0) {
          chunkSize--;  // Read an even number of bytes
        }
        // At most 1024 bytes are read per pass, whatever the buffer capacity; -1 marks the end of
        // the stream.
        int size = inputStream.read(tempBuffer, 0, Math.min(chunkSize, tempBuffer.length));

        if (size < 0) {
          // EOS
          codec.queueInputBuffer(inputBufferIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        } else {
          inputBuffer.put(tempBuffer, 0, size);
          codec.queueInputBuffer(inputBufferIndex, 0, size, 0, 0);
        }
      }
      MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
      // The first dequeue waits up to 100 microseconds; the inner loop then polls with no wait and
      // writes frames in the order the codec emits them.
      int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 100);
      while (outputBufferIndex >= 0) {
        ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
        ((Buffer) outputBuffer).position(bufferInfo.offset);
        byte[] outData = new byte[bufferInfo.size];
        outputBuffer.get(outData);

        os.write(outData);
        codec.releaseOutputBuffer(outputBufferIndex, false);
        outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
      }
      // bufferInfo still holds the flags of the last buffer dequeued, so the loop ends only after
      // the end-of-stream output has reached the file.
      if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
        break;
      } else {
        if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
          outputBuffers = codec.getOutputBuffers();
        }
      }
    }
    codec.stop();
    codec.release();
    os.close();
  }
}
