/*
 * Resolves integer text ids to strings for the device's language, with English as the fallback.
 * The first doGet builds an English default table and, when the microedition.locale property or a
 * static override names another supported language, a local table; later lookups read those cached
 * tables. The init_xx hooks here return null and are meant to be overridden, and init(String)
 * dispatches a two-letter code to them. getAllTextsAsCSV lists each English id with its text in
 * every available language, one semicolon-separated line per id.
 */
package c2w.localization;

import c2w.util.string.NumFormat;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class TextTable {
	protected final String default_language = "en";
	
	public TextTable() {
		default_table = null;
		local_table = null;
	}
	
    /**
     * Being static, this applies to every table, but only at that table's next init. An empty or
     * one-character value is ignored and the system locale is used instead.
     */
    protected static String languageOverride = "";
    
    public static void overrideLanguage(String lang) {
        languageOverride = lang; 
    }
    
    protected Hashtable default_table;
    protected Hashtable local_table;
    
    /**
     * Looks in the local table first, then in English, and returns the empty string on a miss so
     * callers never get null. If init_en yields null, default_table stays null and init runs again
     * on every call.
     */
    protected String doGet(int id) {
        String s = null;
        
        if (default_table==null)
            init();
        if (local_table != null)
            s = (String)local_table.get(new Integer(id));
        if (s==null && default_table != null)
            s = (String)default_table.get(new Integer(id));
        return (s==null) ? "" : s;
    }
    
    protected void init() {
        if (default_table==null)
            default_table = init(default_language);
        
        // Reset before parsing, so an unsupported or default language leaves only English in use.
        local_table = null;
        
        String locale = System.getProperty("microedition.locale");
        
        // Allow programmer to override locale setting at runtime
        if (languageOverride != null  &&  languageOverride.length() >= 2)
            locale = languageOverride; 
        
        if (locale != null) {
            // en-US, en-UK, fr etc
            int pos = locale.indexOf('-');
            String language = null;
            
            // Example traces: "en-US" gives "en", the default, so no local table is built; "de_DE"
            // has no hyphen, so its first two letters give "de"; "fr" has no table, so init
            // returns null and English alone is used.
            if (pos>=0)
                language = locale.substring(0,pos);
            else
                if (locale.length() >= 2)
                    language = locale.substring(0,2);
            
            if (language != null  &&  !language.equals(default_language))
                local_table = init(language);
        }
    }
    
    /**
     * Codes are matched exactly and case-sensitively, so "DE" finds nothing; any code not listed
     * returns null.
     */
    protected Hashtable init(String language) {
        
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

        if (language.equals("no")) {
            return init_no();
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
        
        return null;
    }
    
    // English
    protected Hashtable init_en() {
        return null;
    }

    // Dansk
    protected Hashtable init_da() {
        return null;
    }

    // German
    protected Hashtable init_de() {
        return null;
    }
    
    // Spanish
    protected Hashtable init_es() {
    	return null;
    }
    
    // Norwegian
    protected Hashtable init_no() {
        return null;
    }

    // Italian
    protected Hashtable init_it() {
        return null;
    }
    
    //Greek
    protected Hashtable init_el() {
    	return null;
    }
    
    //Portuguese
    protected Hashtable init_pt() {
    	return null;
    }
    
    public Vector getAllTextsAsCSV() {
    	Vector table = new Vector();
    	String line = "";
    	
    	Hashtable def_table = init_en();
    	// Every code that init dispatches is tried; a code whose hook returns null is left out of
    	// langTxt and gets no column.
    	String[] languages = new String[]{"en", "da", "de", "es", "no", "it", "el", "pt"};
    	
    	// Create actual language tables from language list
    	Hashtable langTxt = new Hashtable();
    	for(int n=0; n<languages.length; n++) {
    		Hashtable ht = init(languages[n]);
        	if (ht != null)
        		langTxt.put(languages[n], ht);
    	}
    	
    	// header
    	line = "code;code(hex)";
    	// Add language codes
    	Enumeration langs = langTxt.keys();
    	while (langs.hasMoreElements())  {
    		line = line + ";" + langs.nextElement().toString(); 
    	}
    	// The header and every row walk the same unchanged langTxt, so the columns line up even
    	// though Hashtable keeps no fixed order.
    	table.addElement(line);
    	
    	// text entries
    	Enumeration keys = def_table.keys();
    	// Rows come from the English keys only, so an id missing from English never appears in the
    	// output.
    	while(keys.hasMoreElements()) {
        	Integer key = (Integer)keys.nextElement();
        	
        	line = key.toString() + ";" + NumFormat.IntToHex(key.intValue(),4);
        	
        	Enumeration langIter = langTxt.keys();
        	while(langIter.hasMoreElements()) {
        		String lang = (String)langIter.nextElement();
        		Hashtable ht = (Hashtable) langTxt.get(lang);
            	line += ";";
            	
            	if (ht != null) {
    		        String s = (String)ht.get(key);
    		        if (s!=null)
    		            line += s.replace('\n','/');
            	}
        	}
	        
        	table.addElement(line);
    	}
    	
    	return table;
    }
}
