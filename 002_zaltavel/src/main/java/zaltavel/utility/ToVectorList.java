/*
 * Gathers int values as Integer objects in a Vector, printing each one; getVectorList returns that
 * same Vector.
 */
package zaltavel.utility;

import java.util.Vector;

public class ToVectorList
{
	private Vector intList;
	
	public ToVectorList()
	{
		super();
		intList=new Vector();
	}
	
	public void addInt(int i)
	{
		System.out.println("INTERO INSERITO : "+i);	
		intList.addElement(new Integer(i));		
	}
	
	public Vector getVectorList()
	{
		return intList;
	}
}
