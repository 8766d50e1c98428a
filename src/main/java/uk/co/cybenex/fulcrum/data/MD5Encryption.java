package uk.co.cybenex.fulcrum.data;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * The older password hashing: an MD5 digest as 32 hex characters. Stored passwords of this
 * length or shorter are compared with it; longer ones are BCrypt hashes.
 */
public class MD5Encryption {

    /**
     * Returns the MD5 digest of the password as 32 lower case hex characters. A null password
     * (as at a single sign-on logon) gives null.
     *
     * @param password the plain text password
     * @return the hex digest
     */
    public static String hashPassword(String password) {
        if (password == null) {
            return null;
        }
        return DigestUtils.md5Hex(password);
    }
}
