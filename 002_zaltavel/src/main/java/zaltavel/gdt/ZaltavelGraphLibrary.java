/*
 * Lays out a Graph with a native layout engine reached through JNI, then writes the results back
 * into the same Graph objects. startGraphComputing runs a fixed sequence: create the native graph,
 * insert every vertex to get its native id, insert edges between those ids, send side constraints
 * built from the BorderLabelVertex, compute the drawing, then read node centres, area sides, edge
 * polylines and extra border edges back. The min and max fields collect the extremes of the
 * coordinates read back and become the padded bounding box. The native graph is deleted in a
 * finally block, so it is released whether the run succeeds or throws.
 */
package zaltavel.gdt;

import java.util.Enumeration;
import java.util.Vector;

import zaltavel.exception.MyParseException;
import zaltavel.structures.graph.AreaVertex;
import zaltavel.structures.graph.BorderLabelVertex;
import zaltavel.structures.graph.Coordinate;
import zaltavel.structures.graph.CoordinateList;
import zaltavel.structures.graph.Edge;
import zaltavel.structures.graph.Graph;
import zaltavel.structures.graph.NetworkVertex;
import zaltavel.structures.graph.RouterVertex;
import zaltavel.structures.graph.Side;
import zaltavel.structures.graph.Vertex;
import zaltavel.utility.MyConst;
import zaltavel.utility.ToVectorList;

/**
 * Bridges a Graph to the native zaltavel library: nodes and edges are copied in, a drawing is
 * computed natively, and the resulting coordinates are written back into the same Graph objects.
 */
public class ZaltavelGraphLibrary
{
  /**
   * Mutated in place: vertices and edge lists are fetched, updated and reinserted under their own
   * keys, and startGraphComputing returns this same instance.
   */
  private Graph graph;
  /**
   * May be null, in which case toSideFromConstraints returns null and an empty Side is sent to the
   * native side.
   */
  private BorderLabelVertex constraints; //node bordering an area 
  /**
   * The extremes start at 0 and are never reset, so the bounding box always contains the origin
   * and a second run on this object keeps earlier extremes; e.g. if every point lies between 50
   * and 80, minX stays 0.
   */
  private double minX =0;
  private double minY = 0;
  private double maxX = 0;
  private double maxY = 0;
  
  /**
   * Runs once, when the class is initialised; if the shared library cannot be found, an
   * UnsatisfiedLinkError is thrown there, before any instance exists.
   */
  static
    {
      System.loadLibrary("zaltavel");//load the shared zaltavel library
    }
 
