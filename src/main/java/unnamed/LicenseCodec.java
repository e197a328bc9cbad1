package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Turns a licence text into the licence code stored under a user name and back. The code is an
 * 8-byte salt and the text encrypted with the user name as password, each in Base64, one after
 * the other.
 */
public class LicenseCodec {
  private static final String ALGORITHM = "PBEWithMD5AndDES";
  private static final int ITERATIONS = 20;
  /**
   * 8 salt bytes make 12 Base64 characters, the last one padding; decoding splits the code there.
   */
  private static final int SALT_CHARS = 12;

  public static String encodeLicenseCode(String name, String license) {
    try {
      byte[] salt = new byte[8];
      // A new random salt on each call, so the same text and name give a different code every
      // time.
      new SecureRandom().nextBytes(salt);
      byte[] data = cipher(Cipher.ENCRYPT_MODE, name, salt).doFinal(license.getBytes(StandardCharsets.UTF_8));
      Base64.Encoder enc = Base64.getEncoder();
      return enc.encodeToString(salt) + enc.encodeToString(data);
    } catch (Exception e) {
      // Any failure, including a null name or text, becomes an unchecked exception.
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  public static String decodeLicenseCode(String name, String code) throws MessageException2 {
    try {
      // Surrounding whitespace is ignored. A code shorter than 12 characters, bad Base64 or a
      // failed decryption all end as MessageException2.
      String c = code.trim();
      Base64.Decoder dec = Base64.getDecoder();
      byte[] salt = dec.decode(c.substring(0, SALT_CHARS));
      byte[] data = dec.decode(c.substring(SALT_CHARS));
      return new String(cipher(Cipher.DECRYPT_MODE, name, salt).doFinal(data), StandardCharsets.UTF_8);
    } catch (Exception e) {
      throw new MessageException2("Invalid license code");
    }
  }

  private static Cipher cipher(int mode, String name, byte[] salt) throws Exception {
    SecretKeyFactory factory = SecretKeyFactory.getInstance(ALGORITHM);
    // The name is trimmed, so leading and trailing spaces do not change the key.
    javax.crypto.SecretKey key = factory.generateSecret(new PBEKeySpec(name.trim().toCharArray()));
    Cipher cipher = Cipher.getInstance(ALGORITHM);
    cipher.init(mode, key, new PBEParameterSpec(salt, ITERATIONS));
    return cipher;
  }
}
