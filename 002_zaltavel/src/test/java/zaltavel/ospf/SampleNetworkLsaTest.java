/*
 * Checks the LSA decoders against every link-state advertisement that five sample routers serve in
 * their snmprec files, and against a fixed description of the network. The test reads each file
 * and keeps only the LSDB advertisement rows. For each row it rebuilds the area, type, link-state
 * id and advertising router from the row's index and checks them against the parsed LsaHeader. It
 * then renders the LSA as a short string through decode and collects the strings by key, so that
 * one table of expected strings covers all five routers.
 */
package zaltavel.ospf;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

/**
 * The LSA parsers on every LSA the stand-in routers serve (stubs/routers/*.snmprec, described in
 * its README.md): each LSA as the SNMP stand-in hands ospfLsdbAdvertisement over, lowercase hex
 * bytes separated by spaces, decoded by RouterLink, NetworkLink or SummaryLink per its type.
 */
class SampleNetworkLsaTest {

    /**
     * LSDB is the OID prefix of the advertisement column; the index that follows it holds 13
     * numbers. M24 and M32 are the mask suffixes used in the expected stub-network strings.
     */
    static final String LSDB = "1.3.6.1.2.1.14.4.1.8.", M24 = "/255.255.255.0", M32 = "/255.255.255.255";

    /** area type lsid advrouter -> what the network description says */
    static final Map<String, String> EXPECTED = new TreeMap<>(Map.ofEntries(
        Map.entry("0.0.0.0 1 127.0.0.11 127.0.0.11", "B=false 2:127.1.0.1/127.1.0.1:10 3:127.1.2.0" + M24 + ":10 3:127.0.0.11" + M32 + ":1"),
        Map.entry("0.0.0.0 1 127.0.0.12 127.0.0.12", "B=false 2:127.1.0.1/127.1.0.2:10 1:127.0.0.13/127.1.1.2:64 3:127.1.1.0" + M24 + ":64 3:127.0.0.12" + M32 + ":1"),
        Map.entry("0.0.0.0 1 127.0.0.13 127.0.0.13", "B=true 2:127.1.0.1/127.1.0.3:10 1:127.0.0.12/127.1.1.3:64 3:127.1.1.0" + M24 + ":64 3:127.0.0.13" + M32 + ":1"),
        Map.entry("0.0.0.0 2 127.1.0.1 127.0.0.11", "255.255.255.0 [127.0.0.11, 127.0.0.12, 127.0.0.13]"),
        Map.entry("0.0.0.0 3 127.1.3.0 127.0.0.13", "255.255.255.0 0:64"),
        Map.entry("0.0.0.0 3 127.1.4.0 127.0.0.13", "255.255.255.0 0:128"),
        Map.entry("0.0.0.0 3 127.1.5.0 127.0.0.13", "255.255.255.0 0:138"),
        Map.entry("0.0.0.0 3 127.0.0.14 127.0.0.13", "255.255.255.255 0:65"),
        Map.entry("0.0.0.0 3 127.0.0.15 127.0.0.13", "255.255.255.255 0:129"),
        Map.entry("0.0.0.1 1 127.0.0.13 127.0.0.13", "B=true 1:127.0.0.14/127.1.3.3:64 3:127.1.3.0" + M24 + ":64"),
        Map.entry("0.0.0.1 1 127.0.0.14 127.0.0.14", "B=false 1:127.0.0.13/127.1.3.4:64 3:127.1.3.0" + M24 + ":64 1:127.0.0.15/127.1.4.4:64 3:127.1.4.0" + M24 + ":64 3:127.0.0.14" + M32 + ":1"),
        Map.entry("0.0.0.1 1 127.0.0.15 127.0.0.15", "B=false 1:127.0.0.14/127.1.4.5:64 3:127.1.4.0" + M24 + ":64 3:127.1.5.0" + M24 + ":10 3:127.0.0.15" + M32 + ":1"),
        Map.entry("0.0.0.1 3 127.1.0.0 127.0.0.13", "255.255.255.0 0:10"),
        Map.entry("0.0.0.1 3 127.1.1.0 127.0.0.13", "255.255.255.0 0:64"),
        Map.entry("0.0.0.1 3 127.1.2.0 127.0.0.13", "255.255.255.0 0:20"),
        Map.entry("0.0.0.1 3 127.0.0.11 127.0.0.13", "255.255.255.255 0:11"),
        Map.entry("0.0.0.1 3 127.0.0.12 127.0.0.13", "255.255.255.255 0:11"),
        Map.entry("0.0.0.1 3 127.0.0.13 127.0.0.13", "255.255.255.255 0:1")));

