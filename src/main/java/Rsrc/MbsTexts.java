/*
 * Holds the program's user-facing text strings in six languages, keyed by the int constants
 * declared below. Each init method builds a new Hashtable for one language that maps a boxed
 * constant to its text. The static get method creates one shared instance on first use and passes
 * the requested number to the inherited doGet. The English table has an entry for every constant,
 * while the other five have fewer, so a key can be absent from some languages' tables. A constant
 * names the same message in every table that contains it.
 */
package Rsrc;

import c2w.localization.TextTable;

import java.util.Hashtable;

/**
 * Adds to TextTable a set of numbered message keys and one text table per language. The key values
 * only need to be unique among themselves, because they become Hashtable keys.
 */
public class MbsTexts extends TextTable {

	/**
	 * Command label keys take 21 through 32, and their English texts are short actions such as
	 * 'Edit' or 'Clear fault codes'. Every value must stay distinct from every other constant
	 * here, because a put on a key that already exists replaces the earlier text in that table.
	 */
	public static final int S_CMD_EDIT = 21;
	public static final int S_CMD_PAIR = 22;
	public static final int S_CMD_SENDREPORT = 23;	//	"Send snapshot to server"
	public static final int S_CMD_CLEAR  = 24;		//	Clear fault codes
	public static final int S_CMD_GETADVICE = 25;	//	Get advice
	public static final int S_CMD_ENABLESCAN = 26;
	public static final int S_CMD_DISABLESCAN = 27;
	public static final int S_CMD_RESETMINMAX = 28;
	public static final int S_CMD_WEBUPDATE = 29;
	/**
	 * Only init_en puts a text under 30. The Danish, German, Spanish, Norwegian and Italian tables
	 * have no entry for it.
	 */
	public static final int S_CMD_SENDRAWDATA = 30;
	public static final int S_CMD_SENDTRENDPLOT = 31;
	/**
	 * 32 is numbered with the command keys but is put next to keys 84 to 86 in each table that has
	 * it. Only the English and Danish tables have it.
	 */
	public static final int S_CMD_SAVESNAP = 32;

	/**
	 * Section-title keys run from 41 to 48. 43 is not assigned, so the group has seven members.
	 */
	public static final int S_SENSOR_VALUES = 41;
	public static final int S_FF_DATA = 42;
	public static final int S_OVERVIEW = 44;
	public static final int S_SETTINGS = 45;
	public static final int S_FAULTCODES = 46;
	public static final int S_NOFAULTCODES = 47;
	public static final int S_NOFFDATA = 48;

	/**
	 * Warning and entry-prompt keys run from 51 to 59. In the English table the S_E_ keys hold
	 * prompts that pair with a plain label, for example 56 'Enter activation key:' beside 55
	 * 'Activation key'.
	 */
	public static final int S_WARNING = 51;
	public static final int S_W_BT_OFF = 52;
	public static final int S_PHONE_ID = 53;
	public static final int S_COMMENT = 54;
	public static final int S_LICENSE_KEY = 55;
	public static final int S_E_LICENSE_KEY = 56;
	public static final int S_E_COMMENT = 57;
	public static final int S_CLEAR_WARNING = 58;
	public static final int S_PLS_LICENSE_KEY = 59;

	/**
	 * Four edition names run from 60 to 63, in the order none, basic, standard, extended. 64 holds
	 * the word for edition itself.
	 */
	public static final int S_LIC_NONE = 60;
	public static final int S_LIC_BASIC = 61;
	public static final int S_LIC_STD = 62;
	public static final int S_LIC_EXT = 63;

	public static final int S_FEATURELEVEL = 64;
	public static final int S_BTCONNECTION = 65;
	/**
	 * 66 labels the vehicle identification number and 67 prompts for it. The Danish and German
	 * tables spell it out as a local word, while the other four keep 'VIN'.
	 */
	public static final int S_VIN = 66;
	public static final int S_E_VIN = 67;

	public static final int S_ECUCONNECTION = 68;

	/**
	 * 70 is the exit prompt text and 71 its short header, 'Quitting?' in English. 72 and 73 are
	 * headers with no matching body key defined here.
	 */
	public static final int S_EXIT_WARNING = 70;
	public static final int S_EXIT_WARNING_H = 71; // header
	public static final int S_NEWLIC_WARNING_H = 72; // header

	public static final int S_NEWDEV_WARNING_H = 73; // header

	/**
	 * Progress texts use keys 76 to 78. Only the English and Danish tables put 78.
	 */
	public static final int S_SENDINGREPORT = 76; // "sending snapshot"
	public static final int S_SENDINGTRENDPLOT = 77; // "sending data"
	public static final int S_SENDINGIMAGE = 78; // sending image

