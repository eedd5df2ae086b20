/*
 * Turns OSPF link-state data into a topology store and reads it back as graphs. computeTopology
 * reads each RouterLink LSA of an area/AS from the link-state database and passes it to
 * updateTopologyDB. That method writes router, areacontainrouter, conn, metric and ipnet rows into
 * the topology database. getIntraAreaGraph and getAsGraph rebuild Graph objects from those rows,
 * using vertex labels made of an id, a kind tag and the AS number. Lookup methods return
 * per-router and per-network records, and the delete methods remove an area's or a whole AS's
 * rows, with their order set by the subqueries they rely on.
 */
package zaltavel.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import zaltavel.exception.MyParseException;
import zaltavel.ospf.MetricInfo;
import zaltavel.ospf.NetworkLink;
import zaltavel.ospf.RouterLink;
import zaltavel.ospf.RouterSingleLink;
import zaltavel.structures.AreaInfo;
import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.NetworkInfo;
import zaltavel.structures.RouterNetConn;
import zaltavel.structures.RouterToNetConnection;
import zaltavel.structures.RouterToRouterConnection;
import zaltavel.structures.graph.Graph;
import zaltavel.structures.graph.RidInfo;
import zaltavel.utility.NetworkUtils;

public class TopologyDatabase {

	/**
	 * Methods that use this field first reassign it from ManageDBMS.getIstance(), so no method
	 * depends on another having set it; it holds only that instance.
	 */
	private ManageDBMS manage;
	
	/**
	 * Selector passed to existAreaInfo; only LINKSTATEDB picks the link-state connection, and any
	 * other value, this one included, picks the topology connection.
	 */
	private final int TOPOLOGYDB = 1;
	private final int LINKSTATEDB = 2;
	
	private void addAreaAndBorderRouterNodes(String asNumber,Graph g) throws SQLException, MyParseException {
		
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();
		
		//Calcolo le aree in cui ha una connessione l'as
		String qr = new StringBuffer("select A.areaId, A.rid, R.abr, R.asbr from areacontainrouter as A, router as R " +
		"where A.rid = R.rid and A.asNumber='")
		.append(asNumber).append("'").toString();
		  
		DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
	  
		try {
			//Calcolo le aree che appartengono all'as
			ResultSet rs = query.executeQuery();
			
			// One row per (area, router) pair of the AS, so a border router in several areas is
			// visited several times.
			while (rs.next()) {
				int i = 1;
				String areaId = rs.getString(i++);
				String rid = rs.getString(i++);
				String abr = rs.getString(i++);
				String asbr = rs.getString(i++);
				boolean b_abr;
				boolean b_asbr;
				
				//TODO implementare un metodo di utils per fare questa cosa
				if (abr.equals("true(1)")) 
					b_abr = true;
				else
					b_abr = false;

				if (asbr.equals("true(1)"))
					b_asbr = true;
				else
					b_asbr = false;
				// The kind tag keeps an area and a router with the same dotted id apart, and the
				// AS suffix keeps equal ids of different ASes apart in one graph.
				String areaIdLabel = new StringBuffer().append(areaId).append("_AREA_").append(asNumber).toString();
				String ridlabel = new StringBuffer().append(rid).append("_ROUTER_").append(asNumber).toString();
				// The getVertex check stops a second insert when later rows name the same area or
				// router.
				if (g.getVertex(areaIdLabel) == null)
					g.insertAreaVertex(areaIdLabel);
				if (b_abr || b_asbr) {
					if (g.getVertex(ridlabel)==null)
						g.insertRouterVertex(ridlabel,b_abr,b_asbr);					
				}
				// The edge is added for each row, so each (area, border router) membership gives
				// exactly one edge.
				if (b_abr || b_asbr) {
					g.insertEdge(areaIdLabel,ridlabel);
				}
			}
			query.close();	
		}
		catch(SQLException sqlEx) {
			// Prefixes the method name so callers can tell which step of the graph build failed.
			throw new SQLException(new StringBuffer("AddAreaAndBorderRouterNodes exception :").append(sqlEx.getMessage()).toString());
		}
	}
	
