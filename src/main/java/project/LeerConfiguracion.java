package project;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.ResourceBundle;

public class LeerConfiguracion {
    // Preguntas de cada tema (ET1 a ET7) en cada nivel (N1 a N3)
    public int ET1N1, ET1N2, ET1N3, ET2N1, ET2N2, ET2N3, ET3N1, ET3N2, ET3N3, ET4N1, ET4N2, ET4N3, ET5N1, ET5N2, ET5N3, ET6N1, ET6N2, ET6N3, ET7N1, ET7N2, ET7N3;
    // Porcentajes de corte de cada nivel
    public int PCN1, PCN2, PCN3, SCN1, SCN2, SCN3;
    public String NModulo;
    
    // Lee la configuración del módulo de project/modulos/<modulo>; todos los llamadores pasan false en el tercer argumento
    public LeerConfiguracion(final String idioma,final String modulo,final boolean opcion) {
        ResourceBundle configuracion=ResourceBundle.getBundle(new StringBuffer().append("project.modulos.").append(modulo).toString(),new Locale(idioma));
        NModulo=configuracion.getString("NModulo");
        Field[] campos=LeerConfiguracion.class.getFields();
        try {
            for (int i=0; i<campos.length; i++) {
                if (campos[i].getType()==int.class) {
                    campos[i].setInt(this,Integer.parseInt(configuracion.getString(campos[i].getName())));
                }
            }
        } catch(IllegalAccessException ex) {
            ex.printStackTrace();
        }
    }
}
