/*
 * Supplies display strings in several languages for OBD readings, units, status codes and fuel
 * types, each one keyed by an int constant declared here. Callers pass one of those constants to
 * the static get, which creates one shared ObdTexts on first use and hands the id to the inherited
 * doGet. Each init_ method builds a new Hashtable for one language, as its own comment names it,
 * mapping boxed ids to text. The tables do not all hold the same ids: the English and Italian ones
 * carry every constant from 100 to 170, while the Danish, German, Spanish and Norwegian ones each
 * leave some out.
 */
package c2w.OBD;

import c2w.localization.TextTable;

import java.util.Hashtable;

/**
 * Extends TextTable by adding the OBD string ids and one table-building method per language. Every
 * table uses Integer keys whose values are the S_ constants below, so an id and its tables must
 * stay in step.
 */
public class ObdTexts extends TextTable
{
  /**
   * The ids form one unbroken range, 100 through 170, with no value used twice. A new string needs
   * a fresh id here plus a put in each init_ method that should carry it. A language method
   * without that put simply has no entry for the id.
   */
  public static final int	S_STORED					= 100;
  public static final int	S_PENDING					= 101;
  public static final int	S_ST_FUEL_TRIM				= 102;
  public static final int	S_LT_FUEL_TRIM				= 103;
  public static final int	S_SPEED						= 104;
  public static final int	S_KMH						= 105;
  public static final int	S_RPM						= 106;
  public static final int	S__MIN						= 107;
  public static final int	S_CALC_LOAD					= 108;
  public static final int	S_COOLANT_TEMP				= 109;
  public static final int	S_FUEL_PRESS				= 110;
  public static final int	S_MAP						= 111;
  public static final int	S_INTAKE_TEMP				= 112;
  public static final int	S_MAF_FLOW					= 113;
  public static final int	S_THROTTLE_POS				= 114;
  public static final int	S_MPH						= 115;
  public static final int	S_TIMING_ADV				= 116;
  public static final int	S_FUEL_SYS					= 117;
  /**
   * Five fuel-system states share this block. In every table they map to short codes rather than
   * words, so they can be shown next to the S_FUEL_SYS label.
   */
  public static final int	S_FS_OPEN					= 118;
  public static final int	S_FS_CLOSED					= 119;
  public static final int	S_FS_OPEND					= 120;
  public static final int	S_FS_OPENF					= 121;
  public static final int	S_FS_CLOSEDF				= 122;
  /**
   * S_SEC_AIR is the label, and 124 to 126 are its three possible states. Like the fuel-system
   * codes, the state texts are kept to a few letters or one short word per language.
   */
  public static final int	S_SEC_AIR					= 123;
  public static final int	S_SECAIR_UPSTR				= 124;
  public static final int	S_SECAIR_DNSTR				= 125;
  public static final int	S_SECAIR_OFF				= 126;
  /**
   * S_O2_SENSOR and S_O2_LOC (150) are separate ids. The S_O2_LOC text ends in a colon and a space
   * in each table, so it reads as a lead-in to a list that follows it.
   */
  public static final int	S_O2_SENSOR				    = 127;
  public static final int	S_FF_TRIGGER				= 128;
  public static final int	S_OBD_TYPE					= 129;
  public static final int	S_SECS_SINCE_START			= 130;
  public static final int	S_DIST_WITH_MIL				= 131;
  public static final int	S_DIST_SINCE_CLR			= 132;
  /**
   * Every table maps this id to the same word, but it still needs a put in each one to be present
   * there.
   */
  public static final int	S_LAMBDA_SENSOR			    = 133;
  public static final int	S_TIME_WITH_MIL			    = 134;
  public static final int	S_TIME_SINCE_CLR			= 135;
  public static final int   S_CAT_TEMP                  = 136;
  public static final int   S_CMD_EGR                   = 137;
  public static final int   S_EGR_ERR                   = 138;
  public static final int   S_CMD_EVAP                  = 139;
  public static final int   S_FUEL_LEVEL                = 140;
  public static final int   S_WARMUPS_SINCE_CLR         = 141;
  public static final int   S_EVAP_PRESS         		= 142;
  public static final int   S_BARO_PRESS         		= 143;
  public static final int   S_ECU_VOLTAGE         		= 144;
  public static final int   S_ABS_LOAD         			= 145;
  /**
   * In every table these two ids map to text starting with a comma and a space. They therefore
   * read as endings joined onto another label, not as labels of their own.
   */
  public static final int   S_SUFFIX_SET         		= 146;
  public static final int   S_SUFFIX_REL         		= 147;
  public static final int   S_AMBIENT_TEMP         		= 148;
  public static final int	S_PEDAL_POS      		    = 149;
  public static final int	S_O2_LOC      		    	= 150;
  public static final int	S_MANUFACTURERSPECIFIC      = 151;
  /**
   * The ids from S_ACCELERATION through S_NM (152 to 159) are the ones most often missing. S_HK
   * and S_KM_PER_L appear only in the English and Italian tables; S_NM appears only in the
   * English, German and Italian ones.
   */
  public static final int   S_ACCELERATION              = 152;
  public static final int   S_POWER                     = 153;
  public static final int   S_TORQUE                    = 154;
  public static final int   S_FUEL_BURN                 = 155;
  public static final int   S_HK                        = 156;
  public static final int   S_L_PER_HOUR                = 157;
  public static final int   S_KM_PER_L                  = 158;
  public static final int   S_NM                        = 159;
  public static final int   S_FUEL_TYPE                 = 160;
  public static final int   S_ALC_PCT                   = 161;
  /**
   * Fuel-type names run from 162 to 170. S_FT_DUAL's text in each table ends with a space, so a
   * fuel name concatenated after it stays separate.
   */
  public static final int	S_FT_GASOLINE			    = 162;
  public static final int	S_FT_METHANOL			    = 163;
  public static final int	S_FT_ETHANOL			    = 164;
  public static final int	S_FT_DIESEL			    	= 165;
  public static final int	S_FT_LPG	                = 166;
  public static final int	S_FT_CNG		            = 167;
  public static final int	S_FT_PROPANE			    = 168;
  public static final int	S_FT_BATTERY			    = 169;
  public static final int   S_FT_DUAL                   = 170;


