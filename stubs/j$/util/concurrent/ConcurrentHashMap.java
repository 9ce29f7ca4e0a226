package j$.util.concurrent;

/** Stand-in for the desugared JDK's {@code ConcurrentHashMap}: the JDK's own map under that name. */
public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
