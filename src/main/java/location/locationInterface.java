package location;

import c2w.util.storage.Log;

/**
 * Base class for JSR179 location support.
 */
public abstract class locationInterface {

   /**
    * Information class to keep all related information of a location
    */
   public class GeoPos {
      /**
       * GeoPos is an inner class, so new instances need an enclosing locationInterface, as in a
       * subclass's getPosition().
       */
      public double lati;
      public double longi;
   }

   /**
    * derived class needs to implement this method to return the current geo location
    */
   public abstract GeoPos getPosition();

   /**
    * Returns null when the API or implementation is absent; callers must check.
    */
   public static locationInterface getProvider()  throws ClassNotFoundException {
      locationInterface impl;

      try {
         // check if JSR179 is supported and the location class is available
         Class c   = Class.forName( "javax.microedition.location.Location" );
         Log.log("JSR179 found");
         
         // create a implementation class
         c = Class.forName( "location.locationImpl" );
         impl = (locationInterface) c.newInstance();
         Log.log("locationImpl found");
      }
      catch ( Exception e ) 
      {
         impl = null;
         Log.log("JSR179 or locationImpl not found");
      }
      return impl;
   }
}
