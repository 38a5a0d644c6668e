/*
 * A small undecorated window, centred on screen, that shows a translated caption above the shared
 * progress bar while a server check runs.
 */
package project;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JWindow;

import traduccion.Traducir;

public class Cargando extends JWindow {
    /**
     * Static and shared, like BarraDeProgreso.barra. A Swing component has only one parent, so
     * each new Cargando takes both components from any earlier one.
     */
    private static JLabel texto=new JLabel();
    
    public Cargando() {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(texto,BorderLayout.NORTH);
        getContentPane().add(BarraDeProgreso.barra,BorderLayout.SOUTH);
        cambiarIdioma();
        setSize(300,60);
        setLocationRelativeTo(null);
    }
    
    public static void cambiarIdioma() {
        texto.setText(Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.Cargando","202612171505",AccederADatos.idioma));
    }
}
