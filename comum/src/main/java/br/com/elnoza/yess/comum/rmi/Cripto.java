/*
 * Remote RMI contract for encrypting a value into a CriptoModel result.
 */
package br.com.elnoza.yess.comum.rmi;

import br.com.elnoza.yess.comum.model.CriptoModel;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Cripto extends Remote {

	public CriptoModel cripto(String valor) throws RemoteException;
}