  /**
   * Shared instance, null until the first call of get. Nothing in this class sets it back to null
   * or replaces it once created.
   */
  private static ObdTexts instance								= null;


  /**
   * Static entry point: the caller passes an S_ constant and gets back the text that the shared
   * instance's doGet finds for it.
   */
  public static String get (int id)
  {
      // Lazy creation: the constructor runs only on the first call, so no ObdTexts object exists
      // until some text is actually requested.
      if (instance==null)
          instance = new ObdTexts();
      // doGet is not defined here, so it is inherited. This class contributes only the ids and the
      // per-language tables.
      return instance.doGet(id);
  }
  
  
  
  /**
   * English table. It holds an entry for every id from 100 to 170, which makes it the full list to
   * compare against when checking or adding a translation.
   */
  protected Hashtable init_en()
  {
	  // A new Hashtable is created on every call, so each caller receives its own table, and
	  // separate calls never share entries.
	  Hashtable tbl = new Hashtable();
  	/* English */
	tbl.put(new Integer(	S_STORED				),"stored");
	tbl.put(new Integer(	S_PENDING				),"pending");
	tbl.put(new Integer(	S_ST_FUEL_TRIM			),"ST fuel trim");
	tbl.put(new Integer(	S_LT_FUEL_TRIM			),"LT fuel trim");
	tbl.put(new Integer(	S_SPEED					),"Speed");
	tbl.put(new Integer(	S_KMH					),"km/h");
	// S_MPH is declared between S_THROTTLE_POS and S_TIMING_ADV but is put here after S_KMH. The
	// order of puts has no effect, because lookups go by key.
	tbl.put(new Integer(	S_MPH					),"mph");
	tbl.put(new Integer(	S_RPM					),"Engine RPM");
	tbl.put(new Integer(	S__MIN					),"/min");
	tbl.put(new Integer(	S_CALC_LOAD				),"Calculated load");
	tbl.put(new Integer(	S_COOLANT_TEMP			),"Coolant temp");
	tbl.put(new Integer(	S_FUEL_PRESS			),"Fuel pressure");
	tbl.put(new Integer(	S_MAP					),"Intake manifold press");
	tbl.put(new Integer(	S_INTAKE_TEMP			),"Intake air temp");
	tbl.put(new Integer(	S_MAF_FLOW				),"Maf airflow");
	tbl.put(new Integer(	S_THROTTLE_POS			),"Throttle position");
	tbl.put(new Integer(	S_TIMING_ADV			),"Timing advance");
	// The trailing space on this label keeps apart a value concatenated after it; the label in
	// every table ends the same way.
	tbl.put(new Integer(	S_FUEL_SYS				),"Fuel system ");
	// S_FS_OPENF (121) is put before S_FS_OPEND (120), the reverse of their declaration order.
	// This is harmless for the same key-based reason.
	tbl.put(new Integer(	S_FS_OPEN				),"OPN");
	tbl.put(new Integer(	S_FS_CLOSED				),"CLS");
	tbl.put(new Integer(	S_FS_OPENF				),"OPNf");
	tbl.put(new Integer(	S_FS_OPEND				),"OPNd");
	tbl.put(new Integer(	S_FS_CLOSEDF			),"CLSf");
	tbl.put(new Integer(	S_SEC_AIR				),"Secondary air");
	tbl.put(new Integer(	S_SECAIR_UPSTR			),"UPS");
	tbl.put(new Integer(	S_SECAIR_DNSTR			),"DNS");
	tbl.put(new Integer(	S_SECAIR_OFF			),"OFF");
	tbl.put(new Integer(	S_O2_SENSOR			    ),"O2 sensor");
	tbl.put(new Integer(	S_FF_TRIGGER			),"FF trigger DTC");
	tbl.put(new Integer(	S_OBD_TYPE				),"OBD type");
	tbl.put(new Integer(	S_SECS_SINCE_START		),"Time since start-up");
	tbl.put(new Integer(	S_DIST_WITH_MIL			),"Distance with MIL on");
	tbl.put(new Integer(	S_TIME_WITH_MIL			),"Time with MIL on");
	tbl.put(new Integer(	S_DIST_SINCE_CLR		),"Distance since DTCs cleared");
	tbl.put(new Integer(	S_TIME_SINCE_CLR		),"Time since DTCs cleared");
	tbl.put(new Integer(	S_LAMBDA_SENSOR			),"Lambda");
	tbl.put(new Integer(    S_CAT_TEMP              ),"Temperature, CAT");
	tbl.put(new Integer(    S_CMD_EGR               ),"EGR, setting");
	tbl.put(new Integer(    S_EGR_ERR               ),"EGR, error");
	tbl.put(new Integer(    S_CMD_EVAP              ),"EVAP, setting");
	tbl.put(new Integer(    S_FUEL_LEVEL            ),"Fuel level");
	tbl.put(new Integer(    S_WARMUPS_SINCE_CLR     ),"Warmups since DTCs cleared");
	tbl.put(new Integer(    S_EVAP_PRESS     		),"EVAP vapor pressure");
	tbl.put(new Integer(    S_BARO_PRESS     		),"Barometric pressure");
	tbl.put(new Integer(    S_ECU_VOLTAGE    		),"ECU supply voltage");
	tbl.put(new Integer(    S_ABS_LOAD       		),"Absolute load");
	// ", set" and ", relative" start with a comma, matching the suffix form that the other tables
	// also follow.
	tbl.put(new Integer(    S_SUFFIX_SET     		),", set");
	tbl.put(new Integer(    S_SUFFIX_REL     		),", relative");
	tbl.put(new Integer(    S_AMBIENT_TEMP   		),"Ambient air temp");
	tbl.put(new Integer( 	S_PEDAL_POS     		),"Acc. pedal pos");
	tbl.put(new Integer( 	S_O2_LOC     		    ),"O2 sensors: ");
	// This is the longest text in the table, and it mentions a Zoom selection. Each translation
	// keeps that word Zoom unchanged inside the sentence.
	tbl.put(new Integer( 	S_MANUFACTURERSPECIFIC  ),"Manufacturer specific code - select Zoom to see all known codes");
	tbl.put(new Integer( 	S_ACCELERATION          ),"Accelleration");
	tbl.put(new Integer(	S_POWER                 ),"Power");
	tbl.put(new Integer(	S_TORQUE                ),"Torque");
	tbl.put(new Integer(	S_FUEL_BURN             ),"Fuel burn");
    // Of the six tables, only this one and the Italian table put S_HK and S_KM_PER_L.
    tbl.put(new Integer(	S_HK             ),"hk");
    tbl.put(new Integer(	S_L_PER_HOUR            ),"l/h");
    tbl.put(new Integer(	S_KM_PER_L            ),"km/l");
    tbl.put(new Integer(	S_NM            ),"Nm");
    tbl.put(new Integer(	S_FUEL_TYPE            ),"Fuel type");
    tbl.put(new Integer(	S_ALC_PCT            ),"Fuel Alcohol pct");
    tbl.put(new Integer(	S_FT_GASOLINE           ),"Gasoline/petrol");
    tbl.put(new Integer(	S_FT_METHANOL           ),"Methanol");
    tbl.put(new Integer(	S_FT_ETHANOL            ),"Ethanol");
    tbl.put(new Integer(	S_FT_DIESEL             ),"Diesel");
    tbl.put(new Integer(	S_FT_LPG                ),"Liquified Petroleum Gas (LPG)");
    tbl.put(new Integer(	S_FT_CNG                ),"Compressed Natural Gas (CNG)");
    tbl.put(new Integer(	S_FT_PROPANE            ),"Propane");
    tbl.put(new Integer(	S_FT_BATTERY            ),"Electrical"); 
    // The space at the end of "Bi-fuel, using " separates whatever text is appended after it.
    tbl.put(new Integer(	S_FT_DUAL            ),"Bi-fuel, using "); 
    // The filled table goes back to the caller, which holds the only reference to it.
    return tbl;
  }



