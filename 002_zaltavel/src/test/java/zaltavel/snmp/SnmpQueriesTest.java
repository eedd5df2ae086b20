/*
 * Starts a snmpsimd agent on a temporary data directory that holds a few OSPF-MIB objects, runs
 * the program's table and variable queries against it, and stops it once every test is done. A
 * table query hands its rows through a DataShare; walk drains that share until moredata turns
 * false and then joins the query thread, so getOperationResult is read only after the walk has
 * ended. Variable queries are checked for their values, their enumeration labels and the texts of
 * the SnmpException thrown when there is no answer, no such object, an unknown MIB or an unknown
 * column.
 */
package zaltavel.snmp;

import static org.junit.jupiter.api.Assertions.*;

import com.adventnet.snmp.snmp2.SnmpException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zaltavel.structures.DataShare;

/** The program's SNMP queries against snmpsimd on 127.0.1.1:1161 (community public). */
class SnmpQueriesTest
{
    /**
     * snmprec lines are "OID|tag|value": 64 is an IpAddress, 2 an INTEGER and 4x an OCTET STRING
     * written in hex. The trailing "" ends the file with a newline.
     */
    static final String DATA = String.join("\n",
        "1.3.6.1.2.1.14.1.1.0|64|127.0.1.1",
        "1.3.6.1.2.1.14.1.3.0|2|2",
        "1.3.6.1.2.1.14.1.4.0|2|1",
        "1.3.6.1.2.1.14.4.1.1.0.0.0.0.1.127.0.1.1.127.0.1.1|64|0.0.0.0",
        "1.3.6.1.2.1.14.4.1.1.0.0.0.0.1.127.0.1.2.127.0.1.2|64|0.0.0.0",
        "1.3.6.1.2.1.14.4.1.2.0.0.0.0.1.127.0.1.1.127.0.1.1|2|1",
        "1.3.6.1.2.1.14.4.1.2.0.0.0.0.1.127.0.1.2.127.0.1.2|2|1",
        "1.3.6.1.2.1.14.4.1.3.0.0.0.0.1.127.0.1.1.127.0.1.1|64|127.0.1.1",
        "1.3.6.1.2.1.14.4.1.3.0.0.0.0.1.127.0.1.2.127.0.1.2|64|127.0.1.2",
        "1.3.6.1.2.1.14.4.1.4.0.0.0.0.1.127.0.1.1.127.0.1.1|64|127.0.1.1",
        "1.3.6.1.2.1.14.4.1.4.0.0.0.0.1.127.0.1.2.127.0.1.2|64|127.0.1.2",
        "1.3.6.1.2.1.14.4.1.8.0.0.0.0.1.127.0.1.1.127.0.1.1|4x|000102017f0001017f00010180000001",
        "1.3.6.1.2.1.14.4.1.8.0.0.0.0.1.127.0.1.2.127.0.1.2|4x|000102017f0001027f00010280000001",
        "1.3.6.1.2.1.14.7.1.1.127.0.1.1.0|64|127.0.1.1",
        "1.3.6.1.2.1.14.7.1.2.127.0.1.1.0|2|0",
        "1.3.6.1.2.1.14.7.1.3.127.0.1.1.0|64|0.0.0.0", "");
    static Process agent;