	public static final int S_SWVERSION = 80; // software version

	/**
	 * Keys 84 to 86 hold the saving progress text, the saved header and the saved-location text.
	 * The German, Spanish, Norwegian and Italian tables have none of the three.
	 */
	public static final int S_SAVINGSNAP = 84; // saving snapshot
	public static final int S_SAVESNAP_HDR = 85; 
	public static final int S_SAVESNAP_TXT = 86;


	/**
	 * 90 holds a caution about vehicles that are not OBD compliant, and all six tables have it.
	 */
	public static final int S_NONOBDVEHICLE_DTC = 90;


	/**
	 * 100 to 102 are field labels ending in a colon. Only the English, Danish and German tables
	 * put them.
	 */
	public static final int S_BRAND = 100;
	public static final int S_MODEL = 101;
	public static final int S_YEAR = 102;
    


	/**
	 * The one shared instance is created by the first call to get and kept afterwards. Nothing in
	 * this class sets it back to null.
	 */
	private static MbsTexts instance = null;

	/**
	 * Looks up message n through the shared instance. For example, get(S_CMD_CLEAR) passes 24 to
	 * doGet, and the English table maps Integer 24 to 'Clear fault codes'. Any int is accepted,
	 * and what comes back for a number with no entry depends on doGet.
	 */
	public static String get( final int n ) {
		// Only the first call finds null here. Every later call skips construction and reuses the
		// same object, so the tables are not rebuilt per lookup by this method.
		if (instance == null) {
			instance = new MbsTexts(); // init this singleton
		}
		return instance.doGet( n ); // proxy to the local implementation
	}

