package uk.co.cybenex.tomcat;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The Compressor compresses and decompresses byte arrays with the deflate algorithm.
 */
public class Compressor {

	/**
	 * The class used to deflate (compress) the data.
	 */
	private Deflater deflater;
	
	/**
	 * The class used to inflate (decompress) the data.
	 */
	private Inflater inflater;

	/**
	 * The expected size, in bytes, of data to be compressed and decompressed.
	 */
	private int expectedUncompressedDataSize = 1024 * 125;
	
	/**
	 * The ByteArrayOutputStream reused by every compress and decompress call.
	 */
	private ByteArrayOutputStream bos;
	
    protected Compressor () {
    	construct();
    }

    protected Compressor (int expectedUncompressedDataSize) {
    	this.expectedUncompressedDataSize = expectedUncompressedDataSize;
    	construct();
    }

    private void construct() {
    	deflater = new Deflater();
    	inflater = new Inflater();
        bos = new ByteArrayOutputStream(expectedUncompressedDataSize);	
    }

    public byte[] compress(byte[] uncompressedData) {
    	deflater.setInput(uncompressedData);
		deflater.finish();
		byte[] compressBuf= new byte[expectedUncompressedDataSize];
		while(!deflater.finished()) {
	        int count = deflater.deflate(compressBuf);
	        bos.write(compressBuf, 0, count);
		}
		byte[] compressedData = bos.toByteArray();
        reset();
		return compressedData;
    }

    public byte[] deCompress(byte[] compressedData) {
    	try {
    		inflater.setInput(compressedData);
    		byte[] decompressBuf = new byte[expectedUncompressedDataSize];
    		while (!inflater.finished()) {
    	        int count = inflater.inflate(decompressBuf);
    	        // no progress means the input is exhausted or incomplete
    	        if (count == 0)
    	        	break;
    	        bos.write(decompressBuf, 0, count);
    		}
    		byte[] decompressedData = bos.toByteArray();
            reset();
    		return decompressedData;
    	} catch (Exception e) {
    		throw new RuntimeException("Decompressing data failed", e);
    	}
    }

    private void reset() {
    	bos.reset();
    	deflater.reset();
    	inflater.reset();
    }

    public static void main (String[] args) {
    	Compressor compressor = new Compressor();
    	String myText = "akuku";
    	byte[] myData = myText.getBytes();
    	byte[] myCompressedData = compressor.compress(myData);
    	compressor.deCompress(myCompressedData);
    	System.out.println("Uncompressed data size: "+myData.length);
    	System.out.println("Compressed data size: "+myCompressedData.length);
    	System.out.println(new String(myData));
    	System.out.println("Uncompressed data size: "+URLEncoder.encode(new String(myData)).length());
    	System.out.println("Compressed data size: "+URLEncoder.encode(new String(myCompressedData)).length());
    }
}
