package j$.util;

/** Stand-in for the desugared JDK's {@code java.util.Objects}: only the member the app calls. */
public final class Objects {
    private Objects() {
    }

    public static String toString(Object o) {
        return java.util.Objects.toString(o);
    }
}
