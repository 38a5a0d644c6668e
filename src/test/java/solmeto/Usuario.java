package solmeto;

import java.awt.Window;
import java.awt.event.WindowEvent;

import project.InsertarDni;

/**
 * Un alumno en otro proceso, para los caminos que terminan el programa. Sin argumentos cierra la ventana del DNI;
 * con un DNI lo escribe y acepta y, si se indica, cierra la ventana de resultados o pulsa el examen n.
 * Escribe el texto de cada mensaje que ve y lo cierra, hasta que el programa termina.
 */
public class Usuario {
    public static void main(String[] args) throws Exception {
        if (args.length==0) {
            Principal.main(args);
            cerrar(Programa.ventana(InsertarDni.class));
        } else {
            Programa.entrar(args[0]);
        }
        if (args.length>1) {
            Principal resultados=(Principal) Programa.ventana(Principal.class);
            if (args[1].equals("cerrar")) {
                cerrar(resultados);
            } else {
                Programa.pulsar(resultados,Integer.parseInt(args[1]));
            }
        }
        while (true) {
            System.out.println(Programa.mensaje());
        }
    }

    private static void cerrar(Window ventana) {
        ventana.dispatchEvent(new WindowEvent(ventana,WindowEvent.WINDOW_CLOSING));
    }
}
