/*
 * Builds an encrypted and hashed envelope. signAndEncrypt encrypts the payload with AES-CBC under
 * a fresh IV and encrypts the AES key with RSA. It joins the parts with four-byte length headers
 * that start with the marker 127, then appends a SHA-512 digest using the same framing. The static
 * aesKey is created on the first signAndEncrypt call and reused afterwards.
 */
package zenvivik.compat;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class CryptoUtil {

    static {
        // Runs at class initialization, before any method here, so the provider name that the AES
        // methods request can be found.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * Null until signAndEncrypt first generates it; every later call reuses it.
     */
    public static SecretKey aesKey;

    public static SecretKey generateAesKey(){
        try {
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");// 生成 AES 密钥
            SecureRandom secureRandom = new SecureRandom();
            keyGen.init(256, secureRandom); // 设置密钥长度为 256 位
            return keyGen.generateKey();
        } catch (Exception e) {
            throw new InvalidParameterException(e.getMessage());
        }
    }

    /**
     * Input is encrypted in slices of at most 245 bytes, one doFinal per slice, and the results
     * are concatenated: 600 bytes become slices of 245, 245 and 110. Empty input returns an empty
     * array.
     */
    public static byte[] rsaEncrypt(byte[] data, PublicKey publicKey) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            long outputSize = 245;
            long offset = 0;
            long len = data.length;
            byte[] cache;
            while (offset < len) {
                long outputEnd = Math.min(offset + outputSize, len);
                int inputLen = (int) (outputEnd - offset);
                cache = cipher.doFinal(data, (int) offset, inputLen);
                bos.write(cache, 0, cache.length);
                offset += outputSize;
            }
            return bos.toByteArray();
        } catch (Exception e) {
            throw new InvalidParameterException(e.getMessage());
        } finally {
            bos.close();
        }
    }

    /**
     * The output is a header, the 16-byte IV, then the ciphertext. A 20-byte plain text pads to 32
     * bytes of ciphertext, giving 52 bytes in total.
     */
    public static byte[] aesEncrypt(byte[] plain, SecretKey key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", BouncyCastleProvider.PROVIDER_NAME);
            byte[] iv = new byte[16];
            SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
            secureRandom.setSeed(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
            secureRandom.nextBytes(iv);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv, 0, cipher.getBlockSize());
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
            return concatWithLength(iv, cipher.doFinal(plain));
        } catch (Exception e) {
            throw new InvalidParameterException(e.getMessage());
        }
    }

    public static byte[] aesDecrypt(byte[] encrypted, SecretKey key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", BouncyCastleProvider.PROVIDER_NAME);
            // Null, unmarked or badly sized input gives an empty list, so get(0) throws. Like a
            // wrong key, that ends as InvalidParameterException.
            List<byte[]> bytes= splitLengthPrefixed(encrypted);
            byte[] iv = bytes.get(0);
            byte[] data = bytes.get(1);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv, 0, cipher.getBlockSize());
            cipher.init(Cipher.DECRYPT_MODE, key,ivParameterSpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new InvalidParameterException(e.getMessage());
        }
    }

    /**
     * Writes four base-127 digits, most significant first, using divisors 127^3, 127^2, 127 and 1,
     * so 300 becomes [0, 0, 2, 46]. Only the top digit can exceed 126, so null comes back only for
     * lengths of 262,193,024 or more.
     */
    public static byte[] encodeLength(int length) {
        byte[] result = new byte[4];
        int idx = 0;
        for (int i = 1; i <= 4; i++) {
            int first4 = (int) Math.pow(0b1111111, 4 - i);
            if (length / first4 > 0b1111111) {
                return null;
            }
            result[idx++] = (byte) (length / first4);
            length %= first4;
        }
        return result;
    }

    /**
     * Weights byte i by 127^(n-1-i), so [0, 0, 2, 46] gives 300. A byte of 128 or more is negative
     * in Java and makes the result 0.
     */
    public static int decodeLength(byte[] lengthBytes) {
        int idx = lengthBytes.length;
        int sum = 0;
        for (byte b : lengthBytes) {
            if (--idx >= 0) {
                int low7 = (int) (b * Math.pow(0b1111111, idx));
                if (low7 < 0) {
                    return 0;
                }
                sum += low7;
            }
        }
        return sum;
    }

    public static byte[] concatWithLength(byte[] one, byte[] other) {
        if (Objects.isNull(one) || Objects.isNull(other)) {
            return null;
        }
        byte[] oneLength = encodeLength(one.length);
        // Rejects lengths of 127^3 = 2,048,383 or more. That keeps the top digit zero and free for
        // the 127 marker written next, which splitLengthPrefixed checks.
        if (oneLength == null || oneLength[0]>0) {
            return null;
        }
        oneLength[0]=0b1111111;
        byte[] bytes = new byte[oneLength.length+one.length+other.length];
        System.arraycopy(oneLength,0, bytes,0,oneLength.length);
        System.arraycopy(one,0, bytes,oneLength.length,one.length);
        System.arraycopy(other,0, bytes,oneLength.length+one.length,other.length);
        return bytes;
    }

    /**
     * A 52-byte array headed [127, 0, 0, 16] splits into 16 bytes from offset 4 and the last 32
     * bytes. Null input, a missing marker, or a length not below the array size gives an empty
     * list.
     */
    public static List<byte[]> splitLengthPrefixed(byte[] mixed) {
        List<byte[]> result = new ArrayList<>(2);
        if (Objects.isNull(mixed)) {
            return result;
        }
        byte[] lengthBytes = new byte[4];
        System.arraycopy(mixed,0,lengthBytes,0,4);
        if (lengthBytes[0]!= 0b1111111) {
            return result;
        }
        lengthBytes[0]=0;
        int oneLength = decodeLength(lengthBytes);
        if (oneLength >= mixed.length) {
            return result;
        }
        byte[] oneBytes = new byte[oneLength];
        System.arraycopy(mixed, 4 ,oneBytes,0,oneLength);
        result.add(oneBytes);
        byte[] otherBytes = new byte[mixed.length-4-oneLength];
        System.arraycopy(mixed, 4+oneLength ,otherBytes,0,otherBytes.length);
        result.add(otherBytes);
        return result;
    }

    public static byte[] sha512(byte[] object){
        try {
            MessageDigest sha512 = MessageDigest.getInstance("SHA-512");
            sha512.update(object);
            return sha512.digest();
        } catch (Exception e) {
            throw new InvalidParameterException(e.getMessage());
        }
    }

    /**
     * Layout: header, then [header, AES output, RSA-encrypted key], then the 64-byte SHA-512 of
     * that bracketed block. A reader splits once and rehashes the first part.
     */
    public static byte[] signAndEncrypt(byte[] object, PublicKey publicKey) throws Exception {
        SecretKey key = aesKey;
        if (key == null) {
            key = generateAesKey();
            aesKey = key;
        }
        byte[] encrypt = aesEncrypt(object, key);// aes(object)
        byte[] aesKeyEncrypt = rsaEncrypt(key.getEncoded(), publicKey);// rsa(aes.key)
        byte[] signingData = concatWithLength(encrypt,aesKeyEncrypt);// aes(object).rsa(aes.key)
        byte[] signed = concatWithLength(signingData,sha512(signingData));// aes(object).rsa(aes.key).sha512(aes(object).rsa(aes.key))
        System.out.println("EncAes="+ Base64Decoder.encodeToString(aesKeyEncrypt));
        System.out.println("signingData="+ Base64Decoder.encodeToString(signingData));
        System.out.println("signed="+ Base64Decoder.encodeToString(signed));
        return signed;
    }
}
