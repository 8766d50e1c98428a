package uk.co.cybenex.fulcrum.data;

/**
 * Password hashing with BCrypt. Stored hashes longer than 32 characters are BCrypt hashes;
 * shorter ones are MD5 digests (see MD5Encryption). The work is done by jBCrypt.
 */
public class BCrypt {

    /**
     * Generates a salt with the default log rounds.
     *
     * @return the encoded salt
     */
    public static String gensalt() {
        return org.mindrot.jbcrypt.BCrypt.gensalt();
    }

    /**
     * Hashes a password with the given salt.
     *
     * @param password the plain text password
     * @param salt the salt, as from gensalt()
     * @return the BCrypt hash
     */
    public static String hashpw(String password, String salt) {
        return org.mindrot.jbcrypt.BCrypt.hashpw(password, salt);
    }

    /**
     * Checks a plain text password against a stored BCrypt hash.
     *
     * @param plaintext the plain text password
     * @param hashed the stored hash
     * @return true if they match
     */
    public static boolean checkpw(String plaintext, String hashed) {
        return org.mindrot.jbcrypt.BCrypt.checkpw(plaintext, hashed);
    }
}
