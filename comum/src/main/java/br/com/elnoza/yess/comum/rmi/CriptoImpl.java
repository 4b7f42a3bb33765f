/*
 * RMI server object that hands each call to a new CriptoPwd instance.
 */
package br.com.elnoza.yess.comum.rmi;

import br.com.elnoza.yess.comum.model.CriptoModel;
import br.com.elnoza.yess.comum.util.CriptoPwd;

public class CriptoImpl implements Cripto {

	@Override
	public CriptoModel cripto(String valor) {
		return (new CriptoPwd()).cripto(valor);
	}

}
