// Stand-in for a library's builder of many uses (here a log event builder of kind 20); its slots are untyped.
package app.dispatch;

public final class w1_2 {
    public Object W;
    public Object X;
    public Object Y;

    public w1_2(char unused, int kind) {
    }
}
