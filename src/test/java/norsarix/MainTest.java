/*
 * Runs Main.main on scripted standard input and checks its printed lines, restoring System.in and
 * System.out in finally even if main throws.
 */
package norsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

/*****************************************************************
 * Mô tả:              class kiểm tra lệnh console của Main
 ****************************************************************/
public class MainTest {

	@Test
	public void commandsMoveTheAimAndUnknownWordsListTheCommands()
			throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream("up 5\nfly\nquit\n".getBytes()));
			System.setOut(new PrintStream(printed, true));
			Main.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		String lines[] = printed.toString().split("\n");
		// One status line at start, one after up 5 with aimY going from 176 to 171 at one pixel a
		// tick, then the command list for fly; quit prints nothing.
		assertEquals(3, lines.length);
		assertTrue(lines[0], lines[0].contains(" aimY=176 "));
		assertTrue(lines[1], lines[1].contains(" aimY=171 "));
		assertEquals(Main.COMMANDS, lines[2]);
	}
}
