/*
 * Static helpers for numbers and dotted IPv4 addresses in text form: a hex-string converter built
 * on a per-digit helper, a per-octet AND of two addresses, and loose checks that a string looks
 * like an address or an integer. No state is kept, and failures come back as an exception, a null
 * result or false, depending on the method.
 */
package zaltavel.utility;

public class NetworkUtils {

    // dato una stringa rappresentante un numero esadecimale ne calcola il valore intero
    // decimale
    public static long getValueFromHex (String s) throws NumberFormatException {
	long pow;
	long sum;
	
	sum=0;
	int n=s.length();
	// Each digit is weighted by 16 raised to its distance from the right end; for "1F", n is 2, so
	// the sum is 1*16 + 15*1 = 31. Math.pow yields a double, and the compound assignment casts the
	// total back to long.
	for (int k=0; k<n; k++) {
	    pow=k;
	    sum+=(hexToInt(s.charAt(k)))*(Math.pow(16, ((n-1)-pow)));
	}
	return sum;
    }
    
    // dato un carattere rappresentante una cifra esadecimale ne estrae il valore decimale
    public static int hexToInt (char octet) throws NumberFormatException {
	// Letters A to F match in either case; any other character goes to Integer.parseInt, so '7'
	// gives 7 and 'g' throws NumberFormatException.
	switch(octet) {
	case 'A': return 10;
	case 'B': return 11;
	case 'C': return 12;
	case 'D': return 13;
	case 'E': return 14;
	case 'F': return 15;
	case 'a': return 10;
	case 'b': return 11;
	case 'c': return 12;
	case 'd': return 13;
	case 'e': return 14;
	case 'f': return 15;
	default: String aux=String.valueOf(octet);
	         return Integer.parseInt(aux);
	}
    }
    
    public static String ipBitToBit (String ip1, String ip2) {

	if (ip1!=null && ip2!=null) {

	    try {
		ip1=ip1.trim();
		ip2=ip2.trim();

		int index=ip1.indexOf('.');
		int ip1A=Integer.valueOf(ip1.substring(0, index)).intValue();
		
		int oldindex=index;
		index=ip1.indexOf('.', oldindex+1);
		int ip1B=Integer.valueOf(ip1.substring(oldindex+1, index)).intValue();

		oldindex=index;
		index=ip1.indexOf('.', oldindex+1);
		int ip1C=Integer.valueOf(ip1.substring(oldindex+1, index)).intValue();

		oldindex=index;
		int ip1D=Integer.valueOf(ip1.substring(oldindex+1)).intValue();

		index=ip2.indexOf('.');
		int ip2A=Integer.valueOf(ip2.substring(0, index)).intValue();

		oldindex=index;
		index=ip2.indexOf('.', oldindex+1);
		int ip2B=Integer.valueOf(ip2.substring(oldindex+1, index)).intValue();

		oldindex=index;
		index=ip2.indexOf('.', oldindex+1);
		int ip2C=Integer.valueOf(ip2.substring(oldindex+1, index)).intValue();

		oldindex=index;
		int ip2D=Integer.valueOf(ip2.substring(oldindex+1)).intValue();

		int a=(ip1A & ip2A);
		int b=(ip1B & ip2B);
		int c=(ip1C & ip2C);
		int d=(ip1D & ip2D);
		String result=(new StringBuffer()).append(a).append('.').append(b).append('.').append(c)
                .append('.').append(d).toString();
		
		return result;
	    }
	    catch (NumberFormatException | StringIndexOutOfBoundsException ex) {
		System.out.println("IpBitToBit Exception : error while computing bit-to-bit and");
		return null;
	    }
	}
        else System.out.println("IpBitToBit error : some ip address has a null value");
	return null;
    }
    
    
    public static boolean isAnIp (String ip) {
	
	if (ip!=null) {
	    try {

		// Needs three dots with an integer before, between and after them; values are not
		// range-checked, and "1.2.3.4.5" fails because its last part "4.5" does not parse.
		int index=ip.indexOf('.');
		if (index==-1) return false;
		Integer.valueOf(ip.substring(0, index)).intValue();
		
		int oldindex=index;
		index=ip.indexOf('.', oldindex+1);
		if (index==-1) return false;
		Integer.valueOf(ip.substring(oldindex+1, index)).intValue();

		oldindex=index;
		index=ip.indexOf('.', oldindex+1);
		if (index==-1) return false;
		Integer.valueOf(ip.substring(oldindex+1, index)).intValue();

		oldindex=index;
		Integer.valueOf(ip.substring(oldindex+1)).intValue();
                
                return true;
	    }
	    catch (NumberFormatException ex) {
                return false;
	    }
        }
        
	return false;
    }
    
    public static boolean isNumber (String number) {
        
        try {
            Integer.valueOf(number);
            return true;
        }
        catch (NumberFormatException ex) {
            return false;
        }
    }
}
