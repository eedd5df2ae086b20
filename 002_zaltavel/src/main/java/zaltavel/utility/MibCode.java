/*
 * Turns numeric codes into readable labels for interface operational status, interface type and
 * OSPF link-state advertisement type. Each method is a stateless switch, so they can be called in
 * any order. A code outside a table is not an error: the method prints a warning naming itself and
 * the code, then returns "Unknown", so callers always get a non-null label.
 */
package zaltavel.utility;

public class MibCode  {
    
    /**
     * Codes 1 to 3 map to Up, Down and Testing; for example getInterfaceStatus(2) returns "Down",
     * while getInterfaceStatus(7) prints a warning and returns "Unknown".
     */
    public static  String getInterfaceStatus(int status) {
	switch(status) {
	case 1: return new String("Up");
	case 2: return new String("Down");
	case 3: return new String("Testing");
	default:
	    System.out.println("GetInterfaceStatus Warning : no type found for :"+status);
	    return new String("Unknown");
	} 	
    }

    // See IANA reference
    public static  String getInterfaceType (int interfaceType) {
	// Only type codes 1 to 32 are covered; a higher code such as 33 falls to the default branch.
	switch(interfaceType) {
	case 1: return new String("other");
	case 2: return new String("regular1822");
	case 3: return new String("hdh1822");
	case 4: return new String("ddn-x25");
	case 5: return new String("rfc877-x25");
	case 6: return new String("ethernet-csmacd");
	case 7: return new String("iso88023-csmacd");
	case 8: return new String("iso88024-tokenBus");
	case 9: return new String("iso88025-tokenRing");
	case 10: return new String("iso88026-man");
	case 11: return new String("starLan");
	case 12: return new String("proteon-10Mbit");
	case 13: return new String("proteon-80Mbit");
	case 14: return new String("hyperchannel");
	case 15: return new String("fddi");
	case 16: return new String("lapb");
	case 17: return new String("sdlc");
	case 18: return new String("ds1");
	case 19: return new String("e1");
	case 20: return new String("basicISDN");
	case 21: return new String("primaryISDN");
	case 22: return new String("propPointToPointSerial");
	case 23: return new String("ppp");
	case 24: return new String("softwareLoopback");
	case 25: return new String("eon");
	case 26: return new String("ethernet-3Mbit");
	case 27: return new String("nsip");
	case 28: return new String("slip");
	case 29: return new String("ultra");
	case 30: return new String("ds3");
	case 31: return new String("sip");
	case 32: return new String("frame-relay");
        default:
            System.out.println("GetInterfaceType Warning : no type found for :"+interfaceType);
            return new String("Unknown");
        }
    }
    
    /**
     * Codes 1 to 7 give the LSA kind, from router links to NSSA external links; 0, negatives and 8
     * or more return "Unknown".
     */
    public static  String getLsaType(int status) {
	switch(status) {
	case 1: return new String("RouterLink");
	case 2: return new String("NetworkLink");
	case 3: return new String("SummaryLink");
	case 4: return new String("AsSummaryLink");
	case 5: return new String("AsExternalLink");
	case 6: return new String("MulticastLink");
	case 7: return new String("NssaExternalLink");
	default:
	    System.out.println("GetLsaType Warning : no type found for :"+status);
	    return new String("Unknown");
	}
    }
}