	/**
	 * Builds the English table, the only one with a text for all 52 constants, which makes it the
	 * reference list of keys. Each call returns a new Hashtable, so changes made to one result do
	 * not reach another.
	 */
	protected Hashtable init_en() { // textstrings in ENGLISH
		final Hashtable tbl = new Hashtable();

		// Keys are boxed with new Integer. Hashtable matches keys by equals and hashCode rather
		// than identity, so a later lookup with any Integer of the same value finds this entry.
		tbl.put(new Integer(S_CMD_PAIR),"Search for device");
		tbl.put(new Integer(S_CMD_EDIT),"Edit");
		tbl.put(new Integer(S_CMD_SENDREPORT),"Send snapshot to server");
		tbl.put(new Integer(S_CMD_CLEAR),"Clear fault codes");
		tbl.put(new Integer(S_CMD_GETADVICE),"Get advice");
		tbl.put(new Integer(S_CMD_RESETMINMAX),"Reset min/max");
		tbl.put(new Integer(S_CMD_WEBUPDATE),"Check for updates");
		tbl.put(new Integer(S_CMD_SENDRAWDATA),"Send int.logs to server");
		tbl.put(new Integer(S_CMD_SENDTRENDPLOT),"Send data to server");

		// The 58 text names the choices 'OK' and 'Cancel' inside the sentence, and each
		// translation does the same with its own wording. A change to the wording of 58 therefore
		// needs a matching edit in all six tables.
		tbl.put(new Integer(S_WARNING),"Warning");  // Generic warning
		tbl.put(new Integer(S_W_BT_OFF),"Bluetooth seems to be disabled. Bluetooth needs to be enabled for this program to work");
		tbl.put(new Integer(S_CLEAR_WARNING),"You are about to clear all diagnostic information from the vehicle. Turn the engine off, leave the ignition on, and select 'OK' to proceed. Select 'Cancel' to abort.");
		tbl.put(new Integer(S_EXIT_WARNING),"Select OK to leave the program");
		tbl.put(new Integer(S_EXIT_WARNING_H),"Quitting?");
		tbl.put(new Integer(S_NEWLIC_WARNING_H),"New license");
		tbl.put(new Integer(S_NEWDEV_WARNING_H),"New device");

		tbl.put(new Integer(S_SENSOR_VALUES),"Sensor values");
		tbl.put(new Integer(S_FF_DATA),"FreezeFrame data");
		tbl.put(new Integer(S_OVERVIEW),"Overview");
		tbl.put(new Integer(S_SETTINGS),"Settings");
		tbl.put(new Integer(S_FAULTCODES),"Fault Codes");
		tbl.put(new Integer(S_NOFAULTCODES),"No fault codes");
		tbl.put(new Integer(S_NOFFDATA),"No data");

		// 76 and 77 have distinct texts here, 'Sending snapshot' and 'Sending data'. 78 follows
		// them as the third progress text.
		tbl.put(new Integer(S_SENDINGREPORT),"Sending snapshot");
		tbl.put(new Integer(S_SENDINGTRENDPLOT),"Sending data");
		tbl.put(new Integer(S_SENDINGIMAGE),"Sending image");
		// 32 is put here beside 84 to 86 rather than with the other command keys. The position of
		// a put in the method has no effect on lookup.
		tbl.put(new Integer(S_CMD_SAVESNAP),"Save snapshot");
		tbl.put(new Integer(S_SAVINGSNAP),"Saving snapshot...");
		tbl.put(new Integer(S_SAVESNAP_HDR),"Snapshot saved");
		tbl.put(new Integer(S_SAVESNAP_TXT),"Saved to :");

		// In this table the prompts 56 and 57 both end with a colon. The Danish and Norwegian
		// texts for 57 do not.
		tbl.put(new Integer(S_PHONE_ID),"Phone ID");
		tbl.put(new Integer(S_COMMENT),"Comment");
		tbl.put(new Integer(S_LICENSE_KEY),"Activation key");
		tbl.put(new Integer(S_E_LICENSE_KEY),"Enter activation key:");
		tbl.put(new Integer(S_E_COMMENT),"Enter comment:");
		tbl.put(new Integer(S_PLS_LICENSE_KEY),"Please enter a valid activation key");

		// 26 and 27 form an enable and disable pair for a single sensor, and every table has both.
		tbl.put(new Integer(S_CMD_DISABLESCAN),"Disable this sensor");
		tbl.put(new Integer(S_CMD_ENABLESCAN),"Enable this sensor");
		tbl.put(new Integer(S_SWVERSION),"Software version");

		// The edition names are put in key order from 60 to 63, followed by their label 64.
		tbl.put(new Integer(S_LIC_NONE),"No license");
		tbl.put(new Integer(S_LIC_BASIC),"Basic edition");
		tbl.put(new Integer(S_LIC_STD),"Std edition");
		tbl.put(new Integer(S_LIC_EXT),"Extended edition");
		tbl.put(new Integer(S_FEATURELEVEL),"Edition");

		// 65 and 68 label the Bluetooth and OBD connections, and every table has both.
		tbl.put(new Integer(S_BTCONNECTION),"BT connection");
		tbl.put(new Integer(S_ECUCONNECTION),"OBD connection");

		tbl.put(new Integer(S_VIN), "VIN");
		tbl.put(new Integer(S_E_VIN), "Enter VIN:");

		tbl.put(new Integer(S_NONOBDVEHICLE_DTC), "Caution: the vehicle is not OBD compliant, and may have fault codes which are not shown here");

		// The last three English entries, 100 to 102, are the field labels that only three of the
		// six tables provide.
		tbl.put(new Integer(S_BRAND), "Brand:");
		tbl.put(new Integer(S_MODEL), "Model:");
		tbl.put(new Integer(S_YEAR), "Year:");



		return tbl;
	}

