/*
 * Moves bytes between streams and files through one byte buffer owned by the instance, 8192 bytes
 * unless a size is given. The copy methods do a single read per call and return the count as text,
 * "-1" at end of stream, or "Error:" plus a stack trace, so callers loop until "-1". loadContent
 * reads everything into an array, writeContent writes an array out, and copyStream drains one
 * stream into another.
 */
package sk.calvario.androlua;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;

public class StreamHelper {
	private byte[] buffer = null;
	private int buffer_size = 8192;
	
	public StreamHelper() {
		buffer = new byte[buffer_size]; 
	}
	
	public StreamHelper(int buffer_size) {
		this.buffer_size = buffer_size;
		buffer = new byte[buffer_size];
	}
	
	public String copy(InputStream in, OutputStream out) {
		return this.copy(in, out, buffer_size);
	}
	
	public String copy(InputStream in, OutputStream out, int bytes_to_read) {
		// Clamps the request to the buffer: with 8192, asking 20000 reads at most 8192, asking 100
		// reads at most 100.
		bytes_to_read=bytes_to_read<buffer_size?bytes_to_read:buffer_size;
		int copy_size = 0;
		try{
			copy_size = in.read(buffer, 0, bytes_to_read);
			// A read may return fewer bytes than asked; only a negative count means end of stream.
			if (copy_size < 0){
				return "-1";
			}
			out.write(this.buffer, 0, copy_size);
		} catch(Exception e){
			return "Error: \n" + StreamHelper.getError(e);
		}
		return Integer.toString(copy_size);
	}
	
	public String copy(InputStream in, RandomAccessFile out) {
		return this.copy(in, out, buffer_size);
	}
	
	public String copy(InputStream in, RandomAccessFile out, int bytes_to_read) {
		bytes_to_read=bytes_to_read<buffer_size?bytes_to_read:buffer_size;
		// Null arguments give "-1", indistinguishable from end of stream.
		if(in == null) return "-1";
		if(out == null) return "-1";
		int copy_size = 0;
		try{
			copy_size = in.read(buffer, 0, bytes_to_read);
			if (copy_size < 0){
				return "-1";
			}
			out.write(this.buffer, 0, copy_size );
		} catch(IOException e){
			return "Error: \n" + StreamHelper.getError(e);
		}
		return Integer.toString(copy_size);
	}

	public byte[] loadContent(String file) {
		FileInputStream in = null;
		byte[] content = null;
		try{
			in = new FileInputStream(file);
			content = this.loadContent(in);
		} catch(Exception e) {
		} finally{
			if(in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return content;
	}
	
	
	public byte[] loadContent(InputStream in){
		ByteArrayOutputStream buffer_stream = null;
		int read_size = 0;
		byte[] content = null;
		
		try {
			buffer_stream = new ByteArrayOutputStream();
			do{
				read_size = in.read(buffer);
				// Zero-length reads are skipped; the loop ends only on -1.
				if (read_size > 0) buffer_stream.write(buffer, 0, read_size);
			}while(read_size >= 0);
			// An exception mid-read skips this, discarding partial data and returning null.
			content = buffer_stream.toByteArray();
			
		} catch (Exception e) {
		}
		return content;
	}
	
	/**
	 * Returns false if the file can't be opened, written or closed.
	 */
	public boolean writeContent(String file, byte[] content){
		FileOutputStream out = null;
		boolean written = false;
		try {
			out = new FileOutputStream(file);
			written = this.writeContent(out, content);
		} catch (Exception e) {
			e.printStackTrace(System.out);
		} finally {
			if(out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
					// A failed close turns a successful write into false.
					written = false;
				}
			}
		}
		return written;
	}
	
	public boolean writeContent(OutputStream out, byte[] content){
		try {
			out.write(content);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} 
		return true;
	}
	
	public boolean copyStream(InputStream in, OutputStream out) {
		int copy_size = 0;
		try{
			do {	
				copy_size = in.read(buffer);
				if (copy_size > 0) {
					out.write(this.buffer, 0, copy_size );
				}
			} while (copy_size >= 0); 
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	public static String getError(Throwable e){
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		e.printStackTrace(new PrintStream(buffer));
		// Decodes with the platform default charset.
		return new String(buffer.toByteArray());
	}
}
