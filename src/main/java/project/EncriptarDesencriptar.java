/*
 * Encodes text exchanged with the exam server in a reversible way: the UTF-8 bytes are XORed with
 * CLAVE and then Base64 encoded, and decoding undoes both steps in reverse order. Both directions
 * reread h.encriptar on every call, so a change to that property takes effect immediately.
 */
package project;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class EncriptarDesencriptar {
    // Clave con la que se cambia cada byte del texto en UTF-8
    private static final byte CLAVE=0x2A;
    
    // Solo se cifra si h.encriptar es true; si no, el texto pasa tal cual
    public static String encriptar(final String texto) {
        if (!Boolean.parseBoolean(AccederADatos.leer("h.encriptar"))) {
            return texto;
        }
        return Base64.getEncoder().encodeToString(cambiarBytes(texto.getBytes(StandardCharsets.UTF_8)));
    }
    
    public static String desencriptar(final String texto) {
        if (!Boolean.parseBoolean(AccederADatos.leer("h.encriptar"))) {
            return texto;
        }
        // The trim removes surrounding whitespace such as a trailing newline, which the basic
        // Base64 decoder would reject.
        return new String(cambiarBytes(Base64.getDecoder().decode(texto.trim())),StandardCharsets.UTF_8);
    }
    
    /**
     * Changes the array in place and returns it. XOR with the same key twice restores each byte:
     * 0x31 becomes 0x1B, and 0x1B becomes 0x31 again.
     */
    private static byte[] cambiarBytes(final byte[] bytes) {
        for (int i=0; i<bytes.length; i++) {
            bytes[i]^=CLAVE;
        }
        return bytes;
    }
    
    /**
     * Reads until the end of the stream and leaves the stream open for the caller.
     */
    public static String getStringFromInputStream(final InputStream entrada) throws IOException {
        return new String(entrada.readAllBytes(),StandardCharsets.UTF_8);
    }
    
    public static InputStream getInputStreamFromString(final String texto) {
        return new ByteArrayInputStream(texto.getBytes(StandardCharsets.UTF_8));
    }
}
