/*
 * Supplies a list of peer certificates on demand. Variant 0 returns a list fixed at construction,
 * and variant 1 calls a wrapped supplier.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CertificateProvider extends Lambda<List<? extends Certificate>> implements Function0<List<? extends Certificate>> {
    public final int variant;
    public final Object source;

    @Override
    @SuppressWarnings("unchecked")
    public final List<? extends Certificate> invoke() {
        final int variant = this.variant;
        if (variant == 0) {
            return (List<? extends Certificate>) this.source;
        }
        if (variant == 1) {
            try {
                return ((Function0<List<? extends Certificate>>) this.source).invoke();
            }
            catch (Exception ex) {
                // invoke() may throw the checked SSLPeerUnverifiedException without declaring it
                if (!(ex instanceof SSLPeerUnverifiedException)) {
                    throw ex;
                }
                // A peer that could not be verified gives an empty list instead of an exception,
                // so callers see no certificates. Any other exception passes through unchanged.
                return EmptyList.INSTANCE;
            }
        }
        // Any variant other than 0 or 1 throws a NullPointerException.
        throw null;
    }

    public CertificateProvider(int variant, Object source) {
        super(0);
        this.variant = variant;
        this.source = source;
    }
}
