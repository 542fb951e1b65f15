/*
 * Tries a list of barcode readers on one image in turn and returns the first result any of them
 * produces. setupReaders stores the hints and builds the list, and decodeInternal walks it, so
 * decode runs both in that order. Calling decodeInternal alone reuses the list and hints from the
 * last setup. A reader's failure only moves on to the next reader; when every reader fails,
 * including a second pass after inverting the matrix when ALSO_INVERTED is set, the call ends in a
 * ChecksumException.
 */
package barcode.core;

import androidx.fragment.app.i0_2;

import barcode.aztec.AztecReader;
import barcode.common.BitMatrix;
import barcode.datamatrix.DataMatrixReader;
import barcode.maxicode.MaxiCodeReader;
import barcode.oned.MultiFormatOneDReader;
import barcode.pdf417.PDF417Reader;
import barcode.qr.QRCodeReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class MultiFormatReader implements Reader {

    public static final Reader[] EMPTY_READERS = new Reader[0];

    /**
     * Hints from the last setupReaders call, passed unchanged to every reader and checked for
     * ALSO_INVERTED.
     */
    public Map hints;
    /**
     * Null until setupReaders runs; in that case decodeInternal throws at once.
     */
    public Reader[] readers;

    @Override
    public final Result decode(final i0_2 image, final Map hints) throws ChecksumException {
        setupReaders(hints);
        return decodeInternal(image);
    }

    public final Result decodeInternal(final i0_2 image) throws ChecksumException {

        if (readers != null) {

            for (final Reader reader : readers) {
                // Checked before each reader so an interrupted thread stops between attempts;
                // isInterrupted leaves the interrupt flag set.
                if (Thread.currentThread().isInterrupted()) {
                    throw ChecksumException.getInstance();
                }
                // Only ReaderException is absorbed here; any other exception from a reader
                // propagates out of decode.
                try {
                    return reader.decode(image, hints);
                } catch (final ReaderException readerException) {
                    // no-op
                }
            }

            if (hints != null && hints.containsKey(DecodeHintType.ALSO_INVERTED)) {

                // Calling all readers again with inverted image
                final BitMatrix matrix = image.H();

                // Complements every int word of the matrix's bits array in place, so each set bit
                // becomes clear and each clear bit set.
                for (int i = 0, length = matrix.bits.length; i < length; i++) {
                    matrix.bits[i] = ~matrix.bits[i];
                }

                for (final Reader reader : readers) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw ChecksumException.getInstance();
                    }
                    try {
                        return reader.decode(image, hints);
                    } catch (final ReaderException readerException) {
                        // no-op
                    }
                }
            }
        }
        throw ChecksumException.getInstance();
    }

    public final void setupReaders(final Map hints) {

        this.hints = hints;

        // TRY_HARDER counts by the key's presence alone; its mapped value is never read.
        final boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);

        // POSSIBLE_FORMATS must map to a Collection, or this cast throws ClassCastException.
        final Collection formats = hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);

        final List readers = new ArrayList<>();

        if (formats != null) {

            // True when any one of the eleven listed linear formats is requested.
            final boolean isOneD = formats.contains(BarcodeFormat.UPC_A) ||
                    formats.contains(BarcodeFormat.UPC_E) ||
                    formats.contains(BarcodeFormat.EAN_13) ||
                    formats.contains(BarcodeFormat.EAN_8) ||
                    formats.contains(BarcodeFormat.CODABAR) ||
                    formats.contains(BarcodeFormat.CODE_39) ||
                    formats.contains(BarcodeFormat.CODE_93) ||
                    formats.contains(BarcodeFormat.CODE_128) ||
                    formats.contains(BarcodeFormat.ITF) ||
                    formats.contains(BarcodeFormat.RSS_14) ||
                    formats.contains(BarcodeFormat.RSS_EXPANDED);

            // Put 1D readers upfront in "normal" mode
            if (isOneD && !tryHarder) {
                // For example, formats {EAN_13, QR_CODE} without TRY_HARDER give the order [one-D,
                // QR]; with TRY_HARDER they give [QR, one-D].
                readers.add(new MultiFormatOneDReader(0, hints));
            }
            if (formats.contains(BarcodeFormat.QR_CODE)) {
                readers.add(new QRCodeReader());
            }
            if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
                readers.add(new DataMatrixReader());
            }
            if (formats.contains(BarcodeFormat.AZTEC)) {
                readers.add(new AztecReader());
            }
            if (formats.contains(BarcodeFormat.PDF_417)) {
                readers.add(new PDF417Reader());
            }
            if (formats.contains(BarcodeFormat.MAXICODE)) {
                readers.add(new MaxiCodeReader());
            }

            // At end in "try harder" mode
            if (isOneD && tryHarder) {
                readers.add(new MultiFormatOneDReader(0, hints));
            }
        }

        // Reached when no formats were given or none matched a known reader. All six reader kinds
        // are then used, with one-D placed first or last by TRY_HARDER.
        if (readers.isEmpty()) {
            if (!tryHarder) {
                readers.add(new MultiFormatOneDReader(0, hints));
            }

            readers.add(new QRCodeReader());
            readers.add(new DataMatrixReader());
            readers.add(new AztecReader());
            readers.add(new PDF417Reader());
            readers.add(new MaxiCodeReader());

            if (tryHarder) {
                readers.add(new MultiFormatOneDReader(0, hints));
            }
        }

        // EMPTY_READERS only fixes the array type; the list here is never empty, so toArray
        // allocates a new array of its size.
        this.readers = (Reader[]) readers.toArray(MultiFormatReader.EMPTY_READERS);
    }

}
