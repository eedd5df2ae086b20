package zaltavel.structures.graph;

import java.io.Serializable;

import zaltavel.utility.MyConst;

/**
 * This is the base for all graph vertices; the vertexType codes 500 to 503 match ROUTER, AREA,
 * TRANSITNET and STUBNET in VertexLabelInfo.
 */
public class Vertex implements Serializable {
    /**
     * the <code>vertexType</code> that select among different vertex types.
     */
    private int vertexType;

    /**
     * the <code>label</code> represents the vertex label.
     */
    private String label;

    /**
     * the <code>adminSystem</code> represents the vertex adminSystem.
     */
    private String as;

    /**
     * the <code>coord</code> represents the center of the vertex.
     */
    private Coordinate center;


    /**
     * the <code>width</code> represents the width of the vertex.
     */
    private int width;
    /**
     * the <code>hight</code> represents the height of the vertex.
     */
    private int height;


    /**
     * the <code>gdtid</code> represents the GDT identifier of the vertex.
     */
    private int gdtid;

    /**
    * Create a <code>Vertex</code> of type <code>vertexType</code> with the
    * specified <code>label</code> and <code>adminSystem</code> info.
    *
    * @param vertexType the type of vertex.
    * @param label the vertex label.
    * @param adminSystem the vertex adminSystem.
    */
    public Vertex(int vertexType,String label, String adminSystem) {
        this.vertexType= vertexType;
        this.label= label;
        this.as = adminSystem;
        // Layout fields start unset: no center, size 0 x 0 and gdtid NO_ASSIGNED_GDT_ID, which isComputedByGdt
        // treats as not computed.
        center= null;
        width=0;
        height=0;
        gdtid = MyConst.NO_ASSIGNED_GDT_ID;
    }




    /**
    * Return the <code>adminSystem</code>.
    *
    * @return    the vertex <code>AS</code>.
    */
    public String getAs() {
        return as;
    }

    /**
    * Return the  <code>centerCoordinate</code>.
    *
    * @return    the <code>Coordinate<code> value.
    */
    public Coordinate getCenterCoord() {
        return center;
    }

    /**
    * Return the <code>gdtId</code>.
    *
    * @return    the <code>gdtId</code>.
    */
    public int getGdtId() {
        return gdtid;
    }

    /**
    * Return the  <code>Label</code>.
    *
    * @return    the <code>Label</code>.
    */
    public String getLabel() {
        return label;
    }

    /**
    * Return the <code>int[]</code> representing the vertex shape dimention.
    *
    * @return    a <code>int[]</code> of two elements that represents the
    * vertex dimention. A position of the vector represent the size.
    * size[0]= width, size[1]=heigth.
    *
    */
    public int[] getSize() {
        // A new array is built on each call, so changing it does not change the vertex; pass it
        // back through setSize.
        int[] size= new int[2];
        size[0]= width;
        size[1]= height;
        return size;
    }

    /**
    * Return the <code>vertexType</code>.
    *
    * @return    the <code>vertexType</code>.
    */
    public int getVertexType() {
       return vertexType;
    }


    /**
    * Check if the GDT vertex is computed.
    *
    * @return    true if the vertex center and the gdt id are set.
    */
    public boolean isComputedByGdt() {
       // Width and height are not checked, so a vertex of size 0 x 0 still counts as computed once
       // center and gdtid are set.
       if((center != null) && (gdtid != MyConst.NO_ASSIGNED_GDT_ID)){
         return true;
      }
       return false;
    }

    /**
   * Reads a serialized object from the
   * ObjectInputStream.
   * @serialData The fields are deserialized using the
   * <code>ObjectInputStream.defaultReadObject</code> mechanism.
   */
  private void readObject(java.io.ObjectInputStream in)
        throws java.io.IOException, ClassNotFoundException {
       in.defaultReadObject();
  }


   /**
    * Set the <code>adminSystem</code>.
    *
    * @param as value of adminsystem.
    */
    public void setAs(String as) {
        this.as = as;
    }

    /**
    * Set the <code>center</code>.
    *
    * @param center GDT vertex center
    */
    public void setCoord(Coordinate center) {
        // A null center is ignored, so a center once set cannot be cleared; only setGdtId(-1)
        // marks the vertex not computed again.
        if(center != null){
            this.center = center;
        }
    }

    /**
    * Set the vertex <code>gdtid</code>.
    *
    * @param gdtid GDT vertex id
    */
    public void setGdtId(int gdtid) {
        this.gdtid = gdtid;
    }

    /**
    * Set the <code>Label</code>.
    *
    * @param label value of label.
    */
    public void setLabel(String label) {
        this.label= label;
    }


    /**
    * Set the <code>size</code>.
    *
    * @param size a <code>int[]</code> with size dimention
    * of the vertex. size[0]= width, size[1]=heigths.
    */
    public void setSize(int[] size) {
        // A null array, or one of any length other than 2, is ignored and the old size stays.
        // Negative values are not rejected.
        if((size !=null) && (size.length==2)){
            this.width= size[0];
            this.height= size[1];
        }
    }

    /**
    * Set the <code>vertexType</code>.
    *
    * @param vertexType value of vertex type.
    */
    public void setVertexType(int vertexType){
        this.vertexType= vertexType;
    }


   /**
   * Writes a serializable of the specified object to the
   * ObjectOutputStream.
   * @serialData The fields are serialized using the
   * <code>ObjectOutputStream.defaultWriteObject</code>
   * mechanism.
   */
  private void writeObject(java.io.ObjectOutputStream out)
        throws java.io.IOException {
       // center is written too, so the Coordinate it holds must be Serializable.
       out.defaultWriteObject();
  }


}
