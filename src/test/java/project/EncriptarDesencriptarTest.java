/*
 * Checks three things: switching h.encriptar changes what encriptar returns, both settings
 * round-trip, and the results window lists the same exams either way.
 */
package project;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import solmeto.Programa;

public class EncriptarDesencriptarTest {

    @Test
    public void conEncriptarTrueViajaCifradoConFalseEnClaroYSeVenLosMismosExamenes() throws Exception {
        Programa.arrancarServidor();
        List<List<String>> vistos=new ArrayList<>();
        // Termina con el valor del fichero de configuración, true
        for (String encriptar : new String[] {"false","true"}) {
            // Writes the shared Properties directly. encriptar and desencriptar read it on each
            // call, and the program started afterwards uses the new value.
            AccederADatos.configuracion.setProperty("h.encriptar",encriptar);
            assertEquals(encriptar.equals("false"),EncriptarDesencriptar.encriptar("12345678Z").equals("12345678Z"));
            assertEquals("<exam modulo=\"ofimática\"/>",EncriptarDesencriptar.desencriptar(EncriptarDesencriptar.encriptar("<exam modulo=\"ofimática\"/>")));
            vistos.add(Programa.textos(Programa.resultados("12345678Z").getContentPane()));
        }
        // Six exams with three labels each (module, date and state) give 18 texts.
        assertEquals(18,vistos.get(0).size());
        assertEquals(vistos.get(0),vistos.get(1));
    }
}
