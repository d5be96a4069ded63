package location;

import c2w.util.storage.Log;

import javax.microedition.location.Criteria;
import javax.microedition.location.Location;
import javax.microedition.location.LocationListener;
import javax.microedition.location.LocationProvider;
import javax.microedition.location.QualifiedCoordinates;

/**
 * Class implements the JSR179 location provider.
 */
public class locationImpl extends locationInterface {

  /**
   * Constructor - create a criteria based location provider
   */
  public locationImpl() 
  {
      // select the location provider
      Criteria crit = new Criteria();
      crit.setAddressInfoRequired( false );
      // Requiring speed and course limits which providers getInstance may return.
      crit.setSpeedAndCourseRequired(true);
      // Any failure, including a null from getInstance when no provider meets the criteria, leaves
      // provider null.
      try {
         provider = LocationProvider.getInstance( crit );
         // The -1 values ask for the provider's default interval, timeout and maximum age.
         provider.setLocationListener( new myListener(), -1, -1, -1);
      }
      catch (Exception e)
      {
         provider = null;
      }
      
      if ( provider != null ) Log.log("Location provider running");
      else Log.log("Location provider not created");
   }

   public GeoPos getPosition()
   {
      // Reading the volatile field once keeps the null check and the use on the same object.
      Location l = loc; // the listener may change it meanwhile
      if (provider == null || l == null) return null;
      
      GeoPos p = new GeoPos();
      QualifiedCoordinates q = l.getQualifiedCoordinates();
      p.lati  = q.getLatitude();
      p.longi = q.getLongitude();
      return p;
    }

   /**
    * the JSR179 location provider, null if none could be created
    */
   private LocationProvider provider;
   
   private class myListener implements LocationListener {
      public void providerStateChanged(LocationProvider locationProvider, int newState) {
         // Any state other than AVAILABLE drops the last fix, so getPosition() returns null until
         // a new valid update.
         if (newState != LocationProvider.AVAILABLE) {
            loc = null;
         }
      }//providerStateChanged()

      public void locationUpdated(LocationProvider locationProvider, Location updated) {
         // Null or invalid updates are ignored and the previous fix is kept.
         if ( updated != null && updated.isValid() ) {
            loc = updated;
         }
      }//locationUpdated()
   }//myListener inner class

   /**
    * Location that was captured with the listener
    */
   private volatile Location loc = null;
   
  
}//locationImpl()
