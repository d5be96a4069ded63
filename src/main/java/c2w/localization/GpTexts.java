package c2w.localization;

import java.util.Hashtable;

public class GpTexts extends TextTable {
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
    public static final int S_DISCONNECTING = 18;
    public static final int S_READYCONN = 19;
    public static final int S_CONN_FAILED = 20;
    public static final int S_SENDING = 21;
    public static final int S_PROC_REPLY = 22;
    public static final int S_HAVE_REPLY = 23;
    public static final int S_FOUND = 24;
    public static final int S_FDEVICES = 25;
    public static final int S_FDEVICE = 26;
    public static final int S_FINDING_DEV = 27;
    public static final int S_FINDING_SERVICES = 28;
    public static final int S_SEARCH_COMPLETED = 29;
    public static final int S_NO_SERVICES = 30;
    public static final int S_NO_DEVICES = 31;
    public static final int S_E_NOSEARCH = 32;
    public static final int S_E_SEARCHERR = 33;
    public static final int S_E_UNREACHABLE = 34;
    public static final int S_E_CANCELLED = 35;
    public static final int S_E_SEARCHERR_S = 36;
    public static final int S_E_BAD_NAME_FORMAT = 37;
    public static final int S_E_UNKNOWN_NAME = 38;
    public static final int S_E_GENERAL = 39;
    public static final int S_CMD_CONNECT = 40;
    public static final int S_CMD_DISCONNECT = 41;
    public static final int S_CMD_CAPTURE = 42;
    public static final int S_NO_DEVICES_ACCEPTED = 51;
    public static final int S_CAMERA = 50;
    public static final int S_ERROR = 99;
    public static final int S_E_INTERNAL = 100;
    
    private static GpTexts instance = null;
    public static String get(int id) {
        if (instance == null)
            instance = new GpTexts();
        return instance.doGet(id);
    }
    
    // English
    protected Hashtable init_en() {
        Hashtable tbl = new Hashtable();
        
        tbl.put(new Integer(8), "Status");
        tbl.put(new Integer(9), "Devices");
        tbl.put(new Integer(10), "Device");
        tbl.put(new Integer(27), "Finding devices...");
        tbl.put(new Integer(28), "Finding services...");
        tbl.put(new Integer(29), "Search completed");
        tbl.put(new Integer(30), "No useful services found");
        tbl.put(new Integer(31), "No devices found");
        tbl.put(new Integer(32), "Can't start device search");
        tbl.put(new Integer(33), "Device discovery error");
        tbl.put(new Integer(34), "Device unreachable");
        tbl.put(new Integer(35), "Service search cancelled");
        tbl.put(new Integer(36), "Service discovery error");
        tbl.put(new Integer(37), "Bad device name format");
        tbl.put(new Integer(38), "Unrecognized device name");
        tbl.put(new Integer(39), "See status above");
        tbl.put(new Integer(51), "Not accepted ");
        
        tbl.put(new Integer(24), "Found ");
        tbl.put(new Integer(26), " device");
        tbl.put(new Integer(25), " devices");
        
        tbl.put(new Integer(1), "Ok");
        tbl.put(new Integer(2), "Cancel");
        tbl.put(new Integer(3), "Next");
        tbl.put(new Integer(4), "Previous");
        tbl.put(new Integer(5), "Exit");
        tbl.put(new Integer(6), "Back");
        tbl.put(new Integer(40), "Connect to device");
        tbl.put(new Integer(41), "Disconnect device");
        tbl.put(new Integer(42), "Capture image");
        tbl.put(new Integer(7), "Select");
        tbl.put(new Integer(12), "Response");
        tbl.put(new Integer(13), "Communicating...");
        tbl.put(new Integer(14), "Preparing...");
        tbl.put(new Integer(11), "Please wait...");
        tbl.put(new Integer(15), "Connecting...");
        tbl.put(new Integer(16), "Connected");
        tbl.put(new Integer(17), "Ready");
        tbl.put(new Integer(18), "Disconnecting...");
        tbl.put(new Integer(19), "Ready to connect");
        tbl.put(new Integer(20), "Unable to connect");
        tbl.put(new Integer(21), "Sending...");
        tbl.put(new Integer(22), "Processing reply...");
        tbl.put(new Integer(23), "Done, reply: ");
        
        tbl.put(new Integer(99), "Error");
        tbl.put(new Integer(100), "Internal error:");
        
        tbl.put(new Integer(50), "Camera");
        
        return tbl;
    }
    
