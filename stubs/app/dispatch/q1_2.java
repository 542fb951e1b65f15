// Stand-in for the camera library's image proxy: its image info (rotation).
package app.dispatch;

public class q1_2 {
    public final Info Z;

    public q1_2(int rotationDegrees) {
        Z = new Info(rotationDegrees);
    }

    public static final class Info {
        private final int rotationDegrees;

        Info(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        public int d() {
            return rotationDegrees;
        }
    }
}
