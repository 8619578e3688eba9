/*
 * Stand-in for the ksoap2-android library, which no registry serves: only the members this app
 * calls. Writes the request envelope and reads the method's result out of the reply.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** The reply's result: the first child of the method's response element, as a SoapPrimitive. */
    public Object getResponse() {
        return bodyIn;
    }

    /** The SOAP 1.1 request for bodyOut. */
    public String write() {
        SoapObject request = (SoapObject) bodyOut;
        // The method element always gets a default xmlns, whatever dotNet holds. ksoap2 itself
        // does this only when dotNet is true and otherwise writes a prefixed namespace.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>")
                .append('<').append(request.getName()).append(" xmlns=\"")
                .append(escape(request.getNamespace())).append("\">");
        for (Map.Entry<String, Object> property : request.getProperties().entrySet()) {
            xml.append('<').append(property.getKey()).append('>');
            if (property.getValue() != null) {
                xml.append(escape(property.getValue().toString()));
            }
            xml.append("</").append(property.getKey()).append('>');
        }
        return xml.append("</").append(request.getName()).append("></soap:Body></soap:Envelope>").toString();
    }

    /** Reads the reply envelope into bodyIn; a SOAP fault becomes an IOException. */
    public void parse(byte[] reply) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(reply));
            Element body = (Element) document.getElementsByTagNameNS(ENV, "Body").item(0);
            Element response = firstElement(body.getChildNodes());
            if ("Fault".equals(response.getLocalName())) {
                throw new IOException("SOAP fault: " + response.getTextContent());
            }
            Element result = firstElement(response.getChildNodes());
            bodyIn = result == null ? null
                    : new SoapPrimitive(result.getNamespaceURI(), result.getLocalName(), result.getTextContent());
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Bad SOAP reply", e);
        }
    }

    private static Element firstElement(NodeList nodes) {
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                return (Element) nodes.item(i);
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
