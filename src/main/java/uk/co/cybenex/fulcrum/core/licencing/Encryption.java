package uk.co.cybenex.fulcrum.core.licencing;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Used to perform the encryption of the licence information.
 * NB : *DO NOT* modify the return values from this class.
 * Modifying any of the values returned by the encrypt method
 * below will result in invalid licence details.
 */
public class Encryption
{
	/**
	 * Encrypts a string.
     * BEFORE modify this code, enusre you understood the above
     * comments.
	 * @param text The text to encrypt.
	 * @return The encrypted text.
	 */
	public static String encrypt(String text)
	{
		try
		{
            // "SHA" is the standard Java name for SHA-1: 20 digest bytes become 40 lowercase hex
            // characters.
            MessageDigest md = MessageDigest.getInstance("SHA");
            StringBuilder result = new StringBuilder();
            byte[] digest;

            try {
                // UTF-8 fixes the bytes that are hashed; a null text throws NullPointerException
                // here, which is not caught.
                md.update(text.getBytes("UTF-8"));
                digest = md.digest();
            } catch (UnsupportedEncodingException e) {
                return null;
            }

            for (byte b : digest) {
                result.append(toHex(b));
            }
            return result.toString();
		}
		catch(NoSuchAlgorithmException e)
		{
			return null;
		}
	}

	/***
	 * Converts a byte to a hex 	
	 * @param b The byte to convert.
	 * @return THe byte as a hex.
	 */
	public static String toHex(byte b) 
	{
		// Shifting left then unsigned right by 24 drops sign extension, so byte -1 becomes 255,
		// giving "ff".
		Integer unsigned = b << 24 >>> 24;
		int value = unsigned;

		// Pads to two digits, so 10 gives "0a" and every byte yields exactly two characters.
		if (value < 16) 
		{ 
			return "0"+ Integer.toString(value,16); 
		} 
		else 
		{ 
			return Integer.toString(value,16); 
		}
	}

	/**
	 * Test harness.
	 * @param args None required.
	 */
	public static void main(String[] args)
	{
		System.out.println(encrypt(""));
	}

}
