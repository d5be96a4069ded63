/*
 * Supplies the application's user-visible strings in English, Danish, German, Spanish, Norwegian
 * and Italian, keyed by the integer ids declared at the top. Callers pass an id to the static get
 * method, which lazily builds one shared instance and delegates to the inherited doGet. On first
 * use doGet calls back into the init_xx overrides here, through TextTable's language dispatch, to
 * build an English default table and at most one local table. A lookup checks the local table
 * first and falls back to English, so an id a language leaves out still shows its English text.
 * Greek and Portuguese are not overridden here, so those locales read English throughout.
 */
package c2w.localization;

import java.util.Hashtable;

/**
 * Subclasses TextTable only to fill its per-language hooks; lookup, locale choice and fallback all
 * live in the base class.
 */
public class GpTexts extends TextTable {
    /**
     * Each id is stored in the tables as an Integer key and must be unique, since two constants
     * sharing a value would read the same entry. Ids 1 to 6 and 40 to 42 label commands, 7 to 23
     * are prompts and connection states, and 24 to 39 cover device search results and errors.
     */
    public static final int S_CMD_OK = 1;
    public static final int S_CMD_CANCEL = 2;
    public static final int S_CMD_NEXT = 3;
    public static final int S_CMD_PREV = 4;
    public static final int S_CMD_EXIT = 5;
    public static final int S_CMD_BACK = 6;
    public static final int S_SELECT = 7;
    public static final int S_STATUS = 8;
    public static final int S_DEVICES = 9;
    public static final int S_DEVICE = 10;
    public static final int S_PLS_WAIT = 11;
    public static final int S_RESPONSE = 12;
    public static final int S_COMMUNICATING = 13;
    public static final int S_PREPARING = 14;
    public static final int S_CONNECTING = 15;
    public static final int S_CONNECTED = 16;
    public static final int S_READY = 17;
    /**
     * Status texts ending in "..." describe steps still in progress; the ones without it describe
     * a settled state.
     */
    public static final int S_DISCONNECTING = 18;
    public static final int S_READYCONN = 19;
    public static final int S_CONN_FAILED = 20;
    public static final int S_SENDING = 21;
    public static final int S_PROC_REPLY = 22;
    public static final int S_HAVE_REPLY = 23;
    /**
     * S_FOUND pairs with S_FDEVICE or S_FDEVICES to build a count message; singular and plural are
     * separate ids so each language can pick its own noun form.
     */
    public static final int S_FOUND = 24;
    public static final int S_FDEVICES = 25;
    public static final int S_FDEVICE = 26;
    public static final int S_FINDING_DEV = 27;
    public static final int S_FINDING_SERVICES = 28;
    public static final int S_SEARCH_COMPLETED = 29;
    public static final int S_NO_SERVICES = 30;
    public static final int S_NO_DEVICES = 31;
    /**
     * The S_E_ ids name search and naming failures; S_E_GENERAL only points the user back to the
     * status text rather than describing a failure itself.
     */
    public static final int S_E_NOSEARCH = 32;
    public static final int S_E_SEARCHERR = 33;
    public static final int S_E_UNREACHABLE = 34;
    public static final int S_E_CANCELLED = 35;
    public static final int S_E_SEARCHERR_S = 36;
    public static final int S_E_BAD_NAME_FORMAT = 37;
    public static final int S_E_UNKNOWN_NAME = 38;
    public static final int S_E_GENERAL = 39;
    /**
     * Command ids continue at 40 rather than after 6, so new ids must be checked against the whole
     * list, not just the first block.
     */
    public static final int S_CMD_CONNECT = 40;
    public static final int S_CMD_DISCONNECT = 41;
    public static final int S_CMD_CAPTURE = 42;
    /**
     * Declared ahead of 50, but only the value matters: the tables key on 51, so the position of
     * the line has no effect.
     */
    public static final int S_NO_DEVICES_ACCEPTED = 51;
    public static final int S_CAMERA = 50;
    /**
     * Only the English table has an entry for S_E_INTERNAL, so every language shows the English
     * text for it.
     */
    public static final int S_ERROR = 99;
    public static final int S_E_INTERNAL = 100;
    