    @Test
    void everySampleLsaDecodesToTheDescribedNetwork() throws Exception {
        Map<String, String> decoded = new TreeMap<>();
        for (int r = 11; r <= 15; r++)
            for (String line : Files.readAllLines(Path.of("../stubs/routers/127.0.0." + r + ".snmprec"))) {
                if (!line.startsWith(LSDB)) continue;
                // The pipe-separated row holds the OID in field 0 and the hex value in field 2.
                // After the prefix, index parts 0 to 3 are the area, 4 the LSA type, 5 to 8 the
                // link-state id and 9 to 12 the advertising router.
                String[] f = line.split("\\|"), i = f[0].substring(LSDB.length()).split("\\.");
                // Puts a space after every pair of hex characters except the last, because the
                // decoders take space-separated bytes: "0102ab" becomes "01 02 ab".
                String hex = f[2].replaceAll("(..)(?!$)", "$1 ");
                String key = String.join(".", i[0], i[1], i[2], i[3]) + " " + i[4] + " "
                        + String.join(".", i[5], i[6], i[7], i[8]) + " " + String.join(".", i[9], i[10], i[11], i[12]);
                LsaHeader h = new LsaHeader(f[2]);
                assertEquals(key.substring(8), h.getLsType() + " " + h.getLinkStateId() + " " + h.getAdvRouter(), key);
                // Two hex characters make one byte, so the header's length field must equal half
                // the unspaced string's length.
                assertEquals(f[2].length() / 2, h.getLenght(), key);
                String d = decode(h.getLsType(), hex);
                // An LSA held by several routers must decode the same from each of them; on the
                // first sighting getOrDefault returns d itself, so the check passes.
                assertEquals(d, decoded.getOrDefault(key, d), key + " differs between routers");
                decoded.put(key, d);
            }
        // Comparing whole maps also catches LSAs that are missing or extra, not only ones that
        // differ.
        assertEquals(EXPECTED, decoded);
    }

    /**
     * Type 1 gives the B flag followed by one "type:linkId/linkData:metric" item per link. Type 2
     * gives the netmask and the attached-router list. Any other type is read as a summary LSA: its
     * netmask plus the TOS and metric of its first metric entry.
     */
    static String decode(int type, String hex) throws Exception {
        StringBuilder sb = new StringBuilder();
        if (type == 1) {
            RouterLink r = new RouterLink(hex);
            sb.append("B=").append(r.isAbrRouter());
            for (Object o : r.getLinks()) {
                RouterSingleLink l = (RouterSingleLink) o;
                sb.append(' ').append(l.getType()).append(':').append(l.getLinkId()).append('/')
                        .append(l.getLinkData()).append(':').append(l.getDefaultMetric());
            }
        } else if (type == 2) {
            NetworkLink n = new NetworkLink(hex);
            sb.append(n.getNetmask()).append(' ').append(n.getAttacchedRouter());
        } else {
            SummaryLink s = new SummaryLink(hex);
            MetricInfo m = (MetricInfo) s.getMetricList().firstElement();
            sb.append(s.getNetmask()).append(" " + m.getTosType() + ":" + m.getMetricValue());
        }
        return sb.toString();
    }
}
