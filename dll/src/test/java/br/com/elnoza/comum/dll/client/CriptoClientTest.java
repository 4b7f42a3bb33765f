package br.com.elnoza.comum.dll.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.elnoza.yess.comum.model.CriptoModel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.rmi.registry.LocateRegistry;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

// the test settings (src/test/resources) name ports 21199 and 21200, and a server jar in a folder
// whose name holds a space
class CriptoClientTest {

	@AfterAll
	static void paraServidores() {
		ProcessHandle.current().descendants().forEach(ProcessHandle::destroy);
	}

	@Test
	void criptoIniciaOServidor() throws Exception {
		// with no server running, the first call starts one on the first port and the others use it
		Path jar = Files.createDirectories(Paths.get("target/servidor yess")).resolve("yess-comum.jar");
		Files.copy(Paths.get("../comum/target/yess-comum.jar"), jar, StandardCopyOption.REPLACE_EXISTING);
		PrintStream out = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(saida));
		try {
			MainCriptoClient.main(new String[] { "-", "3" });
		} finally {
			System.setOut(out);
		}
		assertTrue(saida.toString().contains("[3] Qtde Erros [0]"), saida.toString());
		LocateRegistry.getRegistry(21199).lookup("CriptoServer");
		ProcessHandle servidor = ProcessHandle.current().children().findFirst().get();
		servidor.destroy();
		servidor.onExit().join();

		// the first port holds a registry without "CriptoServer": the server started there can't
		// bind and ends, and the client goes on to the next port
		LocateRegistry.createRegistry(21199);
		CriptoModel model = new CriptoClient().cripto("1234");
		assertEquals(0, model.getResult());
		assertEquals(16, model.getSenha().length());
		assertEquals(1, ProcessHandle.current().children().count());
	}

}
