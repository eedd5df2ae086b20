package com.adventnet.snmp.mibs;

import com.adventnet.snmp.mibs.mibparser.ASCII_UCodeESC_CharStream;
import com.adventnet.snmp.mibs.mibparser.MIBParserConstants;
import com.adventnet.snmp.mibs.mibparser.MIBParserTokenManager;
import com.adventnet.snmp.mibs.mibparser.Token;
import com.adventnet.snmp.snmp2.SnmpOID;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stands in for the unavailable SNMP library class com.adventnet.snmp.mibs.MibOperations: the MIB
 * modules loaded so far, read with MIBParserTokenManager. OBJECT IDENTIFIER and macro (OBJECT-TYPE
 * ...) assignments get numeric OIDs; an OBJECT-TYPE with SYNTAX SEQUENCE OF is a table, its child
 * the entry, the entry's children the columns, any other OBJECT-TYPE a scalar. INTEGER
 * enumerations, given inline or through a type assignment, are kept for printing. Modules named
 * in IMPORTS are loaded from the same folder when there.
 */
public class MibOperations implements MIBParserConstants
{
    Hashtable nodes = new Hashtable();
    Hashtable byOid = new Hashtable();
    Hashtable typeEnums = new Hashtable();
    Vector modules = new Vector();
    Vector tokens;
    int pos;

    public MibOperations()
    {
        String[][] roots = { {"iso", ".1"}, {"org", ".1.3"}, {"dod", ".1.3.6"}, {"internet", ".1.3.6.1"},
            {"mgmt", ".1.3.6.1.2"}, {"experimental", ".1.3.6.1.3"}, {"private", ".1.3.6.1.4"}, {"enterprises", ".1.3.6.1.4.1"} };
        for (int i = 0; i < roots.length; i++)
            addNode(new MibNode(roots[i][0]), new SnmpOID(roots[i][1]).toValue());
    }

    /** Reads the module file and, first, the modules it imports that lie beside it. */
    public void loadMibModule(String fileName) throws IOException
    {
        File file = new File(fileName);
        if (modules.contains(file.getName())) return;
        modules.addElement(file.getName());
        Vector list = new Vector();
        FileReader reader = new FileReader(file);
        // the lexer is static: one stream at a time
        synchronized (MIBParserTokenManager.class)
        {
            MIBParserTokenManager.ReInit(new ASCII_UCodeESC_CharStream(reader, 1, 1));
            Token t;
            do
                list.addElement(t = MIBParserTokenManager.getNextToken());
            while (t.kind != EOF);
        }
        reader.close();
        for (int i = 0; i < list.size(); i++)
            if (((Token)list.elementAt(i)).kind == FROM && i + 1 < list.size())
            {
                File imported = new File(file.getParentFile(), ((Token)list.elementAt(i + 1)).image);
                if (imported.isFile()) loadMibModule(imported.getPath());
            }
        tokens = list;
        pos = 0;
        parse();
    }

    Token tok(int i)
    {
        return (Token)tokens.elementAt(Math.min(i, tokens.size() - 1));
    }

    boolean isName(Token t)
    {
        return t.kind == UPPERCASE_IDENTIFIER || t.kind == LOWERCASE_IDENTIFIER;
    }

    /** Kinds that start a value assignment "name KIND ... ::= { ... }". */
    static boolean isMacro(int kind)
    {
        return kind == OBJECT_IDENTIFIER || kind == OBJECT_TYPE || kind == MODULE_IDENTITY || kind == OBJECT_IDENTITY
            || kind == OBJECT_GROUP || kind == NOTIFICATION_TYPE || kind == NOTIFICATION_GROUP || kind == MODULE_COMPLIANCE;
    }

    /** Skips a {...} or (...) group starting at pos. */
    void skipGroup()
    {
        int depth = 0;
        do
        {
            int k = tok(pos++).kind;
            if (k == LBRACE || k == LPAREN) depth++;
            if (k == RBRACE || k == RPAREN) depth--;
        }
        while (depth > 0 && tok(pos).kind != EOF);
    }

    /** Reads "{ a(1), b(2) }" at pos into value -> label; the text of an enumeration. */
    Hashtable readEnums()
    {
        Hashtable enums = new Hashtable();
        pos++;
        while (tok(pos).kind != RBRACE && tok(pos).kind != EOF)
        {
            if (isName(tok(pos)) && tok(pos + 1).kind == LPAREN)
            {
                int n = tok(pos + 2).kind == MINUS ? -Integer.parseInt(tok(pos + 3).image) : Integer.parseInt(tok(pos + 2).image);
                enums.put(Integer.valueOf(n), tok(pos).image);
            }
            pos++;
        }
        pos++;
        return enums;
    }