  /**
   * Only stores the references; no native work happens until startGraphComputing is called.
   */
  public ZaltavelGraphLibrary(Graph graph,BorderLabelVertex constraints)
    {
      this.graph=graph;
      this.constraints=constraints;
    
    }
  /**
   * Must be called after nodes, edges and side constraints are inserted, and before any coordinate
   * is read back.
   */
  private native void computeDrawing();
  private native void deleteGraph();
  /**
   * Fills the passed list; the elements are read back as Integer edge ids.
   */
  private native void getBorderEdgesId(ToVectorList result);
  /**
   * Fills the passed list with the polyline of the native edge with that id, including its end
   * points.
   */
  private native void getEdgeCoordinate(int edgeId,CoordinateList result);
  
  
  /**
   * Each Edge under every key is given the polyline for its native id, and every point feeds the
   * bounding-box extremes. Border edges exist only natively, so they are created here afterwards
   * and added separately. Any edge with fewer than two points aborts the whole run.
   */
  private void getEdgesCoordinateFromGdt()throws Exception
  {
    int edgeId;
    String currentEdgeLabel;
    Vector e;
    Edge currEdge;
    Enumeration auxEnum;
    Vector newEdgeList;
    CoordinateList clist;
    Enumeration enumeration;
    
          //edge management
    Enumeration edges=graph.getEdgeKeys();
    while(edges.hasMoreElements())
      {
        currentEdgeLabel=(String)(edges.nextElement());
        e=graph.getEdge(currentEdgeLabel);
         if(e==null)
          {
            throw new Exception("No edges list related to "+currentEdgeLabel+" key");
    
          }
         // The rebuilt list holds the same Edge objects in their original order, reinserted under
         // the same key.
         newEdgeList=new Vector();
         auxEnum=e.elements();
         while(auxEnum.hasMoreElements())
           {
             currEdge=(Edge)auxEnum.nextElement();
             edgeId=currEdge.getGdtEdgeId();
             clist=new CoordinateList();
             getEdgeCoordinate(edgeId,clist);
             // A polyline needs at least a start and an end point; a single returned point, for
             // example, aborts the whole computation.
             if(clist.getNumberOfCoordinate()<2)
               {
                 throw new Exception("GetEdgesCoordinateFromGdt ex : no enough edge coordinate for "+currentEdgeLabel);
               }
             currEdge.setCoords(clist);
             updateMaxMinCoordsFromCoordList(clist);
             //inserisco il nuovo arco in lista
             newEdgeList.addElement(currEdge);
           }
         //trovate le rispettive coord agli archi e inserite, re-inserisco lalista completa
         graph.insertEdge(currentEdgeLabel,newEdgeList);
         
       }// while edges
    //manage the border edges
    
    ToVectorList edgeBorderList=new ToVectorList();
    // Unlike ordinary edges, border-edge coordinates do not update the bounding-box extremes.
    Edge currentBorderEdge;
    // Border edges exist only on the native side; they are rebuilt here as new Edge objects of
    // type GRAPH_EDGE_BORDER holding the returned ids.
    getBorderEdgesId(edgeBorderList);
    // Counter used only for the progress printout.
    int i=1;
    enumeration=edgeBorderList.getVectorList().elements();
    while(enumeration.hasMoreElements())
      {
        currentBorderEdge= new Edge(MyConst.GRAPH_EDGE_BORDER);
        // The cast fails with ClassCastException if the list holds anything other than Integer.
        edgeId=((Integer)enumeration.nextElement()).intValue();
      
        currentBorderEdge.setGdtEdgeId(edgeId);
        clist=new CoordinateList();
        System.out.println("CURRENT EDGEID BORDER :"+edgeId);
        getEdgeCoordinate(edgeId,clist);
        if(clist.getNumberOfCoordinate()<2)
          {
            throw new Exception("GetEdgesCoordinateFromGdt ex ");
          }
        currentBorderEdge.setCoords(clist);
     
        graph.insertBorderEdge(currentBorderEdge);
        System.out.println("Inserito arco di bordo : "+i++);
      }
    
  }
  
  private native void getNodeCoordinate(int nodeId,Coordinate result);
  
  /**
   * Reads each vertex's centre from the native side using the id set by insertNodesToGdt, stores
   * it on the vertex and widens the bounding box; area vertices also receive the nodes lying on
   * each of their sides.
   */
  private void getNodesCoordsFromGdt()throws Exception
  {
    
    Coordinate center;
    int nodeId;
    
    if(graph!=null)
      {
        String currentNodeLabel;
     
        Vertex v;
        Enumeration nodes=graph.getVertexKeys();
        while(nodes.hasMoreElements())
          {
            currentNodeLabel=(String)(nodes.nextElement());
            
            v=graph.getVertex(currentNodeLabel);
            if(v==null)
              {
                throw new Exception("GetNodesCoordsFromGdt ex : No vertex related to "+currentNodeLabel +" key");
              }
            nodeId=v.getGdtId();
            // Created before the native call fills it; if areEmpty() then reports it as unset, the
            // run aborts.
            center=new Coordinate(-1,-1);
            getNodeCoordinate(nodeId,center);
            if(center.areEmpty())
              {
                throw new Exception("GetNodesCoordsFromGdt ex : No coordinate found from node:"+currentNodeLabel);
              }
            v.setCoord(center);
            // Only the centre point is counted; the vertex size does not widen the bounding box.
            updateMaxMinCoords(center);
  
            // Type GRAPH_NODE_AREA is relied on to mean the vertex is an AreaVertex; the cast fails for any
            // other class.
            if(v.getVertexType()==MyConst.GRAPH_NODE_AREA)//area vertex
              {
                Side sAux=new Side();
                // Side data only exists after computeDrawing, which is why it is read here and not
                // when nodes are inserted.
                getSideAdiacentNodeToArea(nodeId,sAux);//ottengo l'insieme dei nodi su ogni lato dell'area
                //e li salvo nel vertice relativo all'area
                ((AreaVertex)v).setSideData(sAux);
                // Both branches reinsert the same vertex under its own key.
                graph.insertVertex(currentNodeLabel,v);//rinserisco il vertice nel grafo
      
              }
            else
              graph.insertVertex(currentNodeLabel,v);
      
          }//while
      }//if
    else
      throw new Exception("GetNodesCoordsFromGdt ex : Graph has a null reference");
  }
  private native void getSideAdiacentNodeToArea(int areaNodeId, Side result); 
  private native void initGraph();
  /**
   * Returns the native id of the new edge, stored on the Edge so getEdgesCoordinateFromGdt can
   * later ask for its polyline.
   */
  private native int insertEdge(int idSource,int idTarget,boolean directed);
  
