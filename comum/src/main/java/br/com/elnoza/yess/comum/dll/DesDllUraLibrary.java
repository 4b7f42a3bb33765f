/*
 * JNA binds encode_des to the native function of that name.
 */
package br.com.elnoza.yess.comum.dll;

import com.sun.jna.Library;

public interface DesDllUraLibrary extends Library {

	public String encode_des(String valor);
}
