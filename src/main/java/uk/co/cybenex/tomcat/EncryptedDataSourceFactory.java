package uk.co.cybenex.tomcat;

import java.security.spec.KeySpec;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.StringRefAddr;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.dbcp.BasicDataSourceFactory;

/**
 * <p>
 * A subclass of <code>org.apache.commons.dbcp.BasicDataSourceFactory</code> which decrypts the username/password.
 * </p>
 */
public class EncryptedDataSourceFactory extends BasicDataSourceFactory {

    /**
     * Default key phrase, Base64 encoded.
     */
    private static final String PHRASE_AsB64String = "TUFIaXNTdXBlcjEwclRvT3RoZXJDMG1wNG5pM3NQcjBkdWN0NQ==";

    /**
     * Alternative key phrase, Base64 encoded.
     */
    private static final String PHRASE_OTHER_AsB64String = "MXQxczB0aGVyUGhyNDVlVTVlZEJ5TUFITDFjZW41MW5nRnVuY3QxMG40bDF0eQ==";

    /**
     * Дешифрира "username" и "password" атрибутите от DataSource обекта (<code>javax.naming.Reference</code>).
     * <p>
     * <strong>Забележка!</strong>
     * </p>
     * <p>
     * Поддържа само <code>javax.naming.Reference</code> обекти.
     * </p>
     *
     * @param object Входно/Изходен <code>javax.naming.Reference</code> обект.
     * @param name passed on to the superclass.
     * @param context passed on to the superclass.
     * @param environment passed on to the superclass.
     *
     * @throws Exception when something go wrong
     */
    @Override
    public Object getObjectInstance(Object object, Name name, Context context, Hashtable environment) throws Exception
    {
        if (object instanceof Reference) {
            setUsername((Reference)object);
            setPassword((Reference)object);
        }
        return super.getObjectInstance(object, name, context, environment);
    }

    /**
     *  Finds the position of an reference object by its name/value pair ('username' or 'password') in
     *  <code>javax.naming.Reference</code> objects.
     *
     *  @param addrType type of the "reference address".
     *  @param ref  <code>Reference</code> object
     *  @return position of the specified name/value pair, if not found an exception will be thrown
     *  @throws Exception when a reference object not found with the specified reference address
     */
    private int find(String addrType, Reference ref) throws Exception
    {
        // <code>addr_enumerator</code> is an enumerator class (<code>Enumerator</code>) of the reference addresses
        Enumeration addr_enumerator = ref.getAll();
        for(int i=0; addr_enumerator.hasMoreElements(); ++i) {
            // this temporary reference address is of type <code>javax.naming.RefAddr</code>
            RefAddr addr = (RefAddr)addr_enumerator.nextElement();
            // compare addr with the requested addr type (username/password)
            if(addr.getType().compareTo(addrType) == 0)
                // return the position (i) of the specified object when found
                return i; // <-- this is the exit point in the case of successful searching
        }
        // <code>errMsg</code> is a textual description if the exception which will be thrown
        String errMsg = "The \"" + addrType + "\" name/value pair was not found in the Reference Object \"" + ref.toString() + "\".";
        // throw an exception
        throw new Exception(errMsg);
    }

    /**
     * <code>setUsername</code> dešifrálja a <code>username</code>  értékét
     * <code>javax.naming.Reference</code> obéktum<code>DataSource</code> objektumból.
     * @param ref  <code>javax.naming.Reference</code> objektum.
     * @throws Exception when something go wrong
     */
    private void setUsername(Reference ref) throws Exception {
        // find the position of the Reference Object of <code>username</code>
        int refPos = find("username", ref);
        // get the original username and than decript it
        String dencrypedUsername = decode(ref.get(refPos).getContent().toString());
        // remove the encrypted <code>username</code> address
        ref.remove(refPos);
        // add the decrypted <code>username</code> at the same position
        ref.add(refPos, new StringRefAddr("username", dencrypedUsername));
    }

    /**
     * <code>setPassword</code> dešifrálja a <code>password</code> értékét
     * <code>javax.naming.Reference</code> objéktum<code>DataSource</code> objéktumból.
     * @param ref  <code>javax.naming.Reference</code> objéktum.
     * @throws Exception when something go wrong
     */
    private void setPassword(Reference ref) throws Exception {
        // find the position of the Reference Object of <code>password</code>
        int refPos = find("password", ref);
        // get the original password and than decript it
        String dencrypePassword = decode(ref.get(refPos).getContent().toString());
        // remove the encrypted <code>password</code> address
        ref.remove(refPos);
        // add the decrypted <code>password</code> at the same position
        ref.add(refPos, new StringRefAddr("password", dencrypePassword));
    }

    /**
     * Encrypts the last non-empty command line argument with the default phrase and prints the result.
     * 
     * @param args command line arguments
     */
    public static void main (String[] args) {
        String sourceString = null;

        writeOut("EncryptedDataSourceFactory");
        writeOut("(c) Sample Vendor Ltd");
        writeBlankLine();
        // processing parameters
        if (args.length == 0) {
            writeOut("No parameters specified");
            writeOut("Please refer to Installation Guide for help");
            return;
        }

        // verifying parameters
        for (int i = 0; i < args.length; i++) {
            if (args[i].length() > 0) {
                sourceString = args[i].trim();
            } else {
                writeOut("Unknown parameter \"" + args[i] + "\" specified in command line");
                writeOut("Please refer to the installation guide for help.");
            }
        }

        // encoding string
        try {
            writeOut("encryption results:");
            writeBlankLine();
            String encoded = encode(sourceString);
            writeOut("encoded string:");
            writeOut(encoded);
        } catch (Exception e) {
            e.printStackTrace();
            writeOut("encryption failed.");
        }
    }

