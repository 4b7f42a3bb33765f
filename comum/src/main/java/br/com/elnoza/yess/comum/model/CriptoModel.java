/*
 * Serializable result of a cripto call, so RMI can return it; the tests read result 0 as success
 * and 1 as failure.
 */
package br.com.elnoza.yess.comum.model;

import java.io.Serializable;

public class CriptoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private int result;
	/**
	 * Encoded password: 16 characters on success, null when the input is rejected.
	 */
	private String senha;
	private String message;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
