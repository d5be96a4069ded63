/*
 * Appends text lines to a file through the JSR-75 file connection API. The constructor opens or
 * creates the file and keeps one output stream positioned at its current end; log writes each line
 * followed by a newline byte, and close flushes and closes that stream. If opening fails the
 * stream stays null, so isOpen returns false and log does nothing.
 */
package c2w.util.storage;

import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

/**
 * Simple log file that appends lines to a file.
 *
 */
public class SimpleLogFile {

    
    public SimpleLogFile( String fname )
    {
      try {
         FileConnection fc = (FileConnection)Connector.open(fname, Connector.READ_WRITE);
         if (!fc.exists()) fc.create();
         // Passing the current file size as the offset starts writing after the existing content,
         // so earlier lines are kept.
         os = fc.openOutputStream( fc.fileSize() ); // append to the end of the file
         fc.close();
      }
      catch ( Exception e ) 
      {
      }
    }

    public static boolean dirExists(String path) 
    {
        boolean found = false;
        try {
            FileConnection fc = (FileConnection)Connector.open(path, Connector.READ);
            if ( fc.exists() ) found = true;
            fc.close();
        }
        catch (Exception e) { }
      
        return found;
    }

    public boolean isOpen()
    {
        return os != null;
    }
    
    public void log( String line )
    {
      if ( null == os ) return;
      
      try {
         os.write( line.getBytes());
         os.write( '\n');
      }
      catch ( Exception e ) 
      {
      }
    }
    
    public void close()
    {
       try {
          if ( null != os )
          {
            os.flush();
            os.close(); 
          }
       }
       catch ( Exception e ) {}
    }
    
   private OutputStream os = null;
}
