/*
 * Button that stands for one exam record. When pressed, it passes that exam's credentials to a new
 * ChequearRegistroDos so the exam can be viewed. The constructor greys the button and changes its
 * tooltip when the record's version differs from the configured one or its intentos value exceeds
 * 1. The click handler checks version and attempts again before acting, and otherwise shows a
 * translated error through MensajeDeError.
 */
package solmeto;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPasswordField;
import javax.swing.UIManager;

import org.w3c.dom.Element;

import project.AccederADatos;
import project.BarraDeProgreso;
import project.Cargando;
import project.ChequearRegistroDos;
import project.InsertarDni;
import project.MensajeDeError;

import traduccion.Traducir;

public class BotonVisualizador extends JButton{
    private Element examen;
    private InsertarDni insertarDni;
    
    public static void main(String[] args) {
    }
    
    public BotonVisualizador(final Element examen,final InsertarDni entradaDni) {
        this.examen=examen;
        this.insertarDni=entradaDni;
        BarraDeProgreso.escribirTextoInicial();
        this.setToolTipText(Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.PanelConBarraDeDesplazamiento","200411161634",AccederADatos.idioma));
        this.setOpaque(false);
        // The versions are compared here as integers but as case-insensitive text in the click
        // handler, so "7" and "07" pass this check and fail that one.
        if ((Integer.parseInt(examen.getAttribute("version"))!=Integer.parseInt(AccederADatos.leer("h.version"))) || (Integer.parseInt(examen.getAttribute("intentos"))>1)) {
            this.setOpaque(true);
            this.setBackground(Color.lightGray);
            this.setToolTipText(Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.PanelConBarraDeDesplazamiento","200411161635",AccederADatos.idioma));
        }
        this.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                MensajeDeError mensaje;
                try {
                    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
                if ((AccederADatos.leer("h.version").compareToIgnoreCase(examen.getAttribute("version"))==0)) {
                    // More than one attempt is accepted only when h.administrador holds that fixed
                    // value.
                    if ((Integer.parseInt(examen.getAttribute("intentos"))<=1) || (AccederADatos.leer("h.administrador").compareToIgnoreCase("600123456")==0)) {
                        insertarDni.ocultar();
                        // Only the db values "kz" and "ivap" create a registration check; any
                        // other value still hides the DNI entry and visualizador and calls
                        // Cargando.cambiarIdioma.
                        if (examen.getAttribute("db").compareToIgnoreCase("kz")==0) {
                            insertarDni.chequearRegistro=new ChequearRegistroDos(false,examen.getAttribute("username"),new JPasswordField(examen.getAttribute("password")),insertarDni.application);
                        } else if (examen.getAttribute("db").compareToIgnoreCase("ivap")==0) {
                            // Expects fecha in YYYY-MM-DD form and rebuilds it as DD/MM/YYYY from
                            // the characters at index 8 onward, then 5 to 6, then 0 to 3.
                            AccederADatos.fechaRepeatIVAP= new StringBuffer().append(examen.getAttribute("fecha").substring(8)).append("/").append(examen.getAttribute("fecha").substring(5,7)).append("/").append(examen.getAttribute("fecha").substring(0,4)).toString(); 
                            // For this source, the logged-in user name serves as both user and
                            // password.
                            insertarDni.chequearRegistro=new ChequearRegistroDos(false,AccederADatos.nombreUsuario,new JPasswordField(AccederADatos.nombreUsuario),insertarDni.application);
                        }
                        insertarDni.visualizador.ocultar();
                        Cargando.cambiarIdioma();
                    } else {
                        mensaje=new MensajeDeError();
                        mensaje.mensaje(false,Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.BotonVisualizador","200411181325",AccederADatos.idioma));
                        mensaje=null;
                    }
                } else {
                    // Prints the configured version and the exam's version before reporting the
                    // mismatch.
                    System.out.println(new StringBuffer().append(AccederADatos.leer("h.version")).append(" - ").append(examen.getAttribute("version")).toString());
                    mensaje=new MensajeDeError();
                    mensaje.mensaje(false,Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.BotonVisualizador","200411181314",AccederADatos.idioma));
                    mensaje=null;
                }
            }
        });
    }
}
