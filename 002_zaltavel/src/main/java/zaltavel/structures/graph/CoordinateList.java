package zaltavel.structures.graph;

import java.io.Serializable;
import java.util.Vector;

/**
 * This is an ordered list of Coordinate points kept in insertion order; Edge holds one for its
 * breaking points.
 */
public class CoordinateList implements Serializable{
    /**
     * Class that contains a vector of coordinate.
     */
    private Vector coord;

    public CoordinateList() {
        coord = new Vector();
    }

    public Coordinate getCoordinateAt(int i) {
        // An index at or past the end gives null. A negative index is not caught and makes
        // elementAt throw.
        if (i < coord.size()) {
            return (Coordinate) coord.elementAt(i);
        } else {
            return null;
        }
    }

    public int getNumberOfCoordinate() {
        return coord.size();
    }

    public void insertNewCoord(double x, double y) {
        // Each call appends, so the order of calls is the order of the points, and duplicate
        // points are kept.
        Coordinate c = new Coordinate(x, y);
        coord.addElement(c);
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
