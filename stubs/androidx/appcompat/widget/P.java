package androidx.appcompat.widget;

/** Stand-in for the shrunk support library's string helper that the providers use for messages. */
public final class P {
    private P() {
    }

    /** Returns {@code prefix} followed by {@code o}. */
    public static String i(Object o, String prefix) {
        return prefix + o;
    }
}
