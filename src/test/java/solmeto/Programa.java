/*
 * Test helpers shared by the solmeto tests. The server runs as a separate Java process started at
 * most once per JVM. The program under test runs in the same JVM through Principal.main; every
 * Swing action is posted to the event thread, and every check polls with esperar. Windows and
 * components are found by walking Window.getWindows and the component tree.
 */
package solmeto;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import project.AccederADatos;
import project.InsertarDni;

/** Lo que hace un usuario en las pruebas: arranca el servidor de stubs/ y el programa, escribe un DNI, pulsa y lee lo que ve. */
public class Programa {
    /**
     * Null until arrancarServidor starts the process, and null again after pararServidor, so a
     * later arrancarServidor starts a new one.
     */
    private static Process servidor;
    private static final String JAVA=new File(System.getProperty("java.home"),"bin/java").getPath();

    public static void arrancarServidor() throws Exception {
        if (servidor==null) {
            // Runs the server source with the main classes on the classpath so it can read
            // h.proxyAddress through AccederADatos. The relative paths assume the project root is
            // the working directory.
            servidor=new ProcessBuilder(JAVA,"-cp","target/classes","stubs/ServidorDeExamenes.java").inheritIO().start();
            // Kills the server when the test JVM exits, since nothing else stops it.
            Runtime.getRuntime().addShutdownHook(new Thread(servidor::destroy));
            URL direccion=new URL(AccederADatos.leer("h.proxyAddress"));
            // The server counts as ready once a TCP connection to the configured host and port
            // succeeds.
            esperar(() -> {
                try (Socket socket=new Socket(direccion.getHost(),direccion.getPort())) {
                    return true;
                } catch (Exception ex) {
                    return false;
                }
            });
        }
    }

    public static void pararServidor() throws Exception {
        if (servidor!=null) {
            servidor.destroy();
            // Waits for the process to end so the old server no longer answers before the next
            // test runs.
            servidor.waitFor();
            servidor=null;
        }
    }

    /**
     * Polls every 50 ms and fails after 400 unsuccessful checks, about 20 seconds. A condition
     * that is already true returns without sleeping.
     */
    public static void esperar(BooleanSupplier condicion) throws Exception {
        for (int i=0; !condicion.getAsBoolean(); i++) {
            assertTrue("tiempo de espera agotado",i<400);
            Thread.sleep(50);
        }
    }

    public static Window ventana(Class clase) throws Exception {
        // A one-element array, because the lambda cannot assign to a local variable. If several
        // showing windows match, the last one in Window.getWindows wins.
        Window[] encontrada=new Window[1];
        esperar(() -> {
            for (Window ventana : Window.getWindows()) {
                if (clase.isInstance(ventana) && ventana.isShowing()) {
                    encontrada[0]=ventana;
                }
            }
            return encontrada[0]!=null;
        });
        return encontrada[0];
    }

    // Arranca el programa por su main, escribe el DNI y acepta
    public static InsertarDni entrar(String dni) throws Exception {
        Principal.main(new String[0]);
        InsertarDni insertarDni=(InsertarDni) ventana(InsertarDni.class);
        // Typing and clicking are posted to the event thread and not waited for, so callers must
        // poll for the outcome, as resultados does.
        SwingUtilities.invokeLater(() -> {
            buscar(insertarDni,JTextField.class).get(0).setText(dni);
            buscar(insertarDni,JButton.class).get(0).doClick();
        });
        return insertarDni;
    }

    public static Principal resultados(String dni) throws Exception {
        InsertarDni insertarDni=entrar(dni);
        esperar(() -> insertarDni.visualizador!=null);
        return insertarDni.visualizador;
    }

    public static void pulsar(Principal resultados,int examen) {
        // The index counts BotonVisualizador instances in the order buscar finds them.
        SwingUtilities.invokeLater(() -> buscar(resultados,BotonVisualizador.class).get(examen).doClick());
    }

    // Espera el mensaje del programa, lo cierra y devuelve su texto
    public static String mensaje() throws Exception {
        // JOptionPane.showMessageDialog displays a JDialog, and any showing JDialog is taken to be
        // the message.
        Window dialogo=ventana(JDialog.class);
        String texto=(String) buscar(dialogo,JOptionPane.class).get(0).getMessage();
        // invokeAndWait ensures the dialog is closed before returning. Closing it ends the modal
        // call in the program, which then continues and may exit.
        SwingUtilities.invokeAndWait(dialogo::dispose);
        return texto;
    }

    /**
     * Searches depth first, each component before its children, and keeps searching inside
     * components that already match.
     */
    public static <T> List<T> buscar(Container contenedor,Class<T> clase) {
        List<T> encontrados=new ArrayList<>();
        for (Component componente : contenedor.getComponents()) {
            if (clase.isInstance(componente)) {
                encontrados.add(clase.cast(componente));
            }
            if (componente instanceof Container) {
                encontrados.addAll(buscar((Container) componente,clase));
            }
        }
        return encontrados;
    }

    public static List<String> textos(Container contenedor) {
        List<String> textos=new ArrayList<>();
        for (JLabel etiqueta : buscar(contenedor,JLabel.class)) {
            // Labels whose text is null or empty are skipped.
            if (etiqueta.getText()!=null && !etiqueta.getText().isEmpty()) {
                textos.add(etiqueta.getText());
            }
        }
        return textos;
    }

    // Cada barra del examen: su texto y el color que pinta, V verde, R rojo, - sin barra
    public static List<String> barras(BotonVisualizador examen) throws Exception {
        // textoDelLabel is private in BarraDeLaGrafica, so it is read by reflection.
        Field texto=BarraDeLaGrafica.class.getDeclaredField("textoDelLabel");
        texto.setAccessible(true);
        List<String> barras=new ArrayList<>();
        for (BarraDeLaGrafica barra : buscar(examen,BarraDeLaGrafica.class)) {
            // Paints the bar into a 20 by 200 image and samples the pixel at x 10, four rows from
            // the bottom. The alpha byte is masked off before comparing.
            BufferedImage imagen=new BufferedImage(20,200,BufferedImage.TYPE_INT_RGB);
            barra.paint(imagen.getGraphics());
            int color=imagen.getRGB(10,196)&0xFFFFFF;
            barras.add(texto.get(barra)+(color==0x8CFF8C ? " V" : color==0xFF8C8C ? " R" : " -"));
        }
        return barras;
    }

    // Ejecuta Usuario en otro proceso con el servidor como esté; devuelve lo que escribe y, entre corchetes, su código de salida
    public static String ejecutar(String... argumentos) throws Exception {
        List<String> orden=new ArrayList<>(Arrays.asList(JAVA,"-cp",System.getProperty("java.class.path"),Usuario.class.getName()));
        orden.addAll(Arrays.asList(argumentos));
        Process proceso=new ProcessBuilder(orden).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // If the child is still running after 60 seconds, it is killed and the test fails.
        if (!proceso.waitFor(60,TimeUnit.SECONDS)) {
            proceso.destroyForcibly();
            fail("el programa no termina");
        }
        // Standard output is read only after the process exits and is followed by the exit code in
        // brackets, for example a message line and then [1].
        return new String(proceso.getInputStream().readAllBytes(),"UTF-8")+"["+proceso.exitValue()+"]";
    }
}
