package solmeto;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * Fields are set once when the class loads; reading the screen size throws HeadlessException
 * without a display.
 */
public class RecursosCompartidos {
    // Color predeterminado de los paneles
    public static Color color=new Color(158,158,196);
    // Tamaño de la pantalla del PC
    public static Dimension tamañoDeLaPantalla=Toolkit.getDefaultToolkit().getScreenSize();
    // Borde caracteristico de los paneles numerados
    public static Border bordePanelNumerado=BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.black,Color.darkGray,Color.gray),BorderFactory.createEmptyBorder(0,5,0,0));
    
    public static void main(String args[]) {
        // The instance holds nothing; this only triggers static initialization.
        new RecursosCompartidos();
    }
    
}
