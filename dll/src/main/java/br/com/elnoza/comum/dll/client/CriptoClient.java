/*
 * Gets a CriptoModel for a value from the RMI name "CriptoServer", trying configured registry
 * ports in order. When a port fails, it records an error result, launches a separate JVM serving
 * that port, waits for the name to be bound and retries there. The shared criptoModel field holds
 * the latest outcome, and a result of 0 ends the scan.
 */
package br.com.elnoza.comum.dll.client;

import br.com.elnoza.comum.dll.util.ResourceUtils;
import br.com.elnoza.yess.comum.model.CriptoModel;
import br.com.elnoza.yess.comum.rmi.Cripto;

import java.io.IOException;
import java.rmi.ConnectException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CriptoClient {

	private Logger logger = LogManager.getLogger(CriptoClient.class);
	private CriptoModel criptoModel = new CriptoModel();

	/**
	 * Both settings are read when the object is built; Integer.parseInt throws if a property is
	 * missing or not numeric.
	 */
	private int qtdPortRmi = ResourceUtils.getInstance().getQtdPortRmi();
	private int portRmi = ResourceUtils.getInstance().getPortRmi();
	private int maxPortRmi = 0;

	public CriptoModel cripto(String valor) {

		// The bound is inclusive: portRmi 1099 with qtdPortRmi 2 tries ports 1099, 1100 and 1101.
		maxPortRmi = portRmi + qtdPortRmi;

		for (int porta = portRmi; porta <= maxPortRmi; porta++) {
			try {
				Registry registry = LocateRegistry.getRegistry(porta);
				Cripto stub = (Cripto) registry.lookup("CriptoServer");
				criptoModel = stub.cripto(valor);
			} catch (RemoteException re) {
				logger.error(re);
				atualizaCriptoModel(1, null, re.getMessage());
				// Each handler records result 1 with the exception message, then relaunches a
				// server and retries on this same port.
				reconnecta(porta, valor);
			} catch (NotBoundException nbe) {
				logger.error(nbe);
				atualizaCriptoModel(1, null, nbe.getMessage());
				reconnecta(porta, valor);
			} catch (Exception ex) {
				logger.error(ex);
				atualizaCriptoModel(1, null, ex.getMessage());
				reconnecta(porta, valor);
			}
			// stop trying further ports once a call succeeded
			if (criptoModel.getResult() == 0) {
				// Going past the bound ends the loop after its porta++.
				porta = maxPortRmi + 1;
			}
		}

		return criptoModel;

	}

	// starts the RMI server on the given port and retries the call
	private void reconnecta(int porta, String valor) {

		String pathJre32 = ResourceUtils.getInstance().getPathJre();
		String pathJar = ResourceUtils.getInstance().getPathJar();
		String pathDllCriptoPwd = ResourceUtils.getInstance().getPathDllCriptoPwd();
		String pathDllDesDllUra = ResourceUtils.getInstance().getPathDllDesDllUra();

		String[] command = { pathJre32, "-jar", pathJar, String.valueOf(porta), pathDllCriptoPwd,
				pathDllDesDllUra };

		try {
			Process processo = Runtime.getRuntime().exec(command);
			Registry registry = LocateRegistry.getRegistry(porta);
			Cripto stub = null;
			// waits for the started server to bind its name: at most 5 seconds, and not past its exit
			for (int espera = 1; stub == null; espera++) {
				try {
					stub = (Cripto) registry.lookup("CriptoServer");
				} catch (ConnectException | NotBoundException e) {
					// waitFor returns true once the process exits, which ends the wait early;
					// otherwise the 50th failure rethrows after 49 waits of 100 ms.
					if (espera == 50 || processo.waitFor(100, TimeUnit.MILLISECONDS)) {
						throw e;
					}
				}
			}
			// A RemoteException here, including a rethrown ConnectException, is an IOException and
			// is handled below.
			criptoModel = stub.cripto(valor);
		} catch (NotBoundException nbe) {
			logger.error(nbe);
			atualizaCriptoModel(1, null, nbe.getMessage());
		} catch (IOException ioe) {
			logger.error(ioe);
			atualizaCriptoModel(1, null, ioe.getMessage());
		} catch (InterruptedException ie) {
			logger.error(ie);
			atualizaCriptoModel(1, null, ie.getMessage());
		}

	}

	/**
	 * Mutates whatever object criptoModel currently holds.
	 */
	private void atualizaCriptoModel(int result, String senha, String message) {
		criptoModel.setResult(result);
		criptoModel.setSenha(senha);
		criptoModel.setMessage(message);
	}

}
