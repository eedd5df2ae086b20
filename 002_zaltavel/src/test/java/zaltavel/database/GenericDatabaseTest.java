package zaltavel.database;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import zaltavel.structures.DeviceInterface;
import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.GenericRecordInterface;
import zaltavel.structures.Ip;
import zaltavel.structures.graph.RidInfo;
import zaltavel.utility.ConfigurationData;
import zaltavel.utility.OspfStatusAction;

/**
 * The Generic database as the discovery fills it (sql/prepare.sh has run): a device met through one
 * ip, then its ifTable/ipAddrTable interfaces and ips, read back by router id and by ip; on Derby
 * (Embedded, as Config.xml sets it: counter-table ids) and on MariaDB (MySql: AUTO_INCREMENT ids).
 */
class GenericDatabaseTest {

    static final String RID = "127.0.88.1", AS = "64513";

    @ParameterizedTest
    @ValueSource(strings = {"Embedded", "MySql"})
    void storesADeviceWithItsInterfacesAndIpsAndReadsThemBack(String type) throws Exception {
        ConfigurationData data = ConfigurationData.getIstance();
        assertEquals("Embedded", data.getGenericDBTypeDBMS());
        if (type.equals("MySql"))
            // the MariaDB alternative of Config.xml: the LinkState server, the database Generic
            useGeneric("MySql", data.getLinkStateDBDriver(), data.getLinkStateDBProtocol());
        try {
            ManageDBMS manage = ManageDBMS.getIstance();
            assertEquals(type.equals("Embedded"), manage.getGenericDBConnection().isEmbedded());
            GenericDatabase gdb = new GenericDatabase();
            gdb.deleteRecord("ip", "ip like '127.0.88.%' or ip like '127.0.89.%'");
            gdb.deleteRecord("interface", "deviceid in (select id from device where rid='" + RID + "')");
            gdb.deleteRecord("device", "rid='" + RID + "'");
            gdb.deleteRecord("asinfo", "asnumber='" + AS + "' or asnumber='O''Brien'");

            // the ip the user gave: a new device with one interface (ifIndex 1)
            GenericRecordInterface dev = (GenericRecordInterface) call(gdb, "insertNewIp",
                    AS, RID, "255.255.255.0", "public", 161);
            long deviceId = dev.getDeviceId();
            assertTrue(deviceId > 0);

            // its ifTable: ifIndex 1 (already stored: updated) and 2 (new: inserted)
            Hashtable interfaces = new Hashtable();
            interfaces.put("1", iface("ethernetCsmacd", RID, "127.0.88.129"));
            interfaces.put("2", iface("softwareLoopback", "127.0.89.1"));
            Vector networks = new Vector();
            assertEquals(Boolean.TRUE, call(gdb, "insertDeviceInterface", interfaces, deviceId, networks));
            assertEquals(2, networks.size()); // 127.0.88.0 and 127.0.89.0
            gdb.updateTable("device", "rid='" + RID + "', abr='true(1)', asbr='false(2)'", "id=" + deviceId);

            Vector stored = gdb.getInterfaceFromDevice(RID);
            assertEquals(2, stored.size());
            for (Object o : stored) {
                DeviceInterface d = (DeviceInterface) o;
                assertEquals(d.getIfIndex().equals("1") ? 2 : 1, d.getGenericIpList().size());
                assertEquals(d.getIfIndex().equals("1") ? "ethernetCsmacd" : "softwareLoopback", d.getInterfaceType());
            }
            GenericRecordIP loop = gdb.getIpFromDB("127.0.89.1");
            assertEquals("127.0.89.0", loop.getNetwork());
            assertEquals(((DeviceInterface) interfaces.get("2")).getInterfaceId(), loop.getInterfaceId());
            assertEquals(AS, gdb.getIpFromDB(RID).getAs());
            assertEquals(3, gdb.getIpInterfaceFromDeviceId(deviceId, 0).size());
            RidInfo status = gdb.getRidWorkingStatus("127.0.88.129");
            assertEquals(RID, status.getRid());
            assertTrue(status.isAbr());
            assertFalse(status.isAsbr());

            // the AS name: stored, then stored again over the duplicate key
            assertTrue(gdb.updateAS(AS, true));
            assertTrue(gdb.updateAS(AS, true));
            assertNotNull(gdb.findAsNameInDB(AS));
            // an AS written with a quote is stored and updated as it is
            assertTrue(gdb.updateAS("O'Brien", true));
            assertTrue(gdb.updateAS("O'Brien", true));

            // a counter that cannot be read leaves the connection in auto-commit
            Connection c = manage.getGenericDBConnection().getConnection();
            assertThrows(SQLException.class, () -> new DbmsQuery(c, null).autoIncrementId("nocounter", "actualid"));
            assertTrue(c.getAutoCommit());
        } finally {
            useGeneric("Embedded", "org.apache.derby.jdbc.EmbeddedDriver", "jdbc:derby:");
        }
    }

    /** 127.0.0.11's ospfIfTable lists 127.0.0.11 and 127.1.0.1: here two addresses of one interface */
    @Test
    void updatesTheAreaOfAnInterfaceWithTwoOspfAddresses() throws Exception {
        OspfStatusAction ospf = new OspfStatusAction("127.0.0.11", "public", 161, 2000, 1, ended -> {});
        ospf.executeAction();
        assertTrue(ospf.getResult());
        Hashtable interfaces = new Hashtable();
        interfaces.put("1", iface("ethernetCsmacd", "127.0.0.11", "127.1.0.1", "127.1.2.1"));
        assertEquals(Boolean.TRUE, call(new GenericDatabase(), "updateAreaIp", new Vector(List.of(ospf)),
                2000, 1, 0, 0, interfaces, new GenericRecordIP(), 0));
    }

    static DeviceInterface iface(String type, String... ips) {
        DeviceInterface d = new DeviceInterface(type, "100000000", "00 0c 29 00 00 01", "up(1)");
        for (String ip : ips)
            d.addIp(new Ip(ip, "255.255.255.0"));
        return d;
    }

    static Object call(Object target, String name, Object... args) throws Exception {
        for (Method m : target.getClass().getDeclaredMethods())
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                return m.invoke(target, args);
            }
        throw new NoSuchMethodException(name);
    }

    /** Config.xml as if GenericDBConf said so; the Generic connection is reopened */
    static void useGeneric(String type, String driver, String protocol) throws Exception {
        ConfigurationData data = ConfigurationData.getIstance();
        String[][] values = {{"GenericDBTypeDBMS", type}, {"GenericDBDriver", driver}, {"GenericDBProtocol", protocol}};
        for (String[] v : values) {
            Field f = ConfigurationData.class.getDeclaredField(v[0]);
            f.setAccessible(true);
            f.set(data, v[1]);
        }
        ManageDBMS.getIstance().closeActiveDBConnection();
    }
}
