/*
 * Turns a stream of NMEA text into a current GPS fix. processNmeaRaw joins arbitrary chunks into
 * whole sentences, processNmeaLine splits each one by commas and passes RMC and GGA sentences to
 * their parsers, and both parsers overwrite the shared fix fields and the lock flag. After each
 * accepted sentence the listener is told that the data changed, and it is told separately when the
 * lock flag flips. While unlocked, the getters return fixed defaults instead of the stored values.
 */
package c2w.connectivity.gps;

import c2w.util.string.NumFormat;
import c2w.util.string.numParser;
import c2w.util.string.split;

/**
 * Minimal parser for NMEA sentences - get position / speed / course / altitude.
 */
public class gps {
    private boolean mLock;		// true if we have a lock on current position
    private double mCourse;		// degrees
    private double mSpeed;		// km/h
    private double mLatitude;	//decimals, positive if North
    private double mLongitude;	//decimals, positive if East
    private double mAltitude;	//meters
    private String mTime;
    private String mDate;
    private int mSatCount;		// satellites used in fix
    /**
     * Running total of every character handed to processNmeaRaw, including those dropped outside a
     * sentence.
     */
    private int nCharsRx;

    /**
     * Sentence being built across processNmeaRaw calls; empty means no '$' has been seen yet.
     */
    private String mLineBuilt;
    private gpsListener owner;

    public gps(gpsListener aListener) {
        mTime = new String();
        mDate = new String();
        mLock = false;
        owner = aListener;
        mLineBuilt = new String();
        nCharsRx = 0;
    }

    public boolean isValidData() {
        return mLock;
    }

    //buf may contain multiple sentences, a partial sentence etc. usually a chunk from a bluetooth rfcomm read
    public void processNmeaRaw(String buf) {
        int N = buf.length();
        int n;
        char c;
        nCharsRx += N;
        // Characters before a '$' are dropped. Once a sentence starts, every character up to and
        // including '\n' is kept, so a sentence split over several chunks is joined before it is
        // parsed.
        for (n = 0; n < N; n++) {
            c = buf.charAt(n);
            if (mLineBuilt.length() == 0) {
                if (c == '$') {
                    mLineBuilt += c;    //sentence starting, build until \n
                }
            } else {
                if (c == '\n') {
                    mLineBuilt += c;
                    processNmeaLine(mLineBuilt);
                    mLineBuilt = new String(); //start new sentence
                } else {
                    mLineBuilt += c;    //building...
                }
            }
        }
    }

    public void processNmeaLine(String line) {
        String tokens[] = split.split(line, ",");
        if (tokens.length == 0) return;

        if (tokens[0].startsWith("$GPRMC")) {
            processGPRMC(tokens);
        } else if (tokens[0].startsWith("$GPGGA")) {
            processGPGGA(tokens);
        }
    }

    private void processGPRMC(String[] tokens) {
        if (tokens.length < 10) {
            return;
        }
        // The old lock is kept so the listener hears about a change only when the status really
        // flips.
        boolean lock = mLock;
        // Placeholders are set first, so a short time, date or position field leaves these
        // defaults rather than the previous sentence's values.
        mTime = "??:??:??";
        mDate = "??-??-??";
        mLatitude = 0.0;
        mLongitude = 0.0;
        if (tokens[1].length() >= 6) {
            // hhmmss becomes hh:mm:ss, so 123519 gives 12:35:19; the date field keeps its digit
            // order, with dashes added.
            mTime = tokens[1].substring(0, 2) + ":" + tokens[1].substring(2, 4) + ":" + tokens[1].substring(4, 6);
        }
        if (tokens[9].length() >= 6) {
            mDate = tokens[9].substring(0, 2) + "-" + tokens[9].substring(2, 4) + "-" + tokens[9].substring(4, 6);
        }
        // status: A = data valid, V = data not valid
        mLock = tokens[2].equals("A");
        // default -1
        mCourse = NumFormat.setMaxDecimals(numParser.asDouble(tokens[8], -1.0), 0);
        // knots -> km/h
        mSpeed = NumFormat.setMaxDecimals(numParser.asDouble(tokens[7], 0.0) * 1.852, 1);

        // ddmm.mmmm
        if (tokens[3].length() >= 4) {
            // Two degree digits plus minutes over 60: 4807.038 gives 48 + 7.038/60 = 48.1173.
            mLatitude = numParser.asInteger(tokens[3].substring(0, 2), 0) + (numParser.asDouble(tokens[3].substring(2), 0.0) / 60.0);
            mLatitude = NumFormat.setMaxDecimals(mLatitude, 5);
        }
        // N or S
        if (tokens[4].equals("S")) mLatitude = -mLatitude;

        // dddmm.mmmm
        if (tokens[5].length() >= 4) {
            // Longitude has three degree digits: 01131.000 gives 11 + 31/60, about 11.51667 once
            // five decimals are kept.
            mLongitude = numParser.asInteger(tokens[5].substring(0, 3), 0) + (numParser.asDouble(tokens[5].substring(3), 0.0) / 60.0);
            mLongitude = NumFormat.setMaxDecimals(mLongitude, 5);
        }
        // E or W
        if (tokens[6].equals("W")) mLongitude = -mLongitude;

        if (lock != mLock) {
            owner.onGpsLockChange(mLock);
        }

        owner.onGpsDataUpdated();
    }

    private void processGPGGA(String[] tokens) {
        if (tokens.length < 11) {
            return;
        }
        boolean lock = mLock;
        // An empty or 0 fix-quality field means no fix, and any other value counts as locked. Both
        // sentence types write mLock, so the latest sentence decides it.
        mLock = (tokens[6].length() > 0 && !tokens[6].equals("0") ? true : false);
        mSatCount = numParser.asInteger(tokens[7], 0);
        mAltitude = NumFormat.setMaxDecimals(numParser.asDouble(tokens[9], 0.0), 0);
        if (!tokens[10].equals("M")) {
            //then its in feet units,
            //TODO; convert
            mAltitude = 0;
        }
        if (lock != mLock) {
            owner.onGpsLockChange(mLock);
        }

        owner.onGpsDataUpdated();
    }

    public double speed() {
        // While unlocked each getter returns a default (0, -1 for course, an empty timestamp), so
        // callers need not check isValidData first.
        return mLock ? mSpeed : 0;
    }

    public double course() {
        return mLock ? mCourse : -1;
    }

    public int satcount() {
        return mLock ? mSatCount : 0;
    }

    public double altitude() {
        return mLock ? mAltitude : 0;
    }

    public double latitude() {
        return mLock ? mLatitude : 0.0;
    }

    public double longitude() {
        return mLock ? mLongitude : 0.0;
    }

    public String timestamp() {
        return mLock ? new String(mDate + " " + mTime) : new String();
    }

}
