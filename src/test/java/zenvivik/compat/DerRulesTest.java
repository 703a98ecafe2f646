package zenvivik.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

/**
 * DER as the certificate, key and CMS code reads and writes it, checked against bcprov.
 */
public class DerRulesTest {

    @Test
    public void certificateAndKeysParseAndReencodeByteForByte() throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");
        kpg.initialize(256);
        KeyPair kp = kpg.generateKeyPair();
        X500Name name = new X500Name("CN=karaoke, O=Zen, C=CN");
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(12345678901L),
                new Date(0), new Date(4102444800000L), name, kp.getPublic());
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.digitalSignature));
        builder.addExtension(Extension.subjectAlternativeName, false,
                new GeneralNames(new GeneralName(GeneralName.dNSName, "example.org")));
        byte[] cert = builder.build(new JcaContentSignerBuilder("SHA256withECDSA").build(kp.getPrivate())).getEncoded();

        // Sequences, sets, tagged fields, times, strings, bit strings and OIDs all come back as given.
        for (byte[] der : new byte[][] {cert, kp.getPrivate().getEncoded(), kp.getPublic().getEncoded()}) {
            assertArrayEquals(der, Asn1Primitive.fromByteArray(der).getEncoded());
        }
    }

    @Test
    public void integersOidsLengthsAndSetsUseTheDerForm() throws Exception {
        // Integers take the fewest bytes, with a leading zero or 0xFF only to keep the sign.
        for (long v : new long[] {0, 1, -1, 127, 128, -128, -129, 255, 256, Long.MAX_VALUE, Long.MIN_VALUE}) {
            assertArrayEquals("INTEGER " + v, new ASN1Integer(v).getEncoded(), new Asn1Integer(v).getEncoded());
        }
        // The first two arcs share a byte; large arcs run over several base-128 bytes.
        for (String id : new String[] {"1.2.840.113549.1.1.1", "2.999.3", "0.4.0.127.0.15.1.1.13.0", "1.2.3.4294967296"}) {
            byte[] bc = new ASN1ObjectIdentifier(id).getEncoded();
            assertArrayEquals(id, bc, new Oid(id).getEncoded());
            assertEquals(id, ((Oid) Asn1Primitive.fromByteArray(bc)).getId());
        }
        // Contents over 127 bytes take the long length form.
        byte[] big = new byte[300];
        assertArrayEquals(new DEROctetString(big).getEncoded(), new DerOctetString(big).getEncoded());

        // A DER SET is sorted by the encodings of its elements, whatever order they were added in.
        Factory[] mine = {new Asn1Integer(300), new Asn1Integer(2), new DerOctetString(new byte[] {1}), DerNull.INSTANCE,
                new Oid("2.5.4.3")};
        ASN1EncodableVector bc = new ASN1EncodableVector();
        bc.add(new ASN1Integer(300));
        bc.add(new ASN1Integer(2));
        bc.add(new DEROctetString(new byte[] {1}));
        bc.add(DERNull.INSTANCE);
        bc.add(new ASN1ObjectIdentifier("2.5.4.3"));
        assertArrayEquals(new DERSet(bc).getEncoded(), new ArrayBackedSequence(mine).getEncoded());
    }

    @Test
    public void malformedInputIsRejected() {
        // non-minimal INTEGER, bytes after the object, truncated contents, cut length, missing
        // length, empty OID
        for (String bad : new String[] {"0203000001", "020100ff", "3005020101", "0481", "02", "0600"}) {
            try {
                Asn1Primitive.fromByteArray(Hex.decode(bad));
                fail("accepted " + bad);
            } catch (IOException expected) {
                // rejected
            }
        }
    }
}
