package com.adventnet.snmp.mibs.mibparser;

/**
 * One token read by MIBParserTokenManager: its kind (see MIBParserConstants), its text and where it
 * lies in the input. next links special tokens to the ones after them, specialToken to the ones before.
 */
public class Token
{
  public int kind;
  public int beginLine, beginColumn, endLine, endColumn;
  public String image;
  public Token next;
  public Token specialToken;

  public String toString()
  {
     return image;
  }

  public static final Token newToken(int ofKind)
  {
     return new Token();
  }
}
