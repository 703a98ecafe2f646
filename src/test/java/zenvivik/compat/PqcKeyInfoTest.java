/*
 * Generates a fresh key pair for each post-quantum scheme with Bouncy Castle's generators and
 * checks the project's converters against Bouncy Castle's own encodings. roundTrip compares the
 * public key info byte for byte. For the private key, it parses Bouncy Castle's encoding with
 * PrivateKeyParser and re-encodes the result with Bouncy Castle's factory. So equality shows the
 * parsed parameters keep every encoded field. McEliece skips roundTrip and uses the JCA key
 * classes on both sides.
 */
package zenvivik.compat;

import static org.junit.Assert.assertArrayEquals;

import java.security.SecureRandom;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512tDigest;
import org.bouncycastle.pqc.crypto.lms.HSSKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.lms.HSSKeyPairGenerator;
import org.bouncycastle.pqc.crypto.lms.LMOtsParameters;
import org.bouncycastle.pqc.crypto.lms.LMSKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.lms.LMSKeyPairGenerator;
import org.bouncycastle.pqc.crypto.lms.LMSParameters;
import org.bouncycastle.pqc.crypto.lms.LMSigParameters;
import org.bouncycastle.pqc.crypto.newhope.NHKeyPairGenerator;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCS256KeyGenerationParameters;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCS256KeyPairGenerator;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.pqc.crypto.xmss.XMSSKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.xmss.XMSSKeyPairGenerator;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTKeyPairGenerator;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;
import org.bouncycastle.pqc.crypto.xmss.XMSSParameters;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcElieceCCA2PrivateKey;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcElieceCCA2PublicKey;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceCCA2KeyGenerationParameters;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceCCA2KeyPairGenerator;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceCCA2Parameters;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceCCA2PrivateKeyParameters;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceCCA2PublicKeyParameters;
import org.bouncycastle.pqc.legacy.crypto.qtesla.QTESLAKeyGenerationParameters;
import org.bouncycastle.pqc.legacy.crypto.qtesla.QTESLAKeyPairGenerator;
import org.bouncycastle.pqc.legacy.crypto.qtesla.QTESLASecurityCategory;
import org.junit.Test;

/**
 * Post-quantum key info: KeyParamsConverter must write the public key info bcprov writes, and
 * PrivateKeyParser must read bcprov's private key info back to the same key, for each scheme.
 */
public class PqcKeyInfoTest {
    /**
     * One generator shared by both tests yields new key material each run, and the failure
     * messages name only the scheme.
     */
    private final SecureRandom random = new SecureRandom();

    private static void roundTrip(String scheme, AsymmetricCipherKeyPair kp) throws Exception {
        assertArrayEquals(scheme + " public",
                SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(kp.getPublic()).getEncoded(),
                KeyParamsConverter.convert(kp.getPublic()).getEncoded());
        // The parsed key is never compared directly, only through its re-encoding, so two
        // parameter objects count as equal whenever they encode the same bytes.
        byte[] info = PrivateKeyInfoFactory.createPrivateKeyInfo(kp.getPrivate()).getEncoded();
        assertArrayEquals(scheme + " private", info,
                PrivateKeyInfoFactory.createPrivateKeyInfo(PrivateKeyParser.parsePrivateKey(PrivateKeyInfo.getInstance(info))).getEncoded());
    }

    @Test
    public void hashBasedSignatureKeys() throws Exception {
        XMSSKeyPairGenerator xmss = new XMSSKeyPairGenerator();
        // Height 4 gives a tree of 2^4 = 16 leaves, which keeps key generation short.
        xmss.init(new XMSSKeyGenerationParameters(new XMSSParameters(4, new SHA256Digest()), random));
        roundTrip("XMSS", xmss.generateKeyPair());

        XMSSMTKeyPairGenerator xmssMt = new XMSSMTKeyPairGenerator();
        // Total height 4 split over 2 layers gives each layer a tree of height 2.
        xmssMt.init(new XMSSMTKeyGenerationParameters(new XMSSMTParameters(4, 2, new SHA256Digest()), random));
        roundTrip("XMSS^MT", xmssMt.generateKeyPair());

        // A leading count of 1 marks a single LMS tree, anything else an HSS hierarchy.
        LMSParameters lms = new LMSParameters(LMSigParameters.lms_sha256_n32_h5, LMOtsParameters.sha256_n32_w4);
        LMSKeyPairGenerator single = new LMSKeyPairGenerator();
        single.init(new LMSKeyGenerationParameters(lms, random));
        // LMS and HSS share one parameter set, so the HSS case differs only in having two levels
        // and the leading count the converters must read.
        roundTrip("LMS", single.generateKeyPair());
        HSSKeyPairGenerator hss = new HSSKeyPairGenerator();
        hss.init(new HSSKeyGenerationParameters(new LMSParameters[] {lms, lms}, random));
        roundTrip("HSS", hss.generateKeyPair());

        SPHINCS256KeyPairGenerator sphincs = new SPHINCS256KeyPairGenerator();
        // SHA512tDigest(256) is SHA-512/256, the digest SPHINCS-256 is built with here.
        sphincs.init(new SPHINCS256KeyGenerationParameters(random, new SHA512tDigest(256)));
        roundTrip("SPHINCS-256", sphincs.generateKeyPair());
    }

    @Test
    public void latticeAndCodeBasedKeys() throws Exception {
        NHKeyPairGenerator newHope = new NHKeyPairGenerator();
        // NewHope takes plain KeyGenerationParameters, with 1024 as the strength.
        newHope.init(new KeyGenerationParameters(random, 1024));
        roundTrip("NewHope", newHope.generateKeyPair());

        QTESLAKeyPairGenerator qTesla = new QTESLAKeyPairGenerator();
        // qTESLA is checked in a single category, PROVABLY_SECURE_I.
        qTesla.init(new QTESLAKeyGenerationParameters(QTESLASecurityCategory.PROVABLY_SECURE_I, random));
        roundTrip("qTESLA", qTesla.generateKeyPair());

        // bcprov's key factories no longer write McEliece keys; its JCA key classes still do.
        McElieceCCA2KeyPairGenerator mcEliece = new McElieceCCA2KeyPairGenerator();
        // m = 6 and t = 5 give a code length of 2^6 = 64 that corrects 5 errors, small enough for
        // fast key generation.
        mcEliece.init(new McElieceCCA2KeyGenerationParameters(random, new McElieceCCA2Parameters(6, 5, "SHA-256")));
        AsymmetricCipherKeyPair kp = mcEliece.generateKeyPair();
        // The JCA public key class supplies the expected encoding, in place of the factory used by
        // roundTrip.
        assertArrayEquals(new BCMcElieceCCA2PublicKey((McElieceCCA2PublicKeyParameters) kp.getPublic()).getEncoded(),
                KeyParamsConverter.convert(kp.getPublic()).getEncoded());
        byte[] info = new BCMcElieceCCA2PrivateKey((McElieceCCA2PrivateKeyParameters) kp.getPrivate()).getEncoded();
        // The cast also checks the result: a parser that returned another parameter type throws
        // ClassCastException here.
        McElieceCCA2PrivateKeyParameters back =
                (McElieceCCA2PrivateKeyParameters) PrivateKeyParser.parsePrivateKey(PrivateKeyInfo.getInstance(info));
        // As in roundTrip, the parsed key is judged by whether it re-encodes to the exact bytes it
        // was read from.
        assertArrayEquals(info, new BCMcElieceCCA2PrivateKey(back).getEncoded());
    }
}
