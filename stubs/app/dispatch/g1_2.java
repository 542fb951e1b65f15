// Stand-in for the camera library's counting image reader: takes each image it is told of.
package app.dispatch;

import java.util.ArrayList;

public final class g1_2 {
    public final Object V = new Object();
    public int X;
    public final ArrayList<c1_2> W = new ArrayList<>();

    public void f(h0.d1_2 reader) {
        c1_2 image = reader.l();
        if (image != null) {
            W.add(image);
        }
    }
}
