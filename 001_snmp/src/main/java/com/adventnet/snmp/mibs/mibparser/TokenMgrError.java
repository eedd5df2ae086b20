package com.adventnet.snmp.mibs.mibparser;

/**
 * Thrown by MIBParserTokenManager when no token kind matches the input (reason 0), when the static
 * lexer is built twice (1) or when an unknown lexical state is asked for (2).
 */
public class TokenMgrError extends Error
{
  int errorCode;

  public TokenMgrError(String message, int reason)
  {
     super(message);
     errorCode = reason;
  }

  public TokenMgrError(boolean EOFSeen, int lexState, int errorLine, int errorColumn, String errorAfter, char curChar, int reason)
  {
     this("Lexical error at line " + errorLine + ", column " + errorColumn + ".  Encountered: " +
          (EOFSeen ? "<EOF> " : ("\"" + addEscapes(String.valueOf(curChar)) + "\"") + " (" + (int)curChar + "), ") +
          "after : \"" + addEscapes(errorAfter) + "\"", reason);
  }

  /** Shows control and non-ASCII chars of s as escapes, so the message stays on one line. */
  static String addEscapes(String s)
  {
     StringBuffer sb = new StringBuffer();
     for (int i = 0; i < s.length(); i++)
     {
        char c = s.charAt(i);
        if (c == '\n') sb.append("\\n");
        else if (c == '\r') sb.append("\\r");
        else if (c == '\t') sb.append("\\t");
        else if (c == '"' || c == '\\') sb.append('\\').append(c);
        else if (c < 0x20 || c > 0x7e) { String h = "0000" + Integer.toString(c, 16); sb.append("\\u" + h.substring(h.length() - 4)); }
        else sb.append(c);
     }
     return sb.toString();
  }
}