  /**
   * Must follow insertNodesToGdt: endpoints are resolved through the gdt ids assigned there, and
   * NO_ASSIGNED_GDT_ID means a node never got one.
   */
  private void insertEdgesToGdt()throws Exception
  {
    int id2;
    int id;
    
    int sourceGdtId;
    int targetGdtId;
    boolean directed;
    String  currentEdgeLabel;
    String sourceLabelNode,targetLabelNode;
    Vector edgeList;
    Edge currEdge;
    Edge currEdge2;
    //manage edges
    Enumeration edges=graph.getEdgeKeys();
    while(edges.hasMoreElements())
      {
        currentEdgeLabel=(String)(edges.nextElement());
        edgeList=graph.getEdge(currentEdgeLabel);
        if(edgeList==null)
          {
             throw new Exception("No edges list related to "+currentEdgeLabel+" key");
    
          }
        //potrei avere piu' di un arco per ogni coppia di nodi -->serve una lista
        Vector newEdgeList=new Vector();
        Enumeration auxEnum=edgeList.elements();
        // Endpoints are looked up only from the first edge of the list, and every later edge under
        // the key reuses them; a key holding three edges from A to B thus inserts three native
        // edges, each with its own id but the same ends. An empty list inserts nothing and is put
        // back empty.
        if(auxEnum.hasMoreElements())
           {
             currEdge=(Edge)auxEnum.nextElement();
             sourceLabelNode=currEdge.getSourceLabelId();
             targetLabelNode=currEdge.getTargetLabelId();
             sourceGdtId = graph.getGdtVertexId(sourceLabelNode);
             targetGdtId= graph.getGdtVertexId(targetLabelNode);
             if(sourceGdtId==MyConst.NO_ASSIGNED_GDT_ID || targetGdtId ==MyConst.NO_ASSIGNED_GDT_ID)	
          //gli elementi non hanno  un indice
               {  
                 throw new Exception("Some edge's node id has an unassigned gdt value");
               }
           
             // Only type GRAPH_EDGE_ROUTER is inserted as directed, and the flag is shared by every edge under
             // the key.
             if(currEdge.getEdgeType()==MyConst.GRAPH_EDGE_ROUTER)
               directed=true;
             else
               directed=false;
    
             id=insertEdge(sourceGdtId,targetGdtId,directed);
             currEdge.setGdtEdgeId(id);
             // Source and target are set to native ids here, not labels.
             currEdge.setIdSource(sourceGdtId);
             currEdge.setIdTarget(targetGdtId);
      //inserisco il nuovo arco in lista
             newEdgeList.addElement(currEdge);
        
      //per i successivi elementi devo inserire tutte le relazioni:ok
             while(auxEnum.hasMoreElements())
               {
                 currEdge2=(Edge)auxEnum.nextElement();
          
                 // Each parallel edge becomes a separate native edge, so it can get its own route.
                 id2=insertEdge(sourceGdtId,targetGdtId,directed);
          
                 currEdge2.setGdtEdgeId(id2);
                 currEdge2.setIdSource(sourceGdtId);
                 currEdge2.setIdTarget(targetGdtId);
          
          //inserisco il nuovo arco in lista
                 newEdgeList.addElement(currEdge2);
               }
          
      
           }
         //trovati gli id agli archi e inseriti, re-inserisco lalista completa
         graph.insertEdge(currentEdgeLabel,newEdgeList);
        
       }
  }
  /**
   * Returns the native id of the new node; width and height are in the layout's units.
   */
  private native int insertNode(int w,int h); 
  /**
   * Must run first in the sequence: the native id stored on each vertex with setGdtId is what
   * insertEdgesToGdt and toSideFromConstraints later resolve through getGdtVertexId.
   */
  private void insertNodesToGdt()throws Exception,MyParseException
  {
    int id;
    int[] size;
  
    if(graph!=null)
      {
  
        String currentNodeLabel;
      
        Vertex v;
     
        Enumeration nodes=graph.getVertexKeys();
        while(nodes.hasMoreElements())
          {
            currentNodeLabel=(String)(nodes.nextElement());
          
            v=graph.getVertex(currentNodeLabel);
            if(v==null)
              {
                throw new Exception("No vertex related to "+currentNodeLabel+" key");
              }
            
          
            size=graph.getNodeSize(currentNodeLabel);
            // Every node goes in with size DEFAULT_NODE_SIZE by DEFAULT_NODE_SIZE, and the stored size is set to match, whatever
            // getNodeSize returned.
            id=insertNode(MyConst.DEFAULT_NODE_SIZE,MyConst.DEFAULT_NODE_SIZE);
            // The array from getNodeSize is changed in place before setSize, so a router sized
            // ROUTER_SHORT_WIDTH by ROUTER_SHORT_HEIGHT in testGraph leaves with DEFAULT_NODE_SIZE
            // for both.
            size[0]=MyConst.DEFAULT_NODE_SIZE;size[1]=MyConst.DEFAULT_NODE_SIZE;
         
            v.setGdtId(id);
            v.setSize(size);
        
            graph.insertVertex(currentNodeLabel,v);//reinsert the vertex with the new informations
            System.out.println("Nodo : "+currentNodeLabel+" ID :"+id);
          }//while
      }
    else
      throw new Exception("Graph has a null reference");
  }
  /**
   * Runs the whole pipeline on testGraph with no constraints and discards the result; the shared
   * library must be loadable.
   */
  public static void main(String[] args)
    {
       System.out.println("--------TESTING JAVA to C++-------");
       Graph g=testGraph();
       ZaltavelGraphLibrary lib=new ZaltavelGraphLibrary(g,null);
       lib.startGraphComputing();
    
    }
  /**
   * Receives the native ids of the nodes per side; called after both insert steps so that every id
   * exists.
   */
  private native void setSideConstraints(Side side);
  /**
   * Order matters: the native graph is created first, nodes go in before edges and constraints
   * because both resolve node gdt ids, coordinates are read only after computeDrawing, and
   * deleteGraph comes after all reads, on every path. Any exception is printed and null is returned.
   */
  public Graph startGraphComputing()
    {
      
      try
        {
         
          initGraph();
          insertNodesToGdt();
          insertEdgesToGdt();
          Side sideConstraints=toSideFromConstraints();
          // A null result, from no constraints or from all four lists being empty, becomes an
          // empty Side so the native call always gets an object.
          if(sideConstraints==null) {sideConstraints=new Side();}
          setSideConstraints(sideConstraints);
          computeDrawing();
          getNodesCoordsFromGdt();
          getEdgesCoordinateFromGdt();
          // The box is padded by INCREASE_BNDBOX_X/Y units beyond the extremes on every side.
          graph.setBoundingBox(new Coordinate(minX-MyConst.INCREASE_BNDBOX_X,minY-MyConst.INCREASE_BNDBOX_Y),new Coordinate(maxX+MyConst.INCREASE_BNDBOX_X,maxY+MyConst.INCREASE_BNDBOX_Y));
          //testing
          System.out.println("STAMPO IL GRAFO");
          // From here on the code only prints; the graph is already complete.
          System.out.println("BOUNDING BOX MIN : "+minX + "," + minY +" MAX : "+ maxX +"," + maxY);
          Vector edgeList;
          Edge edge;
          String edgeKey;
          
          int n;
          Coordinate cc;
          Enumeration vertexKeys=graph.getVertexKeys();
          while(vertexKeys.hasMoreElements())
            {
              String labelKey=(String)vertexKeys.nextElement();
              Vertex v =graph.getVertex(labelKey);
              Coordinate c= v.getCenterCoord();
         
              System.out.println("VERTEX : "+v.getLabel()+"----Coord : "+c.getX()+","+c.getY());
            }
          vertexKeys=graph.getEdgeKeys();
          while(vertexKeys.hasMoreElements())
            {
              edgeKey=(String)vertexKeys.nextElement();
              edgeList=graph.getEdge(edgeKey);
              // Only the first edge under each key is printed.
              edge=(Edge)edgeList.elementAt(0);
              CoordinateList clist=edge.getCoords();
              n=clist.getNumberOfCoordinate();
              System.out.println("EDGE : "+edge.getSourceLabelId()+"-"+edge.getTargetLabelId());
              for(int i=0;i<n;i++)
                {
                  cc=clist.getCoordinateAt(i);
                  System.out.println("Coord EDGE : "+ cc.getX()+","+cc.getY());
                }
              System.out.println("");
                
            }
          return graph;
        }
      catch(MyParseException ex)
        {
        	System.out.println("StartGraphComputing Ex :"+ex.getMessage());
          
        }
      catch(Exception ex)
        {
          System.out.println("StartGraphComputing Ex :"+ex.getMessage());
          
        }
      finally
        {
          deleteGraph();
        }
      
      // Reached only after an exception; the finally block has already released the native graph.
      return null;
    }
  /**
   * Small fixed graph used by main: one router and one transit network joined by a single edge of
   * type GRAPH_EDGE.
   */
  public static Graph testGraph()
    {
      Coordinate start;
      Coordinate end;
      Edge e;
      Vector vec;
      RouterVertex router;
      Graph gr=new Graph();
      start=new Coordinate(0,0);
      end=new Coordinate(10,10);
      gr.setBoundingBox(start, end);
      // The vertex label key used below is what edges and constraints use to find this vertex, not
      // the constructor arguments.
      router=new RouterVertex("203.0.113.1","100",true,false);
      int  size[]=new int[2];
      size[0]=MyConst.ROUTER_SHORT_WIDTH;size[1]=MyConst.ROUTER_SHORT_HEIGHT;
      router.setSize(size);
      gr.insertVertex("203.0.113.1_ROUTER_100",router);
      NetworkVertex network=new NetworkVertex("203.0.113.0","100","255.255.255.0",MyConst.GRAPH_NODE_TRANSIT_NET);
      size=new int[2];
      size[0]=MyConst.DEFAULT_NODE_SIZE;size[1]=MyConst.DEFAULT_NODE_SIZE;
      network.setSize(size);
      gr.insertVertex("203.0.113.0_TRANSITNET_100",network);
      vec=new Vector();
      e=new Edge(MyConst.GRAPH_EDGE,"203.0.113.1_ROUTER_100","203.0.113.0_TRANSITNET_100");
      vec.addElement(e);
      // The key text is not used to resolve endpoints; insertEdgesToGdt reads source and target
      // labels from the Edge itself, so the layout joins the two vertices inserted above.
      gr.insertEdge("203.0.113.1_ROUTER_100-203.0.113.10_ROUTER_100",vec);
      return gr;
   
    }
  
