package jaltelin;

import java.io.Serializable;

/**
 * Configuration Parameters class to hold all data that will be stored in configuration file
 *
 * data type are as follows:
 * String    text
 * float     numeric 
 * int       numeric
 * boolean   true/false
 */
public class Parameters implements Serializable {

    // relay circuit 1
    public String Name1;
    /**
     * These are stored by Java serialization with no declared version id, so changing the fields
     * can make saved config files fail to load.
     */
    public float LT1;
    public float HT1;
    public float LH1;
    public float HH1;
    public int mode1;

    // relay circuit 2
    public String Name2;
    public float LT2;
    public float HT2;
    public float LH2;
    public float HH2;
    public int mode2;

    // relay circuit 3
    public String Name3;
    public float LT3;
    public float HT3;
    public float LH3;
    public float HH3;
    public int mode3;

    // relay circuit 4
    public String Name4;
    public float LT4;
    public float HT4;
    public float LH4;
    public float HH4;
    public int mode4;

    // general device settings
    public int BufferSize;
    public int tempunits;
    /**
     * Sets the seconds Display waits between samples. The default is 5.
     */
    public int RefreshTime;
    public String FileName;
    public boolean autoexport;
}
