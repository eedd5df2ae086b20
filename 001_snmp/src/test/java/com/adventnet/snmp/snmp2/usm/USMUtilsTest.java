/*
 * Tests USMUtils: engine discovery and clock synchronisation against an snmpsimd agent run as a
 * separate process, key localisation and HMAC digests against expected values, signing and digest
 * checks, encryption round trips and key-change values. Only the first test needs the agent.
 */
package com.adventnet.snmp.snmp2.usm;

import static org.junit.jupiter.api.Assertions.*;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpEngineEntry;
import com.adventnet.snmp.snmp2.SnmpSession;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class USMUtilsTest
{
    static final HexFormat HEX = HexFormat.of();

    @Test
    void initV3ParamsDiscoversTheEngineAndSynchronises() throws Exception
    {
        // The agent's engine ID, user, key and MD5 protocol are what init_v3_params must learn or
        // use below; 21 selects MD5, as in DiscoverEngine.
        Process agent = startAgent("--v3-engine-id=8000000001020304", "--v3-user=zuser", "--v3-auth-key=zauthpass1", "--v3-auth-proto=MD5");
        try
        {
            SnmpAPI api = new SnmpAPI();
            api.start();
            SnmpSession session = new SnmpSession(api);
            session.setPeername("127.0.1.1");
            session.setRemotePort(1161);
            session.setTimeout(2000);
            session.open();
            USMUtils.init_v3_params("zuser", 21, "zauthpass1", null, "127.0.1.1", 1161, session);
            SnmpEngineEntry engine = api.getSnmpEngine().getEntry("127.0.1.1", 1161);
            assertEquals("8000000001020304", HEX.formatHex(engine.getEngineID()));
            assertTrue(engine.getEngineBoots() > 0, "boots learnt through an authenticated exchange");
            // a wrong password gets no authenticated answer: the engine is known, the clock is not
            SnmpAPI api2 = new SnmpAPI();
            api2.start();
            SnmpSession session2 = new SnmpSession(api2);
            session2.setRemotePort(1161);
            session2.setTimeout(2000);
            session2.open();
            USMUtils.init_v3_params("zuser", 21, "wrongpass1", null, "127.0.1.1", 1161, session2);
            engine = api2.getSnmpEngine().getEntry("127.0.1.1", 1161);
            assertEquals("8000000001020304", HEX.formatHex(engine.getEngineID()));
            assertEquals(0, engine.getEngineBoots());
            api.close();
            api2.close();
        }
        finally
        {
            // destroy only asks the agent to end; waitFor blocks until it has, so its UDP port is
            // free for a later start.
            agent.destroy();
            agent.waitFor();
        }
    }

    @Test
    void localisedKeysMatchRfc3414()
    {
        // A twelve-byte engine ID; the expected keys below are fixed values for this password and
        // this ID.
        byte[] engineID = HEX.parseHex("000000000000000000000002");
        assertEquals("527cd6c33166676ce127404e62603443", HEX.formatHex(USMUtils.password_to_key(21, "maplesyrup".getBytes(), 10, engineID)));
        assertEquals("66601d078ded15c201cd9c0d751b652881f35eba", HEX.formatHex(USMUtils.password_to_key(22, "maplesyrup".getBytes(), 10, engineID)));
        // A protocol code other than 21 (MD5) or 22 (SHA) gives null rather than an exception.
        assertNull(USMUtils.password_to_key(20, "maplesyrup".getBytes(), 10, engineID));
    }

    @Test
    void digestsMatchRfc2104AndSignedMessagesCheck()
    {
        byte[] key = new byte[16];
        Arrays.fill(key, (byte)0x0b);
        // MD5 digests take a 16-byte key and SHA a 20-byte one; a 16-byte key for SHA is refused
        // with null.
        assertEquals("9294727a3638bb1c13f48ef8158bfc9d", HEX.formatHex(USMUtils.getDigest(21, key, "Hi There".getBytes())));
        Arrays.fill(key, (byte)0xaa);
        byte[] data = new byte[50];
        Arrays.fill(data, (byte)0xdd);
        assertEquals("56be34521d144c88dbb8c733f0e8b3f6", HEX.formatHex(USMUtils.getDigest(21, key, data)));
        byte[] shaKey = new byte[20];
        Arrays.fill(shaKey, (byte)0x0b);
        assertEquals("b617318655057264e28bc0b6fb378c8ef146be00", HEX.formatHex(USMUtils.getDigest(22, shaKey, "Hi There".getBytes())));
        assertNull(USMUtils.getDigest(22, key, data), "a key of the wrong length");

        // 38 bytes of text padded with zeros to 50 leave a 12-byte digest field at offset 38,
        // where signPdu writes its digest.
        byte[] message = Arrays.copyOf("a message with a zeroed digest field: ".getBytes(), 50);
        USMUtils.signPdu(21, key, message, 38);
        byte[] digest = Arrays.copyOfRange(message, 38, 50);
        // A copy goes to checkDigest, so whatever it does to its array leaves message exactly as
        // signed for the tampered check below.
        assertTrue(USMUtils.checkDigest(21, key, message.clone(), 38, digest));
        message[0] ^= 1;
        assertFalse(USMUtils.checkDigest(21, key, message, 38, digest));
    }

    @Test
    void encryptedDataDecryptsAndKeyChangesRecoverTheNewKey() throws Exception
    {
        byte[] key = HEX.parseHex("00112233445566778899aabbccddeeff");
        byte[] plain = "scoped pdu, 21 bytes.".getBytes();
        byte[] data = new byte[8 + plain.length];
        System.arraycopy(plain, 0, data, 8, plain.length);
        byte[] salt = new byte[8];
        // The 21 plain bytes pad up to 24, a multiple of the 8-byte block, and the cipher text
        // ends at 29, so it starts at 29 - 24 = 5.
        int start = USMUtils.encrypt(data, 8, key, 50, salt);
        assertEquals(5, start, "padded to 24 bytes, ending where the plain text ended");
        byte[] decrypted = USMUtils.decrypt(data, start, key, 50, salt);
        assertEquals(new String(plain), new String(decrypted, 0, plain.length));
        assertNull(USMUtils.decrypt(data, start, new byte[8], 50, salt), "a key of the wrong length");

        byte[] newKey = HEX.parseHex("0f1e2d3c4b5a69788796a5b4c3d2e1f0");
        // newKey goes in as a copy so the original stays for the final comparison; getKey with the
        // old key and the key-change value must give it back.
        byte[] keyChange = USMUtils.getKeyChange(21, false, 16, 16, newKey.clone(), key, new byte[16]);
        byte[] out = new byte[16];
        assertArrayEquals(newKey, USMUtils.getKey(21, true, 16, 16, keyChange, key, out));
    }

    /** Starts snmpsimd on 127.0.1.1:1161 with one data file served to the empty SNMPv3 context. */
    static Process startAgent(String... v3) throws Exception
    {
        Path dir = Files.createTempDirectory("snmpsim");
        Files.createDirectories(dir.resolve("data"));
        Files.createDirectories(dir.resolve("cache"));
        // snmpsim serves a request without context name from the file named after the transport
        Files.writeString(dir.resolve("data/1.3.6.1.6.1.1.0.snmprec"), "1.3.6.1.2.1.1.1.0|4|Zaltavel test agent\n");
        // Opened to everyone because, when run as root, the agent is told to switch to
        // nobody/nogroup and must still use these directories.
        for (Path p : new Path[] { dir, dir.resolve("data"), dir.resolve("cache") })
            Files.setPosixFilePermissions(p, PosixFilePermissions.fromString("rwxrwxrwx"));
        java.util.List<String> cmd = new java.util.ArrayList<>(Arrays.asList("snmpsimd", "--data-dir=" + dir.resolve("data"),
            "--cache-dir=" + dir.resolve("cache"), "--agent-udpv4-endpoint=127.0.1.1:1161"));
        cmd.addAll(1, Arrays.asList(v3));
        if (System.getProperty("user.name").equals("root"))
            cmd.addAll(1, Arrays.asList("--process-user=nobody", "--process-group=nogroup"));
        File log = dir.resolve("snmpsimd.log").toFile();
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log).start();
        // Polls the log up to 100 times, 100 ms apart, for the listening message; it returns even
        // if that never appears, after a further 300 ms pause.
        for (int i = 0; i < 100 && !Files.readString(log.toPath()).contains("Listening at"); i++)
            Thread.sleep(100);
        Thread.sleep(300);
        return p;
    }
}
