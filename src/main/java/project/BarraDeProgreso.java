/*
 * Keeps a single indeterminate progress bar that Cargando displays, and sets the bar's caption
 * from the translation table in the configured language.
 */
package project;

import javax.swing.JProgressBar;

import traduccion.Traducir;

public class BarraDeProgreso extends JProgressBar {
    // La única barra, que se muestra dentro de Cargando
    static BarraDeProgreso barra=new BarraDeProgreso();
    
    private BarraDeProgreso() {
        setIndeterminate(true);
        setStringPainted(true);
    }
    
    public static void escribirTextoInicial() {
        barra.setString(Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.BarraDeProgreso","202612171506",AccederADatos.idioma));
    }
}
