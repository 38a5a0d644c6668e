/*
 * Builds a results panel directly from six exam elements, with no server and no window. It then
 * reads the colour painted by each of the three bars of every button.
 */
package solmeto;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PanelConBarraDeDesplazamientoTest {

    // Módulo internet: 10 preguntas por nivel; cortes PCN 60/60/60 y SCN 50/50/40
    @Test
    public void cadaRamaDeLaReglaDeColoresPintaSusNiveles() throws Exception {
        // Each row gives the aciertos at N1, N2 and N3 out of 10, so 5,6,3 means 50%, 60% and 30%.
        // The matching entry in esperados has one letter per level in the same order.
        int[][] aciertos={{5,5,6},{5,6,5},{5,6,3},{6,5,3},{6,4,3},{4,4,3}};
        String[] esperados={"VVV","VVV","VVR","VVR","VRR","RRR"};
        Document documento=DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Vector examenes=new Vector();
        for (int i=0; i<aciertos.length; i++) {
            Element examen=documento.createElement("exam");
            examen.setAttribute("modulo","internet");
            examen.setAttribute("version","5");
            examen.setAttribute("intentos","1");
            examen.setAttribute("estado","0");
            for (int nivel=1; nivel<=3; nivel++) {
                examen.setAttribute("acg"+nivel,String.valueOf(aciertos[i][nivel-1]));
            }
            examenes.add(examen);
        }
        List<String> colores=new ArrayList<>();
        for (BotonVisualizador examen : Programa.buscar(new PanelConBarraDeDesplazamiento(null,examenes),BotonVisualizador.class)) {
            // Removes every character except V, R and -, so [N1: 50.00% V, N2: 60.00% V, N3:
            // 30.00% R] becomes VVR.
            colores.add(Programa.barras(examen).toString().replaceAll("[^VR-]",""));
        }
        assertEquals(List.of(esperados),colores);
    }
}
