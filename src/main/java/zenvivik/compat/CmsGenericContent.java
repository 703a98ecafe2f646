package zenvivik.compat;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Encapsulated content that is not an OCTET STRING: writing it gives its DER encoding.
 */
public class CmsGenericContent implements ServiceMarker {
    public final ASN1ObjectIdentifier contentType;
    public final ASN1Encodable content;

    public CmsGenericContent(ASN1ObjectIdentifier contentType, ASN1Encodable content) {
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(content.toASN1Primitive().getEncoded("DER"));
    }
}
