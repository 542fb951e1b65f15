/*
 * Conversions between the two libraries match enum constants by name. Every format, hint key or
 * metadata type that crosses over must exist on the other side, or valueOf throws
 * IllegalArgumentException. MatrixBinarizer gives ZXing the matrix as already black and white, so
 * no thresholding happens.
 */
package barcode.common;

import androidx.fragment.app.i0_2;

import barcode.core.BarcodeFormat;
import barcode.core.ChecksumException;
import barcode.core.FormatException;
import barcode.core.NotFoundException;
import barcode.core.Reader;
import barcode.core.Result;
import barcode.core.ResultMetadataType;
import barcode.core.ResultPoint;

import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.common.BitArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A reader that hands the image's current bits on to a served ZXing reader of its format and gives
 * back its result, or its failure, in barcode.core's types.
 */
public abstract class ZxingReader implements Reader {

    private final com.google.zxing.Reader reader;

    protected ZxingReader(final com.google.zxing.Reader reader) {
        this.reader = reader;
    }

    @Override
    public final Result decode(final i0_2 image, final Map hints) throws NotFoundException, FormatException, ChecksumException {
        final com.google.zxing.Result found;
        try {
            // The matrix handed to ZXing is a fresh copy built on every call, so decoding never
            // writes back to the image's bits.
            found = reader.decode(new BinaryBitmap(new MatrixBinarizer(image.H().toZxing())), toZxing(hints));
        } catch (final com.google.zxing.NotFoundException e) {
            // Each ZXing failure maps to the barcode.core exception of the same kind, obtained
            // through getInstance; the ZXing cause is not kept.
            throw NotFoundException.getInstance();
        } catch (final com.google.zxing.FormatException e) {
            throw FormatException.getInstance();
        } catch (final com.google.zxing.ChecksumException e) {
            throw ChecksumException.getInstance();
        }
        final com.google.zxing.ResultPoint[] points = found.getResultPoints();
        ResultPoint[] resultPoints = null;
        // A null points array stays null, and a null point inside it stays null at the same index.
        if (points != null) {
            resultPoints = new ResultPoint[points.length];
            for (int i = 0; i < points.length; i++) {
                resultPoints[i] = points[i] == null ? null : new ResultPoint(points[i].getX(), points[i].getY());
            }
        }
        // ZXing's AZTEC format, for example, maps to barcode.core's AZTEC by name.
        final Result result = new Result(found.getText(), found.getRawBytes(), resultPoints,
                BarcodeFormat.valueOf(found.getBarcodeFormat().name()));
        // Metadata may be absent; when it is present, each entry is copied under the same-named
        // key with its value unchanged.
        if (found.getResultMetadata() != null) {
            for (final Map.Entry<com.google.zxing.ResultMetadataType, Object> entry : found.getResultMetadata().entrySet()) {
                result.putMetadata(ResultMetadataType.valueOf(entry.getKey().name()), entry.getValue());
            }
        }
        return result;
    }

    /**
     * The same hints under ZXing's keys; the formats of POSSIBLE_FORMATS become ZXing's formats.
     */
    public static Map<DecodeHintType, Object> toZxing(final Map hints) {
        // Null hints stay null and are passed to ZXing as null.
        if (hints == null) {
            return null;
        }
        final Map<DecodeHintType, Object> zxingHints = new EnumMap<>(DecodeHintType.class);
        for (final Object o : hints.entrySet()) {
            final Map.Entry entry = (Map.Entry) o;
            // Keys must be enum constants; a key whose name DecodeHintType lacks throws
            // IllegalArgumentException.
            final DecodeHintType key = DecodeHintType.valueOf(((Enum) entry.getKey()).name());
            Object value = entry.getValue();
            // Only POSSIBLE_FORMATS needs its value converted, since its collection holds
            // barcode.core formats; every other value, such as TRY_HARDER's Boolean, passes
            // through unchanged.
            if (key == DecodeHintType.POSSIBLE_FORMATS) {
                final List<com.google.zxing.BarcodeFormat> formats = new ArrayList<>();
                // The value must be a Collection of enums, or the casts throw ClassCastException.
                for (final Object format : (Collection) value) {
                    formats.add(com.google.zxing.BarcodeFormat.valueOf(((Enum) format).name()));
                }
                value = formats;
            }
            zxingHints.put(key, value);
        }
        return zxingHints;
    }

    /**
     * Gives ZXing an already binarized matrix; the luminance behind it is never read.
     */
    private static final class MatrixBinarizer extends Binarizer {

        private final com.google.zxing.common.BitMatrix matrix;

        MatrixBinarizer(final com.google.zxing.common.BitMatrix matrix) {
            // The LuminanceSource supplies only width and height; both pixel getters throw, so
            // anything that reaches for luminance fails instead of reading made-up pixels.
            super(new LuminanceSource(matrix.getWidth(), matrix.getHeight()) {
                @Override
                public byte[] getRow(final int y, final byte[] row) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public byte[] getMatrix() {
                    throw new UnsupportedOperationException();
                }
            });
            this.matrix = matrix;
        }

        @Override
        public BitArray getBlackRow(final int y, final BitArray row) {
            // Rows come straight from the matrix, with no thresholding.
            return matrix.getRow(y, row);
        }

        @Override
        public com.google.zxing.common.BitMatrix getBlackMatrix() {
            return matrix;
        }

        @Override
        public Binarizer createBinarizer(final LuminanceSource source) {
            // No other source can be given to this binarizer; the call throws.
            throw new UnsupportedOperationException();
        }
    }
}
