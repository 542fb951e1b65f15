// Stand-in for the transport backend's upload response: status code, redirect target, wait before the next request.
package c7;

import java.net.URL;

public final class b_2 {
    public final int a;
    public final URL b;
    public final long c;

    public b_2(int code, URL redirect, long nextRequestWaitMillis) {
        this.a = code;
        this.b = redirect;
        this.c = nextRequestWaitMillis;
    }
}
