package c2w.util.string;

public class NumFormat {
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
         // Exactly mindigits low nibbles are emitted, so higher digits are cut: IntToHex(0x1A3, 2)
         // gives "A3", and -1 gives "FF". A mindigits of 0 or less gives an empty string.
         res = Integer.toHexString( ( value & 0x0F ) ) + res;
         value >>= 4;
     }
     return res.toUpperCase();
 }
   

    /**
     * Format a byte array to hex.
     * @param bytes byte array representing the bytes
     * @return hex representation string
     */
   public static String arrayToHex( char[] bytes ) {
      StringBuffer s = new StringBuffer();
      for ( int n = 0; n < bytes.length; n++ ) {
         // Char values above 0xFF lose their upper digits.
         int v = bytes[n];
         if ( n > 0 ) s.append( " " );
         s.append( IntToHex( v, 2 ) );
      }
      return s.toString();
   }

   /**
    * Format a double value to fixed number of decimals.
    * E.g. PI with number of decimals 3 is 3.142 ( e.g. decimals = 5 gives 3.14159)
    */
   public static double setMaxDecimals( double v, int decimals )
   {
      // Decimals outside 0..5 fall back to rounding to a whole number.
      if (  decimals < 0 || decimals > 5 )
      {
         // maximum decimals is 5
         return setMaxDecimals( v, 0);
      }
      
      int scale = 1;
      while ( decimals-- > 0) scale *= 10;
      
      // Rounds half up: 3.14159 with 3 decimals is floor(3141.59 + 0.5) / 1000 = 3.142; -2.5 with
      // 0 decimals gives -2.
      return Math.floor(v * scale + 0.5) / scale;
   }
}
