/*
 * Exercises StreamHelper with small buffers. copy reports as text how many bytes one read moved,
 * or -1 at the end of input or on null input, and returns an Error message on failure.
 * writeContent and loadContent round-trip bytes through a file, giving false or null where the
 * path cannot work.
 */
package sk.calvario.androlua;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class StreamHelperTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void copy_reads_once_capped_by_the_buffer() throws IOException {
		StreamHelper helper = new StreamHelper(4);
		InputStream in = new ByteArrayInputStream("abcdefg".getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// With a 4-byte buffer, a limit of 100 still moves just 4 of the 7 bytes. The next call
		// takes the remaining 3, and the third finds the end of the stream.
		assertEquals("4", helper.copy(in, out, 100));
		assertEquals("3", helper.copy(in, out));
		assertEquals("-1", helper.copy(in, out));
		assertEquals("abcdefg", out.toString());
		// A null input also gives -1, here with a RandomAccessFile as the target.
		assertEquals("-1", helper.copy(null, new RandomAccessFile(folder.newFile(), "rw")));
		InputStream broken = new InputStream() {
			public int read() throws IOException {
				throw new IOException("broken");
			}
		};
		String error = helper.copy(broken, out);
		// The message is expected to start with "Error: " and a line break, then the exception.
		assertTrue(error, error.startsWith("Error: \njava.io.IOException: broken"));
	}

	@Test
	public void content_round_trips_through_a_file() throws IOException {
		// The 3-byte buffer is smaller than the 10-byte content, so loading and copyStream must
		// read more than once to return it all.
		StreamHelper helper = new StreamHelper(3);
		byte[] content = "0123456789".getBytes();
		String file = new File(folder.getRoot(), "content").getPath();
		assertTrue(helper.writeContent(file, content));
		assertArrayEquals(content, helper.loadContent(file));
		// This path's parent is a file, not a folder, so the write cannot succeed.
		assertFalse(helper.writeContent(new File(file, "inside_a_file").getPath(), content));
		assertNull(helper.loadContent(file + ".missing"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertTrue(helper.copyStream(new ByteArrayInputStream(content), out));
		assertArrayEquals(content, out.toByteArray());
	}
}
