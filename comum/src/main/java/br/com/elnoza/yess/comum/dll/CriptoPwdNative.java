/*
 * Loads the two native libraries through JNA on the first getInstance call and forwards Cripto4 to
 * the loaded cryptographic library, logging each result code. The library paths come from the
 * static fields of CriptoServer, so those fields must be set before the first getInstance call.
 */
package br.com.elnoza.yess.comum.dll;

import br.com.elnoza.yess.comum.exception.CriptoPwdException;
import br.com.elnoza.yess.comum.rmi.CriptoServer;

import com.sun.jna.Native;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CriptoPwdNative implements CriptoPwdLibrary {

	private Logger logger = LogManager.getLogger(CriptoPwdNative.class);
	
	private CriptoPwdLibrary functionsNative;
	
	private static CriptoPwdNative instance = null; 
	
	private CriptoPwdNative(){
		// The returned proxy is discarded; only the cripto library proxy is used afterwards.
		Native.loadLibrary(CriptoServer.PATH_DES_DLL, DesDllUraLibrary.class);
		functionsNative = Native.loadLibrary(
				CriptoServer.PATH_CRIPTO_DLL, CriptoPwdLibrary.class);
		
		logger.info("Carregou DLLs");
	}
	
	public static CriptoPwdNative getInstance() throws CriptoPwdException {
		if (instance == null) {
			try {
				instance = new CriptoPwdNative();
			} catch (UnsatisfiedLinkError e) {
				// A missing or unloadable library becomes a checked exception, and instance stays
				// null, so a later call tries the load again.
				throw new CriptoPwdException(e.getMessage());
			}
		}

		return instance;
	}
	
	
	@Override
	public int Cripto4(String valor, byte[] buffer) {
		try {
			int result = functionsNative.Cripto4(valor, buffer);
			logger.info(String.format("Result: [%d]", result));
			return result;
			
		}catch (Throwable e) {
			logger.error(e);
			// Any failure in the native call, errors included, is reported as result 1, which
			// callers treat as a failure code.
			return 1;
		}
		
		
	}

}
