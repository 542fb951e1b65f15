// Stand-in for the messaging library's pending work: the listener told once it completes.
package pa;

public final class g0_2 {
    public final r8.e_2 b;

    public g0_2(r8.e_2 completion) {
        this.b = completion;
    }
}
