/*
 * Holds a decoded barcode: its text, raw bytes, format, the points where it was found and an
 * optional metadata map. Text, bytes and format are final; points and metadata can change after
 * construction.
 */
package barcode.core;

import java.util.EnumMap;
import java.util.Map;

public final class Result {

    public final String text;
    public final byte[] rawBytes;
    public ResultPoint[] resultPoints;
    public final BarcodeFormat format;
    public Map metadata;

    public Result(final String text,
                  final byte[] rawBytes,
                  final ResultPoint[] resultPoints,
                  final BarcodeFormat format) {
        this(text, rawBytes, resultPoints, format, 0);
    }

    public Result(final String text,
                  final byte[] rawBytes,
                  final ResultPoint[] resultPoints,
                  final BarcodeFormat format,
                  final int timestamp) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.format = format;
        // Metadata starts null and is either created by putMetadata or adopted by mergeMetadata.
        this.metadata = null;
    }

    public final void mergeMetadata(final Map newMetadata) {
        if (newMetadata != null) {
            if (metadata == null) {
                // Adopts the caller's map itself, not a copy, so later putMetadata calls write
                // into that same map.
                metadata = newMetadata;
            } else {
                // For a key present in both maps, the new map's value wins.
                metadata.putAll(newMetadata);
            }
        }
    }

    public final void putMetadata(final ResultMetadataType type, final Object value) {
        if (metadata == null) {
            // Created on the first put, keyed by ResultMetadataType.
            metadata = new EnumMap<>(ResultMetadataType.class);
        }
        metadata.put(type, value);
    }

    @Override
    public final String toString() {
        return text;
    }
}
