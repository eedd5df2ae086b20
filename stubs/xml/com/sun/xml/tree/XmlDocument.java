package com.sun.xml.tree;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Stand-in for the old XML parser library's XmlDocument (not served any more): only write(),
 * handed on to the JDK's transformer. ManageXML casts the parsed document to this type.
 */
public abstract class XmlDocument implements Document {

    public void write(OutputStream out) throws IOException {
        try {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(this), new StreamResult(out));
        } catch (TransformerException e) {
            throw new IOException(e.getMessage());
        }
    }
}
