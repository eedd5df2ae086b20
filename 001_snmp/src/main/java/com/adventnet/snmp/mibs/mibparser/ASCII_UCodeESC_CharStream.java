package com.adventnet.snmp.mibs.mibparser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The char stream MIBParserTokenManager reads. The whole input is read at construction, with each
 * \\uXXXX escape (after an even number of backslashes) turned into its char. Lines and columns
 * count from the given start; a tab moves the column to the next multiple of 8.
 */
public class ASCII_UCodeESC_CharStream
{
  private StringBuffer text = new StringBuffer();
  private int[] line, column;
  private int pos = 0, tokenBegin = 0;

  public ASCII_UCodeESC_CharStream(Reader dstream, int startline, int startcolumn)
  {
     try
     {
        int c;
        while ((c = dstream.read()) != -1)
        {
           text.append((char)c);
           int n = text.length();
           // "\\uXXXX" or "\\uuXXXX" just read: replace it by its char
           if (n >= 6 && isEscape(n))
           {
              int u = n - 5;
              while (text.charAt(u - 1) == 'u') u--;
              char ch = (char)Integer.parseInt(text.substring(n - 4), 16);
              text.setLength(u - 1);
              text.append(ch);
           }
        }
     }
     catch (IOException e)
     {
        System.out.println("ASCII_UCodeESC_CharStream : " + e.getMessage());
     }
     line = new int[text.length()];
     column = new int[text.length()];
     int l = startline, col = startcolumn - 1;
     boolean prevCR = false;
     for (int i = 0; i < text.length(); i++)
     {
        char c = text.charAt(i);
        if (prevCR && c != '\n') { l++; col = 0; }
        else if (i > 0 && text.charAt(i - 1) == '\n') { l++; col = 0; }
        prevCR = (c == '\r');
        col = (c == '\t') ? col + (8 - (col & 07)) : col + 1;
        line[i] = l;
        column[i] = col;
     }
  }

  public ASCII_UCodeESC_CharStream(InputStream dstream, int startline, int startcolumn)
  {
     this(new InputStreamReader(dstream), startline, startcolumn);
  }

  /** True when text ends with an escape: four hex digits after one or more 'u' after an odd run of backslashes. */
  private boolean isEscape(int n)
  {
     for (int i = n - 4; i < n; i++)
        if (Character.digit(text.charAt(i), 16) < 0) return false;
     int u = n - 5;
     if (text.charAt(u) != 'u') return false;
     while (u > 0 && text.charAt(u - 1) == 'u') u--;
     int b = u - 1, count = 0;
     while (b >= 0 && text.charAt(b) == '\\') { b--; count++; }
     return count % 2 == 1;
  }

  public char BeginToken() throws IOException
  {
     tokenBegin = pos;
     return readChar();
  }

  public char readChar() throws IOException
  {
     if (pos >= text.length()) throw new IOException("end of input");
     return text.charAt(pos++);
  }

  public void backup(int amount)
  {
     pos -= amount;
  }

  public String GetImage()
  {
     return text.substring(tokenBegin, pos);
  }

  public int getBeginLine() { return line.length == 0 ? 1 : line[Math.min(tokenBegin, line.length - 1)]; }
  public int getBeginColumn() { return column.length == 0 ? 0 : column[Math.min(tokenBegin, column.length - 1)]; }
  public int getEndLine() { return line.length == 0 ? 1 : line[Math.max(0, Math.min(pos, line.length) - 1)]; }
  public int getEndColumn() { return column.length == 0 ? 0 : column[Math.max(0, Math.min(pos, column.length) - 1)]; }
}
