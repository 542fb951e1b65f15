// Stand-in for the zero-shutter-lag control: its ring buffer of recent images.
package u;

import app.dispatch.c1_2;

import java.util.ArrayDeque;

public final class r1_2 {
    public final Ring c = new Ring();

    public static final class Ring {
        public final ArrayDeque<c1_2> images = new ArrayDeque<>();

        public void C(c1_2 image) {
            images.add(image);
        }
    }
}
