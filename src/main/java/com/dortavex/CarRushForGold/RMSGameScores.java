/*
 * Keeps each finished run as one record, the name then the score, in the GameScores RMS store. It
 * reads the records back sorted by score, because the enumeration calls this class's own compare
 * as its RecordComparator. saveScore only appends, so every saved run stays in the store.
 * printScores copies at most the first five into the MainCanvas arrays. Any RMS or stream error is
 * swallowed, so a failed save or read simply stops that step.
 */
package com.dortavex.CarRushForGold;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Saved scores in an RMS record store, one record a name and its score.
 */
public class RMSGameScores implements RecordComparator {

    private static final String STORE = "GameScores";
    private MainCanvas canvas;                                                  // gets the best five

    public RMSGameScores(MainCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Puts the best five saved scores, highest first, into the canvas's iFN and iScore; rows
     * past the saved ones keep what they hold.
     */
    public void printScores() {
        try {
            RecordStore rs = RecordStore.openRecordStore(STORE, true);
            // The null filter lets every record take part; this comparator orders them by score,
            // and false means the enumeration is not kept up to date with later changes.
            RecordEnumeration records = rs.enumerateRecords(null, this, false);
            for (int row = 0; row < 5 && records.hasNextElement(); row++) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(records.nextRecord()));
                canvas.iFN[row] = in.readUTF();
                canvas.iScore[row] = in.readLong();
            }
            records.destroy();
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public void saveScore(String name, long score) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(name);
            out.writeLong(score);
            byte data[] = bytes.toByteArray();
            RecordStore rs = RecordStore.openRecordStore(STORE, true);
            // Always a new record: saving the same name twice gives two rows.
            rs.addRecord(data, 0, data.length);
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }

    // higher scores first
    public int compare(byte[] rec1, byte[] rec2) {
        long score1 = scoreOf(rec1);
        long score2 = scoreOf(rec2);
        if (score1 > score2) {
            // Equal scores return EQUIVALENT, so the order among ties is left to the enumeration.
            return PRECEDES;
        }
        return score1 < score2 ? FOLLOWS : EQUIVALENT;
    }

    private long scoreOf(byte[] rec) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(rec));
            in.readUTF();                                                       // the name
            return in.readLong();
        } catch (IOException e) {
            // A record that cannot be read counts as 0, so it sorts after any positive score.
            return 0;
        }
    }
}
