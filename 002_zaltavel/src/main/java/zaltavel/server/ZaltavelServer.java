package zaltavel.server;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;

import zaltavel.gdt.ZaltavelGraphLibrary;
import zaltavel.structures.graph.BorderLabelVertex;
import zaltavel.structures.graph.Graph;

/**
 * The layout server: lays graphs out through the native zaltavel library for the clients,
 * which find it at //localhost:2000/ZaltavelServer.
 */
public class ZaltavelServer extends UnicastRemoteObject implements ServerRemoteInterface
{
  public ZaltavelServer() throws RemoteException
    {
      super();
    }

  /**
   * One graph at a time: the native side holds a single graph.
   */
  public synchronized Graph computeGraph(Graph graph, BorderLabelVertex constraints) throws RemoteException
    {
      Graph result;
      try
        {
          result=new ZaltavelGraphLibrary(graph,constraints).startGraphComputing();
        }
      catch(LinkageError err)
        {
          System.out.println("ComputeGraph Ex : "+err);
          throw new RemoteException("The graph layout library cannot be loaded: "+err.getMessage());
        }
      if(result==null)
        {
          throw new RemoteException("The graph layout could not be computed");
        }
      return result;
    }

  public void printGraph(Graph graph) throws RemoteException
    {
      graph.printGraph();
    }

  public static void main(String[] args) throws Exception
    {
      LocateRegistry.createRegistry(2000);
      Naming.rebind("//localhost:2000/ZaltavelServer",new ZaltavelServer());
      System.out.println("ZaltavelServer ready on port 2000");
    }
}
