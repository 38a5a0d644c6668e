package project;

import java.util.Properties;

import javax.swing.JFrame;

public class AccederADatos {
    // Configuración leída una sola vez de project/configuracion.properties
    static Properties configuracion=new Properties();
    static {
        try {
            configuracion.load(AccederADatos.class.getResourceAsStream("configuracion.properties"));
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    public static String idioma=leer("h.idioma");
    public static String nombreUsuario;
    // Fecha del examen del IVAP que se abre, como dd/mm/aaaa
    public static String fechaRepeatIVAP;
    public static JFrame frameActivo;
    
    public static String leer(final String clave) {
        return configuracion.getProperty(clave);
    }
    
    public static void salir(final int codigo) {
        System.exit(codigo);
    }
}
