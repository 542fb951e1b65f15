/*
 * Covers how Result merges and stores metadata, how ResultPoint measures distance, compares and
 * prints, and whether the exception getInstance factories return fresh exceptions.
 */
package barcode.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ResultTest {

    @Test
    public void mergesAndPutsMetadata() {
        Result result = new Result("t", new byte[] {1}, null, BarcodeFormat.QR_CODE);
        // Merging null leaves the metadata null.
        result.mergeMetadata(null);
        assertEquals(null, result.metadata);
        Map given = new HashMap<>();
        result.mergeMetadata(given);
        result.putMetadata(ResultMetadataType.ORIENTATION, 90);
        // Merging a map into a result without metadata adopts that map itself, so later puts land
        // in it.
        assertSame(given, result.metadata);
        assertEquals(90, given.get(ResultMetadataType.ORIENTATION));

        Result other = new Result("t", null, null, BarcodeFormat.QR_CODE);
        other.putMetadata(ResultMetadataType.OTHER, "a");
        // When the result already has metadata, merging adds the given entries to it, so it ends
        // with both keys.
        other.mergeMetadata(given);
        assertEquals("{OTHER=a, ORIENTATION=90}", other.metadata.toString());
    }

    @Test
    public void pointsMeasureCompareAndPrint() {
        ResultPoint a = new ResultPoint(1f, 2.5f);
        // The offsets of 3 and 4 form a 3-4-5 triangle, so the distance is exactly 5.
        assertEquals(5f, ResultPoint.distance(a, new ResultPoint(4f, 6.5f)), 0f);
        assertEquals(a, new ResultPoint(1f, 2.5f));
        // Equality is exact, so a 0.0001 difference in y makes the points unequal.
        assertNotEquals(a, new ResultPoint(1f, 2.5001f));
        assertEquals("(1.0,2.5)", a.toString());
    }

    @Test
    public void exceptionsAreFreshAndStackLessInTestRuns() {
        // getInstance returns a new exception on each call, and FormatException carries no stack
        // trace.
        assertNotSame(NotFoundException.getInstance(), NotFoundException.getInstance());
        assertNotSame(ChecksumException.getInstance(), ChecksumException.getInstance());
        assertEquals(0, FormatException.getInstance().getStackTrace().length);
    }
}
