package c2w.util.storage;

import c2w.util.string.numParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Named settings of a MIDlet, kept in one record of the record store "Prefs".
 */
public class Prefs {
    private static final String STORE_NAME = "Prefs";
    private static Prefs instance = null;
    private static MIDlet owner = null;

    private Hashtable values = new Hashtable();

    public static synchronized Prefs getInstance(MIDlet midlet) throws RecordStoreException, IOException {
        if (instance == null || owner != midlet) {
            Prefs p = new Prefs();
            p.load();
            instance = p;
            owner = midlet;
        }
        return instance;
    }

    private void load() throws RecordStoreException, IOException {
        RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
        try {
            if (rs.getNumRecords() > 0) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
                int n = in.readInt();
                for (int i = 0; i < n; i++) {
                    String key = in.readUTF();
                    values.put(key, in.readUTF());
                }
            }
        } finally {
            rs.closeRecordStore();
        }
    }

    public String getStringProperty(String key, String defaultValue) {
        String v = (String) values.get(key);
        return v == null ? defaultValue : v;
    }

    public int getIntProperty(String key, int defaultValue) {
        return numParser.asInteger((String) values.get(key), defaultValue);
    }

    public void setStringProperty(String key, String value) {
        values.put(key, value);
    }

    public void setIntProperty(String key, int value) {
        setStringProperty(key, String.valueOf(value));
    }

    /**
     * Writes the settings to the record store.
     */
    public synchronized void save(boolean force) throws RecordStoreException, IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(values.size());
        Enumeration keys = values.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            out.writeUTF(key);
            out.writeUTF((String) values.get(key));
        }
        out.flush();
        byte[] data = bos.toByteArray();
        RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
        try {
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
        } finally {
            rs.closeRecordStore();
        }
    }
}
