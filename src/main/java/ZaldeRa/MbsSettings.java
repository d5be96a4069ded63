package ZaldeRa;

import c2w.OBD.ObdEngine;
import c2w.util.storage.Prefs;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStoreException;

class MbsSettings
{
	public MbsSettings(MIDlet midlet)
	{
		try
		{
			prefs = Prefs.getInstance(midlet);
			obdName = prefs.getStringProperty("OBDNAME", "");
			obdURL = prefs.getStringProperty("OBDURL", "");
			licenseKey = prefs.getStringProperty("LICENSEKEY", "");
			gpsName = prefs.getStringProperty("GPSNAME", "");
			gpsURL = prefs.getStringProperty("GPSURL", "");
			comment = prefs.getStringProperty("COMMENT", "");
			obdtype = prefs.getIntProperty("OBDTYPE", ObdEngine.OBD_ELM);
			locale = prefs.getStringProperty("LOCALE", "");
			phoneNumber = prefs.getStringProperty("PHONENUMBER", "");
			comment = "";
		} catch (RecordStoreException rse) {
		} catch (IOException ioe) {
		}
	}
	
	public boolean isOk()
	{
		return prefs != null;
	}
	
	public void store()
	{
		if (prefs != null)
		{
			try
			{
				prefs.setStringProperty("OBDNAME", obdName);
				prefs.setStringProperty("OBDURL", obdURL);
				prefs.setStringProperty("LICENSEKEY", licenseKey);
				prefs.setStringProperty("GPSNAME", gpsName);
				prefs.setStringProperty("GPSURL", gpsURL);
				prefs.setStringProperty("COMMENT", comment);
				prefs.setIntProperty("OBDTYPE", obdtype);
				prefs.setStringProperty("LOCALE", locale);
				prefs.setStringProperty("PHONENUMBER", phoneNumber);
				prefs.save(true);
			} catch (RecordStoreException rse) {
			} catch (IOException ioe) {
			}
		}
	}
	
	private String obdURL = "";
	private String obdName = "";
	private String gpsURL = "";
	private String gpsName = "";
	private String licenseKey = "";
	private String comment = "";
	private int obdtype = ObdEngine.OBD_ELM;
	private String locale = "";
	private String phoneNumber = "";
	private Prefs prefs;
	
	public String getObdURL() { return obdURL; }
	public void setObdURL(String what) { obdURL = what; store(); }
	
	public String getObdName() { return obdName; }
	public void setObdName(String what) { obdName = what; store(); }
	
	public String getGpsURL() { return gpsURL; }
	public void setGpsURL(String what) { gpsURL = what; store(); }
	
	public String getGpsName() { return gpsName; }
	public void setGpsName(String what) { gpsName = what; store(); }
	
	public String getLicenseKey() { return licenseKey; }
	public void setLicenseKey(String what) { licenseKey = what; store(); }
	
	public String getComment() { return comment; }
	public void setComment(String what) { comment = what; store(); }
	
	public int getObdType() { return obdtype; }
	public void setObdType(int what) { obdtype = what; store(); }
	
	public String getLocale() { return locale; }
	public void setLocale(String what) { locale = what; store(); }
	
	public String getPhoneNumber() { return phoneNumber; }
	public void setPhoneNumber(String what) { phoneNumber = what; store(); }
}