    /**
     * Created by the first get call and never replaced; its tables, once loaded, stay fixed, so a
     * TextTable.overrideLanguage call made after the first lookup does not change these texts.
     */
    private static GpTexts instance = null;
    /**
     * Returns the text in the active language, the English text when that language lacks the id,
     * or an empty string when neither has it; it never returns null. Example: with locale "da-DK",
     * get(S_STATUS) finds no Danish entry and returns "Status".
     */
    public static String get(int id) {
        if (instance == null)
            instance = new GpTexts();
        // Table loading happens inside doGet on its first call, not here, so constructing the
        // instance is cheap.
        return instance.doGet(id);
    }
    
    // English
    protected Hashtable init_en() {
        // Builds the fallback table that TextTable.init loads for every locale, and whose keys
        // getAllTextsAsCSV uses as its list of rows, so a new id must get an entry here before it
        // appears anywhere. It holds one entry for each of the 46 constants above.
        Hashtable tbl = new Hashtable();
        
        tbl.put(new Integer(S_STATUS), "Status");
        tbl.put(new Integer(S_DEVICES), "Devices");
        tbl.put(new Integer(S_DEVICE), "Device");
        tbl.put(new Integer(S_FINDING_DEV), "Finding devices...");
        tbl.put(new Integer(S_FINDING_SERVICES), "Finding services...");
        tbl.put(new Integer(S_SEARCH_COMPLETED), "Search completed");
        tbl.put(new Integer(S_NO_SERVICES), "No useful services found");
        tbl.put(new Integer(S_NO_DEVICES), "No devices found");
        tbl.put(new Integer(S_E_NOSEARCH), "Can't start device search");
        tbl.put(new Integer(S_E_SEARCHERR), "Device discovery error");
        tbl.put(new Integer(S_E_UNREACHABLE), "Device unreachable");
        tbl.put(new Integer(S_E_CANCELLED), "Service search cancelled");
        tbl.put(new Integer(S_E_SEARCHERR_S), "Service discovery error");
        tbl.put(new Integer(S_E_BAD_NAME_FORMAT), "Bad device name format");
        tbl.put(new Integer(S_E_UNKNOWN_NAME), "Unrecognized device name");
        tbl.put(new Integer(S_E_GENERAL), "See status above");
        // The trailing space leaves a gap before any text appended after it.
        tbl.put(new Integer(S_NO_DEVICES_ACCEPTED), "Not accepted ");
        
        // Fragments meant to be joined around a count: get(S_FOUND) + 3 + get(S_FDEVICES) reads
        // "Found 3 devices", and with 1 and S_FDEVICE it reads "Found 1 device". The spaces at
        // their ends supply the gaps, so every language must keep them.
        tbl.put(new Integer(S_FOUND), "Found ");
        tbl.put(new Integer(S_FDEVICE), " device");
        tbl.put(new Integer(S_FDEVICES), " devices");
        
        // Command labels are kept short, as they serve as button and menu captions.
        tbl.put(new Integer(S_CMD_OK), "Ok");
        tbl.put(new Integer(S_CMD_CANCEL), "Cancel");
        tbl.put(new Integer(S_CMD_NEXT), "Next");
        tbl.put(new Integer(S_CMD_PREV), "Previous");
        tbl.put(new Integer(S_CMD_EXIT), "Exit");
        tbl.put(new Integer(S_CMD_BACK), "Back");
        tbl.put(new Integer(S_CMD_CONNECT), "Connect to device");
        tbl.put(new Integer(S_CMD_DISCONNECT), "Disconnect device");
        tbl.put(new Integer(S_CMD_CAPTURE), "Capture image");
        tbl.put(new Integer(S_SELECT), "Select");
        tbl.put(new Integer(S_RESPONSE), "Response");
        tbl.put(new Integer(S_COMMUNICATING), "Communicating...");
        tbl.put(new Integer(S_PREPARING), "Preparing...");
        tbl.put(new Integer(S_PLS_WAIT), "Please wait...");
        tbl.put(new Integer(S_CONNECTING), "Connecting...");
        tbl.put(new Integer(S_CONNECTED), "Connected");
        tbl.put(new Integer(S_READY), "Ready");
        tbl.put(new Integer(S_DISCONNECTING), "Disconnecting...");
        tbl.put(new Integer(S_READYCONN), "Ready to connect");
        tbl.put(new Integer(S_CONN_FAILED), "Unable to connect");
        tbl.put(new Integer(S_SENDING), "Sending...");
        tbl.put(new Integer(S_PROC_REPLY), "Processing reply...");
        // Ends in a space so a reply appended after it reads "Done, reply: " followed by the text.
        tbl.put(new Integer(S_HAVE_REPLY), "Done, reply: ");
        
        tbl.put(new Integer(S_ERROR), "Error");
        // No trailing space, unlike S_HAVE_REPLY, so anything appended follows the colon directly.
        tbl.put(new Integer(S_E_INTERNAL), "Internal error:");
        
        // S_CAMERA has an entry in all six tables, so it never falls back.
        tbl.put(new Integer(S_CAMERA), "Camera");
        
        return tbl;
    }
    
