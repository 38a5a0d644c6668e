/*
 * Main results window: it downloads the user's exam records from the server, orders them by date,
 * and shows them as scrollable charts over a background image. The constructor fetches the data
 * first, then builds the frame, registers itself as AccederADatos.frameActivo and becomes visible.
 * The request sends the encrypted user name as a header, and the response is decrypted before it
 * is parsed as XML. Closing the window ends the program through AccederADatos.salir.
 */
package solmeto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import project.AccederADatos;
import project.EncriptarDesencriptar;
import project.Frame1;
import project.InsertarDni;
import project.MensajeDeError;

import traduccion.Traducir;

public class Principal extends JFrame {
    private PanelConBarraDeDesplazamiento panelConBarraDeDesplazamiento;
    private Vector datosExamenes=new Vector();
    private JLabel fondo=new JLabel();
    InsertarDni insertarDni;
    
    public static void main(String[] args) {
        // Starts from a new InsertarDni rather than building this frame directly.
        new InsertarDni(new Frame1());
    }
    
    public Principal(final InsertarDni entradaDni) {
    	insertarDni=entradaDni;
        this.setIconImage(new ImageIcon(Frame1.class.getResource(Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.Principal","200411221645",AccederADatos.idioma))).getImage());
        // The server request runs here, before the frame is configured or shown, so the window
        // appears only after the download finishes or fails.
        panelConBarraDeDesplazamiento=new PanelConBarraDeDesplazamiento(insertarDni,conseguirDatosAlumnos());
        configurarJFrame(Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.Principal","200411171755",AccederADatos.idioma));
    	añadirComponentes();
        AccederADatos.frameActivo=this;
        this.setVisible(true);
    }
    
    private void configurarJFrame(String nombreDelJFrame) {
        getContentPane().setLayout(new BorderLayout());
        setSize(new Dimension(610,415));
        // Centres the fixed 610x415 frame: on a 1024-pixel-wide screen, x is (1024-610)/2 = 207.
        setLocation((RecursosCompartidos.tamañoDeLaPantalla.width-this.getSize().width)/2,(RecursosCompartidos.tamañoDeLaPantalla.height-this.getSize().height)/2);
        setTitle(nombreDelJFrame);
        setResizable(false); 
        // Closing does nothing by default; processWindowEvent handles it instead.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    }
    
    private void añadirComponentes() {
        fondo.setLayout(new BorderLayout());
        fondo.setOpaque(false);
        fondo.setIcon(new ImageIcon(Frame1.class.getResource(Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.Principal","200411221646",AccederADatos.idioma))));
        // The scroll panel sits inside the background label, which gets a BorderLayout so it can
        // hold children over its icon.
        fondo.add(panelConBarraDeDesplazamiento,BorderLayout.CENTER);
        this.getContentPane().add(fondo,BorderLayout.CENTER);
    }
    
    private Vector conseguirDatosAlumnos() {
        NodeList nl=conectarseConElServidor();
        if (nl.getLength()>0) {
            TreeMap treeMap=new TreeMap();
            for (int i=0; i<nl.getLength(); i++) {
                Element examen=(Element) nl.item(i);
                // Each key joins fecha with the record's index, so records with equal dates do not
                // overwrite one another; keys sort as strings, so for the same date index "10"
                // comes before "2".
                treeMap.put(new StringBuffer().append(examen.getAttribute("fecha")).append(i).toString(),examen);
            }
            Iterator iterator=treeMap.values().iterator();
            while (iterator.hasNext()) {
                datosExamenes.add(iterator.next());
            }
        } else {
            // An empty list shows an error, and the empty vector is still returned.
            mensajeExamenNoValido();
        }
        return datosExamenes;
    }

    protected void processWindowEvent(WindowEvent e) {
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            // Any window-closing event exits through AccederADatos.salir with status 0.
            AccederADatos.salir(0);
        }
    }

    public NodeList conectarseConElServidor() {
        String pagina = new StringBuffer().append(AccederADatos.leer("h.proxyAddress")).append("allexamsbydni.jsp").toString();
        NodeList nl=null;
        try {
            URL proxyurl = new URL(pagina);
            HttpURLConnection connection = (HttpURLConnection)proxyurl.openConnection();
            // The encriptar setting and the encrypted user name travel as request headers.
            connection.setRequestProperty("encriptar",AccederADatos.leer("h.encriptar"));
            connection.setRequestProperty("dni",EncriptarDesencriptar.encriptar(AccederADatos.nombreUsuario));
            connection.connect();

            DOMParser domparser = new DOMParser();
            // External general and parameter entities and external DTD loading are switched off
            // before parsing.
            domparser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domparser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domparser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            BufferedInputStream entrada= new BufferedInputStream(connection.getInputStream());
            
            // The whole response body is read as text, decrypted and trimmed before it is parsed.
            String textoEncriptado=EncriptarDesencriptar.getStringFromInputStream(entrada);
            String textoDesencriptado=EncriptarDesencriptar.desencriptar(textoEncriptado);
            InputSource stream=new InputSource(EncriptarDesencriptar.getInputStreamFromString(textoDesencriptado.trim()));
            
    System.out.println(new StringBuffer().append("pagina: ").append(pagina).toString());
    System.out.println(new StringBuffer().append("textoEncriptado: ").append(textoEncriptado).toString());
            
            domparser.parse(stream);
            Document doc = domparser.getDocument();
            // Each "exam" element is one record whose attributes feed the chart and caption
            // panels.
            nl=doc.getElementsByTagName("exam");
            connection.getInputStream().close();
            
        } catch (Exception ex) {
            // On any failure the stack trace and a translated error are shown, and null is
            // returned.
            ex.printStackTrace();
            MensajeDeError mensaje;
            mensaje=new MensajeDeError();
            mensaje.mensaje(true,Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.Principal","200411161637",AccederADatos.idioma));
            mensaje=null;
        }
        return nl;
    }
    
    public void ocultar() {
        this.setVisible(false);
    }
    
    public void mostrar() {
        this.setVisible(true);
    }
    
    private void mensajeExamenNoValido() {
        MensajeDeError mensaje=new MensajeDeError();
        mensaje.mensaje(true,Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.Principal","200411161639",AccederADatos.idioma));
        mensaje=null;
    }
}
