package com.dortavex.CarRushForGold;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Settings kept in an RMS record store, one record a key and its value, so they last from one
 * run to the next.
 */
public class Configuration {

    private static final String STORE = "Configuration";

    /**
     * The value stored under key, or "" when it was never set.
     */
    public static String Get(String key) {
        String value = "";
        try {
            RecordStore rs = RecordStore.openRecordStore(STORE, true);
            int id = find(rs, key);
            if (id != 0) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(id)));
                in.readUTF();                                                   // the key
                value = in.readUTF();
            }
            rs.closeRecordStore();
        } catch (Exception e) {
        }
        return value;
    }

    public static void Set(String key, String value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(key);
            out.writeUTF(value);
            byte data[] = bytes.toByteArray();
            RecordStore rs = RecordStore.openRecordStore(STORE, true);
            int id = find(rs, key);
            if (id == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(id, data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }

    // id of the record that holds key, 0 when there is none
    private static int find(RecordStore rs, String key) throws Exception {
        RecordEnumeration records = rs.enumerateRecords(null, null, false);
        try {
            while (records.hasNextElement()) {
                int id = records.nextRecordId();
                if (new DataInputStream(new ByteArrayInputStream(rs.getRecord(id))).readUTF().equals(key)) {
                    return id;
                }
            }
            return 0;
        } finally {
            records.destroy();
        }
    }
}
