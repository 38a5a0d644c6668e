/*
 * Checks the results window for DNI 12345678Z: six exam buttons in date order, their labels and
 * bars, which buttons are greyed or disabled, and the title, icons and texts that come from the
 * translations. The program is started once for the whole class, and every test reads the same
 * window.
 */
package solmeto;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

public class PrincipalTest {
    private static Principal resultados;
    private static List<BotonVisualizador> examenes;

    @BeforeClass
    public static void entrar() throws Exception {
        Programa.arrancarServidor();
        resultados=Programa.resultados("12345678Z");
        examenes=Programa.buscar(resultados,BotonVisualizador.class);
    }

    @Test
    public void muestraLosExamenesDelDniDelMasAntiguoAlMasReciente() {
        // Each exam adds three non-empty labels (module, date and state), so the dates are at
        // positions 1, 4, 7, 10, 13 and 16.
        List<String> textos=Programa.textos(resultados.getContentPane());
        assertEquals(6,examenes.size());
        assertEquals(Arrays.asList("2025-11-20","2026-01-15","2026-02-10","2026-03-02","2026-04-01","2026-05-05"),
                Arrays.asList(textos.get(1),textos.get(4),textos.get(7),textos.get(10),textos.get(13),textos.get(16)));
    }

    @Test
    public void cadaExamenTieneTresBarrasConSuPorcentajeYSuColor() throws Exception {
        // A bar whose sampled pixel is neither green nor red is reported as -, as the N3 bar of
        // the first exam is expected to be.
        assertEquals(Arrays.asList("N1: 71.43% V","N2: 42.86% V","N3: 0.00% -"),Programa.barras(examenes.get(0)));
        assertEquals(Arrays.asList("N1: 80.00% V","N2: 60.00% V","N3: 50.00% V"),Programa.barras(examenes.get(3)));
        assertEquals(Arrays.asList("N1: 30.00% R","N2: 20.00% R","N3: 10.00% R"),Programa.barras(examenes.get(5)));
    }

    @Test
    public void debajoDeCadaExamenVanSuModuloSuFechaYSuEstado() {
        assertEquals(Arrays.asList("Ofimática","2025-11-20","No aprobado","Internet","2026-01-15","Aprobado"),Programa.textos(resultados.getContentPane()).subList(0,6));
    }

    @Test
    public void otraVersionODosIntentosVanEnGrisYAciertosEnUnNivelSinPreguntasNoSePuedenPulsar() {
        for (int i=0; i<examenes.size(); i++) {
            // Only exams 1 and 2 must be opaque light grey with the other tooltip, and only exam 4
            // must be disabled.
            boolean gris=(i==1 || i==2);
            assertEquals(gris,examenes.get(i).isOpaque() && examenes.get(i).getBackground().equals(Color.lightGray));
            assertEquals(gris ? "Examen de otra versión o con más de un intento" : "Pulse para ver el examen",examenes.get(i).getToolTipText());
            assertEquals(i!=4,examenes.get(i).isEnabled());
        }
    }

    @Test
    public void tituloTextosIconoYFondoSalenDeLaTablaDeTraducciones() throws Exception {
        assertEquals("Resultados de los exámenes",resultados.getTitle());
        assertEquals(16,resultados.getIconImage().getWidth(null));
        assertEquals(610,((ImageIcon) ((JLabel) resultados.getContentPane().getComponent(0)).getIcon()).getIconWidth());
        assertEquals("Consulta de exámenes",resultados.insertarDni.getTitle());
        assertEquals("Aceptar",Programa.buscar(resultados.insertarDni,JButton.class).get(0).getText());
    }
}
