/*
 * Two-part container: panelCentro sits at the top and receives one button per exam from
 * PanelConBarraDeDesplazamiento, and a caption panel built from the same exam vector sits at the
 * bottom.
 */
package solmeto;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JPanel;

public class PanelNumerado extends JPanel{
    public JPanel panelCentro = new JPanel(new FlowLayout(FlowLayout.LEFT));
    public JPanel panelSur = new JPanel(new BorderLayout());
    private Vector datosExamenes;
    
    public static void main(String[] args) {
    }
    
    public PanelNumerado(Vector examenes) {
        datosExamenes=examenes;
        this.setOpaque(false);
        this.panelCentro.setOpaque(false);
        this.panelSur.setOpaque(false);
        this.setLayout(new BorderLayout());
        add(panelCentro,BorderLayout.NORTH);
        add(new PanelConLosDatosDeLosTemas(datosExamenes),BorderLayout.SOUTH);
    }
    
    
    public void paint(){
    }
}
