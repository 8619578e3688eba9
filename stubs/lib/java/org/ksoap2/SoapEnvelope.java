/*
 * Stand-in for the ksoap2-android library, which no registry serves: only the members this app
 * calls. A SOAP 1.1 envelope that carries one request object out and the reply back.
 */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;

    /** The request written into the body. */
    public Object bodyOut;
    /** The reply read from the body. */
    public Object bodyIn;
    /** Writes the method element in its own default namespace, as .NET services expect. */
    public boolean dotNet;

    public SoapEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
