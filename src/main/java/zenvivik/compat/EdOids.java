package zenvivik.compat;

/**
 * Identifiers for XMSS and XMSS^MT public keys stored whole, as one octet string.
 */
public interface EdOids {
    Asn1ObjectId ecEncodedKeyOid = new Asn1ObjectId("0.4.0.127.0.15.1.1.13.0");
    Asn1ObjectId gostEncodedKeyOid = new Asn1ObjectId("0.4.0.127.0.15.1.1.14.0");
}
