/*
 * Stand-in for the Windows DLL CriptoPwd.dll, which can't be had on Linux.
 * Cripto4 writes the 16 characters of encode_des(valor) into buffer and returns 0, or returns 1
 * when valor is not 4 characters. encode_des comes from the DesDllUra library, loaded before this one.
 */
#include <string.h>

const char *encode_des(const char *valor);

int Cripto4(const char *valor, char *buffer) {
	if (valor == NULL || strlen(valor) != 4) {
		return 1;
	}
	memcpy(buffer, encode_des(valor), 16);
	return 0;
}
