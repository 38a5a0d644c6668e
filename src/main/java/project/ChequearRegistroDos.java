/*
 * Validates an exam account with the server's checkuser.jsp and, if the server accepts it,
 * retitles and shows the application frame. The constructor shows Cargando at once and runs the
 * request on a new thread so the Swing event thread stays free. It then returns to the event
 * thread with invokeLater, closes Cargando, and either opens the frame or shows a message that
 * ends the program with code 1. The field registrado carries the answer from one thread to the
 * other.
 */
package project;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import traduccion.Traducir;

public class ChequearRegistroDos {
    private Cargando cargando=new Cargando();
    private boolean registrado=false;
    
    // Comprueba con el servidor de exámenes que la cuenta está registrada y abre la aplicación con ella; todos los llamadores pasan false en el primer argumento
    public ChequearRegistroDos(final boolean opcion,final String usuario,final JPasswordField password,final Frame1 application) {
        cargando.setVisible(true);
        new Thread() {
            public void run() {
                try {
                    // The address is h.proxyAddress with checkuser.jsp appended directly, so that
                    // value must end in a slash.
                    HttpURLConnection connection=(HttpURLConnection)new URL(new StringBuffer().append(AccederADatos.leer("h.proxyAddress")).append("checkuser.jsp").toString()).openConnection();
                    // This flag is sent in clear so the server knows whether to decode the other
                    // headers and encode its reply.
                    connection.setRequestProperty("encriptar",AccederADatos.leer("h.encriptar"));
                    connection.setRequestProperty("usuario",EncriptarDesencriptar.encriptar(usuario));
                    connection.setRequestProperty("password",EncriptarDesencriptar.encriptar(new String(password.getPassword())));
                    // The reply is decrypted, trimmed and parsed. Any text other than true,
                    // ignoring case, gives false. Any exception in this block leaves registrado
                    // false, so a failed connection ends the same way as an unregistered account.
                    registrado=Boolean.parseBoolean(EncriptarDesencriptar.desencriptar(EncriptarDesencriptar.getStringFromInputStream(connection.getInputStream())).trim());
                    connection.getInputStream().close();
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        cargando.dispose();
                        if (registrado) {
                            abrirAplicacion(usuario,application);
                        } else {
                            // Passing true makes MensajeDeError call AccederADatos.salir(1) once
                            // the dialog is closed.
                            new MensajeDeError().mensaje(true,Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.ChequearRegistroDos","202612171504",AccederADatos.idioma));
                        }
                    }
                });
            }
        }.start();
    }
    
    /**
     * Replaces the DNI typed earlier in nombreUsuario with the exam's account and makes the frame
     * the parent of later messages. If fechaRepeatIVAP is set to d, account 12345678Z gives the
     * title 12345678Z - d. If it is null, the title is the account alone.
     */
    private void abrirAplicacion(final String usuario,final Frame1 application) {
        AccederADatos.nombreUsuario=usuario;
        StringBuffer titulo=new StringBuffer().append(usuario);
        if (AccederADatos.fechaRepeatIVAP!=null) {
            titulo.append(" - ").append(AccederADatos.fechaRepeatIVAP);
        }
        application.setTitle(titulo.toString());
        AccederADatos.frameActivo=application;
        application.setVisible(true);
    }
}
