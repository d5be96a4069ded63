package c2w.OBD;

/**
 * OBD_CPMK3 instance
 *
 * The CarPal Mk3 adapter: it speaks the ASCII form of the ELM327 (text lines, "NO DATA",
 * protocol names) and so uses its transport.
 */
public class OBD_CPMK3 extends OBD_ELM {

  public OBD_CPMK3(int featureLevel, OBDListener aListener)
  {
    super(featureLevel, aListener);
  }

  public String getObdType()
  {
    return "CarPal Mk3";
  }
}
