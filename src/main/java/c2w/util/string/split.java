/*
 * String helpers for splitting text and wrapping it to a pixel width. split keeps every empty
 * field, including a trailing one, while split0 drops a trailing empty piece. wordWrap calls split
 * first on newlines and then on spaces, and fills each line greedily using the Font's measured
 * widths.
 */
package c2w.util.string;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Class which contains helper routines
 */
public class split 
   {
   
    public static String[] split( String original, String separator) 
    {

        Vector nodes = new Vector();

        if (original == null || separator == null ) return null;
      
        // handle special case of separator length = 0, return an empty array
        if (separator.length() == 0) 
        {
            // An empty separator yields a zero-length array instead of splitting.
            return new String[0];
        }
            
        //parse string
        int index = original.indexOf(separator);
        while (index >= 0 && index <= original.length()+separator.length() )
        {
            // Example: "a,,b," split on "," adds "a", then "", then "b"; the rest is then empty,
            // so the check below adds a final "" and stops, giving four fields.
            nodes.addElement(original.substring(0, index));
            original = original.substring(index + separator.length());
            if ( original.length() == 0)
            {
                nodes.addElement("");
                index = -1;
            }
            else index = original.indexOf(separator);
        }
        if ( original.length() > 0 ) nodes.addElement(original);

        String[] result = new String[nodes.size()];
        if (nodes.size() > 0) 
        {
            for (int loop = 0; loop < nodes.size(); loop++)
            {
                result[loop] = (String)nodes.elementAt(loop);
            }
        }
        return result;

   
    }

    public static String[] split0( String original, String separator) 
    {

        Vector nodes = new Vector();

        // Unlike split, a text ending in the separator yields no trailing empty field: "a,b,"
        // gives ["a","b"], while ",a" still gives ["","a"].
        if (original == null || separator == null ) return null;
      
        //parse string
        int index = original.indexOf(separator);
        while (index >= 0)
        {
            nodes.addElement(original.substring(0, index));
            original = original.substring(index + separator.length());
            index = original.indexOf(separator);
        }
        if ( original.length() > 0 ) nodes.addElement(original);

        String[] result = new String[nodes.size()];
        if (nodes.size() > 0) 
        {
            for (int loop = 0; loop < nodes.size(); loop++)
            {
                result[loop] = (String)nodes.elementAt(loop);
            }
        }
        return result;

    }
   
    /**
     * word wrap the string given the font and maximum allowed width for a line
     */
    public static String[] wordWrap( String s, Font fnt, int width)
    {
        Vector lines = new Vector();
        String[] hardReturns = split( s, "\n");
        final int M = hardReturns.length;
        for (int m=0; m < M; m++)
        {
            String line = "";
            int remainingWidth = width;
            String[] words = split( hardReturns[m], " ");
            final int N = words.length; 
            final int sw = fnt.stringWidth( " ");
            for (int n=0; n < N; n++)
            {
                int w = fnt.stringWidth( words[n] );
                // Each placed word uses its own width plus one space width, even a word ending in
                // "-" that gets no space. Example: width 100, space 5, words 40, 40, 30: after two
                // words 10 remains, so the third starts a new line with 65 left.
                if ( w <= remainingWidth)
                {
                    line += words[n];
                    if ( !words[n].endsWith("-")) line += " ";
                    remainingWidth -= w + sw;
                }
                else
                {
                    // A word wider than the whole width still starts a line of its own; it is
                    // never broken.
                    if ( line.length() > 0 ) lines.addElement( line );
                    line = words[n];
                    if ( !words[n].endsWith("-")) line += " ";
                    remainingWidth = width - (w + sw);
                }
            } 
            // An empty paragraph splits into no words, so blank lines between hard returns are
            // dropped.
            if ( line.length() > 0 ) lines.addElement( line );
        }   
        String[] result = new String[lines.size()];
        if (lines.size() > 0) 
        {
            for (int n = 0; n < lines.size(); n++)
            {
                result[n] = (String)lines.elementAt(n);
            }
        }
        return result;
    }

}//split()
