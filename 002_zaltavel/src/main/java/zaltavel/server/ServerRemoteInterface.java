package zaltavel.server;

import java.rmi.Remote;
import java.rmi.RemoteException;

import zaltavel.structures.graph.BorderLabelVertex;
import zaltavel.structures.graph.Graph;

/**
 * The layout server as the client sees it through RMI.
 */
public interface ServerRemoteInterface extends Remote {

    public Graph computeGraph(Graph graph, BorderLabelVertex constraints) throws RemoteException;

    public void printGraph(Graph graph) throws RemoteException;
}
