/*
 * Builds an Asn1Primitive from the contents read out of the wrapped source via
 * BitSetFactory.smallOf.
 */
package zenvivik.compat;

import java.io.IOException;

public class SourceStreamProvider implements Factory, Asn1Convertible {
    public ByteSourceProvider source;

    public SourceStreamProvider(ByteSourceProvider source) {
        this.source = source;
    }

    @Override // zenvivik.compat.Asn1Convertible
    public Asn1Primitive toPrimitive() throws IOException {
        return BitSetFactory.smallOf(this.source.readContents());
    }

    @Override // zenvivik.compat.Factory
    public Asn1Primitive createInstance() {
        try {
            return toPrimitive();
        } catch (IOException ex) {
            // Rethrown unchecked with only the message, so the IOException's cause and stack are
            // not kept.
            throw new IllegalStateException(ex.getMessage());
        }
    }
}
