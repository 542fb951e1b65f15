// Stand-in for the decoder library's local-threshold binarizer, handing on to ZXing's HybridBinarizer.
package lb;

import com.google.android.material.datepicker.p_2;

import com.google.zxing.common.HybridBinarizer;

public final class e_2 {
    public final HybridBinarizer binarizer;

    public e_2(p_2 source) {
        binarizer = new HybridBinarizer(source.source);
    }
}
