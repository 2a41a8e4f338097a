package com.landelor;

import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Simple SNTP client class for retrieving network time.
 */
public class SntpClient {

    private boolean synced;
    private long ntpTime;
    private long lastSyncRealtime;
    private long roundTripDelay;
    private final String host;

    public SntpClient(String host) {
        this.host = host;
    }

    public boolean isSynced() {
        return synced;
    }

    /**
     * Returns false on any failure, including a timeout, and then clears synced. Earlier offset
     * values are kept. The socket is not closed on the failure path.
     */
    public boolean requestTime(int timeout) {
        try {
            DatagramSocket socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            InetAddress address = InetAddress.getByName(host);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);

            // set mode = 3 (client) and version = 3
            // mode is in low 3 bits of first byte
            // version is in bits 3-5 of first byte
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);

            // get current time and write it to the request packet
            long requestTime = System.currentTimeMillis();
            // Elapsed realtime is monotonic, so the measured interval is unaffected by wall-clock
            // changes during the request.
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);

            socket.send(request);

            // read the response
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // The local receive time is derived from the monotonic interval rather than from a
            // second wall-clock read.
            long responseTime = requestTime + (responseTicks - requestTicks);
            socket.close();

            // extract the results
            long originateTime = readTimestamp(buffer, ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimestamp(buffer, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimestamp(buffer, TRANSMIT_TIME_OFFSET);
            // Round trip is the total elapsed time minus the time the server held the packet.
            long roundTripTime = responseTicks - requestTicks - (transmitTime - receiveTime);
            // receiveTime = originateTime + transit + skew
            // responseTime = transmitTime + transit - skew
            // ((receiveTime - originateTime) + (transmitTime - responseTime))/2
            //             = ((originateTime + transit + skew - originateTime) +
            //                (transmitTime - (transmitTime + transit - skew)))/2
            //             = ((transit + skew) + (transmitTime - transmitTime - transit + skew))/2
            //             = (transit + skew - transit + skew)/2
            //             = (2 * skew)/2 = skew
            // the stored value is responseTime corrected by the skew
            ntpTime = ((receiveTime - originateTime) + (transmitTime - responseTime))/2 + responseTime;
            lastSyncRealtime = responseTicks;
            roundTripDelay = roundTripTime;
        } catch (Exception e) {
            Log.d("SntpClient", "request time failed: " + e);
            return (synced = false);
        }

        return (synced = true);
    }

    /**
     * Returns the server time in milliseconds at the moment of the last response,
     * i.e. the device's time then corrected by the measured skew.
     */
    public long getNtpTime() {
        return ntpTime;
    }

    public long getLastSyncRealtime() {
        return lastSyncRealtime;
    }

    // number of seconds between the 1900 NTP epoch and the 1970 epoch
    private static final long OFFSET_1970 = 0x83aa7e80L;

    // the NTP time is in seconds starting with 1900 epoch
    private static final int NTP_PORT = 123;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_VERSION = 3;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;

    // Read 64-bit timestamp in seconds followed by 64-bit fraction
    // and convert it into a ms value
    private long readTimestamp(byte[] buffer, int offset) {
        // Fraction to ms: a fraction of 0x80000000 gives 500 ms.
        return (readUnsignedInt(buffer, offset) - OFFSET_1970) * 1000 +
               (readUnsignedInt(buffer, offset + 4) * 1000) / 0x100000000L;
    }

    // Write a 64-bit timestamp in seconds followed by a 64-bit fraction
    // based on a millisecond value
    private void writeTimestamp(byte[] buffer, int offset, long ms) {
        long secs = ms / 1000L;
        writeUnsignedInt(buffer, offset, secs + OFFSET_1970);
        long fractionMs = ms - (secs * 1000L);
        long fraction = (fractionMs * 0x100000000L) / 1000L;
        writeUnsignedInt(buffer, offset + 4, fraction);
        // The lowest fraction byte is randomized. This changes the sub-millisecond part of the
        // timestamp only.
        buffer[offset + 7] = (byte) (Math.random() * 255);
    }

    // Read 4 bytes from the timestamp, starting at offset, and
    // convert them into an unsigned int value stored in a long
    private long readUnsignedInt(byte[] buffer, int offset) {
        int b1 = buffer[offset] & 0x000000ff;
        // This maps the byte to itself; b1 is already 0 to 255 after the mask.
        b1 = (b1 & 0x80) == 0x80 ? (b1 & 0x7F) + 0x80 : b1;
        int b2 = buffer[offset + 1] & 0x000000ff;
        b2 = (b2 & 0x80) == 0x80 ? (b2 & 0x7F) + 0x80 : b2;
        int b3 = buffer[offset + 2] & 0x000000ff;
        b3 = (b3 & 0x80) == 0x80 ? (b3 & 0x7F) + 0x80 : b3;
        int b4 = buffer[offset + 3] & 0x000000ff;
        b4 = (b4 & 0x80) == 0x80 ? (b4 & 0x7F) + 0x80 : b4;
        
        // Shifts are done in long so values of 2^31 and above stay positive.
        return ((long) b1 << 24) + ((long) b2 << 16) + ((long) b3 << 8) + b4;
    }
    
    // Write an unsigned int as 4 bytes in the buffer, starting at offset
    private void writeUnsignedInt(byte[] buffer, int offset, long value) {
        buffer[offset++] = (byte) (value >> 24);
        buffer[offset++] = (byte) (value >> 16);
        buffer[offset++] = (byte) (value >> 8);
        buffer[offset++] = (byte) (value >> 0);
    }    
}