	/**
	 * The Danish table holds 51 of the 52 keys, every one except 30. This includes the image, save
	 * and brand keys that the remaining four translations leave out.
	 */
	protected Hashtable init_da() { // textstrings in DANISH
		final Hashtable tbl = new Hashtable();

		// This table starts with 21 rather than 22. Hashtable keeps no insertion order, so the
		// order of the put calls never changes a lookup.
		tbl.put(new Integer(S_CMD_EDIT),"Redigér");

		tbl.put(new Integer(S_CMD_PAIR),"Søg efter enheder");
		tbl.put(new Integer(S_CMD_SENDREPORT),"Send snapshot til server");
		tbl.put(new Integer(S_CMD_CLEAR),"Slet fejlkoder");
		tbl.put(new Integer(S_CMD_GETADVICE),"Hent vejledning");
		tbl.put(new Integer(S_CMD_RESETMINMAX),"Nulstil min/max");
		tbl.put(new Integer(S_CMD_WEBUPDATE),"Check for opdateringer");
		tbl.put(new Integer(S_CMD_SENDTRENDPLOT),"Send data til server");

		tbl.put(new Integer(S_WARNING),"Advarsel");  // Generic warning
		tbl.put(new Integer(S_W_BT_OFF),"Bluetooth lader til at være slået fra. Bluetooth skal være slået til for at dette program fungerer");
		tbl.put(new Integer(S_CLEAR_WARNING),"Du skal til at slette alle diagnostiske data fra motorens styrecomputer. Sluk motoren, lad tændingen være på, og vælg 'OK' for at fortsætte.  Vælg 'Fortryd' for at afbryde uden at slette.");
		tbl.put(new Integer(S_EXIT_WARNING),"Vælg Ok for at lukke programmet");
		tbl.put(new Integer(S_EXIT_WARNING_H),"Luk?");
		tbl.put(new Integer(S_NEWLIC_WARNING_H),"Ny licens");
		tbl.put(new Integer(S_NEWDEV_WARNING_H),"Ny enhed");

		tbl.put(new Integer(S_SENSOR_VALUES),"Sensor-data");
		tbl.put(new Integer(S_FF_DATA),"FreezeFrame-data");
		tbl.put(new Integer(S_OVERVIEW),"Oversigt");
		tbl.put(new Integer(S_SETTINGS),"Indstillinger");
		tbl.put(new Integer(S_FAULTCODES),"Fejlkoder");
		tbl.put(new Integer(S_NOFAULTCODES),"Ingen fejlkoder");
		tbl.put(new Integer(S_NOFFDATA),"Ingen data");

		// Unlike the German, Spanish, Norwegian and Italian tables, this one includes 78 alongside
		// 76 and 77.
		tbl.put(new Integer(S_SENDINGREPORT),"Sender snapshot");
		tbl.put(new Integer(S_SENDINGTRENDPLOT),"Sender data");
		tbl.put(new Integer(S_SENDINGIMAGE),"Sender billede");

		// 32 and 84 to 86 appear here as in English. These four keys are found only in the English
		// and Danish tables.
		tbl.put(new Integer(S_CMD_SAVESNAP),"Gem snapshot");
		tbl.put(new Integer(S_SAVINGSNAP),"Gemmer snapshot...");
		tbl.put(new Integer(S_SAVESNAP_HDR),"Snapshot gemt");
		tbl.put(new Integer(S_SAVESNAP_TXT),"Gemt som :");


		tbl.put(new Integer(S_PHONE_ID),"Telefon ID");
		tbl.put(new Integer(S_COMMENT),"Kommentar");
		tbl.put(new Integer(S_LICENSE_KEY),"Aktiveringskode");
		tbl.put(new Integer(S_E_LICENSE_KEY),"Indtast aktiveringskode:");
		tbl.put(new Integer(S_E_COMMENT),"Indtast kommentar");
		tbl.put(new Integer(S_PLS_LICENSE_KEY),"Indtast venligst en gyldig aktiveringskode");

		tbl.put(new Integer(S_CMD_DISABLESCAN),"Scan ikke denne");
		tbl.put(new Integer(S_CMD_ENABLESCAN),"Scan denne");
		tbl.put(new Integer(S_SWVERSION),"Software-version");

		tbl.put(new Integer(S_LIC_NONE),"Ingen licens");
		tbl.put(new Integer(S_LIC_BASIC),"Basis-udgave");
		tbl.put(new Integer(S_LIC_STD),"Standard-udgave");
		tbl.put(new Integer(S_LIC_EXT),"Udvidet udgave");
		tbl.put(new Integer(S_FEATURELEVEL),"Udgave");
		
		tbl.put(new Integer(S_BTCONNECTION),"BT forbindelse");
		tbl.put(new Integer(S_ECUCONNECTION),"OBD forbindelse");

		// 66 and 67 use the local word for the identification number rather than the abbreviation.
		tbl.put(new Integer(S_VIN), "Stelnummer");
		tbl.put(new Integer(S_E_VIN), "Indtast stelnummer:");
		
		tbl.put(new Integer(S_NONOBDVEHICLE_DTC), "Forsigtig: køretøjet er ikke OBD-kompatibelt, og kan have fejlkoder som ikke er vist her");
		
		// 100 to 102 close the Danish table, matching the English set key for key.
		tbl.put(new Integer(S_BRAND), "Mærke:");
		tbl.put(new Integer(S_MODEL), "Model:");
		tbl.put(new Integer(S_YEAR), "År:");		
		return tbl;
	}

