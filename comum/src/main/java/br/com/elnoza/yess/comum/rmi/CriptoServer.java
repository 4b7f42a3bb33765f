/*
 * Starts the RMI encryption service. It checks the port and both DLL paths from the arguments and
 * stores the paths in static fields that the native loader reads later. It then creates a registry
 * on that port and binds the exported service in it. If any check fails, it logs an error and
 * returns without starting.
 */
package br.com.elnoza.yess.comum.rmi;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CriptoServer {
	
	private static Logger logger = LogManager.getLogger(CriptoServer.class);
	public static String PATH_CRIPTO_DLL = null;
	public static String PATH_DES_DLL = null;
	
	public static void main(String[] args){
		
		String port = args.length < 1 ? null : args[0];
		// Only plain digit strings are accepted, so signed values are rejected here.
		if(port==null || !port.matches("^\\d+$")){
			logger.error(String.format("Porta [%s] inv\ufffdlida ou n\ufffdo informada!", port));
			return;
		}
		
		PATH_CRIPTO_DLL = args.length < 2 ? null : args[1];
		PATH_DES_DLL = args.length < 3 ? null : args[2];
		
		if(PATH_CRIPTO_DLL==null || PATH_DES_DLL==null){
			logger.error("Path das DLLs n\ufffdo informada!");
			return;
		}
		
		logger.info(String.format("port[%s] criptoPwd[%s] desDll[%s]", port, PATH_CRIPTO_DLL, PATH_DES_DLL));
		registry(port);
	}

	private static void registry(String port) {
		try {
			// A digit string too large for an int makes parseInt throw; the catch below only logs
			// it.
			Registry registry = LocateRegistry.createRegistry(Integer.parseInt(port));

			CriptoImpl obj = new CriptoImpl();
			// Port 0 exports the object on a port picked by the system; clients reach it through
			// the registry.
			Cripto stub = (Cripto) UnicastRemoteObject.exportObject(obj, 0);
			registry.bind("CriptoServer", stub);
			
			logger.info(String.format("Servidor iniciado na porta [%s]", port)); 
			
		} catch (Exception e) {
			logger.error(e);
		}
	}
	
	
	
}
