package project;

import javax.swing.JOptionPane;

import traduccion.Traducir;

public class MensajeDeError {
    
    // Muestra el texto sobre la ventana activa y, si se pide, termina el programa al cerrarlo
    public void mensaje(final boolean salir,final String texto) {
        JOptionPane.showMessageDialog(AccederADatos.frameActivo,texto,Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.MensajeDeError","202612171500",AccederADatos.idioma),JOptionPane.ERROR_MESSAGE);
        if (salir) {
            AccederADatos.salir(1);
        }
    }
}