	/**
	 * The German table holds 46 keys. It lacks 30, 32, 78 and 84 to 86, but unlike the Spanish,
	 * Norwegian and Italian tables it has 100 to 102.
	 */
	protected Hashtable init_de() { // textstrings in DEUTSCH
		final Hashtable tbl = new Hashtable();

		tbl.put(new Integer(S_CMD_PAIR),"Geräte suchen");
		tbl.put(new Integer(S_CMD_EDIT),"Redigieren");
		tbl.put(new Integer(S_CMD_SENDREPORT),"Snapshot zum Server");
		tbl.put(new Integer(S_CMD_CLEAR),"Fehlerkoden löschen");
		tbl.put(new Integer(S_CMD_GETADVICE),"Belehrung suchen");
		tbl.put(new Integer(S_CMD_RESETMINMAX),"Neu min/max");
		tbl.put(new Integer(S_CMD_WEBUPDATE),"Überprüfen für neue Version");
		tbl.put(new Integer(S_CMD_SENDTRENDPLOT),"Daten zum Server");

		tbl.put(new Integer(S_WARNING),"Warnung");  // Generic warning
		tbl.put(new Integer(S_W_BT_OFF),"Ist Bluetooth abgeschaltet? Bluetooth muss eingeshaltet sein");
		tbl.put(new Integer(S_CLEAR_WARNING),"Alle diagnostische informationen im ECU wird gelöscht. Bitte Motor abschalten, zundung anschalten, und 'OK' wählen zu vorzetzen, oder 'Abbrechen' jetzt wählen.");
		tbl.put(new Integer(S_EXIT_WARNING),"OK Wählen um das Programm zu enden");
		tbl.put(new Integer(S_EXIT_WARNING_H),"Enden?");
		tbl.put(new Integer(S_NEWLIC_WARNING_H),"Neue lizenz");
		tbl.put(new Integer(S_NEWDEV_WARNING_H),"Neue Gerät");

		tbl.put(new Integer(S_SENSOR_VALUES),"Sensorwerten");
		tbl.put(new Integer(S_FF_DATA),"FreezeFrame-daten");
		tbl.put(new Integer(S_OVERVIEW),"Überblick");
		tbl.put(new Integer(S_SETTINGS),"Einstellungen");
		tbl.put(new Integer(S_FAULTCODES),"Fehlerkoden");
		tbl.put(new Integer(S_NOFAULTCODES),"Keine fehlerkoden");
		tbl.put(new Integer(S_NOFFDATA),"Keine data");

		// Only 76 and 77 are put here. 78 has no German entry.
		tbl.put(new Integer(S_SENDINGREPORT),"Sendet Snapshot");
		tbl.put(new Integer(S_SENDINGTRENDPLOT),"Sendet Daten");

		tbl.put(new Integer(S_PHONE_ID),"Handy ID");
		tbl.put(new Integer(S_COMMENT),"Kommentar");
		tbl.put(new Integer(S_LICENSE_KEY),"Aktivierungsschlüssel");
		tbl.put(new Integer(S_E_LICENSE_KEY),"Aktivierungsschlüssel eingeben:");
		tbl.put(new Integer(S_E_COMMENT),"Kommentar eingeben:");
		tbl.put(new Integer(S_PLS_LICENSE_KEY),"Bitte eine gültige Aktivierungsschlüssel eingeben");

		tbl.put(new Integer(S_CMD_DISABLESCAN),"Diese sensor abschalten");
		tbl.put(new Integer(S_CMD_ENABLESCAN),"Diese sensor anschalten");
		tbl.put(new Integer(S_SWVERSION),"Software version");

		tbl.put(new Integer(S_LIC_NONE),"Keine lizenz");
		tbl.put(new Integer(S_LIC_BASIC),"Basis ausgabe");
		tbl.put(new Integer(S_LIC_STD),"Standard ausgabe");
		tbl.put(new Integer(S_LIC_EXT),"Erweiterte ausgabe");
		tbl.put(new Integer(S_FEATURELEVEL),"Ausgabe");

		tbl.put(new Integer(S_BTCONNECTION),"BT verbindung");
		tbl.put(new Integer(S_ECUCONNECTION),"OBD verbindung");

		// Like the Danish table, the German one spells out 66 and 67 as a local word.
		tbl.put(new Integer(S_VIN), "Fahrgestellnummer");
		tbl.put(new Integer(S_E_VIN), "Fahrgestellnummer eingeben:");

		tbl.put(new Integer(S_NONOBDVEHICLE_DTC), "Achtung: das Fahrzeug ist nicht OBD-kompatibel, und könnten Fehlercoden haben, die nicht hier angegeben sind");

		// These three labels make the German table the last of the three that carry keys 100 to
		// 102.
		tbl.put(new Integer(S_BRAND), "Marke:");
		tbl.put(new Integer(S_MODEL), "Modell:");
		tbl.put(new Integer(S_YEAR), "Jahre:");
		return tbl;
	}

