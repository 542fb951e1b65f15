// Stand-in for the camera library's preview view: shows each frame handed to its surface provider.
package app.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.function.Consumer;

public final class PreviewView extends ImageView {
    public PreviewView(Context context) {
        super(context);
    }

    public Consumer<Bitmap> getSurfaceProvider() {
        return this::setImageBitmap;
    }
}
