/*
 * Plain data holder that Gson fills from the JSON stored under the "ounces" preference in
 * InfoActivity; of its fields, the shown code reads only shades41, which becomes the AdRule input.
 */
package com.jalsanex.wallpaper.HD.christmaswallpaper;

public class Config {

    public String acaryasuta;
    public String hilfiger;
    public String flooded;
    public String campuses;

    public String shades11;
    public String shades12;
    public String shades21;
    public String shades22;
    public String shades31;
    public String shades32;

    public String shades41;
    public String shades42;


    public long blah;
    public long appearing;
    public long lever;
    public long homecoming;
    public long ascertain;
}
