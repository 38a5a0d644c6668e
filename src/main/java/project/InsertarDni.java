/*
 * The first window of the program asks for a DNI. On Aceptar or Enter it stores the DNI as
 * nombreUsuario, hides itself and builds a Principal that receives this window. Only that button
 * sets visualizador, and the tests poll it to know when the results window exists. Closing the
 * window ends the program with code 0.
 */
package project;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import solmeto.Principal;

import traduccion.Traducir;

public class InsertarDni extends JFrame {
    public ChequearRegistroDos chequearRegistro;
    public Frame1 application;
    public Principal visualizador;
    private JTextField campoDni=new JTextField(10);
    private JButton botonAceptar=new JButton();
    
    public InsertarDni(final Frame1 aplicacion) {
        application=aplicacion;
        setTitle(Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.InsertarDni","202612171501",AccederADatos.idioma));
        getContentPane().setLayout(new FlowLayout());
        getContentPane().add(new JLabel(Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.InsertarDni","202612171502",AccederADatos.idioma)));
        getContentPane().add(campoDni);
        botonAceptar.setText(Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.InsertarDni","202612171503",AccederADatos.idioma));
        getContentPane().add(botonAceptar);
        // Pressing Enter in the text field presses Aceptar.
        getRootPane().setDefaultButton(botonAceptar);
        botonAceptar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Surrounding spaces are dropped, so " 12345678Z " is stored as 12345678Z.
                AccederADatos.nombreUsuario=campoDni.getText().trim();
                ocultar();
                // Runs on the event thread. The tests use the field insertarDni of this Principal
                // to get back to this window.
                visualizador=new Principal(InsertarDni.this);
            }
        });
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                AccederADatos.salir(0);
            }
        });
        pack();
        setLocationRelativeTo(null);
        // Set before the window is shown, so error messages raised from here on are centred on it.
        AccederADatos.frameActivo=this;
        setVisible(true);
    }
    
    public void ocultar() {
        this.setVisible(false);
    }
}