    // Dansk
    protected Hashtable init_da() {
        Hashtable tbl = new Hashtable();
        
        tbl.put(new Integer(1), "Ok");
        tbl.put(new Integer(2), "Fortryd");
        tbl.put(new Integer(3), "Næste");
        tbl.put(new Integer(4), "Forrige");
        tbl.put(new Integer(5), "Afslut");
        tbl.put(new Integer(6), "Tilbage");
        tbl.put(new Integer(40), "Forbind til enhed");
        tbl.put(new Integer(41), "Afbryd forb.");
        tbl.put(new Integer(42), "Tag billede");
        
        tbl.put(new Integer(9), "Enheder");
        tbl.put(new Integer(10), "Enhed");
        tbl.put(new Integer(24), "Fandt ");
        tbl.put(new Integer(26), " enhed");
        tbl.put(new Integer(25), " enheder");
        tbl.put(new Integer(27), "Søger enheder...");
        tbl.put(new Integer(28), "Søger tjenester...");
        tbl.put(new Integer(29), "Søgning slut");
        tbl.put(new Integer(30), "Ingen brugbare tjenester fundet");
        tbl.put(new Integer(31), "Ingen enheder fundet");
        tbl.put(new Integer(32), "Kan ikke søge");
        tbl.put(new Integer(33), "Fejl under søgning");
        tbl.put(new Integer(34), "Kan ikke kontakte enhed");
        tbl.put(new Integer(35), "Service-søgning afbrudt");
        tbl.put(new Integer(36), "Fejl under service-søgning");
        tbl.put(new Integer(37), "Enhedens navn har forkert format");
        tbl.put(new Integer(38), "Ukendt enheds-type");
        
        tbl.put(new Integer(39), "Se status ovenfor");
        tbl.put(new Integer(51), "Adapter ikke accepteret ");
                       
        tbl.put(new Integer(7), "Vælg");
        tbl.put(new Integer(12), "Svar");
        tbl.put(new Integer(13), "Overfører...");
        tbl.put(new Integer(14), "Forbereder...");
        tbl.put(new Integer(11), "Vent venligst...");
        tbl.put(new Integer(15), "Forbinder...");
        tbl.put(new Integer(16), "Forbundet");
        tbl.put(new Integer(17), "Klar");
        tbl.put(new Integer(18), "Afbryder...");
        tbl.put(new Integer(19), "Klar til at forbinde");
        tbl.put(new Integer(20), "Kan ikke forbinde");
        tbl.put(new Integer(21), "Sender...");
        tbl.put(new Integer(22), "Behandler svar...");
        tbl.put(new Integer(23), "Udført, svar: ");
        
        tbl.put(new Integer(99), "Fejl");
        
        tbl.put(new Integer(50), "Kamera");
        
        return tbl;
    }
    
    // German
    protected Hashtable init_de() {
        Hashtable tbl = new Hashtable();
        
        tbl.put(new Integer(8), "Status");
        tbl.put(new Integer(9), "Geräte");
        tbl.put(new Integer(10), "Gerät");
        tbl.put(new Integer(27), "Geräte suchen...");
        tbl.put(new Integer(28), "Dienste suchen ...");
        tbl.put(new Integer(29), "Suche beendet");
        tbl.put(new Integer(30), "Keine vervendbare dienste gefunden");
        tbl.put(new Integer(31), "Keine geräte gefunden");
        tbl.put(new Integer(32), "Unfähig zum suchen");
        tbl.put(new Integer(33), "Suche-fehler");
        tbl.put(new Integer(34), "Kann nicht gerät wiederfinden");
        tbl.put(new Integer(35), "Dienstesuchung abgebrochen");
        tbl.put(new Integer(36), "Dienstesuchung: fehler");
        tbl.put(new Integer(37), "Gerätname: format-fehler");
        tbl.put(new Integer(38), "Gerätname unbekannt");
        tbl.put(new Integer(39), "Sie status oben");
        
        tbl.put(new Integer(24), "Habe ");
        tbl.put(new Integer(26), " Gerät gefunden");
        tbl.put(new Integer(25), " Geräte gefunden");
        
        tbl.put(new Integer(1), "Ok");
        tbl.put(new Integer(2), "Annulieren");
        tbl.put(new Integer(3), "Nächste");
        tbl.put(new Integer(4), "Vorheriger");
        tbl.put(new Integer(5), "Ende");
        tbl.put(new Integer(6), "Zurück");
        tbl.put(new Integer(40), "Verb. wiederholen");
        tbl.put(new Integer(41), "Verb. beenden");
        tbl.put(new Integer(42), "Bild aufnehmen");
        
        tbl.put(new Integer(7), "Wählen");
        tbl.put(new Integer(12), "Antwort");
        tbl.put(new Integer(13), "Kommunikieren...");
        tbl.put(new Integer(14), "Vorbereiten...");
        tbl.put(new Integer(11), "Bitte warten...");
        tbl.put(new Integer(15), "Verbinden...");
        tbl.put(new Integer(16), "Verbunden");
        tbl.put(new Integer(17), "Klar");
        tbl.put(new Integer(18), "Abbrechen...");
        tbl.put(new Integer(19), "Klar um verbindung zu machen");
        tbl.put(new Integer(20), "Unfähig zum verbinden");
        tbl.put(new Integer(21), "Senden...");
        tbl.put(new Integer(22), "Behandlen antwort...");
        tbl.put(new Integer(23), "Beendet, antwort: ");
        
        tbl.put(new Integer(99), "Fehler");
        
        tbl.put(new Integer(50), "Kamera");
        
        return tbl;
    }
    
