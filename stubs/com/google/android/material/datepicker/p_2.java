// Stand-in for the decoder library's ARGB pixel luminance source, handing on to ZXing's RGBLuminanceSource.
package com.google.android.material.datepicker;

import com.google.zxing.RGBLuminanceSource;

public final class p_2 {
    public final RGBLuminanceSource source;

    public p_2(int width, int height, int[] pixels) {
        source = new RGBLuminanceSource(width, height, pixels);
    }
}
