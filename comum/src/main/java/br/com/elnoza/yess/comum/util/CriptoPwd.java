/*
 * Checks the input value, runs the native Cripto4 on it and wraps the outcome in a CriptoModel.
 * The model starts with result 1, so every early return reports failure. Only a native result of 0
 * stores the encrypted text. A library load failure becomes the model's message instead of being
 * thrown on.
 */
package br.com.elnoza.yess.comum.util;

import br.com.elnoza.yess.comum.dll.CriptoPwdNative;
import br.com.elnoza.yess.comum.exception.CriptoPwdException;
import br.com.elnoza.yess.comum.model.CriptoModel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CriptoPwd {

	private Logger logger = LogManager.getLogger(CriptoPwd.class);
	
	
	public CriptoModel cripto(String valor){
		CriptoModel model = new CriptoModel();
		model.setResult(1);
		
		try{
			if(valor == null || "".equals(valor.trim())){
				model.setMessage("Valor informado \ufffd nulo");
				logger.warn("Valor informado \ufffd nulo");
				return model;
			}
			
			// Accepts exactly four ASCII digits, so 0123 passes while 123 and 12345 fail.
			boolean isValid = valor.matches("^\\d{4}+$");
			
			if(!isValid){
				model.setMessage("Valor informado inv\ufffdlido");
				logger.warn("Valor informado inv\ufffdlido");
				return model;
			}
			
			
			// Sixteen ASCII spaces form the output area that the native function writes into.
			byte[] buffer = new byte[]{32,32,32,32, 32,32,32,32, 32,32,32,32, 32,32,32,32};
			
			
			int result = CriptoPwdNative.getInstance().Cripto4(valor, buffer);
			// The buffer is decoded with the platform default charset before being cut to 16
			// characters.
			String senhaCripto = (new String(buffer)).substring(0, 16);
			
			
			model.setResult(result);
			if(model.getResult() == 0){
				model.setSenha(senhaCripto);
				model.setMessage("Fun\ufffd\ufffdo Cripto4 executada com sucesso");
			}else{
				model.setMessage("Erro ao executar fun\ufffd\ufffdo Cripto4");
			}
			
		}catch (CriptoPwdException e) {
			model.setMessage(e.getMessage());
			logger.error(e.getMessage());
		}
		
		return model;
	}

}
