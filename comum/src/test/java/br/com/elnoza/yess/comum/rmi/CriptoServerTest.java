/*
 * Tests CriptoServer.main: given a port and both library paths, it binds "CriptoServer" in a
 * registry on that port and serves cripto over RMI. Missing arguments leave no registry. Each test
 * uses its own port.
 */
package br.com.elnoza.yess.comum.rmi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.elnoza.yess.comum.model.CriptoModel;

import java.rmi.ConnectException;
import java.rmi.registry.LocateRegistry;

import org.junit.jupiter.api.Test;

class CriptoServerTest {

	@Test
	void mainServeCriptoPeloRegistro() throws Exception {
		CriptoServer.main(new String[] { "21099", "../stubs/libCriptoPwd.so", "../stubs/libDesDllUra.so" });

		// The lookup returns an RMI stub, so CriptoModel comes back serialized.
		Cripto stub = (Cripto) LocateRegistry.getRegistry(21099).lookup("CriptoServer");
		CriptoModel model = stub.cripto("1234");
		assertEquals(0, model.getResult());
		assertEquals(16, model.getSenha().length());
	}

	@Test
	void mainSemPortaOuSemBibliotecasNaoRegistra() {
		CriptoServer.main(new String[0]);
		CriptoServer.main(new String[] { "21098" });

		// Port 21098 came without libraries; a ConnectException shows nothing listens there.
		assertThrows(ConnectException.class, () -> LocateRegistry.getRegistry(21098).list());
	}

}
