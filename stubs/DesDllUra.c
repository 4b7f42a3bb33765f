/*
 * Stand-in for the Windows DLL DesDllUra.dll, which can't be had on Linux.
 * encode_des DES-encrypts the value (one 8-byte block, zero-padded, ECB, the fixed key below)
 * and returns it as 16 upper-case hex characters.
 */
#include <stdio.h>
#include <string.h>
#include <openssl/des.h>

static const_DES_cblock chave = { 's', 't', 'u', 'b', 'k', 'e', 'y', '1' };

const char *encode_des(const char *valor) {
	static __thread char saida[17];
	DES_cblock bloco = { 0 }, cifrado;
	DES_key_schedule schedule;
	int i;

	strncpy((char *) bloco, valor, sizeof(bloco));
	DES_set_key_unchecked(&chave, &schedule);
	DES_ecb_encrypt(&bloco, &cifrado, &schedule, DES_ENCRYPT);
	for (i = 0; i < 8; i++) {
		sprintf(saida + 2 * i, "%02X", cifrado[i]);
	}
	return saida;
}