  /**
   * Danish table. It has no entries for S_MPH, S_ACCELERATION, S_HK, S_KM_PER_L or S_NM, so a
   * lookup of those ids finds nothing in it.
   */
  protected Hashtable init_da()
  {
	  Hashtable tbl = new Hashtable();
  	/* Danish */
	tbl.put(new Integer(	S_STORED				),"gemt");
	tbl.put(new Integer(	S_PENDING				),"midlertidig");
	tbl.put(new Integer(	S_ST_FUEL_TRIM			),"KT brstof- just.");
	tbl.put(new Integer(	S_LT_FUEL_TRIM			),"LT brstof- just.");
	tbl.put(new Integer(	S_SPEED					),"Hastighed");
	tbl.put(new Integer(	S_KMH					),"km/t");
	tbl.put(new Integer(	S_RPM					),"Omdrejningstal");
	tbl.put(new Integer(	S__MIN					),"/min");
	tbl.put(new Integer(	S_CALC_LOAD				),"Beregnet belastning");
	tbl.put(new Integer(	S_COOLANT_TEMP			),"Motor- temperatur");
	tbl.put(new Integer(	S_FUEL_PRESS			),"Br\u00e6ndstoftryk");
	tbl.put(new Integer(	S_MAP					),"Manifoldtryk");
	tbl.put(new Integer(	S_INTAKE_TEMP			),"Indsugnings- temperatur");
	tbl.put(new Integer(	S_MAF_FLOW				),"Luftmasseflow");
	tbl.put(new Integer(	S_THROTTLE_POS			),"Gasspj\u00e6lds- \u00e5bning");
	tbl.put(new Integer(	S_TIMING_ADV			),"T\u00e6ndings- justering");
	tbl.put(new Integer(	S_FUEL_SYS				),"Br\u00e6ndstof- system ");
	tbl.put(new Integer(	S_FS_OPEN				),"\u00c5BN");
	tbl.put(new Integer(	S_FS_CLOSED				),"LUK");
	tbl.put(new Integer(	S_FS_OPENF				),"\u00c5BNf");
	// The Danish codes for the f and d states use the letters f and k after the base code.
	tbl.put(new Integer(	S_FS_OPEND				),"\u00c5BNk");
	tbl.put(new Integer(	S_FS_CLOSEDF			),"LUKf");
	// The Danish secondary-air label ends with a space, unlike the English one.
	tbl.put(new Integer(	S_SEC_AIR				),"Sekund\u00e6r- luft ");
	tbl.put(new Integer(	S_SECAIR_UPSTR			),"F\u00d8R");
	tbl.put(new Integer(	S_SECAIR_DNSTR			),"EFT");
	tbl.put(new Integer(	S_SECAIR_OFF			),"FRA");
	tbl.put(new Integer(	S_O2_SENSOR			    ),"O2 f\u00f8ler");
	tbl.put(new Integer(	S_FF_TRIGGER			),"FF-udl\u00f8sende DTC");
	tbl.put(new Integer(	S_OBD_TYPE				),"OBD type");
	tbl.put(new Integer(	S_SECS_SINCE_START		),"Tid siden start");
	tbl.put(new Integer(	S_DIST_WITH_MIL			),"Distance med MIL t\u00e6ndt");
	tbl.put(new Integer(	S_TIME_WITH_MIL			),"Tid med MIL t\u00e6ndt");
	tbl.put(new Integer(	S_DIST_SINCE_CLR		),"Dist. siden fejlkoder slettet");
	tbl.put(new Integer(	S_TIME_SINCE_CLR		),"Tid siden fejlkoder slettet");
	tbl.put(new Integer(	S_LAMBDA_SENSOR			),"Lambda");
	tbl.put(new Integer(    S_CAT_TEMP              ),"Temperatur, KAT");
	tbl.put(new Integer(    S_CMD_EGR               ),"EGR, indstilling");
	tbl.put(new Integer(    S_EGR_ERR               ),"EGR, fejl");
    tbl.put(new Integer(    S_CMD_EVAP              ),"EVAP, indstilling");
	tbl.put(new Integer(    S_FUEL_LEVEL            ),"Br\u00e6ndstofniveau");
	tbl.put(new Integer(    S_WARMUPS_SINCE_CLR     ),"Ture siden fejlkoder slettet");
	tbl.put(new Integer(    S_EVAP_PRESS     		),"EVAP damptryk");
	tbl.put(new Integer( 	S_BARO_PRESS     		),"Barometertryk");
	tbl.put(new Integer( 	S_ECU_VOLTAGE    		),"ECU forsynings- sp\u00e6nding");
	tbl.put(new Integer(	S_ABS_LOAD       		),"Absolut belastning");
	tbl.put(new Integer( 	S_SUFFIX_SET     		),", indstillet");
	tbl.put(new Integer( 	S_SUFFIX_REL     		),", relativ");
	tbl.put(new Integer(	S_AMBIENT_TEMP   		),"Omgivelses- temperatur");
    tbl.put(new Integer( 	S_PEDAL_POS     		),"Speeder position");
    tbl.put(new Integer( 	S_O2_LOC     		    ),"O2 f\u00f8lere: ");
    tbl.put(new Integer( 	S_MANUFACTURERSPECIFIC  ),"M\u00e6rke-specifik kode - v\u00e6lg Zoom for at se alle kendte koder");
	tbl.put(new Integer(	S_POWER                 ),"Effekt");
	tbl.put(new Integer(	S_TORQUE                ),"Moment");
	tbl.put(new Integer(	S_FUEL_BURN             ),"Br\u00e6ndstofforbrug");
    tbl.put(new Integer(	S_L_PER_HOUR            ),"l/t");
    tbl.put(new Integer(	S_FUEL_TYPE            ),"Br\u00e6ndstoftype");
    tbl.put(new Integer(	S_ALC_PCT            ),"Br\u00e6ndstof alkoholpct");
    tbl.put(new Integer(	S_FT_GASOLINE           ),"Benzin");
    tbl.put(new Integer(	S_FT_METHANOL           ),"Methanol");
    tbl.put(new Integer(	S_FT_ETHANOL            ),"Ethanol");
    tbl.put(new Integer(	S_FT_DIESEL             ),"Diesel");
    tbl.put(new Integer(	S_FT_LPG                ),"Flydende gas (LPG)");
    tbl.put(new Integer(	S_FT_CNG                ),"Komprimeret Naturgas (CNG)");
    tbl.put(new Integer(	S_FT_PROPANE            ),"Propan");
    tbl.put(new Integer(	S_FT_BATTERY            ),"Elektrisk");
    // Ends with a space, like S_FT_DUAL's text in every table.
    tbl.put(new Integer(	S_FT_DUAL           ),"Hybrid, bruger nu "); 
    return tbl;
  }