    // Dansk
    protected Hashtable init_da() {
        // Danish table with 44 entries; it has none for S_STATUS or S_E_INTERNAL, so those two
        // resolve to English through doGet.
        Hashtable tbl = new Hashtable();
        
        // Danish starts with the command labels, but the order of puts does not matter, since each
        // key is stored independently.
        tbl.put(new Integer(S_CMD_OK), "Ok");
        tbl.put(new Integer(S_CMD_CANCEL), "Fortryd");
        tbl.put(new Integer(S_CMD_NEXT), "Næste");
        tbl.put(new Integer(S_CMD_PREV), "Forrige");
        tbl.put(new Integer(S_CMD_EXIT), "Afslut");
        tbl.put(new Integer(S_CMD_BACK), "Tilbage");
        tbl.put(new Integer(S_CMD_CONNECT), "Forbind til enhed");
        tbl.put(new Integer(S_CMD_DISCONNECT), "Afbryd forb.");
        tbl.put(new Integer(S_CMD_CAPTURE), "Tag billede");
        
        tbl.put(new Integer(S_DEVICES), "Enheder");
        tbl.put(new Integer(S_DEVICE), "Enhed");
        // Danish keeps English word order, so "Fandt " + 2 + " enheder" reads naturally with the
        // same join.
        tbl.put(new Integer(S_FOUND), "Fandt ");
        tbl.put(new Integer(S_FDEVICE), " enhed");
        tbl.put(new Integer(S_FDEVICES), " enheder");
        tbl.put(new Integer(S_FINDING_DEV), "Søger enheder...");
        tbl.put(new Integer(S_FINDING_SERVICES), "Søger tjenester...");
        tbl.put(new Integer(S_SEARCH_COMPLETED), "Søgning slut");
        tbl.put(new Integer(S_NO_SERVICES), "Ingen brugbare tjenester fundet");
        tbl.put(new Integer(S_NO_DEVICES), "Ingen enheder fundet");
        tbl.put(new Integer(S_E_NOSEARCH), "Kan ikke søge");
        tbl.put(new Integer(S_E_SEARCHERR), "Fejl under søgning");
        tbl.put(new Integer(S_E_UNREACHABLE), "Kan ikke kontakte enhed");
        tbl.put(new Integer(S_E_CANCELLED), "Service-søgning afbrudt");
        tbl.put(new Integer(S_E_SEARCHERR_S), "Fejl under service-søgning");
        tbl.put(new Integer(S_E_BAD_NAME_FORMAT), "Enhedens navn har forkert format");
        tbl.put(new Integer(S_E_UNKNOWN_NAME), "Ukendt enheds-type");
        
        tbl.put(new Integer(S_E_GENERAL), "Se status ovenfor");
        // Only Danish translates S_NO_DEVICES_ACCEPTED; the German, Spanish, Norwegian and Italian
        // tables omit it and show the English text.
        tbl.put(new Integer(S_NO_DEVICES_ACCEPTED), "Adapter ikke accepteret ");
                       
        tbl.put(new Integer(S_SELECT), "Vælg");
        tbl.put(new Integer(S_RESPONSE), "Svar");
        tbl.put(new Integer(S_COMMUNICATING), "Overfører...");
        tbl.put(new Integer(S_PREPARING), "Forbereder...");
        tbl.put(new Integer(S_PLS_WAIT), "Vent venligst...");
        tbl.put(new Integer(S_CONNECTING), "Forbinder...");
        tbl.put(new Integer(S_CONNECTED), "Forbundet");
        tbl.put(new Integer(S_READY), "Klar");
        tbl.put(new Integer(S_DISCONNECTING), "Afbryder...");
        tbl.put(new Integer(S_READYCONN), "Klar til at forbinde");
        tbl.put(new Integer(S_CONN_FAILED), "Kan ikke forbinde");
        tbl.put(new Integer(S_SENDING), "Sender...");
        tbl.put(new Integer(S_PROC_REPLY), "Behandler svar...");
        tbl.put(new Integer(S_HAVE_REPLY), "Udført, svar: ");
        
        tbl.put(new Integer(S_ERROR), "Fejl");
        
        tbl.put(new Integer(S_CAMERA), "Kamera");
        
        return tbl;
    }
    
