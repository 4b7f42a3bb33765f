/*
 * JNA mapping of the native Cripto4 function, which writes its output into a caller-supplied byte
 * buffer.
 */
package br.com.elnoza.yess.comum.dll;

import com.sun.jna.Library;

public interface CriptoPwdLibrary extends Library {

	public int Cripto4(String valor, byte[] buffer);
}