    // Spanish
    protected Hashtable init_es() {
    	Hashtable tbl = new Hashtable();
    
	    tbl.put(new Integer(8), "Estado");
        tbl.put(new Integer(9), "Dispositivos");
        tbl.put(new Integer(10), "Dispositivo");
	    tbl.put(new Integer(27), "Buscando dispositivos...");
	    tbl.put(new Integer(28), "Buscando servicios...");
	    tbl.put(new Integer(29), "Búsqueda finalizada");
	    tbl.put(new Integer(30), "No se encontraron servicios válidos");
	    tbl.put(new Integer(31), "No se encontraron dispositivos");
	    tbl.put(new Integer(32), "No se puede iniciar la búsqueda del dispositivo");
	    tbl.put(new Integer(33), "Error de reconocimento del dispositivo OBD inalámbrico");
	    tbl.put(new Integer(34), "Incapaz entrar en contacto con el dispositivo");
	    tbl.put(new Integer(35), "La búsqueda para los servicios está cancelada");
	    tbl.put(new Integer(36), "Error durante la búsqueda para los servicios");
	    tbl.put(new Integer(37), "el nombre de dispositivo tiene mal formato");
	    tbl.put(new Integer(38), "el nombre de dispositivo no se reconoce");
	    tbl.put(new Integer(39), "Vea el estado arriba");

	    
	    tbl.put(new Integer(24), "Encontrado ");
	    tbl.put(new Integer(26), " dispositivo");
	    tbl.put(new Integer(25), " dispositivos");
        
        tbl.put(new Integer(1), "Ok");
        tbl.put(new Integer(2), "Cancelar");
        tbl.put(new Integer(3), "Siguiente");
        tbl.put(new Integer(4), "Anterior");
        tbl.put(new Integer(5), "Salir");
        tbl.put(new Integer(6), "Atrás");
        tbl.put(new Integer(40), "Conecte la conexión");
        tbl.put(new Integer(41), "Desconecte la conexión");
        tbl.put(new Integer(42), "Tomar foto");
        
        tbl.put(new Integer(7), "Seleccione");
        tbl.put(new Integer(12), "Respuesta");
        tbl.put(new Integer(13), "Comunicando...");
        tbl.put(new Integer(14), "En preparación ...");
        tbl.put(new Integer(11), "Por favor, espere...");
        tbl.put(new Integer(15), "Conectando...");
        tbl.put(new Integer(16), "Conectado");
        tbl.put(new Integer(17), "Preparado");
        tbl.put(new Integer(18), "Desconectando...");
        tbl.put(new Integer(19), "Preparado para conectar");
        tbl.put(new Integer(20), "No es posible la conexión");
        tbl.put(new Integer(21), "Enviando...");
        tbl.put(new Integer(22), "Procesando la respuesta...");
        tbl.put(new Integer(23), "Finalizado, respuesta: ");
        
        tbl.put(new Integer(99), "Error");
	    
	    
        tbl.put(new Integer(50), "Kamera");
    	    	
        return tbl;
    }
    