    // German
    protected Hashtable init_de() {
        // German table with 44 entries; it leaves out S_NO_DEVICES_ACCEPTED and S_E_INTERNAL,
        // which resolve to English.
        Hashtable tbl = new Hashtable();
        
        tbl.put(new Integer(S_STATUS), "Status");
        tbl.put(new Integer(S_DEVICES), "Geräte");
        tbl.put(new Integer(S_DEVICE), "Gerät");
        tbl.put(new Integer(S_FINDING_DEV), "Geräte suchen...");
        tbl.put(new Integer(S_FINDING_SERVICES), "Dienste suchen ...");
        tbl.put(new Integer(S_SEARCH_COMPLETED), "Suche beendet");
        tbl.put(new Integer(S_NO_SERVICES), "Keine vervendbare dienste gefunden");
        tbl.put(new Integer(S_NO_DEVICES), "Keine geräte gefunden");
        tbl.put(new Integer(S_E_NOSEARCH), "Unfähig zum suchen");
        tbl.put(new Integer(S_E_SEARCHERR), "Suche-fehler");
        tbl.put(new Integer(S_E_UNREACHABLE), "Kann nicht gerät wiederfinden");
        tbl.put(new Integer(S_E_CANCELLED), "Dienstesuchung abgebrochen");
        tbl.put(new Integer(S_E_SEARCHERR_S), "Dienstesuchung: fehler");
        tbl.put(new Integer(S_E_BAD_NAME_FORMAT), "Gerätname: format-fehler");
        tbl.put(new Integer(S_E_UNKNOWN_NAME), "Gerätname unbekannt");
        tbl.put(new Integer(S_E_GENERAL), "Sie status oben");
        
        // German puts the verb after the count, so S_FOUND holds "Habe " and the noun fragments
        // carry "gefunden": joined around 2 they read "Habe 2 Geräte gefunden". Only the fragments
        // change; the join order stays S_FOUND, count, noun fragment in every language.
        tbl.put(new Integer(S_FOUND), "Habe ");
        tbl.put(new Integer(S_FDEVICE), " Gerät gefunden");
        tbl.put(new Integer(S_FDEVICES), " Geräte gefunden");
        
        tbl.put(new Integer(S_CMD_OK), "Ok");
        tbl.put(new Integer(S_CMD_CANCEL), "Annulieren");
        tbl.put(new Integer(S_CMD_NEXT), "Nächste");
        tbl.put(new Integer(S_CMD_PREV), "Vorheriger");
        tbl.put(new Integer(S_CMD_EXIT), "Ende");
        tbl.put(new Integer(S_CMD_BACK), "Zurück");
        tbl.put(new Integer(S_CMD_CONNECT), "Verb. wiederholen");
        tbl.put(new Integer(S_CMD_DISCONNECT), "Verb. beenden");
        tbl.put(new Integer(S_CMD_CAPTURE), "Bild aufnehmen");
        
        tbl.put(new Integer(S_SELECT), "Wählen");
        tbl.put(new Integer(S_RESPONSE), "Antwort");
        tbl.put(new Integer(S_COMMUNICATING), "Kommunikieren...");
        tbl.put(new Integer(S_PREPARING), "Vorbereiten...");
        tbl.put(new Integer(S_PLS_WAIT), "Bitte warten...");
        tbl.put(new Integer(S_CONNECTING), "Verbinden...");
        tbl.put(new Integer(S_CONNECTED), "Verbunden");
        tbl.put(new Integer(S_READY), "Klar");
        tbl.put(new Integer(S_DISCONNECTING), "Abbrechen...");
        tbl.put(new Integer(S_READYCONN), "Klar um verbindung zu machen");
        tbl.put(new Integer(S_CONN_FAILED), "Unfähig zum verbinden");
        tbl.put(new Integer(S_SENDING), "Senden...");
        tbl.put(new Integer(S_PROC_REPLY), "Behandlen antwort...");
        // Keeps the trailing space, like the English text, so an appended reply is separated from
        // the colon.
        tbl.put(new Integer(S_HAVE_REPLY), "Beendet, antwort: ");
        
        tbl.put(new Integer(S_ERROR), "Fehler");
        
        tbl.put(new Integer(S_CAMERA), "Kamera");
        
        return tbl;
    }
    
