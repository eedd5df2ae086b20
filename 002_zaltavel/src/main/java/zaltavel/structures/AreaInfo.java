package zaltavel.structures;

import java.util.Vector;

/**
 * General data of one area. It has no setters, so the fields are fixed at construction.
 */
public class AreaInfo
{//Contiene i dati generali dell'area
	private String areaId;
	private String asNumber;
	private String importExternal; //--> da modificare per avere un valore binario più consono.
	private String abrNumber;
	private String asbrNumber;
	private int transitArea;
	private Vector routerInfo;//Contiene dati tipo classifyRouter in modo da mantenere le informazioni ottenute da Fart_Neighbours nell'area di analisi
public AreaInfo (String areaId,String asNumber,String importExternal,String abrNumber,String asbrNumber)
{
	this.areaId=areaId;
	this.asNumber=asNumber;
	this.importExternal=importExternal;
	this.abrNumber=abrNumber;
	this.asbrNumber=asbrNumber;
	routerInfo=new Vector();
	transitArea=0;
	}
/**
 * Stores the caller's routerInfo vector and transit value as given.
 */
public AreaInfo (String areaId,String asNumber,String importExternal,String abrNumber,String asbrNumber,Vector routerInfo,int transit)
{
	this.areaId=areaId;
	this.asNumber=asNumber;
	this.importExternal=importExternal;
	this.abrNumber=abrNumber;
	this.asbrNumber=asbrNumber;
	this.routerInfo=routerInfo;
	transitArea=transit;
	}


public String getAbrNumber()
{
	return abrNumber;
	}
public String getAreaId()
{
	return areaId;
	}
public String getAsNumber()
{
	return asNumber;
	}
public String getAsbrNumber()
{
	return asbrNumber;
	}
public Vector getRouterInfo()
{
	return routerInfo;
	}
public int getTransitArea()
{
	return transitArea;
	}
public String importExternal()
{
	return importExternal;
}
}
