/*
 * Loads the launch and port settings once, as a lazily created singleton, from an absolute file
 * path or, failing that, a classpath resource. The path getters return raw strings, and the two
 * port getters parse their values as ints. Any failure to find, read or close a source becomes a
 * RuntimeException, which propagates out of the first getInstance call.
 */
package br.com.elnoza.comum.dll.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ResourceUtils {

	private static final String CAMINHO_ARQUIVO_INTERNO = "/resources/dll/application.properties";
	private static final String CAMINHO_ARQUIVO_EXTERNO = "/suportedbdc_config/contactcenter/yess_comum_dll_client/application.properties";

	private static final String QTD_PORT_RMI = "yess.qtd.port.rmi";
	private static final String PORT_RMI = "yess.port.rmi";
	private static final String PATH_JRE_32_BITS = "yess.path.jre";
	private static final String PATH_DLL_CRIPTOPWD = "yess.path.dll.criptopwd";
	private static final String PATH_DLL_DESDLLURA = "yess.path.dll.desdllura";
	private static final String PATH_JAR = "yess.path.jar";

	private static ResourceUtils instance = null;

	private Properties properties = null;

	private ResourceUtils() {
		loadProperties();
	}

	// reads the external file first, falling back to the classpath resource
	private void loadProperties() {
		InputStream stream = null;
		FileInputStream file = null;
		properties = new Properties();
		try {
			// Any IOException here, whether a missing file or a read error partway through,
			// switches to the classpath resource, which is loaded into the same Properties.
			file = new FileInputStream(CAMINHO_ARQUIVO_EXTERNO);
			properties.load(file);
		} catch (IOException e) {
			try {
				ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
				stream = classLoader.getResourceAsStream(CAMINHO_ARQUIVO_INTERNO);
				if (stream == null) {
					// Class.getResourceAsStream treats the leading slash as a path from the
					// classpath root.
					stream = ResourceUtils.class.getResourceAsStream(CAMINHO_ARQUIVO_INTERNO);
					if (stream == null) {
						throw new RuntimeException(
								"N\ufffdo foi poss\ufffdvel encontrar o recurso no caminho: " + CAMINHO_ARQUIVO_EXTERNO
										+ " e no caminho: " + CAMINHO_ARQUIVO_INTERNO);
					}
				}
				properties.load(stream);
			} catch (IOException ex) {
				throw new RuntimeException("Erro ao carregar o recurso: " + CAMINHO_ARQUIVO_INTERNO);
			} finally {
				if (stream != null) {
					safeClose(stream, CAMINHO_ARQUIVO_INTERNO);
				}
			}
		} finally {
			// Closes the external file even when its load failed after it was opened.
			if (file != null) {
				safeClose(file, CAMINHO_ARQUIVO_EXTERNO);
			}
		}
	}

	public static void safeClose(InputStream fis, String caminhoArquivo) {
		try {
			fis.close();
		} catch (IOException e) {
			throw new RuntimeException("Erro ao fechar o recurso no caminho: " + caminhoArquivo);
		}
	}

	/**
	 * The instance is created on the first call and then reused, so the settings are read only
	 * once.
	 */
	public static ResourceUtils getInstance() {
		if (instance == null) {
			instance = new ResourceUtils();
		}
		return instance;
	}

	public int getQtdPortRmi() {
		// Integer.parseInt throws NumberFormatException when the key is absent (null) or not a
		// number.
		return Integer.parseInt(getProperty(QTD_PORT_RMI));
	}

	public int getPortRmi() {
		return Integer.parseInt(getProperty(PORT_RMI));
	}

	public String getPathJre() {
		return getProperty(PATH_JRE_32_BITS);
	}

	public String getPathJar() {
		return getProperty(PATH_JAR);
	}

	public String getPathDllCriptoPwd() {
		return getProperty(PATH_DLL_CRIPTOPWD);
	}

	public String getPathDllDesDllUra() {
		return getProperty(PATH_DLL_DESDLLURA);
	}

	private String getProperty(String property) {
		// Returns null for a missing key, and the path getters pass that null on.
		return this.properties.getProperty(property);
	}

}
