/*
 * Parses a network LSA, given as whitespace-separated hex bytes, into its header, a network mask
 * and a list of attached router addresses. The constructor first turns the text into a compact hex
 * string and hands it to LsaHeader. It then reads the mask at byte 20 and the routers from byte 24
 * onward. parseAttacchedRouters sizes its loop from the header's length field, so the header must
 * be built before it runs. Parse failures surface as MyParseException, and the getters return the
 * parsed fields or delegate to the header.
 */
package zaltavel.ospf;

import java.util.StringTokenizer;
import java.util.Vector;

import zaltavel.exception.MyParseException;
import zaltavel.structures.IpAddress;
import zaltavel.utility.NetworkUtils;

public class NetworkLink
{
    private LsaHeader header;

    private String netmask;

    private Vector routerlist;

    /**
     * Compact hex form of the LSA, with two characters per byte, so byte n starts at character 2n;
     * every parse offset indexes into this string.
     */
    private String hexLsa;

    public NetworkLink(String hexLsa) throws MyParseException
    {
        if (hexLsa != null)
        {
            StringBuffer sb = new StringBuffer();

            StringTokenizer st = new StringTokenizer(hexLsa);

            while (st.hasMoreTokens())
            {
                String aux = st.nextToken();

                // A single-digit token is padded, so "9" becomes "09" and bytes stay at even
                // offsets; longer tokens are appended unchanged, so input with no spaces is used
                // as one block.
                if (aux.length() == 1)
                    sb.append(new StringBuffer("0").append(aux).toString());
                else
                    sb.append(aux);
            }
            this.hexLsa = sb.toString();

            header = new LsaHeader(this.hexLsa);
            parseNetworkMask();
            parseAttacchedRouters();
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

    /**
     * Returns the live Vector of router address strings, so changes made by a caller are seen by
     * this object.
     */
    public Vector getAttacchedRouter()
    {
        return routerlist;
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

    public int getLsType()
    {
        return header.getLsType();
    }

    public String getNetmask()
    {
        return netmask;
    }

    public int getOptions()
    {
        return header.getOptions();
    }

    public String getSeqNum()
    {
        return header.getSeqNum();
    }

    private void parseAttacchedRouters() throws MyParseException
    {
        try
        {
            // Router entries are 4 bytes each, after 24 bytes of header and mask; a length of 32
            // gives (32 - 24) / 4 = 2 routers, at characters 48-55 and 56-63. Any length below 28
            // gives none, and a leftover of under 4 bytes is dropped.
            int routerNum = (int) ((header.getLenght() - 24) / 4);
            // Character 48 is byte 24, just past the mask.
            int currentpos = 48;
            String aux;

            routerlist = new Vector();

            for (int i = 0; i < routerNum; i++)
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

                currentpos += 2;

                routerlist.addElement((new IpAddress(first, second, third,
                        fourth)).toString());

            }//for
        }//try
        catch (Exception e)
        {
            // Any failure ends here, for example a length field that claims more routers than the
            // string holds, which makes substring throw; the original cause is not kept.
            throw new MyParseException(
                    "ParseAttacchedRouter : error in parsing attacched router field of network LSA");

        }// catch
    }//parseAttacchedRouters

    private void parseNetworkMask() throws MyParseException
    {
        try
        {
            // Character 40 is byte 20; its four bytes are joined into an address string through
            // IpAddress.
            int currentpos = 40;
            String aux = hexLsa.substring(currentpos, currentpos + 2);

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

            currentpos += 2;

            netmask = (new IpAddress(first, second, third, fourth)).toString();

        }//try

        catch (Exception e)
        {
            throw new MyParseException(
                    "ParseNetworkMask : error in parsing netmask field of network LSA");
        }//catch

    }// parseNetworkMask

    public void printAttacchedRouterInfo()
    {
        // Prints nothing when no routers were parsed.
        int i = routerlist.size();
        for (int j = 0; j < i; j++)
            System.out.println(new StringBuffer("Attacched Router IP: ").append(
                    (String) routerlist.elementAt(j)).toString());

    }

    public void printNetworkLinkField()
    {
        header.printHeader();

        System.out.println("                    NETWORK LINK DATA");

        System.out.println(new StringBuffer("NETMASK : ").append(netmask)
                .toString());

        printAttacchedRouterInfo();

        System.out
                .println("-------------------------------------------------");

    }
}//NetworkLink class
