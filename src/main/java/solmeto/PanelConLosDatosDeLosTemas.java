/*
 * Lays out, left to right, a three-line caption for each exam record: the module name from its
 * configuration, the record's fecha, and a translated status chosen by whether estado is above
 * zero. Records are taken in the vector's order, the same order PanelConBarraDeDesplazamiento
 * uses, so the captions follow the same sequence as the charts.
 */
package solmeto;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.w3c.dom.Element;

import project.AccederADatos;
import project.LeerConfiguracion;

import traduccion.Traducir;

public class PanelConLosDatosDeLosTemas extends JPanel{
    private Vector datosExamenes;
    private Element examen;
    
    public static void main(String[] args) {
    }
    
    /**
     * This form only runs the empty jbInit and sets no layout or data.
     */
    public PanelConLosDatosDeLosTemas(){
        

         try {
            jbInit();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public PanelConLosDatosDeLosTemas(Vector examenes) {
        datosExamenes=examenes;
        this.setOpaque(false);
        this.setLayout(new FlowLayout(FlowLayout.LEFT));
        for (int i=0; i<(datosExamenes.size()); i++) {
            examen=(Element) datosExamenes.elementAt(i);
            LeerConfiguracion leerConf=new LeerConfiguracion(AccederADatos.idioma,examen.getAttribute("modulo"),false);
            // An estado above zero selects one message key; zero or negative selects the other.
            if (Integer.parseInt(examen.getAttribute("estado"))>0) {
                add(panelSur(leerConf.NModulo,examen.getAttribute("fecha"),Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.PanelDeLaCajaDeBotones","200411171757",AccederADatos.idioma)));
            } else {
                add(panelSur(leerConf.NModulo,examen.getAttribute("fecha"),Traducir.getTraduccion(AccederADatos.leer("h.proyecto"),"project.PanelDeLaCajaDeBotones","200411171758",AccederADatos.idioma)));
            }
        }
    }

    public JPanel panelSur(String nombreDelModulo,String fechaDelModulo,String estadoDelModulo) {
        JPanel panel=new JPanel();
        panel.setOpaque(false);
        // Three rows and one column, holding name, date and status.
        panel.setLayout(new GridLayout(3,1));
        panel.add(labels(nombreDelModulo));
        panel.add(labels(fechaDelModulo));
        panel.add(labels(estadoDelModulo));
        return panel;
    }

    public JLabel labels(String text) {
        JLabel label = new JLabel();
        label.setForeground(RecursosCompartidos.color);
        label.setOpaque(false);
        label.setText(text);
        label.setToolTipText(text);
        // The fixed 90x20 size can clip long text, which the tooltip then shows in full.
        label.setPreferredSize(new Dimension(90,20));
        return label;
    }
    
    private void jbInit() throws Exception {
    }
    
}