    void parse() throws IOException
    {
        while (tok(pos).kind != EOF && tok(pos).kind != END)
        {
            Token name = tok(pos);
            if (tok(pos).kind == IMPORTS)
            {
                while (tok(pos).kind != SEMICOLON && tok(pos).kind != EOF) pos++;
            }
            else if (isName(name) && tok(pos + 1).kind == ASSIGN)
            {
                // type assignment: keep an INTEGER enumeration, given directly or as a TEXTUAL-CONVENTION's SYNTAX
                pos += 2;
                if (tok(pos).kind == TEXTUAL_CONVENTION)
                    while (tok(pos).kind != SYNTAX && tok(pos).kind != EOF) pos++;
                if (tok(pos).kind == SYNTAX) pos++;
                if (tok(pos).kind == INTEGER && tok(pos + 1).kind == LBRACE)
                {
                    pos++;
                    typeEnums.put(name.image, readEnums());
                }
                else pos++;
                if (tok(pos).kind == LBRACE || tok(pos).kind == LPAREN) skipGroup();
                continue;
            }
            else if (isName(name) && isMacro(tok(pos + 1).kind))
            {
                // value assignment: name MACRO ... ::= { parent n ... }
                MibNode node = new MibNode(name.image);
                boolean objectType = tok(pos + 1).kind == OBJECT_TYPE;
                String syntax = null;
                while (tok(pos).kind != ASSIGN && tok(pos).kind != EOF)
                {
                    if (tok(pos).kind == SYNTAX)
                    {
                        Token type = tok(pos + 1);
                        if (type.kind == SEQUENCE_OF) node.table = true;
                        else if (type.kind == INTEGER && tok(pos + 2).kind == LBRACE)
                        {
                            pos += 2;
                            node.enums = readEnums();
                            continue;
                        }
                        else syntax = type.image;
                    }
                    pos++;
                }
                pos++;
                int[] oid = readOidValue();
                if (syntax != null && typeEnums.get(syntax) != null) node.enums = (Hashtable)typeEnums.get(syntax);
                addNode(node, oid);
                MibNode parent = node.parent;
                boolean inTable = parent != null && (parent.table || parent.parent != null && parent.parent.table);
                node.scalar = objectType && !node.table && !inTable;
                if (parent != null && parent.table) parent.entry = node;
                continue;
            }
            pos++;
        }
    }

    /** Reads "{ parent 2 }" or "{ iso org(3) 6 }" at pos into a numeric OID. */
    int[] readOidValue() throws IOException
    {
        Vector v = new Vector();
        pos++;
        while (tok(pos).kind != RBRACE && tok(pos).kind != EOF)
        {
            Token t = tok(pos);
            if (t.kind == NUMBER) v.addElement(Integer.valueOf(t.image));
            else if (isName(t) && tok(pos + 1).kind == LPAREN)
            {
                v.addElement(Integer.valueOf(tok(pos + 2).image));
                pos += 3;
            }
            else if (isName(t))
            {
                MibNode known = (MibNode)nodes.get(t.image);
                if (known == null) throw new IOException("MIB : unknown name " + t.image + " at line " + t.beginLine);
                for (int i = 0; i < known.oid.length; i++) v.addElement(Integer.valueOf(known.oid[i]));
            }
            pos++;
        }
        pos++;
        int[] oid = new int[v.size()];
        for (int i = 0; i < oid.length; i++) oid[i] = ((Integer)v.elementAt(i)).intValue();
        return oid;
    }

    /** Registers node at oid and under its parent, children kept in the order of their numbers. */
    void addNode(MibNode node, int[] oid)
    {
        node.oid = oid;
        String key = new SnmpOID(oid).toString();
        nodes.put(node.label, node);
        byOid.put(key, node);
        node.parent = (MibNode)byOid.get(key.substring(0, key.lastIndexOf('.')));
        if (node.parent == null) return;
        Vector c = node.parent.children;
        int i = 0;
        while (i < c.size() && ((MibNode)c.elementAt(i)).oid[oid.length - 1] < oid[oid.length - 1]) i++;
        c.insertElementAt(node, i);
    }

    /** The OID of a label ("sysDescr"), a label with instance ("sysDescr.0") or numeric text; null if unknown. */
    public SnmpOID getSnmpOID(String name)
    {
        if (name == null) return null;
        int dot = name.indexOf('.', 1);
        String label = dot == -1 ? name : name.substring(0, dot);
        MibNode node = (MibNode)nodes.get(label);
        if (node == null)
        {
            SnmpOID numeric = new SnmpOID(name);
            return numeric.toValue() == null ? null : numeric;
        }
        SnmpOID oid = new SnmpOID(new SnmpOID(node.oid).toString() + (dot == -1 ? "" : name.substring(dot)));
        return oid.toValue() == null ? null : oid;
    }

    /** The node of oid, or of its longest known prefix (an instance gives its object); null if none. */
    public MibNode getMibNode(SnmpOID oid)
    {
        String key = oid.toString();
        while (key != null && key.length() > 0)
        {
            MibNode node = (MibNode)byOid.get(key);
            if (node != null) return node;
            key = key.substring(0, key.lastIndexOf('.'));
        }
        return null;
    }
}
