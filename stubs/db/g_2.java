// Stand-in for the barcode detector's model resource: finds codes in a bitmap by handing on to ZXing.
package db;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import r8.n_2;

public final class g_2 {
    // The detector's format flags, indexed by ZXing's format order.
    private static final int[] FLAGS = {4096, 8, 2, 4, 1, 16, 64, 32, 128, 0, 2048, 256, 0, 0, 512, 1024, 0};

    public final pb.b_2 a = new pb.b_2(0);
    public final AtomicInteger b = new AtomicInteger();
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private MultiFormatReader reader;

    public g_2(za.b_2 options) {
        if (!options.b) {
            List<BarcodeFormat> formats = new ArrayList<>();
            for (BarcodeFormat format : BarcodeFormat.values()) {
                if ((FLAGS[format.ordinal()] & options.a) != 0) {
                    formats.add(format);
                }
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
    }

    public n_2 a(Executor executor, Callable work, pb.b_2 token) {
        n_2 task = new n_2();
        a.f(() -> {
            if (token.cancelled) {
                task.setException(new CancellationException());
                return;
            }
            try {
                task.setResult(work.call());
            } catch (Exception e) {
                task.setException(e);
            }
        }, executor);
        return task;
    }

    /**
     * The real detector reports every code it finds in the image; ZXing's reader here gives at
     * most one, so the list holds one code or none.
     */
    public synchronized List b(eb.a_2 image) {
        if (reader == null) {
            reader = new MultiFormatReader();
            reader.setHints(hints);
        }
        int[] pixels = new int[image.b * image.c];
        image.a.getPixels(pixels, 0, image.b, 0, 0, image.b, image.c);
        try {
            Result result = reader.decodeWithState(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.b, image.c, pixels))));
            return Collections.singletonList(new a_2(result.getText(), result.getBarcodeFormat()));
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
    }

    public synchronized void release() {
        reader = null;
    }
}
