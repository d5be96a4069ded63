package c2w.util.string;

/**
 * Array utilities
 */
public class Arrayutil {

    /**
     * Find char pattern in a char array
     * hay pointer to the array to search in
     * pattern to search for
     * returns index of pattern or -1
     */
    public static int findInArray(char[] hay, char[] pattern)
    {
        int ix = -1;
        // Stops where the pattern no longer fits; an empty pattern matches at 0, and one longer
        // than hay gives -1.
        for ( int n = 0; n <= hay.length - pattern.length; n++)
        {
            ix = n;
            for ( int m = 0; (ix==n) && (m < pattern.length); m++ )
            {
                if (pattern[m] != hay[n + m])  ix = -1;
            }
            if ( ix != -1 ) return ix;
        }
        return -1;
    }
}
