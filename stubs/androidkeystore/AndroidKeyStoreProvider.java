// Stand-in for the phone's key store device: a JCA provider named "AndroidKeyStore" on the JDK's own
// crypto, without StrongBox. Only the host (the start command and the tests) installs it.
package androidkeystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.StrongBoxUnavailableException;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreProvider extends Provider {
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();
    private static final Map<String, Certificate> CERTIFICATES = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "key store stand-in");
        // Only these three services are registered, while Android's own key store provider also
        // offers EC and AES key generation.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.HmacSHA256", Hmac.class.getName());
        put("KeyPairGenerator.RSA", Rsa.class.getName());
    }

    private static String alias(AlgorithmParameterSpec params) {
        // Only the alias and StrongBox flag are read here. Purposes, digests and
        // user-authentication rules are ignored, whereas Android's key store enforces them on
        // every use.
        KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
        if (spec.isStrongBoxBacked()) {
            throw new StrongBoxUnavailableException("no StrongBox on this device");
        }
        return spec.getKeystoreAlias();
    }

    public static final class Hmac extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            alias = alias(params);
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec is needed");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec is needed");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            byte[] secret = new byte[32];
            new SecureRandom().nextBytes(secret);
            // The key bytes can be exported here, but a key from Android's key store returns null
            // from getEncoded.
            SecretKey key = new SecretKeySpec(secret, "HmacSHA256");
            KEYS.put(alias, key);
            return key;
        }
    }

    public static final class Rsa extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public void initialize(int keySize, SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec is needed");
        }

        @Override
        public KeyPair generateKeyPair() {
            String alias = alias(spec);
            try {
                KeyPairGenerator jdk = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                // An unset key size is -1 and makes the JDK generator fail here, wrapped as
                // IllegalStateException, while Android's key store defaults RSA to 2048 bits.
                jdk.initialize(spec.getKeySize());
                KeyPair pair = jdk.generateKeyPair();
                KEYS.put(alias, pair.getPrivate());
                CERTIFICATES.put(alias, new PublicCertificate(pair.getPublic()));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate c = CERTIFICATES.get(alias);
            return c == null ? null : new Certificate[] {c};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return CERTIFICATES.get(alias);
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
            CERTIFICATES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }

        /**
         * Both arguments are ignored here, while Android's key store rejects a non-null stream or
         * password.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /**
     * This certificate is no X509Certificate, so casting it fails, unlike the self-signed
     * X509Certificate Android's key store returns for a generated pair.
     */
    private static final class PublicCertificate extends Certificate {
        private final PublicKey key;

        PublicCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override
        public PublicKey getPublicKey() {
            return key;
        }

        @Override
        public byte[] getEncoded() {
            return key.getEncoded();
        }

        @Override
        public void verify(PublicKey key) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String toString() {
            return "certificate of " + key;
        }
    }
}
