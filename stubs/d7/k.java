// Stand-in for the vision library's input-image info builder.
package d7;

import l8.d7_2;
import l8.y6;

public final class k {
    public y6 Y;
    public d7_2 X;
    public int V;
    public int a0;
    public int Z;
    public long W;
    public int b0;
}
