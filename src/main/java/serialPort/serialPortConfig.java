/*
 * Lists the serial ports that jSerialComm finds and reads an index typed on standard input. It
 * then writes the chosen port's descriptive name into config.properties in the working directory.
 * readConfigFile later returns the last line of that file that has no '#'.
 */
package serialPort;

import com.fazecast.jSerialComm.SerialPort;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;
import java.util.stream.Stream;

public class serialPortConfig {
	
	static String log = "";
	static String data = "";
	public static void main(String[]args) {
		selectPort();
	}
	
	public static SerialPort selectPort() {
		
		 SerialPort[] ports = SerialPort.getCommPorts();
		Scanner scan = new Scanner(System.in);
		for(int i = 0; i < ports.length; i++) {
			System.out.println("[" + i + "]" + " -> " + ports[i].getDescriptivePortName());
		}
		System.out.println("");
		System.out.println("Please select an index from above list to create config.properties file:");

		String s = scan.nextLine();
		System.out.println("Selected value is: " + s);
		// Input that is not a number throws NumberFormatException, and an index outside
		// 0..ports.length-1 throws at the next line, so no file is written.
		int index = Integer.parseInt(s);
		System.out.println(index);
		createPropertiesFile(ports[index].getDescriptivePortName());
		
		
		return ports[index];
	}
	
	public static void createPropertiesFile(String data) {
		
		Writer writer = null;

		try {
		 
		    // FileOutputStream truncates the file, so it holds only this name, with no key or line
		    // break.
		    writer = new BufferedWriter(new OutputStreamWriter(
		          new FileOutputStream("config.properties"), "utf-8"));
		    writer.write(data);
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
		   try {writer.close();
		   System.out.println("");
		   System.out.println("config.properties files updated succesfully with value: " +data);} catch (Exception ex) {}
		}
	}
	
	public static String readConfigFile() {
		System.out.println("reading config.properties file ....");
		String fileName = "config.properties";
		// Reset so a file with only '#' lines returns an empty string; the lambda stores into this
		// static field because it cannot assign a local.
		data = "";
 
		 
		try (Stream<String> stream = Files.lines(Paths.get(fileName))) {

			// the last line without a '#' wins
			stream.forEach(p -> {
				if(!(p.contains("#"))) {
					data = p;
				}
			});

		} catch (IOException e) {
			e.printStackTrace();
		}
		return data;
	}
}