    // Spanish
    protected Hashtable init_es() {
    	// Spanish table with 44 entries; like German it lacks S_NO_DEVICES_ACCEPTED and
    	// S_E_INTERNAL, so doGet serves the English strings for those ids.
    	Hashtable tbl = new Hashtable();
    
	    tbl.put(new Integer(S_STATUS), "Estado");
        tbl.put(new Integer(S_DEVICES), "Dispositivos");
        tbl.put(new Integer(S_DEVICE), "Dispositivo");
	    tbl.put(new Integer(S_FINDING_DEV), "Buscando dispositivos...");
	    tbl.put(new Integer(S_FINDING_SERVICES), "Buscando servicios...");
	    tbl.put(new Integer(S_SEARCH_COMPLETED), "Búsqueda finalizada");
	    tbl.put(new Integer(S_NO_SERVICES), "No se encontraron servicios válidos");
	    tbl.put(new Integer(S_NO_DEVICES), "No se encontraron dispositivos");
	    tbl.put(new Integer(S_E_NOSEARCH), "No se puede iniciar la búsqueda del dispositivo");
	    tbl.put(new Integer(S_E_SEARCHERR), "Error de reconocimento del dispositivo OBD inalámbrico");
	    tbl.put(new Integer(S_E_UNREACHABLE), "Incapaz entrar en contacto con el dispositivo");
	    tbl.put(new Integer(S_E_CANCELLED), "La búsqueda para los servicios está cancelada");
	    tbl.put(new Integer(S_E_SEARCHERR_S), "Error durante la búsqueda para los servicios");
	    tbl.put(new Integer(S_E_BAD_NAME_FORMAT), "el nombre de dispositivo tiene mal formato");
	    tbl.put(new Integer(S_E_UNKNOWN_NAME), "el nombre de dispositivo no se reconoce");
	    tbl.put(new Integer(S_E_GENERAL), "Vea el estado arriba");

	    
	    // Joined around a count these read, for example, "Encontrado 4 dispositivos".
	    tbl.put(new Integer(S_FOUND), "Encontrado ");
	    tbl.put(new Integer(S_FDEVICE), " dispositivo");
	    tbl.put(new Integer(S_FDEVICES), " dispositivos");
        
        tbl.put(new Integer(S_CMD_OK), "Ok");
        tbl.put(new Integer(S_CMD_CANCEL), "Cancelar");
        tbl.put(new Integer(S_CMD_NEXT), "Siguiente");
        tbl.put(new Integer(S_CMD_PREV), "Anterior");
        tbl.put(new Integer(S_CMD_EXIT), "Salir");
        tbl.put(new Integer(S_CMD_BACK), "Atrás");
        tbl.put(new Integer(S_CMD_CONNECT), "Conecte la conexión");
        tbl.put(new Integer(S_CMD_DISCONNECT), "Desconecte la conexión");
        tbl.put(new Integer(S_CMD_CAPTURE), "Tomar foto");
        
        tbl.put(new Integer(S_SELECT), "Seleccione");
        tbl.put(new Integer(S_RESPONSE), "Respuesta");
        tbl.put(new Integer(S_COMMUNICATING), "Comunicando...");
        tbl.put(new Integer(S_PREPARING), "En preparación ...");
        tbl.put(new Integer(S_PLS_WAIT), "Por favor, espere...");
        tbl.put(new Integer(S_CONNECTING), "Conectando...");
        tbl.put(new Integer(S_CONNECTED), "Conectado");
        tbl.put(new Integer(S_READY), "Preparado");
        tbl.put(new Integer(S_DISCONNECTING), "Desconectando...");
        tbl.put(new Integer(S_READYCONN), "Preparado para conectar");
        tbl.put(new Integer(S_CONN_FAILED), "No es posible la conexión");
        tbl.put(new Integer(S_SENDING), "Enviando...");
        tbl.put(new Integer(S_PROC_REPLY), "Procesando la respuesta...");
        tbl.put(new Integer(S_HAVE_REPLY), "Finalizado, respuesta: ");
        
        tbl.put(new Integer(S_ERROR), "Error");
	    
	    
        tbl.put(new Integer(S_CAMERA), "Kamera");
    	    	
        return tbl;
    }
    
