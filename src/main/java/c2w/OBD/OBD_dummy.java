package c2w.OBD;

/**
 * OBD_dummy instance
 * 
 * Placeholder device used when no supported OBD device type is selected;
 * it performs no communication and reports no data.
 *  
 * 
 */
public class OBD_dummy extends OBD {
  
  // ------------------------------------------------------------------------
  // -oD- Construction
  // ------------------------------------------------------------------------
  public OBD_dummy(int featureLevel, OBDListener aListener)
  {
    super(featureLevel, aListener); // perform construction
  }
  
  public String getObdType()
  {
    return "dummy";
  }
  
  // ------------------------------------------------------------------------
  // oD- MBS Public functions
  // ------------------------------------------------------------------------
  
  public void start()
  {
  }
  
  public void stop()
  {
  }

  public int getState()
  {
    return MBS_UNKNOWN;
  }
  
  public int getIntState()
  {
    return 0;

  }
  // ------------------------------------------------------------------------
  // -oD- Public functions
  // ------------------------------------------------------------------------
  
  public void onRawData(String data)
  {
    return;
  }

  // -[ return diagnostic info ]-
  public boolean refreshDtc()
  {
    return false;
  }
  
  public boolean clearDtc()
  {
    return false;
  }

  
  public int getDtcCount()
  {
    return 0;
  }
  
  public int getDtcCount(int kind)
  {
    return 0;
  }
  

}
