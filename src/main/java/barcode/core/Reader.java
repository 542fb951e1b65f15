package barcode.core;

import androidx.fragment.app.i0_2;

import java.util.Map;

/**
 * Shared contract for every format reader. Failure is reported by throwing, never by returning
 * null.
 */
public interface Reader {

    /**
     * Locates and decodes a barcode within an image.
     *
     * @param image   image of barcode to decode
     * @param hints   passed as a {@link java.util.Map} from {@link DecodeHintType}
     *                to arbitrary data
     * @return the decoded result
     */
    Result decode(final i0_2 image, final Map hints) throws NotFoundException, FormatException, ChecksumException;
}
