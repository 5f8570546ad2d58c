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

public class steel extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Gallery driver;
    private ImageView film;
    private ArrayList<Integer> fame;
    private ArrayList<Integer> plugged;

    private Bitmap sunglasses;
    private flowering rajdulari;
    String dept;
    String princess;

    SharedPreferences dildos;

    SharedPreferences.Editor emeritus;
    String epstein;
    String petersburg;
    String absolute;
    String organism;

    String electron;
    String leopard;
    String ekaaksha;
    String scarface;
    String dandapaani;
    String invaluable;
    String mails;
    String spark;
    String sahib;


    String charlton;
    String bella;
    int offshore;
    int dinar;
    String styled;
    String finishing;
    String following;
    String attempting;
    String tension;
    String screen;



    String reusable;
    String boarding;
    int cows;
    String genetic;
    String seminars;
    String pipelines;
    long purses;
    String flagship;
    String optimistic;
    String illicit;
    String guatemala;
    String wooden;
    String hifi;
    String capture;
    String poison;
    String seriously;
    long mach;
    long proving;
    Long exercised;
    Long gave;
    Config hatch;
    Config rihanna;
    Config mLocalConfig;

    boolean cups;
    long ecommerce = 0;
    long coping = 0;

    ConfigHolder typing;
    ConfigHolder denise;
    ConfigHolder bland;

    FirebaseDatabase waterfront;
    DatabaseReference fairfax;
    boolean negotiate;
    boolean neurology;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ecommerce = 0;
        coping = 0;

        dildos = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
        emeritus = dildos.edit();

        // Must run before the getString reads below. Nearly all keys read in onCreate only exist
        // once this has copied the bundled config into the preferences.
        thematic();
        attempting = "";



        charlton = dildos.getString("races", attempting);
        sahib = dildos.getString("alcoholism", attempting);
        princess = dildos.getString("pool", attempting);
        dept = dildos.getString("tarachand", attempting);
        spark = dildos.getString("salisbury", attempting);
        mails = dildos.getString("bracelet", attempting);
        invaluable = dildos.getString("aseemashim", attempting);
        dandapaani = dildos.getString("lena", attempting);
        scarface = dildos.getString("psychiatry", attempting);
        ekaaksha = dildos.getString("nicolas", attempting);
        leopard = dildos.getString("chellamuthu", attempting);
        electron = dildos.getString("framework", attempting);
        genetic = dildos.getString("dull", attempting);
        organism = dildos.getString("trevor", attempting);
        seminars = dildos.getString("hariram", attempting);
        illicit = dildos.getString("beginning", attempting);
        guatemala = dildos.getString("voluntary", attempting);
        wooden = dildos.getString("santiago", attempting);
        pipelines = dildos.getString("pull", attempting);
        tension = dildos.getString("joke", attempting);
        reusable = dildos.getString("expressed", attempting);
        petersburg = dildos.getString("trigun", attempting);


        styled = dildos.getString("kamran", attempting);
        following = dildos.getString("trimmed", attempting);
        screen = dildos.getString("douglas", attempting);
        absolute = dildos.getString("symptom", attempting);
        finishing = dildos.getString("seating", attempting);
        optimistic = dildos.getString("sexe", attempting);
        hifi = dildos.getString("wildlife", attempting);
        capture = dildos.getString("doppler", attempting);
        poison = dildos.getString("slideshow", attempting);
        sahib = dildos.getString("alcoholism", attempting);
        seriously = dildos.getString("brochure", attempting);
        bella = dildos.getString("stevenson", attempting);
        flagship = dildos.getString("ali", attempting);



        // "curve" and "braille" fall back to the "races" value. If none of them holds a decimal
        // number, parseLong and parseInt throw and onCreate does not complete.
        purses = Long.parseLong(dildos.getString("curve", charlton));
        mach = Long.parseLong(dildos.getString("braille", charlton));


        offshore = Integer.parseInt(dildos.getString("curve", charlton));
        offshore = Integer.parseInt(dildos.getString("curve", charlton));


        try {
            int versionCode = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0)
                    .versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        emma = 0;
        AdManager.init(this);
        // nextInt needs offshore > 0, otherwise it throws. The result lies in 1..offshore; with
        // offshore = 100 it is 1..100.
        proving = new Random().nextInt(offshore) + 1;

        emeritus = dildos.edit();
        emeritus.putString("drained", mails);
        // Counts launches across sessions. The three counters below restart at 0 on every
        // onCreate.
        emeritus.putLong("tucson", dildos.getLong("tucson", 0) + 1);

        emeritus.putLong("wali", 0);

        emeritus.putLong("blackpool", 0);

        emeritus.putLong("graceful", 0);


        // Each name gets its own random value in 1..offshore. If two of these names are equal, the
        // later put wins.
        int c = new Random().nextInt(offshore) + 1;
        emeritus.putLong("axis" +  dept, c);

        c = new Random().nextInt(offshore) + 1;
        emeritus.putLong("axis" + spark, c);

        c = new Random().nextInt(offshore) + 1;
        emeritus.putLong("axis" + invaluable, c);

        c = new Random().nextInt(offshore) + 1;
        emeritus.putLong("axis" + dandapaani, c);

        c = new Random().nextInt(offshore) + 1;
        emeritus.putLong("axis" + ekaaksha, c);

        c = new Random().nextInt(offshore) + 1;
        emeritus.putLong("axis" + leopard, c);

        c = new Random().nextInt(offshore) + 1;
        emeritus.putLong("axis" + genetic, c);

        c = new Random().nextInt(offshore) + 1;
        emeritus.putLong("axis" + organism, c);


        // "surya" starts true on every launch. Only sierra can clear it, and it stays cleared
        // until the next onCreate.
        emeritus.putBoolean("surya", true);
        emeritus.putBoolean("wilderness", false);

        emeritus.putString("ranjit", dildos.getString("gangs", attempting));
        // apply() updates the in-memory preferences at once, so later reads in this process see
        // these values even before the disk write finishes.
        emeritus.apply();
        dildos = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);


        // Builds the gallery first. Its adapter reads "ounces" from getView, which only runs after
        // onCreate has stored a config below.
        hosts();
        Gson gson = new Gson();
        String json = dildos.getString("ounces", "");
        typing = new ConfigHolder();
        gave = 0l;
        // "ounces" holds the cached config as JSON and "renowned" its version. With no cache, gave
        // stays 0.
        if (!json.equals("")) {
            typing.camping = gson.fromJson(json, Config.class);
            gave = dildos.getLong("renowned", 0);
            typing.ultra = gave;
        }

        // A version of 0 means no usable cache. akul stores a default built from local values, and
        // that default's version is purses.
        if (gave == 0) {

            akul();
            gave = purses;
        }

            // Without a connection, the cached config is used only when its version is at least
            // purses.
            if (taran()) {
                try {

                    // The remote path needs Google Play services to be available.
                    if (mushrooms(this)) {
                        exercised = null;
                        waterfront = FirebaseDatabase.getInstance();
                        fairfax = waterfront.getReference(seminars + dildos.getString("glorious", attempting)).child("ultra");
                        negotiate = false;
                        waterfront.getReference(seminars + dildos.getString("glorious", attempting)).child("ultra").addListenerForSingleValueEvent(new ValueEventListener() {
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                negotiate = true;
                                exercised = dataSnapshot.getValue(Long.class);
                                // When the remote node has no version, it is seeded with the local
                                // default, which is then treated as version purses.
                                if (exercised == null) {
                                    hrithik();
                                    exercised = new Long(purses);
                                }

                                // Compared by longValue because == on two Long objects compares
                                // references, not numbers.
                                if (exercised.longValue() == gave.longValue())// same
                                {
                                    sierra();

                                } else if (exercised == 999 && gave >= purses) {
                                    sierra();

                                } else {
                                    // Any other version mismatch pulls the whole node and replaces
                                    // the cache before sierra runs.
                                    oversee();

                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                negotiate = true;
                                SharedPreferences wincesPref = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
                                // Error toasts appear only when "wilderness" is true. onCreate
                                // resets it to false, and only sierra sets it.
                                if (wincesPref.getBoolean("wilderness", false))
                                    Toast.makeText(steel.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();

                                if (gave >= purses) {
                                    sierra();

                                }

                            }
                        });

                    } else {

                        SharedPreferences wincesPref = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
                        if (wincesPref.getBoolean("wilderness", false))
                            Toast.makeText(steel.this, "rant", Toast.LENGTH_LONG).show();

                        if (gave >= purses) {

                            sierra();
                        }
                    }
                } catch (Exception e) {

                    SharedPreferences wincesPref = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
                    if (wincesPref.getBoolean("wilderness", false))
                        Toast.makeText(steel.this, e.getMessage(), Toast.LENGTH_LONG).show();

                    if (gave >= purses) {
                        sierra();
                    }
                }



            } else {
                if (gave >= purses) {

                    sierra();
                }
            }



    }

    /**
     * Asks for storage access. The answer arrives in onRequestPermissionsResult, which ignores the
     * request code and relies on cows.
     */
    private void whores() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                dinar);
    }


    private void hrithik() {
        hatch = new Config();
        // These parseLong calls throw NumberFormatException if the config lacks a key, since the
        // fallback is "".
        hatch.homecoming = Long.parseLong(dildos.getString("inverted", attempting));

        hatch.ascertain = Long.parseLong("0");

        hatch.blah = Long.parseLong(dildos.getString("stickers", attempting));
        hatch.lever = Long.parseLong(dildos.getString("blend", attempting));
        hatch.appearing = Long.parseLong(dildos.getString("suede", attempting));

        hatch.campuses = dildos.getString("nithilan", attempting);
        hatch.hilfiger = dildos.getString("brew", attempting);

        hatch.flooded = dildos.getString("cafe", attempting);

        hatch.acaryasuta = pipelines;

        hatch.shades11 = (attempting);
        hatch.shades12 = (attempting);
        hatch.shades21 = (attempting);
        hatch.shades22 = (attempting);
        hatch.shades31 = (attempting);
        hatch.shades32 = (attempting);
        hatch.shades41 = (attempting);
        hatch.shades42 = (attempting);

        // Seeds the remote node with the default built above, tagged with version purses. It is
        // the same node that onCreate and oversee read.
        ConfigHolder pump = new ConfigHolder();
        pump.ultra = purses;
        pump.camping = hatch;

        waterfront.getReference(seminars + dildos.getString("glorious", attempting)).setValue(pump);


    }


    /**
     * Builds the same default as hrithik but stores it only locally. Keep the two builders in
     * step, or the local and remote defaults will differ.
     */
    private void akul() {
        hatch = new Config();
        hatch.homecoming = Long.parseLong(dildos.getString("inverted", attempting));

        hatch.ascertain = Long.parseLong("0");

        hatch.blah = Long.parseLong(dildos.getString("stickers", attempting));
        hatch.lever = Long.parseLong(dildos.getString("blend", attempting));
        hatch.appearing = Long.parseLong(dildos.getString("suede", attempting));

        hatch.campuses = dildos.getString("nithilan", attempting);
        hatch.hilfiger = dildos.getString("brew", attempting);

        hatch.flooded = dildos.getString("cafe", attempting);

        hatch.acaryasuta = pipelines;

        hatch.shades11 = (attempting);
        hatch.shades12 = (attempting);
        hatch.shades21 = (attempting);
        hatch.shades22 = (attempting);
        hatch.shades31 = (attempting);
        hatch.shades32 = (attempting);
        hatch.shades41 = (attempting);
        hatch.shades42 = (attempting);


        Gson gson = new Gson();
        String json = gson.toJson(hatch);

        // Reuses the current editor. Its pending puts are applied again along with these two.
        emeritus.putLong("renowned", purses);
        emeritus.putString("ounces", json);
        emeritus.apply();
        dildos = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
    }



    private void oversee() {
        waterfront.getReference(seminars + dildos.getString("glorious", attempting)).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                denise = null;
                denise = dataSnapshot.getValue(ConfigHolder.class);
                // An empty node leaves the cache untouched, and sierra is not called.
                if (denise != null) {
                    emeritus = dildos.edit();

                    Gson gson = new Gson();
                    String json = gson.toJson(denise.camping);

                    emeritus.putString("ounces", json);
                    emeritus.putLong("renowned", denise.ultra);
                    emeritus.apply();
                    dildos = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
                    sierra();

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                Toast.makeText(steel.this, "training", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Needs "ounces" to be present. With no cache, fromJson yields null and the field reads below
     * throw. All callers reach here only after a cache was written.
     */
    private void sierra() {
        String json = dildos.getString("ounces", attempting);
        json = dildos.getString("ounces", attempting);
        Gson gson = new Gson();
        rihanna = gson.fromJson(json, Config.class);

        // proving is drawn from 1..offshore once per launch. With offshore = 100 and homecoming =
        // 30, "surya" stays true only on draws 1..30, about 30% of launches.
        if (proving > rihanna.homecoming) {
            emeritus.putBoolean("surya", false);
            emeritus.apply();
            dildos = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
        }

        // A matching acaryasuta only sets "wilderness". Both gated blocks below are then skipped.
        if (rihanna.acaryasuta.equals(wooden)) {
            emeritus.putBoolean("wilderness", true);
            emeritus.apply();
            dildos = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);
        } else {

            // AdRule is always built from a non-null string.
            if (rihanna.shades21 == null) {
                rihanna.shades21 = "";
            }

            AdRule talib = new AdRule(rihanna.shades21);
            // All four conditions must hold: both counts below the config limits, "satyasheel"
            // still 0, and "surya" true for this launch.
            if (AdManager.todayShows(this, invaluable) < talib.maxShows
                    && AdManager.todayClicks(this, invaluable) < talib.maxClicks
                    && dildos.getLong("satyasheel", 0) < 1
                    && dildos.getBoolean("surya", false)
                    ) {

                if (AdManager.isAdDue(this, invaluable, talib.minSuspension, talib.interval, talib.maxImpressions) == true) {
                    AdManager.setNetwork(talib.network);
                    AdManager.loadAndShow(talib.unitId, this, talib.delay, invaluable);
                }

            }

            if (rihanna.shades22 == null) {
                rihanna.shades22 = "";
            }

            AdRule talibflip = new AdRule(rihanna.shades22);
            if (AdManager.todayShows(this, dandapaani) < talibflip.maxShows
                    && AdManager.todayClicks(this, dandapaani) < talibflip.maxClicks
                    && dildos.getLong("satyasheel", 0) < 1
                    && dildos.getBoolean("surya", false)
                    ) {
                AdManager.setNetwork(talibflip.network);
                AdManager.preload(talibflip.unitId, this, dandapaani);
            }
        }
    }

    public boolean journal() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }


    static void voicemail(steel w, Bitmap b) {
        w.sunglasses = b;
    }

    static void kabir(steel w, flowering async) {
        w.rajdulari = async;
    }

    /**
     * On failure only the log line is written. The result and the sparkling counters are left
     * unchanged.
     */
    private void venture(int pos) {
        try {
            setWallpaper(getResources().openRawResource(plugged.get(pos)));
            setResult(RESULT_OK);
            sparkling();

        } catch (IOException e) {
            Log.e("commerce", e.getMessage());
        }
    }




    /**
     * Same gate as the second block of sierra, with two extra checks before weaver runs.
     */
    private void buds() {
        String json = dildos.getString("ounces", attempting);
        Gson gson = new Gson();
        rihanna = gson.fromJson(json, Config.class);
        if (rihanna.shades22 == null) {
            rihanna.shades22 = "";
        }
        AdRule talibflip = new AdRule(rihanna.shades22);
        if (AdManager.todayShows(this, dandapaani) < talibflip.maxShows
                && AdManager.todayClicks(this, dandapaani) < talibflip.maxClicks
                && dildos.getLong("satyasheel", 0) < 1
                && dildos.getBoolean("surya", false)
                ) {

            if (AdManager.isAdDue(this, dandapaani, talibflip.minSuspension, talibflip.interval, talibflip.maxImpressions) == true) {
                if (AdManager.isPreloaded(this) == true) {
                    AdManager.showPreloaded(this, talibflip.delay, dandapaani);

                }

            }
        }

    }



    private void souvenir(Resources res, String pkg, int imgs, int thumbs) {
        String[] imageData = res.getStringArray(imgs);
        for (String image : imageData) {
            // Names with no resource of type bella in this package are dropped. plugged and fame
            // then stay aligned by position only if every name in both arrays resolves.
            int id = res.getIdentifier(image, bella, pkg);
            if (id != 0) {
                plugged.add(id);
            }
        }

        String[] thumbData = res.getStringArray(thumbs);
        for (String thumb : thumbData) {
            int id = res.getIdentifier(thumb, bella, pkg);
            if (id != 0) {
                fame.add(id);
            }
        }
    }

    private void sujash() {

        // 24 is only an initial capacity; both lists grow past it.
        fame = new ArrayList<>(24);
        plugged = new ArrayList<>(24);

        Resources res = getResources();
        String pkg = getApplication().getPackageName();
        souvenir(res, pkg, R.array.kazakhstan, R.array.tech);

    }

    public void sparkling() {

        {
            emeritus = dildos.edit();
            emeritus.putString("attitudes", dildos.getString("pest", attempting));


            emeritus.putLong("wali", 1 + dildos.getLong("wali", 0));
            emeritus.putLong("ilesh", 1 + dildos.getLong("ilesh", 0));
            emeritus.apply();
            dildos = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);

            startActivity(new Intent(this, cruz.class));

        }
    }

    public void bergen() {

        {
            emeritus = dildos.edit();
            // Uses boarding, which presented sets. This must run after presented, or "null" is
            // concatenated in.
            emeritus.putString("attitudes", dildos.getString("mercury", attempting) + dildos.getString("ivtools", attempting) + following + boarding + styled + optimistic);


            emeritus.putLong("blackpool", 1 + dildos.getLong("blackpool", 0));
            emeritus.putLong("uptime", 1 + dildos.getLong("uptime", 0));
            emeritus.apply();
            dildos = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);

            startActivity(new Intent(this, cruz.class));

        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.advance:
                venture(driver.getSelectedItemPosition());
                break;
            case R.id.architects:
                // Runtime storage permission only exists from API 23. Below that the action runs
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {

                    if (journal()) {
                        presented(driver.getSelectedItemPosition());
                        bergen();


                    } else {
                        // Remembers which action to run again once the permission is granted.
                        cows = 1;
                        whores();
                    }
                } else {
                    presented(driver.getSelectedItemPosition());
                    bergen();

                }

                break;
            case R.id.fingers:
                if (Build.VERSION.SDK_INT >= 23) {

                    if (journal()) {
                        inmate(driver.getSelectedItemPosition());

                    } else {
                        cows = 2;
                        whores();
                    }
                } else {
                    inmate(driver.getSelectedItemPosition());
                }


                break;


        }
    }

    private void inmate(int position) {
        // The full-size image is decoded again here and is independent of the bitmap on screen.
        Bitmap b = BitmapFactory.decodeStream(getResources().openRawResource(plugged.get(position)));
        String barter = absolute;
        try {
            File cachePath = new File(steel.this.getCacheDir(), petersburg);
            cachePath.mkdirs(); // don't forget to make the directory
            FileOutputStream stream = new FileOutputStream(cachePath + barter + reusable + styled + finishing); // overwrites this image every time
            // PNG is lossless, so the quality argument has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, offshore, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

            /* get the sharable file path  */
        File imagePath = new File(steel.this.getCacheDir(), petersburg);
        File newFile = new File(imagePath, reusable + styled + finishing);
        // The authority must match a FileProvider declared for this package, and the file must sit
        // under a path that provider exposes, or this call throws.
        Uri contentUri = FileProvider.getUriForFile(this, "com.jalsanex.wallpaper.HD.christmaswallpaper", newFile);

        /* start activity for sharing  */
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, flagship));
        }

    }

    @Override
    protected void onDestroy() {
        // A pending decode is cancelled so that it cannot touch views after the activity is gone.
        AdManager.release(this);
        super.onDestroy();
        if (rajdulari != null && rajdulari.getStatus() != AsyncTask.Status.FINISHED) {
            rajdulari.cancel(true);
            rajdulari = null;
        }
    }


    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // A decode still running for an earlier selection is aborted, so only the latest selection
        // reaches the view.
        if (rajdulari != null && rajdulari.getStatus() != AsyncTask.Status.FINISHED) {
            rajdulari.beach();
        }

        if (!cups) {
            rajdulari = (flowering) new flowering(this).execute(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        dildos = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);



        boolean waitingPrint = false;


        // Counts resumes since onCreate. The first resume after creation takes no action below.
        ecommerce++;
        if (dildos.getString("drained", attempting).equals(princess)) {

        }

        long il = 2;
        il = ecommerce;


        if (ecommerce > 1) {


            if (ecommerce == 2) {
                waitingPrint= true;

                if (dildos.getString("drained", attempting).equals(guatemala)) {

                } else if (dildos.getString("drained", attempting).equals(guatemala)) {

                }

            }

            if (ecommerce > 2) {
                waitingPrint= true;
            }

            if (waitingPrint == true) {

                // rihanna must already be set here. getView and sierra assign it.
                if (rihanna.shades22 == null) {
                    rihanna.shades22 = "";
                }

                AdRule banana = new AdRule(rihanna.shades22);
                if (AdManager.todayShows(this, dandapaani) < banana.maxShows
                        && AdManager.todayClicks(this, dandapaani) < banana.maxClicks
                        && dildos.getLong("satyasheel", 0) < 1
                        && dildos.getBoolean("surya", false)
                        ) {


                    if (AdManager.isPreloaded(this) == true) {
                        if (AdManager.preloadTag.equals(dandapaani)) {

                        } else {

                            AdManager.release(this);
                            AdManager.setNetwork(banana.network);
                            AdManager.preload(banana.unitId, this, dandapaani);
                        }


                    } else {
                        AdManager.setNetwork(banana.network);
                        AdManager.preload(banana.unitId, this, dandapaani);
                    }




                }
            }

            if (waitingPrint == false) {
                finish();
            }

        }


    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions, final int[] grantResults) {
        // Only the first result is checked. It belongs to WRITE_EXTERNAL_STORAGE, the first entry
        // requested.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (cows == 1) {

                presented(driver.getSelectedItemPosition());
                bergen();


            }
            if (cows == 2) {
                inmate(driver.getSelectedItemPosition());
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        AdManager.onResult(requestCode, resultCode, data);

    }

    private void presented(int position) {
        Bitmap bmp = BitmapFactory.decodeStream(getResources().openRawResource(plugged.get(position)));

        String[] imageData = getResources().getStringArray(R.array.kazakhstan);


        // Parts are joined by plain concatenation, so the config values must carry their own
        // separators.
        String iconsStoragePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + absolute + dildos.getString("ivtools", attempting);
        // Indexes the raw name array with a gallery position. This matches plugged only when every
        // name resolved in souvenir.
        boarding = imageData[position];
        String path = iconsStoragePath + following + boarding + styled + optimistic;
        File sdIconStorageDir = new File(path);


        InputStream fIn = getResources().openRawResource(getResources().getIdentifier(boarding, bella, getPackageName()));

        try {

            received(fIn, sdIconStorageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void received(InputStream fIn, File sdIconStorageDir) throws IOException {
        //create storage directories, if they don't exist
        sdIconStorageDir.getParentFile().mkdirs();
        sdIconStorageDir.createNewFile();
        FileOutputStream fOut;
        fOut = new FileOutputStream(sdIconStorageDir);

        byte[] buffer = new byte[1024];
        int length = 0;

        // Copies in 1 KB chunks until read returns -1 or 0.
        try {
            while ((length = fIn.read(buffer)) > 0) {
                fOut.write(buffer, 0, length);
            }
        } finally {
            fIn.close();
            fOut.close();
        }
        steep(sdIconStorageDir);


    }


    /**
     * Registers the saved file with the media store. Column names and the type prefix come from
     * config values.
     */
    private void steep(File f) {
        ContentValues values = new ContentValues();
        values.put(following + hifi, f.getAbsolutePath());
        values.put(poison, reusable + "/*");
        values.put(capture, System.currentTimeMillis());
        ContentResolver contentResolver = getContentResolver();
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri newUri = contentResolver.insert(base, values);
    }





    /**
     * Returns true when the path already exists or mkdirs succeeds.
     */
    public static boolean flew(String _sPath) {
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

    public boolean mushrooms(Context ctx) {

            int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx);

            boolean available = (code == ConnectionResult.SUCCESS);

            return available;

    }

    // Decodes the bundled raw config and stores its "key" "value" lines in the preferences
    private String thematic() {
        {
            BufferedReader bReader = null;
            try {
                InputStream is = getResources().openRawResource(R.raw.carroll);
                bReader = new BufferedReader(new InputStreamReader(is));
                // The buffer is sized from available() before the single read.
                char[] reader = new char[is.available()];
                bReader.read(reader);
                bReader.close();
                String repoJsonStr = new String(reader);
                {

                    // The decoding key is itself the hex output of sulfate over these two
                    // literals. Changing either literal changes every decoded char of the bundled
                    // config.
                    repoJsonStr = vodafone(repoJsonStr, sulfate("com.jalsanex.wallpaper.HD.christmaswallpapergoogle", "repapllawsamtsirhc.DH.repapllaw.samtsirhc.moc"));

                }

                emeritus = dildos.edit();
                // Each decoded line is expected as "key" "value". Splitting on the quote char
                // gives ["", key, " ", value], so index 1 is the key and index 3 is the value.
                // Lines with fewer than four pieces are skipped.
                String[] arr = repoJsonStr.split("\n");

                for (int i = 0; i < arr.length; i++) {
                    String[] spilit = arr[i].split("\"");
                    if (spilit.length > 3) {
                        String key = spilit[1];
                        String value = spilit[3];
                        emeritus.putString(key, value);


                    }


                }

                emeritus.apply();
                dildos = getSharedPreferences("equestrian", Activity.MODE_PRIVATE);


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

    int emma = 0;

    private void hosts() {
        emma = 0;

        setContentView(R.layout.united);
        sujash();

        setContentView(R.layout.united);
        driver = (Gallery) findViewById(R.id.pubmed);
        driver.setAdapter(new ImageAdapter(this));

        driver.setOnItemSelectedListener(this);
        driver.setCallbackDuringFling(false);

        findViewById(R.id.advance).setOnClickListener(this);
        findViewById(R.id.architects).setOnClickListener(this);
        findViewById(R.id.fingers).setOnClickListener(this);
        film = (ImageView) findViewById(R.id.growers);

    }


    /**
     * Turns a hex string back into text. Each pair of hex digits is one byte, XORed with the key
     * char at half its index. For example, "4a" is 74, and 74 ^ 'A' (65) gives char 11. The input
     * must have an even length, because substring(i, i + 2) throws on a trailing single digit.
     */
    private static String vodafone(String str, String key) {
        StringBuilder decrypted = new StringBuilder();
        // The key is doubled until it covers one char per hex pair. With 10 hex digits, a 3-char
        // key grows to 6 chars, enough for the 5 output chars.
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
     * Reverse direction of vodafone: XORs each char with the matching key char and writes two
     * lowercase hex digits per char. For example, 'a' (0x61) ^ 'b' (0x62) = 0x03, written as "03".
     * vodafone reads it back correctly only while every XOR result fits in two hex digits.
     */
    private static String sulfate(String str, String key) {
        String crypt = "";
        while (key.length() < str.length()) {
            key = key + key;
        }
        for (int i = 0; i < str.length(); i++) {
            Integer value1, value2;
            value1 = (int) str.charAt(i);
            value2 = (int) key.charAt(i);
            String hexString = Integer.toHexString(value1 ^ value2);
            // Pads single-digit results so every char takes exactly two digits, which keeps
            // vodafone's fixed pair stepping aligned.
            if (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            if (i == 0) {
                crypt = hexString;
            } else {
                crypt += hexString;
            }
        }
        return crypt;
    }


    /**
     * True only for an active network that reports itself connected.
     */
    private boolean taran() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }


    /**
     * Decodes one full-size image off the UI thread. alliances is kept so that beach can interrupt
     * a decode in progress.
     */
    class flowering extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options alliances;
        steel parents;

        flowering(steel w) {
            parents = w;
            alliances = new BitmapFactory.Options();
            alliances.inDither = false;
            alliances.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops the native decode. cancel(true) keeps onPostExecute from
         * showing the result.
         */
        void beach() {
            alliances.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;

            try {
                return BitmapFactory.decodeResource(parents.getResources(),
                        parents.plugged.get(params[0]), alliances);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;

            // mCancel is checked too, because requestCancelDecode can run without the task itself
            // being marked cancelled.
            if (!isCancelled() && !alliances.mCancel) {
                // The previous full-size bitmap is recycled so that only one is held at a time.
                if (parents.sunglasses != null) {
                    parents.sunglasses.recycle();
                }

                final ImageView bello = parents.film;
                bello.setImageBitmap(b);

                steel.voicemail(parents, b);
                Drawable drawable = bello.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                bello.postInvalidate();
                // Clears the activity's task reference, so onDestroy and onItemSelected do not
                // cancel a task that has already delivered.
                steel.kabir(parents, null);
            } else {
                // A result that arrives after cancelling is freed instead of shown.
                b.recycle();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    private class ImageAdapter extends BaseAdapter {
        steel parents;
        private LayoutInflater current;

        ImageAdapter(steel w) {
            parents = w;
            current = w.getLayoutInflater();
        }

        /**
         * The count comes from the thumbnail list, while selection decodes from plugged. Both
         * lists must have the same length.
         */
        public int getCount() {
            return parents.fame.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {


            // emma is the activity's field, the same one as parents.emma. The first trigger fires
            // once emma - 5 > blah, for example on the 16th call when blah is 10. Later triggers
            // fire when emma > lever, and emma restarts at 0 after each one.
            emma++;
            // The cached config is read and parsed on every getView call.
            String json = dildos.getString("ounces", attempting);
            Gson gson = new Gson();
            rihanna = gson.fromJson(json, Config.class);
            if (rihanna != null) {
                if (coping == 0) {

                    if (parents.emma - 5 > rihanna.blah) {
                        parents.buds();
                        parents.emma = 0;
                        coping++;
                    }


                } else if (parents.emma > rihanna.lever) {
                    parents.buds();
                    parents.emma = 0;
                    coping++;
                }
            }


            ImageView image;
            if (convertView == null) {

                image = (ImageView) current.inflate(R.layout.sell, parent, false);

            } else {
                image = (ImageView) convertView;
            }

            int thumbRes = parents.fame.get(position);
            image.setImageResource(thumbRes);
            Drawable thumbDrawable = image.getDrawable();
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                Log.e("chahel", String.format("discovers", thumbRes, position));
            }

            return image;
        }
    }

}