    // Norwegian
    protected Hashtable init_no() {
        Hashtable tbl = new Hashtable();
        
        tbl.put(new Integer(1), "Ok");
        tbl.put(new Integer(2), "Stopp");
        tbl.put(new Integer(3), "Neste");
        tbl.put(new Integer(4), "Forrige");
        tbl.put(new Integer(5), "Avslutt");
        tbl.put(new Integer(6), "Tilbake");
        tbl.put(new Integer(40), "Koble til enhet");
        tbl.put(new Integer(41), "Afbryt forbindelsen");
        tbl.put(new Integer(42), "Tak foto");
        
        tbl.put(new Integer(9), "Enheter");
        tbl.put(new Integer(10), "Enhet");
        tbl.put(new Integer(24), "Funnet ");
        tbl.put(new Integer(26), " enhet");
        tbl.put(new Integer(25), " enheter");
        tbl.put(new Integer(27), "Søker enheter...");
        tbl.put(new Integer(28), "Søker tjenester...");
        tbl.put(new Integer(29), "Søk ferdig");
        tbl.put(new Integer(30), "Ingen brukbare tjenester funnet");
        tbl.put(new Integer(31), "Ingen enheter funnet");
        tbl.put(new Integer(32), "Kan ikke starte søk");
        tbl.put(new Integer(33), "Feil under søking");
        tbl.put(new Integer(34), "Får ikke kontakt med enheten");
        tbl.put(new Integer(35), "Service-søking afbrutt");
        tbl.put(new Integer(36), "Feil under service søking");
        tbl.put(new Integer(37), "Enhetens navn har feil format");
        tbl.put(new Integer(38), "Ukjent enhets-type");
        tbl.put(new Integer(39), "Se status ovenfor");
            
        tbl.put(new Integer(7), "Velg");
        tbl.put(new Integer(12), "Svar");
        tbl.put(new Integer(13), "Overfører...");
        tbl.put(new Integer(14), "Forbereder...");
        tbl.put(new Integer(11), "Vennligst vent...");
        tbl.put(new Integer(15), "Kobler til...");
        tbl.put(new Integer(16), "Tilkoblet");
        tbl.put(new Integer(17), "Klar");
        tbl.put(new Integer(18), "Avbryter...");
        tbl.put(new Integer(19), "Klar for tilkobling");
        tbl.put(new Integer(20), "Kan ikke koble til");
        tbl.put(new Integer(21), "Sender...");
        tbl.put(new Integer(22), "Behandler svar...");
        tbl.put(new Integer(23), "Utført, svar: ");
        
        tbl.put(new Integer(99), "Feil");
        
        tbl.put(new Integer(50), "Kamera");
        
        return tbl;
    }

    // Italian
    protected Hashtable init_it() {
        Hashtable tbl = new Hashtable();
        
        tbl.put(new Integer(1), "Ok");
        tbl.put(new Integer(2), "Cancellare");
        tbl.put(new Integer(3), "Seguente");
        tbl.put(new Integer(4), "Anteriore");
        tbl.put(new Integer(5), "Uscire");
        tbl.put(new Integer(6), "Indietro");
        tbl.put(new Integer(40), "Collegare la connessione");
        tbl.put(new Integer(41), "Scollegare la connessione");
        tbl.put(new Integer(42), "Fare la foto");
        
        tbl.put(new Integer(9), "Dispositivi");
        tbl.put(new Integer(10), "Dispositivo");
        tbl.put(new Integer(24), "Trovato ");
        tbl.put(new Integer(26), " dispositivo");
        tbl.put(new Integer(25), " dispositivi");
        tbl.put(new Integer(27), "In cerca di dispositivi...");
        tbl.put(new Integer(28), "In cerca di servizi...");
        tbl.put(new Integer(29), "Ricerca conclusa");
        tbl.put(new Integer(30), "Non sono stati trovati servizi validi");
        tbl.put(new Integer(31), "Non sono stati trovati dispositivi");
        tbl.put(new Integer(32), "Non si può iniziare la ricerca di dispositivi");
        tbl.put(new Integer(33), "Errore di riconoscimento ");
        tbl.put(new Integer(34), "Impossibile stabilire un contatto con il dispositivo ");
        tbl.put(new Integer(35), "La ricerca di dispositivi è stata annullata");
        tbl.put(new Integer(36), "Errore durante la ricerca di servizi");
        tbl.put(new Integer(37), "Il nome del dispositivo ha un formato errato");
        tbl.put(new Integer(38), "Il nome del dispositivo non viene riconosciuto");
        tbl.put(new Integer(39), "Vedere lo status  sopra");
            
        tbl.put(new Integer(7), "Selezione");
        tbl.put(new Integer(12), "Risposta");
        tbl.put(new Integer(13), "Comunicando...");
        tbl.put(new Integer(14), "In attesa...");
        tbl.put(new Integer(11), "Si prega di attendere...");
        tbl.put(new Integer(15), "In connessione...");
        tbl.put(new Integer(16), "Connesso");
        tbl.put(new Integer(17), "Pronto");
        tbl.put(new Integer(18), "Disconnesso...");
        tbl.put(new Integer(19), "Pronto per essere connesso");
        tbl.put(new Integer(20), "Connessione non possibile");
        tbl.put(new Integer(21), "Inviando...");
        tbl.put(new Integer(22), "In attesa di risposta...");
        tbl.put(new Integer(23), "Fatto, risposta: ");
        
        tbl.put(new Integer(99), "Errore");
        
        tbl.put(new Integer(50), "Macchina fotografica");
        
        return tbl;
    }
}
