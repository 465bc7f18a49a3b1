/*
 * Tests that serialPortConfig picks a port from an index typed on standard input, saves its
 * descriptive name to config.properties in the working directory, and reads back the last line of
 * that file not starting with '#'. All tests share that one file.
 */
package serialPort;

import static org.junit.Assert.*;

import com.fazecast.jSerialComm.SerialPort;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class serialPortConfigTest {

	/**
	 * The assertions expect the file to hold exactly the port name, with no header or newline.
	 */
	static String saved() throws Exception {
		return new String(Files.readAllBytes(Paths.get("config.properties")), "utf-8");
	}

	@Test
	public void selectPortSavesAndReturnsTypedPort() throws Exception {
		SerialPort[] ports = SerialPort.getCommPorts();
		int last = ports.length - 1;
		// Typing the highest index makes selectPort read it through the replaced standard input.
		System.setIn(new ByteArrayInputStream((last + "\n").getBytes()));
		SerialPort chosen = serialPortConfig.selectPort();
		assertEquals(ports[last].getDescriptivePortName(), saved());
		assertEquals(ports[last].getSystemPortName(), chosen.getSystemPortName());

		System.setIn(new ByteArrayInputStream("abc\n".getBytes()));
		try {
			serialPortConfig.selectPort();
			fail();
		} catch (NumberFormatException e) {
			// A failed parse must leave the earlier saved name untouched.
			assertEquals(ports[last].getDescriptivePortName(), saved());
		}
	}

	@Test
	public void savedValueIsReadBackWhole() {
		serialPortConfig.createPropertiesFile("first");
		// The second write must replace the first, and the space inside the value must survive.
		serialPortConfig.createPropertiesFile("PTY Device");
		assertEquals("PTY Device", serialPortConfig.readConfigFile());
	}

	@Test
	public void lastLineWithoutHashWins() throws Exception {
		Files.write(Paths.get("config.properties"), "#a\none\n#b\ntwo\n#c\n".getBytes());
		assertEquals("two", serialPortConfig.readConfigFile());
	}
}
