package project;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * Ventana de la aplicación que abre la cuenta del examen; el módulo de exámenes que la llena
 * no forma parte de este programa.
 */
public class Frame1 extends JFrame {
    
    public Frame1() {
        setSize(new Dimension(800,600));
        setLocationRelativeTo(null);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                AccederADatos.salir(0);
            }
        });
    }
}
