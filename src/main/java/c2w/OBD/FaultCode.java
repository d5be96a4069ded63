package c2w.OBD;

/**
 * FaultCode class 
 *  
 * This class stores all the information on the Diagnostic Trouble Code (DTC)
 * including name, type and description.
 * 
 */
public class FaultCode {
	public static final int PENDING = 1;
	public static final int STORED  = 2;
  private int    iCode;
  private int    iType;
  
  FaultCode()
  {
    iCode = 0;
    iType = 0;
  }
  
  FaultCode(int code, int type)
  {
    iCode = code;
    iType = type;
  }
  
  public int getCode()
  {
    return iCode;
  }
  
  /**
   * Retrieves the DTC name.
   * @return DTC name string
   */
  public String getName()
  {
    String txt = "";
    // type bits 
    switch (iCode & 0xC000)
    {
    case 0x0000: txt += 'P'; break;
    case 0x4000: txt += 'C'; break;
    case 0x8000: txt += 'B'; break;
    case 0xC000: txt += 'U'; break;
    default:
      txt += 'X';
    }
    
    // code bits 
    switch (iCode & 0x3000)
    {
    case 0x0000: txt += '0'; break;
    case 0x1000: txt += '1'; break;
    case 0x2000: txt += '2'; break;
    case 0x3000: txt += '3'; break;
    default:
      txt += 'X';
    }
    
    txt += Integer.toHexString((iCode & 0x0F00) >> 8);
    txt += Integer.toHexString((iCode & 0x00F0) >> 4);
    txt += Integer.toHexString((iCode & 0x000F) >> 0);
    return txt.toUpperCase();
  }
  
  public boolean isManufacturerSpecific()
  {
    return (iCode & 0x3000) == 0x1000;
  }
  
  /**
   * Retrieves the DTC description.
   * @return DTC description string
   */
  public String getDesc()
  {
    return FaultCodeInfo.getDescription(iCode);
  }
  
  public String getType()
  {
    String s;
    switch (iType)
    {
    case PENDING:
      s = ObdTexts.get(ObdTexts.S_PENDING);
      break;
    case STORED:
      s = ObdTexts.get(ObdTexts.S_STORED);
      break;
    default:
      s = "?";
    }
    return s;
  }
  
  public int getTypeI()
  {
    return iType;
  }
  
  /**
   * Retrieves a string containing the DTC name, type and description
   * @return DTC information string
   */
  public String getText()
  {
    return getName() + ";" + getDesc() + ";" + getType();
  }
}