  /**
   * Converts the four node-label lists of the constraints, numbered 1 to 4, into native node ids
   * stored under the same number in a Side. Any label without an assigned id throws, so this must
   * follow insertNodesToGdt. Returns null when there are no constraints or when every list is null
   * or empty; with list 1 holding X and Y and the rest empty, the Side holds their two ids under 1
   * and is returned.
   */
  private Side toSideFromConstraints()throws Exception
    {
      Side result;
      String currentNodeLabel;
      int gdtid;
      boolean oneAtLeast=false;
      Enumeration enumeration;
      Vector side;
      result=new Side();
      if(constraints==null)
        {
          System.out.println("CONSTRAINTS NULLI");
          return null;
        }
      System.out.println("CONSTRAINTS NON NULLI");
      side=constraints.getNodeLabelList(1);
           if(side==null || side.size()==0)
           {   
               
           }
         else
           {
             // Set as soon as any one list has entries, which decides between returning the Side
             // and returning null.
             oneAtLeast=true;
             enumeration=side.elements();
             while(enumeration.hasMoreElements())
               {
                 currentNodeLabel=(String)enumeration.nextElement();
                 gdtid=graph.getGdtVertexId(currentNodeLabel);
                 if(gdtid==MyConst.NO_ASSIGNED_GDT_ID)
                   {
                     throw new Exception("Node "+currentNodeLabel+" has an unassigned gdt id");
                   }
                 result.insertValue(gdtid,1);
               }
           }
        side=constraints.getNodeLabelList(2);
        if(side==null || side.size()==0)
           {  
             
           }
         else
           {
              oneAtLeast=true;
              enumeration=side.elements();
              while(enumeration.hasMoreElements())
                {
                  currentNodeLabel=(String)enumeration.nextElement();
                  gdtid=graph.getGdtVertexId(currentNodeLabel);
                  if(gdtid==MyConst.NO_ASSIGNED_GDT_ID)
                    {
                      throw new Exception("Node "+currentNodeLabel+" has an unassigned gdt id");
                    }
                  result.insertValue(gdtid,2);
                }
            }
        side=constraints.getNodeLabelList(3);
        if(side==null || side.size()==0)
           {
             
           }
         else
           {
              oneAtLeast=true;
              enumeration=side.elements();
              while(enumeration.hasMoreElements())
                {
                  currentNodeLabel=(String)enumeration.nextElement();
                  gdtid=graph.getGdtVertexId(currentNodeLabel);
                  if(gdtid==MyConst.NO_ASSIGNED_GDT_ID)
                    {
                      throw new Exception("Node "+currentNodeLabel+" has an unassigned gdt id");
                    }
                  result.insertValue(gdtid,3);
                }
            }
        side=constraints.getNodeLabelList(4);
        if(side==null || side.size()==0)
           {
            
           }
         else
           {
              oneAtLeast=true;
              enumeration=side.elements();
              while(enumeration.hasMoreElements())
                {
                  currentNodeLabel=(String)enumeration.nextElement();
                  gdtid=graph.getGdtVertexId(currentNodeLabel);
                  if(gdtid==MyConst.NO_ASSIGNED_GDT_ID)
                    {
                      throw new Exception("Node "+currentNodeLabel+" has an unassigned gdt id");
                    }
                  result.insertValue(gdtid,4);
                }
            }
        //testing
        System.out.println("ATTENZIONE - Stampo gli id dei nodi in SIDE per l'area cliccata ");
        // Debug output of the ids gathered for each side; it does not change the result.
        System.out.println("stampo lista 1");
        result.printVector(1);
        System.out.println("stampo lista 2");
        result.printVector(2);
        System.out.println("stampo lista 3");
        result.printVector(3);
        System.out.println("stampo lista 4");
        result.printVector(4);
         // A Side built from all-empty lists is never returned, only null.
         if(oneAtLeast==true)
           {
             return result;
           }
         else
           {
             return null;
           }
    }
  /**
   * The four checks are independent, so one point can move two extremes: starting from zeros, (-5,
   * 7) lowers minX to -5 and raises maxY to 7.
   */
  private void updateMaxMinCoords(Coordinate toUpdate)
    {
      if(toUpdate.getX()<minX)
        {
          minX=toUpdate.getX();
        }
      if(toUpdate.getX()>maxX)
        {
          maxX=toUpdate.getX();
        }
      if(toUpdate.getY()<minY)
        {
          minY=toUpdate.getY();
        }
      if(toUpdate.getY()>maxY)
        {
          maxY=toUpdate.getY();
        }
                
    }
    /**
     * Every point of the polyline counts, bends included, not just the end points.
     */
    private void updateMaxMinCoordsFromCoordList(CoordinateList clist)
      {
        int ncoord=clist.getNumberOfCoordinate();
        int i;
        Coordinate c;
        for(i=0;i<ncoord;i++)
          {
            c=clist.getCoordinateAt(i);
            updateMaxMinCoords(c);
          }
    
      }
  }
