package zaltavel.structures.graph;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This holds four ordered lists of Integer values, one per side 1..4; AreaVertex reads them
 * through getSideList.
 */
public class Side implements Serializable {

    /**
     * internal representation for the nodeLabels
     */
    private Vector side1;
    private Vector side2;
    private Vector side3;
    private Vector side4;


    /**
     * Default constructor
     */
    public Side() {
        side1 = new Vector();
        side2 = new Vector();
        side3 = new Vector();
        side4 = new Vector();
    }

    /**
     * Method that returns the list of elements on the asked side
     *
     * @param side the side to which to return the list (1,2,3,4).
     */

    public Vector getSideList(int side) {

    	// This returns the live Vector, so a caller's changes alter this Side. Sides outside 1..4
    	// give null.
    	switch(side){
    	case 1 :
    		return side1;
    	case 2 :
    		return side2;
    	case 3 :
    		return side3;
    	case 4 :
    		return side4;
    	default:
    		return null;
    	}
    }

    /**
     * Method that returns the size of the periphery side
     *
     * @param side the side to which to return the size (1,2,3,4).
     */
    public int getSize(int side){
    	// Returning -1 for an unknown side keeps it apart from an empty known side, which gives 0.
    	switch(side){
    	case 1 :
    		return side1.size();
    	case 2 :
    		return side2.size();
    	case 3 :
    		return side3.size();
    	case 4 :
    		return side4.size();
    	default:
    		return -1;
    	}
    }

    /**
     * Method that return the index-element of a specific side.
     * Return -1 if the side is unknown.
     *
     * @param side the side from which the element is returned.
     * @param index the index of the element to return.
     */
    public int getValueAt(int side, int index){
    	switch(side){
    	case 1:
    		// The cast holds only while insertValue is the sole way values get in; anything else
    		// added through getSideList throws ClassCastException. An out-of-range index throws
    		// instead of giving -1, and -1 can also be a stored value.
    		return ((Integer)side1.elementAt(index)).intValue();
    	case 2:
    		return ((Integer)side2.elementAt(index)).intValue();
    	case 3:
    		return ((Integer)side3.elementAt(index)).intValue();
    	case 4:
    		return ((Integer)side4.elementAt(index)).intValue();
    	default:
    		return -1;
    	}
    }

    /**
     * Method that inserts a new value to a specific side
     *
     * @param val the value to be inserted.
     * @param side the side on which the value is ti be inserted.
     */
    public void insertValue(int val, int side){
        // A value for a side outside 1..4 is dropped without error; duplicate values are kept.
        Integer newVal = new Integer(val);
        switch(side){
    	case 1:
            side1.addElement(newVal);
            break;
    	case 2:
            side2.addElement(newVal);
            break;
    	case 3:
            side3.addElement(newVal);
            break;
    	case 4:
            side4.addElement(newVal);
            break;
        }
    }

    public void printVector(int side) {
         Vector v = null;

         switch (side) {
         case 1:
             v = side1;
             break;
         case 2:
             v = side2;
             break;
         case 3:
             v = side3;
             break;
         case 4:
             v = side4;
             break;
         }
         // Unknown sides print nothing, and the same Integer cast as in getValueAt applies.
         if (v != null) {
             Enumeration enumeration = v.elements();
             while (enumeration.hasMoreElements()) {
                  System.out.println("Val : " + ((Integer)enumeration.nextElement()).intValue());
             }
         }
    }

    /**
     * Reads a serialized object from the
     * ObjectInputStream.
     * @serialData The main internal representation, as a
     * <code>Vector</code>, is deserialized using the
     * <code>ObjectInputStream.defaultReadObject</code> mechanism.
     */
    private void readObject(java.io.ObjectInputStream in)
    throws java.io.IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

    /**
     * Writes a serializable of the specified object to the
     * ObjectOutputStream.
     * @serialData The main internal representation, as a
     * <code>Vector</code>, is serialized using the
     * <code>ObjectOutputStream.defaultWriteObject</code>
     * mechanism.
     */
    private void writeObject(java.io.ObjectOutputStream out)
    throws java.io.IOException {
        out.defaultWriteObject();
    }

}
