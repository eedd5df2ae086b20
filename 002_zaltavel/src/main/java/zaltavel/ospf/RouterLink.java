/*
 * Parses a router LSA, given as whitespace-separated hex bytes, into its header, three flag bits
 * and a list of RouterSingleLink entries, each carrying its own list of MetricInfo TOS entries.
 * The constructor normalizes the hex text and builds the LsaHeader. It then runs parseBitState,
 * parseLinkNum and parseAllLinksInfo in that order; the link loop runs nlinks times, and nlinks is
 * set only by parseLinkNum. All offsets are character positions in the compact string, two
 * characters per byte. Parse failures are rethrown as MyParseException, and the print methods
 * write the decoded fields to standard output.
 */
package zaltavel.ospf;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import zaltavel.exception.MyParseException;
import zaltavel.structures.IpAddress;
import zaltavel.utility.NetworkUtils;

public class RouterLink
{
    private LsaHeader header;

    private boolean isVirtualEnd;

    private boolean isAsbrRouter;

    private boolean isAbrRouter;

    /**
     * Link count read from bytes 22-23; it drives the link loop, and the header's length field is
     * not used for it.
     */
    private long nlinks;

    /**
     * RouterSingleLink entries, kept in the order they appear in the LSA.
     */
    private Vector links;

    private String hexLsa;

    public RouterLink(String hexLsa) throws MyParseException
    {
        if (hexLsa != null)
        {
            StringBuffer sb = new StringBuffer();

            StringTokenizer st = new StringTokenizer(hexLsa);

            while (st.hasMoreTokens())
            {
                String aux = st.nextToken();

                // Pads single-digit tokens to two characters, which keeps every byte at an even
                // offset.
                if (aux.length() == 1)
                    sb.append(new StringBuffer("0").append(aux).toString());
                else
                    sb.append(aux);
            }
            this.hexLsa = sb.toString();

            header = new LsaHeader(this.hexLsa);
            parseBitState();
            parseLinkNum();
            parseAllLinksInfo();
        }
        else
            throw new MyParseException(
                    "RouterLink constructor : hexlsa contains no data");
    }

    public String getAdvRouter()
    {
        return header.getAdvRouter();
    }

    public long getAge()
    {
        return header.getAge();
    }

    public String getChecksum()
    {
        return header.getChecksum();
    }

    public long getLenght()
    {
        return header.getLenght();
    }

    public String getLinkStateId()
    {
        return header.getLinkStateId();
    }

    public Vector getLinks()
    {
        return links;
    }

    public int getLsType()
    {
        return header.getLsType();
    }

    public int getOptions()
    {
        return header.getOptions();
    }

    public String getSeqNum()
    {
        return header.getSeqNum();
    }

    public boolean isAbrRouter()
    {
        return isAbrRouter;
    }

    public boolean isAsbrRouter()
    {
        return isAsbrRouter;
    }

    public boolean isVirtualEnd()
    {
        return isVirtualEnd;
    }

    /**
     * Parses a fixed 48-byte sample. Byte 20 is 01, so only isAbrRouter is set, and bytes 22-23
     * give 2 links. Each link is 24 hex characters with a TOS count of 00, so parsing ends exactly
     * at character 96, the end of the string.
     */
    public static void main(String args[])
    {
        try
        {
            RouterLink rLink = new RouterLink(
                    "00 01 02 01 09 09 09 01 09 09 09 01 80 00 00 11 32 f8 00 30 01 00 00 02 07 07 07 01 86 8d 08 02 01 00 00 40 86 8d 08 00 ff ff ff 00 03 00 00 40");
            rLink.printRouterLinkField();
        }
        catch (MyParseException e)
        {
            System.out.println("Eccezione");
        }
    }//main

    private void parseAllLinksInfo() throws MyParseException
    {
        try
        {
            links = new Vector();

            String aux;

            int currentpos = 48;//it points where the first link info begins

            // A link with no TOS entries takes 12 bytes: link ID 4, link data 4, type 1, TOS count
            // 1 and default metric 2.
            for (int i = 0; i < nlinks; i++)
            {

                aux = hexLsa.substring(currentpos, currentpos + 2);

                int first = (int) NetworkUtils.getValueFromHex(aux);

                currentpos += 2;

                aux = hexLsa.substring(currentpos, currentpos + 2);

                int second = (int) NetworkUtils.getValueFromHex(aux);

                currentpos += 2;

                aux = hexLsa.substring(currentpos, currentpos + 2);

                int third = (int) NetworkUtils.getValueFromHex(aux);

                currentpos += 2;

                aux = hexLsa.substring(currentpos, currentpos + 2);

                int fourth = (int) NetworkUtils.getValueFromHex(aux);

                String linkId = (new IpAddress(first, second, third, fourth))
                        .toString();

                currentpos += 2;

                aux = hexLsa.substring(currentpos, currentpos + 2);

                first = (int) NetworkUtils.getValueFromHex(aux);

                currentpos += 2;

                aux = hexLsa.substring(currentpos, currentpos + 2);

                second = (int) NetworkUtils.getValueFromHex(aux);

                currentpos += 2;

                aux = hexLsa.substring(currentpos, currentpos + 2);

                third = (int) NetworkUtils.getValueFromHex(aux);

                currentpos += 2;

                aux = hexLsa.substring(currentpos, currentpos + 2);

                fourth = (int) NetworkUtils.getValueFromHex(aux);

                String linkData = (new IpAddress(first, second, third, fourth))
                        .toString();

                currentpos += 2;

                aux = hexLsa.substring(currentpos, currentpos + 2);

                int type = (int) NetworkUtils.getValueFromHex(aux);

                currentpos += 2;

                aux = hexLsa.substring(currentpos, currentpos + 2);

                int ntos = (int) NetworkUtils.getValueFromHex(aux);

                currentpos += 2;

                // The default metric is two bytes, hence four characters here and the advance of 4
                // below.
                aux = hexLsa.substring(currentpos, currentpos + 4);

                long metric = NetworkUtils.getValueFromHex(aux);

                currentpos += 4;

                Vector otherMetric = new Vector();

                // Each TOS entry takes 4 bytes: the type in its first byte, one byte skipped by
                // the advance of 4 characters, then a two-byte metric. A link with 2 TOS entries
                // therefore spans 12 + 8 = 20 bytes.
                for (int j = 0; j < ntos; j++)
                {
                    aux = hexLsa.substring(currentpos, currentpos + 2);

                    int tosType = (int) NetworkUtils.getValueFromHex(aux);

                    currentpos += 4;

                    aux = hexLsa.substring(currentpos, currentpos + 4);

                    long metric_aux = NetworkUtils.getValueFromHex(aux);

                    currentpos += 4;

                    MetricInfo metricInfo = new MetricInfo(tosType,
                            metric_aux);

                    otherMetric.addElement(metricInfo);
                }//for

                // RouterSingleLink throws a plain Exception on null arguments, and the catch below
                // turns that into MyParseException as well.
                RouterSingleLink rlink = new RouterSingleLink(linkId, linkData,
                        type, ntos, metric, otherMetric);

                links.addElement(rlink);

            }//for
        }//try

        catch (Exception e)
        {
            // This message keeps the cause's text, for example the substring bounds error raised
            // when nlinks promises more links than the string holds.
            throw new MyParseException(
                    (new StringBuffer(
                            "ParseAllLinkInfo : error in parsing link info field of LSA ")
                            .append(e.getMessage())).toString());
        }//catch

    }//parseAllLinksInfo

