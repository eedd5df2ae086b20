/*
 * Parses a summary LSA, given as whitespace-separated hex bytes, into its header, a network mask
 * and a list of MetricInfo entries, each with a TOS and a metric. The constructor normalizes the
 * hex text, echoes it to standard output and builds the LsaHeader. It then reads the mask and the
 * metric entries; parseMetric takes its entry count from the header's length field, so the header
 * must exist first. Failures surface as MyParseException.
 */
package zaltavel.ospf;

import java.util.StringTokenizer;
import java.util.Vector;

import zaltavel.exception.MyParseException;
import zaltavel.structures.IpAddress;
import zaltavel.utility.NetworkUtils;

public class SummaryLink
{
    private LsaHeader header;

    private String netmask;

    private String hexLsa;

    private Vector metricList;

    public SummaryLink(String hexLsa) throws MyParseException
    {
        if (hexLsa != null)
        {
            StringBuffer sb = new StringBuffer();

            StringTokenizer st = new StringTokenizer(hexLsa);

            while (st.hasMoreTokens())
            {
                String aux = st.nextToken();

                // Pads single-digit tokens so that each byte fills two characters.
                if (aux.length() == 1)
                    sb.append(new StringBuffer("0").append(aux).toString());
                else
                    sb.append(aux);
            }
            this.hexLsa = sb.toString();
            System.out.println(new StringBuffer("Real Lsa : ").append(
                    this.hexLsa).toString());

            header = new LsaHeader(this.hexLsa);
            parseNetmask();
            parseMetric();
        }
        else
            throw new MyParseException(
                    "SummaryLink constructor : hexlsa contains no data");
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

    /**
     * Reads the four bytes starting at character currentpos and returns IpAddress's string form;
     * any substring or conversion failure becomes MyParseException.
     */
    private String getIpField(int currentpos) throws MyParseException
    {
        try
        {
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

            return (new IpAddress(first, second, third, fourth)).toString();
        }//try

        catch (Exception e)
        {
            throw new MyParseException(
                    "ParseExternal : error while parsing an ip");
        }//catch

    }// getIp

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

    public Vector getMetricList()
    {
        return metricList;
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

    public static void main(String args[])
    {
        try
        {
            // Sample of 28 bytes whose length field 00 1c matches its size, so after the mask ff
            // ff ff 00 parseMetric reads one entry: TOS 00 and metric 00 00 01.
            SummaryLink summaryLink = new SummaryLink(
                    "00 00 00 03 c1 cc a1 00 c1 cc a1 01 80 00 00 02 87 74 00 1c ff ff ff 00 00 00 00 01");
            System.out.println(new StringBuffer("Netmask : ").append(
                    summaryLink.getNetmask()).toString());
        }//try
        catch (MyParseException ex)
        {
            System.out.println(new StringBuffer("EX : ").append(
                    ex.getMessage()).toString());
        }
    }

    private void parseMetric() throws MyParseException
    {
        metricList = new Vector();

        int currentpos = 48; //it points where start the metric field.

        // The cast applies before the division. Lengths from 24 to 27 give 0 entries, and a length
        // of 20 gives -1, so the loop body never runs for short lengths.
        int nInfo = (int) (getLenght() - 24) / 4;

        for (int i = 0; i < nInfo; i++)
        {
            // A length larger than the data is reported as MyParseException.
            if (hexLsa.length() < currentpos + 8)
                throw new MyParseException("ParseMetric : lsa shorter than its length field");
            // Each entry is 4 bytes: one TOS byte, then a three-byte metric read as six
            // characters.
            String aux = hexLsa.substring(currentpos, currentpos + 2);

            currentpos += 2;

            int tos = (int) NetworkUtils.getValueFromHex(aux);

            aux = hexLsa.substring(currentpos, currentpos + 6);

            long metricValue = NetworkUtils.getValueFromHex(aux);

            currentpos += 6;

            System.out.println(new StringBuffer("TOs :").append(tos).append(
                    " metric;").append(metricValue).toString());

            MetricInfo minfo = new MetricInfo(tos, metricValue);

            // Entries are kept in the order they appear in the LSA.
            metricList.add(minfo);
        }//for

    }//metric

    private void parseNetmask() throws MyParseException
    {
        // The mask is the four bytes starting at byte 20.
        netmask = getIpField(40);
    }//parse netmask

}//SummaryLink class