	/**
	 * 
	 * @param asNumber
	 * @param g
	 * @throws SQLException
	 * @throws MyParseException
	 */
	private void addAsVirtualLink(String asNumber,Graph g) throws SQLException, MyParseException {
		// Adds every virtual connection of the AS, whatever its area, as a router-to-router edge
		// weighted by its TOS 0 metric. Unlike addVirtualLinkToGraph it creates no missing router
		// vertices, so getAsGraph runs addAreaAndBorderRouterNodes first to supply the end points.
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();

		String qr = new StringBuffer("select id, rid1, interface, rid2 from conn where conntype='virtual' and refAs='").append(asNumber).append("'").toString();
		// Autocommit is turned off for the read loop, which includes one metric query per row, and
		// restored after the commit.
		connection.setAutoCommit(false);	
		DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);		
		try {

			ResultSet rs = query.executeQuery();
			
			while (rs.next()) {
				long id = rs.getLong(1);
				String rid1 = rs.getString(2);
				String interfaceconn = rs.getString(3);
				String rid2 = rs.getString(4);
				String rid1Label = new StringBuffer().append(rid1).append("_ROUTER_").append(asNumber).toString();
				String rid2Label = new StringBuffer().append(rid2).append("_ROUTER_").append(asNumber).toString();
			
				// getConnectionDefaultMetric throws when the connection has no TOS 0 metric row,
				// which aborts the whole graph build.
				long defMetric = getConnectionDefaultMetric(id);
				// The boolean passed here is true for virtual links, while addPointToPointToGraph
				// passes false for point-to-point links.
				g.insertRouterEdge(rid1Label,rid2Label,defMetric,interfaceconn,true,id);			
			}
			query.close();
			connection.commit();
			connection.setAutoCommit(true);
		}
		catch(SQLException sqlEx) {
			throw new SQLException(new StringBuffer("AddAsVirtualLink exception :").append(sqlEx.getMessage()).toString());
		}	
	}

	/**
	 * 
	 * @param areaId
	 * @param asNumber
	 * @param g
	 * @param interfaceConnVector vector where all point-to-point interfaces are collected
	 * @throws SQLException
	 * @throws MyParseException
	 */
	private void addPointToPointToGraph(String areaId,String asNumber,Graph g,Vector interfaceConnVector) throws SQLException, MyParseException {
		// Adds one router-to-router edge per point-to-point conn row of the area and records each
		// row's local interface address in interfaceConnVector. getIntraAreaGraph hands that
		// vector to addStubLinkToGraph, which drops stub entries that only describe these links.
		// End routers not yet in the graph are created from the router table through getRidStatus,
		// which throws if a rid has no row.
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();

		String qr = new StringBuffer("select id, rid1, interface, rid2 from conn where refarea='").append(areaId)
		.append("' and refas='").append(asNumber).append("' and conntype='point-to-point'").toString();
		connection.setAutoCommit(false);	
		DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);		
		try {

			ResultSet rs = query.executeQuery();
			
			while (rs.next()) {
				long id = rs.getLong(1);
				String rid1 = rs.getString(2);
				String interfaceconn = rs.getString(3);
				String rid2 = rs.getString(4);
				String rid1Label = new StringBuffer().append(rid1).append("_ROUTER_").append(asNumber).toString();
				String rid2Label = new StringBuffer().append(rid2).append("_ROUTER_").append(asNumber).toString();

				//technically the router should be in the topology database, anyway ......
				if (g.getVertex(rid1Label) == null) {
					RidInfo rid1Info_temp = getRidStatus(rid1);
					g.insertRouterVertex(rid1Label,rid1Info_temp.isAbr(),rid1Info_temp.isAsbr());
				}
				if (g.getVertex(rid2Label) == null) {
					RidInfo rid2Info_temp = getRidStatus(rid2);
					g.insertRouterVertex(rid2Label,rid2Info_temp.isAbr(),rid2Info_temp.isAsbr());
				}
				
				long defMetric = getConnectionDefaultMetric(id);
				g.insertRouterEdge(rid1Label,rid2Label,defMetric,interfaceconn,false,id);
				// The vector may hold the same address twice; contains and the enumeration in
				// addStubLinkToGraph behave the same either way.
				interfaceConnVector.addElement(interfaceconn);
			}
			query.close();
			connection.commit();
			connection.setAutoCommit(true);
		}
		catch(SQLException sqlEx) {
			throw new SQLException(new StringBuffer("AddPointToPointToGraph exception :").append(sqlEx.getMessage()).toString());
		}
	}

	/**
	 * 
	 * @param areaId
	 * @param asNumber
	 * @param g the graph where a stub network has to be added
	 * @param pppInterface vector containing all possible point-to-point interfaces
	 * @throws SQLException
	 * @throws MyParseException
	 */
	private void addStubLinkToGraph(String areaId, String asNumber, Graph g, Vector pppInterface) 
	throws SQLException, MyParseException {
		// Each stub conn row becomes a network vertex "netip_STUBNET_as" joined to its router,
		// unless the network belongs to a point-to-point link collected in pppInterface. A row is
		// skipped when netip equals one of those interface addresses, or when
		// NetworkUtils.ipBitToBit of an interface address with the row's netmask equals netip.
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();
		
		String qr = new StringBuffer("select id, rid1, netip, netnetmask from conn where refarea='")
		.append(areaId).append("' and refas='").append(asNumber).append("' and conntype='stub'").toString();
		connection.setAutoCommit(false);
		DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
		try {
			ResultSet rs = query.executeQuery();
			
			while (rs.next()) {
				long id = rs.getLong(1);
				String rid1 = rs.getString(2);
				String netip = rs.getString(3);
				String netnetmask = rs.getString(4);

				// With an empty vector there is nothing to filter, so the else branch below
				// inserts the row directly; both branches build the same labels and edge.
				if (pppInterface.size() != 0) {
					if (pppInterface.contains(netip)) {
						System.out.println(new StringBuffer("La net : ").append(netip).append(" e' introdotta solo per modellare point-to-point link").toString());
						System.out.println(".....non verra' inserita");
						continue;
					}
				
					boolean foundInterface = false;
					Enumeration enumeration = pppInterface.elements();
					// Stops at the first interface whose derived network equals netip.
					while (enumeration.hasMoreElements() && foundInterface == false) {
						String currentIpInterface = (String)enumeration.nextElement();
						String netAux = NetworkUtils.ipBitToBit(currentIpInterface,netnetmask);
						if (netAux.equals(netip)) {
							System.out.println(new StringBuffer("Ho trovato un'intrfaccia ppp facente parte della net : ").append(netip).toString());
							System.out.println("La net non verra' inserita nel grafo.....");
							foundInterface = true;
						}
					}
				
					if (foundInterface)
						continue;
					else {
						String rid1Label = new StringBuffer().append(rid1).append("_ROUTER_").append(asNumber).toString();
						String rid2Label = new StringBuffer().append(netip).append("_STUBNET_").append(asNumber).toString();
						//technically the router should be in the topology database, anyway ......
						if (g.getVertex(rid1Label) == null) {
							RidInfo rid1Info_temp = getRidStatus(rid1);
							g.insertRouterVertex(rid1Label,rid1Info_temp.isAbr(),rid1Info_temp.isAsbr());
						}
						// Several routers on the same stub network share one vertex because the
						// label depends only on netip and the AS.
						if (g.getVertex(rid2Label) == null)
							g.insertNetworkVertex(rid2Label,netnetmask);		
					
						long defMetric = getConnectionDefaultMetric(id);
						// The stub query does not select the interface column, so the edge gets a
						// fixed "not-available" label and the false flag used for stub edges.
						g.insertNetEdge(rid1Label,rid2Label,defMetric,"not-available",false,id);				
					}
				}
					else {
						String rid1Label = new StringBuffer().append(rid1).append("_ROUTER_").append(asNumber).toString();
						String rid2Label = new StringBuffer().append(netip).append("_STUBNET_").append(asNumber).toString();
						//technically the router should be in the topology database, anyway ......
						if (g.getVertex(rid1Label) == null) {
							RidInfo rid1Info_temp = getRidStatus(rid1);
							g.insertRouterVertex(rid1Label,rid1Info_temp.isAbr(),rid1Info_temp.isAsbr());
						}
						if (g.getVertex(rid2Label) == null)
							g.insertNetworkVertex(rid2Label,netnetmask);		
					
						long defMetric = getConnectionDefaultMetric(id);
						g.insertNetEdge(rid1Label,rid2Label,defMetric,"not-available",false,id);	
					}
			}
			query.close();
			connection.commit();
			connection.setAutoCommit(true);
		}
		catch(SQLException sqlEx) {
			throw new SQLException(new StringBuffer("AddStubLinkToGraph exception :").append(sqlEx.getMessage()).toString());
		}
	}

	/**
	 * 
	 * @param areaId
	 * @param asNumber
	 * @param g
	 * @throws SQLException
	 * @throws MyParseException
	 */
	private void addTransitLinkToGraph(String areaId,String asNumber,Graph g) throws SQLException, MyParseException {
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();
		
		String qr = new StringBuffer("select id, rid1, interface, netip, netnetmask from conn where refarea='")
		.append(areaId).append("' and refas='").append(asNumber).append("' and conntype='transit'").toString();

		connection.setAutoCommit(false);

		DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
		try {
			ResultSet rs = query.executeQuery();
			
			while (rs.next()) {
				long id = rs.getLong(1);
				String rid1 = rs.getString(2);
				String interfaceConn = rs.getString(3);
				String netip = rs.getString(4);
				String netnetmask = rs.getString(5);
				String rid1Label = new StringBuffer().append(rid1).append("_ROUTER_").append(asNumber).toString();
				String rid2Label = new StringBuffer().append(netip).append("_TRANSITNET_").append(asNumber).toString();
				//technically the router should be in the topology database, anyway ......
				if (g.getVertex(rid1Label) == null) {
					RidInfo rid1Info_temp = getRidStatus(rid1);
					g.insertRouterVertex(rid1Label,rid1Info_temp.isAbr(),rid1Info_temp.isAsbr());
				}
				// The netmask is stored only when the network vertex is first created; later rows
				// for the same LAN reuse it.
				if (g.getVertex(rid2Label) == null)
					g.insertNetworkVertex(rid2Label,netnetmask);		
					
				long defMetric = getConnectionDefaultMetric(id);
				g.insertNetEdge(rid1Label,rid2Label,defMetric,interfaceConn,true,id);				
			}
			query.close();
			connection.commit();
			connection.setAutoCommit(true);
		}
		catch(SQLException sqlEx) {
			throw new SQLException(new StringBuffer("AddTransitLinkToGraph exception :").append(sqlEx.getMessage()).toString());
		}
	}

	/**
	 * 
	 * @param areaId
	 * @param asNumber
	 * @param g
	 * @throws SQLException
	 * @throws MyParseException
	 */
	private void addVirtualLinkToGraph(String areaId,String asNumber,Graph g) throws SQLException, MyParseException {
		// Same edge building as addAsVirtualLink but limited to virtual links whose refarea is
		// this area, and it creates missing end-router vertices from the router table first.
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();
		
		String qr = new StringBuffer("select id, rid1, interface, rid2 from conn where refarea='")
		.append(areaId).append("' and refas='").append(asNumber).append("' and conntype='virtual'").toString();
		connection.setAutoCommit(false);
		DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);		
		try {
			ResultSet rs = query.executeQuery();
			
			while (rs.next()) {
				long id = rs.getLong(1);
				String rid1 = rs.getString(2);
				String interfaceconn = rs.getString(3);
				String rid2 = rs.getString(4);
				String rid1Label = new StringBuffer().append(rid1).append("_ROUTER_").append(asNumber).toString();
				String rid2Label = new StringBuffer().append(rid2).append("_ROUTER_").append(asNumber).toString();

				//technically the router should be in the topology database, anyway ......
				if (g.getVertex(rid1Label) == null) {
					RidInfo rid1Info_temp = getRidStatus(rid1);
					g.insertRouterVertex(rid1Label,rid1Info_temp.isAbr(),rid1Info_temp.isAsbr());
				}

				if (g.getVertex(rid2Label) == null) {
					RidInfo rid2Info_temp = getRidStatus(rid2);
					g.insertRouterVertex(rid2Label,rid2Info_temp.isAbr(),rid2Info_temp.isAsbr());
				}
				
				long defMetric = getConnectionDefaultMetric(id);
				g.insertRouterEdge(rid1Label,rid2Label,defMetric,interfaceconn,true,id);			
			}
			query.close();
			connection.commit();
			connection.setAutoCommit(true);
		}
		catch(SQLException sqlEx) {
			throw new SQLException(new StringBuffer("AddVirtualLinkToGraph exception :").append(sqlEx.getMessage()).toString());
		}	
	}
	
	/**
	 * 
	 * @param areaId
	 * @param asNumber
	 * @return
	 * @throws Exception if there is no lsdb information or any sql error 
	 */
	public boolean computeTopology(String areaId,String asNumber) throws Exception {
		// Rebuilds one area's topology. The area must exist in the link-state database, any
		// earlier topology rows for the pair are deleted, and an areaospf marker row is inserted.
		// Then every RouterLink LSA stored for the area is parsed and written through
		// updateTopologyDB. Returns false on SQL or parse errors and true when every LSA was
		// processed.
		System.out.println("Acquisisco la topologia...");
		try {
			// The plain Exception thrown for a missing LSDB area is neither SQLException nor
			// MyParseException, so it escapes the catches below and reaches the caller instead of
			// becoming false.
			if (existAreaInfo(areaId,asNumber,LINKSTATEDB)==false) {
				throw new Exception(new StringBuffer("No LSDB found for area ").append(areaId).append(" in As ").append(asNumber).toString());
			}
			
			// Clearing first keeps a re-run from adding a second set of conn, metric and
			// areacontainrouter rows for the same pair.
			if (existAreaInfo(areaId,asNumber,TOPOLOGYDB)==true) {
				System.out.println("Cancello la precedente topologia");
				deleteAreaTopology(areaId,asNumber);
			}
		
			// This two-value row is what existAreaTopology and existAreaInfo with TOPOLOGYDB look
			// for.
			PreparedStatement insert = ManageDBMS.getIstance().getTopologyDBConnection().getConnection()
				.prepareStatement("insert into areaospf values(?,?)");
			insert.setString(1,areaId);
			insert.setString(2,asNumber);
			insert.executeUpdate();
			insert.close();
		
			String lsaQuery = "SELECT lsAdvertisement FROM lsa where lsType = 'RouterLink' AND areaId = ? AND asNumber = ?";
		
			manage = ManageDBMS.getIstance();
			DBMSConnection connection = manage.getLinkStateDBConnection();

			PreparedStatement query = connection.getConnection().prepareStatement(lsaQuery);
			query.setString(1,areaId);
			query.setString(2,asNumber);
			
			ResultSet rs = query.executeQuery();
			// Autocommit is switched off on the link-state connection after the query has run; if
			// it cannot be changed on an embedded connection the method gives up through the
			// SQLException path, while a non-embedded connection continues.
			boolean res = connection.setAutoCommit(false);
			if (res==false && connection.isEmbedded())
				throw new SQLException("Warning, impossible set autocommit");
			while (rs.next()) {
				String routerLsa = rs.getString(1);
				// LSAs are processed one at a time; a parse or SQL error in one stops the loop,
				// and later LSAs are not read.
				updateTopologyDB(routerLsa,areaId,asNumber);
			}
			query.close();
			connection.commit();
			connection.setAutoCommit(true);
			
		}
		catch(SQLException sqlEx) {
			System.out.println(new StringBuffer("ComputeTopology sqlEx :").append(sqlEx.getMessage()).toString());
			return false;
		}
		catch(MyParseException parseEx) {
			System.out.println(new StringBuffer("ComputeTopology parseEx :").append(parseEx.getMessage()).toString());
			return false;
		}		
		return true;		
	}

	//TODO questo sta diventando tipo subnet 
	public boolean deleteAreaTopology(String areaId,String asNumber) {
		
		// Order matters: deleteRouterRecord selects routers through areacontainrouter, so that
		// table is cleared last. If it went first, the router subquery would match nothing and the
		// area's routers would remain. Connection ids are read inside deleteConnectionAndMetric
		// before conn rows go. Any SQLException is printed and reported as false.
		try {
			deleteRouterRecord(areaId,asNumber);
			deleteConnectionAndMetric(areaId,asNumber);
			deleteRecord("ipNet",new StringBuffer("areaId='").append(areaId).append("' and asNumber='").append(asNumber).append("'").toString());
			deleteRecord("areaospf",new StringBuffer("areaId='").append(areaId).append("' and asNumber='").append(asNumber).append("'").toString());
			deleteRecord("areacontainrouter",new StringBuffer("areaId='").append(areaId).append("' and asNumber='").append(asNumber).append("'").toString());
		}
		catch(SQLException sqlEx) {
			System.out.println(new StringBuffer("DeleteAreaTopology Exception : ").append(sqlEx.getMessage()).toString());
			return false;
		}
		return true;
	}

	/**
	 * 
	 * @param areaId
	 * @param asNumber
	 * @throws SQLException
	 */
	private void deleteConnectionAndMetric(String areaId,String asNumber) throws SQLException {
		manage = ManageDBMS.getIstance();	
		DBMSConnection connection = manage.getTopologyDBConnection();

		String qr;
		if (areaId != null)
			qr = new StringBuffer("select id from conn where refArea = '")
				.append(areaId).append("' and refAs = '").append(asNumber).append("'").toString();
		else
			qr = new StringBuffer("select id from conn where refAs = '")
				.append(asNumber).append("'").toString();
		
		// Autocommit is off while the id cursor is read and the per-id metric deletes run, and it
		// is committed before the conn rows are removed.
		connection.setAutoCommit(false);
		DbmsQuery query = new DbmsQuery(connection.getConnection(),qr.toString());
		ResultSet rs = query.executeQuery();
		while (rs.next()) {
			long id = rs.getLong(1);
			deleteRecord("metric",new StringBuffer("idconn=").append(id).toString());
		}
		query.close();
		connection.commit();
		connection.setAutoCommit(true);
		// The conn delete uses a subquery with the same filter, because the id list read above was
		// not kept.
		if (areaId != null)
			qr =  new StringBuffer("id in (select A.id from conn as A where A.refArea='")
				.append(areaId).append("' and refAs='").append(asNumber).append("')").toString();
		else
			qr = new StringBuffer("id in (select A.id from conn as A where A.refAs='")
				.append(asNumber).append("')").toString();
		deleteRecord("conn",qr);
	}
	
	/**
	 * Delete a row or set of rows from a table
	 * 
	 * @param entity
	 * @param entityRow selects rows to be deleted condition (e.g.: rid='xx') 
	 * @return
	 * @throws SQLException
	 */
	private int deleteRecord(String entity, String entityRow) throws SQLException {
		// Runs "delete from entity where entityRow" on the topology connection and returns the
		// number of rows removed. A null condition deletes every row of the table. Both strings
		// are placed in the statement exactly as given.
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();

		String qr;
		if (entityRow == null) 
			qr = new StringBuffer("delete from ").append(entity).toString();
		else
			qr = new StringBuffer("delete from ").append(entity).append(" where ").append(entityRow).toString();
		
		try {
			DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
			int result = query.executeUpdate();
			query.close();
			return result;
		}
		catch(SQLException sqlEx) {
			throw new SQLException(new StringBuffer("Delete Record Exception : ").append(sqlEx.getMessage()).toString());
		}
	}

	private void deleteRouterRecord(String areaId, String asNumber) throws SQLException {
		StringBuffer sb = new StringBuffer("rid in ");
		sb.append(new StringBuffer("(select rid from areacontainrouter where areaid='")
		.append(areaId).append("' and asNumber='").append(asNumber).append("' and rid not in").toString());
		sb.append(new StringBuffer("(select A.rid from areacontainrouter as A where areaId<>'")
		.append(areaId).append("' and asNumber='").append(asNumber).append("'))").toString());
		deleteRecord("router",sb.toString());
	}

	/**
	 * 
	 * @param as
	 * @return
	 */
	public boolean deleteTopologyInfo(String as) {
		// Removes all topology rows of one AS. Router rows are deleted first, while
		// areacontainrouter still lists them, and without deleteRouterRecord's other-area check.
		// deleteConnectionAndMetric gets a null area so it covers every area. Returns false after
		// printing if any step throws, leaving the steps already done in effect.
		try {
			
			deleteRecord("router",new StringBuffer("rid in (select A.rid from areacontainrouter as A where A.asNumber='").append(as).append("')").toString());
			deleteRecord("areacontainrouter",new StringBuffer("asNumber='").append(as).append("'").toString());
			deleteRecord("areaospf",new StringBuffer("asNumber='").append(as).append("'").toString());
			deleteConnectionAndMetric(null,as);
			deleteRecord("ipnet",new StringBuffer("asNumber='").append(as).append("'").toString());
			
		}
		catch(SQLException sqlEx) {
			System.out.println(new StringBuffer("DeleteTopologyInfo Exception : ").append(sqlEx.getMessage()).toString());
			return false;
		}
		return true;
	}
	/**
	 * Check if the AREA/AS pair exist in the LSDB
	 * 
	 * @param areaId
	 * @param asNumber
	 * @return false if the area-as pair doesnt exist in the database
	 */
	private boolean existAreaInfo(String areaId, String asNumber,int targetDB) {
		// Tests for an areaospf row in the chosen database. An SQLException is printed and
		// reported as false, so to computeTopology a database error looks the same as a missing
		// area.
		boolean result = false;
		manage = ManageDBMS.getIstance();

		DBMSConnection connection;
		if (targetDB == LINKSTATEDB)
			connection = manage.getLinkStateDBConnection();
		else
			connection = manage.getTopologyDBConnection();
		
		String qr = "select areaId from areaospf where AreaId = ? and AsNumber = ?";
	
		try {
			PreparedStatement query = connection.getConnection().prepareStatement(qr);
			query.setString(1,areaId);
			query.setString(2,asNumber);
			ResultSet rs = query.executeQuery();
			if (rs.next()) 
				result = true;
			query.close();
		}
		catch(SQLException sqlEx) {
			System.out.println(new StringBuffer("ExistAreaLsdb exception :").append(sqlEx.getMessage()).toString());
			result = false;
		}
		return result;	
	}
	
	/**
	 * 
	 * @param area
	 * @param asNumber
	 * @return
	 * @throws SQLException
	 */
	public boolean existAreaTopology(String area, String asNumber) throws SQLException {
		// Same test as existAreaInfo on the topology database, but SQLExceptions reach the caller
		// instead of turning into false.
		manage = ManageDBMS.getIstance();

		DBMSConnection connection = manage.getTopologyDBConnection();
		
		String qr = new StringBuffer().append("select * from areaospf where areaid='").append(area)
			.append("' and asNumber='").append(asNumber).append("'").toString();
		DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
		ResultSet rs = query.executeQuery();
		if (rs.next()) {
			query.close();
			return true;
		}
		query.close();
		return false;
	}
	
	/**
	 * 
	 * @param as
	 * @return
	 * @throws SQLException
	 */
	public boolean existAsTopology(String as) throws SQLException {
		// True when at least one area of the AS has an areaospf row in the topology database.
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();
		String qr = new StringBuffer().append("select * from areaospf where asNumber='").append(as).append("'").toString();
		DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
		ResultSet rs = query.executeQuery();
		if (rs.next()) {
			query.close();
			return true;
		}
		query.close();
		return false;
	}
	
	public AreaInfo getAreaCompleteInformation(String area, String as){
		// Combines the area's flags, read from the link-state database's areaospf, with the
		// routers the topology database lists for the area. If the flag row is missing the three
		// values stay empty strings. Each router becomes a RidInfo through getRidStatus, and
		// transitArea is 1 when any of them is a virtual-link end. Returns null when a query
		// fails.
		manage = ManageDBMS.getIstance();			
		DBMSConnection connection = manage.getLinkStateDBConnection();
		String qr = new StringBuffer("select importasexternal,abrnumber, asbrnumber from areaospf where areaid = '")
			.append(area).append("' and asnumber='").append(as).append("'").toString();
	
		try {
			DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
			ResultSet rs = query.executeQuery();
			String r_import = "";
			String r_abr = "";
			String r_asbr = "";
			
			if (rs.next()) {
				int i = 1;
				r_import = rs.getString(i++);
				r_abr = rs.getString(i++);
				r_asbr = rs.getString(i++);
			}
			query.close();
			Vector routerInArea = getRidInfo(area, as);
			if (routerInArea != null) {
				Vector routerList = new Vector();
				Enumeration enumeration = routerInArea.elements();

				//TODO: occorre gestire il fatto che un area possa avere piu' di un link virtuale
				int transitArea = 0;
				while (enumeration.hasMoreElements()) {
					GenericRecordIP auxIp = (GenericRecordIP)enumeration.nextElement();
					// The flag comes from the isVirtualEnd column written by
					// updateAreaContainRouter.
					if (auxIp.getIsVirtualEnd() == 1) {
						transitArea = 1;
					}
					RidInfo rInfo = getRidStatus(auxIp.getIp());
					routerList.add(rInfo);
				}
				AreaInfo areaInfo = new AreaInfo(area,as,r_import,r_abr,r_asbr,routerList, transitArea);
				return areaInfo;
			}				
		}
		catch(SQLException sqlEx) {
			System.out.println(new StringBuffer("GetAreaCompleteInformation exception :").append(sqlEx.getMessage()).toString());
		}				
		return null;	
	}

	public Hashtable getAreaInfoForRid(String rid, String asNumber) {
		// Maps each area id in which the router appears, within this AS, to the AreaInfo built by
		// getAreaCompleteInformation. A router in no area gives an empty table, and a failing
		// query gives null.
		Hashtable result = new Hashtable();
		manage = ManageDBMS.getIstance();			
		DBMSConnection connection = manage.getTopologyDBConnection();
		
		String qr = new StringBuffer("select areaid from areacontainrouter where rid='")
			.append(rid).append("' and asnumber='").append(asNumber).append("'").toString();
		
		try {
			connection.setAutoCommit(false);
			DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
			ResultSet rs = query.executeQuery();
			
			while (rs.next()) {
				String r_areaId = rs.getString(1);
				AreaInfo areaInfo = getAreaCompleteInformation(r_areaId, asNumber);
				result.put(r_areaId,areaInfo);
			}
			connection.commit();
			connection.setAutoCommit(true);
			query.close();
			return result;
		}
		catch(SQLException sqlEx) {
			System.out.println(new StringBuffer("ExistAreaLsdb exception :").append(sqlEx.getMessage()).toString());
			return null;
		}
	}	
	
	public Graph getAsGraph(String asNumber) throws SQLException,MyParseException {	
		// Builds the AS-level graph from area and border-router nodes plus the AS's virtual links,
		// and prints it. Returns null when no areacontainrouter row carries this AS number, that
		// is, before any computeTopology for it.
		Graph graph = new Graph();	
		boolean existDB = false;

		String qr = new StringBuffer("select count(*) from areacontainrouter where asnumber='").append(asNumber).append("'").toString();
		
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();

		DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
		
		try {

			ResultSet rs = query.executeQuery();
			// count(*) always returns one row, so only the count decides whether a topology
			// exists.
			if (rs.next()){
				if (rs.getInt(1) != 0)
					existDB = true;
			}
			query.close();

			if (!existDB ) {
				System.out.println(new StringBuffer("No topology DB found as ").append(asNumber).toString());
				return null;
			}
			
			// Node creation must come first because addAsVirtualLink adds edges between router
			// vertices without creating them.
			addAreaAndBorderRouterNodes(asNumber,graph);
			addAsVirtualLink(asNumber,graph);
			
			System.out.println("INTER-GRAFO");
			graph.printGraph();
			return graph;
		}
		catch(SQLException ex) {
			throw new SQLException(new StringBuffer("GetIntraAreaGraph sqlEx : ").append(ex.getMessage()).toString());
		}
		catch(MyParseException parseEx) {		//should never occour
			throw new MyParseException(new StringBuffer("GetIntraAreaGraph parseEx : ").append(parseEx.getMessage()).toString());
		}
	}

	/**
	 * returns the connection default metric 
	 * @param idconn
	 * @return
	 */
	private long getConnectionDefaultMetric(long idconn) throws SQLException {
		// Returns the TOS 0 metric, which updateMetricInfo writes first for every connection. A
		// missing row is thrown inside the try, so the catch closes the query and wraps it again.
		// For connection 42 the caller sees "GetConnectionDefaultMetric Exception : No metric
		// associated to conn id :42".
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();
		
		String qr = new StringBuffer("select metric from metric where tos=0 and idConn=").append(idconn).toString();
		DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
		try {
			ResultSet rs = query.executeQuery();
			if (rs.next()) {
				long metric = rs.getLong(1);
				query.close();
				return metric;
			}
			else
				throw new SQLException(new StringBuffer("No metric associated to conn id :").append(idconn).toString());
		}
		catch(SQLException sqlEx) {
			query.close();
			throw new SQLException(new StringBuffer("GetConnectionDefaultMetric Exception : ")
					.append(sqlEx.getMessage()).toString());
		}

	}

	/**
	 * returns a vector containig all interfaces of a rid
	 * @param rid
	 * 
	 * @return a vector of GenericIPRecord associated with an interface that are not local ethernet connections
	 * it retrieves all ip interfaces of an router, including point-to-point ip address
	 * 
	 */
	public Vector getInterfaceForRid(String rid) {
		
		// Collects one GenericRecordIP per distinct (interface, netmask) where the router is rid1.
		// Stub rows are left out, because updateStubRouterLink stores 'not available' as their
		// interface. Transit rows carry a real netmask and are kept. Point-to-point and virtual
		// rows store "-" as netmask and are set aside in pppVirtualInterface instead. Returns null
		// if the query fails.
		Vector result = new Vector();
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();

		String qr = "select distinct I.interface, I.netnetmask from conn as I where I.Rid1=? and I.interface<>'not available'";
		try {
			PreparedStatement query = connection.getConnection().prepareStatement(qr);
			query.setString(1,rid);
			ResultSet rs = query.executeQuery();
			
			Vector pppVirtualInterface = new Vector();
			
			while (rs.next()) {
				String ip = rs.getString(1);
				String netmask = rs.getString(2);
				if (!netmask.equals("-")) {
					GenericRecordIP auxIp = new GenericRecordIP();
					auxIp.setIp(ip);
					auxIp.setIpNetmask(ip,netmask);
					result.add(auxIp);
				} else {
					pppVirtualInterface.add(ip);
				}
			}
			query.close();
			// it checks if some interface (virtual or point-to-point) is still missing !!
			Enumeration enumeration = pppVirtualInterface.elements();
			while (enumeration.hasMoreElements()) {
				String currentInterface = (String)enumeration.nextElement();
				Enumeration resultEnumeration = result.elements();
				boolean found = false;
				while (resultEnumeration.hasMoreElements() && !found) {
					GenericRecordIP auxIP = (GenericRecordIP)resultEnumeration.nextElement();
					if (auxIP.getIp().equals(currentInterface))
						found = true;
				}
				if (!found) {
					GenericRecordIP newIp = new GenericRecordIP();
					newIp.setIp(currentInterface);
					//TODO questo va completato implementando la querystring relativa e completando GenericRecordIp
				}
			}
			return result;
		}
		catch(SQLException sqlEx) {
			System.out.println(new StringBuffer("GetInterfaceForRid exception :").append(sqlEx.getMessage()).toString());
			return null;
		}
	
	}
	
	/**
	 * 
	 * @param areaId
	 * @param asNumber
	 * @return
	 */
	
	public Graph getIntraAreaGraph(String areaId, String asNumber) throws SQLException, MyParseException {	
		
		// Builds the graph of one area from its conn rows, or returns null when the area has none.
		// The order is required: point-to-point links go first because they fill pppInterface,
		// which the stub step uses to drop point-to-point subnets. The stub, transit and virtual
		// steps each create any router vertex they still lack.
		Graph graph = new Graph();
		boolean existDB = false;
		
		String qr = new StringBuffer("select count(*) from conn where refArea='")
		.append(areaId).append("' and refAs='").append(asNumber).append("'").toString();
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();
		DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
		
		try {

			ResultSet rs = query.executeQuery();
			if (rs.next()){
				if (rs.getInt(1) != 0)
					existDB = true;
			}
			query.close();

			if (!existDB ) {
				System.out.println(new StringBuffer("No topology DB found for area ").append(areaId).append("in as ").append(asNumber).toString());
				return null;
			}
		
			//at first the algorithm adds point to point link and at the same times it stores their interface 
			Vector pppInterface = new Vector();
			addPointToPointToGraph(areaId,asNumber,graph,pppInterface);
			
			//now it is possible to add stub nets and routers to the graph
			addStubLinkToGraph(areaId,asNumber,graph,pppInterface);
		
			//it is possible to insert transit links in the graph
			addTransitLinkToGraph(areaId, asNumber,graph);
		
			//finally it inserts virtual link
			addVirtualLinkToGraph(areaId, asNumber,graph);
		
			//TODO per eliminare i ppp virtual interfacce io posso aggiungere un terzo tipo di arco, tipo ArcEdge, e una super classe astratta Edge che contenga l'id della connessione che espone la net
			//alternativamente posso cancellare il network ho che ho stub e che non ha trovato alcun router ...che verrebbe cancellato

			return graph;

		}
		catch(SQLException ex) {
			throw new SQLException(new StringBuffer("GetIntraAreaGraph sqlEx : ").append(ex.getMessage()).toString());
		}
		catch(MyParseException parseEx) {		//should never occour
			throw new MyParseException(new StringBuffer("GetIntraAreaGraph parseEx : ").append(parseEx.getMessage()).toString());
		}
	}

	/**
	 * returns the auto-increment id of last insert query
	 * @return
	 * @throws SQLException
	 */
	private long getLastInsertID() throws SQLException {		//not SQL-PORTABLE !!!! 
		// On a non-embedded connection, reads the id generated by the insert just run, using the
		// LAST_INSERT_ID() function (MySQL style), which reports per connection. It must therefore
		// follow insertInTable on the same topology connection with no other insert in between. On
		// an embedded connection it returns -1 without querying, because getNextIncrementId
		// already supplied the id.
		long id = -1;
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();
		try {
			if (!connection.isEmbedded()) {
				String qr = "select LAST_INSERT_ID()";
				DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
				ResultSet rs = query.executeQuery();
				if (rs.next()) {
					id = rs.getLong(1);
				} else
					System.out.println("GetLastInsertId warning : no id found");				
				query.close();
			}
			return id;
		}
		catch(SQLException ex) {
			throw new SQLException(new StringBuffer("GetLastInsertId ex : ").append(ex.getMessage()).toString());
		}
	}

	public NetworkInfo getNetInfo(String net) {
		// Reads a network's ipnet row by position, in the column order updateNetIp writes, then
		// attaches one RouterNetConn per conn row whose netIp matches. Returns null when the
		// network has no ipnet row or a query fails.
		NetworkInfo result = null;
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();

		String qr = "select * from ipnet where ip=?"; 
		
		try {
			PreparedStatement query = connection.getConnection().prepareStatement(qr);
			query.setString(1,net);
			ResultSet rs = query.executeQuery();

			if (rs.next()) {
				int i = 1;
				String r_ip = rs.getString(i++);
				String r_netmask = rs.getString(i++);
				// The transit column holds the type updateNetIp was given: 1 for transit, 0 for
				// stub.
				int r_transit = rs.getInt(i++);
				String r_drrid = rs.getString(i++);
				String r_drip = rs.getString(i++);
				String r_areaid = rs.getString(i++);
				String r_as = rs.getString(i++);
				
				result = new NetworkInfo(r_ip,r_netmask,r_transit,r_drrid,r_drip,r_areaid,r_as);
			}
			query.close();
			
			//TODO completare questa query, va bene immettere un join oppure facendo una query alla tabella router vedere abr/asbr ....
			if (result != null) {
				qr = "select id, refArea, refAs, rid1 from conn where netIp=?";
			
				query = connection.getConnection().prepareStatement(qr);
				query.setString(1,net);
				rs = query.executeQuery();
				Vector routerList = new Vector(); 
				while (rs.next()) {
					int i = 1;
					long id = rs.getLong(i++);
					String areaId = rs.getString(i++);
					String as = rs.getString(i++);
					String rid = rs.getString(i++);
					
					GenericRecordIP auxIp = new GenericRecordIP();
					auxIp.setAreaId(areaId);
					// The router id is stored in the record's ip field, with the area and AS of
					// that connection.
					auxIp.setIp(rid);
					auxIp.setAs(as);
					RouterNetConn conn = new RouterNetConn(net,auxIp,id);			
					routerList.add(conn);
				}
				query.close();
				result.setAttacchedRouterList(routerList);
				return result;
			}
			else
				return result;
		}
		catch(SQLException sqlEx) {
			System.out.println(new StringBuffer("GetNetInfo exception :").append(sqlEx.getMessage()).toString());
			return null;
		}
	}

	/**
	 * 
	 * @param table
	 * @param field
	 * @return
	 * @throws SQLException
	 */
	private long getNextIncrementId(String table, String field) throws SQLException {

		// On an embedded connection, asks DbmsQuery.autoIncrementId for the next value of the
		// connectionid table's actualid field, so the insert can name its id. Otherwise it returns
		// -1, and callers insert NULL and then read the id back through getLastInsertID.
		long id = -1;

		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();
		try {
			if (connection.isEmbedded()) {
				DbmsQuery query = new DbmsQuery(connection.getConnection(),null);
				id = query.autoIncrementId(table,field);
				query.close();
			}
			return id;
		}
		catch(SQLException ex) {
			throw new SQLException(new StringBuffer("GetNextIncrementId ex : ").append(ex.getMessage()).toString());
		}
	}
	
	/**
	 * returns the status of all routers in an area
	 * @param area
	 * @param as
	 * @return
	 * @throws SQLException
	 */
	public Vector getRidInfo(String area, String as) throws SQLException{
		// Returns one GenericRecordIP per router the area lists. The record comes from
		// GenericDatabase when it knows the rid, otherwise a minimal one is built from the rid,
		// area and AS. Either way isVirtualEnd is copied from areacontainrouter. An empty area
		// gives an empty vector, and SQL errors are rethrown.
		Vector result = new Vector();
		manage = ManageDBMS.getIstance();			
		DBMSConnection connection = manage.getTopologyDBConnection();
		
		String qr = new StringBuffer("select rid, isVirtualEnd from areacontainrouter where areaid = '")
			.append(area).append("' and asnumber='").append(as).append("'").toString();

		try {
			GenericDatabase genericDB = new GenericDatabase();
			DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
			ResultSet rs = query.executeQuery();
			
			while (rs.next()) {
				String currentRid = rs.getString(1);
				int isVirtualEnd = rs.getInt(2);
				
				GenericRecordIP currRes = genericDB.getIpFromDB(currentRid);
				if (currRes == null) {
					currRes = new GenericRecordIP();
					currRes.setIp(currentRid);
					currRes.setAreaId(area);
					currRes.setAs(as);
					currRes.setVirtualEnd(isVirtualEnd);
				} else {
					currRes.setVirtualEnd(isVirtualEnd);
				}
				
				result.addElement(currRes);
			}
			query.close();
			return result;
		}
		catch(SQLException sqlEx) {
			throw new SQLException(new StringBuffer("GetRidInfo exception :").append(sqlEx.getMessage()).toString());
		}
	}
	
	/**
	 * returns information about ABR and ASBR capability of a router
	 * @param rid
	 * @return RidInfo that contains the given rid information
	 * @throws SQLException if there are problem entry with topologydb
	 */
	private RidInfo getRidStatus(String rid) throws  SQLException {
		String abr = "";
		String asbr = "";
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();
		
		String qr = new StringBuffer().append("select abr, asbr from router where rid='").append(rid).append("'").toString();
		DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
		try {
			ResultSet rs = query.executeQuery();
			if (rs.next()) {
				abr = rs.getString(1);
				asbr = rs.getString(2);
			}
			else
				throw new SQLException(new StringBuffer("Fatal error: rid ").append(rid).append(" should exist on topology db").toString());
			query.close();
		}
		catch(SQLException sqlEx) {
			query.close();
			throw new SQLException(new StringBuffer("GetRidStatus SQLException : ").append(sqlEx.getMessage()).toString());
		}
		
		boolean realAbrStatus;
		boolean realAsbrStatus;
		
		if (!abr.equals("true(1)"))
			realAbrStatus = false;
		else
			realAbrStatus = true;
		
		if (!asbr.equals("true(1)"))
			realAsbrStatus = false;
		else
			realAsbrStatus = true;		
		
		return (new RidInfo(rid,realAbrStatus,realAsbrStatus));
	}

	/**
	 * calculates the rid attached network
	 * @param rid
	 * @return
	 */
	public Vector getRouterToNetConnection(String rid) {
		// Lists the router's stub and transit connections, where it is rid1, each with its network
		// record and every TOS metric, including the TOS 0 default. A connection whose network has
		// no ipnet row is skipped, because getNetInfo returns null. Returns null if a query fails.
		Vector result = new Vector();
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();

		String qr = new StringBuffer("select id, interface, netip from conn where (conntype='transit' or conntype='stub') and rid1='")
		.append(rid).append("'").toString();
		try {
			connection.setAutoCommit(false);
			DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
			ResultSet rs = query.executeQuery();

			while (rs.next()) {
				int i = 1;
				long r_id = rs.getLong(i++);
				String r_interface = rs.getString(i++);
				String r_netip = rs.getString(i++);
				NetworkInfo netInfo = getNetInfo(r_netip);
				
				if (netInfo != null) {
					qr = new StringBuffer("select tos, metric from metric where idconn=")
					.append(r_id).toString();
					DbmsQuery metricQuery = new DbmsQuery(connection.getConnection(),qr);
					ResultSet rs2 = metricQuery.executeQuery();
									
					Vector metricList = new Vector();
					
					while (rs2.next()) {
						i = 1;
						String r_tos = rs2.getString(i++);
						long r_metric = rs2.getLong(i++);
						metricList.add(new MetricInfo(r_tos,r_metric));
					}
					metricQuery.close();
					RouterToNetConnection rtrToNet = new RouterToNetConnection(r_id,rid,netInfo,r_interface,metricList);
					result.add(rtrToNet);
				}
			}
			query.close();
			connection.commit();
			connection.setAutoCommit(true);
			return result;
		}
		catch(SQLException sqlEx) {
			System.out.println(new StringBuffer("GetNetConnection exception :").append(sqlEx.getMessage()).toString());
			return null;
		}
	}
	
	/**
	 * returns all connection link that attached one router to another router
	 * @param rid
	 * @return
	 */
	public Vector getRouterToRouterConnection(String rid) {
		// Lists the point-to-point and virtual connections where the router is rid1, each with the
		// neighbor rid, the local interface, the connection type and all its TOS metrics. Returns
		// null if a query fails.
		Vector result = new Vector();
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();

		String qr = new StringBuffer("select id, conntype, interface, rid2 from conn where rid1='")
		.append(rid).append("' and (conntype = 'virtual' or conntype='point-to-point')").toString();
		try {
			connection.setAutoCommit(false);
			DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
			ResultSet rs = query.executeQuery();

			while (rs.next()) {
				int i = 1;
				long r_id = rs.getLong(i++);
				String r_connType = rs.getString(i++);
				String r_interface = rs.getString(i++);
				String r_rid2 = rs.getString(i++);

				//TODO problema qui, si potrebbe facilmente fare una join tra metrica e connessione
				qr = new StringBuffer("select tos, metric from metric where idconn=")
				.append(r_id).toString();
				DbmsQuery metricQuery = new DbmsQuery(connection.getConnection(),qr);
				ResultSet rs2 = metricQuery.executeQuery();
									
				Vector metricList = new Vector();
					
				while (rs2.next()) {
					i = 1;
					String r_tos = rs2.getString(i++);
					long r_metric = rs2.getLong(i++);
					metricList.add(new MetricInfo(r_tos,r_metric));
				}
				metricQuery.close();
				RouterToRouterConnection rtrToRtr = new RouterToRouterConnection(r_id,rid,r_rid2,r_interface,r_connType,metricList);
				result.add(rtrToRtr);
			}
			query.close();
			connection.commit();
			connection.setAutoCommit(true);
			return result;
		}
		catch(SQLException sqlEx) {
			System.out.println(new StringBuffer("GetRouterToRouterConnection exception :").append(sqlEx.getMessage()).toString());
			return null;
		}
		
	}

	/**
	 * Insert a new row into the specified table
	 * @param table
	 * @param values values clause of the insert (e.g.: values('xx')) 
	 * @return
	 * @throws SQLException
	 */
	private int insertInTable(String table, String values) throws SQLException {
		// Runs "insert into table values" on the topology connection and returns the row count;
		// null values returns 0 without running anything. The error message carries the full
		// statement text, and updateRouterTable and updateStubRouterLink search that message for
		// duplicate-key wording.
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();

		StringBuffer qr = new StringBuffer(new StringBuffer("insert into ").append(table).toString());
		if (values == null)
			return 0;
		qr.append(new StringBuffer(" ").append(values).toString());
	
		try {
			DbmsQuery query = new DbmsQuery(connection.getConnection(),qr.toString());
			int result = query.executeUpdate();
			query.close();
			return result;
		}
		catch(SQLException sqlEx) {
			throw new SQLException(new StringBuffer("InsertInTable Exception :").append(sqlEx.getMessage())
					.append(" query:").append(qr.toString()).toString());
		}
	}	
	
	//TODO implementare la query che cerca tutte le reti e tutti i router di tipo transit appartenenti ad un'area
	
	public static void main(String[] args) {
		// Builds and prints the AS-level graph for AS "137" using the database connections
		// ManageDBMS provides.
		try {
			TopologyDatabase topoDB = new TopologyDatabase();
			System.out.println("Calcolo il grafo");
			
			Graph g = topoDB.getAsGraph("137");
			System.out.println("grafo calcolato");
			g.printGraph();
		}
		catch(SQLException sqlEx) {
			System.out.println(new StringBuffer("SqlExc : ").append(sqlEx.getMessage()).toString());			
		}
		catch(MyParseException parseEx) {
			System.out.println(new StringBuffer("ParseEx: ").append(parseEx.getMessage()).toString());
		}
	}
	
	/**
	 * 
	 * @param routerlsa
	 * @param areaId
	 * @param asNumber
	 * @throws SQLException
	 */
	private void updateAreaContainRouter(RouterLink routerlsa, String areaId, String asNumber) throws SQLException { 
		// Writes one areacontainrouter row (area, AS, advertising router, virtual-end flag as 1 or
		// 0), which getRidInfo, getAreaCompleteInformation and the graph builders read back.
		String RID = routerlsa.getAdvRouter();
		int transit;
		
		if (routerlsa.isVirtualEnd() == true)
			transit = 1;
		else
			transit = 0;
		insertInTable("areacontainrouter",new StringBuffer("values('").append(areaId)
				.append("','").append(asNumber).append("','").append(RID).append("',").append(transit).append(")").toString());
	}

	/**
	 * update all metric info on ACTUAL DBMS
	 * @param idconn
	 * @param metric
	 * @param metriclist
	 * @throws SQLException
	 */
	private void updateMetricInfo(long idconn, long metric, Vector metriclist) throws SQLException {		
		// The first row is always TOS 0 with the link's default metric, which is the row
		// getConnectionDefaultMetric looks up. Then comes one row per extra TOS entry. For
		// example, default 10 with one entry of TOS 4 and value 20 on connection 7 gives
		// ('0',10,7) and ('4',20,7).
		insertInTable("metric",new StringBuffer("values('").append(0)
				.append("',").append(metric).append(",").append(idconn).append(")").toString());
		int size = metriclist.size();
		for (int i=0;i<size;i++) {
			MetricInfo m = (MetricInfo)metriclist.elementAt(i);
			insertInTable("metric",new StringBuffer("values('").append(m.getTosType())
					.append("',").append(m.getMetricValue()).append(",").append(idconn).append(")").toString());
		}
	}

	/**
	 * updates netip/netmask/type info on DBMSC
	 * @param ip
	 * @param netmask
	 * @param type
	 * @param designedRouter
	 * @param designedRouterRid
	 * @param areaId
	 * @param asNumber
	 * @throws SQLException
	 */
	private void updateNetIp(String ip, String netmask,int type, String designedRouter, String designedRouterRid,
			String areaId,String asNumber) throws SQLException {
		// Column order is ip, netmask, type, DR rid, DR interface address, area, AS, matching
		// getNetInfo's positional read. Only type 1 (transit) stores the designated-router values;
		// other types store "-" for both. Note that designedRouterRid fills the drrid column and
		// designedRouter fills drip, which updateTransitRouterLink queries.
		String values;
		if (type == 1)	//transit network
			values = new StringBuffer("values('").append(ip).append("','").append(netmask).append("',").append(type)
			.append(",'").append(designedRouterRid).append("','").append(designedRouter).append("','").append(areaId)
			.append("','").append(asNumber).append("')").toString();
		else 
			values = new StringBuffer("values('").append(ip).append("','").append(netmask).append("',").append(type)
			.append(",'-','-','").append(areaId).append("','").append(asNumber).append("')").toString();
		insertInTable("ipnet",values.toString());
	}

	/**
	 * 
	 * @param RID
	 * @param rsl
	 * @param areaId
	 * @param asNumber
	 * @param type 
	 * @throws SQLException
	 */
	private void updatePPPVirtualRouterLink(String RID, RouterSingleLink rsl, String areaId, String asNumber,String type) throws SQLException {
		// For point-to-point and virtual links the link id is the neighbor's rid and the link data
		// is the local interface address. The conn row stores "-" for netip and netmask, which
		// getInterfaceForRid uses to tell these rows apart. The neighbor also gets a placeholder
		// router row, so getRidStatus can find it even when its own LSA has not been processed.
		String neighborRid = rsl.getLinkId();
		String interfaceCon = rsl.getLinkData();

		StringBuffer values = new StringBuffer("values(");
		long id = getNextIncrementId("connectionid","actualid");
		
		// -1 means the id is left for the database to generate; it is read back after the insert
		// below.
		if (id == -1)
			values.append("NULL,");
		else
			values.append(new StringBuffer().append(id).append(",").toString());

		values.append(new StringBuffer("'").append(areaId).append("','").append(asNumber)
				.append("','").append(type)
				.append("','").append(RID).append("','").append(interfaceCon)
				.append("','").append(neighborRid)
				.append("','-','-')").toString());
		insertInTable("conn",values.toString());
		
		// The metric rows need the connection id, so the read-back has to follow the conn insert
		// immediately.
		if (id == -1)
			id = getLastInsertID();

		updateMetricInfo(id,rsl.getDefaultMetric(),rsl.getMetricList());
		updateRouterTable(neighborRid);
	}

	/**
	 * 
	 * @param routerlsa
	 * @param areaId
	 * @param asNumber
	 * @throws MyParseException
	 * @throws SQLException
	 */
	private void updateRouterConnections(RouterLink routerlsa, String areaId, String asNumber) throws MyParseException, SQLException {
		// Dispatches each link of the LSA by its OSPF link type code. An unknown code throws
		// MyParseException, leaving the rows already written for earlier links of the same LSA in
		// place.
		Vector links = routerlsa.getLinks();
		int nlink = links.size();

		for (int i=0;i<nlink;i++) {
			RouterSingleLink rsl = (RouterSingleLink)links.elementAt(i);
			int linktype = rsl.getType();
			switch (linktype) {
				case 1 :	//point-to-point
					System.out.println("E' stato rilevato un link PPP");
					updatePPPVirtualRouterLink(routerlsa.getAdvRouter(),rsl,areaId,asNumber,"point-to-point");
					break;
				case 2 :	//transit
					updateTransitRouterLink(routerlsa.getAdvRouter(),rsl,areaId,asNumber);
					break;
				case 3 :	//stub
					updateStubRouterLink(routerlsa.getAdvRouter(),rsl,areaId,asNumber);
					break;
				case 4 :	//virtual
					System.out.println("E' stato rilevato un link VIRTUAL");
					updatePPPVirtualRouterLink(routerlsa.getAdvRouter(),rsl,areaId,asNumber,"virtual");
					break;
				default :
					throw new MyParseException(new StringBuffer("UpdateRouterConnection : unsupported link type ").append(linktype).toString());
			}
		}
	}

	/**
	 * The same thing of update  with just a rid
	 * 
	 * @param RID
	 * @throws SQLException
	 */

	private void updateRouterTable(String RID) throws SQLException {
		// Adds a router row with "-" flags for a neighbor. A failure whose message contains
		// "uplic", as in a Duplicate or duplicate key error, is ignored so an existing row keeps
		// its real flags; other failures are rethrown.
		try {
			insertInTable("router",new StringBuffer("values('").append(RID).append("','-','-')").toString());
		}
		catch(SQLException sqlEx) {
			//TODO aggiungere a questo il fatto che in realta' andrebbe verificato anche il transit 
			if (sqlEx.getMessage().indexOf("uplic") == -1)
				throw new SQLException(new StringBuffer("UpdateRouterTable ex : ").append(sqlEx.getMessage()).toString());
		}
	}


	/**
	 * update table given a routersLSA info
	 * if an error occours it tries to perform an update
	 * 
	 * @param routerlsa
	 * @throws SQLException
	 */
	//TODO va controllato il valore virtual che andrebbe aggiornato
	private void updateRouterTable(RouterLink routerlsa) throws SQLException {
		// Writes the advertising router's ABR/ASBR flags as "true(1)" or "false(2)", the strings
		// the graph builders and getRidStatus compare against. On a duplicate key it updates the
		// flags instead, so a "-" placeholder left by a neighbor insert gets real values. For
		// example, R2 first stored as ('R2','-','-') later becomes abr='true(1)', asbr='false(2)'
		// once its own LSA shows it is an ABR.
		String RID = routerlsa.getAdvRouter();
		String abr;
		String asbr;

		if (routerlsa.isAbrRouter() == true)
			abr = "true(1)";
		else
			abr = "false(2)";

		if (routerlsa.isAsbrRouter() == true)
			asbr = "true(1)";
		else
			asbr = "false(2)";
		try {
			insertInTable("router",new StringBuffer("values('").append(RID).append("','")
					.append(abr).append("','").append(asbr).append("')").toString());
		}
		catch(SQLException sqlEx) {
			// Only duplicate-key failures lead to the update; any other insert error is rethrown
			// with the method prefix.
			if (sqlEx.getMessage().indexOf("uplic") != -1) {
				try {
					updateTable("router",new StringBuffer("abr='").append(abr).append("',asbr='").append(asbr).append("'").toString(),
								new StringBuffer("rid='").append(RID).append("'").toString());
					System.out.println("HO effettuato un update");
				}
				catch(SQLException sqlEx2) {
					throw new SQLException(new StringBuffer("UpdateRouterTable update ex:").append(sqlEx2.getMessage()).toString());
				}
			}
			else
				throw new SQLException(new StringBuffer("UpdateRouterTable ex : ").append(sqlEx.getMessage()).toString());
		}
	}

	/**
	 * 
	 * @param RID
	 * @param rsl
	 * @param areaId
	 * @param asNumber
	 * @throws SQLException
	 */
	private void updateStubRouterLink(String RID, RouterSingleLink rsl, String areaId, String asNumber) throws SQLException {
		// For stub links the link id is the network address and the link data its mask. The conn
		// row stores 'not available' as the interface and "-" as rid2. The network is then added
		// to ipnet as type 0.
		String netIP = rsl.getLinkId();
		String netMask = rsl.getLinkData();	//vedi doc
		
		StringBuffer values = new StringBuffer("values(");
		long id = getNextIncrementId("connectionid","actualid");
		
		if (id == -1)
			values.append("NULL,");
		else
			values.append(new StringBuffer().append(id).append(",").toString());//here testare quando scatta il -1
		values.append(new StringBuffer("'").append(areaId).append("','").append(asNumber).append("','stub','")
				.append(RID).append("','not available','-','").append(netIP).append("','").append(netMask).append("')").toString());
		insertInTable("conn",values.toString());

		if (id == -1)
			id = getLastInsertID();
		updateMetricInfo(id,rsl.getDefaultMetric(),rsl.getMetricList());
		try {
			updateNetIp(netIP,netMask,0,null,null,areaId,asNumber); //STUB type
		}
		catch(SQLException sqlEx) {
			// The same stub network advertised by several routers hits the ipnet key again; that
			// case is only logged, so each network keeps its first row. Any other error is
			// rethrown.
			if (sqlEx.getMessage().indexOf("uplicate") != -1)
				System.out.println(new StringBuffer("Ho trovato una chiave duplicata...rete : ").append(netIP).toString());
			else
				throw sqlEx;
		}
	}

	/**
	 * 
	 * @param table
	 * @param setConditions
	 * @param whereConditions select conditions used during update (e.g.: rid='xx')
	 * @return
	 * @throws SQLException
	 */
	private int updateTable(String table, String setConditions, String whereConditions) throws SQLException {
		// Runs "update table set setConditions where whereConditions" and returns the row count. A
		// null set clause returns 0 without running, and a null where clause updates every row of
		// the table.
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();

		StringBuffer qr = new StringBuffer(new StringBuffer("update ").append(table).toString());
		if (setConditions == null) 
			return 0;
		qr.append(new StringBuffer(" set ").append(setConditions).toString());
		if (whereConditions != null)
			qr.append(new StringBuffer(" where ").append(whereConditions).toString());
		try {
			DbmsQuery query = new DbmsQuery(connection.getConnection(),qr.toString());
			int result = query.executeUpdate();
			query.close();
			return result;
		}
		catch(SQLException sqlEx) {
			throw new SQLException(new StringBuffer("UpdateTable Exception :").append(sqlEx.getMessage())
					.append(" query:").append(qr.toString()).toString());
		}
	}
	
	/**
	 * Parses a router LSA and stores its router, area and connection information in the topology database
	 * @param routerLsa
	 * @param areaId
	 * @param asNumber
	 * @throws MyParseException
	 * @throws SQLException
	 */
	public void updateTopologyDB(String routerLsa,String areaId,String asNumber) throws MyParseException, SQLException {
		// The router row is written first, then the area membership, then the connections.
		// Connection handlers may add placeholder rows for neighbors, which a later LSA from that
		// neighbor turns into real flags.
		RouterLink rlink = new RouterLink(routerLsa);
		updateRouterTable(rlink); 
		updateAreaContainRouter(rlink,areaId,asNumber);
		updateRouterConnections(rlink,areaId,asNumber);
	}

	/**
	 * 
	 * @param RID
	 * @param rsl
	 * @param areaId
	 * @param asNumber
	 * @throws MyParseException
	 * @throws SQLException
	 */
	private void updateTransitRouterLink(String RID, RouterSingleLink rsl, String areaId, String asNumber) throws MyParseException, SQLException {
		// For transit links the link id is the designated router's interface address. The network
		// is first looked up in ipnet by that drip, in case another router on the same LAN already
		// recorded it. Otherwise it is rebuilt from the NetworkLink LSA with that lsId: the mask
		// comes from the LSA, the network address from NetworkUtils.ipBitToBit of the DR address
		// and mask, and the DR rid is the LSA's advertising router. If neither source exists an
		// SQLException is thrown before anything is written.
		boolean foundTransitNetInDB = false;
		String designedRouter = rsl.getLinkId();
		
		String qr = new StringBuffer("Select ip, netmask, drrid from ipnet where drip='").append(designedRouter).append("'").toString();
		manage = ManageDBMS.getIstance();
		DBMSConnection connection = manage.getTopologyDBConnection();
		
		DbmsQuery query = new DbmsQuery(connection.getConnection(),qr.toString());
		ResultSet rs = query.executeQuery();
		String netIp;
		String netMask;
		String designedRouterRid;
		
		if (rs.next()) {
			netIp = rs.getString(1);
			netMask = rs.getString(2);
			designedRouterRid = rs.getString(3);
			foundTransitNetInDB = true;
			query.close();
		}
		else {
			query.close();
			qr = new StringBuffer("SELECT lsAdvertisement FROM lsa where lsId='").append(designedRouter)
			.append("' and lsType = 'NetworkLink' AND areaId = '").append(areaId).append("' AND asNumber = '").append(asNumber).append("'").toString();
			// Only this lookup uses the link-state connection; the inserts below get the topology
			// connection through their own helpers.
			connection = manage.getLinkStateDBConnection();
			query = new DbmsQuery(connection.getConnection(),qr.toString());
			rs = query.executeQuery();
			if (rs.next()) {
				NetworkLink nlink = new NetworkLink(rs.getString(1));
				netMask = nlink.getNetmask();
				netIp = NetworkUtils.ipBitToBit(designedRouter,netMask);
				designedRouterRid = nlink.getAdvRouter();
				query.close();
			}
			else {
				query.close();
				throw new SQLException("UpdateTransitRouterLink inconsistence : can't find transit net");
			}
		}
		
		StringBuffer values = new StringBuffer("values(");
		long id = getNextIncrementId("connectionid","actualid");
		
		if (id == -1)
			values.append("NULL,");
		else
			values.append(new StringBuffer().append(id).append(",").toString());

		values.append(new StringBuffer("'").append(areaId).append("','").append(asNumber).append("','transit','")
				.append(RID).append("','").append(rsl.getLinkData()).append("','-','").append(netIp).append("','").append(netMask).append("')").toString());
		insertInTable("conn",values.toString());

		if (id == -1)
			id = getLastInsertID();
		updateMetricInfo(id,rsl.getDefaultMetric(),rsl.getMetricList());
		if (foundTransitNetInDB == false)
			updateNetIp(netIp,netMask,1,designedRouter,designedRouterRid,areaId,asNumber); //1 identifies the transit type
	
	}
}
