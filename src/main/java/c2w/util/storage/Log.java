package c2w.util.storage;

import c2w.connectivity.bt.BtLog;

import java.util.Vector;

/**
 * This class logs via bluetooth or stores the log in a vector. It can log to bluetooth and appends to
 * the log vector if enabled.
 */
public class Log {

  
   // ---------------------------------------------------------------
   // Log to bluetooth 
   // enable() - can also log to the defined vector for later use
   // ----------------------------------------------------------------
   public static boolean enabled() { return isEnabled; }
   public static void enable( boolean en) { isEnabled = en; }
   public static void log(String s) 
   { 
      init(); 
      // Every message goes to bluetooth; the enable flag only decides whether it is also kept in
      // the vector.
      btlog.log(s);
      if ( isEnabled )
      {
          theLog.addElement(s);
          // Keeps at most 1000 entries by dropping the oldest.
          if ( theLog.size() > 1000) theLog.removeElementAt(0); // do not allow too many elements
      }
   }
    
   public static int  size() { init(); return theLog.size(); }
   /**
    * A fresh vector is created, whose first entry is the start marker when storing is enabled.
    */
   public static void clear() { theLog =  null; init();  }
   public static String get( int n) 
   { 
      init();
      if (  n >= 0 && n < theLog.size())
      {
          return (String)theLog.elementAt(n);
      }
      // Out-of-range indexes give an empty string instead of an exception.
      return "";
   }
   
   public static String allToString()
   {
      init();
      StringBuffer sb = new StringBuffer();
      for (int n = 0; n < theLog.size(); n++ )  
      {
          sb.append( (String)theLog.elementAt(n) );
          sb.append("\n");
      }
      return sb.toString();   
   }
   
   private static void init() 
   { 
      if ( null == theLog )
      {
          // The vector must be assigned before the log() call below, because log() calls init()
          // again and would otherwise recurse without end. That nested call also creates btlog.
          theLog = new Vector();
          log("********************* Log started"); 
      }
      if ( null == btlog ) 
      {
          btlog = new BtLog( "MBS DebugLog");
      }
   }
   
   private static Vector theLog = null;
   private static BtLog btlog = null;
   private static boolean isEnabled = false;
}
