/*
 * Holds one decoded link of a router LSA: its ID and data as address strings, its type, TOS count
 * and default metric, and its list of MetricInfo TOS entries. The constructor refuses a null ID,
 * data string or list. printLinkInfo writes all fields, then each TOS entry, to standard output.
 */
package zaltavel.ospf;

import java.util.Enumeration;
import java.util.Vector;

public class RouterSingleLink
{
    private String linkId;

    private String linkData;

    private int type;

    /**
     * Stored as given and not compared with the size of metricList.
     */
    private int nTos;

    private long metric;

    private Vector metricList;

    public RouterSingleLink(String linkId, String linkData, int type, int nTos,
            long metric, Vector metricList) throws Exception
    {
        if (linkId != null && linkData != null && metricList != null)
        {
            this.linkId = linkId;
            this.linkData = linkData;
            this.type = type;
            this.nTos = nTos;
            this.metric = metric;
            // The Vector is kept by reference, so the caller's list and the one from getMetricList
            // are the same object.
            this.metricList = metricList;
        }//if variabili != null
        else
            throw new Exception(
                    "RouterSingleLink Constructor Exception : linkId, linkData or metricList is null");
    }// costruttore

    public long getDefaultMetric()
    {
        return metric;
    }

    public String getLinkData()
    {
        return linkData;
    }

    public String getLinkId()
    {
        return linkId;
    }

    public Vector getMetricList()
    {
        return metricList;
    }

    public int getNtos()
    {
        return nTos;
    }

    public int getType()
    {
        return type;
    }

    public void printLinkInfo()
    {
        System.out.println("SINGLE LINK INFO");
        System.out.println(new StringBuffer("LINK ID : ").append(linkId)
                .toString());

        System.out.println(new StringBuffer("LINK DATA : ").append(linkData)
                .toString());

        System.out.println(new StringBuffer("TYPE : ").append(type).toString());

        System.out.println(new StringBuffer("TOS NUMBER : ").append(nTos)
                .toString());

        System.out.println(new StringBuffer("METRIC : ").append(metric)
                .toString());

        // Every element is cast to MetricInfo, so an element of any other type throws
        // ClassCastException here.
        Enumeration enumeration = metricList.elements();

        while (enumeration.hasMoreElements()) //metric info
        {
            ((MetricInfo) enumeration.nextElement()).printMetricInfo();
        }

    }//printLinkInfo

}//RouterSingleLink
