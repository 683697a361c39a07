/*
 * Checks that core.Test's main prints the bytes of a fixed Base64 value as a bracketed hex list.
 * It also checks that McuCommPackage frames a McuCommInfo between '$' delimiters with no '$'
 * inside, unpacks the frame back to an equal message, and returns null when one byte is altered.
 */
package com.ixreno.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.ByteString;
import com.ixreno.ble.utils.Base64Utils;
import com.ixreno.entity.McuComm;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.StringJoiner;

/** core.Test's printout, and frames through McuCommPackage: packed, escaped and checked by CRC. */
public class McuCommPackageTest {

    // the data holds '$' and 0x25, so both escapes are taken
    private static final McuComm.McuCommInfo INFO = McuComm.McuCommInfo.newBuilder()
            .setPrtcLevel(1).setCmd(3).setRandNum(0x12345678)
            .setData(ByteString.copyFrom(new byte[]{0x24, 0x25, 0x01, 0x02, (byte) 0xFF, 0x24, 0x10}))
            .build();

    @Test
    public void testMainPrintsHexOfItsBase64Value() {
        // System.out is swapped for a buffer and restored in finally, so later tests keep the real
        // stream.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            com.ixreno.core.Test.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // The expected text is built from the decoded bytes, each written as uppercase 0xHH and
        // joined like "[0x0A, 0xFF]".
        StringJoiner expected = new StringJoiner(", ", "[", "]");
        for (byte b : Base64Utils.decode("qUjGpk8D+DkyB2g6T6JdDw==")) {
            expected.add(String.format("0x%02X", b & 0xFF));
        }
        assertEquals(expected.toString(), buf.toString().trim());
    }

    @Test
    public void packedFrameComesBackEqual() throws Exception {
        byte[] frame = new McuCommPackage().Prtc_Package(INFO);
        assertEquals('$', frame[0]);
        assertEquals('$', frame[frame.length - 1]);
        // Only the two ends may be '$'; every inner '$' must have been escaped.
        for (int i = 1; i < frame.length - 1; i++) {
            assertNotEquals("unescaped '$' at " + i, '$', frame[i]);
        }
        assertEquals(INFO, new McuCommPackage().Prtc_UnPackage(frame, frame.length));
    }

    @Test
    public void frameWithOneByteChangedIsRefused() throws Exception {
        byte[] frame = new McuCommPackage().Prtc_Package(INFO);
        // a byte in the payload that neither is nor becomes '$' or 0x25, and ends no escape
        int i = frame.length / 2;
        // The mask test matches 0x24, 0x25, 0x64 and 0x65, which either are '$' or 0x25 or become
        // one of them after XOR with 0x40. A byte right after 0x25 belongs to an escape, so the
        // loop moves past it as well.
        while ((frame[i] & 0xBE) == 0x24 || frame[i - 1] == 0x25) {
            i++;
        }
        frame[i] ^= 0x40;
        // The changed frame must fail its check and unpack to null.
        assertNull(new McuCommPackage().Prtc_UnPackage(frame, frame.length));
    }
}