    private void parseBitState() throws MyParseException
    {
        try
        {
            // The flag byte is byte 20; byte 21 is skipped and never read.
            String aux = hexLsa.substring(40, 42);

            int flags = (int) NetworkUtils.getValueFromHex(aux);

            // Writes the raw flag value to standard output on every parse.
            System.out.println(new StringBuffer("Il valore dei tre bit e :")
                    .append(flags).toString());

            // setBitState rejects values above 7 with its own MyParseException, but the catch
            // below replaces that with the bit-field message.
            setBitState(flags);
        }

        catch (Exception e)
        {
            throw new MyParseException(
                    "ParseBitState : error in parsing bit field of LSA");
        }
    }//parseBitState

    private void parseLinkNum() throws MyParseException
    {
        try
        {
            // Reads bytes 22-23 as a two-byte link count; a string shorter than 48 characters
            // fails here.
            String aux = hexLsa.substring(44, 48);

            nlinks = NetworkUtils.getValueFromHex(aux);

        }// try

        catch (Exception e)
        {
            throw new MyParseException(
                    "ParseLinkNum : error in parsing link num field of LSA");

        }//catch

    }//parseLinkNum

    public void printLinkInfo()
    {
        if (links != null)
        {
            Enumeration enumeration = links.elements();

            while (enumeration.hasMoreElements())
                ((RouterSingleLink) enumeration.nextElement()).printLinkInfo();
        }//if links isn't null

    }//printLinkInfo

    /**
     * Prints the header first, then the flags and link count, then each link with its TOS entries.
     */
    public void printRouterLinkField()
    {
        header.printHeader();

        System.out.println("                    ROUTER LINK DATA");

        System.out.println(new StringBuffer("VIRTUAL ENDPOINT : ").append(
                isVirtualEnd).toString());

        System.out.println(new StringBuffer("ASBR ROUTER : ").append(
                isAsbrRouter).toString());

        System.out.println(new StringBuffer("ABR ROUTER : ").append(isAbrRouter)
                .toString());

        System.out.println(new StringBuffer("LINK NUM : ").append(nlinks)
                .toString());

        printLinkInfo();

        System.out
                .println("-------------------------------------------------");
    }//printRouterLinkField

    /**
     * Treats the value as bits: 1 sets isAbrRouter, 2 sets isAsbrRouter and 4 sets isVirtualEnd,
     * so 6 means virtual endpoint plus ASBR. Every value from 0 to 7 is listed, and anything else
     * throws.
     */
    private void setBitState(int state) throws MyParseException
    {
        switch (state)
        {
        case 0:
            isVirtualEnd = false;
            isAsbrRouter = false;
            isAbrRouter = false;
            break;

        case 1:
            isVirtualEnd = false;
            isAsbrRouter = false;
            isAbrRouter = true;
            break;

        case 2:
            isVirtualEnd = false;
            isAsbrRouter = true;
            isAbrRouter = false;
            break;

        case 3:
            isVirtualEnd = false;
            isAsbrRouter = true;
            isAbrRouter = true;
            break;

        case 4:
            isVirtualEnd = true;
            isAsbrRouter = false;
            isAbrRouter = false;
            break;

        case 5:
            isVirtualEnd = true;
            isAsbrRouter = false;
            isAbrRouter = true;
            break;

        case 6:
            isVirtualEnd = true;
            isAsbrRouter = true;
            isAbrRouter = false;
            break;

        case 7:
            isVirtualEnd = true;
            isAsbrRouter = true;
            isAbrRouter = true;
            break;

        // Any value with a bit above the lowest three, such as 8, lands here.
        default:
            throw new MyParseException(
                    "SetBitState : invalid state in byte data");
        }//switch

    }//setbitstate
}//RouterLink class
