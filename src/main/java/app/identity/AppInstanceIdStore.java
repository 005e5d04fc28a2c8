/*
 * Derives a sender id for a Firebase app and computes a short fingerprint of an RSA public key
 * kept in shared preferences. The constructor opens the "com.google.android.gms.appid" preferences
 * and takes the GCM sender id from the app options, falling back to part of the application id.
 * getFingerprint reads the stored key while holding a lock on those preferences, hashes its
 * encoded form with SHA-1 and returns the first 8 bytes in URL-safe Base64. It returns null if the
 * key is missing or cannot be parsed.
 */
package app.identity;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class AppInstanceIdStore {
    public static final String[] SCOPES = {"*", "FCM", "GCM", ""};

    public final SharedPreferences sharedPreferences;

    public final String senderId;

    public AppInstanceIdStore(FirebaseApp firebaseApp) {
        firebaseApp.getName();
        // Mode 0 is Context.MODE_PRIVATE.
        this.sharedPreferences = firebaseApp.getApplicationContext().getSharedPreferences("com.google.android.gms.appid", 0);
        firebaseApp.getName();
        String str = firebaseApp.getOptions().getGcmSenderId();
        // The application id is consulted only when the options carry no GCM sender id. An
        // application id not starting with "1:" or "2:" is used whole.
        if (str == null) {
            firebaseApp.getName();
            String str3 = firebaseApp.getOptions().getApplicationId();
            String str2 = str3;
            // An id of the form "1:<number>:..." or "2:<number>:..." yields its second part
            if (str3.startsWith("1:") || str3.startsWith("2:")) {
                String[] split = str3.split(":");
                // Exactly four colon-separated parts are required. For example,
                // "1:123:android:abc" gives "123", while "1:123" or "1::x:y" gives null.
                if (split.length == 4) {
                    str2 = split[1];
                    if (str2.isEmpty()) {
                        str2 = null;
                    }
                } else {
                    str2 = null;
                }
            }
            str = str2;
        }
        this.senderId = str;
    }

    // Short id taken from the SHA-1 of the stored public key
    public final String getFingerprint() {
        synchronized (this.sharedPreferences) {
            String string = this.sharedPreferences.getString("|S||P|", null);
            PublicKey publicKey = null;
            if (string == null) {
                return null;
            }
            try {
                // Flag 8 is Base64.URL_SAFE. Bad Base64, a bad key spec or a missing RSA provider
                // leaves publicKey null.
                publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(string, 8)));
            } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException unused) {
            }
            if (publicKey == null) {
                return null;
            }
            byte[] encoded = publicKey.getEncoded();
            String str = null;
            try {
                byte[] digest = MessageDigest.getInstance("SHA1").digest(encoded);
                // This keeps the low four bits of the first byte and adds 112 (0x70), so its high
                // nibble becomes 0111. For example, 0xA3 becomes 0x73.
                digest[0] = (byte) (((digest[0] & 15) + 112) & 255);
                // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING. Eight bytes are 64 bits, which
                // encode to 11 characters.
                str = Base64.encodeToString(digest, 0, 8, 11);
            } catch (NoSuchAlgorithmException unused2) {
            }
            return str;
        }
    }
}
