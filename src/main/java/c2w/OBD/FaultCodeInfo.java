package c2w.OBD;

import c2w.util.string.numParser;
import c2w.util.string.split;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * FaultCodeInfo class obtains the description for a DTC from local data stored in the product.
 * 
 * The language of the device is used to suggest which language-library to load.
 * 
 * DTC description is retrieved with one call:
 * o FaultCodeInfo.getDescription() method
 * 
 * 
 */
public class FaultCodeInfo
{
  // key is the DTC, data is the description string, in proper locale-language
  private static Hashtable cache = null;
  private static String localeCode = "";
  private static String localeCodeD = "en";
  private static FaultCodeInfo instance = null;


  private FaultCodeInfo()
  {
    cache = new Hashtable();
    localeCode = getLocaleCode();
  }
  
  /**
   * override the default language (based on current locale)
   * @param aCode
   */
  public static void overrideLanguage(String aCode)
  {
    languageOverride = aCode;
    instance = null; // the language and cache are taken anew at the next lookup
  }

  // "en-US" -> "en" or the default code otherwise
  static String getLocaleCode()
  {
    String locale = System.getProperty("microedition.locale");
    if (languageOverride!=null && languageOverride.length() >=2 )
    {
      locale = languageOverride;
    }
    
    String language = localeCodeD;
    if (locale!=null)
    {
      int pos = locale.indexOf('-');
      if (pos >=0)
      { // split up language-country format. "en-GB" -> "en"
        language = locale.substring(0, pos);
      }
      else if (locale.length() >=2 )
      {
        language = locale.substring(0, 2);
      }
      if (language==null)
      { // problems detected, set to default
        language = localeCodeD;
      }
    }
    return language;
  }
  
  /**
   * Given a DTC code, returns the proper language description
   * @param dtc the DTC in search
   * @returns String containing the DTC description
   */
  static String getDescription(int dtc)
  {
	  if (instance == null) instance = new FaultCodeInfo();
	  
    Integer key = new Integer(dtc);
    if (cache.containsKey(key))
      return (String)cache.get(key);

    // find in current language
    String text = lookupText(dtc, localeCode);
    // if not found, use the default language
    if (text==null || (text.length()==0 && !localeCode.equals(localeCodeD)))
      text = lookupText(dtc,localeCodeD);
    
    cache.put(new Integer(dtc), text);
    return text;    
  }
  

  static String lookupText(int dtc, String code)
  {
    StringBuffer text = new StringBuffer();
    String fn = "" + code +".bin";
    InputStream is;
    is = instance.getClass().getResourceAsStream(fn);
    if (is!=null)
    {
      int currentdtc = 0;
      StringBuffer line = new StringBuffer();
      char firstDtcChar = '?';
      switch (dtc & 0xc000)
      {
        case 0x0000: firstDtcChar='P'; break;
        case 0x4000: firstDtcChar='C'; break;
        case 0x8000: firstDtcChar='B'; break;
        case 0xC000: firstDtcChar='U'; break;
      }
      // read the data and get the appropriate description based in the DTC searched
      while (currentdtc <= dtc)
      {
        int b = -1;
        try
        {
          b = is.read();
        }
        catch(IOException ex)
        {
          b = -1;
        }
      
        if (b > -1)
        {
          // data bytes are XOR-masked with 0x55
          char ch = (char)(b ^ 0x55);
          if (ch == '\n' || ch== '\r')
          {
            if ((line.length()>0))
            {

              if (line.charAt(0) == firstDtcChar)
              {
                String[] tokens = split.split(line.toString(), "=");
                if (tokens.length >= 2 && tokens[0].length()==5)
                {
                  // - convert string code P1234 to integer
                  currentdtc = numParser.asIntegerR(tokens[0].substring(1,5), 0, 16);
                  switch (tokens[0].charAt(0)) 
                  {
                    case 'P': break; 
                    case 'C': currentdtc |= 0x4000; break;
                    case 'B': currentdtc |= 0x8000; break;
                    case 'U': currentdtc |= 0xc000; break;
                    default: currentdtc = 0;
                  }
                  
                  if (dtc == currentdtc)
                  {
                    if (text.length()>0)
                      text.append(" / ");
                    text.append(tokens[1]);
                  }
                }
              }
            }
  	        line = new StringBuffer();
  	      }
  	      else
  	      {
      	    if (line.length()<250)
  	      {
  	        line.append(ch);
  	      }
  	      // else: the rest of a too long line is left out
  	    }
       
        }
        else
        { // nothing found
          break;
        }
      }
      try
      {
        is.close();
      }
      catch(IOException ex)
      {
      }
    }
    
    return text.toString();
  }
 
  protected static String languageOverride = "";
}
