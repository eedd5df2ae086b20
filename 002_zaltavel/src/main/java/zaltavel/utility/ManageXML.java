package zaltavel.utility;

import com.sun.xml.tree.XmlDocument;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
* This class gets all information we need reading an XML document
*/

public class ManageXML
{
    private Document document;
    private String  xmlFilename="";

    /**
     * Parsing runs inside the constructor. Errors are printed rather than thrown, so the object is
     * still built when the file cannot be read, with document left null and getNodeList giving null.
     */
    public ManageXML(String myXmlFilename) {
        this.xmlFilename = myXmlFilename;
        this.parseXmlDocument();
    }

   /**
   * This helper method parses the XML document
   * and creates the Document data type
   */
   private void parseXmlDocument() {
      DocumentBuilderFactory factory=
      DocumentBuilderFactory.newInstance();
      // Validation checks the file against the DTD it declares. Each validity error reaches
      // error() below, which stops the parse.
      factory.setValidating(true);
      factory.setNamespaceAware(true);
      try {
         DocumentBuilder builder=factory.newDocumentBuilder();
         // validation errors abort the parsing, warnings are only printed
         builder.setErrorHandler(new ErrorHandler() {
            // Rethrowing turns a validity error into a parse failure, caught by the
            // SAXParseException branch below.
            public void error(final SAXParseException exception)
            throws SAXParseException {
               System.out.println("Error validating XML file");
               throw exception;
            }
            // This handler prints nothing for fatal errors.
            public void fatalError(final SAXParseException exception)
            throws SAXException { }
            public void warning(final SAXParseException exception)
            throws SAXParseException {
               System.out.println("** Warning, line "
               +exception.getLineNumber()+", uri "
               +exception.getSystemId());
               System.out.println("   "+exception.getMessage());
            }
         });
         document=builder.parse(new File(xmlFilename));
      } catch (SAXParseException spe) {
         System.out.println("\n** Parsing error, line "
         + spe.getLineNumber()+", uri "+spe.getSystemId());
         System.out.println("   "+spe.getMessage() );
         Exception x = spe;
         // A SAXException may wrap another exception. When it does, the wrapped one's stack trace
         // is printed instead.
         if (spe.getException()!=null) {
            x=spe.getException();
         }
         x.printStackTrace();
      } catch (SAXException sxe) {
         Exception x=sxe;
         if (sxe.getException()!=null) {
            x=sxe.getException();
         }
         x.printStackTrace();
      }
      catch(ParserConfigurationException pce) {
         pce.printStackTrace();
      }catch(IOException ioe){
         ioe.printStackTrace();
      }
   }

    /**
     * Returns the value of the attribute to the corresponding node
     * @param n The node we work on
     * @param attribute The attribute we want to get
     * @return Attribute value
     */
    public String getNodeAttribute(Node n, String attribute)
    {
       // getAttributes returns null for nodes that are not elements, and null is then returned
       // without a warning. A missing attribute on an element prints a warning first.
       NamedNodeMap attr=n.getAttributes();
       if (attr!=null)
       {
          Node reqAttr = attr.getNamedItem(attribute);
          if (reqAttr!=null)
          {
             return reqAttr.getNodeValue();
          }
          System.out.println("GetNodeAttribute Warning : attribute "+attribute+" not found..assigned default null value");
          return null;
       }
       return null;
    }

    /**
     * Returns the list of the nodes with the tag specified
     * @param tag The tag we want to get
     * @return List of nodes
     */
    public NodeList getNodeList(String tag)
    {
       // Matches elements at any depth, in document order, so item(0) is the first occurrence in
       // the file. A file that could not be read gives null, which callers report as a missing tag.
       if (document==null)
          return null;
       return (document.getElementsByTagName(tag));
    }

   /**
    * Returns the value of the node
    * @param n The node of the document
    * @return Node value
    */
    public String getNodeValue(Node n) {
        if (n!=null)
        {
           return n.getNodeValue();
        }
        return null;
    }

   /**
   * This method prints the XML file
   * to standard output.
   */
   public void printXML()
   {
      try
      {
         // The cast works only when the parser builds com.sun.xml.tree documents. Any other DOM
         // implementation throws ClassCastException here.
         XmlDocument xdoc = (XmlDocument) document;
         xdoc.write(System.out);
      }
       catch(IOException ioe)
       {
         ioe.printStackTrace();
      }
   }
}