	/**
	 * The Spanish table holds 43 of the 52 keys. It lacks 30, 32, 78, 84 to 86 and 100 to 102.
	 */
	protected Hashtable init_es() { // textstrings in ESPANOL
		final Hashtable tbl = new Hashtable();

		tbl.put(new Integer(S_CMD_PAIR),"Búsqueda un dispositivo");
		tbl.put(new Integer(S_CMD_EDIT),"Editar");
		tbl.put(new Integer(S_CMD_SENDREPORT),"Enviar datos al servidor");
		tbl.put(new Integer(S_CMD_CLEAR),"Borrar los códigos de fallo");
		tbl.put(new Integer(S_CMD_GETADVICE),"Obtener ayuda");
		tbl.put(new Integer(S_CMD_RESETMINMAX),"Reponer min/max");
		// The text put for 29 here is the same string as the English entry.
		tbl.put(new Integer(S_CMD_WEBUPDATE),"Check for updates");
		tbl.put(new Integer(S_CMD_SENDTRENDPLOT),"Enviar datos a servidor");

		tbl.put(new Integer(S_WARNING),"Precaución");  // Generic warning
		tbl.put(new Integer(S_W_BT_OFF),"Parece que el Bluetooth está inhabilitado. El Bluetooth debe estar habilitado para que la aplicación funcione.");
		tbl.put(new Integer(S_CLEAR_WARNING),"Se va a borrar toda la información de dagnóstico del vehículo. Apague el motor, deje el contacto encendido, y seleccione 'OK' para seguir. Seleccione 'Cancel' para cancelar.");
		tbl.put(new Integer(S_EXIT_WARNING),"Seleccione OK para salir del programa");
		tbl.put(new Integer(S_EXIT_WARNING_H),"Saliendo?");
		tbl.put(new Integer(S_NEWLIC_WARNING_H),"Nueva licencia");
		tbl.put(new Integer(S_NEWDEV_WARNING_H),"Nuevo dispositivo");

		tbl.put(new Integer(S_SENSOR_VALUES),"Valores del sensor");
		tbl.put(new Integer(S_FF_DATA),"Datos del FreezeFrame");
		tbl.put(new Integer(S_OVERVIEW),"Resumen");
		tbl.put(new Integer(S_SETTINGS),"Configuración");
		tbl.put(new Integer(S_FAULTCODES),"Códigos de fallo");
		tbl.put(new Integer(S_NOFAULTCODES),"No existen códigos de fallo");
		tbl.put(new Integer(S_NOFFDATA),"No existen datos");

		// 76 and 77 share one text in this table, so the two progress states read alike in
		// Spanish.
		tbl.put(new Integer(S_SENDINGREPORT),"Datos a servidor");
		tbl.put(new Integer(S_SENDINGTRENDPLOT),"Datos a servidor");

		tbl.put(new Integer(S_PHONE_ID),"ID del teléfono");
		tbl.put(new Integer(S_COMMENT),"Comentario");
		tbl.put(new Integer(S_LICENSE_KEY),"Clave de activación");
		tbl.put(new Integer(S_E_LICENSE_KEY),"Introduzca clave de activación:");
		tbl.put(new Integer(S_E_COMMENT),"Introduzca comentario:");
		tbl.put(new Integer(S_PLS_LICENSE_KEY),"Por favor, introduzca una clave de activación válida");

		tbl.put(new Integer(S_CMD_DISABLESCAN),"Inhabilitar este sensor");
		tbl.put(new Integer(S_CMD_ENABLESCAN),"Habilitar este sensor");
		tbl.put(new Integer(S_SWVERSION),"Versión del software");

		tbl.put(new Integer(S_LIC_NONE),"No dispone de licencia");
		tbl.put(new Integer(S_LIC_BASIC),"Versión básica");
		tbl.put(new Integer(S_LIC_STD),"Versión estándar");
		tbl.put(new Integer(S_LIC_EXT),"Versión extendida");
		tbl.put(new Integer(S_FEATURELEVEL),"Versión");

		tbl.put(new Integer(S_BTCONNECTION),"Conexión BT");
		tbl.put(new Integer(S_ECUCONNECTION),"Conexión OBD");

		tbl.put(new Integer(S_VIN), "VIN");
		tbl.put(new Integer(S_E_VIN), "Introduzca VIN:");

		// 90 is the last entry put in the Spanish table. No field labels 100 to 102 follow it.
		tbl.put(new Integer(S_NONOBDVEHICLE_DTC), "Precaución: el vehículo no es compatible con OBD, y pueden tener los códigos de error no aparece aquí ");

        return tbl;
	}