  /**
   * German table. It lacks S_ACCELERATION, S_HK and S_KM_PER_L, but unlike the Danish and
   * Norwegian tables it does hold S_MPH and S_NM.
   */
  protected Hashtable init_de()
  {
	  Hashtable tbl = new Hashtable();
  	/* German */
	tbl.put(new Integer(	S_STORED				),"abgespeichert");
	tbl.put(new Integer(	S_PENDING				),"h\u00e4ngend");
	tbl.put(new Integer(	S_ST_FUEL_TRIM			),"KZ kr.stoff just.");
	tbl.put(new Integer(	S_LT_FUEL_TRIM			),"LZ kr.stoff just.");
	tbl.put(new Integer(	S_SPEED					),"Geschwindichk.");
	tbl.put(new Integer(	S_KMH					),"km/S");
	tbl.put(new Integer(	S_MPH					),"mph");
	tbl.put(new Integer(	S_RPM					),"RPM");
	tbl.put(new Integer(	S__MIN					),"/min");
	tbl.put(new Integer(	S_CALC_LOAD				),"Berechnete last");
	tbl.put(new Integer(	S_COOLANT_TEMP			),"K\u00fchlmittel- Temperatur");
	tbl.put(new Integer(	S_FUEL_PRESS			),"Kraftstoffdruck");
	tbl.put(new Integer(	S_MAP					),"Ansaugrohr dr\u00fcck");
	tbl.put(new Integer(	S_INTAKE_TEMP			),"Einlass temperatur");
	tbl.put(new Integer(	S_MAF_FLOW				),"Luftmenge- messer");
	tbl.put(new Integer(	S_THROTTLE_POS			),"Drosselklappe stellung");
	tbl.put(new Integer(	S_TIMING_ADV			),"Z\u00fcndungs- anpassung");
	tbl.put(new Integer(	S_FUEL_SYS				),"Kraftstoff- system ");
	tbl.put(new Integer(	S_FS_OPEN				),"UNR");
	tbl.put(new Integer(	S_FS_CLOSED				),"REG");
	// German marks the fuel-system variants with minus and plus signs after the base code:
	// S_FS_OPENF gets a minus, S_FS_OPEND a plus, and S_FS_CLOSEDF a minus. The other tables use
	// letters for these variants.
	tbl.put(new Integer(	S_FS_OPENF				),"UNR-");
	tbl.put(new Integer(	S_FS_OPEND				),"UNR+");
	tbl.put(new Integer(	S_FS_CLOSEDF			),"REG-");
	tbl.put(new Integer(	S_SEC_AIR				),"Sekund\u00e4rluft-status");
	tbl.put(new Integer(	S_SECAIR_UPSTR			),"Aufw.");
	tbl.put(new Integer(	S_SECAIR_DNSTR			),"Abw.");
	tbl.put(new Integer(	S_SECAIR_OFF			),"Ab");
	tbl.put(new Integer(	S_O2_SENSOR			    ),"O2 sensor");
	tbl.put(new Integer(	S_FF_TRIGGER			),"FF-ausl\u00f6senden fehlerkode");
	tbl.put(new Integer(	S_OBD_TYPE				),"OBD type");
	tbl.put(new Integer(	S_SECS_SINCE_START		),"Zeit seit start-up");
	tbl.put(new Integer(	S_DIST_WITH_MIL			),"Distanz mit MIL an");
	tbl.put(new Integer(	S_TIME_WITH_MIL			),"Zeit mit MIL an");
	tbl.put(new Integer(	S_DIST_SINCE_CLR		),"Distanz seit fehlerkoden l\u00f6schen");
	tbl.put(new Integer(	S_TIME_SINCE_CLR		),"Zeit seit fehlerkoden l\u00f6schen");
	tbl.put(new Integer(	S_LAMBDA_SENSOR			),"Lambda");
    tbl.put(new Integer(    S_CAT_TEMP              ),"Temperatur, KAT");
    tbl.put(new Integer(    S_CMD_EGR               ),"EGR, einstellung");
    tbl.put(new Integer(    S_EGR_ERR               ),"EGR, fehler");
    tbl.put(new Integer(    S_CMD_EVAP              ),"EVAP, einstellung");
    tbl.put(new Integer(    S_FUEL_LEVEL            ),"Kraftstoffstand");
    tbl.put(new Integer(    S_WARMUPS_SINCE_CLR     ),"Aufw\u00e4rmen seit fehlerkoden l\u00f6schen");
    tbl.put(new Integer(    S_EVAP_PRESS     		),"EVAP dampf-druck");
    tbl.put(new Integer(    S_BARO_PRESS     		),"Barometer-druck");
    tbl.put(new Integer(    S_ECU_VOLTAGE    		),"ECU spannung");
    tbl.put(new Integer(    S_ABS_LOAD       		),"Absolut Belastung");
    tbl.put(new Integer(    S_SUFFIX_SET     		),", eingest.");
    tbl.put(new Integer(    S_SUFFIX_REL     		),", relativ");
    tbl.put(new Integer(    S_AMBIENT_TEMP   		),"Lufttemperatur");
    tbl.put(new Integer( 	S_PEDAL_POS     		),"Gaspedal");
    tbl.put(new Integer( 	S_O2_LOC     		    ),"O2 sensoren: ");
    tbl.put(new Integer( 	S_MANUFACTURERSPECIFIC  ),"Hersteller spezifischer Code - w\u00e4hlen sie Zoom, um alle bekannten Codes zu sehen");
    tbl.put(new Integer(	S_POWER                 ),"Effekt");
    tbl.put(new Integer(	S_TORQUE                ),"Moment");
    tbl.put(new Integer(	S_FUEL_BURN             ),"Kraftstoffverbrauch");
    tbl.put(new Integer(	S_L_PER_HOUR            ),"l/st");
    tbl.put(new Integer(    S_NM                    ),"Nm");
    tbl.put(new Integer(	S_FUEL_TYPE            ),"Kraftstoff type");
    tbl.put(new Integer(	S_ALC_PCT            ),"Kraftstoff alkohol pct");
    tbl.put(new Integer(	S_FT_GASOLINE           ),"Benzin");
    tbl.put(new Integer(	S_FT_METHANOL           ),"Methanol");
    tbl.put(new Integer(	S_FT_ETHANOL            ),"Ethanol");
    tbl.put(new Integer(	S_FT_DIESEL             ),"Diesel");
    tbl.put(new Integer(	S_FT_LPG                ),"Autogas (LPG)");
    tbl.put(new Integer(	S_FT_CNG                ),"Komprimiertes Naturgas (CNG)");
    tbl.put(new Integer(	S_FT_PROPANE            ),"Propangas");
    tbl.put(new Integer(	S_FT_BATTERY            ),"Elektrisch");
    // The trailing space is kept here too, so appended text does not run into the last word.
    tbl.put(new Integer(	S_FT_DUAL           ),"Hybrid, braucht jetzt "); 
	return tbl;
  }