    // Norwegian
    protected Hashtable init_no() {
        // Norwegian table with 43 entries; S_STATUS, S_NO_DEVICES_ACCEPTED and S_E_INTERNAL are
        // absent and fall back to English.
        Hashtable tbl = new Hashtable();
        
        tbl.put(new Integer(S_CMD_OK), "Ok");
        tbl.put(new Integer(S_CMD_CANCEL), "Stopp");
        tbl.put(new Integer(S_CMD_NEXT), "Neste");
        tbl.put(new Integer(S_CMD_PREV), "Forrige");
        tbl.put(new Integer(S_CMD_EXIT), "Avslutt");
        tbl.put(new Integer(S_CMD_BACK), "Tilbake");
        tbl.put(new Integer(S_CMD_CONNECT), "Koble til enhet");
        tbl.put(new Integer(S_CMD_DISCONNECT), "Afbryt forbindelsen");
        tbl.put(new Integer(S_CMD_CAPTURE), "Tak foto");
        
        tbl.put(new Integer(S_DEVICES), "Enheter");
        tbl.put(new Integer(S_DEVICE), "Enhet");
        // Same fragment pattern as English: "Funnet " + 3 + " enheter".
        tbl.put(new Integer(S_FOUND), "Funnet ");
        tbl.put(new Integer(S_FDEVICE), " enhet");
        tbl.put(new Integer(S_FDEVICES), " enheter");
        tbl.put(new Integer(S_FINDING_DEV), "Søker enheter...");
        tbl.put(new Integer(S_FINDING_SERVICES), "Søker tjenester...");
        tbl.put(new Integer(S_SEARCH_COMPLETED), "Søk ferdig");
        tbl.put(new Integer(S_NO_SERVICES), "Ingen brukbare tjenester funnet");
        tbl.put(new Integer(S_NO_DEVICES), "Ingen enheter funnet");
        tbl.put(new Integer(S_E_NOSEARCH), "Kan ikke starte søk");
        tbl.put(new Integer(S_E_SEARCHERR), "Feil under søking");
        tbl.put(new Integer(S_E_UNREACHABLE), "Får ikke kontakt med enheten");
        tbl.put(new Integer(S_E_CANCELLED), "Service-søking afbrutt");
        tbl.put(new Integer(S_E_SEARCHERR_S), "Feil under service søking");
        tbl.put(new Integer(S_E_BAD_NAME_FORMAT), "Enhetens navn har feil format");
        tbl.put(new Integer(S_E_UNKNOWN_NAME), "Ukjent enhets-type");
        tbl.put(new Integer(S_E_GENERAL), "Se status ovenfor");
            
        tbl.put(new Integer(S_SELECT), "Velg");
        tbl.put(new Integer(S_RESPONSE), "Svar");
        tbl.put(new Integer(S_COMMUNICATING), "Overfører...");
        tbl.put(new Integer(S_PREPARING), "Forbereder...");
        tbl.put(new Integer(S_PLS_WAIT), "Vennligst vent...");
        tbl.put(new Integer(S_CONNECTING), "Kobler til...");
        tbl.put(new Integer(S_CONNECTED), "Tilkoblet");
        tbl.put(new Integer(S_READY), "Klar");
        tbl.put(new Integer(S_DISCONNECTING), "Avbryter...");
        tbl.put(new Integer(S_READYCONN), "Klar for tilkobling");
        tbl.put(new Integer(S_CONN_FAILED), "Kan ikke koble til");
        tbl.put(new Integer(S_SENDING), "Sender...");
        tbl.put(new Integer(S_PROC_REPLY), "Behandler svar...");
        tbl.put(new Integer(S_HAVE_REPLY), "Utført, svar: ");
        
        tbl.put(new Integer(S_ERROR), "Feil");
        
        tbl.put(new Integer(S_CAMERA), "Kamera");
        
        return tbl;
    }

