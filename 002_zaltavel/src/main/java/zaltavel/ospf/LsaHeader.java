/*
 * Holds the 20-byte header shared by all OSPF link-state advertisements. It is filled either from
 * explicit values or by decoding a 40-digit hex string at fixed offsets. The string constructor
 * runs one parser per field in ascending offset order. Each parser wraps any failure in
 * MyParseException naming its field, so the first field whose range runs past the string's end is
 * the one reported. Offsets count characters, so the string must carry no whitespace.
 */
package zaltavel.ospf;

import zaltavel.exception.MyParseException;
import zaltavel.structures.IpAddress;
import zaltavel.utility.NetworkUtils;

/**Lsa Generic header
* You have to check if this class can parse an lsa header
* (it's up to the user of this class)
*/
public class LsaHeader{
    /**
     * Age and length are read as numbers from 4 hex digits each, so both range from 0 to 65535.
     * Options and type are read from 2 digits each.
     */
    private long lsAge;
    private int options;
    private int lsType;
    private String linkStateId;
    private String advRouter;
    //sequencenumber sparso da getHex ma rappresentato singolarmente
    private String seqNum;
    private String checksum;
    private long lenght;

    /**costruttore : se si ha una struttura di suddivisioni sotto mano*/
    public LsaHeader(long lsAge, int options, int lsType, String linkId,
        String advRouter,String seqNum,String chksum, long len)throws Exception{
        //linkId e advRouter richiesti per costruire l'identificativo dell'lsa
        if(linkId!=null && advRouter!=null){

            // Only linkId and advRouter are checked. The other strings may be null, and no numeric
            // field is range-checked.
            this.lsAge = lsAge;
            this.options = options;
            this.lsType = lsType;
            this.linkStateId = linkId;
            this.advRouter = advRouter;
            this.seqNum = seqNum;
            this.checksum = chksum;
            this.lenght = len;
        }else{
            // This constructor throws a plain Exception, unlike the string constructor, which
            // throws MyParseException.
            throw new Exception("LSA Header Exception : linkstateid or advrouter has a null value");
        }
    }

    /**
     * costruttore 2 : a questo si passa una lsa header solo corretta
     * e non contiene decodifiche anomale etc...
     */
    public LsaHeader(String lsaToParse)throws MyParseException{
        // A string shorter than 40 digits fails part way through. With 30 digits, age through
        // advRouter parse, but the sequence number (digits 24-32) fails, so the error names
        // ParseSeqNumber.
        if(lsaToParse!=null){
            parseAge(lsaToParse);
            parseOptions(lsaToParse);
            parseLsType(lsaToParse);
            parseLinkStateId(lsaToParse);
            parseAdvRouter(lsaToParse);
            parseSeqNumber(lsaToParse);
            parseChecksum(lsaToParse);
            parseLenght(lsaToParse);
        }else throw new MyParseException("Lsa Header : l'lsa da parsare è nullo");
    }

    /**accessor methods*/
    public String getAdvRouter(){      return this.advRouter;       }

    public long getAge()        {      return this.lsAge;           }

    public String getChecksum() {       return this.checksum;       }

    public long getLenght()     {       return this.lenght;         }

    public String getLinkStateId() {       return this.linkStateId;      }

    public  int getLsType()     {       return this.lsType ;       }

    public int getOptions()     {       return this.options ;       }

    public String getSeqNum()   {       return this.seqNum ;       }

    /**parsing methods*/
    private void parseAdvRouter(String decode)throws MyParseException{
        try{
            //first byte
            String aux = decode.substring(16, 18);
            int first = (int) NetworkUtils.getValueFromHex(aux);
            aux = decode.substring(18, 20);
            int second = (int) NetworkUtils.getValueFromHex(aux);
            aux = decode.substring(20, 22);
            int third = (int) NetworkUtils.getValueFromHex(aux);
            aux = decode.substring(22, 24);
            int fourth = (int) NetworkUtils.getValueFromHex(aux);

       this.advRouter = new IpAddress(first, second, third, fourth).toString();
        }catch(Exception e){
            throw new MyParseException("ParseAdvRouter : error in parsing advrouter field of LSA");
        }
    }


