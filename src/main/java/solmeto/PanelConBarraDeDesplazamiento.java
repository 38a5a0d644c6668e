/*
 * Builds a horizontally scrolling row with one clickable chart per exam record. For each record it
 * reads the module's configuration and turns acg1 to acg3 into percentages of that module's totals
 * for each level. It then colours the three bars green or red against the configuration thresholds
 * and adds the resulting BotonVisualizador to the shared PanelNumerado. The values for each exam
 * live in instance fields that the loop must fill before darColores reads them.
 */
package solmeto;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.UIManager;

import org.w3c.dom.Element;

import project.AccederADatos;
import project.InsertarDni;
import project.LeerConfiguracion;

public class PanelConBarraDeDesplazamiento extends JScrollPane{
    /**
     * The two-decimal pattern makes every percentage end with one separator, two digits and "%",
     * and the substring calls here and in BarraDeLaGrafica strip exactly those four characters.
     */
    DecimalFormat formatter = new DecimalFormat ("0.00");
    private Vector datosExamenes;
    private PanelNumerado panelNumerado;
    /**
     * A height of 200 matches BarraDeLaGrafica's height of twice the percentage, so 100% fills the
     * bar.
     */
    private Dimension tamañoMaximoDeLasBarras=new Dimension(20,200);
    private Element examen;
    private BotonVisualizador botonVisualizador;
    private int grado1=0, poGr1=0, grado2=0, poGr2=0, grado3=0, poGr3=0;
    private String textoNivel1="", textoNivel2="", textoNivel3="";
    InsertarDni insertarDni;
    
    public static void main(String[] args) {
    }
    