	/**
	 * The Norwegian table holds the same 43 keys as the Spanish one.
	 */
	protected Hashtable init_no() { // textstrings in NORWEGIAN
		final Hashtable tbl = new Hashtable();

		tbl.put(new Integer(S_CMD_EDIT),"Rediger");
		tbl.put(new Integer(S_CMD_PAIR),"Søk etter enheter");
		tbl.put(new Integer(S_CMD_SENDREPORT),"Send snapshot til server");
		tbl.put(new Integer(S_CMD_CLEAR),"Slett feilkoder");
		tbl.put(new Integer(S_CMD_GETADVICE),"Hent veiledning");
		tbl.put(new Integer(S_CMD_RESETMINMAX),"Nullstill min/max");
		tbl.put(new Integer(S_CMD_WEBUPDATE),"Sjekk for oppdateringer");
		tbl.put(new Integer(S_CMD_SENDTRENDPLOT),"Send data til server");

		tbl.put(new Integer(S_WARNING),"Advarsel");  // Generic warning
		tbl.put(new Integer(S_W_BT_OFF),"Bluetooth ser ut til å være avslått. Bluetooth må være aktivert for at dette programmet skal fungere");
		tbl.put(new Integer(S_CLEAR_WARNING),"Du er iferd med å slette alle diagnostiske data fra motorens styreenhet. Skru av motoren, la tenningen være på og velg 'OK' for å fortsette. Velg 'Cancel' for å avbryte.");
		// The text for 70 is put alongside its header 71, as in every other table.
		tbl.put(new Integer(S_EXIT_WARNING),"Vælg Ok for å lukke programmet");
		tbl.put(new Integer(S_EXIT_WARNING_H),"Avslutt?");
		tbl.put(new Integer(S_NEWLIC_WARNING_H),"Ny lisens");
		tbl.put(new Integer(S_NEWDEV_WARNING_H),"Ny enhet");

		tbl.put(new Integer(S_SENSOR_VALUES),"Sensor verdier");
		tbl.put(new Integer(S_FF_DATA),"FreezeFrame verdier");
		tbl.put(new Integer(S_OVERVIEW),"Oversikt");
		tbl.put(new Integer(S_SETTINGS),"Innstillinger");
		tbl.put(new Integer(S_FAULTCODES),"Feilkoder");
		tbl.put(new Integer(S_NOFAULTCODES),"Ingen feilkoder");
		tbl.put(new Integer(S_NOFFDATA),"Ingen data");

		// Only 76 and 77 are put, and the Norwegian table has no entry for 78.
		tbl.put(new Integer(S_SENDINGREPORT),"Sender snapshot");
		tbl.put(new Integer(S_SENDINGTRENDPLOT),"Sender data");

		tbl.put(new Integer(S_PHONE_ID),"Telefon ID");
		tbl.put(new Integer(S_COMMENT),"Kommentar");
		tbl.put(new Integer(S_LICENSE_KEY),"Aktiveringskode");
		tbl.put(new Integer(S_E_LICENSE_KEY),"Tast inn aktiveringskode:");
		tbl.put(new Integer(S_E_COMMENT),"Tast inn kommentar");
		tbl.put(new Integer(S_PLS_LICENSE_KEY),"Vennligst tast inn en gyldig aktiveringskode");

		tbl.put(new Integer(S_CMD_DISABLESCAN),"Ikke scan denne sensoren");
		tbl.put(new Integer(S_CMD_ENABLESCAN),"Scan denne sensoren");
		tbl.put(new Integer(S_SWVERSION),"Software versjon");

		tbl.put(new Integer(S_LIC_NONE),"Ingen lisens");
		tbl.put(new Integer(S_LIC_BASIC),"Basis udgave");
		tbl.put(new Integer(S_LIC_STD),"Standard udgave");
		tbl.put(new Integer(S_LIC_EXT),"Utvidet udgave");
		tbl.put(new Integer(S_FEATURELEVEL),"Udgave");

		tbl.put(new Integer(S_BTCONNECTION),"BT forbindelse");
		tbl.put(new Integer(S_ECUCONNECTION),"OBD forbindelse");

		// 66 keeps the abbreviation here, while 67 is a prompt that ends with a colon.
		tbl.put(new Integer(S_VIN), "VIN");
		tbl.put(new Integer(S_E_VIN), "Tast inn VIN:");

		// The Norwegian table ends with 90, and 100 to 102 have no entry here.
		tbl.put(new Integer(S_NONOBDVEHICLE_DTC), "Advarsel: kjøretøyet er ikke OBD kompatibel, og kan ha feilkoder som ikke er vist her");
		return tbl;
	}

