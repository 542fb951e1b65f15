// Stand-in for the transport runtime's batched log request: the events sent in one upload.
package d7;

import java.util.ArrayList;

public final class i_2 {
    public final ArrayList<Object> a = new ArrayList<>();
}