    public PanelConBarraDeDesplazamiento(final InsertarDni entradaDni,final Vector examenes) {
        try {
            // Metal is set before any component here is created; BotonVisualizador switches to the
            // system look and feel on click.
            UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        }catch(Exception e) {
            e.printStackTrace();
        }
        insertarDni=entradaDni;
    	configurarJScrollPane();
        datosExamenes=examenes;
        panelNumerado=new PanelNumerado(datosExamenes);
        panelNumerado.setOpaque(false);
        for (int i=0; i<(datosExamenes.size()); i++) {
            examen=(Element) datosExamenes.elementAt(i);
            LeerConfiguracion leerConf=new LeerConfiguracion(AccederADatos.idioma,examen.getAttribute("modulo"),false);
            botonVisualizador=new BotonVisualizador(examen,insertarDni);
            // The level total is the sum of the seven ET fields for level 1 in the module
            // configuration.
            grado1=(leerConf.ET1N1+leerConf.ET2N1+leerConf.ET3N1+leerConf.ET4N1+leerConf.ET5N1+leerConf.ET6N1+leerConf.ET7N1);
            if ((Integer.parseInt(examen.getAttribute("acg1"))==0) || (grado1==0)) {
                poGr1=0; textoNivel1=new StringBuffer().append("0.00").append("%").toString();
            } else {
                textoNivel1=new StringBuffer().append(formatter.format((double)(100*Integer.parseInt(examen.getAttribute("acg1")))/grado1)).append("%").toString();
                // Keeps only the integer part: acg1=3 with a total of 7 gives 300/7=42.857, the
                // text "42.86%" and poGr1=42.
                poGr1=Integer.parseInt(textoNivel1.substring(0,textoNivel1.length()-4));
            }
            grado2=(leerConf.ET1N2+leerConf.ET2N2+leerConf.ET3N2+leerConf.ET4N2+leerConf.ET5N2+leerConf.ET6N2+leerConf.ET7N2);
            if ((Integer.parseInt(examen.getAttribute("acg2"))==0) || (grado2==0)) {
                poGr2=0; textoNivel2=new StringBuffer().append("0.00").append("%").toString();
            } else {
                textoNivel2=new StringBuffer().append(formatter.format((double)(100*Integer.parseInt(examen.getAttribute("acg2")))/grado2)).append("%").toString();
                poGr2=Integer.parseInt(textoNivel2.substring(0,textoNivel2.length()-4));
            }
            grado3=(leerConf.ET1N3+leerConf.ET2N3+leerConf.ET3N3+leerConf.ET4N3+leerConf.ET5N3+leerConf.ET6N3+leerConf.ET7N3);
            if ((Integer.parseInt(examen.getAttribute("acg3"))==0) || (grado3==0)) {
                poGr3=0; textoNivel3=new StringBuffer().append("0.00").append("%").toString();
            } else {
                textoNivel3=new StringBuffer().append(formatter.format((double)(100*Integer.parseInt(examen.getAttribute("acg3")))/grado3)).append("%").toString();
                poGr3=Integer.parseInt(textoNivel3.substring(0,textoNivel3.length()-4));
            }
            botonVisualizador.setCursor(new Cursor(Cursor.HAND_CURSOR));
            botonVisualizador.setLayout(new FlowLayout(FlowLayout.LEFT));
            botonVisualizador.setBorder(RecursosCompartidos.bordePanelNumerado);
            // A nonzero score on a level whose configured total is zero disables the button and
            // removes the hand cursor, but its bars are still added.
            if (((grado1==0)&&(Integer.parseInt(examen.getAttribute("acg1"))!=0)) || ((grado2==0)&&(Integer.parseInt(examen.getAttribute("acg2"))!=0)) || ((grado3==0)&&(Integer.parseInt(examen.getAttribute("acg3"))!=0))) {
                botonVisualizador.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                botonVisualizador.setEnabled(false);
            }
            // Verde o rojo para cada nivel según los umbrales de la configuración del módulo
            if ((poGr3>=leerConf.PCN3)&&(poGr2>=leerConf.SCN2)&&(poGr1>=leerConf.SCN1)) {
                // All green when level 3 reaches PCN3 and levels 2 and 1 reach SCN2 and SCN1.
                darColores(new Color(140,255,140),new Color(140,255,140),new Color(140,255,140));
            } else if ((poGr3<leerConf.PCN3)&&(poGr3>=leerConf.SCN3)&&(poGr2>=leerConf.PCN2)&&(poGr1>=leerConf.SCN1)) {
                // Also all green when level 3 lies between SCN3 and PCN3, level 2 reaches PCN2 and
                // level 1 reaches SCN1.
                darColores(new Color(140,255,140),new Color(140,255,140),new Color(140,255,140));
            } else if ((poGr2>=leerConf.PCN2)&&(poGr1>=leerConf.SCN1)) {
                // Levels 1 and 2 are green and level 3 is red when level 2 reaches PCN2 and level
                // 1 reaches SCN1.
                darColores(new Color(140,255,140),new Color(140,255,140),new Color(255,140,140));
            } else if ((poGr2<leerConf.PCN2)&&(poGr2>=leerConf.SCN2)&&(poGr1>=leerConf.PCN1)) {
                // Same colouring when level 2 lies between SCN2 and PCN2 and level 1 reaches PCN1.
                darColores(new Color(140,255,140),new Color(140,255,140),new Color(255,140,140));
            } else if (poGr1>=leerConf.PCN1) {
                // Only level 1 is green.
                darColores(new Color(140,255,140),new Color(255,140,140),new Color(255,140,140));
            } else {
                // Every branch calls darColores once, so each exam ends up with exactly one button
                // in the row.
                darColores(new Color(255,140,140),new Color(255,140,140),new Color(255,140,140));
            }
        }
        // panelNumerado is attached to the viewport only after every button has been added to its
        // panelCentro.
        this.getViewport().add(panelNumerado);
    }
    
    
    
    private void darColores(final Color color1,final Color color2,final Color color3) {
        // Labels look like "N1: 42.86%", and BarraDeLaGrafica skips this four-character prefix
        // when it reads the percentage.
        botonVisualizador.add(new BarraDeLaGrafica(color1,tamañoMaximoDeLasBarras,new StringBuffer().append("N1: ").append(textoNivel1).toString()));
        botonVisualizador.add(new BarraDeLaGrafica(color2,tamañoMaximoDeLasBarras,new StringBuffer().append("N2: ").append(textoNivel2).toString()));
        botonVisualizador.add(new BarraDeLaGrafica(color3,tamañoMaximoDeLasBarras,new StringBuffer().append("N3: ").append(textoNivel3).toString()));
        // The button from the current loop pass receives its three bars before it is placed in the
        // chart row.
        panelNumerado.panelCentro.add(botonVisualizador);
    }
    
    private void configurarJScrollPane() {
        getViewport().setLayout(new FlowLayout(FlowLayout.LEFT));
        // Each arrow click scrolls 50 pixels.
        horizontalScrollBar.setUnitIncrement(50);
        setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        getViewport().setOpaque(false);
        setOpaque(false);
        setBorder(null);
    }
}
