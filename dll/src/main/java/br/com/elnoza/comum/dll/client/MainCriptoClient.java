/*
 * Times repeated calls to CriptoClient on random four-digit strings, printing and logging each
 * result and its duration. It then prints a summary of runs, errors, total time, average time and
 * longest time in milliseconds. Each run builds a new client, and any nonzero result counts as an
 * error.
 */
package br.com.elnoza.comum.dll.client;

import br.com.elnoza.yess.comum.model.CriptoModel;

import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MainCriptoClient {

	private static Logger logger = LogManager.getLogger(MainCriptoClient.class);

	public static void main(String[] args) {

		long maiorTempo = 0;
		int erros = 0;
		int qtde = 10;

		// Only the second argument sets the count, and only when it is all digits; too many digits
		// make parseInt throw.
		if (args.length > 1) {
			if (args[1].matches("^\\d+$")) {
				qtde = Integer.parseInt(args[1]);
			}
		}

		long inicial = System.currentTimeMillis();
		for (int i = 0; i < qtde; i++) {

			long init = System.currentTimeMillis();

			String valor = getSenhaAleatoria();

			CriptoClient client = new CriptoClient();
			CriptoModel cripto = client.cripto(valor);

			long end = System.currentTimeMillis();

			long total = (end - init);

			// Tracks the slowest single call, failed ones included.
			maiorTempo = (total > maiorTempo ? total : maiorTempo);

			System.out.println("**************************************");
			System.out.println(String.format("valor [%s] ", valor));
			System.out.println("result: " + cripto.getResult());
			System.out.println("senha: " + cripto.getSenha());
			System.out.println("message: " + cripto.getMessage());
			System.out.println(total + " milissegundos");
			System.out.println();

			logger.info(String.format("result [%d] senha [%s] message [%s]", cripto.getResult(), cripto.getSenha(),
					cripto.getMessage()));
			logger.info(total + " milisegundos");

			if (cripto.getResult() != 0) {
				erros++;
			}

		}
		long fim = System.currentTimeMillis();

		// The average uses integer division: 1050 ms over 10 runs gives 105.
		long totalGeral = (fim - inicial);
		// An argument of 0 skips the loop, and the average is then 0.
		long tempoMedio = (qtde > 0 ? totalGeral / qtde : 0);

		System.out.println(String.format("Qtde Execu\ufffd\ufffdes [%d] Qtde Erros [%d]", qtde, erros));
		System.out.println(String.format("Total Geral [%d] milisegundos", totalGeral));
		System.out.println(String.format("Tempo M\ufffddio [%d] milisegundos", tempoMedio));
		System.out.println(String.format("Maior Tempo [%d] milisegundos", maiorTempo));

	}

	private static String getSenhaAleatoria() {
		Random gerador = new Random();
		int nextInt = gerador.nextInt(9999);
		String senha = String.valueOf(nextInt);
		// Padding goes on the right, so 42 becomes "4200" and 0 becomes "0000"; nextInt gives 0 to
		// 9998, so "9999" never occurs.
		while (senha.length() < 4) {
			senha = senha + "0";
		}
		return senha;
	}

}
