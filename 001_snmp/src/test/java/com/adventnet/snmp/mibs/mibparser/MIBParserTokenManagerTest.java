/*
 * Checks MIBParserTokenManager on MIB text: the kinds, images and positions of the tokens it
 * returns, and the lexical error it raises on a character no token kind matches. The lexer is
 * static, so each input goes through ReInit rather than a new instance.
 */
package com.adventnet.snmp.mibs.mibparser;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;

import org.junit.jupiter.api.Test;

class MIBParserTokenManagerTest implements MIBParserConstants
{
    static Token first(String text)
    {
        MIBParserTokenManager.ReInit(new ASCII_UCodeESC_CharStream(new StringReader(text), 1, 1));
        return MIBParserTokenManager.getNextToken();
    }

    @Test
    void tokenisesMibText()
    {
        Token t = first("OSPF-MIB DEFINITIONS ::= BEGIN\n"
            + "-- the area table\n"
            + "ospfAreaTable OBJECT-TYPE SYNTAX SEQUENCE  OF OspfAreaEntry\n"
            + "  ::= { ospf 2 } x OBJECT IDENTIFIER ::= { a 1 } 'ff00'H \"two\nlines\" 0..255 \\u0041 END");
        StringBuffer kinds = new StringBuffer(), images = new StringBuffer();
        Token areaTable = null;
        for (; t.kind != EOF; t = MIBParserTokenManager.getNextToken())
        {
            kinds.append(t.kind).append(' ');
            images.append(t.image).append('|');
            if (t.image.equals("ospfAreaTable")) areaTable = t;
        }
        assertEquals(UPPERCASE_IDENTIFIER + " " + DEFINITIONS + " " + ASSIGN + " " + BEGIN + " " + LOWERCASE_IDENTIFIER + " " + OBJECT_TYPE
            + " " + SYNTAX + " " + SEQUENCE_OF + " " + UPPERCASE_IDENTIFIER + " " + ASSIGN + " " + LBRACE + " " + LOWERCASE_IDENTIFIER + " "
            + NUMBER + " " + RBRACE + " " + LOWERCASE_IDENTIFIER + " " + OBJECT_IDENTIFIER + " " + ASSIGN + " " + LBRACE + " "
            + LOWERCASE_IDENTIFIER + " " + NUMBER + " " + RBRACE + " " + HEX_STRING + " " + QUOTED_STRING + " " + NUMBER + " " + RANGE
            + " " + NUMBER + " " + UPPERCASE_IDENTIFIER + " " + END + " ", kinds.toString());
        assertTrue(images.toString().contains("|SEQUENCE  OF|OspfAreaEntry|"), "multi-word kinds keep the input's spacing");
        assertTrue(images.toString().contains("|\"two\nlines\"|0|..|255|A|END|"), "strings span lines, \\u escapes are decoded");
        // The comment line is not returned as a token of its own but hangs as the specialToken of
        // the identifier after it.
        assertEquals("-- the area table\n", areaTable.specialToken.image, "comments are kept as special tokens");
        assertEquals(3, areaTable.beginLine);
        // ospfAreaTable fills columns 1 to 13 of its line, so its endColumn is 13.
        assertEquals(13, areaTable.endColumn);
    }

    @Test
    void unknownCharacterIsALexicalErrorAtItsPlace()
    {
        first("ospf\n  _x");
        TokenMgrError e = assertThrows(TokenMgrError.class, MIBParserTokenManager::getNextToken);
        assertEquals("Lexical error at line 2, column 3.  Encountered: \"_\" (95), after : \"\"", e.getMessage());
        assertThrows(TokenMgrError.class, () -> new MIBParserTokenManager(new ASCII_UCodeESC_CharStream(new StringReader(""), 1, 1)),
            "the lexer is static: a second stream goes through ReInit");
    }
}
