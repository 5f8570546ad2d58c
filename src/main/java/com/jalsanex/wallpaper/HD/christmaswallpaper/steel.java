/*
 * Shows a scrolling gallery of bundled wallpaper images, decodes the selected one at full size off
 * the UI thread, and lets the user set it as the wallpaper, save it to the public Downloads folder
 * or share it. At startup it fills the "equestrian" preferences from an XOR-hex encoded raw
 * resource, then reads most of its strings and numbers from those preferences. It then settles a
 * JSON config cache: it seeds a local default, compares the cache's version with one stored in a
 * Firebase Realtime Database node, pulls the node when they differ, and hands the result to
 * applyConfig. applyConfig decides whether AdManager loads ads, under AdRule caps. Adapter calls,
 * resumes and button actions update counters in the same preferences. Save and share wait on a
 * storage permission, and pendingAction remembers which one asked for it.
 */
package com.jalsanex.wallpaper.HD.christmaswallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as its own gallery-selection and button-click listener. Shared state lives both in fields
 * and in the preferences file, and prefs is reassigned from getSharedPreferences after most
 * writes.
 */
public class steel extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Gallery gallery;
    private ImageView wallpaperView;
    /**
     * Thumbnail drawable ids, filled by addImageIds. A gallery position indexes this list and
     * imageIds alike.
     */
    private ArrayList<Integer> thumbIds;
    /**
     * Full-size drawable ids. Used by DecodeTask, applyWallpaper, shareImage and saveImage with a
     * gallery position.
     */
    private ArrayList<Integer> imageIds;

    /**
     * Bitmap shown in wallpaperView. DecodeTask recycles it before putting a newer one in its
     * place.
     */
    private Bitmap shownBitmap;
    /**
     * Decode in flight. onItemSelected aborts it, onDestroy cancels it, and a successful
     * onPostExecute sets it back to null.
     */
    private DecodeTask decodeTask;
    String dept;
    String princess;

    /**
     * The "equestrian" preferences: decoded settings, the config cache under "ounces" and
     * "renowned", and the usage counters.
     */
    SharedPreferences prefs;

    /**
     * Shared editor, reassigned from prefs.edit() in several places. applyConfig and
     * storeDefaultConfig write through whichever editor was last assigned.
     */
    SharedPreferences.Editor editor;
    String epstein;
    String shareFolder;
    String separator;
    String organism;

    String infoMarker;
    String closeAdTag;
    String resultAdTag;
    String resultMarker;
    String galleryAdTag;
    String launchAdTag;
    String startMarker;
    String spark;
    String defaultLinkFlags;


    /**
     * Fallback text for the numeric keys parsed in onCreate. Long.parseLong and Integer.parseInt
     * throw NumberFormatException when neither the stored value nor this fallback is a number.
     */
    String defaultNumber;
    String resourceType;
    /**
     * Parsed from "curve". It is the exclusive upper bound passed to Random.nextInt, so it must be
     * positive, and shareImage also passes it as the PNG quality.
     */
    int offshore;
    /**
     * Passed to requestPermissions. It is never assigned here, so it keeps the int default 0, and
     * the result handler does not read it.
     */
    int permissionRequestCode;
    String styled;
    String shareExtension;
    String following;
    String emptyDefault;
    String errorSuffix;
    String screen;



    String mediaType;
    String imageName;
    /**
     * 1 means save and 2 means share. onClick sets it before asking for permission, and
     * onRequestPermissionsResult runs the matching action.
     */
    int pendingAction;
    String infoAdTag;
    String configPath;
    String defaultDebugCode;
    /**
     * Version given to the locally built default config. The fallback paths apply the cache only
     * when cachedVersion is at least this value.
     */
    long defaultVersion;
    String chooserTitle;
    String saveExtension;
    String adShownMarker;
    String countdownMarker;
    String debugCode;
    String dataColumn;
    String dateColumn;
    String typeColumn;
    String seriously;
    long mach;
    /**
     * Random value in 1..offshore, drawn once per onCreate. applyConfig compares it with
     * config.homecoming.
     */
    long launchDraw;
    /**
     * Version read from the database node's "ultra" child. It stays null until onDataChange runs.
     */
    Long remoteVersion;
    /**
     * Version of the cached config from "renowned", or defaultVersion once a default is stored. It
     * is compared with remoteVersion.
     */
    Long cachedVersion;
    Config defaultConfig;
    /**
     * Most recently deserialized cache. applyConfig, showGalleryAd and the adapter's getView each
     * overwrite it, and onResume reads it.
     */
    Config config;
    Config mLocalConfig;

    /**
     * While true, onItemSelected aborts any running decode without starting a new one.
     */
    boolean cups;
    /**
     * Counts onResume calls since onCreate. Only the second resume and later ones reach the ad
     * logic.
     */
    long resumeCount = 0;
    /**
     * Gallery ad triggers fired from getView. While it is 0, the first-trigger threshold based on
     * blah applies. After that, the one based on lever applies.
     */
    long galleryAdCount = 0;

    /**
     * ConfigHolder pairs a config (camping) with its version (ultra). This one mirrors the local
     * cache and remoteHolder mirrors the database node.
     */
    ConfigHolder cachedHolder;
    ConfigHolder remoteHolder;
    ConfigHolder bland;

    FirebaseDatabase database;
    DatabaseReference versionRef;
    /**
     * Set to true by either database callback once the version read has answered.
     */
    boolean answered;
    boolean neurology;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        galleryAdCount = 0;

        // Opened before loadSettings, which writes every decoded key into this file.
        prefs = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
        editor = prefs.edit();

        // Must run before the reads below, because they read keys that loadSettings has just
        // stored.
        loadSettings();
        emptyDefault = "";



        defaultNumber = prefs.getString("races", emptyDefault);
        defaultLinkFlags = prefs.getString("alcoholism", emptyDefault);
        princess = prefs.getString("pool", emptyDefault);
        dept = prefs.getString("tarachand", emptyDefault);
        spark = prefs.getString("salisbury", emptyDefault);
        startMarker = prefs.getString("bracelet", emptyDefault);
        launchAdTag = prefs.getString("aseemashim", emptyDefault);
        galleryAdTag = prefs.getString("lena", emptyDefault);
        resultMarker = prefs.getString("psychiatry", emptyDefault);
        resultAdTag = prefs.getString("nicolas", emptyDefault);
        closeAdTag = prefs.getString("chellamuthu", emptyDefault);
        infoMarker = prefs.getString("framework", emptyDefault);
        infoAdTag = prefs.getString("dull", emptyDefault);
        organism = prefs.getString("trevor", emptyDefault);
        configPath = prefs.getString("hariram", emptyDefault);
        adShownMarker = prefs.getString("beginning", emptyDefault);
        countdownMarker = prefs.getString("voluntary", emptyDefault);
        debugCode = prefs.getString("santiago", emptyDefault);
        defaultDebugCode = prefs.getString("pull", emptyDefault);
        errorSuffix = prefs.getString("joke", emptyDefault);
        mediaType = prefs.getString("expressed", emptyDefault);
        shareFolder = prefs.getString("trigun", emptyDefault);


        styled = prefs.getString("kamran", emptyDefault);
        following = prefs.getString("trimmed", emptyDefault);
        screen = prefs.getString("douglas", emptyDefault);
        separator = prefs.getString("symptom", emptyDefault);
        shareExtension = prefs.getString("seating", emptyDefault);
        saveExtension = prefs.getString("sexe", emptyDefault);
        dataColumn = prefs.getString("wildlife", emptyDefault);
        dateColumn = prefs.getString("doppler", emptyDefault);
        typeColumn = prefs.getString("slideshow", emptyDefault);
        seriously = prefs.getString("brochure", emptyDefault);
        resourceType = prefs.getString("stevenson", emptyDefault);
        chooserTitle = prefs.getString("ali", emptyDefault);



        // "curve" is parsed twice, as the long defaultVersion and as the int offshore, so its
        // value must fit in an int. "braille" falls back to defaultNumber in the same way.
        defaultVersion = Long.parseLong(prefs.getString("curve", defaultNumber));
        mach = Long.parseLong(prefs.getString("braille", defaultNumber));


        offshore = Integer.parseInt(prefs.getString("curve", defaultNumber));


        viewCount = 0;
        // Initialises AdManager before applyConfig or the adapter can call into it.
        AdManager.init(this);
        launchDraw = new Random().nextInt(offshore) + 1;

        // Per-launch bookkeeping. "drained" gets startMarker, "tucson" counts launches, and
        // "wali", "blackpool" and "graceful" restart at 0. So the wali and blackpool increments in
        // onWallpaperSet and onImageSaved count within one launch.
        editor = prefs.edit();
        editor.putString("drained", startMarker);
        editor.putLong("tucson", prefs.getLong("tucson", 0) + 1);

        editor.putLong("wali", 0);

        editor.putLong("blackpool", 0);

        editor.putLong("graceful", 0);


        // Each ad tag gets a fresh random value in 1..offshore under "axis" plus the tag. If two
        // tags hold the same text, the later write replaces the earlier one.
        int c = new Random().nextInt(offshore) + 1;
        editor.putLong("axis" +  dept, c);

        c = new Random().nextInt(offshore) + 1;
        editor.putLong("axis" + spark, c);

        c = new Random().nextInt(offshore) + 1;
        editor.putLong("axis" + launchAdTag, c);

        c = new Random().nextInt(offshore) + 1;
        editor.putLong("axis" + galleryAdTag, c);

        c = new Random().nextInt(offshore) + 1;
        editor.putLong("axis" + resultAdTag, c);

        c = new Random().nextInt(offshore) + 1;
        editor.putLong("axis" + closeAdTag, c);

        c = new Random().nextInt(offshore) + 1;
        editor.putLong("axis" + infoAdTag, c);

        c = new Random().nextInt(offshore) + 1;
        editor.putLong("axis" + organism, c);


        // "surya" starts true on every launch. Only applyConfig can clear it, and it stays cleared
        // until the next onCreate.
        editor.putBoolean("surya", true);
        editor.putBoolean("wilderness", false);

        // Copies "gangs" into "ranjit". A missing "gangs" key stores emptyDefault.
        editor.putString("ranjit", prefs.getString("gangs", emptyDefault));
        editor.apply();
        prefs = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);


        // Builds the layout and the adapter before the cache is read. getView reads "ounces"
        // itself and copes with it being absent.
        setUpGallery();
        Gson gson = new Gson();
        String json = prefs.getString("ounces", "");
        cachedHolder = new ConfigHolder();
        cachedVersion = 0l;
        // "ounces" holds the cached config as JSON and "renowned" its version. With no cache, cachedVersion
        // stays 0.
        if (!json.equals("")) {
            // Only the Config part is stored as JSON. Its version is kept separately as a long
            // under "renowned".
            cachedHolder.camping = gson.fromJson(json, Config.class);
            cachedVersion = prefs.getLong("renowned", 0);
            cachedHolder.ultra = cachedVersion;
        }

        // A version of 0 means no usable cache. storeDefaultConfig stores a default built from local values, and
        // that default's version is defaultVersion.
        if (cachedVersion == 0) {

            storeDefaultConfig();
            cachedVersion = defaultVersion;
        }

            // Without a connection, the cached config is used only when its version is at least
            // defaultVersion.
            if (isOnline()) {
                // Any exception while setting up the database read ends in the catch below, which
                // uses the same fallback as the offline branch.
                try {

                    if (isPlayServicesAvailable(this)) {
                        // Cleared so that a value from an earlier read cannot be compared before
                        // this read answers.
                        remoteVersion = null;
                        database = FirebaseDatabase.getInstance();
                        versionRef = database.getReference(configPath + prefs.getString("glorious", emptyDefault)).child("ultra");
                        answered = false;
                        // Reads only the version child of the node at configPath plus the
                        // "glorious" value, and reads it once. The listener removes itself after
                        // the first answer.
                        database.getReference(configPath + prefs.getString("glorious", emptyDefault)).child("ultra").addListenerForSingleValueEvent(new ValueEventListener() {
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                answered = true;
                                // The node may hold no version, and then getValue gives null,
                                // which is handled next.
                                remoteVersion = dataSnapshot.getValue(Long.class);
                                // When the remote node has no version, it is seeded with the local
                                // default, which is then treated as version defaultVersion.
                                if (remoteVersion == null) {
                                    // seedRemoteConfig's setValue is not awaited. This callback
                                    // goes on at once with remoteVersion set to defaultVersion.
                                    seedRemoteConfig();
                                    remoteVersion = defaultVersion;
                                }

                                if (remoteVersion.longValue() == cachedVersion.longValue())// same
                                {
                                    // Comparing longValue matters here: == on two Long objects
                                    // would compare object identity, not the numbers.
                                    applyConfig();

                                } else if (remoteVersion == 999 && cachedVersion >= defaultVersion) {
                                    // A remote version of 999 keeps any cache at or above
                                    // defaultVersion without pulling. For example, with
                                    // defaultVersion 3 and a cached version 5, the cache is
                                    // applied as it is.
                                    applyConfig();

                                } else {
                                    // Any other version mismatch pulls the whole node and replaces
                                    // the cache before applyConfig runs.
                                    pullRemoteConfig();

                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                // The read failed. The cache is applied only if its version
                                // reaches defaultVersion.
                                answered = true;
                                SharedPreferences freshPrefs = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
                                // Error toasts appear only when "wilderness" is true. onCreate
                                // resets it to false, and only applyConfig sets it.
                                if (freshPrefs.getBoolean("wilderness", false))
                                    Toast.makeText(steel.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();

                                if (cachedVersion >= defaultVersion) {
                                    applyConfig();

                                }

                            }
                        });

                    } else {

                        // Google Play services are unavailable, so the database is not touched.
                        // The same version floor decides whether the cache is applied.
                        SharedPreferences freshPrefs = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
                        if (freshPrefs.getBoolean("wilderness", false))
                            Toast.makeText(steel.this, "rant", Toast.LENGTH_LONG).show();

                        if (cachedVersion >= defaultVersion) {

                            applyConfig();
                        }
                    }
                } catch (Exception e) {

                    SharedPreferences freshPrefs = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
                    if (freshPrefs.getBoolean("wilderness", false))
                        Toast.makeText(steel.this, e.getMessage(), Toast.LENGTH_LONG).show();

                    if (cachedVersion >= defaultVersion) {
                        applyConfig();
                    }
                }



            } else {
                // Offline: same floor. With a cache at version 2 and defaultVersion 3, no config
                // is applied at all on this launch.
                if (cachedVersion >= defaultVersion) {

                    applyConfig();
                }
            }



    }

    /**
     * Asks for storage access. The answer arrives in onRequestPermissionsResult, which ignores the
     * request code and relies on pendingAction.
     */
    private void requestStoragePermission() {
        // onRequestPermissionsResult checks only grantResults[0], which belongs to
        // WRITE_EXTERNAL_STORAGE, the first entry here.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }


    /**
     * Called only from the version callback when the node has no version. homecoming, blah, lever
     * and appearing are parsed from decoded settings and throw NumberFormatException on
     * non-numeric text. Every shades field is empty, so every AdRule built from this default
     * receives an empty string.
     */
    private void seedRemoteConfig() {
        defaultConfig = new Config();
        defaultConfig.homecoming = Long.parseLong(prefs.getString("inverted", emptyDefault));

        defaultConfig.ascertain = Long.parseLong("0");

        defaultConfig.blah = Long.parseLong(prefs.getString("stickers", emptyDefault));
        defaultConfig.lever = Long.parseLong(prefs.getString("blend", emptyDefault));
        defaultConfig.appearing = Long.parseLong(prefs.getString("suede", emptyDefault));

        defaultConfig.campuses = prefs.getString("nithilan", emptyDefault);
        defaultConfig.hilfiger = prefs.getString("brew", emptyDefault);

        defaultConfig.flooded = prefs.getString("cafe", emptyDefault);

        defaultConfig.acaryasuta = defaultDebugCode;

        defaultConfig.shades11 = (emptyDefault);
        defaultConfig.shades12 = (emptyDefault);
        defaultConfig.shades21 = (emptyDefault);
        defaultConfig.shades22 = (emptyDefault);
        defaultConfig.shades31 = (emptyDefault);
        defaultConfig.shades32 = (emptyDefault);
        defaultConfig.shades41 = (emptyDefault);
        defaultConfig.shades42 = (emptyDefault);

        // Seeds the remote node with the default built above, tagged with version defaultVersion. It is
        // the same node that onCreate and pullRemoteConfig read.
        ConfigHolder holder = new ConfigHolder();
        holder.ultra = defaultVersion;
        holder.camping = defaultConfig;

        // Writes the whole node, which replaces any children it already had.
        database.getReference(configPath + prefs.getString("glorious", emptyDefault)).setValue(holder);


    }


    /**
     * Builds the same default as seedRemoteConfig but stores it only locally. Keep the two builders in
     * step, or the local and remote defaults will differ.
     */
    private void storeDefaultConfig() {
        defaultConfig = new Config();
        defaultConfig.homecoming = Long.parseLong(prefs.getString("inverted", emptyDefault));

        defaultConfig.ascertain = Long.parseLong("0");

        defaultConfig.blah = Long.parseLong(prefs.getString("stickers", emptyDefault));
        defaultConfig.lever = Long.parseLong(prefs.getString("blend", emptyDefault));
        defaultConfig.appearing = Long.parseLong(prefs.getString("suede", emptyDefault));

        defaultConfig.campuses = prefs.getString("nithilan", emptyDefault);
        defaultConfig.hilfiger = prefs.getString("brew", emptyDefault);

        defaultConfig.flooded = prefs.getString("cafe", emptyDefault);

        defaultConfig.acaryasuta = defaultDebugCode;

        defaultConfig.shades11 = (emptyDefault);
        defaultConfig.shades12 = (emptyDefault);
        defaultConfig.shades21 = (emptyDefault);
        defaultConfig.shades22 = (emptyDefault);
        defaultConfig.shades31 = (emptyDefault);
        defaultConfig.shades32 = (emptyDefault);
        defaultConfig.shades41 = (emptyDefault);
        defaultConfig.shades42 = (emptyDefault);


        // Only the Config is serialized. The version goes under "renowned", the same split
        // pullRemoteConfig uses.
        Gson gson = new Gson();
        String json = gson.toJson(defaultConfig);

        editor.putLong("renowned", defaultVersion);
        editor.putString("ounces", json);
        editor.apply();
        prefs = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
    }



    /**
     * Reads the whole node once and maps it onto ConfigHolder. It is called only when the versions
     * differ and the 999 rule does not apply.
     */
    private void pullRemoteConfig() {
        database.getReference(configPath + prefs.getString("glorious", emptyDefault)).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                remoteHolder = null;
                remoteHolder = dataSnapshot.getValue(ConfigHolder.class);
                // An empty node leaves the cache untouched, and applyConfig is not called.
                if (remoteHolder != null) {
                    editor = prefs.edit();

                    Gson gson = new Gson();
                    // Only camping goes into the JSON, and ultra is stored beside it, so onCreate
                    // can read the cache back on the next launch.
                    String json = gson.toJson(remoteHolder.camping);

                    editor.putString("ounces", json);
                    editor.putLong("renowned", remoteHolder.ultra);
                    editor.apply();
                    prefs = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
                    applyConfig();

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // This toast does not depend on "wilderness". The config is not applied for this
                // launch.
                Toast.makeText(steel.this, "training", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads the cache rather than remoteHolder, so every caller must have written "ounces" first.
     */
    private void applyConfig() {
        String json = prefs.getString("ounces", emptyDefault);
        Gson gson = new Gson();
        config = gson.fromJson(json, Config.class);

        // launchDraw is drawn from 1..offshore once per launch. With offshore = 100 and homecoming =
        // 30, "surya" stays true only on draws 1..30, about 30% of launches.
        if (launchDraw > config.homecoming) {
            editor.putBoolean("surya", false);
            editor.apply();
            prefs = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
        }

        // A matching code turns on the error toasts and skips both ad blocks on this call.
        if (config.acaryasuta.equals(debugCode)) {
            editor.putBoolean("wilderness", true);
            editor.apply();
            prefs = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
        } else {

            // AdRule is always built from a non-null string.
            if (config.shades21 == null) {
                config.shades21 = "";
            }

            AdRule launchRule = new AdRule(config.shades21);
            // Four gates must all pass: today's shows below maxShows, today's clicks below
            // maxClicks, "satyasheel" below 1 (0 when absent), and "surya" still true after the
            // launchDraw check above.
            if (AdManager.todayShows(this, launchAdTag) < launchRule.maxShows
                    && AdManager.todayClicks(this, launchAdTag) < launchRule.maxClicks
                    && prefs.getLong("satyasheel", 0) < 1
                    && prefs.getBoolean("surya", false)
                    ) {

                // isAdDue gets the rule's suspension, interval and impression limits for the
                // launch tag. Only then is the network chosen and the ad loaded and shown after
                // the rule's delay.
                if (AdManager.isAdDue(this, launchAdTag, launchRule.minSuspension, launchRule.interval, launchRule.maxImpressions) == true) {
                    AdManager.setNetwork(launchRule.network);
                    AdManager.loadAndShow(launchRule.unitId, this, launchRule.delay, launchAdTag);
                }

            }

            if (config.shades22 == null) {
                config.shades22 = "";
            }

            // Uses the same gates as the launch ad, but only preloads. The preloaded gallery ad is
            // shown later by showGalleryAd or handled in onResume.
            AdRule galleryRule = new AdRule(config.shades22);
            if (AdManager.todayShows(this, galleryAdTag) < galleryRule.maxShows
                    && AdManager.todayClicks(this, galleryAdTag) < galleryRule.maxClicks
                    && prefs.getLong("satyasheel", 0) < 1
                    && prefs.getBoolean("surya", false)
                    ) {
                AdManager.setNetwork(galleryRule.network);
                AdManager.preload(galleryRule.unitId, this, galleryAdTag);
            }
        }
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE, the permission the save and share paths wait for.
     */
    public boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Static setters used by DecodeTask to update the activity it holds.
     */
    static void setBitmap(steel w, Bitmap b) {
        w.shownBitmap = b;
    }

    static void setDecodeTask(steel w, DecodeTask async) {
        w.decodeTask = async;
    }

    /**
     * On failure only the log line is written. The result and the onWallpaperSet counters are left
     * unchanged.
     */
    private void applyWallpaper(int pos) {
        // The full-size image's raw stream goes to setWallpaper. On success the result becomes
        // RESULT_OK and onWallpaperSet starts cruz.
        try {
            setWallpaper(getResources().openRawResource(imageIds.get(pos)));
            setResult(RESULT_OK);
            onWallpaperSet();

        } catch (IOException e) {
            Log.e("commerce", e.getMessage());
        }
    }




    /**
     * Same gate as the second block of applyConfig, with two extra checks before showPreloaded runs.
     */
    private void showGalleryAd() {
        // Rereads the cache, so a cache changed by pullRemoteConfig takes effect here without a
        // restart.
        String json = prefs.getString("ounces", emptyDefault);
        Gson gson = new Gson();
        config = gson.fromJson(json, Config.class);
        if (config.shades22 == null) {
            config.shades22 = "";
        }
        AdRule galleryRule = new AdRule(config.shades22);
        if (AdManager.todayShows(this, galleryAdTag) < galleryRule.maxShows
                && AdManager.todayClicks(this, galleryAdTag) < galleryRule.maxClicks
                && prefs.getLong("satyasheel", 0) < 1
                && prefs.getBoolean("surya", false)
                ) {

            if (AdManager.isAdDue(this, galleryAdTag, galleryRule.minSuspension, galleryRule.interval, galleryRule.maxImpressions) == true) {
                // Shows only an ad already preloaded, so nothing appears unless an earlier preload
                // from applyConfig or onResume has finished.
                if (AdManager.isPreloaded(this) == true) {
                    AdManager.showPreloaded(this, galleryRule.delay, galleryAdTag);

                }

            }
        }

    }



    /**
     * Resolves each name in the two string arrays to a resource id of type resourceType in this
     * package, images first and then thumbnails.
     */
    private void addImageIds(Resources res, String pkg, int imgs, int thumbs) {
        String[] imageData = res.getStringArray(imgs);
        for (String image : imageData) {
            // Names with no resource of type resourceType in this package are dropped. imageIds and thumbIds
            // then stay aligned by position only if every name in both arrays resolves.
            int id = res.getIdentifier(image, resourceType, pkg);
            if (id != 0) {
                imageIds.add(id);
            }
        }

        String[] thumbData = res.getStringArray(thumbs);
        for (String thumb : thumbData) {
            int id = res.getIdentifier(thumb, resourceType, pkg);
            if (id != 0) {
                thumbIds.add(id);
            }
        }
    }

    private void loadImageIds() {

        // The capacity of 24 is only a starting size; the lists grow to fit however many names
        // resolve.
        thumbIds = new ArrayList<>(24);
        imageIds = new ArrayList<>(24);

        Resources res = getResources();
        String pkg = getApplication().getPackageName();
        // The first array holds the full-size names and the second the thumbnail names. saveImage
        // reads the first array again by position.
        addImageIds(res, pkg, R.array.kazakhstan, R.array.tech);

    }

    /**
     * Stores "pest" under "attitudes" and bumps "wali", which onCreate resets, and "ilesh", which
     * onCreate does not reset, so ilesh keeps growing across launches. Then it starts cruz.
     */
    public void onWallpaperSet() {

        {
            editor = prefs.edit();
            editor.putString("attitudes", prefs.getString("pest", emptyDefault));


            editor.putLong("wali", 1 + prefs.getLong("wali", 0));
            editor.putLong("ilesh", 1 + prefs.getLong("ilesh", 0));
            editor.apply();
            prefs = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);

            startActivity(new Intent(this, cruz.class));

        }
    }

    public void onImageSaved() {

        {
            editor = prefs.edit();
            // Uses imageName, which saveImage sets. This must run after saveImage, or "null" is
            // concatenated in.
            editor.putString("attitudes", prefs.getString("mercury", emptyDefault) + prefs.getString("ivtools", emptyDefault) + following + imageName + styled + saveExtension);


            // "blackpool" restarts at 0 on each onCreate, while "uptime" is never reset here and
            // accumulates across launches.
            editor.putLong("blackpool", 1 + prefs.getLong("blackpool", 0));
            editor.putLong("uptime", 1 + prefs.getLong("uptime", 0));
            editor.apply();
            prefs = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);

            // saveImage catches its own IOException, so cruz starts whether or not the copy
            // succeeded.
            startActivity(new Intent(this, cruz.class));

        }

    }

    @Override
    public void onClick(View v) {

        // advance sets the wallpaper, architects saves, and fingers shares, each for the gallery's
        // selected position.
        switch (v.getId()) {
            case R.id.advance:
                applyWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.architects:
                // From API 23 storage access is granted at runtime. Below that it comes from the
                // manifest at install, so the action runs at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (hasStoragePermission()) {
                        saveImage(gallery.getSelectedItemPosition());
                        onImageSaved();


                    } else {
                        // Remembered so the permission callback can run the save once access is
                        // granted.
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    saveImage(gallery.getSelectedItemPosition());
                    onImageSaved();

                }

                break;
            case R.id.fingers:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (hasStoragePermission()) {
                        shareImage(gallery.getSelectedItemPosition());

                    } else {
                        // Same as saving, but the callback will run shareImage instead.
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    shareImage(gallery.getSelectedItemPosition());
                }


                break;


        }
    }

    /**
     * Decodes the full-size image and writes it as a PNG to one fixed file in the cache subfolder.
     * That file is then shared through a chooser with a content URI.
     */
    private void shareImage(int position) {
        Bitmap b = BitmapFactory.decodeStream(getResources().openRawResource(imageIds.get(position)));
        try {
            File cachePath = new File(steel.this.getCacheDir(), shareFolder);
            cachePath.mkdirs(); // don't forget to make the directory
            FileOutputStream stream = new FileOutputStream(cachePath + separator + mediaType + styled + shareExtension); // overwrites this image every time
            // PNG is lossless, so Bitmap.compress ignores the quality argument here.
            b.compress(Bitmap.CompressFormat.PNG, offshore, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

            /* get the sharable file path  */
        File imagePath = new File(steel.this.getCacheDir(), shareFolder);
        File newFile = new File(imagePath, mediaType + styled + shareExtension);
        // FileProvider throws IllegalArgumentException if this cache path is not covered by the
        // provider registered under this authority.
        Uri contentUri = FileProvider.getUriForFile(this, "com.jalsanex.wallpaper.HD.christmaswallpaper", newFile);

        /* start activity for sharing  */
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            // The MIME type comes from the provider, which derives it from the file name's
            // extension.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }

    }

    @Override
    protected void onDestroy() {
        // Releases AdManager, then cancels a decode still running so its result is not delivered
        // to a destroyed activity.
        AdManager.release(this);
        super.onDestroy();
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }


    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // abort flags the decode options as cancelled, so the older task's onPostExecute recycles
        // its bitmap instead of showing it.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.abort();
        }

        if (!cups) {
            // Because of setCallbackDuringFling(false), selections arrive only when a fling has
            // settled, not for every item passed on the way.
            decodeTask = (DecodeTask) new DecodeTask(this).execute(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reopened so that values written elsewhere since onCreate, for example by cruz, are read
        // here.
        prefs = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);



        boolean keepOpen = false;


        // The first resume comes straight after onCreate and does nothing more. Only later resumes
        // reach the gallery ad logic.
        resumeCount++;
        if (prefs.getString("drained", emptyDefault).equals(princess)) {

        }



        if (resumeCount > 1) {


            if (resumeCount == 2) {
                keepOpen= true;

                if (prefs.getString("drained", emptyDefault).equals(countdownMarker)) {

                } else if (prefs.getString("drained", emptyDefault).equals(countdownMarker)) {

                }

            }

            if (resumeCount > 2) {
                keepOpen= true;
            }

            if (keepOpen == true) {

                // config must already be set here. getView and applyConfig assign it.
                if (config.shades22 == null) {
                    config.shades22 = "";
                }

                AdRule galleryRule = new AdRule(config.shades22);
                // Uses the same four gates as applyConfig's gallery block.
                if (AdManager.todayShows(this, galleryAdTag) < galleryRule.maxShows
                        && AdManager.todayClicks(this, galleryAdTag) < galleryRule.maxClicks
                        && prefs.getLong("satyasheel", 0) < 1
                        && prefs.getBoolean("surya", false)
                        ) {


                    // An ad preloaded under another tag is released, and the gallery ad is loaded
                    // in its place. An ad already preloaded for the gallery tag is kept.
                    if (AdManager.isPreloaded(this) == true) {
                        if (AdManager.preloadTag.equals(galleryAdTag)) {

                        } else {

                            AdManager.release(this);
                            AdManager.setNetwork(galleryRule.network);
                            AdManager.preload(galleryRule.unitId, this, galleryAdTag);
                        }


                    } else {
                        // Nothing is preloaded, so the gallery ad is loaded now for showGalleryAd
                        // to show later.
                        AdManager.setNetwork(galleryRule.network);
                        AdManager.preload(galleryRule.unitId, this, galleryAdTag);
                    }




                }
            }

            if (keepOpen == false) {
                finish();
            }

        }


    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions, final int[] grantResults) {
        // Looks only at the first result, which is WRITE_EXTERNAL_STORAGE. On denial nothing runs.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {

                saveImage(gallery.getSelectedItemPosition());
                onImageSaved();


            }
            if (pendingAction == 2) {
                shareImage(gallery.getSelectedItemPosition());
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Forwards every activity result to AdManager, with no filtering by request code.
        AdManager.onResult(requestCode, resultCode, data);

    }

    private void saveImage(int position) {
        Bitmap bmp = BitmapFactory.decodeStream(getResources().openRawResource(imageIds.get(position)));

        String[] imageData = getResources().getStringArray(R.array.kazakhstan);


        // Target folder: the public Downloads directory plus separator plus the "ivtools" value.
        // onImageSaved builds "attitudes" from the same pieces after "mercury".
        String iconsStoragePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + separator + prefs.getString("ivtools", emptyDefault);
        // Indexes the raw name array with a gallery position. This matches imageIds only when every
        // name resolved in addImageIds.
        imageName = imageData[position];
        String path = iconsStoragePath + following + imageName + styled + saveExtension;
        File sdIconStorageDir = new File(path);


        // Looks the resource up again by name. It is the same id as imageIds.get(position) only
        // when every name resolved in addImageIds.
        InputStream fIn = getResources().openRawResource(getResources().getIdentifier(imageName, resourceType, getPackageName()));

        try {

            // An IOException is printed and dropped, so the caller cannot tell whether the file
            // was written.
            copyToFile(fIn, sdIconStorageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the parent folders and the file, copies the stream in 1 KB chunks, and closes both
     * streams in finally. It registers the file with MediaStore only if the copy finished without
     * throwing.
     */
    public void copyToFile(InputStream fIn, File sdIconStorageDir) throws IOException {
        //create storage directories, if they don't exist
        sdIconStorageDir.getParentFile().mkdirs();
        // createNewFile returns false when the file already exists. The FileOutputStream below
        // truncates it either way.
        sdIconStorageDir.createNewFile();
        FileOutputStream fOut;
        fOut = new FileOutputStream(sdIconStorageDir);

        byte[] buffer = new byte[1024];
        int length = 0;

        try {
            // Stops when read returns 0 or -1. Each chunk writes only the bytes actually read.
            while ((length = fIn.read(buffer)) > 0) {
                fOut.write(buffer, 0, length);
            }
        } finally {
            fIn.close();
            fOut.close();
        }
        addToMediaStore(sdIconStorageDir);


    }


    private void addToMediaStore(File f) {
        ContentValues values = new ContentValues();
        values.put(following + dataColumn, f.getAbsolutePath());
        values.put(typeColumn, mediaType + "/*");
        values.put(dateColumn, System.currentTimeMillis());
        ContentResolver contentResolver = getContentResolver();
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The returned row Uri is not kept, and a null result passes unnoticed.
        contentResolver.insert(base, values);
    }





    /**
     * Returns true when the folder already exists or mkdirs creates it, and false only when mkdirs
     * fails.
     */
    public static boolean makeFolder(String _sPath) {
        boolean isSuccess = true;
        File fileFolder = new File(_sPath);
        if (!fileFolder.exists()) {
            isSuccess = fileFolder.mkdirs();
            if (!isSuccess) {
                Log.e("sudhi :: ", "ajax");
                isSuccess = false;
            }
        }
        return isSuccess;
    }

    /**
     * Only ConnectionResult.SUCCESS counts. Any other status, such as an update being needed, is
     * treated as unavailable.
     */
    public boolean isPlayServicesAvailable(Context ctx) {

            int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx);

            return code == ConnectionResult.SUCCESS;

    }

    // Decodes the bundled raw config and stores its "key" "value" lines in the preferences
    private String loadSettings() {
        {
            BufferedReader bReader = null;
            try {
                InputStream is = getResources().openRawResource(R.raw.carroll);
                bReader = new BufferedReader(new InputStreamReader(is));
                // The buffer is sized from available() bytes. decrypt reads the text two hex
                // digits at a time, so the resource must hold an even number of hex digits and
                // nothing else.
                char[] reader = new char[is.available()];
                bReader.read(reader);
                bReader.close();
                String repoJsonStr = new String(reader);
                {

                    // The decoding key is itself the hex output of encrypt over these two
                    // literals. Changing either literal changes every decoded char of the bundled
                    // config.
                    repoJsonStr = decrypt(repoJsonStr, encrypt("com.jalsanex.wallpaper.HD.christmaswallpapergoogle", "repapllawsamtsirhc.DH.repapllaw.samtsirhc.moc"));

                }

                editor = prefs.edit();
                // Each line is split on double quotes, so a line shaped like "k" : "v" gives
                // pieces ["", k, " : ", v]. Index 1 is the key and index 3 the value. Lines with
                // fewer than four pieces are skipped, and a repeated key keeps its last value.
                String[] arr = repoJsonStr.split("\n");

                for (int i = 0; i < arr.length; i++) {
                    String[] spilit = arr[i].split("\"");
                    if (spilit.length > 3) {
                        String key = spilit[1];
                        String value = spilit[3];
                        editor.putString(key, value);


                    }


                }

                // All decoded pairs are committed together. onCreate reads them right after this
                // returns.
                editor.apply();
                prefs = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);


            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            } finally {
                if (bReader != null) {
                    try {
                        bReader.close();
                    } catch (IOException e) {
                        Log.e("ContentValues", e.getMessage());
                    }
                }
            }

        }
        return "";
    }

    /**
     * getView calls since the last gallery ad trigger. The adapter resets it after each trigger,
     * and setUpGallery resets it on each launch.
     */
    int viewCount = 0;

    /**
     * setContentView must come before the findViewById calls, and loadImageIds before setAdapter,
     * because getCount reads thumbIds.
     */
    private void setUpGallery() {
        viewCount = 0;

        setContentView(R.layout.united);
        loadImageIds();

        gallery = findViewById(R.id.pubmed);
        gallery.setAdapter(new ImageAdapter(this));

        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.advance).setOnClickListener(this);
        findViewById(R.id.architects).setOnClickListener(this);
        findViewById(R.id.fingers).setOnClickListener(this);
        wallpaperView = findViewById(R.id.growers);

    }


    /**
     * Doubles the key until it has at least one char per hex pair. Each pair is parsed as a byte
     * and XORed with the key char at the pair's index. For example, "1f" with key char 'A' (0x41)
     * gives 0x5e, '^'. An odd-length input makes the last substring call throw.
     */
    private static String decrypt(String str, String key) {
        StringBuilder decrypted = new StringBuilder();
        while (key.length() < str.length() / 2) {
            key = key + key;
        }
        for (int i = 0; i < str.length(); i += 2) {
            int value = Integer.parseInt(str.substring(i, i + 2), 16);
            String out = Character.toString((char) (value ^ key.charAt(i / 2)));
            decrypted.append(out);
        }
        return decrypted.toString();
    }

    /**
     * Reverse direction of decrypt: XORs each char with the matching key char and writes two
     * lowercase hex digits per char. For example, 'a' (0x61) ^ 'b' (0x62) = 0x03, written as "03".
     * decrypt reads it back correctly only while every XOR result fits in two hex digits.
     */
    private static String encrypt(String str, String key) {
        String crypt = "";
        // Doubles the key until it is at least as long as the input, so charAt(i) never runs past
        // its end.
        while (key.length() < str.length()) {
            key = key + key;
        }
        for (int i = 0; i < str.length(); i++) {
            Integer value1, value2;
            value1 = (int) str.charAt(i);
            value2 = (int) key.charAt(i);
            // toHexString gives lowercase digits. A result above 0xff would take more than two
            // digits and break decrypt's pairing.
            String hexString = Integer.toHexString(value1 ^ value2);
            // Pads single-digit results so every char takes exactly two digits, which keeps
            // decrypt's fixed pair stepping aligned.
            if (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            // Both branches have the same effect; the first pair simply starts the string.
            if (i == 0) {
                crypt = hexString;
            } else {
                crypt += hexString;
            }
        }
        return crypt;
    }


    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no default network exists, and that counts as
        // offline.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }


    /**
     * Decodes one full-size image off the UI thread. options is kept so that abort can interrupt
     * a decode in progress.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {

        /**
         * Options shared with the decode call. requestCancelDecode on it sets mCancel, which
         * onPostExecute checks.
         */
        BitmapFactory.Options options;
        steel activity;

        DecodeTask(steel w) {
            activity = w;
            options = new BitmapFactory.Options();
            // Full 32-bit colour with no dithering while decoding. Dithering is switched on later
            // on the drawable.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * Stops the native decode if one is running and marks the task cancelled, interrupting it
         * if it has started.
         */
        void abort() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it starts skips decoding entirely.
            if (isCancelled()) return null;

            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.imageIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;

            // Only a task that was neither cancelled nor aborted replaces the shown bitmap. The
            // old one is recycled first, because the view is about to drop it.
            if (!isCancelled() && !options.mCancel) {
                if (activity.shownBitmap != null) {
                    activity.shownBitmap.recycle();
                }

                final ImageView view = activity.wallpaperView;
                view.setImageBitmap(b);

                steel.setBitmap(activity, b);
                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                // Clears the activity's reference, so the next selection finds no running task.
                steel.setDecodeTask(activity, null);
            } else {
                // A bitmap decoded for an abandoned selection is freed right away.
                b.recycle();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * Supplies one thumbnail ImageView per position. It also counts getView calls to trigger
     * gallery ads.
     */
    private class ImageAdapter extends BaseAdapter {
        steel activity;
        private LayoutInflater inflater;

        ImageAdapter(steel w) {
            activity = w;
            inflater = w.getLayoutInflater();
        }

        /**
         * The count comes from the thumbnail list, while selection decodes from imageIds. Both
         * lists must have the same length.
         */
        public int getCount() {
            return activity.thumbIds.size();
        }

        /**
         * Items and ids are simply the position, because both id lists are indexed by position.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {


            // viewCount is the activity's field, the same one as activity.viewCount. The first trigger fires
            // once viewCount - 5 > blah, for example on the 16th call when blah is 10. Later triggers
            // fire when viewCount > lever, and viewCount restarts at 0 after each one.
            viewCount++;
            // prefs, config and galleryAdCount here are the enclosing activity's fields. The cache
            // is parsed again on every call.
            String json = prefs.getString("ounces", emptyDefault);
            Gson gson = new Gson();
            config = gson.fromJson(json, Config.class);
            // fromJson returns null when "ounces" is still empty, and then no ad check runs.
            if (config != null) {
                if (galleryAdCount == 0) {

                    if (activity.viewCount - 5 > config.blah) {
                        activity.showGalleryAd();
                        activity.viewCount = 0;
                        galleryAdCount++;
                    }


                } else if (activity.viewCount > config.lever) {
                    activity.showGalleryAd();
                    activity.viewCount = 0;
                    galleryAdCount++;
                }
            }


            ImageView image;
            if (convertView == null) {

                // The sell layout's root must be an ImageView, since it is cast directly.
                image = (ImageView) inflater.inflate(R.layout.sell, parent, false);

            } else {
                // Recycled views are reused as they are, and only their image is replaced below.
                image = (ImageView) convertView;
            }

            int thumbRes = activity.thumbIds.get(position);
            image.setImageResource(thumbRes);
            Drawable thumbDrawable = image.getDrawable();
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                // Logged when the thumbnail resource yields no drawable. The view is still
                // returned with no image.
                Log.e("chahel", String.format("discovers", thumbRes, position));
            }

            return image;
        }
    }

}
