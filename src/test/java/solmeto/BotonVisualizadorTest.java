/*
 * Tests the exam buttons of the results window. A valid exam opens the application frame with the
 * right title and account, and each of the two kinds of greyed exam only shows a message. Each
 * test restarts the program in this JVM for DNI 12345678Z and reaches the application frame
 * through the InsertarDni it came from.
 */
package solmeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import org.junit.Before;
import org.junit.Test;

import project.AccederADatos;
import project.Cargando;
import project.InsertarDni;

public class BotonVisualizadorTest {
    private Principal resultados;
    private InsertarDni insertarDni;

    @Before
    public void entrar() throws Exception {
        Programa.arrancarServidor();
        // Como en un programa recién arrancado, que aún no ha abierto ningún examen
        AccederADatos.fechaRepeatIVAP=null;
        resultados=Programa.resultados("12345678Z");
        insertarDni=resultados.insertarDni;
    }

    /**
     * Presses button number examen in the order the buttons are found and waits for the frame. It
     * then checks the title, that the DNI and results windows are hidden, and that no Cargando is
     * still showing.
     */
    private void abrir(int examen,String titulo) throws Exception {
        Programa.pulsar(resultados,examen);
        Programa.esperar(() -> insertarDni.application.isShowing());
        assertEquals(titulo,insertarDni.application.getTitle());
        assertFalse(insertarDni.isShowing() || resultados.isShowing());
        for (Window ventana : Window.getWindows()) {
            assertFalse(ventana instanceof Cargando && ventana.isShowing());
        }
    }

    @Test
    public void unExamenKzAbreLaAplicacionConLaCuentaDelExamen() throws Exception {
        abrir(3,"alumno1");
        assertEquals("alumno1",AccederADatos.nombreUsuario);
    }

    @Test
    public void unExamenIvapAbreLaCuentaDelDniConLaFechaDelExamen() throws Exception {
        abrir(0,"12345678Z - 20/11/2025");
        assertEquals("12345678Z",AccederADatos.nombreUsuario);
    }

    @Test
    public void otraVersionODosIntentosSoloDanSuMensaje() throws Exception {
        // Exams 1 and 2 are the greyed ones. Each press shows its message and leaves the results
        // window open.
        Programa.pulsar(resultados,1);
        assertEquals("Este examen es de otra versión del programa y no se puede abrir.",Programa.mensaje());
        Programa.pulsar(resultados,2);
        assertEquals("Este examen se ha hecho más de una vez y no se puede abrir.",Programa.mensaje());
        assertTrue(resultados.isShowing());
        assertFalse(insertarDni.application.isShowing());
    }
}
