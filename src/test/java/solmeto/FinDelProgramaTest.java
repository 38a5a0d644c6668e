/*
 * Covers the paths that end the program through System.exit. Each one runs Usuario in its own
 * process through Programa.ejecutar, and the number in brackets is the exit code.
 */
package solmeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FinDelProgramaTest {

    @Test
    public void sinServidorOSinExamenesAvisaYTermina() throws Exception {
        // With no server the first request fails, so the program shows its message and exits with
        // 1.
        Programa.pararServidor();
        assertEquals("No se ha podido conectar con el servidor de exámenes.\n[1]",Programa.ejecutar("12345678Z"));
        Programa.arrancarServidor();
        String salida=Programa.ejecutar("00000000T");
        assertTrue(salida,salida.endsWith("\nNo hay exámenes de ese DNI.\n[1]"));
    }

    @Test
    public void cerrarLaVentanaDelDniOLaDeResultadosTermina() throws Exception {
        assertEquals("[0]",Programa.ejecutar());
        Programa.arrancarServidor();
        // A DNI with exams opens the results window, and closing that window ends the program with
        // 0.
        String salida=Programa.ejecutar("12345678Z","cerrar");
        assertTrue(salida,salida.endsWith("\n[0]"));
    }

    @Test
    public void unaCuentaQueElServidorNoConoceDaSuMensajeYTermina() throws Exception {
        Programa.arrancarServidor();
        // Exam 5 can be pressed, but the server does not accept its account.
        String salida=Programa.ejecutar("12345678Z","5");
        assertTrue(salida,salida.endsWith("\nNo se ha podido validar la cuenta del examen.\n[1]"));
    }
}
