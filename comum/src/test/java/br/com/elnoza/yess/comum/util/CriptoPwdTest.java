/*
 * Tests CriptoPwd.cripto, which takes the library paths from CriptoServer's static fields and
 * returns a CriptoModel. A failed load gives result 1 with the path in the message. A good load
 * gives a 16-character password that depends only on the input. Blank or non-digit input gets
 * result 1 and a null password.
 */
package br.com.elnoza.yess.comum.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.elnoza.yess.comum.model.CriptoModel;
import br.com.elnoza.yess.comum.rmi.CriptoServer;

import org.junit.jupiter.api.Test;

class CriptoPwdTest {

	@Test
	void criptoPelasBibliotecas() {
		// the libraries load once per JVM: a failed load first, then the stand-ins
		CriptoServer.PATH_CRIPTO_DLL = "../stubs/naoExiste.so";
		CriptoServer.PATH_DES_DLL = "../stubs/naoExiste.so";
		CriptoModel falha = new CriptoPwd().cripto("1234");
		assertEquals(1, falha.getResult());
		assertTrue(falha.getMessage().contains("naoExiste.so"));

		CriptoServer.PATH_CRIPTO_DLL = "../stubs/libCriptoPwd.so";
		CriptoServer.PATH_DES_DLL = "../stubs/libDesDllUra.so";
		CriptoModel model = new CriptoPwd().cripto("1234");
		assertEquals(0, model.getResult());
		assertEquals(16, model.getSenha().length());
		// The message holds two U+FFFD replacement characters, so the expected text spells them
		// out.
		assertEquals("Fun\ufffd\ufffdo Cripto4 executada com sucesso", model.getMessage());
		// Same input gives the same password and different input a different one.
		assertEquals(model.getSenha(), new CriptoPwd().cripto("1234").getSenha());
		assertNotEquals(model.getSenha(), new CriptoPwd().cripto("5678").getSenha());
	}

	@Test
	void criptoRecusaValorVazioOuInvalido() {
		CriptoModel vazio = new CriptoPwd().cripto(" ");
		assertEquals(1, vazio.getResult());
		assertNull(vazio.getSenha());
		assertEquals("Valor informado \ufffd nulo", vazio.getMessage());

		// "12a4" holds a letter, so it is refused like the blank value but with its own message.
		CriptoModel invalido = new CriptoPwd().cripto("12a4");
		assertEquals(1, invalido.getResult());
		assertNull(invalido.getSenha());
		assertEquals("Valor informado inv\ufffdlido", invalido.getMessage());
	}

}
