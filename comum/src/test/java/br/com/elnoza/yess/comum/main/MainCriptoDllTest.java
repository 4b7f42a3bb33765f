/*
 * Tests MainCriptoDll: main takes the two library paths and prints the result and password, and
 * execCommand returns the first line of a shell command's output.
 */
package br.com.elnoza.yess.comum.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class MainCriptoDllTest {

	@Test
	void mainCriptoPelasBibliotecasInformadas() {
		PrintStream out = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		// Captures stdout to read what main prints; the finally restores it so a failure doesn't
		// silence later output.
		System.setOut(new PrintStream(saida));
		try {
			MainCriptoDll.main(new String[] { "../stubs/libCriptoPwd.so", "../stubs/libDesDllUra.so" });
		} finally {
			System.setOut(out);
		}
		// Accepts result [0] and 16 hex digits anywhere in the output; (?s) lets .* cross
		// newlines.
		assertTrue(saida.toString().matches("(?s).*result \\[0\\] senha\\[[0-9A-F]{16}\\].*"), saida.toString());
	}

	@Test
	void execCommandDevolveAPrimeiraLinha() {
		// cmd is stubs/cmd, on the PATH of the tests
		assertEquals("um", MainCriptoDll.execCommand("echo um; echo dois"));
	}

}
