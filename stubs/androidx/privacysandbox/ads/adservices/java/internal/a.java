package androidx.privacysandbox.ads.adservices.java.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stand-in for the shrunk library's empty action: the dialog button's action, which does nothing. */
public final class a implements Function0<Unit> {
    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
