/*
 * Provides the helpers for user-based SNMPv3 security: HMAC digests checked as 12-byte prefixes,
 * DES-CBC encryption and decryption of a message tail, password-to-key localization, key-change
 * values, and setup of engine and user table entries for a session. Protocols are passed as
 * integer codes: 20 selects no authentication, 21 MD5, 22 SHA-1 and 50 DES-CBC privacy. A 16-byte
 * privacy key is split into an 8-byte DES key and an 8-byte pre-IV, which is XORed with a
 * per-message salt to give the IV. init_v3_params finds or discovers the engine, then updateEntry
 * derives keys through password_to_key and sets the security level before time sync.
 */
package com.adventnet.snmp.snmp2.usm;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpEngineEntry;
import com.adventnet.snmp.snmp2.SnmpEngineTable;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpSession;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;
import java.util.Stack;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class USMUtils
{

	static Stack[] freePool = new Stack[2];
  /**
   * Shared generator for the 8-byte salts from genSalt and the random deltas in getKeyChange.
   */
  static Random rand = new SecureRandom();

	static
    {
        freePool[0] = new Stack();
	freePool[1] = new Stack();
    }

/** Length of the key appended to a stored password */
static int PASS_KEY_LENGTH=7 ;

  /**
   * Maps a signed byte to 0..255, e.g. (byte)0xF0 is -16 and becomes 240, so printOctets prints no
   * minus sign.
   */
  static int byteToInt(byte b)
    {
	// if there is a negative value make it positive
	int i = b;
	if ( i < 0 )
	    {
		i = i + 256;
	    }
	return i;
    }


  /**
   * Verifies a received 12-byte HMAC prefix: the digest field at offset in message is overwritten
   * with zeros in place, the HMAC of the whole message is recomputed and its first 12 bytes
   * compared. Returns false when digest is not 12 bytes, when getDigest gives null (unknown
   * protocol or wrong key length), or for protocol 20, whose empty result is shorter than 12.
   */
  static boolean checkDigest(int auth_protocol,byte[] key,byte[] message,int offset,byte[] digest)
    {
	int hl = 12;
	byte[] dig2 = new byte[digest.length];

	if(hl!=digest.length) return false;

	// zero the digest field in the message before recomputing it
	System.arraycopy(dig2,0,message,offset,dig2.length);
	byte[] result = getDigest(auth_protocol,key,message);
	if(result==null || result.length<hl) return false;
	for(int i=0;i<hl;i++)
	    if(result[i]!=digest[i]) return false;
	return true;
    }


  /**
   * Decrypts data from offset to its end with DES-CBC and no padding, returning a new array and
   * leaving data unchanged. Only protocol 50 with a 16-byte key and an 8-byte salt is accepted;
   * the IV is rebuilt as in encrypt from the received salt. Each failure prints a short marker to
   * standard error and returns null, including cipher text whose length is not a multiple of 8.
   */
  static byte[] decrypt(byte[] data,int offset,byte[] key,int priv_prot,byte[] salt)
    {

    	if(priv_prot!=50) {System.err.println("Failed r"); return null;}
	int len=getKeyLength(priv_prot);

	if(key.length!=len) {System.err.println("Failed s"); return null;}
	if(salt.length!=8) {System.err.println("Failed t");return null;}
	byte[] cryptKey=  getCryptKey(key);
	byte[] preIV=getpreIV(key);
	byte[] iv= getIV(preIV,salt);
	String transformation="DES/CBC/NOPadding";
        Cipher cipher = null;
    	try { cipher = Cipher.getInstance(transformation); }
        catch (NoSuchAlgorithmException e){System.err.println("Failed u"+e+"\n"); e.printStackTrace(); return null; } 
        catch (NoSuchPaddingException e) {System.err.println("Failed v"+e); return null;}
 	SecretKeySpec cryptKeySpec = new SecretKeySpec(cryptKey,"DES");
	IvParameterSpec spec2= new IvParameterSpec(iv);

	try {cipher.init(Cipher.DECRYPT_MODE,cryptKeySpec,spec2); }
	catch (InvalidKeyException e) {System.err.println("Failed w"+e); return null;}
	catch (InvalidAlgorithmParameterException e){System.err.println("Failed x"+e); return null;}

	try {
		 return cipher.doFinal(data,offset,data.length-offset);
	}
	catch (IllegalBlockSizeException e)
		{System.err.println("Failed y");System.err.println("USMUtils:encrypt:Illegal Block Size:"+e);}
        catch (BadPaddingException e)
                { System.err.println("Failed z");System.err.println("USMUtils:encrypt:Bad padding:"+e);}
	return null;
	}


  static int encrypt(byte[] data,int offset,byte[] key,int priv_prot,byte[] salt) throws SnmpException
    {
        return encrypt(data,offset,key,priv_prot,salt,false);
    }

  /**
   * Encrypts data from offset to its end in place with DES-CBC and PKCS5 padding, and writes the
   * fresh random salt into the first 8 bytes of salt, which must hold at least 8, so the receiver
   * can rebuild the IV. Any failure is rethrown as SnmpException.
   */
  static int encrypt(byte[] data,int offset,byte[] key,int priv_prot,byte[] salt,boolean fill) throws SnmpException
    {
	if(priv_prot!=50)
		throw  new SnmpException("USMUtils:encrypt:privProtocol should be CBC_DES");
	int len = getKeyLength(priv_prot);
	if(key.length!=len)
	  throw new SnmpException("USMUtils:encrypt:Key length :"+key.length+ " not same as reqd. "+len);
	byte[] cryptKey=  getCryptKey(key);
	byte[] preIV=getpreIV(key);
	byte[] salt1=genSalt();
	System.arraycopy(salt1,0,salt,0,8);
	byte[] iv= getIV(preIV,salt1);
	String transformation="DES/CBC/PKCS5Padding";

        Cipher cipher = null;
        try
	{
	   cipher = Cipher.getInstance(transformation);
	}
        catch (NoSuchAlgorithmException e) { throw new SnmpException("USMUtils:encrypt:No Such Algorithm :"+transformation+":"+e); }
        catch (NoSuchPaddingException e) { throw new SnmpException("USMUtils:encrypt:No Such Padding :"+transformation+":"+e); }

	String algorithm="DES";
    	SecretKeySpec cryptKeySpec = new SecretKeySpec(cryptKey,algorithm);
	IvParameterSpec spec2= new IvParameterSpec(iv);

	try {cipher.init(Cipher.ENCRYPT_MODE,cryptKeySpec,spec2); }
	catch (InvalidKeyException e) {throw new SnmpException("USMUtils:encrypt:Invalid Key Algorithm :"+cryptKey+":"+e);}
	catch (InvalidAlgorithmParameterException e) {throw new SnmpException("USMUtils:encrypt:Invalid Algorithm Parameter :"+algorithm+":"+e);}
	
	byte[]finalbuf=null;
	try{finalbuf=cipher.doFinal(data,offset,data.length-offset); }
        catch (IllegalBlockSizeException e)
		{throw new SnmpException("USMUtils:encrypt:Illegal Block Size:"+e);}
        catch (BadPaddingException e)
                { throw new SnmpException("USMUtils:encrypt:Bad padding:"+e);}

	// the padded cipher text ends where the plain text ended, so it may start earlier
	int newOffset=offset-(finalbuf.length-(data.length-offset));
	System.arraycopy(finalbuf,0,data,newOffset,finalbuf.length);
	return newOffset;
    }

  /**
   * Resets the digest so no hashed state is left once getDigest or password_to_key are done with
   * it.
   */
  static void freeDigestImpl(int auth_protocol,MessageDigest digest)
    {
	digest.reset();
    }

  static byte[] genSalt()
    {
	byte[] salt = new byte[8];
	rand.nextBytes(salt);
	return salt;
    }


  /**
   * First 8 bytes of the privacy key become the DES key; getpreIV takes bytes 8 to 15.
   */
  static byte[] getCryptKey(byte[] key)
  {	byte[] cryptKey = new byte[8];
	System.arraycopy(key,0,cryptKey,0,8);
	return cryptKey;
  }

  /**
   * Computes the full HMAC of message as H(opad || H(ipad || message)): 16 bytes for 21, 20 for
   * 22; callers use its first 12. The key must be exactly the hash length and is zero-padded to
   * the 64-byte block. Protocol 20 gives an empty array and unknown codes give null.
   */
  public static byte[] getDigest(int auth_protocol,byte[] key,byte[] message)
    {
	MessageDigest digest = null;
	byte[] result = null;
	int i = 0;
	int hash_lgt;
	switch ( auth_protocol )
	    {
	    case 20: // no authentication
		return new byte[0];
	    case 21: // HMAC-MD5
		hash_lgt=16;
		break;
	    case 22: // HMAC-SHA
		hash_lgt = 20;
		break;
	    default:
		return null;
	    }
        byte[] extended_key = new byte[64];
	if(key.length!=hash_lgt) return null;
	System.arraycopy(key,0,extended_key,0,key.length);
	byte[] ipad = new byte[64];
	byte[] opad = new byte[64];
	for(i = 0;i < 64;i++)
	    {
		ipad[i] = (byte) ( extended_key[i] ^ 0x36);
		opad[i] = (byte) ( extended_key[i] ^ 0x5c);
	    }
	try
	    {
		digest = getDigestImpl(auth_protocol);
	    }
	catch (NoSuchAlgorithmException e)
	    {
		// An unavailable algorithm gives an empty array rather than null, which checkDigest
		// rejects by its length check.
		return new byte[0];
	    }
	digest.update(ipad);
	digest.update(message,0,message.length);
	result = digest.digest();
	// digest() has reset the object, so the same instance can compute the outer hash.
	digest.update(opad);
	digest.update(result);
	result = digest.digest();
	freeDigestImpl(auth_protocol,digest);
	return result;
    }

    /**
     * Used to get an instance of MessageDigest object for the given auth_protocol
     * @param auth_protocol integer value indicating the authentication algorithm.
     * @return MessageDigest object.
     */
  public static MessageDigest getDigestImpl(int auth_protocol) throws NoSuchAlgorithmException
      {
      	String algo=null;
	switch (auth_protocol)
	    {
	    case 21:
		algo="MD5";
		break;
	    case 22:
		algo="SHA-1";
		break;
	    default:
		throw new NoSuchAlgorithmException("USMUtils:getDigestImpl : Error:"+auth_protocol);
	    }
	// getInstance returns a new object each call, so concurrent callers do not share hash state.
	return 	MessageDigest.getInstance(algo);
    }

  /**
   * Full digest size per code; 0 for 20 and for unknown codes.
   */
  public static int getHashLength(int auth_protocol)
    {
	switch (auth_protocol)
	    {
	    case 21:
		return 16;
	    case 22:
		return 20;
	    default:
		return 0;
	    }
    }

  /**
   * XORs pre-IV and salt byte by byte; both need at least 8 bytes.
   */
  static byte[] getIV(byte[] preIV,byte[] salt)
    {
	byte[] iv = new byte[8] ;
	for(int i=0;i<8;i++)
		iv[i]=(byte)(preIV[i]^salt[i]);
	return iv;
    }


  /**
   * Recovers a new key from a key-change value whose first hash_lgt bytes are a random delta and
   * whose second half is the masked key: new key = H(first hash_lgt bytes of old key || delta) XOR
   * second half. Returns null on a wrong length of key_change (must be 2*hash_lgt), old_priv_key
   * (key_length) or new_priv_key (hash_lgt), or an unknown protocol. key_length must be at least
   * hash_lgt, else copying the old key's prefix throws.
   */
  public static byte[] getKey(int auth_protocol,boolean new_priv,int hash_lgt,int key_length, byte[] key_change,byte[] old_priv_key,byte[] new_priv_key)
    {
     	if (key_change.length != 2*hash_lgt || old_priv_key.length != key_length || new_priv_key.length != hash_lgt)
		return null;
      	byte[] old_priv_key_hl = new byte[hash_lgt];
      	System.arraycopy(old_priv_key,0,old_priv_key_hl,0,old_priv_key_hl.length);
	byte[] delta = new byte[hash_lgt];
	byte[] keychange_2 = new byte[hash_lgt];
	System.arraycopy(key_change,0,delta,0,hash_lgt);
	System.arraycopy(key_change,hash_lgt,keychange_2,0,hash_lgt);
	// new_priv_key receives the delta, not the key; the recovered key is the return value.
	System.arraycopy(delta,0,new_priv_key,0,hash_lgt);
	MessageDigest digest = null;
  	try
            {
		 digest = getDigestImpl(auth_protocol);
	    }
       catch (Exception e){ return null; }
      	byte hash_buf[] = new byte[hash_lgt + hash_lgt];
      	System.arraycopy(old_priv_key_hl,0,hash_buf,0,hash_lgt);
	System.arraycopy(delta,0,hash_buf,hash_lgt,delta.length);
	hash_buf = digest.digest(hash_buf);
    	byte[] new_key = new byte[hash_lgt];
   	 for (int i = 0;i < hash_lgt ; i++ )
    	   {
           new_key[i] = (byte) ( hash_buf[i] ^ keychange_2[i]);
    	   }
    	return new_key;
    }

  /**
   * Builds a key-change value: key_change holds the new key on entry and its first hash_lgt bytes
   * are XORed in place with H(old key prefix || random delta). Returns delta followed by those
   * masked bytes, 2*hash_lgt long (32 for MD5), and copies delta into salt, which needs hash_lgt
   * bytes. getKey given the same old key XORs the same hash back out, so the two undo each other.
   */
  public static byte[] getKeyChange(int auth_protocol,boolean old_priv,int hash_lgt,int key_length, byte[] key_change,byte[] old_priv_key,byte[] salt)
    {
      	if (key_change.length != key_length || old_priv_key.length != key_length )
		return null;
      	byte[] delta = new byte[hash_lgt];
    	rand.nextBytes(delta);
	MessageDigest digest = null;
   	 try
            {
		 digest = getDigestImpl(auth_protocol);
            }
   	 catch (Exception e){ return null; }
    	 	byte[] old_priv_key_hl = new byte[hash_lgt];
    		System.arraycopy(old_priv_key,0,old_priv_key_hl,0,old_priv_key_hl.length);
  		byte[] hash_buf = new byte[delta.length+old_priv_key_hl.length];
    		System.arraycopy(old_priv_key_hl,0,hash_buf,0,old_priv_key_hl.length);
    		System.arraycopy(delta,0,hash_buf,old_priv_key_hl.length,delta.length);
		hash_buf = digest.digest(hash_buf);
		for (int i = 0;i < hash_lgt ; i++ )
			{
			key_change[i] ^= hash_buf[i];
			}
    		hash_buf = new byte[delta.length+hash_lgt];
    		System.arraycopy(delta,0,hash_buf,0,delta.length);
		System.arraycopy(key_change,0,hash_buf,delta.length,hash_lgt);
		System.arraycopy(delta,0,salt,0,delta.length);
	return hash_buf ;
    }

  /**
   * Expected key size per code; 50 needs 16 bytes, 8 for the DES key and 8 for the pre-IV; unknown
   * codes give 0.
   */
  public static int getKeyLength(int priv_protocol)
    {
	switch (priv_protocol)
	    {
	    case 21:
		return 16;
	    case 22:
		return 20;
	    case 50:
		return 16;
	    default:
		break;
	    }
	return 0;
    }

  /**
   * Splits a stored value into its body and trailing PASS_KEY_LENGTH key bytes and runs
   * storePassword over the body with fill true, which XORs the key stream out again. Null or empty
   * input gives null; a non-empty input shorter than 7 bytes makes the array size negative and
   * throws.
   */
  static byte[] getStoredPassword(byte[] storedPass)
        {
		if (storedPass == null || storedPass.length == 0)
			return null;

		byte[] pass  = new byte[storedPass.length - PASS_KEY_LENGTH];
		byte[] key  = new byte[PASS_KEY_LENGTH];

		System.arraycopy (storedPass, 0, pass, 0, pass.length);
		System.arraycopy (storedPass, pass.length, key, 0, PASS_KEY_LENGTH);

		return storePassword (pass,key,true).clone ();
        }

  /**
   * Builds an instance OID: the fixed prefix with offset as its twelfth arc, then the engine ID
   * length and each byte as 0..255, then the user name the same way. E.g. engine ID {0x80,0x01}
   * and name "ab" add 2.128.1.2.97.98, giving 12+2+2+2 = 18 arcs.
   */
  static int[] getUsmEntryOid(byte[] user_name,byte[] engine_id,int offset)
    {
	int[] start_oid = {1,3,6,1,6,3,15,1,2,2,1,offset};
	int[] oid = new int[start_oid.length+user_name.length+engine_id.length+2];
	System.arraycopy(start_oid,0,oid,0,start_oid.length);
	int index = start_oid.length;
	oid[index++] = engine_id.length;
	int i;
	for (i =0;i<engine_id.length;i++)
	    {
		oid[index++] = engine_id[i]&0xff;
	    }
	oid[index++] = user_name.length;
	for(i =0;i<user_name.length;i++)
	    oid[index++] = user_name[i]&0xff;
	return oid;
    }

  static byte[] getpreIV(byte[] key)
    {
       	byte[] preIV = new byte[8] ;
       	System.arraycopy(key,8,preIV,0,8);
    	return preIV;
    }

  public static void init_v3_params(String name,int auth_protocol,String auth_password,String priv_password,String eng_addr,int engine_port,SnmpSession session)
    {
	USMUserTable userTable = (USMUserTable)session.getSnmpAPI().getSecurityProvider().getTable(3);
	SnmpEngineTable engineTable = session.getSnmpAPI().getSnmpEngine();
	// A remote port of 0 makes the standard SNMP port replace engine_port for the lookup.
	if (session.getRemotePort() == 0){
		engine_port = SnmpAPI.SNMP_PORT;
	}
	
	SnmpEngineEntry engineEntry = engineTable.getEntry(eng_addr,engine_port);
	if(engineEntry==null)
	    {
		engineEntry = new SnmpEngineEntry(eng_addr,engine_port);
		engineTable.addEntry(engineEntry);
		engineEntry.discoverEngineID(session);
	    }
	// Discovery may leave the engine ID empty; keys are localized to it, so no user entry is made
	// then.
	if(engineEntry.getEngineID().length==0) return;
	// getBytes uses the platform default charset, so lookups and new entries both depend on it.
	USMUserEntry usmUserEntry = (USMUserEntry) userTable.getEntry(USMUserEntry.getKey(name.getBytes(),engineEntry.getEngineID()));
	if(usmUserEntry!=null)
	    {
		updateEntry(usmUserEntry,engineEntry,auth_protocol,auth_password,priv_password);
		userTable.modifyEntry(usmUserEntry);
	    }
	else
	    {
		usmUserEntry = new USMUserEntry(name.getBytes(),engineEntry.getEngineID());
		updateEntry(usmUserEntry,engineEntry,auth_protocol,auth_password,priv_password);
		usmUserEntry.setEngineEntry(engineEntry);
		userTable.addEntry(usmUserEntry);
	    }
	// 0 is noAuthNoPriv
	if (usmUserEntry.getSecurityLevel() != 0)
	usmUserEntry.timeSync(session);   
   }

  /**
   * Same flow as the port form, but the engine is looked up with port -1 and created from the
   * address alone.
   */
  public static void init_v3_params(String name,int auth_protocol,String auth_password,String priv_password,String eng_addr,SnmpSession session)
    {
	USMUserTable userTable = (USMUserTable)session.getSnmpAPI().getSecurityProvider().getTable(3);
	SnmpEngineTable engineTable = session.getSnmpAPI().getSnmpEngine();
		
	SnmpEngineEntry engineEntry = engineTable.getEntry(eng_addr,-1);
	if(engineEntry==null)
	    {
		engineEntry = new SnmpEngineEntry(eng_addr);
		engineTable.addEntry(engineEntry);
		engineEntry.discoverEngineID(session);
	    }
	if(engineEntry.getEngineID().length==0) return;
	USMUserEntry usmUserEntry = (USMUserEntry) userTable.getEntry(USMUserEntry.getKey(name.getBytes(),engineEntry.getEngineID()));
	if(usmUserEntry!=null)
	    {
		updateEntry(usmUserEntry,engineEntry,auth_protocol,auth_password,priv_password);
		userTable.modifyEntry(usmUserEntry);
	    }
	else
	    {
		usmUserEntry = new USMUserEntry(name.getBytes(),engineEntry.getEngineID());
		updateEntry(usmUserEntry,engineEntry,auth_protocol,auth_password,priv_password);
		usmUserEntry.setEngineEntry(engineEntry);
		userTable.addEntry(usmUserEntry);
	    }
	// 0 is noAuthNoPriv
	if (usmUserEntry.getSecurityLevel() != 0)
	usmUserEntry.timeSync(session);   
   }

    /**
     * Used to convert a password to 1Meg expanded local key.
     * @param auth_protocol integer value indicating the authentication algorithm.
     * @param password Array of bytes specifying the password.
     * @param pass_len length of the password.
     * @param eng_id engine id for which key is to be generated.
     * @return array of bytes - key.
     */
  public static byte[] password_to_key(int auth_protocol,byte[] password,int pass_len,byte[] eng_id)
    {
	MessageDigest digest = null;
	int j;
	int hash_lgt;
	int longBuffer;
	switch(auth_protocol)
	    {
	    case 21: // HMAC-MD5
		hash_lgt = 16;
		// The buffer also holds hash || engine ID || hash in the final step: 16+16+32 = 64 here,
		// 20+20+32 = 72 for SHA, so engine IDs over 32 bytes make the copy throw.
		longBuffer = 64;
		break;
	    case 22: // HMAC-SHA
		hash_lgt = 20;
		longBuffer = 72;
		break;
	    default:		
		return null;
	    }
	try
	    {
		digest = USMUtils.getDigestImpl(auth_protocol);
	    }
	catch(Exception e){return null;}
	byte[] buf = new byte[longBuffer];
	int password_index =0;
	int count=0;
	// Hashes 1048576 bytes of the password repeated cyclically, 64 per round (16384 rounds).
	// password_index runs on across rounds, e.g. with pass_len 10 the second round starts at
	// password[4]. pass_len 0 throws from the modulo.
	while(count<1048576)
	{
	    for(j=0;j<64;j++) buf[j]=password[password_index++%pass_len];
	    digest.update(buf,0,j);
	    count=count+j;
	}
	// digest() resets the object, so the localization hash below starts fresh over Ku || engine ID
	// || Ku.
	byte tmp[] = digest.digest();
	System.arraycopy(tmp,0,buf,0,hash_lgt);
	System.arraycopy(eng_id,0,buf,hash_lgt,eng_id.length);
	System.arraycopy(tmp,0,buf,hash_lgt+eng_id.length,hash_lgt);
	digest.update(buf,0,hash_lgt+hash_lgt+eng_id.length);
	tmp = digest.digest();
	freeDigestImpl(auth_protocol,digest);
	return tmp;
    }


	/**
	 * Hex dump of up to length bytes, clamped to p.length, each as two lowercase digits and a
	 * space, with a line break after every 20.
	 */
	public static String printOctets(byte[] p,int length)
		{
		StringBuffer out = new StringBuffer();
		int packet_length= p.length;
		if(packet_length<length)
			length= packet_length;
		int j=0;
		for(int i=0;i<length;i++)
			{
			if(j++ > 19) { j=1; out.append("\n");}
			String s= Integer.toString(byteToInt(p[i]),16);
					   if(s.length()<2) s="0"+s;
			out.append(s+" ");
			}
		return out.toString();
		}

    /**
     * Writes the first 12 bytes of the message HMAC into message at offset; the field there must
     * already be zero, as checkDigest zeros it before recomputing. A null digest leaves the
     * message unchanged.
     */
    static void signPdu(int auth_protocol,byte[] key,byte[] message,int offset)
    {
	byte[] digest = getDigest(auth_protocol,key,message);
	if(digest==null) return ;
	int hl = 12 ;

	System.arraycopy(digest,0,message,offset,hl);
    }


  /**
   * XORs pass with the key repeated to its length; 15 rounds is an odd count, so each byte ends as
   * pass^key, e.g. 0x41^0x07 = 0x46, and running it again with the same key gives 0x41 back. With
   * fill false, the first 7 key bytes are appended so getStoredPassword can find them.
   */
  static byte[] storePassword(byte[] pass,byte[] key,boolean fill)
        {
			pass = pass.clone () ;
            byte[] storedPass;
			if (fill)
				storedPass = new byte[pass.length];
			else
				storedPass = new byte[pass.length + PASS_KEY_LENGTH];
			byte[] keyStream = new byte[pass.length];
			for (int i=0; i < keyStream.length; i++)
				keyStream[i] = key[i%key.length];

			for (int k = 0; k < 15; k++) {
				for (int i=0; i < pass.length; i++ ) {
					storedPass[i] = (byte) (storedPass[i]^pass[i]);
					storedPass[i] = (byte) (storedPass[i]^keyStream[i]);
				}
			}
			if (!fill)
			    System.arraycopy (key, 0, storedPass, pass.length, PASS_KEY_LENGTH);
			return storedPass.clone ();
        }

	/**
	 * An auth password yields an auth key localized to the engine ID and level 1. A priv password
	 * counts only when an auth password exists: its key, hashed with the auth protocol, is cut to
	 * 16 bytes for DES and gives level 3. Without an auth password the level is 0 and the keys are
	 * not touched.
	 */
	private static void updateEntry(USMUserEntry usmUserEntry,SnmpEngineEntry engineEntry,int auth_protocol,String auth_password,String priv_password)
    {
	byte[] newpass=null;
	int sec_level=0; // noAuthNoPriv
	usmUserEntry.setAuthProtocol(auth_protocol);
	if(auth_password!=null&&auth_password.length()>0)
	    {	
		usmUserEntry.setAuthPassword(auth_password.getBytes());
		newpass = password_to_key(auth_protocol,auth_password.getBytes(),auth_password.getBytes().length,engineEntry.getEngineID());
		usmUserEntry.setAuthKey(newpass);
		sec_level=1; // authNoPriv
		if(priv_password!=null&&priv_password.length()>0)
		    {
			usmUserEntry.setPrivPassword(priv_password.getBytes());
			newpass = password_to_key(auth_protocol,priv_password.getBytes(),priv_password.getBytes().length,engineEntry.getEngineID());
			byte[] kl=new byte[16];
			System.arraycopy(newpass,0,kl,0,16);
			usmUserEntry.setPrivProtocol(50); // CBC-DES
			usmUserEntry.setPrivKey(kl);
			sec_level=3; // authPriv
		    }
	    }
	
	usmUserEntry.setSecurityLevel((byte)sec_level);
    }

}
