package c2w.util.string;

import java.util.Vector;

/**
 * Class which contains helper routines
 */
public class StringUtil 
   {

    
   /**
    * helper function to split a string at each occurrence of the separator
    */
   public static String[] split0( String original, String separator) 
   {

      Vector nodes = new Vector();

      // Null input gives null; an empty original gives an empty array.
      if (original == null || separator == null ) return null;
      
      //parse string
      int index = original.indexOf(separator);
      // Adjacent separators yield empty fields, but a trailing separator adds none: "a,,b," splits
      // into "a", "", "b".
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
    * quick and dirty function to convert a double to a string. Decimals is the number of decimals after the comma
    */
   public static String toString( double v, int decimals)
   {
      if (decimals < 0) return String.valueOf(v); // simple string conversion required
      // Rounds half up to a whole number, so -2.5 gives "-2".
      if (decimals == 0) return String.valueOf((int)Math.floor(v+0.5)); // round the value only and return integer part of it
      
      // compute number of digits filtered after the comma
      int factor = 1;
      while( decimals-- > 0) factor *= 10;  
      
      // make a long integer out of the double value and convert it to a double again
      long   vInt = (long)( v * factor );
      // The long cast truncates toward zero rather than rounding: 2.679 with 2 decimals gives
      // "2.67". Zeros are not padded, so 2.5 gives "2.5".
      double vDouble = ( (double)vInt) / factor;
      
      return String.valueOf(vDouble);
   }


	/**
	 * Same output as NumFormat.arrayToHex; chars above 0xFF keep only their two lowest hex digits.
	 */
	public static String arrayToHex( char[] bytes ) {
		StringBuffer s = new StringBuffer();
		for ( int n = 0; n < bytes.length; n++ ) {
			int v = bytes[n];
			if ( n > 0 ) s.append( " " );
			s.append( IntToHex( v, 2 ) );
		}
		return s.toString();
	}

  /**
   * Format a byte array to hex.
   * @param bytes byte array representing the bytes
   * @return hex representation string
   */
  public static String arrayToHex( byte[] bytes ) {
     StringBuffer s = new StringBuffer();
     for ( int n = 0; n < bytes.length; n++ ) {
        // Negative bytes sign-extend, but IntToHex keeps only the two low nibbles, so (byte)0xF0
        // gives "F0".
        int v = bytes[n];
        if ( n > 0 ) s.append( " " );
        s.append( IntToHex( v, 2 ) );
     }
     return s.toString();
  }
   
  /**
   * Convert a byte value into a hex string.
   * If required, the representation is left padded with zeros to achieve the defined minimum
   * Example:
   *   byte b = 106
   *   IntToHex( b, 2 )  will return 6A
   *   IntToHex( b, 3 )  will return 06A
   * @param value value to convert
   * @param mindigits minimum number of digits of the hex string
   * @return hex string
   */
   public static String IntToHex( int value, int mindigits ) {
      String res = "";
      for ( int pos = 0; pos < mindigits; pos++ ) {
         res = Integer.toHexString( ( value & 0x0F ) ) + res;
         value >>= 4;
      }
      return res.toUpperCase();
   }

   

}
