package zaltavel.structures.graph;

import java.io.Serializable;
import java.util.Vector;

/**
 * This class represents an internal Object to handle labels of three
 * node vertex.
 *
 */
public class BorderLabelVertex implements Serializable {
    /**
     * Vector of box labels that live on border of a network element
     **/
    Vector nodeLabelSide1;
    Vector nodeLabelSide2;
    Vector nodeLabelSide3;
    Vector nodeLabelSide4;

    /**
     * Creates an empty <code>BorderLabelVertex</code> object.
     */
    public BorderLabelVertex() {
        nodeLabelSide1 = new Vector();
        nodeLabelSide2 = new Vector();
        nodeLabelSide3 = new Vector();
        nodeLabelSide4 = new Vector();
    }

    /**
     * Creates a BorderLabelVertex object with the four Vector of label
     * strings. Each String is the label of a box inside a network
     * device who live on its border.
     *
     * @param <code>Vector</code> nodeLabelSide1 vector of label of node
     * on side1 .
     * @param <code>Vector</code> nodeLabelSide2 vector of label of node
     * on side2 .
     * @param <code>Vector</code> nodeLabelSide3 vector of label of node
     * on side3 .
     * @param <code>Vector</code> nodeLabelSide4 vector of label of node
     * on side4 .
     */
    public BorderLabelVertex(Vector  nodeLabelSide1,
                             Vector nodeLabelSide2, Vector nodeLabelSide3,
                             Vector  nodeLabelSide4) {
        // The Vectors are stored by reference, not copied. A null argument leaves that side null,
        // and addNodeLabel then drops its labels without error.
        this.nodeLabelSide1 = nodeLabelSide1;
        this.nodeLabelSide2 = nodeLabelSide2;
        this.nodeLabelSide3 = nodeLabelSide3;
        this.nodeLabelSide4 = nodeLabelSide4;
    }

    /**
     * Adds the label string to vector nodeLabelSideX where X is
     * the <code>int</code> side (1,2,3,4) of the box. Unknown sides
     * are ignored.
     *
     */
    public void addNodeLabel(String label, int side) {
        Vector v = null;
        switch (side) {
            case 1: v = nodeLabelSide1;
                break;
            case 2: v = nodeLabelSide2;
                break;
            case 3: v = nodeLabelSide3;
                break;
            case 4: v = nodeLabelSide4;
                break;
        }
        // There is no duplicate check, so the same label added twice is stored twice.
        if (v != null) v.addElement(label);
    }

    /**
     *
     * Returns vector of labels of vector of side <code>int</code>
     * side (1,2,3,4).
     */
    public Vector getNodeLabelList(int side) {
        // This returns the live Vector, so a caller's changes alter this object. Unlike
        // AreaVertex.getRouterOnSide, an empty side comes back as an empty Vector, not null.
        switch (side) {
            case 1: return nodeLabelSide1;
            case 2: return nodeLabelSide2;
            case 3: return nodeLabelSide3;
            case 4: return nodeLabelSide4;
            default: return null;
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
        // Default serialization writes the four Vectors with their contents, so every element
        // added must be Serializable or writing fails with NotSerializableException.
        out.defaultWriteObject();
    }

}
