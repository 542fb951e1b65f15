/*
 * Tests MultiFormatReader on barcodes rendered with the ZXing writer. Text is encoded, drawn into
 * ARGB pixels, binarized into an i0_2 image, and then decoded under different hint maps. It checks
 * decoding with and without a format list, failure on a blank image, and that inverted codes need
 * the ALSO_INVERTED hint. It also checks the order in which setupReaders arranges its readers from
 * the hints.
 */
package barcode.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.fragment.app.i0_2;

import barcode.aztec.AztecReader;
import barcode.datamatrix.DataMatrixReader;
import barcode.maxicode.MaxiCodeReader;
import barcode.oned.MultiFormatOneDReader;
import barcode.pdf417.PDF417Reader;
import barcode.qr.QRCodeReader;

import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;

public class MultiFormatReaderTest {

    /**
     * Encodes text at 200x120 and wraps it in a hybrid-binarized i0_2. The ZXing format is looked
     * up by the name of this code's format, so both enums must share names.
     */
    private static i0_2 image(String text, BarcodeFormat format, boolean inverted) throws Exception {
        BitMatrix code = new MultiFormatWriter().encode(text, com.google.zxing.BarcodeFormat.valueOf(format.name()), 200, 120);
        int w = code.getWidth(), h = code.getHeight();
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            // Pixel i sits at column i % w and row i / w, so with w = 200 pixel 205 is at 5,1. The
            // != acts as XOR, so inverted flips every pixel.
            pixels[i] = code.get(i % w, i / w) != inverted ? 0xFF000000 : 0xFFFFFFFF;
        }
        return new i0_2(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
    }

    /**
     * Builds an enum map from alternating key and value arguments, which must come in pairs.
     */
    private static Map hints(Object... pairs) {
        Map hints = new EnumMap<>(DecodeHintType.class);
        for (int i = 0; i < pairs.length; i += 2) {
            hints.put(pairs[i], pairs[i + 1]);
        }
        return hints;
    }

    @Test
    public void decodesEachFormatWithAndWithoutPossibleFormats() throws Exception {
        String[][] codes = {{"QR_CODE", "hola mundo"}, {"CODE_128", "ABC-123"}, {"EAN_13", "5901234123457"}};
        for (String[] code : codes) {
            BarcodeFormat format = BarcodeFormat.valueOf(code[0]);
            i0_2 image = image(code[1], format, false);
            // Each code is decoded twice, once with no hints and once with a format list naming
            // only its own format.
            for (Map hints : Arrays.asList(null, hints(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(format)))) {
                Result result = new MultiFormatReader().decode(image, hints);
                assertEquals(code[1], result.text);
                assertEquals(format, result.format);
            }
        }
    }

    @Test
    public void throwsWhenNothingDecodes() throws Exception {
        int[] blank = new int[100 * 100];
        Arrays.fill(blank, 0xFFFFFFFF);
        i0_2 image = new i0_2(new HybridBinarizer(new RGBLuminanceSource(100, 100, blank)));
        // A plain white 100x100 image fails even when inverted images are also tried.
        assertThrows(ChecksumException.class, () -> new MultiFormatReader().decode(image, hints(DecodeHintType.ALSO_INVERTED, true)));
        // decodeInternal called directly on a new reader throws ChecksumException even for a
        // well-formed QR image.
        assertThrows(ChecksumException.class, () -> new MultiFormatReader().decodeInternal(image(".", BarcodeFormat.QR_CODE, false)));
    }

    @Test
    public void invertedCodeDecodesOnlyWithAlsoInverted() throws Exception {
        // A white-on-black QR code is refused with null hints and is decoded once ALSO_INVERTED is
        // set.
        assertThrows(ChecksumException.class, () -> new MultiFormatReader().decode(image("negativo", BarcodeFormat.QR_CODE, true), null));
        Result result = new MultiFormatReader().decode(image("negativo", BarcodeFormat.QR_CODE, true), hints(DecodeHintType.ALSO_INVERTED, true));
        assertEquals("negativo", result.text);
    }

    /**
     * Runs setupReaders and reports the class of each reader in order.
     */
    private static Class[] readers(Map hints) {
        MultiFormatReader reader = new MultiFormatReader();
        reader.setupReaders(hints);
        return Arrays.stream(reader.readers).map(Object::getClass).toArray(Class[]::new);
    }

    @Test
    public void ordersReadersFromTheHints() {
        Class[] all = {MultiFormatOneDReader.class, QRCodeReader.class, DataMatrixReader.class, AztecReader.class, PDF417Reader.class, MaxiCodeReader.class};
        assertArrayEquals(all, readers(null));
        // A format list holding only UPC_EAN_EXTENSION yields the same full list as no hints, with
        // the 1D reader first.
        assertArrayEquals(all, readers(hints(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.UPC_EAN_EXTENSION))));
        Class[] tryHarder = {QRCodeReader.class, DataMatrixReader.class, AztecReader.class, PDF417Reader.class, MaxiCodeReader.class, MultiFormatOneDReader.class};
        // TRY_HARDER alone moves the 1D reader to the end.
        assertArrayEquals(tryHarder, readers(hints(DecodeHintType.TRY_HARDER, true)));
        Map chosen = hints(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.EAN_13, BarcodeFormat.QR_CODE));
        // A format list keeps only the readers it names, with the 1D reader first. Adding
        // TRY_HARDER puts the 1D reader last.
        assertArrayEquals(new Class[] {MultiFormatOneDReader.class, QRCodeReader.class}, readers(chosen));
        chosen.put(DecodeHintType.TRY_HARDER, true);
        assertArrayEquals(new Class[] {QRCodeReader.class, MultiFormatOneDReader.class}, readers(chosen));
    }
}