  /**
   * Spanish table. It puts S_MPH and S_ACCELERATION, but has no entry for S_HK, S_L_PER_HOUR,
   * S_KM_PER_L or S_NM.
   */
  protected Hashtable init_es()
  {
	  Hashtable tbl = new Hashtable();
  	/* Spanish */
	tbl.put(new Integer(	S_STORED				),"almacenado");
	tbl.put(new Integer(	S_PENDING				),"pendiente");
	tbl.put(new Integer(	S_ST_FUEL_TRIM			),"Compensaci\u00f3n de combustible CP");
	tbl.put(new Integer(	S_LT_FUEL_TRIM			),"Compensaci\u00f3n de combustible LP");
	tbl.put(new Integer(	S_SPEED					),"Velocidad");
	tbl.put(new Integer(	S_KMH					),"km/h");
	tbl.put(new Integer(	S_MPH					),"mph");
	tbl.put(new Integer(	S_RPM					),"RPM del motor");
	// Unlike the other five tables, the Spanish per-minute unit ends with a period.
	tbl.put(new Integer(	S__MIN					),"/min.");
	tbl.put(new Integer(	S_CALC_LOAD				),"Carga calculada");
	tbl.put(new Integer(	S_COOLANT_TEMP			),"Temp del refrigerante");
	tbl.put(new Integer(	S_FUEL_PRESS			),"Presi\u00f3n del combustible");
	tbl.put(new Integer(	S_MAP					),"Pres. del colector de admisi\u00f3n");
	tbl.put(new Integer(	S_INTAKE_TEMP			),"Temp del aire de admisi\u00f3n");
	tbl.put(new Integer(	S_MAF_FLOW				),"Flujo de aire del colector");
	tbl.put(new Integer(	S_THROTTLE_POS			),"Posici\u00f3n del acelerador");
	tbl.put(new Integer(	S_TIMING_ADV			),"Avance");
	tbl.put(new Integer(	S_FUEL_SYS				),"Sistema de combustible ");
	// The Spanish fuel-system codes repeat the English short codes unchanged.
	tbl.put(new Integer(	S_FS_OPEN				),"OPN");
	tbl.put(new Integer(	S_FS_CLOSED				),"CLS");
	tbl.put(new Integer(	S_FS_OPENF				),"OPNf");
	tbl.put(new Integer(	S_FS_OPEND				),"OPNd");
	tbl.put(new Integer(	S_FS_CLOSEDF			),"CLSf");
	tbl.put(new Integer(	S_SEC_AIR				),"Fuente de aire secundaria");
	tbl.put(new Integer(	S_SECAIR_UPSTR			),"UPS");
	tbl.put(new Integer(	S_SECAIR_DNSTR			),"DNS");
	// Only the off state is translated here; the two flow-direction codes stay as in English.
	tbl.put(new Integer(	S_SECAIR_OFF			),"Apagado");
	tbl.put(new Integer(	S_O2_SENSOR			    ),"Sensor de O2");
	tbl.put(new Integer(	S_FF_TRIGGER			),"Fallo generado por el FF");
	tbl.put(new Integer(	S_OBD_TYPE				),"Tipo de OBD");
	tbl.put(new Integer(	S_SECS_SINCE_START		),"Tiempo transcurrido desde el arranque");
	tbl.put(new Integer(	S_DIST_WITH_MIL			),"Distancia recorrida con el testigo MIL encendido");
	tbl.put(new Integer(	S_TIME_WITH_MIL			),"Tiempo transcurrido con el testigo MIL encendido");
	tbl.put(new Integer(	S_DIST_SINCE_CLR		),"Distancia recorrida desde el borrado de los DTC");
	tbl.put(new Integer(	S_TIME_SINCE_CLR		),"Tiempo transcurrido desde el borrado de los DTC");
	tbl.put(new Integer(	S_LAMBDA_SENSOR			),"Lambda");
    tbl.put(new Integer(    S_CAT_TEMP              ),"Temperatura, CAT");
    tbl.put(new Integer(    S_CMD_EGR               ),"EGR, configuraci\u00f3n");
    tbl.put(new Integer(    S_EGR_ERR               ),"EGR, error");
    tbl.put(new Integer(    S_CMD_EVAP              ),"EVAP, configuraci\u00f3n");
    tbl.put(new Integer(    S_FUEL_LEVEL            ),"Nivel de combustible");
    tbl.put(new Integer(    S_WARMUPS_SINCE_CLR     ),"N\u00ba de arranques desde el borrado de los DTC");
    tbl.put(new Integer(    S_EVAP_PRESS     		),"Presi\u00f3n de vapor de EVAP");
    tbl.put(new Integer(	S_BARO_PRESS     		),"Presi\u00f3n barom\u00e9trica");
    tbl.put(new Integer(	S_ECU_VOLTAGE    		),"Voltaje de alimentaci\u00f3n de la ECU");
    tbl.put(new Integer(	S_ABS_LOAD       		),"Carga absoluta");
    tbl.put(new Integer(   S_SUFFIX_SET     		),", configurado");
    tbl.put(new Integer(   S_SUFFIX_REL     		),", relativa");
    tbl.put(new Integer(   S_AMBIENT_TEMP   		),"Temp. ambiente del aire");
    tbl.put(new Integer( 	S_PEDAL_POS     		),"Posici\u00f3n del pedal del acelerador");
    tbl.put(new Integer( 	S_O2_LOC     		    ),"Sensores de O2: ");
    tbl.put(new Integer( 	S_MANUFACTURERSPECIFIC  ),"C\u00f3digo espec\u00edfico del fabricante - seleccione 'Zoom' para ver todos los c\u00f3digos sabidos");
    tbl.put(new Integer(	S_ACCELERATION          ),"Aceleraci\u00f3n");
    tbl.put(new Integer(	S_POWER                 ),"Efecto");
    tbl.put(new Integer(	S_TORQUE                ),"Par de torsi\u00f3n");
    tbl.put(new Integer(	S_FUEL_BURN             ),"Consumo de combustible");
    tbl.put(new Integer(    S_FUEL_TYPE             ),"Tipo de combustible");
    tbl.put(new Integer(    S_ALC_PCT               ),"%alcohol de combustible");
    tbl.put(new Integer(	S_FT_GASOLINE           ),"Gasolina");
    tbl.put(new Integer(    S_FT_METHANOL           ),"Methanol");
    tbl.put(new Integer(    S_FT_ETHANOL            ),"Ethanol");
    tbl.put(new Integer(   	S_FT_DIESEL             ),"Diesel");
    tbl.put(new Integer(   	S_FT_LPG                ),"Gas licuado de petr\u00f3leo (LPG)");
    tbl.put(new Integer(	S_FT_CNG                ),"Compressed Natural Gas (CNG)");
    tbl.put(new Integer(	S_FT_PROPANE            ),"Propano");
    tbl.put(new Integer(	S_FT_BATTERY            ),"Bater\u00eda");
    // An abbreviated fuel-type prefix, again ending with a space for the appended name.
    tbl.put(new Integer(	S_FT_DUAL           ),"Hibrido, util. ");
	  return tbl;
  }



