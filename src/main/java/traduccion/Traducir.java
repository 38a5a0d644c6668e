package traduccion;

import java.util.Locale;
import java.util.ResourceBundle;

public class Traducir {
    
    // Devuelve el texto clase.id de la tabla traduccion/<proyecto> en el idioma pedido
    public static String getTraduccion(final String proyecto,final String clase,final String id,final String idioma) {
        ResourceBundle tabla=ResourceBundle.getBundle(new StringBuffer().append("traduccion.").append(proyecto).toString(),new Locale(idioma));
        return tabla.getString(new StringBuffer().append(clase).append(".").append(id).toString());
    }
}
