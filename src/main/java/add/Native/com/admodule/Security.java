package add.Native.com.admodule;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request encryption the app shares with its reward server: AES/CBC/PKCS5Padding with the
 * shared key, as Base64 text.
 */
public class Security {
    /**
     * Key and IV are 16 bytes each in UTF-8, so this is AES-128. The server must use the same
     * bytes, or neither side can read the other.
     */
    private static final byte[] KEY = "QuizRewardKey!16".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "QuizRewardIv#016".getBytes(StandardCharsets.UTF_8);

    private static Cipher cipher(int mode) throws Exception {
        // A new Cipher on every call, because a Cipher instance keeps state between calls.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    public static String encrypt(String text) {
        try {
            // A null text throws inside the try and surfaces as an IllegalStateException.
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the output on one line, which is the form decrypt reads back.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives text that isn't this encryption back as it came, so a caller's parse of it fails.
     */
    public static String decrypt(String text) {
        try {
            // Bad Base64 and bad padding both end in the catch below.
            byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }
}