	/**
	 * The Italian table holds the same 43 keys as the Spanish and Norwegian tables, ending with
	 * 90.
	 */
	protected Hashtable init_it() { // textstrings in ITALIAN
		final Hashtable tbl = new Hashtable();

		tbl.put(new Integer(S_CMD_PAIR),"Ricerca dispositivo");
		tbl.put(new Integer(S_CMD_EDIT),"Modificare");
		tbl.put(new Integer(S_CMD_SENDREPORT),"Inviare i dati al server");
		tbl.put(new Integer(S_CMD_CLEAR),"Cancellare codici di errore");
		tbl.put(new Integer(S_CMD_GETADVICE),"Richiesta di aiuto");
		tbl.put(new Integer(S_CMD_RESETMINMAX),"Reset min/max");
		tbl.put(new Integer(S_CMD_WEBUPDATE),"Check per update");
		tbl.put(new Integer(S_CMD_SENDTRENDPLOT),"Inviare dati ai server");

		tbl.put(new Integer(S_WARNING),"Sveglia");  // Generic warning
		tbl.put(new Integer(S_W_BT_OFF),"Il Bluetooth sembra essere disattivato. Il bluetooth deve essere attivo affinché possa essere eseguito il programma");
		tbl.put(new Integer(S_CLEAR_WARNING),"Si sta per cancellare de dagnostico del veicolo. Spegnere il motore, lasciare il contatto acceso, e scegliere 'OK' per seguire. Scegliere 'Cancel' per cancellare.");
		tbl.put(new Integer(S_EXIT_WARNING),"Scegliere Ok per uscire dal programma");
		tbl.put(new Integer(S_EXIT_WARNING_H),"In uscita?");
		tbl.put(new Integer(S_NEWLIC_WARNING_H),"Nuova licenza");
		tbl.put(new Integer(S_NEWDEV_WARNING_H),"Nuovo dispositivo");

		tbl.put(new Integer(S_SENSOR_VALUES),"Valori dei sensori");
		tbl.put(new Integer(S_FF_DATA),"Dati FreezeFrame");
		tbl.put(new Integer(S_OVERVIEW),"Riassunto");
		tbl.put(new Integer(S_SETTINGS),"Sistemazione");
		tbl.put(new Integer(S_FAULTCODES),"Codice di errore");
		tbl.put(new Integer(S_NOFAULTCODES),"Non ci sono dati di guasti");
		tbl.put(new Integer(S_NOFFDATA),"Non ci sono dati");

		// As in the Spanish table, 76 and 77 share one text here.
		tbl.put(new Integer(S_SENDINGREPORT),"Dati al server");
		tbl.put(new Integer(S_SENDINGTRENDPLOT),"Dati al server");

		tbl.put(new Integer(S_PHONE_ID),"ID telefono");
		tbl.put(new Integer(S_COMMENT),"Commento");
		tbl.put(new Integer(S_LICENSE_KEY),"Chiave di attivazione");
		tbl.put(new Integer(S_E_LICENSE_KEY),"Introdurre la chiave di attivazione:");
		tbl.put(new Integer(S_E_COMMENT),"Scrivere commento:");
		tbl.put(new Integer(S_PLS_LICENSE_KEY),"Si prega di introdurre la chiave di attivazione valida");

		tbl.put(new Integer(S_CMD_DISABLESCAN),"Cancellare questo sensore");
		tbl.put(new Integer(S_CMD_ENABLESCAN),"Attivare questo sensore");
		tbl.put(new Integer(S_SWVERSION),"Versione del software");

		tbl.put(new Integer(S_LIC_NONE),"Non c'è licenza");
		tbl.put(new Integer(S_LIC_BASIC),"Versione basica");
		tbl.put(new Integer(S_LIC_STD),"Versione standard");
		tbl.put(new Integer(S_LIC_EXT),"Versione estesa");
		tbl.put(new Integer(S_FEATURELEVEL),"Versione");

		tbl.put(new Integer(S_BTCONNECTION),"Connessione BT");
		tbl.put(new Integer(S_ECUCONNECTION),"Connesione OBD");

		tbl.put(new Integer(S_VIN), "VIN");
		tbl.put(new Integer(S_E_VIN), "Introdurre VIN:");

		tbl.put(new Integer(S_NONOBDVEHICLE_DTC), "Attenzione: il veicolo non è compatibile con i sistemi OBD, e possono avere codici di errore non è riportato ");
        // Like each of the other four shorter tables, the result holds only the keys put above.
        // Lookups for 30, 32, 78, 84 to 86 or 100 to 102 find no entry in it.
        return tbl;
	}
}
