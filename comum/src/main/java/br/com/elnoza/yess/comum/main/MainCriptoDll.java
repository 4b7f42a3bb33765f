/*
 * Command-line harness that sets the two DLL paths from its arguments or from fixed defaults. It
 * then builds a random four-character value and encrypts it locally through CriptoPwd, without
 * going through RMI. Finally it logs and prints the result code, the encrypted value and the
 * message.
 */
package br.com.elnoza.yess.comum.main;

import br.com.elnoza.yess.comum.model.CriptoModel;
import br.com.elnoza.yess.comum.rmi.CriptoServer;
import br.com.elnoza.yess.comum.util.CriptoPwd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MainCriptoDll {

	private Logger logger = LogManager.getLogger(CriptoPwd.class);
	
	public static void main(String[] args) {
		// The paths must be assigned before cripto runs, because CriptoPwdNative reads them when
		// it first loads the libraries.
		CriptoServer.PATH_CRIPTO_DLL = args.length < 1 ? "C:/caic/CriptoPwd/CriptoPwd.dll" : args[0];
		CriptoServer.PATH_DES_DLL = args.length < 2 ? "C:/caic/CriptoPwd/DesDllUra.dll" : args[1];
		
		MainCriptoDll main = new MainCriptoDll();
		main.cripto();

	}
	
	public static String execCommand(String commandLine) {
		
		String lineOut = null;

		try {
			ProcessBuilder builder = new ProcessBuilder("cmd", "/c", commandLine);
			builder.redirectErrorStream(true);
			Process p = builder.start();
			
		    BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
			
		    lineOut = input.readLine();
		    input.close();
		    
		    p.waitFor();
		    
		} catch (IOException e) {

			e.printStackTrace();

		} catch (InterruptedException e) {

			e.printStackTrace();

		}

		return lineOut;
	}
	
	private void cripto(){
		
		String valor = getSenhaAleatoria();
		CriptoPwd criptoPwd = new CriptoPwd();
		
		CriptoModel model = criptoPwd.cripto(valor);
		// A model from an early validation failure has a null senha, which prints as null.
		String log = String.format("result [%d] senha[%s] message[%s]", 
				model.getResult(), model.getSenha(), model.getMessage());
		
		logger.info(log);
		System.out.println(log);
	}
	
	private String getSenhaAleatoria(){
		Random gerador = new Random();
		// Gives a number from 0 to 9998, so the string has one to four digits.
		int nextInt = gerador.nextInt(9999);
		String senha = String.valueOf(nextInt);
		// Short values are padded on the right with zeros, so 42 becomes 4200. The result always
		// has four digits and passes the check in CriptoPwd.
		while(senha.length() < 4){
			senha = senha + "0";
		}
		
		System.out.println(String.format("valor [%s] ", senha));
		return senha;
	}
	
}