  /**
   * Norwegian table. Like the Danish one, it has no entries for S_MPH, S_ACCELERATION, S_HK,
   * S_KM_PER_L or S_NM.
   */
  protected Hashtable init_no()
  {
	  Hashtable tbl = new Hashtable();
  	/* Norwegian */
	tbl.put(new Integer(	S_STORED				),"lagret");
	tbl.put(new Integer(	S_PENDING				),"midlertidig");
	tbl.put(new Integer(	S_ST_FUEL_TRIM			),"KT drstof- just.");
	tbl.put(new Integer(	S_LT_FUEL_TRIM			),"LT drstof- just.");
	tbl.put(new Integer(	S_SPEED					),"Hastighet");
	tbl.put(new Integer(	S_KMH					),"km/t");
	tbl.put(new Integer(	S_RPM					),"RPM");
	tbl.put(new Integer(	S__MIN					),"/min");
	tbl.put(new Integer(	S_CALC_LOAD				),"Beregnet belastning");
	tbl.put(new Integer(	S_COOLANT_TEMP			),"Motor- temperatur");
	tbl.put(new Integer(	S_FUEL_PRESS			),"Drivstoff trykk");
	tbl.put(new Integer(	S_MAP					),"Manifold trykk");
	tbl.put(new Integer(	S_INTAKE_TEMP			),"Innsugnings temperatur");
	tbl.put(new Integer(	S_MAF_FLOW				),"Luftmasse flow");
	tbl.put(new Integer(	S_THROTTLE_POS			),"Gasspjeld posisjon");
	tbl.put(new Integer(	S_TIMING_ADV			),"Tennings- justering");
	tbl.put(new Integer(	S_FUEL_SYS				),"Drivstoff system ");
	// The Norwegian state codes follow the same letter pattern as the Danish ones, with f and k
	// after the base code.
	tbl.put(new Integer(	S_FS_OPEN				),"\u00c5PN");
	tbl.put(new Integer(	S_FS_CLOSED				),"LUK");
	tbl.put(new Integer(	S_FS_OPENF				),"\u00c5PNf");
	tbl.put(new Integer(	S_FS_OPEND				),"\u00c5PNk");
	tbl.put(new Integer(	S_FS_CLOSEDF			),"LUKf");
	tbl.put(new Integer(	S_SEC_AIR				),"Sekund\u00e6r- luft ");
	tbl.put(new Integer(	S_SECAIR_UPSTR			),"F\u00d8R");
	tbl.put(new Integer(	S_SECAIR_DNSTR			),"EFT");
	tbl.put(new Integer(	S_SECAIR_OFF			),"AV");
	tbl.put(new Integer(	S_O2_SENSOR			    ),"O2 f\u00f8ler");
	tbl.put(new Integer(	S_FF_TRIGGER			),"FF utl\u00f8sende DTC");
	tbl.put(new Integer(	S_OBD_TYPE				),"OBD type");
	tbl.put(new Integer(	S_SECS_SINCE_START		),"Tid siden start");
	tbl.put(new Integer(	S_DIST_WITH_MIL			),"Distanse med MIL p\u00e5");
	tbl.put(new Integer(	S_TIME_WITH_MIL			),"Tid med MIL p\u00e5");
	tbl.put(new Integer(	S_DIST_SINCE_CLR		),"Dist. siden feilkoder slettet");
	tbl.put(new Integer(	S_TIME_SINCE_CLR		),"Tid siden feilkoder slettet");
	tbl.put(new Integer(	S_LAMBDA_SENSOR			),"Lambda");
    tbl.put(new Integer(    S_CAT_TEMP              ),"Temperatur, CAT");
    tbl.put(new Integer(    S_CMD_EGR               ),"EGR, innstilling");
    tbl.put(new Integer(    S_EGR_ERR               ),"EGR, feil");
    tbl.put(new Integer(    S_CMD_EVAP              ),"EVAP, innstilling");
    tbl.put(new Integer(    S_FUEL_LEVEL            ),"Drivstoff niv\u00e5");
    tbl.put(new Integer(    S_WARMUPS_SINCE_CLR     ),"Turer siden slettet feilkoder");
    tbl.put(new Integer(    S_EVAP_PRESS     		),"EVAP damptrykk");
    tbl.put(new Integer( 	S_BARO_PRESS     		),"Barometertrykk");
    tbl.put(new Integer( 	S_ECU_VOLTAGE    		),"ECU forsynings- spenning");
    tbl.put(new Integer(	S_ABS_LOAD       		),"Absolutt belastning");
    tbl.put(new Integer( 	S_SUFFIX_SET     		),", indstillt");
    tbl.put(new Integer( 	S_SUFFIX_REL     		),", relativ");
    tbl.put(new Integer(	S_AMBIENT_TEMP   		),"Omgivelses temperatur");
    tbl.put(new Integer( 	S_PEDAL_POS     		),"Gasspedal posisjon");
    tbl.put(new Integer( 	S_O2_LOC     		    ),"O2 f\u00f8lere: ");
    tbl.put(new Integer( 	S_MANUFACTURERSPECIFIC  ),"Merkespecifikk kode - velg Zoom for \u00e5 se alle kjente koder");
    tbl.put(new Integer(	S_POWER                 ),"Effekt");
    tbl.put(new Integer(	S_TORQUE                ),"Moment");
    tbl.put(new Integer(	S_FUEL_BURN             ),"Drivstoff forbrug");
    tbl.put(new Integer(	S_L_PER_HOUR            ),"l/t");
    tbl.put(new Integer(	S_FUEL_TYPE            ),"Drivstoff type");
    tbl.put(new Integer(	S_ALC_PCT            ),"Drivstoff alkohol %");
    tbl.put(new Integer(	S_FT_GASOLINE           ),"Benzin");
    tbl.put(new Integer(	S_FT_METHANOL           ),"Methanol");
    tbl.put(new Integer(	S_FT_ETHANOL            ),"Ethanol");
    tbl.put(new Integer(	S_FT_DIESEL             ),"Diesel");
    tbl.put(new Integer(	S_FT_LPG                ),"Flytene gas (LPG)");
    tbl.put(new Integer(	S_FT_CNG                ),"Komprimert Naturgas (CNG)");
    tbl.put(new Integer(	S_FT_PROPANE            ),"Propan");
    tbl.put(new Integer(	S_FT_BATTERY            ),"Elektrisk");
    // Ends with a space so that the appended fuel name stays separate.
    tbl.put(new Integer(	S_FT_DUAL           ),"Hybrid, bruker nu "); 
    return tbl;
  }


