/*
 * Decodes an OSPF external link-state advertisement given as a hex string. It strips whitespace,
 * hands the whole string to LsaHeader for the first 20 bytes, reads the 4-byte network mask that
 * follows, and then splits the rest into 12-byte ExternalInfo blocks. The block count comes from
 * the header's length field. Header getters pass through to the LsaHeader, so a failed parse
 * surfaces as MyParseException from the constructor.
 */
package zaltavel.ospf;

import java.util.StringTokenizer;
import java.util.Vector;

import zaltavel.exception.MyParseException;
import zaltavel.structures.IpAddress;
import zaltavel.utility.NetworkUtils;

/**
 * External Link state intersting fields
 */
public class ExternalLink{
    private LsaHeader header;
    private String netmask;
    private String hexLsa;
    private Vector extInfo;

    public ExternalLink(String ospfHexLsa)throws MyParseException{
        if(ospfHexLsa!=null){
            // StringTokenizer splits on default whitespace, so spaces and line breaks vanish.
            // After that every later offset counts hex digits only, two per byte.
            StringBuffer sb = new StringBuffer();
            StringTokenizer st = new StringTokenizer(ospfHexLsa);
            while(st.hasMoreTokens()){
                sb.append(st.nextToken());
            }
            hexLsa = sb.toString();
            //crea l'header (porta il costruttore l'indice)
            header = new LsaHeader(hexLsa);
            //parsing del netmask
            parseNetmask();
            //parsing di tutte le informazioni
            parseOtherExternalInfo();
        }else throw new MyParseException("ExternalLink constructor : hexlsa contains no data");

    }

    public String getAdvRouter()    {      return header.getAdvRouter();   }

    public long getAge()            {      return header.getAge();   }

    public String getChecksum(){   return header.getChecksum();  }

    public Vector getExtInfo(){
        return extInfo;
    }

    /**
     * Reads 8 hex digits starting at currentpos as four bytes and builds a dotted address. Any
     * failure, including a string too short for the range, is rethrown as MyParseException.
     */
    private String getIpField(int currentpos) throws MyParseException{
        try{
            //prendo l'ip address
            String aux = hexLsa.substring(currentpos, currentpos+2);
            int first = (int) NetworkUtils.getValueFromHex(aux);
            // currentpos is a local copy here, so callers must advance their own position by 8
            // after the call.
            currentpos+=2;
            aux = hexLsa.substring(currentpos, currentpos+2);
            int second = (int) NetworkUtils.getValueFromHex(aux);
            currentpos+=2;
            aux = hexLsa.substring(currentpos, currentpos+2);
            int third = (int) NetworkUtils.getValueFromHex(aux);
            currentpos+=2;
            aux = hexLsa.substring(currentpos, currentpos+2);
            int fourth = (int) NetworkUtils.getValueFromHex(aux);

            return new IpAddress(first, second, third, fourth).toString();
        }catch(Exception e){
            throw new MyParseException("ParseExternal : error while parsing an ip");
        }
    }

    public long getLenght(){
        return header.getLenght();
    }

    public String getLinkStateId(){
        return header.getLinkStateId();
    }

    public int getLsType(){
        return header.getLsType();
    }


    public String getNetmask(){
        return netmask;
    }

    public int getOptions(){
        return header.getOptions();
    }

    public String getSeqNum(){
        return header.getSeqNum();
    }

    private void parseNetmask() throws MyParseException{
        // Hex offset 40 is byte 20, the first byte after the header.
        netmask = getIpField(40);
    }

    private void parseOtherExternalInfo() throws MyParseException{
        extInfo = new Vector();
        //indice da cui parte il contenuto di questo blocco
        int currentpos = 48;
        //calcolo il numero di blocchi di informazioni esterne (12 byte ciascuno)
        int nInfo = (int) (this.getLenght()-24)/12;
        int metricTwo;
        long metric;
        String forwardingAddress;
        //prendo i vari blocchi
        for(int i=0; i<nInfo; i++){
            // A length field larger than the data is a parse error (getIpField reports a short address).
            if(hexLsa.length()<currentpos+8) throw new MyParseException("ParseExternal : lsa shorter than its length field");
            //prendo la prima parte del blocco
            String aux = hexLsa.substring(currentpos, currentpos+2);
            currentpos+=2;
            int firstByte = (int) NetworkUtils.getValueFromHex(aux);
            // The top bit of the first byte is the E flag (0 or 1) and the low 7 bits are the TOS.
            // For example, 0x85 gives flag 1 and TOS 5.
            metricTwo     = firstByte >> 7;
            int auxtos =   firstByte & 0x7f;

            //prendo la seconda parte del blocco
            aux = hexLsa.substring(currentpos, currentpos+6);
            currentpos+=6;
            System.out.println("hex :"+aux);
            // Three bytes, so the metric ranges from 0 to 0xFFFFFF (16777215) and fits in a long.
            metric = NetworkUtils.getValueFromHex(aux);

            forwardingAddress = getIpField(currentpos);
            // Covers the 8 digits getIpField consumed. Each block is 24 digits in total: 2 + 6 + 8
            // + 8.
            currentpos+=8;
            //external route tag: 4 byte
            aux = hexLsa.substring(currentpos, Math.min(currentpos+8, hexLsa.length()));
            // The end of the tag substring is clamped to the string's length. A block cut short
            // inside its tag therefore yields a shorter tag instead of an exception.
            currentpos+=8;
            ExternalInfo info = new ExternalInfo(metricTwo,auxtos,metric,forwardingAddress,aux);
            extInfo.add(info);
        }
    }
}
