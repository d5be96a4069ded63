/*
 * Looks up strings by integer id in per-language Hashtables that map ids to byte arrays, which
 * WordTable turns into text. Tables are built lazily on the first doGet. The English table is
 * always built, plus one for the device locale's language when that differs from English. A lookup
 * tries the local table first, then English, and returns an empty string if neither holds the id.
 * Every init_ method here returns null, and an override supplies the data.
 */
package c2w.localization;

import java.util.Hashtable;

public class EncodedStringTable {
    protected final String default_language = "en";

    protected Hashtable default_table;
    protected Hashtable local_table;

    public EncodedStringTable() {
        default_table = null;
        local_table = null;
    }

    protected String doGet(int id) {
        String s = null;

        // Laziness is keyed on default_table, so if init_en yields null, init runs again on every
        // lookup.
        if (default_table == null)
            init();

        if (local_table != null) {
            byte[] idxarr = (byte[]) local_table.get(new Integer(id));
            if (idxarr != null)
                s = WordTable.getString(idxarr, true);
        }

        if (s == null && default_table != null) {
            byte[] idxarr = (byte[]) default_table.get(new Integer(id));
            if (idxarr != null)
                s = WordTable.getString(idxarr, false);
        }

        // Never returns null, and a missing id yields "".
        return (s == null) ? "" : s;
    }

    /**
     * A repeated key is appended after a -128 separator rather than replaced, e.g. existing {1,2}
     * plus {3} gives {1,2,-128,3}. A null table is ignored.
     */
    protected static void tblAdd(Hashtable tbl, Integer key, byte[] idxarr) {
        if (tbl == null)
            return;

        if (tbl.containsKey(key)) {
            byte[] existing = (byte[]) tbl.get(key);
            byte[] tmp = new byte[existing.length + idxarr.length + 1];
            System.arraycopy(existing, 0, tmp, 0, existing.length);
            tmp[existing.length] = (byte) -128; // line break of WordTable
            System.arraycopy(idxarr, 0, tmp, existing.length + 1, idxarr.length);
            tbl.put(key, tmp);
        } else {
            tbl.put(key, idxarr);
        }
    }

    protected void init() {
        default_table = init(default_language);

        // Reset first, so a locale without a usable language leaves only the English table.
        local_table = null;

        String locale = System.getProperty("microedition.locale");
        if (locale != null) {
            // "de-DE" yields "de" by cutting at the hyphen, and "deDE" yields "de" from the first
            // two characters. A one-character locale yields no language, and "en-US" matches the
            // default, so neither builds a local table.
            int pos = locale.indexOf('-');

            String language = null;
            if (pos >= 0)
                language = locale.substring(0, pos);
            else if (locale.length() >= 2)
                language = locale.substring(0, 2);

            if (language != null && !language.equals(default_language)) {
                local_table = init(language);
            }
        }
    }

    protected Hashtable init(String language) {
        // Each supported two-letter code is routed to its builder; any other code returns null, so
        // lookups fall back to English.
        if (language.equals("en")) {
            return init_en();
        }

        if (language.equals("da")) {
            return init_da();
        }

        if (language.equals("de")) {
            return init_de();
        }

        if (language.equals("es")) {
            return init_es();
        }

        if (language.equals("it")) {
            return init_it();
        }

        if (language.equals("el")) {
            return init_el();
        }

        if (language.equals("pt")) {
            return init_pt();
        }

        if (language.equals("no")) {
            return init_no();
        }

        return null;
    }

    protected Hashtable init_en() {
        return null;
    }

    protected Hashtable init_da() {
        return null;
    }

    protected Hashtable init_de() {
        return null;
    }

    protected Hashtable init_no() {
        return null;
    }

    protected Hashtable init_es() {
        return null;
    }

    protected Hashtable init_it() {
        return null;
    }

    protected Hashtable init_el() {
        return null;
    }

    protected Hashtable init_pt() {
        return null;
    }
}