  /**
   * Italian table. Like the English one, it puts every id from 100 to 170, including all the unit
   * ids from 156 to 159.
   */
  protected Hashtable init_it()
  {
	  // Each call builds a new table here as well, so changing one returned table never affects
	  // another.
	  Hashtable tbl = new Hashtable();
  	/* Italian */
	tbl.put(new Integer(	S_STORED				),"salvato");
	tbl.put(new Integer(	S_PENDING				),"in attesa");
	tbl.put(new Integer(	S_ST_FUEL_TRIM			),"Compensazione combustibile CP");
	tbl.put(new Integer(	S_LT_FUEL_TRIM			),"Compensazione combustibile LP");
	tbl.put(new Integer(	S_SPEED					),"Velocit\u00e0");
	tbl.put(new Integer(	S_KMH					),"km/h");
	tbl.put(new Integer(	S_MPH					),"mph");
	tbl.put(new Integer(	S_RPM					),"RPM motore");
	tbl.put(new Integer(	S__MIN					),"/min");
	tbl.put(new Integer(	S_CALC_LOAD				),"Carico calcolato");
	tbl.put(new Integer(	S_COOLANT_TEMP			),"Temp refrigerante");
	tbl.put(new Integer(	S_FUEL_PRESS			),"Pressione combustibile");
	tbl.put(new Integer(	S_MAP					),"Pres collettore ammissione");
	tbl.put(new Integer(	S_INTAKE_TEMP			),"Temp aria ammissione");
	tbl.put(new Integer(	S_MAF_FLOW				),"Misuratore di masa d'aria");
	tbl.put(new Integer(	S_THROTTLE_POS			),"Pos. Dell'acceleratore");
	tbl.put(new Integer(	S_TIMING_ADV			),"Avanzamento");
	tbl.put(new Integer(	S_FUEL_SYS				),"Sistema di combustibile ");
	// The Italian fuel-system and secondary-air direction codes reuse the English short forms.
	// Only the off state is translated.
	tbl.put(new Integer(	S_FS_OPEN				),"OPN");
	tbl.put(new Integer(	S_FS_CLOSED				),"CLS");
	tbl.put(new Integer(	S_FS_OPENF				),"OPNf");
	tbl.put(new Integer(	S_FS_OPEND				),"OPNd");
	tbl.put(new Integer(	S_FS_CLOSEDF			),"CLSf");
	tbl.put(new Integer(	S_SEC_AIR				),"Aria secondaria");
	tbl.put(new Integer(	S_SECAIR_UPSTR			),"UPS");
	tbl.put(new Integer(	S_SECAIR_DNSTR			),"DNS");
	tbl.put(new Integer(	S_SECAIR_OFF			),"Spento");
	tbl.put(new Integer(	S_O2_SENSOR			    ),"Sensore O2");
	tbl.put(new Integer(	S_FF_TRIGGER			),"Difetto che ha creato l'FF");
	tbl.put(new Integer(	S_OBD_TYPE				),"Tipo di OBD");
	tbl.put(new Integer(	S_SECS_SINCE_START		),"Tempo da attivazione");
	tbl.put(new Integer(	S_DIST_WITH_MIL			),"Distanza con testimone MIL acceso");
	tbl.put(new Integer(	S_TIME_WITH_MIL			),"Tempo con testimone MIL acceso");
	tbl.put(new Integer(	S_DIST_SINCE_CLR		),"Distanza da cancellazione difetti");
	tbl.put(new Integer(	S_TIME_SINCE_CLR		),"Tempo da cancellazione difetti");
	tbl.put(new Integer(	S_LAMBDA_SENSOR			),"Lambda");
    tbl.put(new Integer(    S_CAT_TEMP              ),"Temperatura, CAT");
    tbl.put(new Integer(    S_CMD_EGR               ),"EGR, sistemazione");
    tbl.put(new Integer(    S_EGR_ERR               ),"EGR, errore");
    tbl.put(new Integer(    S_CMD_EVAP              ),"EVAP, sistemazione");
    tbl.put(new Integer(    S_FUEL_LEVEL            ),"Livello di combustibile");
    tbl.put(new Integer(    S_WARMUPS_SINCE_CLR     ),"N\u00b0 di avviamenti da cancellazione errori");
    tbl.put(new Integer(    S_EVAP_PRESS     		),"Pressione vapore EVAP");
    tbl.put(new Integer(   S_BARO_PRESS     		),"Pressione barometrica");
    tbl.put(new Integer(   S_ECU_VOLTAGE    		),"Voltaggio alimentazione ECU");
    tbl.put(new Integer(   S_ABS_LOAD       		),"Carica assoluta");
    tbl.put(new Integer( 	S_SUFFIX_SET     		),", sistemazione");
    tbl.put(new Integer(   S_SUFFIX_REL     		),", relativa");
    tbl.put(new Integer(   S_AMBIENT_TEMP   		),"Temp ambiente aria");
    tbl.put(new Integer( 	S_PEDAL_POS     		),"Posiz pedale acc.");
    // The location prefix ends in a colon and a space, like the other tables, so it leads into the
    // text that follows.
    tbl.put(new Integer( 	S_O2_LOC     		    ),"sensori 02: ");
    tbl.put(new Integer( 	S_MANUFACTURERSPECIFIC  ),"Codice specifico del fabbricante - scegliere 'Zoom' pere vedere tutti i codici");
    tbl.put(new Integer(	S_ACCELERATION          ),"Accelerazione");
    tbl.put(new Integer(	S_POWER                 ),"Potenza");
    tbl.put(new Integer(	S_TORQUE                ),"Coppia");
    tbl.put(new Integer(    S_FUEL_BURN             ),"Consumo di carburante");
    tbl.put(new Integer(    S_HK             ),"hk");
    tbl.put(new Integer(	S_L_PER_HOUR            ),"l/h");
    tbl.put(new Integer(	S_KM_PER_L            ),"km/l");
    tbl.put(new Integer(	S_NM            ),"Nm");
    tbl.put(new Integer(	S_FUEL_TYPE            ),"Tipo di carburante");
    tbl.put(new Integer(	S_ALC_PCT            ),"%alcool di carburante");
    tbl.put(new Integer(	S_FT_GASOLINE           ),"Benzina");
    tbl.put(new Integer(	S_FT_METHANOL           ),"Methanol");
    tbl.put(new Integer(	S_FT_ETHANOL            ),"Ethanol");
    tbl.put(new Integer(	S_FT_DIESEL             ),"Diesel");
    tbl.put(new Integer(	S_FT_LPG                ),"LPG");
    tbl.put(new Integer(	S_FT_CNG                ),"CNG");
    tbl.put(new Integer(	S_FT_PROPANE            ),"Propano");
    tbl.put(new Integer(	S_FT_BATTERY            ),"Batteria");
    // The shortest dual-fuel prefix of the six. It still ends with a space before the appended
    // name.
    tbl.put(new Integer(    S_FT_DUAL   ),"Ibrido, "); 
    // Returns the finished Italian table to the caller, which holds the only reference to it.
    return tbl;
  }
}
