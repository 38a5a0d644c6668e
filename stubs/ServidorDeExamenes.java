/*
 * Servidor de exámenes de prueba: sustituye al servidor real, que no se puede tener aquí.
 * Sirve allexamsbydni.jsp y checkuser.jsp con los datos de stubs/examenes.xml, en el host y el
 * puerto de h.proxyAddress. Si la petición trae la cabecera encriptar=true, descifra las cabeceras
 * y cifra la respuesta como project.EncriptarDesencriptar.
 * Se arranca desde la raíz del proyecto, ya compilado: java -cp target/classes stubs/ServidorDeExamenes.java
 */
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import project.AccederADatos;

public class ServidorDeExamenes {
    private static Document datos;
    
    public static void main(String[] args) throws Exception {
        datos=DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("stubs/examenes.xml"));
        URL direccion=new URL(AccederADatos.leer("h.proxyAddress"));
        HttpServer servidor=HttpServer.create(new InetSocketAddress(direccion.getHost(),direccion.getPort()),0);
        servidor.createContext(new StringBuffer().append(direccion.getPath()).append("allexamsbydni.jsp").toString(),new HttpHandler() {
            public void handle(HttpExchange peticion) throws IOException {
                String dni=cabecera(peticion,"dni");
                StringBuffer respuesta=new StringBuffer().append("<exams>");
                NodeList examenes=datos.getElementsByTagName("exam");
                for (int i=0; i<examenes.getLength(); i++) {
                    Element examen=(Element) examenes.item(i);
                    if (examen.getAttribute("dni").equals(dni)) {
                        respuesta.append("<exam");
                        NamedNodeMap atributos=examen.getAttributes();
                        for (int j=0; j<atributos.getLength(); j++) {
                            respuesta.append(" ").append(atributos.item(j).getNodeName()).append("=\"").append(atributos.item(j).getNodeValue()).append("\"");
                        }
                        respuesta.append("/>");
                    }
                }
                responder(peticion,respuesta.append("</exams>").toString());
            }
        });
        servidor.createContext(new StringBuffer().append(direccion.getPath()).append("checkuser.jsp").toString(),new HttpHandler() {
            public void handle(HttpExchange peticion) throws IOException {
                String usuario=cabecera(peticion,"usuario");
                String password=cabecera(peticion,"password");
                boolean registrado=false;
                NodeList cuentas=datos.getElementsByTagName("cuenta");
                for (int i=0; i<cuentas.getLength(); i++) {
                    Element cuenta=(Element) cuentas.item(i);
                    registrado|=cuenta.getAttribute("usuario").equals(usuario) && cuenta.getAttribute("password").equals(password);
                }
                responder(peticion,String.valueOf(registrado));
            }
        });
        servidor.start();
        System.out.println(new StringBuffer().append("Servidor de exámenes de prueba en ").append(direccion).toString());
    }
    
    private static boolean cifrado(HttpExchange peticion) {
        return Boolean.parseBoolean(peticion.getRequestHeaders().getFirst("encriptar"));
    }
    
    private static String cabecera(HttpExchange peticion,String nombre) {
        String valor=peticion.getRequestHeaders().getFirst(nombre);
        if (valor!=null && cifrado(peticion)) {
            valor=new String(xor(Base64.getDecoder().decode(valor)),StandardCharsets.UTF_8);
        }
        return valor;
    }
    
    private static void responder(HttpExchange peticion,String texto) throws IOException {
        byte[] bytes=texto.getBytes(StandardCharsets.UTF_8);
        if (cifrado(peticion)) {
            bytes=Base64.getEncoder().encode(xor(bytes));
        }
        peticion.sendResponseHeaders(200,bytes.length);
        OutputStream salida=peticion.getResponseBody();
        salida.write(bytes);
        salida.close();
    }
    
    // El mismo cifrado que project.EncriptarDesencriptar: cada byte XOR 0x2A, y luego Base64
    private static byte[] xor(byte[] bytes) {
        for (int i=0; i<bytes.length; i++) {
            bytes[i]^=0x2A;
        }
        return bytes;
    }
}
