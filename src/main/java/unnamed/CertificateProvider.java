package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CertificateProvider extends Lambda<List<? extends Certificate>> implements Function0<List<? extends Certificate>> {
    public final int $switch_field;
    public final Object $this_peerCertificatesOrNull;

    @Override
    @SuppressWarnings("unchecked")
    public final List<? extends Certificate> invoke() {
        final int $switch_field = this.$switch_field;
        if ($switch_field == 0) {
            return (List<? extends Certificate>) this.$this_peerCertificatesOrNull;
        }
        if ($switch_field == 1) {
            try {
                return ((Function0<List<? extends Certificate>>) this.$this_peerCertificatesOrNull).invoke();
            }
            catch (Exception ex) {
                // invoke() may throw the checked SSLPeerUnverifiedException without declaring it
                if (!(ex instanceof SSLPeerUnverifiedException)) {
                    throw ex;
                }
                return EmptyList.INSTANCE;
            }
        }
        throw null;
    }

    public CertificateProvider(int switchField, Object peerCertificates) {
        super(0);
        this.$switch_field = switchField;
        this.$this_peerCertificatesOrNull = peerCertificates;
    }
}