    private static void writeOut(String line) {
        System.out.println(line);
    }

    private static void writeBlankLine() {
        System.out.println();
    }

    /**
     *  Хендлър за декриптиране на паролата и username-ат
     *  с конфигурационна фраза=по подразбиране.
     */
    public static String decode( String sourceString ) throws Exception {
        return decodeBase(PHRASE_AsB64String, sourceString);
    }
    
    public static String decodeOther( String sourceString ) throws Exception {
        return decodeBase(PHRASE_OTHER_AsB64String, sourceString);
    }

    /**
     *  Хендлър за декриптиране на sourceString.
     *  @param sourceString Вход: шифрован string в Base64.
     *  @param phrase задаваем фраза в Base64
     *  @return дешифрован string.
     */
    public static String decodeBase( String phrase, String sourceString ) throws Exception {
        try {
            // decode with base64 to get bytes
            Base64 base64 = new Base64();

            // create all key objects
            KeySpec myKeySpec = new DESedeKeySpec(base64.decode(phrase.getBytes()));
            SecretKeyFactory myKeyFactory = SecretKeyFactory.getInstance("DESede");
            SecretKey myKey = myKeyFactory.generateSecret(myKeySpec);

            // Get a cipher object.
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.DECRYPT_MODE, myKey);

            // Decrypt the text.
            byte[] dataforbytes = base64.decode(sourceString.getBytes());
            byte[] cleartext = cipher.doFinal(dataforbytes);

            return new String(cleartext);
        } catch (Exception e) {
            // throw an exception
            throw e;
        }
    }

    /**
     * Хендлър за криптиране паролата и username-ат с конфигурационна фраза=по подразбиране.
     */
    public static String encode( String sourceString ) throws Exception {
        return encodeBase(PHRASE_AsB64String, sourceString);
    }
    
    /**
     * Хендлър за криптиране паролата и username-ат с алтернативната фраза.
     */
    public static String encodeOther( String sourceString ) throws Exception {
        return encodeBase(PHRASE_OTHER_AsB64String, sourceString);
    }

    /**
     *  Хендлър за криптиране на sourceString.
     *  @param sourceString Вход: нешифрован string.
     *  @param phrase задаваема парола в Base64
     *  @return шифрован string в Base64.
     */
    public static String encodeBase( String phrase, String sourceString ) throws Exception {
        try {
            // decode with base64 to get bytes
            Base64 base64 = new Base64();

            // create all key objects
            KeySpec myKeySpec = new DESedeKeySpec( base64.decode( phrase.getBytes() ) );
            SecretKeyFactory myKeyFactory = SecretKeyFactory.getInstance("DESede");
            SecretKey myKey = myKeyFactory.generateSecret(myKeySpec);

            // Turn the string into a byte array.
            byte[] data = sourceString.getBytes();

            // Get a cipher object.
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.ENCRYPT_MODE, myKey);

            // Encrypt the text.
            byte[] cipherText = cipher.doFinal(data);

            //convert to string
            String encryptedString = new String(base64.encode(cipherText));

            return encryptedString;
        } catch (Exception e) {
            // throw an exception
            throw e;
        }
    }

    public static String decodeCompressed( String sourceString ) throws Exception {
        try {
            // decode with base64 to get bytes
            Base64 base64 = new Base64();

            // create all key objects
            KeySpec myKeySpec = new DESedeKeySpec(base64.decode(PHRASE_OTHER_AsB64String.getBytes()));
            SecretKeyFactory myKeyFactory = SecretKeyFactory.getInstance("DESede");
            SecretKey myKey = myKeyFactory.generateSecret(myKeySpec);

            // Get a cipher object.
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.DECRYPT_MODE, myKey);

            // Decompress and decrypt the text.
            Compressor compr = new Compressor();
            byte[] dataforbytes = base64.decode(sourceString.getBytes());
            byte[] cleartext = cipher.doFinal(compr.deCompress(dataforbytes));

            return new String(cleartext, "UTF-8");
        } catch (Exception e) {
            // throw an exception
            throw e;
        }
    }

    public static String encodeWithCompressing( String sourceString ) throws Exception {
        try {
            // decode with base64 to get bytes
            Base64 base64 = new Base64();

            // create all key objects
            KeySpec myKeySpec = new DESedeKeySpec( base64.decode( PHRASE_OTHER_AsB64String.getBytes() ) );
            SecretKeyFactory myKeyFactory = SecretKeyFactory.getInstance("DESede");
            SecretKey myKey = myKeyFactory.generateSecret(myKeySpec);

            // Turn the string into a byte array.
            byte[] data = sourceString.getBytes("UTF-8");

            // Get a cipher object.
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.ENCRYPT_MODE, myKey);

            // Encrypt the text.
            byte[] cipherText = cipher.doFinal(data);

            // compress the data
            Compressor compr = new Compressor();
            byte[] compressedByteArrayString = compr.compress(cipherText);

            //convert to string
            String encryptedString = new String(base64.encode(compressedByteArrayString));

            return encryptedString;
        } catch (Exception e) {
            // throw an exception
            throw e;
        }
    }

}
