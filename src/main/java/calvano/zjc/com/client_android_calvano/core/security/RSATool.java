/*
 * Wraps RSA with PKCS#1 v1.5 padding through the Bouncy Castle provider, which the static block
 * registers when the class loads. Keys live in two instance fields, set either by the constructor
 * or by initKeyWithString, which parses Base64 strings into an X.509 public key and a PKCS#8
 * private key. encrypt uses the public key and returns Base64 text; decrypt takes Base64 text and
 * uses the private key, so each direction needs its own key set first. Any failure inside the
 * crypto calls is printed and becomes a null return instead of an exception.
 */
package calvano.zjc.com.client_android_calvano.core.security;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import calvano.zjc.com.client_android_calvano.utils.Base64Utils;

public class RSATool {
    public static final String PROVIDER = "BC";
    public static final String ALGORITHM = "RSA";
    public static final String PADDING = ALGORITHM + "/ECB/PKCS1Padding";
    public static final int INITIALIZE_LENGTH = 4096;

    private PublicKey publicKey;
    private PrivateKey privateKey;

    /**
     * Each string is parsed only when non-null, so passing null for one side keeps that field's
     * current key. A string that fails to parse sets that field to null.
     */
    public void initKeyWithString(String pbKey, String prKey) {
        if (pbKey != null) {
            publicKey = getPublicKeyFromString(pbKey);
        }
        if (prKey != null) {
            privateKey = getPrivateKeyFromString(prKey);
        }
    }

    static {
        // Registers the provider named "BC" once per class load, before any instance exists, so
        // the getInstance calls that pass PROVIDER can resolve it.
        Security.addProvider(new BouncyCastleProvider());
    }

    public RSATool() {
    }

    public RSATool(PublicKey publicKey, PrivateKey privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    /**
     * Reads the "publicKey" entry, not the instance field. A missing entry fails with
     * NullPointerException at getEncoded, and a value of another type fails with
     * ClassCastException.
     */
    public String getPublicKey(Map<String, Object> keyMap) {
        PublicKey publicKey = (PublicKey) keyMap.get("publicKey");
        String pubKey = Base64Utils.encode(publicKey.getEncoded());
        return pubKey;
    }

    /**
     * With PKCS#1 padding one doFinal accepts at most the key length in bytes minus 11. For
     * example, a 4096-bit key gives 512 - 11 = 501 bytes. Longer input, or an unset public key,
     * lands in the catch and returns null.
     */
    public String encrypt(byte[] input) {
        String encryptText;
        try {
            Cipher cipher = Cipher.getInstance(PADDING, PROVIDER);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] result = cipher.doFinal(input);
            encryptText = Base64Utils.encode(result);
        } catch (Exception e) {
            e.printStackTrace();
            encryptText = null;
        }
        return encryptText;
    }

    public byte[] decrypt(String encryptText) {
        byte[] decryptText;
        // Decoding runs outside the try, so whatever Base64Utils.decode throws on bad text reaches
        // the caller instead of becoming null.
        byte[] input = Base64Utils.decode(encryptText);
        try {
            Cipher cipher = Cipher.getInstance(PADDING, PROVIDER);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            decryptText = cipher.doFinal(input);
        } catch (Exception e) {
            e.printStackTrace();
            decryptText = null;
        }
        return decryptText;
    }

    public PublicKey getPublicKeyFromString(String pbKey) {
        PublicKey publicKey;
        // The spec is built from the decoded bytes before the try, so only KeyFactory errors are
        // turned into a null result.
        X509EncodedKeySpec bobPubKeySpec = new X509EncodedKeySpec(Base64Utils.decode(pbKey));
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM, PROVIDER);
            publicKey = keyFactory.generatePublic(bobPubKeySpec);
        } catch (Exception e) {
            e.printStackTrace();
            publicKey = null;
        }
        return publicKey;
    }

    public PrivateKey getPrivateKeyFromString(String prKey) {
        PrivateKey privateKey;
        // The private key must be PKCS#8-encoded DER in Base64. As with the public key, only the
        // KeyFactory step is inside the try.
        PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Utils.decode(prKey));
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM, PROVIDER);
            privateKey = keyFactory.generatePrivate(priPKCS8);
        } catch (Exception e) {
            e.printStackTrace();
            privateKey = null;
        }
        return privateKey;
    }
}
