package example;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpEngineEntry;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.usm.USMUtils;

/**
 * Example of the SNMP part: discovers the engine ID of an SNMPv3 agent and synchronises with its
 * clock through USMUtils.init_v3_params, then prints what it learnt.
 * Usage: DiscoverEngine host port user authPassword [MD5|SHA]
 */
public class DiscoverEngine
{
    public static void main(String[] args) throws SnmpException
    {
        String host = args[0];
        int port = Integer.parseInt(args[1]);
        int authProtocol = (args.length > 4 && args[4].equals("SHA")) ? 22 : 21;
        SnmpAPI api = new SnmpAPI();
        api.start();
        SnmpSession session = new SnmpSession(api);
        session.setPeername(host);
        session.setRemotePort(port);
        session.setVersion(SnmpAPI.SNMP_VERSION_3);
        session.open();
        USMUtils.init_v3_params(args[2], authProtocol, args[3], null, host, port, session);
        SnmpEngineEntry engine = api.getSnmpEngine().getEntry(host, port);
        byte[] id = engine.getEngineID();
        if (id.length == 0)
        {
            System.out.println("no SNMPv3 engine answered at " + host + ":" + port);
            System.exit(1);
        }
        System.out.println("engine ID: " + USMUtils.printOctets(id, id.length));
        System.out.println("engine boots: " + engine.getEngineBoots() + ", engine time: " + engine.getEngineTime());
        session.close();
        api.close();
    }
}
