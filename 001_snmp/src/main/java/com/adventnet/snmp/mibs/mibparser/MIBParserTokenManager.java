/*
 * Splits a character stream into MIB tokens for the parser. getNextToken first tries a chain of
 * per-character switches (jjMoveStringLiteralDfa0_0 to 17_0) that narrow a set of candidate fixed
 * words, held as bit sets over kind numbers. It falls back to, or continues in, the table-driven
 * matcher jjMoveNfa_0 for open-ended kinds. Both paths write the best match into the shared static
 * fields jjmatchedKind and jjmatchedPos, so the longest match wins and read-ahead is pushed back.
 * All lexer state is static, so one stream is scanned at a time and ReInit switches streams.
 */
package com.adventnet.snmp.mibs.mibparser;

import java.io.IOException;

public class MIBParserTokenManager implements MIBParserConstants
{
  /**
   * High-byte table for characters whose high byte is nonzero: jjCanMove_0 tests bit (hiByte & 63)
   * of word hiByte >> 6. Word 0 has bit 0 clear, but high byte 0 is sent to jjbitVec2 and never
   * looks here. Every other bit is set, so every high byte from 1 to 255 passes.
   */
  static final long[] jjbitVec0 = {
     0xfffffffffffffffeL, 0xffffffffffffffffL, 0xffffffffffffffffL, 0xffffffffffffffffL
  };
  /**
   * Low-byte table used when the high byte is zero, indexed by (curChar & 0xff) >> 6. Only codes
   * 128 to 255 arrive here, because lower codes take the other branches of jjMoveNfa_0. So only
   * words 2 and 3 are read, and both are all ones. Example: code 0xE9 gives index 3, bit 41, which
   * is set.
   */
  static final long[] jjbitVec2 = {
     0x0L, 0x0L, 0xffffffffffffffffL, 0xffffffffffffffffL
  };
  /**
   * Successor lists that jjAddStates and jjCheckNAddStates read by inclusive index range. Entries
   * 0 to 3 give states 56, 57, 59, 60; entries 4 to 6 give 46, 47, 49; entries 7 to 8 give 42, 43;
   * entries 9 to 10 give 56 and 57 again.
   */
  static final int[] jjnextStates = { 56, 57, 59, 60, 46, 47, 49, 42, 43, 56, 57, };
  /**
   * Fixed image for each token kind, indexed by kind number. jjFillToken uses a non-null entry as
   * is and otherwise copies the matched text from the stream. Entry 0 is the empty image of the
   * end-of-input token. Each word's index is the kind the literal matcher reports, for example 24
   * for MAX and 21 for MAX-ACCESS.
   */
  public static final String[] jjstrLiteralImages = { "", null, null, null, null, "OCTET STRING", "IpAddress", "NetworkAddress",
  "TimeTicks", "Unsigned32", "Counter32", "Counter64", "BITS", null, "Opaque", "Integer32", "INTEGER",
  "Gauge32", "Gauge", "Counter", "STATUS", "MAX-ACCESS", "ACCESS", "MIN-ACCESS", "MAX", "MIN",
  "AGENT-CAPABILITIES", "PRODUCT-RELEASE", "SUPPORTS", "INCLUDES", "CREATION-REQUIRES", "GROUP",
  "TRAP-TYPE", "ENTERPRISE", "VARIABLES", "DEFINITIONS", "NOTIFICATION-TYPE", "NOTIFICATION-GROUP",
  "NOTIFICATIONS", "MANDATORY-GROUPS", "WRITE-SYNTAX", "VARIATION", "DEFVAL", "IMPLIED", "REFERENCE",
  "TEXTUAL-CONVENTION", "OBJECT-IDENTITY", "MODULE-IDENTITY", "LAST-UPDATED", "ORGANIZATION",
  "CONTACT-INFO", "REVISION", "OBJECT-TYPE", "IMPLICIT", "IMPORTS", "SEQUENCE", null, "CHOICE", null,
  "OBJECT-GROUP", "OBJECTS", "OBJECT", "DISPLAY-HINT", "UNITS", "INDEX", "SIZE", "AUGMENTS",
  "DESCRIPTION", "FROM", "MACRO", "MODULE-COMPLIANCE", "MODULE", "SYNTAX", "BEGIN", "END", null, null,
  null, null, "::=", null, ";", ",", "(", "|", ")", "{", "}", "-", "..", ".", null, null, };
  /**
   * Only one lexical state exists, so SwitchTo accepts 0 alone.
   */
  public static final String[] lexStateNames = { "DEFAULT", };
  /**
   * Bit set over kinds: kind k is returned to the caller when bit (k & 63) of word k >> 6 is set.
   * Word 0 ends in hex 1 (binary 0001), so kind 0 is kept and kinds 1 to 3 are not. Word 1 has bit
   * 16 clear, so kind 80 is never returned as an ordinary token.
   */
  static final long[] jjtoToken = { 0xfffffffffffffff1L, 0x1ffeffffL, 
  };
  /**
   * Same layout as jjtoToken; kinds 2 and 3 (word 0, value 0xc) and kind 80 (word 1, bit 16) are
   * marked.
   */
  static final long[] jjtoSkip = { 0xcL, 0x10000L, 
  };
  /**
   * Kinds marked here are kept as special tokens and hung on the next returned token instead of
   * being returned; only kind 80 is marked. A kind in neither this set nor jjtoToken, such as 2 or
   * 3, is discarded by getNextToken.
   */
  static final long[] jjtoSpecial = { 0x0L, 0x10000L, 
  };
  /**
   * The single stream every static method reads from; the first constructor refuses to run while
   * it is non-null.
   */
  private static ASCII_UCodeESC_CharStream input_stream;
  /**
   * For each of the 62 NFA states, the round in which it was last queued. jjCheckNAdd compares
   * this with jjround so that a state enters the successor list at most once per character.
   */
  private static final int[] jjrounds = new int[62];
  /**
   * Two halves of 62 slots each. One half holds the states active for the current character while
   * successors are written into the other, and jjMoveNfa_0 swaps the roles after every character.
   */
  private static final int[] jjstateSet = new int[124];
  /**
   * Character under examination; BeginToken or readChar stores into it before any matcher switches
   * on it.
   */
  protected static char curChar;
  static int curLexState = 0;
  static int defaultLexState = 0;
  /**
   * Next write index in jjstateSet for successor states; jjMoveNfa_0 sets it to 62 so the first
   * successors land in the upper half.
   */
  static int jjnewStateCnt;
  /**
   * Current round stamp, advanced once per character in jjMoveNfa_0 and compared against jjrounds.
   */
  static int jjround;
  /**
   * Zero-based index of the last character of the best match so far; getNextToken backs the stream
   * up to just after it.
   */
  static int jjmatchedPos;
  /**
   * Kind of the best match so far, or the sentinel 0x7fffffff while nothing has matched.
   * getNextToken uses the sentinel to choose between producing a token and throwing TokenMgrError.
   */
  static int jjmatchedKind;

// The lexer state is static, so only one instance may be constructed; use ReInit to reuse it.
public MIBParserTokenManager(ASCII_UCodeESC_CharStream stream){
  // Throws with code 1 whenever input_stream is already non-null, which after the first
  // construction holds unless ReInit was handed null.
  if (input_stream != null)
    throw new TokenMgrError("ERROR: Second call to constructor of static lexer. You must use ReInit() to initialize the static variables.", 1);
  input_stream = stream;
}
/**
 * The one-argument constructor runs first, so input_stream is already set before SwitchTo
 * validates lexState and may throw.
 */
public MIBParserTokenManager(ASCII_UCodeESC_CharStream stream, int lexState){
  this(stream);
  SwitchTo(lexState);
}
/**
 * Rebinds the shared lexer to a new stream. It clears the match position and the successor count
 * and returns to the default lexical state. It also resets the round stamps, so a stamp left in
 * jjrounds by the previous stream cannot be taken for the current round.
 */
public static void ReInit(ASCII_UCodeESC_CharStream stream)
{
  // jjmatchedKind is not reset here, because getNextToken sets it to the sentinel before each
  // match.
  jjmatchedPos = jjnewStateCnt = 0;
  curLexState = defaultLexState;
  input_stream = stream;
  ReInitRounds();
}
/**
 * Puts every jjrounds entry at 0x80000000 and jjround at 0x80000001, so no state counts as queued.
 * When called from jjMoveNfa_0, the round continues at 0x80000001; after ReInit, the first
 * increment gives 0x80000002. Either value differs from every entry.
 */
private static final void ReInitRounds()
{
  int i;
  jjround = 0x80000001;
  // i counts down from 61 to 0, covering all 62 states.
  for (i = 62; i-- > 0;)
    jjrounds[i] = 0x80000000;
}
/**
 * Same as ReInit(stream) followed by SwitchTo, so an invalid lexState throws after the stream has
 * already been swapped.
 */
public static void ReInit(ASCII_UCodeESC_CharStream stream, int lexState)
{
  ReInit(stream);
  SwitchTo(lexState);
}
/**
 * Accepts only state 0. Any other value throws TokenMgrError with code 2 and leaves curLexState as
 * it was.
 */
public static void SwitchTo(int lexState)
{
  if (lexState >= 1 || lexState < 0)
    throw new TokenMgrError("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.", 2);
  else
    curLexState = lexState;
}
/**
 * Builds a token for the current match from jjmatchedKind and the begin and end positions reported
 * by input_stream. Since the image and positions come from the stream, getNextToken calls this
 * right after its backup and before reading further.
 */
private static final Token jjFillToken()
{
   Token t = Token.newToken(jjmatchedKind);
   t.kind = jjmatchedKind;
   // Kinds with a fixed image reuse it from jjstrLiteralImages; kinds with a null entry, such as
   // 75 or 91, take their text from GetImage.
   String im = jjstrLiteralImages[jjmatchedKind];
   t.image = (im == null) ? input_stream.GetImage() : im;
   t.beginLine = input_stream.getBeginLine();
   t.beginColumn = input_stream.getBeginColumn();
   t.endLine = input_stream.getEndLine();
   t.endColumn = input_stream.getEndColumn();
   return t;
}
/**
 * Returns the next token the parser should see. Each pass of the loop starts a token, runs the
 * literal matcher (which may hand over to the NFA), and backs the stream up to the end of the
 * longest match. It then returns the token, stores it as a special token, or discards it and
 * loops. Special tokens met before a returned token are attached to it through specialToken. A
 * position where nothing matches throws TokenMgrError with the location and the text read.
 */
public static final Token getNextToken() 
{
  // Most recent special token seen since the last returned token; null when there was none.
  Token specialToken = null;
  Token matchedToken;
  int curPos = 0;
  // The label lets special and discarded kinds restart recognition at the next character.
  EOFLoop :
  for (;;)
  {
   try   
   {
      // First character of a new token; an IOException here is treated as end of input.
      curChar = input_stream.BeginToken();
   }
   catch(IOException e)
   {
      // End of input yields kind 0, whose image is the empty string from jjstrLiteralImages.
      // Pending special tokens are still attached, so comments before the end are not lost.
      jjmatchedKind = 0;
      matchedToken = jjFillToken();
      matchedToken.specialToken = specialToken;
      return matchedToken;
   }
   // Sentinel meaning no match yet; the matchers overwrite it only when they accept something.
   jjmatchedKind = 0x7fffffff;
   jjmatchedPos = 0;
   // Returns how many characters the matchers read. This can exceed the match length because both
   // matchers read ahead looking for a longer match.
   curPos = jjMoveStringLiteralDfa0_0();
   if (jjmatchedKind != 0x7fffffff)
   {
      // Pushes back the read-ahead beyond the match. Example: curPos 5 with jjmatchedPos 2 means
      // five characters were read but the match ends at the third, so backup(5 - 2 - 1) returns
      // the last two to the stream.
      if (jjmatchedPos + 1 < curPos)
         input_stream.backup(curPos - jjmatchedPos - 1);
      // Kind k's bit lives in word k >> 6 at position k & 63 (077 is octal 63). For kind 80 that
      // is word 1, bit 16, which jjtoToken lacks and jjtoSpecial has, so kind 80 takes the special
      // branch.
      if ((jjtoToken[jjmatchedKind >> 6] & (1L << (jjmatchedKind & 077))) != 0L)
      {
         matchedToken = jjFillToken();
         matchedToken.specialToken = specialToken;
         return matchedToken;
      }
      else if ((jjtoSpecial[jjmatchedKind >> 6] & (1L << (jjmatchedKind & 077))) != 0L)
      {
         // Special tokens form a chain. The first one is held as is; each later one points back
         // through specialToken to its predecessor, which links forward to it through next.
         matchedToken = jjFillToken();
         if (specialToken == null)
            specialToken = matchedToken;
         else
         {
            // The new token remembers the chain so far and becomes its tail, so specialToken
            // always refers to the latest special token.
            matchedToken.specialToken = specialToken;
            specialToken = (specialToken.next = matchedToken);
         }
      }
      // Special and discarded kinds both restart the loop just after the match.
      continue EOFLoop;
   }
   // No kind matched at all, so the error is reported at the end of what the stream has read.
   int error_line = input_stream.getEndLine();
   int error_column = input_stream.getEndColumn();
   String error_after = null;
   boolean EOFSeen = false;
   // Probes for end of input by reading one character and undoing it; an IOException marks
   // EOFSeen.
   try { input_stream.readChar(); input_stream.backup(1); }
   catch (IOException e1) {
      EOFSeen = true;
      // When at most one character was read, the reported text is empty; otherwise it is the
      // stream's current image.
      error_after = curPos <= 1 ? "" : input_stream.GetImage();
      // At end of input the reported position moves past the last character: to column 0 of the
      // next line after a code 10 or 13, otherwise one column to the right.
      if (curChar == '\n' || curChar == '\r') {
         error_line++;
         error_column = 0;
      }
      else
         error_column++;
   }
   if (!EOFSeen) {
      input_stream.backup(1);
      error_after = curPos <= 1 ? "" : input_stream.GetImage();
   }
   // Lexical error with code 0, carrying whether end of input was hit, the position, the text read
   // and the offending character.
   throw new TokenMgrError(EOFSeen, curLexState, error_line, error_column, error_after, curChar, 0);
  }
}
/**
 * Queues a state for the next character unless it was already queued in this round. The stamp
 * check keeps duplicates out of jjstateSet, where each half has room for 62 states.
 */
private static final void jjCheckNAdd(int state)
{
   if (jjrounds[state] != jjround)
   {
      jjstateSet[jjnewStateCnt++] = state;
      jjrounds[state] = jjround;
   }
}
/**
 * Appends entries start through end, inclusive, of jjnextStates without checking or setting the
 * round stamp. The do-while runs at least once, so equal start and end queue a single state.
 */
private static final void jjAddStates(int start, int end)
{
   do {
      jjstateSet[jjnewStateCnt++] = jjnextStates[start];
   } while (start++ != end);
}
/**
 * Two stamp-checked adds, used for pairs of states that continue together, such as 42 and 43 in
 * the double-quote run.
 */
private static final void jjCheckNAddTwoStates(int state1, int state2)
{
   jjCheckNAdd(state1);
   jjCheckNAdd(state2);
}
/**
 * Stamp-checked counterpart of jjAddStates over the inclusive range; for example,
 * jjCheckNAddStates(0, 3) queues 56, 57, 59 and 60.
 */
private static final void jjCheckNAddStates(int start, int end)
{
   do {
      jjCheckNAdd(jjnextStates[start]);
   } while (start++ != end);
}
/**
 * Queues the two consecutive jjnextStates entries at start and start + 1.
 */
private static final void jjCheckNAddStates(int start)
{
   jjCheckNAdd(jjnextStates[start]);
   jjCheckNAdd(jjnextStates[start + 1]);
}
/**
 * Decides whether a character at or above 128 moves the states that accept such characters (2, 42
 * and 46). High byte 0 is checked by its low byte in jjbitVec2; any other high byte is checked in
 * jjbitVec0. With these tables every such character passes. For 0x4E2D the high byte 0x4E gives
 * hiIndex 1 and bit 14, which is set.
 */
private static final boolean jjCanMove_0(int hiByte, int hiIndex, int loIndex, long hiBit, long loBit)
{
   switch(hiByte)
   {
      case 0:
         return ((jjbitVec2[loIndex] & loBit) != 0L);
      default :
         if ((jjbitVec0[hiIndex] & hiBit) != 0L)
            return true;
         return false;
   }
}
/**
 * Runs the table-driven matcher from startState, with curChar already read and curPos characters
 * consumed before it. For each character it walks every active state in jjstateSet, queues
 * successors, and keeps the lowest kind number accepted at that character. Any acceptance replaces
 * jjmatchedKind and jjmatchedPos, so a longer match always overrides a shorter one, including one
 * the literal matcher recorded. It stops when no state survives or input ends, and returns the
 * number of characters read.
 */
private static final int jjMoveNfa_0(int startState, int curPos)
{
   // States are read from index i - 1 down to startsAt in the current half, while successors are
   // written from jjnewStateCnt upward in the other half. At first the single start state sits at
   // index 0 and successors start at 62.
   int startsAt = 0;
   jjnewStateCnt = 62;
   int i = 1;
   jjstateSet[0] = startState;
   // Best kind accepted at the current character; it is reset to the sentinel after each
   // character.
   int kind = 0x7fffffff;
   for (;;)
   {
      // One round per character; when the stamp reaches 0x7fffffff the stamps are reset instead of
      // overflowing.
      if (++jjround == 0x7fffffff)
         ReInitRounds();
      // Codes below 64 are tested against masks where bit n stands for code n. Codes 64 to 127 use
      // bit (code & 63) of a second set of masks, and anything higher goes through jjCanMove_0.
      if (curChar < 64)
      {
         long l = 1L << curChar;
         do
         {
            // Pops each active state; its case tests curChar against the state's mask, may lower
            // kind, and queues successors.
            switch(jjstateSet[--i])
            {
               // State 0 loops on its own mask and reports kind 2, which getNextToken discards.
               case 0:
                  if ((0x100003600L & l) != 0L)
                  {
                     if (kind > 2)
                        kind = 2;
                     jjCheckNAdd(0);
                  }
                  break;
               // States 1 and 2 share mask 0xffffc9ff for kind 3, another discarded kind; state 1
               // then loops on itself.
               case 1:
                  if ((0xffffc9ffL & l) != 0L)
                  {
                     if (kind > 3)
                        kind = 3;
                     jjCheckNAdd(1);
                  }
                  break;
               // State 2 is the general start state, used when jjMoveStringLiteralDfa0_0 has no
               // case for the first character. Its else-if chain takes at most one branch, in mask
               // order. The quote checks after it run regardless, so a code 39 or 34 also starts
               // the quoted-run states even when a branch above has already matched.
               case 2:
                  if ((0xffffc9ffL & l) != 0L)
                  {
                     if (kind > 3)
                        kind = 3;
                     jjCheckNAdd(1);
                  }
                  else if ((0xf4008cfe00000000L & l) != 0L)
                  {
                     if (kind > 4)
                        kind = 4;
                  }
                  else if ((0x3ff000000000000L & l) != 0L)
                  {
                     // A character in this mask reports kind 76 at once and continues in state 44,
                     // which repeats the same mask for every following character.
                     if (kind > 76)
                        kind = 76;
                     jjCheckNAdd(44);
                  }
                  else if ((0x100003600L & l) != 0L)
                  {
                     if (kind > 2)
                        kind = 2;
                     jjCheckNAdd(0);
                  }
                  else if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 45;
                  // Code 39 queues 56, 57, 59 and 60 together. These are two alternative runs,
                  // each closed by another 39 and then a final character checked in state 58 or
                  // 61.
                  if (curChar == 39)
                     jjCheckNAddStates(0, 3);
                  else if (curChar == 34)
                     jjCheckNAddTwoStates(42, 43);
                  break;
               // States 3, 11, 13, 17 to 22, 24, 36 to 39, 52 and 62 to 64 share this test: a
               // character in the mask extends a kind 91 match through state 52. Most of them also
               // sit on a two-word chain, so a word stays valid as kind 91 while the chain's own
               // letter test in the upper-range switch looks for the next letter.
               case 3:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               // States 4, 14 and 25 loop on this mask and also queue the first state of the
               // following word. This lets one or more such characters separate the two words.
               // States 62, 63 and 64 enter these loops from a first word already matched.
               case 4:
                  if ((0x100000200L & l) != 0L)
                     jjCheckNAddTwoStates(4, 10);
                  break;
               case 11:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 13:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 14:
                  if ((0x100000200L & l) != 0L)
                     jjCheckNAddTwoStates(14, 16);
                  break;
               case 17:
               case 52:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 18:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 19:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 20:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 21:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 22:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 24:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 25:
                  if ((0x100000200L & l) != 0L)
                     jjCheckNAddTwoStates(25, 35);
                  break;
               case 36:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 37:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 38:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 39:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 41:
                  if (curChar == 34)
                     jjCheckNAddTwoStates(42, 43);
                  break;
               // State 42 continues on every code below 64 except 34, since mask
               // 0xfffffffbffffffff clears only bit 34. It also continues on every code from 64 to
               // 127 and on higher codes accepted by jjCanMove_0. Codes 10 and 13 are not
               // excluded, so a run may span line ends.
               case 42:
                  if ((0xfffffffbffffffffL & l) != 0L)
                     jjCheckNAddTwoStates(42, 43);
                  break;
               // Kind 75 is reported only when the closing 34 arrives; without it the run never
               // accepts.
               case 43:
                  if (curChar == 34 && kind > 75)
                     kind = 75;
                  break;
               case 44:
                  if ((0x3ff000000000000L & l) != 0L)
                  {
                     if (kind > 76)
                        kind = 76;
                     jjCheckNAdd(44);
                  }
                  break;
               // A second code 45 after the one that led here starts a run through states 46, 47
               // and 49 (jjnextStates 4 to 6).
               case 45:
                  if (curChar == 45)
                     jjCheckNAddStates(4, 6);
                  break;
               // State 46 continues on every code below 64 except 10 and 13, since mask
               // 0xffffffffffffdbff clears only those two bits. It also continues on every code
               // from 64 to 127 and on higher codes accepted by jjCanMove_0.
               case 46:
                  if ((0xffffffffffffdbffL & l) != 0L)
                     jjCheckNAddStates(4, 6);
                  break;
               // State 47 ends the run with kind 80 on code 10 or 13; mask 0x2400 is exactly bits
               // 10 and 13.
               case 47:
                  if ((0x2400L & l) != 0L && kind > 80)
                     kind = 80;
                  break;
               case 48:
                  if (curChar == 10 && kind > 80)
                     kind = 80;
                  break;
               // After a 13, states 49 and 48 let a following 10 be included, so kind 80 is
               // recorded one character later and the pair becomes part of the match.
               case 49:
                  if (curChar == 13)
                     jjstateSet[jjnewStateCnt++] = 48;
                  break;
               case 50:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 45;
                  break;
               // State 54 loops on the shared mask, reporting kind 92. It is entered from state 2
               // or 53 through a different first mask than the one leading to kind 91.
               case 54:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 92)
                        kind = 92;
                     jjstateSet[jjnewStateCnt++] = 54;
                  }
                  break;
               case 55:
                  if (curChar == 39)
                     jjCheckNAddStates(0, 3);
                  break;
               // State 56 repeats on this mask and on a second one in the upper-range switch.
               // State 57 then needs a 39 and state 58 a final character for kind 77. On the other
               // branch, 59 repeats on a narrower mask, 60 needs a 39, and 61 a final character
               // for kind 78.
               case 56:
                  if ((0x3ff000000000000L & l) != 0L)
                     jjCheckNAddTwoStates(56, 57);
                  break;
               case 57:
                  if (curChar == 39)
                     jjstateSet[jjnewStateCnt++] = 58;
                  break;
               case 59:
                  if ((0x3000000000000L & l) != 0L)
                     jjCheckNAddTwoStates(59, 60);
                  break;
               case 60:
                  if (curChar == 39)
                     jjstateSet[jjnewStateCnt++] = 61;
                  break;
               // States 62 to 64 both continue a kind 91 match and enter a separator loop. After a
               // first word, either an ordinary continuation or a following second word therefore
               // remains possible.
               case 62:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  else if ((0x100000200L & l) != 0L)
                     jjCheckNAddTwoStates(4, 10);
                  break;
               case 63:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  else if ((0x100000200L & l) != 0L)
                     jjCheckNAddTwoStates(25, 35);
                  break;
               case 64:
                  if ((0x3ff200000000000L & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  else if ((0x100000200L & l) != 0L)
                     jjCheckNAddTwoStates(14, 16);
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else if (curChar < 128)
      {
         // In the upper range, bit (curChar & 63) of each mask stands for code 64 plus that value.
         long l = 1L << (curChar & 077);
         do
         {
            switch(jjstateSet[--i])
            {
               // From the start state the first two masks choose between kind 92 (via 54) and kind
               // 91 (via 52). Separately, codes 79, 83 and 66 open the three two-word chains that
               // continue in states 39, 22 and 11.
               case 2:
                  if ((0x7fffffe00000000L & l) != 0L)
                  {
                     if (kind > 92)
                        kind = 92;
                     jjCheckNAdd(54);
                  }
                  else if ((0x7fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  else if ((0xc000000178000001L & l) != 0L && kind > 4)
                     kind = 4;
                  if (curChar == 79)
                     jjstateSet[jjnewStateCnt++] = 39;
                  else if (curChar == 83)
                     jjstateSet[jjnewStateCnt++] = 22;
                  else if (curChar == 66)
                     jjstateSet[jjnewStateCnt++] = 11;
                  break;
               case 3:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  if (curChar == 84)
                     jjstateSet[jjnewStateCnt++] = 4;
                  break;
               // States 10 down to 5 spell STRING (83, 84, 82, 73, 78, 71) after the separator
               // loop of state 4. State 3 enters that loop on 84, after state 2 took 66 and state
               // 11 took 73. State 5 reports kind 13, whose image then comes from the input
               // because its table entry is null.
               case 5:
                  if (curChar == 71 && kind > 13)
                     kind = 13;
                  break;
               case 6:
                  if (curChar == 78)
                     jjstateSet[jjnewStateCnt++] = 5;
                  break;
               case 7:
                  if (curChar == 73)
                     jjstateSet[jjnewStateCnt++] = 6;
                  break;
               case 8:
                  if (curChar == 82)
                     jjstateSet[jjnewStateCnt++] = 7;
                  break;
               case 9:
                  if (curChar == 84)
                     jjstateSet[jjnewStateCnt++] = 8;
                  break;
               case 10:
                  if (curChar == 83)
                     jjstateSet[jjnewStateCnt++] = 9;
                  break;
               // State 11 is shared: it is entered from state 2 on 66, or from a stopped literal
               // path after B. It keeps kind 91 alive and moves to state 3 on 73.
               case 11:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  if (curChar == 73)
                     jjstateSet[jjnewStateCnt++] = 3;
                  break;
               case 12:
                  if (curChar == 66)
                     jjstateSet[jjnewStateCnt++] = 11;
                  break;
               case 13:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  if (curChar == 69)
                     jjstateSet[jjnewStateCnt++] = 14;
                  break;
               case 15:
                  if (curChar == 70 && kind > 56)
                     kind = 56;
                  break;
               case 16:
                  if (curChar == 79)
                     jjstateSet[jjnewStateCnt++] = 15;
                  break;
               case 17:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  if (curChar == 67)
                     jjstateSet[jjnewStateCnt++] = 13;
                  break;
               case 18:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  if (curChar == 78)
                     jjstateSet[jjnewStateCnt++] = 17;
                  break;
               case 19:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  if (curChar == 69)
                     jjstateSet[jjnewStateCnt++] = 18;
                  break;
               case 20:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  if (curChar == 85)
                     jjstateSet[jjnewStateCnt++] = 19;
                  break;
               case 21:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  if (curChar == 81)
                     jjstateSet[jjnewStateCnt++] = 20;
                  break;
               // States 22 down to 13 spell the rest of SEQUENCE (69, 81, 85, 69, 78, 67, 69)
               // after the S taken by state 2 or 23. State 13 then enters the separator loop of
               // 14, and states 16 and 15 expect 79 and 70, reporting kind 56 on the last.
               case 22:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  if (curChar == 69)
                     jjstateSet[jjnewStateCnt++] = 21;
                  break;
               case 23:
                  if (curChar == 83)
                     jjstateSet[jjnewStateCnt++] = 22;
                  break;
               case 24:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  if (curChar == 84)
                     jjstateSet[jjnewStateCnt++] = 25;
                  break;
               case 26:
                  if (curChar == 82 && kind > 58)
                     kind = 58;
                  break;
               case 27:
                  if (curChar == 69)
                     jjstateSet[jjnewStateCnt++] = 26;
                  break;
               case 28:
                  if (curChar == 73)
                     jjstateSet[jjnewStateCnt++] = 27;
                  break;
               case 29:
                  if (curChar == 70)
                     jjstateSet[jjnewStateCnt++] = 28;
                  break;
               case 30:
                  if (curChar == 73)
                     jjstateSet[jjnewStateCnt++] = 29;
                  break;
               case 31:
                  if (curChar == 84)
                     jjstateSet[jjnewStateCnt++] = 30;
                  break;
               case 32:
                  if (curChar == 78)
                     jjstateSet[jjnewStateCnt++] = 31;
                  break;
               case 33:
                  if (curChar == 69)
                     jjstateSet[jjnewStateCnt++] = 32;
                  break;
               case 34:
                  if (curChar == 68)
                     jjstateSet[jjnewStateCnt++] = 33;
                  break;
               // States 35 down to 26 spell IDENTIFIER (73, 68, 69, 78, 84, 73, 70, 73, 69, 82)
               // after the separator loop of state 25; state 26 reports kind 58 on the final 82.
               case 35:
                  if (curChar == 73)
                     jjstateSet[jjnewStateCnt++] = 34;
                  break;
               case 36:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  if (curChar == 67)
                     jjstateSet[jjnewStateCnt++] = 24;
                  break;
               case 37:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  if (curChar == 69)
                     jjstateSet[jjnewStateCnt++] = 36;
                  break;
               case 38:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  if (curChar == 74)
                     jjstateSet[jjnewStateCnt++] = 37;
                  break;
               // States 39, 38, 37, 36 and 24 spell the rest of OBJECT (66, 74, 69, 67, 84) after
               // the O, and state 24 then enters the separator loop of state 25.
               case 39:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  if (curChar == 66)
                     jjstateSet[jjnewStateCnt++] = 38;
                  break;
               case 40:
                  if (curChar == 79)
                     jjstateSet[jjnewStateCnt++] = 39;
                  break;
               // Inside the double-quote run, every code from 64 to 127 continues it.
               case 42:
                  jjAddStates(7, 8);
                  break;
               // Inside the run after two 45s, every code from 64 to 127 continues it.
               case 46:
                  jjAddStates(4, 6);
                  break;
               case 51:
                  if ((0x7fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 52:
               case 62:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 53:
                  if ((0x7fffffe00000000L & l) != 0L)
                  {
                     if (kind > 92)
                        kind = 92;
                     jjCheckNAdd(54);
                  }
                  break;
               case 54:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 92)
                        kind = 92;
                     jjCheckNAdd(54);
                  }
                  break;
               // Second mask for state 56: a match re-queues 56 and 57 through jjnextStates 9 and
               // 10.
               case 56:
                  if ((0x7e0000007eL & l) != 0L)
                     jjAddStates(9, 10);
                  break;
               // States 58 and 61 test different final masks, which is what separates kind 77 from
               // kind 78.
               case 58:
                  if ((0x10000000100L & l) != 0L && kind > 77)
                     kind = 77;
                  break;
               case 61:
                  if ((0x400000004L & l) != 0L && kind > 78)
                     kind = 78;
                  break;
               case 63:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               case 64:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 91)
                        kind = 91;
                     jjCheckNAdd(52);
                  }
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else
      {
         // Splits a character of 128 or more into high and low byte, each with a word index and a
         // bit, for the two-level lookup in jjCanMove_0. Example: 0x4E2D gives hiByte 0x4E,
         // hiIndex 1, hiBit bit 14, loIndex 0 and loBit bit 45.
         int hiByte = curChar >> 8;
         int hiIndex = hiByte >> 6;
         long hiBit = 1L << (hiByte & 077);
         int loIndex = (curChar & 0xff) >> 6;
         long loBit = 1L << (curChar & 077);
         do
         {
            switch(jjstateSet[--i])
            {
               // Only states 2, 42 and 46 move on such characters. State 2 reports kind 4 for the
               // single character, while 42 and 46 keep their runs going.
               case 2:
                  if (jjCanMove_0(hiByte, hiIndex, loIndex, hiBit, loBit) && kind > 4)
                     kind = 4;
                  break;
               case 42:
                  if (jjCanMove_0(hiByte, hiIndex, loIndex, hiBit, loBit))
                     jjAddStates(7, 8);
                  break;
               case 46:
                  if (jjCanMove_0(hiByte, hiIndex, loIndex, hiBit, loBit))
                     jjAddStates(4, 6);
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      // Any acceptance at this character becomes the best match, replacing an earlier shorter one;
      // here curPos is the zero-based index of the current character.
      if (kind != 0x7fffffff)
      {
         jjmatchedKind = kind;
         jjmatchedPos = curPos;
         kind = 0x7fffffff;
      }
      // After this increment, curPos counts the characters read so far, which is the value
      // returned.
      ++curPos;
      // Swaps the halves: i becomes the end of the newly written successors, jjnewStateCnt the
      // start of the half just consumed, and startsAt the start of the half to read next. Example,
      // first character: successors were written from 62, so if two were added, i is 64, startsAt
      // 62, and new writes go from 0. If i equals startsAt, no state survived and the matcher
      // stops.
      if ((i = jjnewStateCnt) == (startsAt = 62 - (jjnewStateCnt = startsAt)))
         return curPos;
      // At end of input the count so far is returned, and the best match recorded up to here
      // stands.
      try { curChar = input_stream.readChar(); }
      catch(IOException e) { return curPos; }
   }
}
/**
 * Dispatches on the first character. Single-character punctuation finishes at once. Letters that
 * begin fixed words pass their candidate bit sets to the next level: kinds 0 to 63 in the first
 * long, kinds 64 and up (minus 64) in the second. Everything else goes to the NFA at start state 2
 * with no characters consumed yet.
 */
private static final int jjMoveStringLiteralDfa0_0()
{
   switch(curChar)
   {
      // These punctuation kinds are complete after one character: jjStopAtPos records the kind at
      // position 0 and reports 1 character read.
      case 40:
         return jjStopAtPos(0, 83);
      case 41:
         return jjStopAtPos(0, 85);
      case 44:
         return jjStopAtPos(0, 82);
      // A lone 45 is kind 88, but the NFA continues from state 45 in case a second 45 makes the
      // longer kind 80 run.
      case 45:
         return jjStartNfaWithStates_0(0, 88, 45);
      // A 46 alone already counts as kind 90; the next level checks for a second 46, which gives
      // kind 89 (bit 25 of the second long, since 89 - 64 = 25, and 33554432 is 2 to the 25th).
      case 46:
         jjmatchedKind = 90;
         return jjMoveStringLiteralDfa1_0(0L, 33554432L);
      // A 58 is not a token by itself; 32768 is bit 15 of the second long, kind 79, which needs
      // two more characters.
      case 58:
         return jjMoveStringLiteralDfa1_0(0L, 32768L);
      case 59:
         return jjStopAtPos(0, 81);
      // Example: for 65 the first long is 71303168, bits 22 and 26 (ACCESS, AGENT-CAPABILITIES).
      // The second is 4, bit 2, kind 66 (AUGMENTS).
      case 65:
         return jjMoveStringLiteralDfa1_0(71303168L, 4L);
      case 66:
         return jjMoveStringLiteralDfa1_0(4096L, 512L);
      case 67:
         return jjMoveStringLiteralDfa1_0(145241089056967680L, 0L);
      case 68:
         return jjMoveStringLiteralDfa1_0(4611690450833637376L, 8L);
      case 69:
         return jjMoveStringLiteralDfa1_0(8589934592L, 1024L);
      case 70:
         return jjMoveStringLiteralDfa1_0(0L, 16L);
      case 71:
         return jjMoveStringLiteralDfa1_0(2147876864L, 0L);
      case 73:
         return jjMoveStringLiteralDfa1_0(27030394394214464L, 1L);
      case 76:
         return jjMoveStringLiteralDfa1_0(281474976710656L, 0L);
      case 77:
         return jjMoveStringLiteralDfa1_0(141287304986624L, 224L);
      case 78:
         return jjMoveStringLiteralDfa1_0(481036337280L, 0L);
      case 79:
         return jjMoveStringLiteralDfa1_0(4040362184448950304L, 0L);
      case 80:
         return jjMoveStringLiteralDfa1_0(134217728L, 0L);
      case 82:
         return jjMoveStringLiteralDfa1_0(2269391999729664L, 0L);
      case 83:
         return jjMoveStringLiteralDfa1_0(36028797288448000L, 258L);
      case 84:
         return jjMoveStringLiteralDfa1_0(35188667056384L, 0L);
      case 85:
         return jjMoveStringLiteralDfa1_0(-9223372036854775296L, 0L);
      case 86:
         return jjMoveStringLiteralDfa1_0(2216203124736L, 0L);
      case 87:
         return jjMoveStringLiteralDfa1_0(1099511627776L, 0L);
      case 123:
         return jjStopAtPos(0, 86);
      case 124:
         return jjStopAtPos(0, 84);
      case 125:
         return jjStopAtPos(0, 87);
      // Characters that start no fixed word, including lower-case letters, digits and several
      // upper-case letters, go straight to the NFA.
      default :
         return jjMoveNfa_0(2, 0);
   }
}
/**
 * Second level: reads one more character and picks the candidates that have it at position 1; the
 * next level intersects them with active0/active1. At end of input, the single character read is
 * settled through jjStopStringLiteralDfa_0 and 1 is returned.
 */
private static final int jjMoveStringLiteralDfa1_0(long active0, long active1)
{
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(0, active0, active1);
      return 1;
   }
   switch(curChar)
   {
      // Only the pair of 46s completes here; the bit 25 test rules out other first characters that
      // reach this case.
      case 46:
         if ((active1 & 0x2000000L) != 0L)
            return jjStopAtPos(1, 89);
         break;
      case 58:
         return jjMoveStringLiteralDfa2_0(active0, 0L, active1, 32768L);
      case 65:
         return jjMoveStringLiteralDfa2_0(active0, 284240954523648L, active1, 32L);
      case 66:
         return jjMoveStringLiteralDfa2_0(active0, 4039799234495512576L, active1, 0L);
      case 67:
         return jjMoveStringLiteralDfa2_0(active0, 4194336L, active1, 0L);
      case 69:
         return jjMoveStringLiteralDfa2_0(active0, 38337805797031936L, active1, 520L);
      case 71:
         return jjMoveStringLiteralDfa2_0(active0, 67108864L, active1, 0L);
      case 72:
         return jjMoveStringLiteralDfa2_0(active0, 144115188075855872L, active1, 0L);
      case 73:
         return jjMoveStringLiteralDfa2_0(active0, 4611686018469335040L, active1, 2L);
      case 77:
         return jjMoveStringLiteralDfa2_0(active0, 27030393857245184L, active1, 0L);
      case 78:
         return jjMoveStringLiteralDfa2_0(active0, -9223372027727904768L, active1, 1025L);
      case 79:
         return jjMoveStringLiteralDfa2_0(active0, 1267118431535104L, active1, 192L);
      case 82:
         return jjMoveStringLiteralDfa2_0(active0, 564057115459584L, active1, 16L);
      case 84:
         return jjMoveStringLiteralDfa2_0(active0, 1048576L, active1, 0L);
      case 85:
         return jjMoveStringLiteralDfa2_0(active0, 268435456L, active1, 4L);
      case 89:
         return jjMoveStringLiteralDfa2_0(active0, 0L, active1, 256L);
      case 97:
         return jjMoveStringLiteralDfa2_0(active0, 393216L, active1, 0L);
      case 101:
         return jjMoveStringLiteralDfa2_0(active0, 128L, active1, 0L);
      case 105:
         return jjMoveStringLiteralDfa2_0(active0, 256L, active1, 0L);
      case 110:
         return jjMoveStringLiteralDfa2_0(active0, 33280L, active1, 0L);
      case 111:
         return jjMoveStringLiteralDfa2_0(active0, 527360L, active1, 0L);
      case 112:
         return jjMoveStringLiteralDfa2_0(active0, 16448L, active1, 0L);
      default :
         break;
   }
   // No fixed word continues with this character, so jjStartNfa_0 decides where the NFA resumes
   // for the character already consumed and continues from position 1.
   return jjStartNfa_0(0, active0, active1);
}
/**
 * This and every deeper level follow one pattern. First intersect the candidates passed in with
 * those that have this character at this position, falling back on the earlier set if none
 * survive. Otherwise read the next character and branch. A word ending here either stops outright
 * or records its kind and continues the NFA at state 52, so a longer run can still win. A word
 * that is a prefix of another records its kind and keeps going.
 */
private static final int jjMoveStringLiteralDfa2_0(long old0, long active0, long old1, long active1)
{
   // If the intersection is empty, the fallback uses old0 and old1, the set that was still alive
   // before this character, so the NFA resumes from the last valid prefix.
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(0, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(1, active0, active1);
      return 2;
   }
   switch(curChar)
   {
      // A 61 after two 58s completes kind 79, and jjStopAtPos ends there without consulting the
      // NFA.
      case 61:
         if ((active1 & 0x8000L) != 0L)
            return jjStopAtPos(2, 79);
         break;
      case 65:
         return jjMoveStringLiteralDfa3_0(active0, 4296015936L, active1, 0L);
      case 67:
         return jjMoveStringLiteralDfa3_0(active0, 541065216L, active1, 32L);
      // END (kind 74, bit 10 of the second long) is complete at 68 but continues into the NFA at
      // state 52, so a longer kind 91 run replaces it; otherwise D continues the other candidates.
      case 68:
         if ((active1 & 0x400L) != 0L)
            return jjStartNfaWithStates_0(2, 74, 52);
         return jjMoveStringLiteralDfa3_0(active0, 140737488355328L, active1, 193L);
      case 69:
         return jjMoveStringLiteralDfa3_0(active0, 1140850688L, active1, 0L);
      case 70:
         return jjMoveStringLiteralDfa3_0(active0, 22024592293888L, active1, 0L);
      case 71:
         return jjMoveStringLiteralDfa3_0(active0, 562949953421312L, active1, 516L);
      case 73:
         return jjMoveStringLiteralDfa3_0(active0, -9223370937343148032L, active1, 0L);
      case 74:
         return jjMoveStringLiteralDfa3_0(active0, 4039799234495512576L, active1, 0L);
      // MIN (kind 25, 0x2000000) is recorded at position 2, but matching continues because
      // MIN-ACCESS shares the prefix. If that fails, MIN stands unless the NFA later finds a
      // longer match.
      case 78:
         if ((active0 & 0x2000000L) != 0L)
         {
            jjmatchedKind = 25;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 1126449671045120L, active1, 256L);
      case 79:
         return jjMoveStringLiteralDfa3_0(active0, 144115190357557248L, active1, 16L);
      case 80:
         return jjMoveStringLiteralDfa3_0(active0, 27030394125680640L, active1, 0L);
      case 81:
         return jjMoveStringLiteralDfa3_0(active0, 36028797018963968L, active1, 0L);
      case 82:
         return jjMoveStringLiteralDfa3_0(active0, 2216203124736L, active1, 0L);
      case 83:
         return jjMoveStringLiteralDfa3_0(active0, 4611967493404098560L, active1, 8L);
      case 84:
         return jjMoveStringLiteralDfa3_0(active0, 489626341408L, active1, 0L);
      case 86:
         return jjMoveStringLiteralDfa3_0(active0, 2251799813685248L, active1, 0L);
      // MAX (kind 24, 0x1000000) is handled like MIN, leaving room for MAX-ACCESS.
      case 88:
         if ((active0 & 0x1000000L) != 0L)
         {
            jjmatchedKind = 24;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 35184374185984L, active1, 0L);
      case 90:
         return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 2L);
      case 97:
         return jjMoveStringLiteralDfa3_0(active0, 16384L, active1, 0L);
      case 109:
         return jjMoveStringLiteralDfa3_0(active0, 256L, active1, 0L);
      case 115:
         return jjMoveStringLiteralDfa3_0(active0, 512L, active1, 0L);
      case 116:
         return jjMoveStringLiteralDfa3_0(active0, 32896L, active1, 0L);
      case 117:
         return jjMoveStringLiteralDfa3_0(active0, 920576L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(1, active0, active1);
}
private static final int jjMoveStringLiteralDfa3_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(1, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(2, active0, active1);
      return 3;
   }
   switch(curChar)
   {
      case 45:
         return jjMoveStringLiteralDfa4_0(active0, 10485760L, active1, 0L);
      case 65:
         return jjMoveStringLiteralDfa4_0(active0, 562951027163136L, active1, 0L);
      case 67:
         return jjMoveStringLiteralDfa4_0(active0, 0L, active1, 8L);
      case 68:
         return jjMoveStringLiteralDfa4_0(active0, 549890031616L, active1, 0L);
      // SIZE (kind 65, bit 1 of the second long) ends here and continues in state 52 for a
      // possible longer match.
      case 69:
         if ((active1 & 0x2L) != 0L)
            return jjStartNfaWithStates_0(3, 65, 52);
         return jjMoveStringLiteralDfa4_0(active0, 4039816835275751456L, active1, 1L);
      case 73:
         return jjMoveStringLiteralDfa4_0(active0, 146369719488741376L, active1, 512L);
      case 76:
         return jjMoveStringLiteralDfa4_0(active0, 9015995884634112L, active1, 0L);
      case 77:
         if ((active1 & 0x10L) != 0L)
            return jjStartNfaWithStates_0(3, 68, 52);
         return jjMoveStringLiteralDfa4_0(active0, 0L, active1, 4L);
      case 78:
         return jjMoveStringLiteralDfa4_0(active0, 67108864L, active1, 0L);
      case 79:
         return jjMoveStringLiteralDfa4_0(active0, 18014398509481984L, active1, 0L);
      case 80:
         return jjMoveStringLiteralDfa4_0(active0, 4611686022990790656L, active1, 0L);
      case 82:
         return jjMoveStringLiteralDfa4_0(active0, 0L, active1, 32L);
      // BITS (kind 12, 0x1000) ends here. When its bit is absent, the break passes the remaining
      // set to jjStartNfa_0.
      case 83:
         if ((active0 & 0x1000L) != 0L)
            return jjStartNfaWithStates_0(3, 12, 52);
         break;
      case 84:
         return jjMoveStringLiteralDfa4_0(active0, -9221928378086457344L, active1, 256L);
      case 85:
         return jjMoveStringLiteralDfa4_0(active0, 36169536654802944L, active1, 192L);
      case 86:
         return jjMoveStringLiteralDfa4_0(active0, 4398046511104L, active1, 0L);
      case 100:
         return jjMoveStringLiteralDfa4_0(active0, 64L, active1, 0L);
      case 101:
         return jjMoveStringLiteralDfa4_0(active0, 33024L, active1, 0L);
      case 103:
         return jjMoveStringLiteralDfa4_0(active0, 393216L, active1, 0L);
      case 105:
         return jjMoveStringLiteralDfa4_0(active0, 512L, active1, 0L);
      case 110:
         return jjMoveStringLiteralDfa4_0(active0, 527360L, active1, 0L);
      case 113:
         return jjMoveStringLiteralDfa4_0(active0, 16384L, active1, 0L);
      case 119:
         return jjMoveStringLiteralDfa4_0(active0, 128L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(2, active0, active1);
}
private static final int jjMoveStringLiteralDfa4_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(2, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(3, active0, active1);
      return 4;
   }
   switch(curChar)
   {
      case 45:
         return jjMoveStringLiteralDfa5_0(active0, 281479271677952L, active1, 0L);
      case 65:
         return jjMoveStringLiteralDfa5_0(active0, 1133063922778112L, active1, 256L);
      case 67:
         return jjMoveStringLiteralDfa5_0(active0, 4183914422571368448L, active1, 0L);
      case 69:
         return jjMoveStringLiteralDfa5_0(active0, 36029896530591744L, active1, 4L);
      case 70:
         return jjMoveStringLiteralDfa5_0(active0, 481036337152L, active1, 0L);
      case 71:
         return jjMoveStringLiteralDfa5_0(active0, 65536L, active1, 0L);
      case 73:
         return jjMoveStringLiteralDfa5_0(active0, 9015995347763200L, active1, 0L);
      case 76:
         return jjMoveStringLiteralDfa5_0(active0, 4611826755915743232L, active1, 192L);
      case 78:
         // BEGIN (kind 73, bit 9 of the second long) ends on this 78.
         if ((active1 & 0x200L) != 0L)
            return jjStartNfaWithStates_0(4, 73, 52);
         return jjMoveStringLiteralDfa5_0(active0, 562984313159680L, active1, 0L);
      case 79:
         // MACRO (kind 69, bit 5 of the second long) ends on this 79.
         if ((active1 & 0x20L) != 0L)
            return jjStartNfaWithStates_0(4, 69, 52);
         return jjMoveStringLiteralDfa5_0(active0, 268435456L, active1, 0L);
      case 80:
         if ((active0 & 0x80000000L) != 0L)
            return jjStartNfaWithStates_0(4, 31, 52);
         break;
      case 82:
         return jjMoveStringLiteralDfa5_0(active0, 18031999285460992L, active1, 8L);
      case 83:
         // UNITS (kind 63, the sign bit of the first long) ends on this 83.
         if ((active0 & 0x8000000000000000L) != 0L)
            return jjStartNfaWithStates_0(4, 63, 52);
         return jjMoveStringLiteralDfa5_0(active0, 2251799817879552L, active1, 0L);
      case 84:
         return jjMoveStringLiteralDfa5_0(active0, 1140850976L, active1, 0L);
      case 85:
         return jjMoveStringLiteralDfa5_0(active0, 35185044226048L, active1, 0L);
      case 88:
         // INDEX (kind 64, bit 0 of the second long) ends on this 88.
         if ((active1 & 0x1L) != 0L)
            return jjStartNfaWithStates_0(4, 64, 52);
         break;
      case 100:
         return jjMoveStringLiteralDfa5_0(active0, 64L, active1, 0L);
      // Gauge (kind 18) ends at 101 while Gauge32 continues, so the kind is recorded and matching
      // goes on.
      case 101:
         if ((active0 & 0x40000L) != 0L)
         {
            jjmatchedKind = 18;
            jjmatchedPos = 4;
         }
         return jjMoveStringLiteralDfa5_0(active0, 131072L, active1, 0L);
      case 103:
         return jjMoveStringLiteralDfa5_0(active0, 33280L, active1, 0L);
      case 111:
         return jjMoveStringLiteralDfa5_0(active0, 128L, active1, 0L);
      case 116:
         return jjMoveStringLiteralDfa5_0(active0, 527360L, active1, 0L);
      case 117:
         return jjMoveStringLiteralDfa5_0(active0, 16384L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(3, active0, active1);
}
private static final int jjMoveStringLiteralDfa5_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(3, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(4, active0, active1);
      return 5;
   }
   switch(curChar)
   {
      // OCTET STRING (kind 5) is the only fixed word containing code 32, so this branch passes
      // only candidate 32, bit 5.
      case 32:
         return jjMoveStringLiteralDfa6_0(active0, 32L, active1, 0L);
      case 45:
         return jjMoveStringLiteralDfa6_0(active0, 1099578736640L, active1, 0L);
      case 51:
         return jjMoveStringLiteralDfa6_0(active0, 131072L, active1, 0L);
      case 65:
         return jjMoveStringLiteralDfa6_0(active0, 4611721202799476736L, active1, 0L);
      case 66:
         return jjMoveStringLiteralDfa6_0(active0, 17179869184L, active1, 0L);
      case 67:
         return jjMoveStringLiteralDfa6_0(active0, 10133099306287104L, active1, 0L);
      case 68:
         return jjMoveStringLiteralDfa6_0(active0, 536870912L, active1, 0L);
      // CHOICE (kind 57) ends here. MODULE (kind 71) is recorded and matching continues toward
      // MODULE-IDENTITY and MODULE-COMPLIANCE.
      case 69:
         if ((active0 & 0x200000000000000L) != 0L)
            return jjStartNfaWithStates_0(5, 57, 52);
         if ((active1 & 0x80L) != 0L)
         {
            jjmatchedKind = 71;
            jjmatchedPos = 5;
         }
         return jjMoveStringLiteralDfa6_0(active0, 167125767487488L, active1, 64L);
      case 73:
         return jjMoveStringLiteralDfa6_0(active0, 2815266236923904L, active1, 8L);
      case 76:
         if ((active0 & 0x40000000000L) != 0L)
            return jjStartNfaWithStates_0(5, 42, 52);
         break;
      case 78:
         return jjMoveStringLiteralDfa6_0(active0, 36028797018963968L, active1, 4L);
      case 80:
         return jjMoveStringLiteralDfa6_0(active0, 8589934592L, active1, 0L);
      case 82:
         return jjMoveStringLiteralDfa6_0(active0, 268435456L, active1, 0L);
      case 83:
         if ((active0 & 0x100000L) != 0L)
            return jjStartNfaWithStates_0(5, 20, 52);
         if ((active0 & 0x400000L) != 0L)
            return jjStartNfaWithStates_0(5, 22, 52);
         break;
      // OBJECT (kind 61) is recorded at position 5, while OBJECTS and the hyphenated OBJECT words
      // remain possible.
      case 84:
         if ((active0 & 0x2000000000000000L) != 0L)
         {
            jjmatchedKind = 61;
            jjmatchedPos = 5;
         }
         return jjMoveStringLiteralDfa6_0(active0, 1751973376865337344L, active1, 0L);
      case 85:
         return jjMoveStringLiteralDfa6_0(active0, 281474976710656L, active1, 0L);
      case 88:
         if ((active1 & 0x100L) != 0L)
            return jjStartNfaWithStates_0(5, 72, 52);
         break;
      case 101:
         if ((active0 & 0x4000L) != 0L)
            return jjStartNfaWithStates_0(5, 14, 52);
         return jjMoveStringLiteralDfa6_0(active0, 560128L, active1, 0L);
      case 105:
         return jjMoveStringLiteralDfa6_0(active0, 256L, active1, 0L);
      case 110:
         return jjMoveStringLiteralDfa6_0(active0, 512L, active1, 0L);
      case 114:
         return jjMoveStringLiteralDfa6_0(active0, 192L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(4, active0, active1);
}
private static final int jjMoveStringLiteralDfa6_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(4, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(5, active0, active1);
      return 6;
   }
   switch(curChar)
   {
      case 45:
         return jjMoveStringLiteralDfa7_0(active0, 581175458163326976L, active1, 64L);
      // Gauge32 (kind 17, 0x20000) ends on this 50.
      case 50:
         if ((active0 & 0x20000L) != 0L)
            return jjStartNfaWithStates_0(6, 17, 52);
         break;
      case 67:
         return jjMoveStringLiteralDfa7_0(active0, 36029278132895744L, active1, 0L);
      case 68:
         if ((active0 & 0x80000000000L) != 0L)
            return jjStartNfaWithStates_0(6, 43, 52);
         break;
      case 69:
         return jjMoveStringLiteralDfa7_0(active0, 536870912L, active1, 0L);
      case 73:
         return jjMoveStringLiteralDfa7_0(active0, 9009398277996544L, active1, 0L);
      case 76:
         return jjMoveStringLiteralDfa7_0(active0, 35201551958016L, active1, 0L);
      case 78:
         return jjMoveStringLiteralDfa7_0(active0, 17592186044416L, active1, 0L);
      case 79:
         return jjMoveStringLiteralDfa7_0(active0, 2252350643240960L, active1, 0L);
      case 80:
         return jjMoveStringLiteralDfa7_0(active0, 281474976710656L, active1, 8L);
      case 82:
         // INTEGER (kind 16, 0x10000) ends on this 82; otherwise the branch continues toward
         // ENTERPRISE.
         if ((active0 & 0x10000L) != 0L)
            return jjStartNfaWithStates_0(6, 16, 52);
         return jjMoveStringLiteralDfa7_0(active0, 8589934592L, active1, 0L);
      case 83:
         if ((active0 & 0x40000000000000L) != 0L)
            return jjStartNfaWithStates_0(6, 54, 52);
         if ((active0 & 0x1000000000000000L) != 0L)
            return jjStartNfaWithStates_0(6, 60, 52);
         return jjMoveStringLiteralDfa7_0(active0, 1099511627808L, active1, 0L);
      case 84:
         return jjMoveStringLiteralDfa7_0(active0, 1125934669234176L, active1, 4L);
      case 89:
         return jjMoveStringLiteralDfa7_0(active0, 4611686022722355200L, active1, 0L);
      case 90:
         return jjMoveStringLiteralDfa7_0(active0, 562949953421312L, active1, 0L);
      case 99:
         return jjMoveStringLiteralDfa7_0(active0, 256L, active1, 0L);
      case 101:
         return jjMoveStringLiteralDfa7_0(active0, 576L, active1, 0L);
      case 107:
         return jjMoveStringLiteralDfa7_0(active0, 128L, active1, 0L);
      // Counter (kind 19) is recorded while Counter32 and Counter64 continue.
      case 114:
         if ((active0 & 0x80000L) != 0L)
         {
            jjmatchedKind = 19;
            jjmatchedPos = 6;
         }
         return jjMoveStringLiteralDfa7_0(active0, 35840L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(5, active0, active1);
}
private static final int jjMoveStringLiteralDfa7_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(5, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(6, active0, active1);
      return 7;
   }
   switch(curChar)
   {
      case 45:
         return jjMoveStringLiteralDfa8_0(active0, 4612847102840537088L, active1, 0L);
      case 51:
         return jjMoveStringLiteralDfa8_0(active0, 33792L, active1, 0L);
      case 54:
         return jjMoveStringLiteralDfa8_0(active0, 2048L, active1, 0L);
      case 65:
         return jjMoveStringLiteralDfa8_0(active0, 563431056867456L, active1, 0L);
      case 67:
         return jjMoveStringLiteralDfa8_0(active0, 17592186044416L, active1, 64L);
      case 68:
         return jjMoveStringLiteralDfa8_0(active0, 281474976710656L, active1, 0L);
      case 69:
         // SEQUENCE (kind 55) ends here but resumes the NFA at state 64 rather than 52. Besides a
         // kind 91 continuation, this keeps the separator loop toward OF (kind 56) open.
         if ((active0 & 0x80000000000000L) != 0L)
            return jjStartNfaWithStates_0(7, 55, 64);
         return jjMoveStringLiteralDfa8_0(active0, 17190354944L, active1, 0L);
      case 71:
         return jjMoveStringLiteralDfa8_0(active0, 576460752303423488L, active1, 0L);
      case 73:
         return jjMoveStringLiteralDfa8_0(active0, 211149182205952L, active1, 0L);
      case 78:
         if ((active0 & 0x8000000000000L) != 0L)
            return jjStartNfaWithStates_0(7, 51, 52);
         return jjMoveStringLiteralDfa8_0(active0, 1073741824L, active1, 0L);
      case 79:
         return jjMoveStringLiteralDfa8_0(active0, 2199023255552L, active1, 0L);
      case 80:
         return jjMoveStringLiteralDfa8_0(active0, 4294967296L, active1, 0L);
      case 82:
         return jjMoveStringLiteralDfa8_0(active0, 549755813888L, active1, 0L);
      case 83:
         // SUPPORTS (28), INCLUDES (29) and AUGMENTS (66) all end on 83 at this position;
         // whichever bit survived decides the kind.
         if ((active0 & 0x10000000L) != 0L)
            return jjStartNfaWithStates_0(7, 28, 52);
         if ((active0 & 0x20000000L) != 0L)
            return jjStartNfaWithStates_0(7, 29, 52);
         if ((active1 & 0x4L) != 0L)
            return jjStartNfaWithStates_0(7, 66, 52);
         break;
      case 84:
         if ((active0 & 0x20000000000000L) != 0L)
            return jjStartNfaWithStates_0(7, 53, 52);
         return jjMoveStringLiteralDfa8_0(active0, 4503599627370528L, active1, 8L);
      case 89:
         return jjMoveStringLiteralDfa8_0(active0, 1099511627776L, active1, 0L);
      case 100:
         return jjMoveStringLiteralDfa8_0(active0, 512L, active1, 0L);
      case 107:
         return jjMoveStringLiteralDfa8_0(active0, 256L, active1, 0L);
      case 115:
         return jjMoveStringLiteralDfa8_0(active0, 64L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(6, active0, active1);
}
private static final int jjMoveStringLiteralDfa8_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(6, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(7, active0, active1);
      return 8;
   }
   switch(curChar)
   {
      case 45:
         return jjMoveStringLiteralDfa9_0(active0, 1073741824L, active1, 0L);
      // At the ninth character, 50 settles Counter32 (0x400) or Integer32 (0x8000), and 52 settles
      // Counter64 (0x800), depending on which bit survived.
      case 50:
         if ((active0 & 0x400L) != 0L)
            return jjStartNfaWithStates_0(8, 10, 52);
         if ((active0 & 0x8000L) != 0L)
            return jjStartNfaWithStates_0(8, 15, 52);
         break;
      case 51:
         return jjMoveStringLiteralDfa9_0(active0, 512L, active1, 0L);
      case 52:
         if ((active0 & 0x800L) != 0L)
            return jjStartNfaWithStates_0(8, 11, 52);
         break;
      case 65:
         return jjMoveStringLiteralDfa9_0(active0, 281474976710656L, active1, 0L);
      case 67:
         return jjMoveStringLiteralDfa9_0(active0, 35184372088832L, active1, 0L);
      case 68:
         return jjMoveStringLiteralDfa9_0(active0, 211106232532992L, active1, 0L);
      case 69:
         // TRAP-TYPE (kind 32) and REFERENCE (kind 44) both end on 69 at this position.
         if ((active0 & 0x100000000L) != 0L)
            return jjStartNfaWithStates_0(8, 32, 52);
         if ((active0 & 0x100000000000L) != 0L)
            return jjStartNfaWithStates_0(8, 44, 52);
         break;
      case 72:
         return jjMoveStringLiteralDfa9_0(active0, 4611686018427387904L, active1, 0L);
      case 73:
         return jjMoveStringLiteralDfa9_0(active0, 1125899906842624L, active1, 8L);
      case 78:
         if ((active0 & 0x20000000000L) != 0L)
            return jjStartNfaWithStates_0(8, 41, 52);
         return jjMoveStringLiteralDfa9_0(active0, 1099511627776L, active1, 0L);
      case 79:
         return jjMoveStringLiteralDfa9_0(active0, 34359738368L, active1, 64L);
      case 80:
         return jjMoveStringLiteralDfa9_0(active0, 67108864L, active1, 0L);
      case 82:
         return jjMoveStringLiteralDfa9_0(active0, 576460752437641248L, active1, 0L);
      case 83:
         if ((active0 & 0x400000000L) != 0L)
            return jjStartNfaWithStates_0(8, 34, 52);
         return jjMoveStringLiteralDfa9_0(active0, 8600420352L, active1, 0L);
      case 84:
         return jjMoveStringLiteralDfa9_0(active0, 563430989758464L, active1, 0L);
      case 89:
         return jjMoveStringLiteralDfa9_0(active0, 4504149383184384L, active1, 0L);
      case 100:
         return jjMoveStringLiteralDfa9_0(active0, 128L, active1, 0L);
      // IpAddress (kind 6) and TimeTicks (kind 8) both end with 115 at the ninth character.
      case 115:
         if ((active0 & 0x40L) != 0L)
            return jjStartNfaWithStates_0(8, 6, 52);
         if ((active0 & 0x100L) != 0L)
            return jjStartNfaWithStates_0(8, 8, 52);
         break;
      default :
         break;
   }
   return jjStartNfa_0(7, active0, active1);
}
private static final int jjMoveStringLiteralDfa9_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(7, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(8, active0, active1);
      return 9;
   }
   switch(curChar)
   {
      case 45:
         return jjMoveStringLiteralDfa10_0(active0, 549755813888L, active1, 0L);
      case 50:
         if ((active0 & 0x200L) != 0L)
            return jjStartNfaWithStates_0(9, 9, 52);
         break;
      case 65:
         return jjMoveStringLiteralDfa10_0(active0, 67108864L, active1, 0L);
      case 69:
         if ((active0 & 0x200000000L) != 0L)
            return jjStartNfaWithStates_0(9, 33, 52);
         return jjMoveStringLiteralDfa10_0(active0, 211106366750720L, active1, 0L);
      case 73:
         return jjMoveStringLiteralDfa10_0(active0, 4612249449417146400L, active1, 0L);
      case 77:
         return jjMoveStringLiteralDfa10_0(active0, 0L, active1, 64L);
      case 78:
         return jjMoveStringLiteralDfa10_0(active0, 1125934266580992L, active1, 0L);
      case 79:
         return jjMoveStringLiteralDfa10_0(active0, 576495936675512320L, active1, 8L);
      case 80:
         return jjMoveStringLiteralDfa10_0(active0, 4503599627370496L, active1, 0L);
      case 82:
         return jjMoveStringLiteralDfa10_0(active0, 1073741824L, active1, 0L);
      case 83:
         if ((active0 & 0x200000L) != 0L)
            return jjStartNfaWithStates_0(9, 21, 52);
         if ((active0 & 0x800000L) != 0L)
            return jjStartNfaWithStates_0(9, 23, 52);
         break;
      case 84:
         return jjMoveStringLiteralDfa10_0(active0, 282574488338432L, active1, 0L);
      case 100:
         return jjMoveStringLiteralDfa10_0(active0, 128L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(8, active0, active1);
}
private static final int jjMoveStringLiteralDfa10_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(8, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(9, active0, active1);
      return 10;
   }
   switch(curChar)
   {
      case 65:
         return jjMoveStringLiteralDfa11_0(active0, 1099511627776L, active1, 0L);
      case 66:
         return jjMoveStringLiteralDfa11_0(active0, 67108864L, active1, 0L);
      case 69:
         // OBJECT-TYPE (kind 52) ends here; otherwise the 69 continues toward PRODUCT-RELEASE and
         // the other candidates.
         if ((active0 & 0x10000000000000L) != 0L)
            return jjStartNfaWithStates_0(10, 52, 52);
         return jjMoveStringLiteralDfa11_0(active0, 281476050452480L, active1, 0L);
      case 70:
         return jjMoveStringLiteralDfa11_0(active0, 1125899906842624L, active1, 0L);
      case 71:
         return jjMoveStringLiteralDfa11_0(active0, 549755813888L, active1, 0L);
      case 76:
         return jjMoveStringLiteralDfa11_0(active0, 134217728L, active1, 0L);
      // DESCRIPTION (kind 67, bit 3 of the second long) ends on this 78.
      case 78:
         if ((active1 & 0x8L) != 0L)
            return jjStartNfaWithStates_0(10, 67, 52);
         return jjMoveStringLiteralDfa11_0(active0, 4611932309032009760L, active1, 0L);
      case 79:
         return jjMoveStringLiteralDfa11_0(active0, 563430989758464L, active1, 0L);
      case 80:
         return jjMoveStringLiteralDfa11_0(active0, 0L, active1, 64L);
      case 83:
         if ((active0 & 0x800000000L) != 0L)
            return jjStartNfaWithStates_0(10, 35, 52);
         break;
      case 85:
         return jjMoveStringLiteralDfa11_0(active0, 576460752303423488L, active1, 0L);
      case 114:
         return jjMoveStringLiteralDfa11_0(active0, 128L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(9, active0, active1);
}
private static final int jjMoveStringLiteralDfa11_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(9, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(10, active0, active1);
      return 11;
   }
   switch(curChar)
   {
      // LAST-UPDATED (kind 48) ends on this 68.
      case 68:
         if ((active0 & 0x1000000000000L) != 0L)
            return jjStartNfaWithStates_0(11, 48, 52);
         break;
      case 69:
         return jjMoveStringLiteralDfa12_0(active0, 134217728L, active1, 0L);
      case 71:
         if ((active0 & 0x20L) != 0L)
            return jjStopAtPos(11, 5);
         break;
      case 73:
         return jjMoveStringLiteralDfa12_0(active0, 67108864L, active1, 0L);
      case 76:
         return jjMoveStringLiteralDfa12_0(active0, 0L, active1, 64L);
      case 78:
         if ((active0 & 0x2000000000000L) != 0L)
            return jjStartNfaWithStates_0(11, 49, 52);
         return jjMoveStringLiteralDfa12_0(active0, 481036337152L, active1, 0L);
      case 79:
         if ((active0 & 0x4000000000000L) != 0L)
            return jjStartNfaWithStates_0(11, 50, 52);
         break;
      case 80:
         if ((active0 & 0x800000000000000L) != 0L)
            return jjStartNfaWithStates_0(11, 59, 52);
         break;
      case 81:
         return jjMoveStringLiteralDfa12_0(active0, 1073741824L, active1, 0L);
      case 82:
         return jjMoveStringLiteralDfa12_0(active0, 549755813888L, active1, 0L);
      case 84:
         if ((active0 & 0x4000000000000000L) != 0L)
            return jjStartNfaWithStates_0(11, 62, 52);
         return jjMoveStringLiteralDfa12_0(active0, 211106232532992L, active1, 0L);
      case 86:
         return jjMoveStringLiteralDfa12_0(active0, 35184372088832L, active1, 0L);
      case 88:
         if ((active0 & 0x10000000000L) != 0L)
            return jjStartNfaWithStates_0(11, 40, 52);
         break;
      case 101:
         return jjMoveStringLiteralDfa12_0(active0, 128L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(10, active0, active1);
}
private static final int jjMoveStringLiteralDfa12_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(10, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(11, active0, active1);
      return 12;
   }
   switch(curChar)
   {
      case 45:
         return jjMoveStringLiteralDfa13_0(active0, 206158430208L, active1, 0L);
      case 65:
         return jjMoveStringLiteralDfa13_0(active0, 134217728L, active1, 0L);
      case 69:
         return jjMoveStringLiteralDfa13_0(active0, 35184372088832L, active1, 0L);
      case 73:
         return jjMoveStringLiteralDfa13_0(active0, 211106232532992L, active1, 64L);
      case 76:
         return jjMoveStringLiteralDfa13_0(active0, 67108864L, active1, 0L);
      case 79:
         return jjMoveStringLiteralDfa13_0(active0, 549755813888L, active1, 0L);
      // NOTIFICATIONS (kind 38) ends on this 83 at position 12.
      case 83:
         if ((active0 & 0x4000000000L) != 0L)
            return jjStartNfaWithStates_0(12, 38, 52);
         break;
      case 85:
         return jjMoveStringLiteralDfa13_0(active0, 1073741824L, active1, 0L);
      case 115:
         return jjMoveStringLiteralDfa13_0(active0, 128L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(11, active0, active1);
}
private static final int jjMoveStringLiteralDfa13_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(11, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(12, active0, active1);
      return 13;
   }
   switch(curChar)
   {
      case 65:
         return jjMoveStringLiteralDfa14_0(active0, 0L, active1, 64L);
      case 71:
         return jjMoveStringLiteralDfa14_0(active0, 137438953472L, active1, 0L);
      case 73:
         return jjMoveStringLiteralDfa14_0(active0, 1140850688L, active1, 0L);
      case 78:
         return jjMoveStringLiteralDfa14_0(active0, 35184372088832L, active1, 0L);
      case 83:
         return jjMoveStringLiteralDfa14_0(active0, 134217728L, active1, 0L);
      case 84:
         return jjMoveStringLiteralDfa14_0(active0, 211174952009728L, active1, 0L);
      case 85:
         return jjMoveStringLiteralDfa14_0(active0, 549755813888L, active1, 0L);
      case 115:
         if ((active0 & 0x80L) != 0L)
            return jjStartNfaWithStates_0(13, 7, 52);
         break;
      default :
         break;
   }
   return jjStartNfa_0(12, active0, active1);
}
private static final int jjMoveStringLiteralDfa14_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(12, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(13, active0, active1);
      return 14;
   }
   switch(curChar)
   {
      case 69:
         if ((active0 & 0x8000000L) != 0L)
            return jjStartNfaWithStates_0(14, 27, 52);
         break;
      case 78:
         return jjMoveStringLiteralDfa15_0(active0, 0L, active1, 64L);
      case 80:
         return jjMoveStringLiteralDfa15_0(active0, 549755813888L, active1, 0L);
      case 82:
         return jjMoveStringLiteralDfa15_0(active0, 138512695296L, active1, 0L);
      case 84:
         return jjMoveStringLiteralDfa15_0(active0, 35184439197696L, active1, 0L);
      // OBJECT-IDENTITY (46) and MODULE-IDENTITY (47) end on 89 at the same position; the
      // remaining candidate there is NOTIFICATION-TYPE (kind 36, 68719476736).
      case 89:
         if ((active0 & 0x400000000000L) != 0L)
            return jjStartNfaWithStates_0(14, 46, 52);
         if ((active0 & 0x800000000000L) != 0L)
            return jjStartNfaWithStates_0(14, 47, 52);
         return jjMoveStringLiteralDfa15_0(active0, 68719476736L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(13, active0, active1);
}
private static final int jjMoveStringLiteralDfa15_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(13, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(14, active0, active1);
      return 15;
   }
   switch(curChar)
   {
      case 67:
         return jjMoveStringLiteralDfa16_0(active0, 0L, active1, 64L);
      case 69:
         return jjMoveStringLiteralDfa16_0(active0, 1073741824L, active1, 0L);
      case 73:
         return jjMoveStringLiteralDfa16_0(active0, 35184439197696L, active1, 0L);
      case 79:
         return jjMoveStringLiteralDfa16_0(active0, 137438953472L, active1, 0L);
      case 80:
         return jjMoveStringLiteralDfa16_0(active0, 68719476736L, active1, 0L);
      // MANDATORY-GROUPS (kind 39) ends on this 83.
      case 83:
         if ((active0 & 0x8000000000L) != 0L)
            return jjStartNfaWithStates_0(15, 39, 52);
         break;
      default :
         break;
   }
   return jjStartNfa_0(14, active0, active1);
}
private static final int jjMoveStringLiteralDfa16_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(14, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(15, active0, active1);
      return 16;
   }
   switch(curChar)
   {
      // NOTIFICATION-TYPE (36) and MODULE-COMPLIANCE (70) both end on 69 here; otherwise
      // AGENT-CAPABILITIES (67108864, bit 26) continues.
      case 69:
         if ((active0 & 0x1000000000L) != 0L)
            return jjStartNfaWithStates_0(16, 36, 52);
         if ((active1 & 0x40L) != 0L)
            return jjStartNfaWithStates_0(16, 70, 52);
         return jjMoveStringLiteralDfa17_0(active0, 67108864L, active1, 0L);
      case 79:
         return jjMoveStringLiteralDfa17_0(active0, 35184372088832L, active1, 0L);
      // CREATION-REQUIRES (kind 30) ends on this 83.
      case 83:
         if ((active0 & 0x40000000L) != 0L)
            return jjStartNfaWithStates_0(16, 30, 52);
         break;
      case 85:
         return jjMoveStringLiteralDfa17_0(active0, 137438953472L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(15, active0, active1);
}
/**
 * Deepest level: the longest fixed words, 18 characters each, end here, so no further level
 * exists.
 */
private static final int jjMoveStringLiteralDfa17_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(15, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      // No candidate of kind 64 or higher is this long, so the second set is passed as 0.
      jjStopStringLiteralDfa_0(16, active0, 0L);
      return 17;
   }
   switch(curChar)
   {
      // TEXTUAL-CONVENTION (45), NOTIFICATION-GROUP (37) and AGENT-CAPABILITIES (26) end on their
      // distinct last characters.
      case 78:
         if ((active0 & 0x200000000000L) != 0L)
            return jjStartNfaWithStates_0(17, 45, 52);
         break;
      case 80:
         if ((active0 & 0x2000000000L) != 0L)
            return jjStartNfaWithStates_0(17, 37, 52);
         break;
      case 83:
         if ((active0 & 0x4000000L) != 0L)
            return jjStartNfaWithStates_0(17, 26, 52);
         break;
      default :
         break;
   }
   return jjStartNfa_0(16, active0, 0L);
}
/**
 * Records a word that ended at pos, then reads one more character and runs the NFA from the given
 * state, so a longer match can override it. At end of input the word stands and pos + 1 characters
 * are reported.
 */
private static final int jjStartNfaWithStates_0(int pos, int kind, int state)
{
   jjmatchedKind = kind;
   jjmatchedPos = pos;
   // The NFA needs curChar to hold the first character after the word before it starts.
   try { curChar = input_stream.readChar(); }
   catch(IOException e) { return pos + 1; }
   return jjMoveNfa_0(state, pos + 1);
}
/**
 * Falls back to the NFA after a literal path fails. jjStopStringLiteralDfa_0 chooses the resume
 * state from the candidates alive at pos and may record a kind for the prefix. The NFA then treats
 * the already-read failing character as index pos + 1.
 */
private static final int jjStartNfa_0(int pos, long active0, long active1)
{
   return jjMoveNfa_0(jjStopStringLiteralDfa_0(pos, active0, active1), pos + 1);
}
/**
 * Accepts the kind at pos without reading further and returns pos + 1, the number of characters
 * consumed.
 */
private static final int jjStopAtPos(int pos, int kind)
{
   jjmatchedKind = kind;
   jjmatchedPos = pos;
   return pos + 1;
}
/**
 * Maps the candidates alive at position pos to the NFA state that continues the same prefix,
 * recording kind 91 when the prefix itself can stand as that kind. A return of -1 matches no case
 * in jjMoveNfa_0, so it starts with nothing active and the recorded kind stands. Groups are tested
 * in a fixed order, and guards decide when an earlier recorded kind may be overwritten.
 */
private static final int jjStopStringLiteralDfa_0(int pos, long active0, long active1)
{
   switch (pos)
   {
      // After one character, S words resume at 22, B words at 11 and O words at 39, the chain
      // states that also lead to two-word kinds. Most other prefixes resume at 52 with kind 91
      // recorded.
      case 0:
         if ((active0 & 0x80000010100000L) != 0L || (active1 & 0x102L) != 0L)
         {
            jjmatchedKind = 91;
            return 22;
         }
         // A lone 58 records kind 4 at position 0 and gives no resume state; 0x8000 in the second
         // set is kind 79.
         if ((active1 & 0x8000L) != 0L)
         {
            jjmatchedKind = 4;
            return -1;
         }
         if ((active0 & 0xc26dbfffefef8fc0L) != 0L || (active1 & 0x4fdL) != 0L)
         {
            jjmatchedKind = 91;
            return 52;
         }
         if ((active1 & 0x1000000L) != 0L)
            return 45;
         if ((active0 & 0x1000L) != 0L || (active1 & 0x200L) != 0L)
         {
            jjmatchedKind = 91;
            return 11;
         }
         if ((active0 & 0x3812400000004020L) != 0L)
         {
            jjmatchedKind = 91;
            return 39;
         }
         return -1;
      // From position 1 on, the chain states advance with the prefix: SEQUENCE resumes at 21, BITS
      // at 3 and the OBJECT words at 38, one step further than at position 0.
      case 1:
         if ((active1 & 0x8000L) != 0L)
         {
            // Kind 4 for the first character is recorded only while jjmatchedPos is still 0, so a
            // longer match recorded earlier is not cut back.
            if (jjmatchedPos == 0)
            {
               jjmatchedKind = 4;
               jjmatchedPos = 0;
            }
            return -1;
         }
         if ((active0 & 0x80000000000000L) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 1;
            return 21;
         }
         if ((active0 & 0xc26fbfffffffcfe0L) != 0L || (active1 & 0x7ffL) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 1;
            return 52;
         }
         if ((active0 & 0x1000L) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 1;
            return 3;
         }
         if ((active0 & 0x3810400000000000L) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 1;
            return 38;
         }
         return -1;
      // The jjmatchedPos != 2 guards leave unchanged a kind already recorded at this position, so
      // kind 91 is set only when nothing of this length has matched.
      case 2:
         if ((active0 & 0x3810400000000000L) != 0L)
         {
            if (jjmatchedPos != 2)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 2;
            }
            return 37;
         }
         if ((active1 & 0x8000L) != 0L)
         {
            if (jjmatchedPos == 0)
            {
               jjmatchedKind = 4;
               jjmatchedPos = 0;
            }
            return -1;
         }
         if ((active0 & 0x1000L) != 0L)
         {
            if (jjmatchedPos != 2)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 2;
            }
            return 62;
         }
         if ((active0 & 0x80000000000000L) != 0L)
         {
            if (jjmatchedPos != 2)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 2;
            }
            return 20;
         }
         // Sets that include a word complete at position 2 resume at 52 without touching the
         // recorded kind. Mask 0x3a00000 covers MAX-ACCESS, MIN-ACCESS, MAX and MIN, and 0x400 in
         // the second set is END.
         if ((active0 & 0x3a00000L) != 0L || (active1 & 0x400L) != 0L)
            return 52;
         if ((active0 & 0xc26fbffffc5fcfe0L) != 0L || (active1 & 0x3ffL) != 0L)
         {
            if (jjmatchedPos != 2)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 2;
            }
            return 52;
         }
         return -1;
      // At position 3 the chains advance to 19 and 36. BITS (0x1000) and SIZE and FROM (0x12 in
      // the second set) complete here, so they resume at 52 with their own kind kept.
      case 3:
         if ((active0 & 0x80000000000000L) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 3;
            return 19;
         }
         if ((active0 & 0xc26fbffffcffcfe0L) != 0L || (active1 & 0x3edL) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 3;
            return 52;
         }
         if ((active0 & 0x3810400000000000L) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 3;
            return 36;
         }
         if ((active0 & 0x1000L) != 0L || (active1 & 0x12L) != 0L)
            return 52;
         return -1;
      // At position 4 SEQUENCE resumes at 18 and the OBJECT words at 24, still one chain state per
      // character.
      case 4:
         if ((active0 & 0x80000000000000L) != 0L)
         {
            if (jjmatchedPos != 4)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 4;
            }
            return 18;
         }
         if ((active0 & 0x426fbfff7cf9cfe0L) != 0L || (active1 & 0x1ccL) != 0L)
         {
            if (jjmatchedPos != 4)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 4;
            }
            return 52;
         }
         if ((active0 & 0x8000000080060000L) != 0L || (active1 & 0x221L) != 0L)
            return 52;
         if ((active0 & 0x3810400000000000L) != 0L)
         {
            if (jjmatchedPos != 4)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 4;
            }
            return 24;
         }
         return -1;
      // At position 5 the OBJECT group returns 63 without recording anything, because the literal
      // path already recorded OBJECT at this position. State 63 both continues kind 91 and enters
      // the separator loop toward IDENTIFIER.
      case 5:
         if ((active0 & 0x3810400000000000L) != 0L)
            return 63;
         if ((active0 & 0x80000000000000L) != 0L)
         {
            if (jjmatchedPos != 5)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 5;
            }
            return 17;
         }
         // OCTET STRING (0x20) failing at this depth falls back to its first five characters as
         // kind 91 (jjmatchedPos 4) with no resume state. Example: OCTET, a space and an X give
         // curPos 7, so getNextToken calls backup(7 - 4 - 1), returning the space and the X.
         if ((active0 & 0x20L) != 0L)
         {
            if (jjmatchedPos < 4)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 4;
            }
            return -1;
         }
         if ((active0 & 0x406f3bff7cab8fc0L) != 0L || (active1 & 0xcL) != 0L)
         {
            if (jjmatchedPos != 5)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 5;
            }
            return 52;
         }
         if ((active0 & 0x200840000504000L) != 0L || (active1 & 0x1c0L) != 0L)
            return 52;
         return -1;
      // SEQUENCE resumes at 13, its last letter before the separator loop.
      case 6:
         if ((active0 & 0x483ff3ff7ca083c0L) != 0L || (active1 & 0x4cL) != 0L)
         {
            if (jjmatchedPos != 6)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 6;
            }
            return 52;
         }
         if ((active0 & 0x20L) != 0L)
         {
            if (jjmatchedPos < 4)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 4;
            }
            return -1;
         }
         if ((active0 & 0x80000000000000L) != 0L)
         {
            if (jjmatchedPos != 6)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 6;
            }
            return 13;
         }
         if ((active0 & 0x10400800000b0c00L) != 0L)
            return 52;
         return -1;
      case 7:
         // At position 7 SEQUENCE is complete and resumes at 64 without a kind change, the same
         // state jjStartNfaWithStates_0 uses after a full SEQUENCE.
         if ((active0 & 0x80000000000000L) != 0L)
            return 64;
         if ((active0 & 0x4817f3ff4ca08fc0L) != 0L || (active1 & 0x48L) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 7;
            return 52;
         }
         if ((active0 & 0x20L) != 0L)
         {
            if (jjmatchedPos < 4)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 4;
            }
            return -1;
         }
         if ((active0 & 0x28000030000000L) != 0L || (active1 & 0x4L) != 0L)
            return 52;
         return -1;
      // From position 8 on, only ordinary fixed words remain. A prefix with live candidates
      // records kind 91 at this position and resumes at 52; a word complete here resumes at 52
      // with its own kind kept, such as IpAddress, TimeTicks, Counter32, Counter64 and Integer32
      // under 0x8d40.
      case 8:
         if ((active0 & 0x20L) != 0L)
         {
            if (jjmatchedPos < 4)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 4;
            }
            return -1;
         }
         if ((active0 & 0x120500008d40L) != 0L)
            return 52;
         if ((active0 & 0x4817e1fa4ca00280L) != 0L || (active1 & 0x48L) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 8;
            return 52;
         }
         return -1;
      case 9:
         if ((active0 & 0x4817e1f84c000080L) != 0L || (active1 & 0x48L) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 9;
            return 52;
         }
         if ((active0 & 0x20L) != 0L)
         {
            if (jjmatchedPos < 4)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 4;
            }
            return -1;
         }
         if ((active0 & 0x200a00200L) != 0L)
            return 52;
         return -1;
      case 10:
         if ((active0 & 0x4807e1f04c000080L) != 0L || (active1 & 0x40L) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 10;
            return 52;
         }
         if ((active0 & 0x20L) != 0L)
         {
            if (jjmatchedPos < 4)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 4;
            }
            return -1;
         }
         if ((active0 & 0x10000800000000L) != 0L || (active1 & 0x8L) != 0L)
            return 52;
         return -1;
      case 11:
         if ((active0 & 0x20L) != 0L)
         {
            if (jjmatchedPos < 4)
            {
               jjmatchedKind = 91;
               jjmatchedPos = 4;
            }
            return -1;
         }
         if ((active0 & 0xe0f04c000080L) != 0L || (active1 & 0x40L) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 11;
            return 52;
         }
         if ((active0 & 0x4807010000000000L) != 0L)
            return 52;
         return -1;
      // Positions 12 to 16 follow the same two outcomes for the long words still alive, each
      // resuming at state 52.
      case 12:
         if ((active0 & 0xe0b04c000080L) != 0L || (active1 & 0x40L) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 12;
            return 52;
         }
         if ((active0 & 0x4000000000L) != 0L)
            return 52;
         return -1;
      case 13:
         if ((active0 & 0xe0b04c000000L) != 0L || (active1 & 0x40L) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 13;
            return 52;
         }
         if ((active0 & 0x80L) != 0L)
            return 52;
         return -1;
      case 14:
         if ((active0 & 0xc00008000000L) != 0L)
            return 52;
         if ((active0 & 0x20b044000000L) != 0L || (active1 & 0x40L) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 14;
            return 52;
         }
         return -1;
      case 15:
         if ((active0 & 0x203044000000L) != 0L || (active1 & 0x40L) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 15;
            return 52;
         }
         if ((active0 & 0x8000000000L) != 0L)
            return 52;
         return -1;
      case 16:
         if ((active0 & 0x202004000000L) != 0L)
         {
            jjmatchedKind = 91;
            jjmatchedPos = 16;
            return 52;
         }
         if ((active0 & 0x1040000000L) != 0L || (active1 & 0x40L) != 0L)
            return 52;
         return -1;
      // The literal levels pass at most 16, so any other pos gives no resume state.
      default :
         return -1;
   }
}
}
