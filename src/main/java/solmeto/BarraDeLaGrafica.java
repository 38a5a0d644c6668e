/*
 * Draws one vertical bar of a results chart and writes its text rotated to read bottom to top. The
 * bar's height comes from the integer percentage inside that text, which
 * PanelConBarraDeDesplazamiento builds as a four-character prefix such as "N1: " followed by a
 * percentage whose last four characters are a separator, two decimals and "%". paint calls
 * comenzarRotar, rotar and terminarRotar in that order, and they share the saved and rotated
 * transforms through fields.
 */
package solmeto;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class BarraDeLaGrafica extends JLabel{
    private Graphics2D graficos;
    private Point2D invertedZero, zeroPoint;
    private AffineTransform transform, oldTransform;
    private String textoDelLabel;
    private Dimension tamañoLabel, tamañoMaximoDeLasBarras;
    private Color color;
    
    public static void main(String[] args) {
    }

    public BarraDeLaGrafica(final Color colorDeLaBarra,final Dimension tamañoMaximo,final String texto){
        color=colorDeLaBarra;
        tamañoMaximoDeLasBarras=tamañoMaximo;
        textoDelLabel=texto;
        // The height is twice the integer part: "N1: 45.00%" gives the substring "45" and a height
        // of 90, so 100% fills a 200-pixel bar.
        tamañoLabel=new Dimension(tamañoMaximoDeLasBarras.width,(2*Integer.parseInt(textoDelLabel.substring(4,textoDelLabel.length()-4))));
        configurarJLabel();
    }
    
    
    private void configurarJLabel(){
        this.setOpaque(false);
        this.setHorizontalAlignment(SwingConstants.CENTER);
        this.setBackground(Color.white);
        this.setPreferredSize(tamañoMaximoDeLasBarras);
        this.setBorder(BorderFactory.createLineBorder(Color.black));
    }
    
    
    
    public void paint(Graphics g){
        // At zero percent nothing is drawn, not even the outline or the text.
        if (Integer.parseInt(textoDelLabel.substring(4,textoDelLabel.length()-4))>0) {
            graficos = (Graphics2D)g;
            graficos.setColor(color);
            // y grows downward, so the filled part rises from the bottom: with a maximum height of
            // 200 and a height of 90 the rectangle starts at y=110.
            graficos.fillRect(0,tamañoMaximoDeLasBarras.height-tamañoLabel.height ,tamañoLabel.width,tamañoLabel.height);
            graficos.setColor(Color.black);
            graficos.drawRect(0,tamañoMaximoDeLasBarras.height-tamañoLabel.height ,tamañoLabel.width-1,tamañoLabel.height-1);
            comenzarRotar();
            // The text starts 4 pixels right of centre and 10 above the bottom, which is (14, 190)
            // for a 20x200 preferred size.
            rotar(textoDelLabel,this.getPreferredSize().width/2+4,this.getPreferredSize().height-10);
            terminarRotar();
        }
    }
    
    public void comenzarRotar(){
        // A copy is kept because concatenate changes the transform returned by getTransform;
        // terminarRotar puts this copy back.
        oldTransform = new AffineTransform(graficos.getTransform());
        transform = graficos.getTransform();
        // Gira 270 grados para escribir el texto en vertical
        transform.concatenate(
                                 AffineTransform.getRotateInstance(3*Math.PI/2)
                  );
        
        
        graficos.setTransform(transform);

    }
    
    public void terminarRotar(){
        graficos.setTransform(oldTransform);
    }
    
    public void rotar(final String textoDelTema,final int posxDelTexto,final int posyDelTexto){
        zeroPoint = new Point2D.Float(posxDelTexto, posyDelTexto);
        // The point goes through the unrotated transform and then back through the inverse of the
        // rotated one, so drawString starts at the same on-screen spot while its baseline runs
        // upward.
        zeroPoint = oldTransform.transform(zeroPoint, zeroPoint);
        invertedZero = new Point2D.Float();
        try {
            invertedZero = transform.inverseTransform(zeroPoint, invertedZero);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        graficos.drawString(textoDelTema,(int)invertedZero.getX(), (int)invertedZero.getY());
    }
}
