package com.dorsavio.general;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Reads XML replies (the carrier's REST API) into a DOM.
 */
public class XMLParser {

    /**
     * Parses the text into a Document. A reply that is not well-formed XML gives an empty
     * Document, so a lookup by tag finds nothing.
     */
    public Document getDomElement(String xml) {
        DocumentBuilder builder;
        try {
            // A new factory on every call, with its default settings.
            builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            // Only a parser setup failure lands here, never bad input.
            throw new IllegalStateException(e);
        }
        try {
            // A null string throws NullPointerException from the StringReader, which is not
            // caught.
            return builder.parse(new InputSource(new StringReader(xml)));
        } catch (SAXException | IOException e) {
            e.printStackTrace();
            return builder.newDocument();
        }
    }

    /**
     * Text of the first element named tag inside item, or "" if there is none.
     */
    public String getValue(Element item, String tag) {
        // Searches all descendants in document order, so a deeper element with the same name can
        // be the match.
        Node node = item.getElementsByTagName(tag).item(0);
        if (node == null) {
            return "";
        }
        // Joins the text of all descendants.
        return node.getTextContent();
    }
}