    // Italian
    protected Hashtable init_it() {
        // Italian table with 43 entries; like Norwegian it has no S_STATUS, S_NO_DEVICES_ACCEPTED
        // or S_E_INTERNAL, so those show in English.
        Hashtable tbl = new Hashtable();
        
        tbl.put(new Integer(S_CMD_OK), "Ok");
        tbl.put(new Integer(S_CMD_CANCEL), "Cancellare");
        tbl.put(new Integer(S_CMD_NEXT), "Seguente");
        tbl.put(new Integer(S_CMD_PREV), "Anteriore");
        tbl.put(new Integer(S_CMD_EXIT), "Uscire");
        tbl.put(new Integer(S_CMD_BACK), "Indietro");
        tbl.put(new Integer(S_CMD_CONNECT), "Collegare la connessione");
        tbl.put(new Integer(S_CMD_DISCONNECT), "Scollegare la connessione");
        tbl.put(new Integer(S_CMD_CAPTURE), "Fare la foto");
        
        tbl.put(new Integer(S_DEVICES), "Dispositivi");
        tbl.put(new Integer(S_DEVICE), "Dispositivo");
        // Joined around a count these read, for example, "Trovato 5 dispositivi".
        tbl.put(new Integer(S_FOUND), "Trovato ");
        tbl.put(new Integer(S_FDEVICE), " dispositivo");
        tbl.put(new Integer(S_FDEVICES), " dispositivi");
        tbl.put(new Integer(S_FINDING_DEV), "In cerca di dispositivi...");
        tbl.put(new Integer(S_FINDING_SERVICES), "In cerca di servizi...");
        tbl.put(new Integer(S_SEARCH_COMPLETED), "Ricerca conclusa");
        tbl.put(new Integer(S_NO_SERVICES), "Non sono stati trovati servizi validi");
        tbl.put(new Integer(S_NO_DEVICES), "Non sono stati trovati dispositivi");
        tbl.put(new Integer(S_E_NOSEARCH), "Non si può iniziare la ricerca di dispositivi");
        tbl.put(new Integer(S_E_SEARCHERR), "Errore di riconoscimento ");
        tbl.put(new Integer(S_E_UNREACHABLE), "Impossibile stabilire un contatto con il dispositivo ");
        tbl.put(new Integer(S_E_CANCELLED), "La ricerca di dispositivi è stata annullata");
        tbl.put(new Integer(S_E_SEARCHERR_S), "Errore durante la ricerca di servizi");
        tbl.put(new Integer(S_E_BAD_NAME_FORMAT), "Il nome del dispositivo ha un formato errato");
        tbl.put(new Integer(S_E_UNKNOWN_NAME), "Il nome del dispositivo non viene riconosciuto");
        tbl.put(new Integer(S_E_GENERAL), "Vedere lo status  sopra");
            
        tbl.put(new Integer(S_SELECT), "Selezione");
        tbl.put(new Integer(S_RESPONSE), "Risposta");
        tbl.put(new Integer(S_COMMUNICATING), "Comunicando...");
        tbl.put(new Integer(S_PREPARING), "In attesa...");
        tbl.put(new Integer(S_PLS_WAIT), "Si prega di attendere...");
        tbl.put(new Integer(S_CONNECTING), "In connessione...");
        tbl.put(new Integer(S_CONNECTED), "Connesso");
        tbl.put(new Integer(S_READY), "Pronto");
        tbl.put(new Integer(S_DISCONNECTING), "Disconnesso...");
        tbl.put(new Integer(S_READYCONN), "Pronto per essere connesso");
        tbl.put(new Integer(S_CONN_FAILED), "Connessione non possibile");
        tbl.put(new Integer(S_SENDING), "Inviando...");
        tbl.put(new Integer(S_PROC_REPLY), "In attesa di risposta...");
        tbl.put(new Integer(S_HAVE_REPLY), "Fatto, risposta: ");
        
        tbl.put(new Integer(S_ERROR), "Errore");
        
        tbl.put(new Integer(S_CAMERA), "Macchina fotografica");
        
        return tbl;
    }
}