    private void parseAge(String decode)throws MyParseException{
        try{
            // Digits 0-4, the 2-byte age.
            String aux = decode.substring(0, 4);
            this.lsAge = NetworkUtils.getValueFromHex(aux);
        }catch(Exception e){
            throw new MyParseException("ParseAge : error in parsing age field of LSA");
        }
    }

    private void parseChecksum(String decode)throws MyParseException{
        try{
            // Digits 32-36 are kept as raw hex text and are not verified or converted.
            this.checksum = decode.substring(32, 36);
        }catch(Exception e){
            throw new MyParseException("ParseChecksum : error in parsing checksum field of LSA");
        }
    }

    private void parseLenght(String decode)throws MyParseException{
        try{
            // Digits 36-40 give the whole advertisement's length in bytes, header included.
            // ExternalLink derives its block count from it.
            String aux = decode.substring(36, 40);
            this.lenght = NetworkUtils.getValueFromHex(aux);
        }catch(Exception e){
            throw new MyParseException("ParseLenght : error in parsing lenght field of LSA");
        }
    }

    /**
     * Digits 8-16, four bytes turned into a dotted address the same way as the advertising router
     * at digits 16-24.
     */
    private void parseLinkStateId(String decode)throws MyParseException{
        try{
            //first byte
            String aux = decode.substring(8, 10);
            int first = (int) NetworkUtils.getValueFromHex(aux);
            aux = decode.substring(10, 12);
            int second = (int) NetworkUtils.getValueFromHex(aux);
            aux = decode.substring(12, 14);
            int third = (int) NetworkUtils.getValueFromHex(aux);
            aux = decode.substring(14, 16);
            int fourth = (int) NetworkUtils.getValueFromHex(aux);

            this.linkStateId = new IpAddress(first, second, third, fourth).toString();
        }catch(Exception e){
            throw new MyParseException("ParseLinkStateId : error in parsing linkstateid field of LSA");
        }

    }

    /**
     * 1 Router - 2 network - 3 type3summary
     * 4 type4summary - 5 type5 - ...
     */
    private void parseLsType(String decode)throws MyParseException{
        try{
            // Digits 6-8. An external advertisement has type 5.
            String aux = decode.substring(6, 8);
            lsType = (int) NetworkUtils.getValueFromHex(aux);
        }catch(Exception e){
            throw new MyParseException("ParseLsType : error in parsing lstype field of LSA");
        }
    }

    private void parseOptions(String decode) throws MyParseException{
        try{
            String aux = decode.substring(4, 6);
            options = (int) NetworkUtils.getValueFromHex(aux);
        }catch(Exception e){
                throw new MyParseException("ParseOptions : error in parsing options field of LSA");
        }
    }

    private void parseSeqNumber(String decode) throws MyParseException{
        try{
            // Digits 24-32, kept as 8 raw hex digits rather than converted to a number.
            seqNum = decode.substring(24, 32);
        }catch(Exception e){
            throw new MyParseException("ParseSeqNumber : error in parsing seqnumber field of LSA");
        }
    }

     /**stampo l'header..*/
    public void printHeader(){
        // Writes every field to standard output, with age, options, type and length in decimal and
        // the others as stored strings.
        System.out.println("---------------------Header Data-----------------------");
        System.out.println("LSAGE : "+this.lsAge);
        System.out.println("OPTIONS : "+this.options);
        System.out.println("LSTYPE : "+this.lsType);
        System.out.println("LINKSTATEID : "+this.linkStateId);
        System.out.println("ADVROUTER : "+this.advRouter);
        System.out.println("SEQNUMBER : "+this.seqNum);
        System.out.println("CHECKSUM : "+this.checksum);
        System.out.println("LENGHT : "+this.lenght);
        System.out.println("--------------------------------------------------------");
    }
}