    @BeforeAll
    static void startAgent() throws Exception
    {
        Path dir = Files.createTempDirectory("snmpsim");
        Files.createDirectories(dir.resolve("data"));
        Files.createDirectories(dir.resolve("cache"));
        // snmpsimd serves a .snmprec file under the community of its name, so only "public" gets
        // answers.
        Files.writeString(dir.resolve("data/public.snmprec"), DATA);
        // The open permissions let the agent read the data and write its cache when it runs as
        // nobody.
        for (Path p : new Path[] { dir, dir.resolve("data"), dir.resolve("cache") })
            Files.setPosixFilePermissions(p, PosixFilePermissions.fromString("rwxrwxrwx"));
        List<String> cmd = new ArrayList<>(Arrays.asList("snmpsimd", "--data-dir=" + dir.resolve("data"),
            "--cache-dir=" + dir.resolve("cache"), "--agent-udpv4-endpoint=127.0.1.1:1161"));
        // Run as root, snmpsimd needs a user to switch to; the options go at index 1, right after
        // the program name.
        if (System.getProperty("user.name").equals("root"))
            cmd.addAll(1, Arrays.asList("--process-user=nobody", "--process-group=nogroup"));
        File log = dir.resolve("snmpsimd.log").toFile();
        agent = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log).start();
        // Polls the log for "Listening at" at most 100 times, 100 ms apart, so it waits about 10 s
        // in all. It then sleeps 300 ms more as a margin.
        for (int i = 0; i < 100 && !Files.readString(log.toPath()).contains("Listening at"); i++)
            Thread.sleep(100);
        Thread.sleep(300);
    }

    @AfterAll
    static void stopAgent() throws Exception
    {
        agent.destroy();
        // Waiting for the exit frees the UDP port before the JVM moves on.
        agent.waitFor();
    }

    /** Walks a table of OSPF-MIB with all its columns; the batches, a failed one as null. */
    static List<Vector> walk(String table, SnmpTableQuery[] query) throws Exception
    {
        DataShare share = new DataShare();
        // query[0] hands the query back to the caller; a null column list walks every column.
        query[0] = new SnmpTableQuery(table, null, "OSPF-MIB", "127.0.1.1", 1161, "public", 2000, 1, 1, 0, 0, SnmpTableQuery.USER_RETRIEVING, share);
        List<Vector> batches = new ArrayList<>();
        while (share.moredata())
            batches.add(share.get());
        // The join comes after the drain because the query thread ends only once its batches have
        // been read.
        query[0].join();
        return batches;
    }

    @Test
    void tableWalkFillsTheDataShareUpToTheTableEnd() throws Exception
    {
        SnmpTableQuery[] query = new SnmpTableQuery[1];
        List<Vector> batches = walk("ospfLsdbTable", query);
        Vector<String> values = new Vector<>();
        for (Vector batch : batches)
            for (Object v : batch)
                values.add(((String)v).trim());
        // columns in the MIB's order: area, type, lsid, router id, advertisement
        assertEquals(List.of("0.0.0.0", "1", "127.0.1.1", "127.0.1.1", "00 01 02 01 7f 00 01 01 7f 00 01 01 80 00 00 01",
            "0.0.0.0", "1", "127.0.1.2", "127.0.1.2", "00 01 02 01 7f 00 01 02 7f 00 01 02 80 00 00 01"), values);
        assertTrue(query[0].getOperationResult());
    }

    @Test
    void walkPastTheLastObjectFailsOnTheV1ErrorStatus() throws Exception
    {
        SnmpTableQuery[] query = new SnmpTableQuery[1];
        List<Vector> batches = walk("ospfIfTable", query);
        // ospfIfTable has one row of three columns. The next request goes past the last object,
        // and that batch comes back as null.
        assertEquals(2, batches.size());
        assertEquals(List.of(" 127.0.1.1", " 0", " 0.0.0.0"), batches.get(0));
        assertNull(batches.get(1));
        assertFalse(query[0].getOperationResult());
    }

    @Test
    void snmpGetReturnsScalarsWithEnumerationLabels() throws Exception
    {
        SnmpVariableQuery query = new SnmpVariableQuery("public", "127.0.1.1", 1161, "OSPF-MIB", 2000, 0);
        // ospfAreaBdrRtrStatus holds 1, which the MIB's enumeration prints as true(1).
        assertArrayEquals(new String[] { "127.0.1.1", "true(1)" }, query.snmpGet(new Vector<>(List.of("ospfRouterId", "ospfAreaBdrRtrStatus"))));
    }

    @Test
    void failedGetsCarryTheTextsTheCallersLookFor() throws Exception
    {
        // No data file exists for "private", so the agent stays silent and the shorter 1000 ms
        // timeout runs out.
        SnmpVariableQuery wrongCommunity = new SnmpVariableQuery("private", "127.0.1.1", 1161, "OSPF-MIB", 1000, 0);
        SnmpException e = assertThrows(SnmpException.class, () -> wrongCommunity.snmpGet(new Vector<>(List.of("ospfVersionNumber"))));
        assertTrue(e.getMessage().contains("Request Timed"), e.getMessage());
        SnmpVariableQuery missing = new SnmpVariableQuery("public", "127.0.1.1", 1161, "OSPF-MIB", 2000, 0);
        // ospfASBdrRtrStatus is in the MIB but not in the data.
        e = assertThrows(SnmpException.class, () -> missing.snmpGet(new Vector<>(List.of("ospfASBdrRtrStatus"))));
        assertTrue(e.getMessage().contains("no such variable"), e.getMessage());
    }

    @Test
    void aMissingMibOrAnUnknownColumnThrowsToTheCaller()
    {
        // The MIB is loaded in the constructor, so the failure comes before any request is sent.
        assertThrows(SnmpException.class, () -> new SnmpVariableQuery("public", "127.0.1.1", 1161, "NO-SUCH-MIB", 2000, 0));
        assertThrows(SnmpException.class, () -> new SnmpTableQuery("ospfAreaTable", new Vector<>(List.of("ospfNoSuchColumn")),
            "OSPF-MIB", "127.0.1.1", 1161, "public", 2000, 1, 1, 0, 0, SnmpTableQuery.USER_RETRIEVING, new DataShare()));
    }
}
