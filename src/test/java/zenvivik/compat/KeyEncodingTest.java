package zenvivik.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.junit.Test;

/**
 * The server's RSA public key as the app holds it (IdAuthenticationManager.prodPublicKey): hex text
 * that Base64Decoder turns into a DER SubjectPublicKeyInfo for the JCA key factory. The project's
 * own ASN.1 classes must read the same structure as bcprov and JCA do.
 */
public class KeyEncodingTest {
    private static final String PROD_PUBLIC_KEY = "30820122300d06092a864886f70d01010105000382010f003082010a0282010100b49de59399d3eccd4bbd66454ab2bf8748c5c0133ffe9d38ff7bebf2316dcb330ec0027f35f062f3e6edfd59c898c13fc39a34d984646b2baa542437cd236bc9015905182ed13ab5ae050371803e9be49548827bfe3bb76dbde993156030612a7db656ef2570ee6e9b6d371f83ed0421d055d9de4e69b44672608c530688b567484844843cb68c0ee826bde8beeaaae9b2a8b2a42a05e4ece599915f13f3cf8794ec1febe751cd9115722140bf7ac0464a573094e6c7b938c51836adb148773828dc6321484c81dffcc44e8d9b8c7ed67bafdfb4b6a2974cd549f9e4098fb62545367b1206f8218e500039ea0e976e30af443fd34e87af29ac12af8aeed58fd90203010001";

    @Test
    public void appPublicKeyDecodesLikeBcprovAndJca() throws Exception {
        byte[] der = Base64Decoder.decode(PROD_PUBLIC_KEY);
        assertEquals(PROD_PUBLIC_KEY, Base64Decoder.encode(der));

        AlgorithmAndKey info = AlgorithmAndKey.getInstance(der);
        SubjectPublicKeyInfo bc = SubjectPublicKeyInfo.getInstance(der);
        assertEquals(bc.getAlgorithm().getAlgorithm().getId(), info.getAlgorithm().getAlgorithm().getId());
        assertArrayEquals(bc.getPublicKeyData().getBytes(), info.getKey().getBytes());
        assertArrayEquals(der, info.getEncoded());

        // The key bits hold SEQUENCE { modulus, publicExponent }.
        Asn1Sequence rsa = Asn1Sequence.getInstance(info.getParsedKey());
        RSAPublicKey jca = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        assertEquals(jca.getModulus(), Asn1Integer.getInstance(rsa.getObjectAt(0)).getValue());
        assertEquals(BigInteger.valueOf(65537), Asn1Integer.getInstance(rsa.getObjectAt(1)).getValue());
    }
}
